/*
 * The game's side of the platform SDK: one call per kind of answer; retStatus 1 is success.
 */
package com.hjr.sdkkit.framework.mw.openapi.callback;

public interface HJRSDKKitPlateformCallBack {
	void initCallBack(int retStatus, String retMessage);

	void loginCallBack(String userId, String channelId, String channelCode, String channelLabel, boolean isGuest,
			int retStatus, String retMessage);

	void logoutCallBack(int retStatus, String retMessage);

	void payCallBack(String orderId, int retStatus, String retMessage);

	void getOrderResultCallBack(String orderId, int retStatus, String retMessage);

	void exitGameCallBack(int retStatus, String retMessage);

	void pushReceiveCallBack(int retStatus, String retMessage);
}
