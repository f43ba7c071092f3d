/*
 * Replacement for Crasheye: it keeps the app key and logs uncaught exceptions before handing them
 * to the handler that was there before.
 */
package com.xsj.crasheye;

import android.content.Context;
import android.util.Log;

public class Crasheye {
	public static String appKey;

	public static void initWithNativeHandle(Context context, String key) {
		appKey = key;
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable e) {
				Log.e("Crasheye", "crash in " + thread.getName(), e);
				if (previous != null) {
					previous.uncaughtException(thread, e);
				}
			}
		});
	}
}
