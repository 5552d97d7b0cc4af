package com.teltator.home.config;

public class AppConfig {

	public static String serverUrl = "http://www.app.example:8181";

	public static String baseUrl = "http://www.app.example";

	/**
	 * The API server's address: serverUrl, or the system property "server.url" where one is set
	 * (the start command and the tests point it at the stand-in server on this machine).
	 */
	public static String BASE_URL = System.getProperty("server.url", serverUrl) + "/";


	/**
	 * Defaults to false; nothing in this class sets it.
	 */
	public static boolean debugMode;

}
