/*
 * Receives the platform SDK's asynchronous results and turns them into effects. Init status goes
 * to AppActivity.KFSetSDKInited; login, logout and payment success become script calls through
 * AppActivity.evalJavaScript; an exit confirmation kills the process. In every method a retStatus
 * of 1 is treated as success.
 */
package com.allavia.snake;

import android.util.Log;

import com.hjr.sdkkit.framework.mw.openapi.callback.HJRSDKKitPlateformCallBack;

public class PlatformSDKCallBack implements HJRSDKKitPlateformCallBack {

	@Override
	public void exitGameCallBack(int retStatus, String retMessage) {
		Log.v("KFSDK", "exitGameCallBack retStatus="+retStatus+"; retMessage="+retMessage);
		// Status 1 ends the process at once. Any other status leaves the game running.
		if(retStatus==1){//退出到桌面
			android.os.Process.killProcess(android.os.Process.myPid());		
		}
	}

	@Override
	public void getOrderResultCallBack(String orderId, int retStatus, String retMessage) {
		Log.v("KFSDK", "payCallBack getOrderResultCallBack="+retStatus+"; retMessage="+retMessage);
	}

	@Override
	public void initCallBack(int retStatus, String retMessage) {
		Log.v("KFSDK", "initCallBack retStatus="+retStatus+"; retMessage="+retMessage);
		if(retStatus==1){
			AppActivity.KFSetSDKInited(1);
		}else{
			AppActivity.KFSetSDKInited(0);
		}
	}

	@Override
	public void loginCallBack(String userId, String channelId, String channelCode, String channelLabel, boolean isGuest, int retStatus,
			String retMessage) {
		Log.v("KFSDK", "loginCallBack retStatus="+retStatus+"; retMessage="+retMessage);
		if(retStatus==1){
			// Success passes 0 first, then the guest flag and three quoted strings. For example,
			// isGuest true, label it's, userId 42 and code c give
			// SDK_KF.onLoginCallBack(0,1,'it\'s','42','c').
			AppActivity.evalJavaScript("SDK_KF.onLoginCallBack(0,"+(isGuest?1:0)+",'"+escapeJs(channelLabel)+"','" + escapeJs(userId) + "','" + escapeJs(channelCode) + "')");
		}
		else{
			// Failure sends -1 and the guest flag only, leaving out all the strings.
			AppActivity.evalJavaScript("SDK_KF.onLoginCallBack(-1,"+(isGuest?1:0)+")");	
		}
	}

	// 转义后放入单引号括起的JS字符串
	private static String escapeJs(String value) {
		if(value==null){
			// Null is returned unchanged, and string concatenation then writes it as the word null
			// inside the quotes.
			return null;
		}
		// Backslashes are doubled before quotes are escaped. In the other order, the backslash
		// added before each quote would itself be doubled and leave the quote unescaped. For
		// example, a\b'c becomes a\\b\'c.
		return value.replace("\\", "\\\\").replace("'", "\\'");
	}

	@Override
	public void logoutCallBack(int retStatus, String retMessage) {
		Log.v("KFSDK", "logoutCallBack retStatus="+retStatus+"; retMessage="+retMessage);
		if(retStatus==1){
			AppActivity.evalJavaScript("SDK_KF.onLogoutCallBack()");	
		}
	}

	@Override
	public void payCallBack(String orderId, int retStatus, String retMessage) {
		Log.v("KFSDK", "payCallBack retStatus="+retStatus+"; retMessage="+retMessage);
		if(retStatus==1){
			// Only success reaches script. Failures are just logged, and orderId is not passed on.
			AppActivity.evalJavaScript("SDK_KF.onPaySuccessCallBack()");	
		}
	}

	@Override
	public void pushReceiveCallBack(int retStatus, String retMessage) {
		Log.v("KFSDK", "payCallBack pushReceiveCallBack="+retStatus+"; retMessage="+retMessage);
		
	}
}
