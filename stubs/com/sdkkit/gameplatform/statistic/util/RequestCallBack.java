/*
 * Replacement for the statistics SDK's request callback: the request kind, its state (0 success)
 * and the reply's JSON text.
 */
package com.sdkkit.gameplatform.statistic.util;

public interface RequestCallBack {
	void onResult(int requestKind, int state, String json);
}
