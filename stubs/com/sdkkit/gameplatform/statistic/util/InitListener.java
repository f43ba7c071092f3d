/*
 * Replacement for the statistics SDK's init listener.
 */
package com.sdkkit.gameplatform.statistic.util;

public interface InitListener {
	void onSuccess();

	void onFailed();
}
