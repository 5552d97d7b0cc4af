/*
 * Stand-in for the JPush client SDK (JPush/JCore, a push service that cannot be had here; the
 * served io.github.jpush:jiguang-sdk is its server-side REST client and holds none of these
 * classes), written from the app's calls.
 */
package cn.jiguang.api;

/**
 * The push core's debug switch, set through JPushInterface.setDebugMode.
 */
public class JCoreManager {
    static boolean debugMode;

    public static boolean getDebugMode() {
        return debugMode;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }
}
