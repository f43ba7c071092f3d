/*
 * Replacement for ShareSDK's entry point: it only records that it was set up.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	public static boolean inited;

	public static void initSDK(Context context) {
		inited = true;
	}
}
