/*
 * Small replacement for JPush's client: it keeps the alias and tags it is given and answers 0 once
 * init has run and its service is reachable, 6002 (timeout) otherwise. serviceReachable lets a run
 * take the service away.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
	public static boolean serviceReachable = true;
	public static String alias;
	public static Set<String> tags = new HashSet<String>();
	private static boolean debugMode;
	private static boolean inited;

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public static void init(Context context) {
		inited = true;
	}

	public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
		setAliasAndTags(context, newAlias, tags, callback);
	}

	public static void setAliasAndTags(Context context, String newAlias, Set<String> newTags,
			TagAliasCallback callback) {
		if (!inited || !serviceReachable) {
			callback.gotResult(6002, newAlias, newTags);
			return;
		}
		alias = newAlias;
		tags = new HashSet<String>(newTags);
		callback.gotResult(0, alias, tags);
	}
}
