/*
 * Holds the one static JpushCallback that JpushReceiver forwards events to.
 */
package com.teltator.home.jpush;

public class JpushCallbackHolder {

    static JpushCallback callback;

    public static void setCallback(JpushCallback callback) {
        JpushCallbackHolder.callback = callback;
    }

}
