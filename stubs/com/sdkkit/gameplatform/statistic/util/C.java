/*
 * Replacement for the statistics SDK's shared state: whether the app counts as active.
 */
package com.sdkkit.gameplatform.statistic.util;

public class C {
	public static boolean isActive = true;
}
