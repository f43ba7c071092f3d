/*
 * The SDK standard that each channel adapter implements; every call answers, if at all, through
 * the ISDKKitCallBack it is given.
 */
package com.velvevo.sdk.standard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * HJRSDKKitPlateformCore passes one callback to every call here that takes one and tells the
 * answers apart by request code; the lifecycle calls take none.
 */
public interface ISDKKitCore {
	/**
	 * An empty appKey or a non-numeric appId makes init answer -1 under request code 0.
	 */
	void init(Activity context, Bundle bundle, ISDKKitCallBack callBack);

	void login(Bundle bundle, ISDKKitCallBack callBack);

	@Deprecated
	void switchAccount(Bundle bundle, ISDKKitCallBack callBack);

	/**
	 * The bundle is the settings plus the order values; answers come under request code 6.
	 */
	void pay(Bundle bundle, ISDKKitCallBack callBack);

	void userCenter(Bundle bundle, ISDKKitCallBack callBack);

	void exitGame(Activity activity, ISDKKitCallBack callBack);

	void logout(Bundle bundle, ISDKKitCallBack callBack);

	/**
	 * Answers come under request code 16; the bundle holds appOrderId next to the settings.
	 */
	void getOrderInfo(Bundle bundle, ISDKKitCallBack callBack);

	void onConfigurationChanged(Configuration newConfig);

	void onSaveInstanceState(Bundle outState, ISDKKitCallBack callBack);

	void onStop();

	void onPause();

	void onResume();

	void onDestroy();

	@Deprecated
	void setContext(Context context);

	void appOnCreate(Context ctx, Bundle bundle);

	void appAttachBaseContext(Context ctx, Bundle bundle);

	void appOnTerminate(Context ctx, Bundle bundle);

	void onNewIntent(Intent intent);
}
