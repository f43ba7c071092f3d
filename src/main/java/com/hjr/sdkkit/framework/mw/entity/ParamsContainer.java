/*
 * The game's named values for a payment or a data report.
 */
package com.hjr.sdkkit.framework.mw.entity;

import java.util.HashMap;

public class ParamsContainer extends HashMap<String, Object> {
	public void putString(String key, String value) {
		put(key, value);
	}

	public void putInt(String key, int value) {
		put(key, value);
	}
}
