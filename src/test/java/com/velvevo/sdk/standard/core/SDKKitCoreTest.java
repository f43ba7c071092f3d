/*
 * Calls SDKKitCore directly with hand-built bundles and records each answer as one line of kind,
 * request code, status and message, so a test compares the whole sequence at once. The adapter is
 * a shared instance, so a test runs init itself and clears what init answered before checking pay.
 */
package com.velvevo.sdk.standard.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.baidu.gamesdk.BDGameSDK;
import com.velvevo.sdk.standard.ISDKKitCallBack;
import com.velvevo.sdk.standard.beans.SDKKitResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The adapter's own rules for settings and pay ways, called as the framework calls it. */
@RunWith(RobolectricTestRunner.class)
public class SDKKitCoreTest {
	private final SDKKitCore core = SDKKitCore.getInstance();
	/** Each answer as "onResponse|onError code status message". */
	private final List<String> answers = new ArrayList<String>();
	private final ISDKKitCallBack callBack = new ISDKKitCallBack() {
		@Override
		public void onResponse(SDKKitResponse response, int requestCode) {
			record("onResponse", response, requestCode);
		}

		@Override
		public void onError(SDKKitResponse response, int requestCode) {
			record("onError", response, requestCode);
		}
	};

	private void record(String kind, SDKKitResponse response, int requestCode) {
		answers.add(kind + " " + requestCode + " " + response.getHead().getStatus() + " "
				+ response.getHead().getErrorMsg());
	}

	/**
	 * Takes keys and values in turn, so the number of strings must be even.
	 */
	private static Bundle bundle(String... pairs) {
		Bundle bundle = new Bundle();
		for (int i = 0; i < pairs.length; i += 2) {
			bundle.putString(pairs[i], pairs[i + 1]);
		}
		return bundle;
	}

	@Test
	public void initRefusesBadSettings() {
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		// An empty appKey answers -1 through onResponse; a non-numeric appId answers -1 through
		// onError with the number-parse message; the well-formed pair still answers -1 through
		// onResponse, with a third message.
		core.init(activity, bundle("appId", "1000001", "appKey", ""), callBack);
		core.init(activity, bundle("appId", "not-a-number", "appKey", "key"), callBack);
		core.init(activity, bundle("appId", "1000001", "appKey", "key"), callBack);
		assertEquals(List.of("onResponse 0 -1 百度sdk初始化失败",
				"onError 0 -1 For input string: \"not-a-number\"",
				"onResponse 0 -1 sdk初始化失败"), answers);
	}

	@Test
	public void currencyPayNeedsAPositiveRate() {
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		core.init(activity, bundle("appId", "1000001", "appKey", "key", "gameType", "1"), callBack);
		// Drops the init answer so only pay answers are compared.
		answers.clear();
		// Empty and zero rates are refused with onError under code 6 before billing; 10 reaches
		// billing, which answers unpaid through onResponse.
		for (String rate : new String[] { "", "0", "10" }) {
			Bundle order = bundle("payWay", "2", "rate", rate, "appOrderId", "rate-" + rate);
			order.putInt("amount", 6);
			core.pay(order, callBack);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(List.of("onError 6 -1 兑换比率不能为空", "onError 6 -1 兑换比率不能为负数",
				"onResponse 6 -1 支付失败"), answers);
		// The last order billing saw is the rate-10 one: ratio 10 and a total price of 0 cents.
		assertEquals(10, BDGameSDK.lastOrder.ratio);
		assertEquals(0, BDGameSDK.lastOrder.totalPriceCent);
	}
}
