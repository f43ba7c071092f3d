/*
 * Hands each statistics request's reply to SDKKitCore's handler as a Message: what is the request
 * kind (1 order created, 2 order status, 3 OAuth token, 4 user check), arg1 the state (0 success),
 * obj the JSON text.
 */
package com.velvevo.sdk.standard.core;

import android.os.Handler;

import com.sdkkit.gameplatform.statistic.util.RequestCallBack;

public class EventHandlerCallBack implements RequestCallBack {
	private final Handler handler;

	public EventHandlerCallBack(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onResult(int requestKind, int state, String json) {
		handler.obtainMessage(requestKind, state, 0, json).sendToTarget();
	}
}
