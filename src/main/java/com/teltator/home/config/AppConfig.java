package com.teltator.home.config;

public class AppConfig {

	public static String serverUrl = "http://www.app.example:8181";

	public static String baseUrl = "http://www.app.example";


	/**
	 * Defaults to false; nothing in this class sets it.
	 */
	public static boolean debugMode;

}
