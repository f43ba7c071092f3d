/*
 * Stand-in for the Baidu game SDK's activity analytics: it counts the activity's resumes and
 * pauses.
 */
package com.baidu.gamesdk;

import android.content.Context;

public class ActivityAnalytics {
	public static int resumes;
	public static int pauses;

	public ActivityAnalytics(Context context) {
	}

	public void onResume() {
		resumes++;
	}

	public void onPause() {
		pauses++;
	}
}
