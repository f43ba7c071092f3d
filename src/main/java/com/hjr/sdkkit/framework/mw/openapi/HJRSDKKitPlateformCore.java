/*
 * The platform SDK that the game calls. initHJRPlateform creates the channel adapter (SDKKitCore),
 * hands it the SDK settings from assets/sdkkit_config.properties, and from then on passes it the
 * settings with the game's values. Every answer comes back to one ISDKKitCallBack, which turns it,
 * by its request code, into the matching HJRSDKKitPlateformCallBack call.
 */
package com.hjr.sdkkit.framework.mw.openapi;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.hjr.sdkkit.framework.mw.entity.ParamsContainer;
import com.hjr.sdkkit.framework.mw.openapi.callback.HJRSDKKitPlateformCallBack;
import com.sdkkit.gameplatform.statistic.SDKKitStatisticSDK;
import com.velvevo.sdk.standard.ISDKKitCallBack;
import com.velvevo.sdk.standard.ISDKKitCore;
import com.velvevo.sdk.standard.beans.ResponseBody;
import com.velvevo.sdk.standard.beans.SDKKitResponse;
import com.velvevo.sdk.standard.core.SDKKitCore;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

public class HJRSDKKitPlateformCore {
	private static final String SETTINGS_FILE = "sdkkit_config.properties";

	public final Base Base = new Base();
	public final User User = new User();
	public final Pay Pay = new Pay();
	public final Collections Collections = new Collections();
	public final LifeCycle LifeCycle = new LifeCycle();

	private final ISDKKitCore core = SDKKitCore.getInstance();
	private final Bundle settings = new Bundle();
	private final HJRSDKKitPlateformCallBack plateformCallBack;
	/** The app order id of the latest order-status query, handed back with its answer. */
	private String queriedOrderId;

	/** Errors carry the head's status (-1), so both kinds of answer take the same way. */
	private final ISDKKitCallBack kitCallBack = new ISDKKitCallBack() {
		@Override
		public void onResponse(SDKKitResponse response, int requestCode) {
			answer(response, requestCode);
		}

		@Override
		public void onError(SDKKitResponse response, int requestCode) {
			answer(response, requestCode);
		}
	};

	private HJRSDKKitPlateformCore(HJRSDKKitPlateformCallBack plateformCallBack) {
		this.plateformCallBack = plateformCallBack;
	}

	public static HJRSDKKitPlateformCore initHJRPlateform(Activity activity, HJRSDKKitPlateformCallBack callBack) {
		HJRSDKKitPlateformCore plateform = new HJRSDKKitPlateformCore(callBack);
		try (InputStream in = activity.getAssets().open(SETTINGS_FILE)) {
			Properties properties = new Properties();
			properties.load(in);
			for (String name : properties.stringPropertyNames()) {
				plateform.settings.putString(name, properties.getProperty(name));
			}
		} catch (IOException e) {
			Log.e("HJRSDKKitPlateformCore", "cannot read " + SETTINGS_FILE, e);
		}
		plateform.core.init(activity, plateform.settings, plateform.kitCallBack);
		return plateform;
	}

	private void answer(SDKKitResponse response, int requestCode) {
		int status = response.getHead().getStatus();
		String message = response.getHead().getErrorMsg();
		ResponseBody body = response.getBody() != null ? response.getBody() : new ResponseBody();
		switch (requestCode) {
		case 0:
			plateformCallBack.initCallBack(status, message);
			break;
		case 1:
			plateformCallBack.loginCallBack(body.getLoginUserId(), body.getLoginChannelId(), Base.getCurrentCp(),
					settings.getString("channel_label"), false, status, message);
			break;
		case 3:
			plateformCallBack.logoutCallBack(status, message);
			break;
		case 6:
			plateformCallBack.payCallBack(body.getPayKitOrderId(), status, message);
			break;
		case 8:
			plateformCallBack.exitGameCallBack(status, message);
			break;
		case 16:
			plateformCallBack.getOrderResultCallBack(queriedOrderId, status, message);
			break;
		default:
			break;
		}
	}

	public class Base {
		public void exitGame(Activity activity) {
			core.exitGame(activity, kitCallBack);
		}

		/** The channel name from the settings. */
		public String getCurrentCp() {
			return settings.getString("channel");
		}
	}

	public class User {
		public void login(Activity activity) {
			core.login(new Bundle(settings), kitCallBack);
		}

		public void logout() {
			core.logout(new Bundle(settings), kitCallBack);
		}

		public void userCenter() {
			core.userCenter(new Bundle(settings), kitCallBack);
		}
	}

	public class Pay {
		/** Sends the settings with the game's values: ints stay ints, the rest become strings. */
		public void pay(ParamsContainer params) {
			Bundle bundle = new Bundle(settings);
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				if (entry.getValue() instanceof Integer) {
					bundle.putInt(entry.getKey(), (Integer) entry.getValue());
				} else {
					bundle.putString(entry.getKey(), String.valueOf(entry.getValue()));
				}
			}
			core.pay(bundle, kitCallBack);
		}

		/** Asks for the status of the order that the game posted under appOrderId. */
		public void getOrderInfo(String appOrderId) {
			queriedOrderId = appOrderId;
			Bundle bundle = new Bundle(settings);
			bundle.putString("appOrderId", appOrderId);
			core.getOrderInfo(bundle, kitCallBack);
		}
	}

	public class Collections {
		/** Hands the report to the statistics SDK. */
		public void onDatas(int dataType, ParamsContainer params) {
			SDKKitStatisticSDK.getInstance().doCollectData(dataType, params);
		}
	}

	public class LifeCycle {
		public void onNewIntent(Intent intent) {
			core.onNewIntent(intent);
		}

		public void onSaveInstanceState(Bundle outState) {
			core.onSaveInstanceState(outState, kitCallBack);
		}

		public void onConfigurationChanged(Configuration newConfig) {
			core.onConfigurationChanged(newConfig);
		}

		public void onStop() {
			core.onStop();
		}

		/** The adapter has no activity-result step, so nothing is forwarded. */
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
		}

		public void onPause() {
			core.onPause();
		}

		public void onResume() {
			core.onResume();
		}

		public void onDestroy() {
			core.onDestroy();
		}
	}
}
