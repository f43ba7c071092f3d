/*
 * Launches AppActivity in Robolectric as a device's launcher would, lets the SDK init finish and
 * prints the app's log. Run by the README's start command; beyond KFGetSDKInited it calls none
 * of the script's static methods.
 */
package com.allavia.snake;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() {
		ShadowLog.stream = System.out;
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Robolectric.buildActivity(AppActivity.class, launch).create().start().resume().visible();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("AppActivity created and resumed; SDK inited = " + AppActivity.KFGetSDKInited());
	}
}
