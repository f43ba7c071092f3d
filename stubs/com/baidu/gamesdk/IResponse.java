/*
 * Stand-in for the Baidu game SDK's answer type: a result code (0 success), its text and a value.
 */
package com.baidu.gamesdk;

public interface IResponse<T> {
	void onResponse(int resultCode, String resultDesc, T extraData);
}
