/*
 * Hosts the cocos2d-x game and exposes static methods for the platform SDK (login, logout, pay,
 * user center, exit, data reports), push aliases, sharing and analytics. onCreate builds sdkObj
 * with a PlatformSDKCallBack and stores the activity and application context in statics, so every
 * static method depends on onCreate having run. Each lifecycle override calls super first, then
 * forwards the event to sdkObj.LifeCycle if sdkObj is set. Results come back through
 * PlatformSDKCallBack, which reports them to script with evalJavaScript on the GL thread.
 */
package com.allavia.snake;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.dataeye.DCAgent;
import com.hjr.sdkkit.framework.mw.entity.DataTypes;
import com.hjr.sdkkit.framework.mw.entity.ParamsContainer;
import com.hjr.sdkkit.framework.mw.openapi.HJRSDKKitPlateformCore;
import com.xsj.crasheye.Crasheye;
import com.yunva.im.sdk.lib.YvLoginInit;

import java.io.File;
import java.util.Set;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {


	/**
	 * Set once in onCreate. Methods that check it for null do nothing before then, while the
	 * data-report methods use it directly.
	 */
	public static HJRSDKKitPlateformCore sdkObj = null;
	//SDK调用回调（启动成功或失败）
	public static int nSDKInited = 1;//默认为1
	/**
	 * The running activity, assigned in onCreate and used wherever the SDK, the share UI or the GL
	 * thread needs an Activity.
	 */
	private static AppActivity SELF = null;
    private static Context APP_CONTEXT = null;
    
	static{
        // Loads the native library when the class is first loaded, before any instance or
        // onCreateView runs.
        System.loadLibrary("YvImSdk");
    }
	/**
	 * Puts the role and server under the SDK's key names and reports a create-role event. sdkObj
	 * is used without a check, so onCreate must have run first.
	 */
	public static void KFCreateRole(String roleId,String roleName,String serverNo,String serverName){
		Log.d("AppActivity.KFCreateRole","roleId="+ roleId + ", roleName="+roleName+", serverId="+serverNo+", serverName="+serverName);
		ParamsContainer params = new ParamsContainer();
		params.putString("role_id", roleId);
		params.putString("role_name", roleName);
		params.putString("serverno", serverNo);
		params.putString("role_server_name", serverName);
		sdkObj.Collections.onDatas(DataTypes.DATA_CREATE_ROLE,params);	
	}
	/**
	 * Uses the same keys as KFCreateRole plus role_level and the create and upgrade times. Like
	 * KFCreateRole, it needs sdkObj to be set.
	 */
	public static void KFEnterGame(String roleId,String roleName,int roleLevel,String serverId,String serverName,int roleCreateTime,int roleUpgradeTime ){	
		Log.d("AppActivity.KFEnterGame","roleId="+ roleId + ", roleName="+roleName+", serverId="+serverId+", serverName="+serverName);
		ParamsContainer params = new ParamsContainer();
		params.putString("role_id", roleId);
		params.putString("role_name", roleName);
		params.putInt("role_level", roleLevel);
		params.putString("serverno", serverId);
		params.putString("role_server_name", serverName);
		params.put("role_createtime", roleCreateTime);
		params.put("role_upgradetime", roleUpgradeTime);
		sdkObj.Collections.onDatas(DataTypes.DATA_ENTER_GAME,params);
	}
	/**
	 * Hands the exit flow to the SDK. Its answer arrives in exitGameCallBack, which ends the
	 * process on status 1.
	 */
	public static void KFExitGame(){
		if(sdkObj!=null){
			sdkObj.Base.exitGame(SELF);
		}
	}
	/**
	 * Returns an empty string rather than null while sdkObj is unset.
	 */
	public static String KFGetCurrentCp(){
		if(sdkObj!=null){
			return sdkObj.Base.getCurrentCp();
		}else{
			return "";
		}
	}
	/**
	 * The application context that onCreate stored, or null before then.
	 */
	public static Context getContext(){
		return APP_CONTEXT;
	}
	public static int KFGetSDKInited(){
		return nSDKInited;
	}
	/**
	 * The login result does not come back as a return value. It arrives later in
	 * PlatformSDKCallBack.loginCallBack.
	 */
	public static void KFLogin(){
		if(sdkObj!=null){
			sdkObj.User.login(SELF);
		}
	}
	public static void KFLogout(){
		if(sdkObj!=null){
			sdkObj.User.logout();
		}
	}
	/**
	 * orderId fills appOrderId, but other parameter names do not match the keys they fill:
	 * nPaymentType goes to productid, strBodyInfo to productName, strSubject to productdesc and
	 * strOrderNo to extInfo. Nothing is sent while sdkObj is null, and the outcome arrives in
	 * payCallBack.
	 */
	public static void KFPay(int nRMBAmount,int nProductIndex,String orderId,int nPaymentType,String strBodyInfo,String strSubject,String strOrderNo ){
		Log.d("AppActivity.KFPay", "order_id=" + orderId);
		if(sdkObj!=null){
			ParamsContainer params = new ParamsContainer();
			params.putInt("amount", nRMBAmount);
			params.putString("product_num", String.valueOf(nProductIndex));
			params.putString("appOrderId", orderId);
			params.putString("productid", String.valueOf(nPaymentType));
			params.putString("productName", strBodyInfo);
			params.putString("productdesc", strSubject);
			params.putString("extInfo", strOrderNo);
			sdkObj.Pay.pay(params);
		}
	}
	/**
	 * Reports a completed payment, with orderId sent as ordernumber. sdkObj must already be
	 * set.
	 */
	public static void KFPayRecord(int nRMBAmount, String orderId,String strSubject){
		Log.d("AppActivity.KFPayRecord","orderNumber="+ orderId + ", productDes="+strSubject);
		ParamsContainer params = new ParamsContainer();
		params.putInt("amount", nRMBAmount);
		params.putString("ordernumber", orderId);
		params.putString("productdesc", strSubject);
		sdkObj.Collections.onDatas(DataTypes.DATA_PAY,params);			
	}
	/**
	 * Unlike KFEnterGame, role_level is put as a string here.
	 */
	public static void KFRoleUpdate(String strLevel,int roleCreateTime,int roleUpgradeTime){
		Log.d("AppActivity.KFRoleUpdate","roleLevel="+ strLevel );
		ParamsContainer params = new ParamsContainer();
		params.putString("role_level", strLevel);
		params.put("role_createtime", roleCreateTime);
		params.put("role_upgradetime", roleUpgradeTime);
		sdkObj.Collections.onDatas(DataTypes.DATA_ROLE_UPGRADE,params);			
	}
	public static void KFSetSDKInited(int inited){
		nSDKInited = inited;
	}
	public static void KFUserCenter(){
		if(sdkObj!=null){
			sdkObj.User.userCenter();
		}
	}
	
	
	/**
	 * Reads SystemInfo.mContext, which onCreate assigns, so it must be called after onCreate.
	 */
	static public void dataeyeInit(String param) 
	{	
		String gameId = "YOUR_DATAEYE_APP_ID";
		DCAgent.initConfig(SystemInfo.mContext, gameId, param);
	}
	
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (sdkObj != null) {
			sdkObj.LifeCycle.onNewIntent(intent);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (sdkObj != null) {
			sdkObj.LifeCycle.onSaveInstanceState(outState);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (sdkObj != null) {
			sdkObj.LifeCycle.onConfigurationChanged(newConfig);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (sdkObj != null) {
			sdkObj.LifeCycle.onStop();
		}
	}
	// JavaScript call +++++++++++
    public static void evalJavaScript(final String js_code) {
        // Queues the script on the GL thread, where the cocos2d-x script engine runs, so SDK
        // callbacks can call this from other threads. SELF must already be set.
        SELF.runOnGLThread(new Runnable() {

            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js_code);
            }
        });

    }	
	// JPush +++++++++++
    
	public static void setAlias(String alias) {
		// The callback ignores the result, so a failed alias is not retried here, unlike in
		// SDKController.
		JPushInterface.setAlias(APP_CONTEXT, alias, new TagAliasCallback() {
			@Override
			public void gotResult(int code, String resultAlias, Set<String> tags) {
			}
		});
	}
	
     //ShareSDK 分享
    public static void showShare(String param) {
    	Log.d("AppActivity", "ShareSDK.showShare imagePath=" + param);
    	File f = new File(param);
    	// The existence check only feeds the log. The share UI opens with the path either way.
    	Log.d("AppActivity", "image exists ? " + (f.exists()?"yes":"no"));
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle("迷踪夺宝");
		// imagePath是图片的本地路径
		oks.setImagePath(param);
		// 启动分享GUI
		oks.show(SELF);
	}
    //ShareSDK End

    
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (sdkObj != null) {
			sdkObj.LifeCycle.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (sdkObj != null) {
			sdkObj.LifeCycle.onPause();
		}
		DCAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (sdkObj != null) {
			sdkObj.LifeCycle.onResume();
		}
		DCAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (sdkObj != null) {
			sdkObj.LifeCycle.onDestroy();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
				
		 // Created first so that the lifecycle forwarding and the static KF methods have an SDK
		 // object. The init status comes back later through initCallBack.
		 sdkObj = HJRSDKKitPlateformCore.initHJRPlateform(this,
					new PlatformSDKCallBack());	

		 DCAgent.setReportMode(2);
		 
		 DCAgent.setDebugMode(true);

		 // Keeps the screen on while this window is visible.
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		 
		 // Stored for dataeyeInit and setAlias, which are static and have no activity of their
		 // own.
		 SystemInfo.mContext = getApplicationContext();
		 APP_CONTEXT = getApplicationContext();
		 
		 //JPush
		 JPushInterface.setDebugMode(true); 
		 JPushInterface.init(getApplicationContext());
		 
		 //Crasheye 奔溃分析
		 Crasheye.initWithNativeHandle(this , "YOUR_CRASHEYE_APP_KEY"); 
		 
		 //ShareSDK
		 SELF = this;
		 ShareSDK.initSDK(this);
	}



	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests RGB565 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5,6,5,0,16,8);

        YvLoginInit.initApplicationOnCreate(this.getApplication(),"YOUR_YUNVA_APP_ID");
		return glSurfaceView;
	}
}
