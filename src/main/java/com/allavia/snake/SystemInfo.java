/*
 * Holds the application context that AppActivity.onCreate stores for static callers such as
 * dataeyeInit.
 */
package com.allavia.snake;

import android.content.Context;

public class SystemInfo {
	public static Context mContext;
}
