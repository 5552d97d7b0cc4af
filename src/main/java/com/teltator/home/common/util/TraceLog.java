/*
 * Logs a message tagged with the caller's file name and prefixed with the caller's method, file
 * and line, taken from a fresh stack trace. The caller's details pass from recordCaller to
 * buildMessage through static fields. isEnabled returns false, so log currently does nothing.
 */
package com.teltator.home.common.util;

import android.util.Log;

public class TraceLog {

	static String fileName;
	static String methodName;
	static int lineNumber;

	public static boolean isEnabled() {
		return false;
	}

	private static String buildMessage(String msg) {
		StringBuffer sb = new StringBuffer();
		sb.append("================").append(methodName).append("(").append(fileName).append(":").append(lineNumber).append(")================:").append(msg);
		return sb.toString();
	}

	public static void log(String msg) {
		if (isEnabled()) {
			StackTraceElement[] sts = new Throwable().getStackTrace();
			recordCaller(sts);
			Log.e(fileName, buildMessage(msg));
		}
	}

	private static void recordCaller(StackTraceElement[] sts) {
		// Index 0 is log itself, where the Throwable was created, so index 1 is the code that
		// called log.
		StackTraceElement caller = sts[1];
		fileName = caller.getFileName();
		methodName = caller.getMethodName();
		lineNumber = caller.getLineNumber();
	}
}
