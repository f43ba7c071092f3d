/*
 * Adapts the Baidu game SDK (BDGameSDK) and a statistics SDK to the ISDKKitCore interface, turning
 * each platform result into an SDKKitResponse passed to the caller's ISDKKitCallBack. One shared
 * instance from getInstance holds the response objects, status fields and callbacks; each public
 * call resets the response with onInitResponse and sets resFlag before starting asynchronous work.
 * Login and payment run in two stages: a BDGameSDK step, then a statistics SDK request whose
 * result comes back through sHandler, which branches on msg.what to finish verification, start the
 * platform payment or report order status. Later calls rely on init for the statistics instance
 * and the stored Activity.
 */
package com.velvevo.sdk.standard.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.OnGameExitListener;
import com.baidu.platformsdk.PayOrderInfo;
import com.velvevo.sdk.standard.ISDKKitCallBack;
import com.velvevo.sdk.standard.ISDKKitCore;
import com.velvevo.sdk.standard.beans.ResponseBody;
import com.velvevo.sdk.standard.beans.ResponseHead;
import com.velvevo.sdk.standard.beans.SDKKitResponse;
import com.sdkkit.gameplatform.statistic.SDKKitStatisticSDK;
import com.sdkkit.gameplatform.statistic.util.C;
import com.sdkkit.gameplatform.statistic.util.InitListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKKitCore implements ISDKKitCore {
	/**
	 * Lazily created by getInstance under the class lock, so every caller shares the same
	 * callbacks and response state.
	 */
	private static SDKKitCore sdkInstance = null;

	private SDKKitStatisticSDK mStatisticSDKInstance;
	/**
	 * Kept so that sHandler's verification branches and the session-invalid listener can answer
	 * whichever caller last started a login.
	 */
	ISDKKitCallBack loginCallBack;
	ISDKKitCallBack payCallBack;
	private ISDKKitCallBack orderInfoCallBack;
	/**
	 * Read again by doRequest3PartPay, after the order round trip, for productName, amount, payWay
	 * and rate.
	 */
	Bundle payBundle;
	private Bundle loginBundle;
	JSONObject userObj;
	/**
	 * errorMsg, code and status are copied into the head by onResponse. code, set only by the
	 * order-status branch, is cleared once copied, so later responses carry an empty code.
	 */
	String errorMsg = "";
	String code = "";
	String newOrderId = "";
	/**
	 * Request code tagged onto every reply: 0 init, 1 login, 3 logout, 6 pay, 7 user center, 16
	 * order status.
	 */
	private int resFlag;
	private SDKKitResponse response;
	private ResponseHead head;
	private ResponseBody body;
	int status;
	private Context mContext;
	private ActivityAnalytics analytics;
	private ActivityAdPage mActivityAdPage;
	/**
	 * Set once statistics init ends, whether it succeeds or fails, and gates the back/front time
	 * recording in onStop and onResume.
	 */
	boolean bInitFinish = false;
	/**
	 * Baidu uid from the latest login or account switch, later sent as the CpUid of a payment
	 * order.
	 */
	private String uid = "";

	/**
	 * Replaces the shared response, head and body with fresh objects; onResponse, onError and the
	 * handler branches write into these, so each request path calls this first.
	 */
	private void onInitResponse() {
		response = new SDKKitResponse();
		head = new ResponseHead();
		body = new ResponseBody();
	}

	private void SDKKitCore() {

	}

	public static SDKKitCore getInstance() {
		synchronized (SDKKitCore.class) {
			if (sdkInstance == null) {
				sdkInstance = new SDKKitCore();
			}
		}
		return sdkInstance;
	}

	/**
	 * Copies the shared code, errorMsg, status and resFlag into the head, clears code, attaches the
	 * current body and delivers it as a success-path reply, even when status is -1.
	 */
	private void onResponse(ISDKKitCallBack callBack) {
		head.setCode(code);
		code = "";
		head.setErrorMsg(errorMsg);
		head.setStatus(status);
		head.setRequestCode(resFlag);
		response.setHead(head);
		response.setBody(body);
		callBack.onResponse(response, resFlag);
	}

	/**
	 * Reports an exception with status -1 and its message; unlike onResponse it attaches no body
	 * and leaves code unset.
	 */
	private void onError(Exception e, ISDKKitCallBack callBack) {
		head.setErrorMsg(e.getMessage());
		head.setStatus(-1);
		head.setRequestCode(resFlag);
		response.setHead(head);
		callBack.onError(response, resFlag);
	}

	@Override
	public void init(final Activity context, final Bundle bundle,
			final ISDKKitCallBack callBack) {
		try {
			resFlag = 0;
			mContext = context;
			// Done before anything that can throw, because the catch block below writes into head.
			onInitResponse();
			analytics = new ActivityAnalytics(context);
			mStatisticSDKInstance = SDKKitStatisticSDK.getInstance();
			mActivityAdPage = new ActivityAdPage(context,
					new ActivityAdPage.Listener() {
						@Override
						public void onClose() {
						}
					});
			BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
			// Integer.valueOf throws if appId is missing or not numeric; the catch block then
			// replies through onError with request code 0.
			mBDGameSDKSetting.setAppID(Integer.valueOf(bundle
					.getString("appId")));
			mBDGameSDKSetting.setAppKey(bundle.getString("appKey"));

			BDGameSDKSetting.Domain mode;
			// A debugMode of "1" selects the RELEASE domain; any other value, including a missing
			// one, selects DEBUG.
			if ("1".equals(bundle.getString("debugMode"))) {
				mode = BDGameSDKSetting.Domain.RELEASE;
			} else {
				mode = BDGameSDKSetting.Domain.DEBUG;
			}
			BDGameSDKSetting.Orientation orientation;
			// "1" selects portrait; any other or missing value gives landscape.
			if ("1".equals(bundle.getString("screen_oriention"))) {
				orientation = BDGameSDKSetting.Orientation.PORTRAIT;
			} else {
				orientation = BDGameSDKSetting.Orientation.LANDSCAPE;
			}
			mBDGameSDKSetting.setDomain(mode);
			mBDGameSDKSetting.setOrientation(orientation);

			// Account switches from the floating window: code 0 re-verifies the new account the
			// same way login success does, and any other code reports failure to init's callBack
			// rather than to loginCallBack.
			BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {
						@Override
						public void onResponse(int resultCode,
								String resultDesc, Void extraData) {
							switch (resultCode) {
							case 0:// 切换账号成功，重新验证用户
								// Tags the re-verification as a login, so its eventual reply from
								// sHandler goes to loginCallBack with code 1.
								SDKKitCore.this.resFlag = 1;
								SDKKitCore.this.errorMsg = "注销成功";
								SDKKitCore.this.status = 1;
								// The float view is hidden while the new account is verified;
								// sHandler shows it again once verification passes.
								BDGameSDK.closeFloatView(context);
								uid = BDGameSDK.getLoginUid();
								body.setLoginUserId(uid);
								body.setLoginUserToken(BDGameSDK.getLoginAccessToken());
								try {
									userObj = new JSONObject();
									userObj.put("AccessToken",
											BDGameSDK.getLoginAccessToken());
									userObj.put("version", "3.7.4");
									SDKKitStatisticSDK.getInstance().doVerifyUserInfo(
											userObj.toString(),
											new EventHandlerCallBack(sHandler));
								} catch (Exception e) {
									SDKKitCore.this.onError(e, callBack);
								}
								break;
							case -20:
								SDKKitCore.this.errorMsg = "登陆取消";
								SDKKitCore.this.status = -1;
								SDKKitCore.this.onResponse(callBack);
								break;
							case -21:
								SDKKitCore.this.errorMsg = "登录失败";
								SDKKitCore.this.status = -1;
								SDKKitCore.this.onResponse(callBack);
								break;
							default:
								SDKKitCore.this.errorMsg = "登录失败";
								SDKKitCore.this.status = -1;
								SDKKitCore.this.onResponse(callBack);
								break;
							}
						}
					});
			// Registered before BDGameSDK.init so an expired session triggers a fresh login.
			setSessionInvalidListener();
			// callBack gets exactly one reply: from the statistics InitListener after Baidu code
			// 0, or directly for -10 and every other code.
			BDGameSDK.init(context, mBDGameSDKSetting,
					new IResponse<Void>() {
						@Override
						public void onResponse(int resultCode,
								String resultDesc, Void extraData) {
							switch (resultCode) {
							case 0:
								Map<String, Object> params = new HashMap<String, Object>();
								params.put("gameType",
										bundle.getString("gameType"));
								params.put("cp", "bdgame");
								params.put("sdk_version", "3.7.4");
								SDKKitStatisticSDK.getInstance().init(context,
										params, new InitListener() {
											@Override
											public void onSuccess() {
												// Set before replying in both listener branches so
												// lifecycle time tracking starts even if statistics
												// init failed.
												bInitFinish = true;
												SDKKitStatisticSDK.getInstance()
														.doTmpUserSession();
												SDKKitCore.this.errorMsg = "sdk初始化成功";
												SDKKitCore.this.status = 1;
												SDKKitCore.this
														.onResponse(callBack);
												// Requested only after the success reply has been
												// delivered to the caller.
												BDGameSDK.getAnnouncementInfo(context);
											}
											@Override
											public void onFailed() {
												bInitFinish = true;
												SDKKitCore.this.errorMsg = "sdk初始化失败";
												SDKKitCore.this.status = -1;
												SDKKitCore.this
														.onResponse(callBack);
											}
										});
								break;
							case -10:
								SDKKitCore.this.errorMsg = "百度sdk初始化失败";
								SDKKitCore.this.status = -1;
								SDKKitCore.this.onResponse(callBack);
								break;
							default:
								SDKKitCore.this.errorMsg = "百度sdk初始化失败";
								SDKKitCore.this.status = -1;
								SDKKitCore.this.onResponse(callBack);
								break;
							}

						}
					});
		} catch (Exception e) {
			// Writes straight into head because onError would tag the reply with resFlag; the
			// literal 0 matches init's request code.
			head.setStatus(-1);
			head.setErrorMsg(e.getMessage());
			response.setHead(head);
			callBack.onError(response, 0);
			e.printStackTrace();
		}
	}

	/**
	 * On result code 0 it replays login with the bundle and callback saved by the most recent
	 * login call.
	 */
	private void setSessionInvalidListener() {
		BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {
				if (resultCode == 0) {// session失效，重新登录
					login(loginBundle, loginCallBack);
				}
			}
		});
	}

	/**
	 * Stage one of login: a Baidu login; on code 0 the access token is sent for verification,
	 * whose result later finishes in sHandler and reaches callBack through loginCallBack.
	 */
	@Override
	public void login(final Bundle bundle, final ISDKKitCallBack callBack) {
		onInitResponse();
		resFlag = 1;
		loginCallBack = callBack;
		loginBundle = bundle;
		BDGameSDK.login(new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {
				switch (resultCode) {
				case 0:
					// Stored for later payment orders as well as reported in the body.
					uid = BDGameSDK.getLoginUid();
					body.setLoginUserId(uid);
					body.setLoginUserToken(BDGameSDK.getLoginAccessToken());
					try {
						userObj = new JSONObject();
						userObj.put("AccessToken",
								BDGameSDK.getLoginAccessToken());
						userObj.put("version", "3.7.4");
						// Sends the access token plus SDK version as JSON; no reply is made here
						// on success, only when building the request throws.
						SDKKitStatisticSDK.getInstance().doVerifyUserInfo(
								userObj.toString(),
								new EventHandlerCallBack(sHandler));
					} catch (Exception e) {
						SDKKitCore.this.onError(e, callBack);
					}
					break;
				case -20:
					SDKKitCore.this.errorMsg = "登陆取消";
					SDKKitCore.this.status = -1;
					SDKKitCore.this.onResponse(callBack);
					break;
				default:
					SDKKitCore.this.errorMsg = "登陆失败";
					SDKKitCore.this.status = -1;
					SDKKitCore.this.onResponse(callBack);
					break;
				}
			}
		});
	}

	/**
	 * Only resets the response and records the callback; no request is started, so nothing is sent
	 * back here, while actual switches report through the listener set in init.
	 */
	@Override
	@Deprecated
	public void switchAccount(Bundle bundle, ISDKKitCallBack callBack) {
		onInitResponse();
		resFlag = 1;
		loginCallBack = callBack;

	}

	/**
	 * Constructed with no Looper, so it binds to the thread that first calls getInstance, and that
	 * thread needs a Looper; every branch reads arg1 as a result state (0 success) and obj as a
	 * JSON string.
	 */
	private Handler sHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Order created: hands the state and JSON to doRequest3PartPay, which starts the Baidu
			// payment.
			if (msg.what == 1) { // 数据统计 在线支付生成订单
				resFlag = 6;
				doRequest3PartPay(msg.arg1, msg.obj.toString());
			} else if (msg.what == 2) { // 数据统计 订单状态查询
				resFlag = 16;
				try {
					JSONObject sJson = new JSONObject(msg.obj.toString());
					// A non-zero state carries its message in info.errorinfo and goes to
					// orderInfoCallBack as an error.
					if (msg.arg1 != 0) {
						String errMsg = sJson.getJSONObject("info").getString(
								"errorinfo");
						head.setStatus(-1);
						head.setErrorMsg(errMsg);
						response.setHead(head);
						orderInfoCallBack.onError(response, resFlag);
					} else {
						String mStatus = sJson.getJSONObject("data").getString(
								"status");
						String desc = sJson.getJSONObject("data").getString(
								"desc");
						// The raw data.status becomes code and data.desc the message; "0" maps to
						// status 1, anything else to -1, e.g. status "2" gives code "2", status
						// -1.
						if (mStatus.equals("0")) {
							errorMsg = desc;
							code = mStatus;
							status = 1;

						} else {
							status = -1;
							errorMsg = desc;
							code = mStatus;
						}
						onResponse(orderInfoCallBack);
					}
				} catch (JSONException e) {
					onError(e, orderInfoCallBack);
				}
			} else if (msg.what == 3) { // 数据统计线上登陆验证
				// Login verification result: failure or malformed JSON goes to
				// loginCallBack.onError with code 1 without using onResponse, so errorMsg and code
				// fields are not applied.
				String token, openId, cid;
				try {
					JSONObject sJson = new JSONObject(msg.obj.toString());
					if (msg.arg1 != 0) {
						String errMsg = sJson.getJSONObject("info").getString(
								"errorinfo");
						head.setStatus(-1);
						head.setErrorMsg(errMsg);
						response.setHead(head);
						loginCallBack.onError(response, 1);
					} else {
						token = sJson.getJSONObject("data")
								.getString("token");
						openId = sJson.getJSONObject("data").getString("openid");
						cid = sJson.getJSONObject("data").getString("cid");
					
						// Success fills the body with token, openid and cid from data, and uses
						// the Baidu uid as user name.
						head.setStatus(1);
						head.setErrorMsg("登陆并验证通过");
						body.setLoginAuthToken(token);
						body.setOpenId(openId);
						body.setLoginChannelId(cid);
						body.setLoginUserName(BDGameSDK.getLoginUid());
						response.setHead(head);
						response.setBody(body);
						loginCallBack.onResponse(response, 1);
						// 登陆成功之后显示浮标
						BDGameSDK.showFloatView((Activity) mContext);
					}
				} catch (JSONException e) {
					head.setErrorMsg(e.getMessage());
					head.setStatus(-1);
					response.setHead(head);
					loginCallBack.onError(response, 1);
				}
			}else if(msg.what==4){
				String result;
				try {
					JSONObject jsonObj = new JSONObject(msg.obj.toString());
					result = jsonObj.getJSONObject("info").getString("result");
					if("0".equals(result)){
						// 登录操作
						userObj.put("userid", BDGameSDK.getLoginUid());
						userObj.put("token",
								BDGameSDK.getLoginAccessToken());
						userObj.put("version", "3.7.3");
						SDKKitStatisticSDK.getInstance().doOAuthToken(BDGameSDK.getLoginUid(),userObj.toString(), 
								new EventHandlerCallBack(sHandler));
					}else{
						SDKKitCore.this.status = -1;
						SDKKitCore.this.errorMsg = "登陆验证失败";
						onResponse(loginCallBack);
					}
				} catch (Exception e) {
					SDKKitCore.this.onError(e, loginCallBack);
				}
			}
		}
	};

	/**
	 * Stage one of payment: amounts of 0 or less are answered at once with status -1; otherwise an
	 * order is posted to the statistics SDK and continues in doRequest3PartPay.
	 */
	@Override
	public void pay(Bundle bundle, ISDKKitCallBack callBack) {
		onInitResponse();
		payBundle = bundle;
		resFlag = 6;
		payCallBack = callBack;
		if (bundle.getInt("amount") <= 0) {
			errorMsg = "支付金额不能小于0";
			status = -1;
			onResponse(callBack);
		} else {
			try {
				SDKKitStatisticSDK.getInstance().doPostRechargeOrder(
						bundle.getString("appOrderId"),
						bundle.getInt("amount"),
						bundle.getString("serviceid"),
						bundle.getString("productid"),
						bundle.getString("product_num"),
						bundle.getString("extInfo"),
						bundle.getString("notifyUri"),
						new EventHandlerCallBack(sHandler));
			} catch (Exception e) {
				onError(e, callBack);
			}
		}
	}

	/**
	 * Stage two of payment, driven by sHandler; state is the request's arg1 and retJson its body,
	 * and every failure replies to payCallBack with code 6.
	 */
	protected void doRequest3PartPay(int state, String retJson) {
		try {
			JSONObject sJson = new JSONObject(retJson);
			if (state != 0) {
				String errMsg = sJson.getJSONObject("info").getString(
						"errorinfo");
				head.setStatus(-1);
				head.setErrorMsg(errMsg);
				response.setHead(head);
				payCallBack.onError(response, 6);
			} else {
				// The order number from the statistics server becomes Baidu's cooperator serial
				// and the reported order id.
				newOrderId = sJson.getJSONObject("data").getString(
						"order_number");
				PayOrderInfo payOrderInfo = new PayOrderInfo();
				payOrderInfo.setCooperatorOrderSerial(newOrderId); 
				payOrderInfo.setCpUid(uid);
				payOrderInfo.setProductName(payBundle.getString("productName"));
				final int amount = payBundle.getInt("amount");
				String rate = payBundle.getString("rate");
				// payWay "1" prices in cents from a whole amount, e.g. amount 6 gives 600; a
				// missing payWay throws here and is reported through onError.
				if (payBundle.getString("payWay").equals("1")) {// 现金支付
					payOrderInfo.setTotalPriceCent(amount * 100);
					if (amount <= 0) {
						head.setStatus(-1);
						head.setErrorMsg("支付金额不能小于等于0");
						response.setHead(head);
						payCallBack.onError(response, 6);
						return;
					}
				} else {// 货币支付
					// Other pay ways send price 0 and a ratio parsed from rate, e.g. "10" gives
					// 10; a non-numeric rate throws and goes to onError.
					payOrderInfo.setTotalPriceCent(0L);
					if (rate == null || rate.equals("")) {
						head.setStatus(-1);
						head.setErrorMsg("兑换比率不能为空");
						response.setHead(head);
						payCallBack.onError(response, 6);
						return;
					}
					Integer ratio = Integer.valueOf(rate);
					if (ratio <= 0) {
						head.setStatus(-1);
						head.setErrorMsg("兑换比率不能为负数");
						response.setHead(head);
						payCallBack.onError(response, 6);
						return;
					} else {
						payOrderInfo.setRatio(ratio);
					}
				}
				// Codes 0, -31, -30 and -32 each reply with the order id and amount, status 1 only
				// for 0; any other code sends no reply.
				BDGameSDK.pay(payOrderInfo, null,
						new IResponse<PayOrderInfo>() {
							@Override
							public void onResponse(int resultCode,
									String resultDesc, PayOrderInfo extraData) {
								switch (resultCode) {
								case 0:// 支付成功
									body.setPayKitOrderId(newOrderId);
									body.setPayOrderAmount(String.valueOf(amount));
									SDKKitCore.this.errorMsg = "支付成功";
									SDKKitCore.this.status = 1;
									SDKKitCore.this.onResponse(payCallBack);
									break;
								case -31:// 支付失败
									body.setPayKitOrderId(newOrderId);
									body.setPayOrderAmount(String.valueOf(amount));
									SDKKitCore.this.errorMsg = "支付失败";
									SDKKitCore.this.status = -1;
									SDKKitCore.this.onResponse(payCallBack);
									break;
								case -30:// 支付取消
									body.setPayKitOrderId(newOrderId);
									body.setPayOrderAmount(String.valueOf(amount));
									SDKKitCore.this.errorMsg = "支付取消";
									SDKKitCore.this.status = -1;
									SDKKitCore.this.onResponse(payCallBack);
									break;
								case -32:// 提交订单
									body.setPayKitOrderId(newOrderId);
									body.setPayOrderAmount(String.valueOf(amount));
									SDKKitCore.this.errorMsg = "提交订单";
									SDKKitCore.this.status = -1;
									SDKKitCore.this.onResponse(payCallBack);
									break;
								default:
									break;
								}
							}
						});
			}
		} catch (Exception e) {
			onError(e, payCallBack);
		}
	}

	/**
	 * Only resets the response and sets the request code; no callback is invoked.
	 */
	@Override
	public void userCenter(Bundle bundle, ISDKKitCallBack callBack) {
		onInitResponse();
		resFlag = 7;
	}

	/**
	 * Shows Baidu's exit prompt; on exit it closes the float view and replies with fresh local
	 * objects and code 8, leaving the shared response untouched.
	 */
	@Override
	public void exitGame(final Activity activity, final ISDKKitCallBack callBack) {
		BDGameSDK.gameExit(activity, new OnGameExitListener() {
			@Override
			public void onGameExit() {
				if (mContext != null) {
					BDGameSDK.closeFloatView((Activity) mContext);
				}
				SDKKitResponse response = new SDKKitResponse();
				ResponseHead head = new ResponseHead();
				ResponseBody body = new ResponseBody();
				head.setErrorMsg("确定");
				head.setStatus(1);
				response.setHead(head);
				response.setBody(body);
				callBack.onResponse(response, 8);
			}
		});
	}

	/**
	 * Replies synchronously with status 1 and code 3; the cast needs mContext to hold an Activity,
	 * stored by init or setContext.
	 */
	@Override
	public void logout(Bundle bundle, ISDKKitCallBack callBack) {
		onInitResponse();
		// 注销的时候关闭浮标
		BDGameSDK.closeFloatView((Activity) mContext);
		BDGameSDK.logout();
		resFlag = 3;
		errorMsg = "注销成功";
		status = 1;
		onResponse(callBack);
	}

	/**
	 * Order status arrives later in sHandler's order-status branch through orderInfoCallBack;
	 * before init the statistics instance is null, and the exception goes to onError.
	 */
	@Override
	public void getOrderInfo(Bundle bundle, ISDKKitCallBack callBack) {
		onInitResponse();
		resFlag = 16;
		try {
			String orderId = bundle.getString("appOrderId");
			orderInfoCallBack = callBack;
			mStatisticSDKInstance.doRechargeOrderStatus(orderId,
					new EventHandlerCallBack(sHandler));
		} catch (Exception e) {
			onError(e, callBack);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {// 横竖屏切换时调用

	}

	@Override
	public void onSaveInstanceState(Bundle outState, ISDKKitCallBack callBack) {

	}

	/**
	 * When the app has left the foreground after init, the back time is saved and C.isActive
	 * cleared, so the next onResume saves a front time exactly once.
	 */
	@Override
	public void onStop() {

		if (mActivityAdPage != null) {
			mActivityAdPage.onStop();
		}
		if (mContext != null) {
			if (bInitFinish
					&& !SDKKitStatisticSDK.getInstance().isAppOnForeground()) { // 切到后台时记录时间
				SDKKitStatisticSDK.getInstance().saveBackTime();
				C.isActive = false;
			}
			BDGameSDK.onPause((Activity) mContext);
		}

	}

	@Override
	public void onPause() {
		if (analytics != null) {
			analytics.onPause();
		}
		if (mActivityAdPage != null) {
			mActivityAdPage.onPause();
		}
	}

	@Override
	public void onResume() {
		// Saves the front time only after init finished and only if onStop marked the app
		// inactive.
		if (bInitFinish && !C.isActive) {
			SDKKitStatisticSDK.getInstance().saveFrontTime();
			C.isActive = true;
		}
		if (analytics != null) {
			analytics.onResume();
		}
		if (mActivityAdPage != null) {
			mActivityAdPage.onResume();
		}
		if (mContext != null) {
			BDGameSDK.onResume((Activity) mContext);
		}

	}

	/**
	 * Closes the float view before BDGameSDK.destroy, then releases the ad page.
	 */
	@Override
	public void onDestroy() {
		if (mContext != null) {
			BDGameSDK.closeFloatView((Activity) mContext);
		}
		BDGameSDK.destroy();
		if (mActivityAdPage != null) {
			mActivityAdPage.onDestroy();
		}
	}

	/**
	 * Replaces the context used by float-view and lifecycle calls; it must be an Activity, since
	 * those calls cast it.
	 */
	@Override
	@Deprecated
	public void setContext(Context mContext) {

		this.mContext = mContext;

	}

	/**
	 * The application-level hooks below do nothing, so all setup happens in init with an Activity.
	 */
	@Override
	public void appOnCreate(Context ctx, Bundle bundle) {

	}

	@Override
	public void appAttachBaseContext(Context ctx, Bundle bundle) {

	}

	@Override
	public void appOnTerminate(Context ctx, Bundle bundle) {

	}

	@Override
	public void onNewIntent(Intent intent) {

	}
}
