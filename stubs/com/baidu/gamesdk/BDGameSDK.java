/*
 * Plain stand-in for the Baidu game SDK (sign-in, billing and its float window are not rebuilt).
 * It holds one account, which login signs in; its billing answers unpaid (-31); the exit prompt is
 * confirmed at once. changeAccount and expireSession let a run fire the float window's account
 * switch and the session-invalid notice.
 */
package com.baidu.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

public class BDGameSDK {
	private static final String TAG = "BDGameSDK";
	/** The account the stand-in holds; login answers with it. */
	public static String accountUid = "10001";
	public static String accountToken = "bd-token-10001";
	/** What the login screen answers: 0 signed in, -20 cancelled. */
	public static int loginResult = 0;
	private static int payResult = -31;
	public static PayOrderInfo lastOrder;
	public static boolean floatViewShown;
	private static String loginUid;
	private static String accessToken;
	private static IResponse<Void> changeAccountListener;
	private static IResponse<Void> sessionInvalidListener;

	/** Answers 0 for a positive app id with an app key, -10 otherwise. */
	public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
		boolean valid = setting.appId > 0 && setting.appKey != null && !setting.appKey.isEmpty();
		response.onResponse(valid ? 0 : -10, valid ? "init success" : "invalid app id or key", null);
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sessionInvalidListener = listener;
	}

	public static void login(IResponse<Void> response) {
		if (loginResult == 0) {
			loginUid = accountUid;
			accessToken = accountToken;
		}
		response.onResponse(loginResult, loginResult == 0 ? "login success" : "login cancelled", null);
	}

	/** Signs in another account from the float window and tells the switch listener. */
	public static void changeAccount(String uid, String token) {
		loginUid = uid;
		accessToken = token;
		changeAccountListener.onResponse(0, "account changed", null);
	}

	/** Ends the session and tells the session-invalid listener. */
	public static void expireSession() {
		logout();
		sessionInvalidListener.onResponse(0, "session invalid", null);
	}

	public static String getLoginUid() {
		return loginUid;
	}

	public static String getLoginAccessToken() {
		return accessToken;
	}

	public static void logout() {
		loginUid = null;
		accessToken = null;
	}

	public static void pay(PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response) {
		lastOrder = order;
		response.onResponse(payResult, payResult == 0 ? "paid" : "unpaid", order);
	}

	public static void gameExit(Activity activity, OnGameExitListener listener) {
		listener.onGameExit();
	}

	public static void showFloatView(Activity activity) {
		floatViewShown = true;
	}

	public static void closeFloatView(Activity activity) {
		floatViewShown = false;
	}

	public static void getAnnouncementInfo(Context context) {
		Log.i(TAG, "no announcements");
	}

	public static void onPause(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void destroy() {
		floatViewShown = false;
	}
}
