/*
 * Receives a channel adapter's answers, tagged with the request code of the call they answer.
 */
package com.velvevo.sdk.standard;

import com.velvevo.sdk.standard.beans.SDKKitResponse;

public interface ISDKKitCallBack {
	void onResponse(SDKKitResponse response, int requestCode);

	void onError(SDKKitResponse response, int requestCode);
}
