/*
 * Collects a push alias and a set of tags in static fields, then sends them together to JPush in
 * SetJPushUpdateUserData. The shared callback logs the outcome. On code 6002 with a network
 * connection, it asks mHandler to resend after 60 seconds. The handler resends the current
 * s_UserID and s_Tags rather than what the message carries, so changes made in between are picked
 * up.
 */
package com.allavia.snake;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.HashSet;
import java.util.Set;

public class SDKController {

	// jpush ++++++++++++++
    private static String s_UserID;
    /**
     * Tags build up across calls. The set ignores duplicates, and nothing in this class removes
     * entries.
     */
    private static Set<String> s_Tags = new HashSet<String>(); 
    public static void SetJPushUserID(String userid){
    	Log.d(Const.LOG_DEBUGTAG,"pushtest setID");
        s_UserID = userid;
    }

	public static void SetJPushTag(String tag)
	{
		Log.d(Const.LOG_DEBUGTAG,"pushtest setTag");
		s_Tags.add(tag);
	}
	// 上传别名和标签
	public static void SetJPushUpdateUserData()
	{
		Log.d(Const.LOG_DEBUGTAG,"pushtest userID = "+s_UserID);
		// Sends whatever alias and tags are stored at call time, so call the setters first.
		JPushInterface.setAliasAndTags(AppActivity.getContext(), s_UserID, s_Tags, mAliasCallback);
	}

	private static final TagAliasCallback mAliasCallback = new TagAliasCallback() {
    
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
            case 0:
                Log.i(TAG, "...Set tag and alias success");
                break;
                
            case 6002:
            	
                Log.i(TAG, "...Failed to set alias and tags due to timeout. Try again after 60s.");
                // 延迟 60 秒来调用一次。
                if (ExampleUtil.isConnected(AppActivity.getContext())) {
                    // The delay is 1000 * 60 = 60000 ms. The handler does not read the tags put in
                    // the message, and another timeout schedules another retry.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, tags), 1000 * 60);
                } else {
                    Log.i(TAG, "No network");
                }
                break;
            
            default:
                Log.e(TAG, "...Failed with errorCode = " + code);
            }
            
            
        }
        
    };

	private final static int MSG_SET_ALIAS = 1;
    private final static String TAG = "jpush";
    
    /**
     * Created during class initialisation and bound to the main Looper, so it works whichever
     * thread, such as the GL thread, first loads SDKController.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            
            Log.d(TAG, "...Set alias in handler.");
            JPushInterface.setAliasAndTags(AppActivity.getContext(), s_UserID, s_Tags, mAliasCallback);
        }
    };
	
	
	
	public SDKController() {
		
	}
}
