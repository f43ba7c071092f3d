/*
 * Small working replacement for the statistics SDK, whose server can't be had: it keeps orders,
 * session times and data reports in memory and answers each request at once, in the server's JSON
 * shapes: {"data":{...}} with state 0 on success, {"info":{"errorinfo":...}} with state 1 on
 * failure, and {"info":{"result":...}} for a user check.
 */
package com.sdkkit.gameplatform.statistic;

import android.app.ActivityManager;
import android.content.Context;

import com.sdkkit.gameplatform.statistic.util.InitListener;
import com.sdkkit.gameplatform.statistic.util.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKKitStatisticSDK {
	public static final int ORDER_CREATED = 1;
	public static final int ORDER_STATUS = 2;
	public static final int OAUTH_TOKEN = 3;
	public static final int USER_CHECK = 4;
	private static SDKKitStatisticSDK instance;
	private Context context;
	private Map<String, Object> params;
	/** Orders by app order id, with their number and status ("0" paid, "1" unpaid). */
	public final Map<String, JSONObject> orders = new HashMap<String, JSONObject>();
	/** Data reports, each with its kind under "dataType". */
	public final List<Map<String, Object>> reports = new ArrayList<Map<String, Object>>();
	public long sessionStart;
	public long backTime;
	public long frontTime;
	private int orderCount;

	public static synchronized SDKKitStatisticSDK getInstance() {
		if (instance == null) {
			instance = new SDKKitStatisticSDK();
		}
		return instance;
	}

	/** Keeps the parameters; fails without a gameType. */
	public void init(Context context, Map<String, Object> params, InitListener listener) {
		this.context = context;
		this.params = params;
		if (params.get("gameType") == null) {
			listener.onFailed();
		} else {
			listener.onSuccess();
		}
	}

	public void doTmpUserSession() {
		sessionStart = System.currentTimeMillis();
	}

	public void saveBackTime() {
		backTime = System.currentTimeMillis();
	}

	public void saveFrontTime() {
		frontTime = System.currentTimeMillis();
	}

	public boolean isAppOnForeground() {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
			if (process.processName.equals(context.getPackageName())) {
				return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
			}
		}
		return false;
	}

	/** Stores the order, unpaid, and answers its new order number. */
	public void doPostRechargeOrder(String appOrderId, int amount, String serviceId, String productId,
			String productNum, String extInfo, String notifyUri, RequestCallBack callBack) throws JSONException {
		String orderNumber = "SK" + (++orderCount);
		orders.put(appOrderId, new JSONObject().put("order_number", orderNumber).put("amount", amount)
				.put("serviceid", serviceId).put("productid", productId).put("product_num", productNum)
				.put("extInfo", extInfo).put("notifyUri", notifyUri).put("status", "1").put("desc", "unpaid"));
		callBack.onResult(ORDER_CREATED, 0, data(new JSONObject().put("order_number", orderNumber)));
	}

	/** What the payment server's notice to the order's notifyUri does: marks the order paid. */
	public void notifyPaid(String appOrderId) throws JSONException {
		orders.get(appOrderId).put("status", "0").put("desc", "paid");
	}

	public void doRechargeOrderStatus(String appOrderId, RequestCallBack callBack) throws JSONException {
		JSONObject order = orders.get(appOrderId);
		if (order == null) {
			callBack.onResult(ORDER_STATUS, 1, error("order not found: " + appOrderId));
		} else {
			callBack.onResult(ORDER_STATUS, 0, data(new JSONObject().put("status", order.getString("status"))
					.put("desc", order.getString("desc"))));
		}
	}

	/** Result "0" when the user info carries an access token, "1" otherwise. */
	public void doVerifyUserInfo(String userInfo, RequestCallBack callBack) throws JSONException {
		String token = new JSONObject(userInfo).optString("AccessToken");
		JSONObject info = new JSONObject().put("result", token.isEmpty() ? "1" : "0");
		callBack.onResult(USER_CHECK, 0, new JSONObject().put("info", info).toString());
	}

	/** Issues a token, the user's open id and the channel id. */
	public void doOAuthToken(String uid, String userInfo, RequestCallBack callBack) throws JSONException {
		callBack.onResult(OAUTH_TOKEN, 0, data(new JSONObject().put("token", UUID.randomUUID().toString())
				.put("openid", "sk-" + uid).put("cid", params.get("cp"))));
	}

	public void doCollectData(int dataType, Map<String, Object> data) {
		Map<String, Object> report = new HashMap<String, Object>(data);
		report.put("dataType", dataType);
		reports.add(report);
	}

	private static String data(JSONObject data) throws JSONException {
		return new JSONObject().put("data", data).toString();
	}

	private static String error(String info) throws JSONException {
		return new JSONObject().put("info", new JSONObject().put("errorinfo", info)).toString();
	}
}
