/*
 * Stand-in for the cocos2d-x script engine: it logs each script it is given instead of running it.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
	public static int evalString(String script) {
		Log.i("Cocos2dxJavascriptJavaBridge", script);
		return 1;
	}
}
