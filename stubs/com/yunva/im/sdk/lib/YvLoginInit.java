/*
 * Replacement for Yunva's voice-chat setup: it keeps the app id.
 */
package com.yunva.im.sdk.lib;

import android.app.Application;

public class YvLoginInit {
	public static String appId;

	public static void initApplicationOnCreate(Application application, String newAppId) {
		appId = newAppId;
	}
}
