/*
 * The values a login or payment answer carries.
 */
package com.velvevo.sdk.standard.beans;

/**
 * Only the login user id, login channel id and kit order id can be read back;
 * HJRSDKKitPlateformCore reads them for the login and pay answers and puts an empty ResponseBody
 * in place of a missing body, so every getter then returns null.
 */
public class ResponseBody {
	private String loginUserId;
	private String loginUserName;
	private String loginUserToken;
	private String loginAuthToken;
	private String openId;
	private String loginChannelId;
	/**
	 * Read only for request code 6, where it becomes payCallBack's orderId.
	 */
	private String payKitOrderId;
	private String payOrderAmount;

	public String getLoginUserId() {
		return loginUserId;
	}

	public void setLoginUserId(String loginUserId) {
		this.loginUserId = loginUserId;
	}

	public void setLoginUserName(String loginUserName) {
		this.loginUserName = loginUserName;
	}

	public void setLoginUserToken(String loginUserToken) {
		this.loginUserToken = loginUserToken;
	}

	public void setLoginAuthToken(String loginAuthToken) {
		this.loginAuthToken = loginAuthToken;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getLoginChannelId() {
		return loginChannelId;
	}

	public void setLoginChannelId(String loginChannelId) {
		this.loginChannelId = loginChannelId;
	}

	public String getPayKitOrderId() {
		return payKitOrderId;
	}

	public void setPayKitOrderId(String payKitOrderId) {
		this.payKitOrderId = payKitOrderId;
	}

	public void setPayOrderAmount(String payOrderAmount) {
		this.payOrderAmount = payOrderAmount;
	}
}
