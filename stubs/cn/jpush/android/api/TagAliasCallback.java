/*
 * Replacement for JPush's alias and tags callback: 0 success, 6002 timeout.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
	void gotResult(int code, String alias, Set<String> tags);
}
