/*
 * Stand-in for the JPush client SDK (JPush/JCore, a push service that cannot be had here; the
 * served io.github.jpush:jiguang-sdk is its server-side REST client and holds none of these
 * classes), written from the app's calls.
 */
package cn.jpush.android.api;

/**
 * The result of a command sent to the push service.
 */
public class CmdMessage {
}
