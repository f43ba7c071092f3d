/*
 * Replacement for DataEye's analytics agent: it keeps its configuration and counts sessions.
 */
package com.dataeye;

import android.content.Context;

public class DCAgent {
	public static String appId;
	public static String channel;
	public static int reportMode;
	public static boolean debugMode;
	public static int sessions;
	public static boolean inSession;

	public static void initConfig(Context context, String newAppId, String newChannel) {
		appId = newAppId;
		channel = newChannel;
	}

	public static void setReportMode(int mode) {
		reportMode = mode;
	}

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	/**
	 * Only counts sessions locally; DataEye's agent reports them to its server.
	 */
	public static void onResume(Context context) {
		if (!inSession) {
			sessions++;
		}
		inSession = true;
	}

	public static void onPause(Context context) {
		inSession = false;
	}
}
