/*
 * Stand-in for the Baidu platform SDK's payment order.
 */
package com.baidu.platformsdk;

public class PayOrderInfo {
	public String cooperatorOrderSerial;
	public String cpUid;
	public String productName;
	public long totalPriceCent;
	public int ratio;

	public void setCooperatorOrderSerial(String cooperatorOrderSerial) {
		this.cooperatorOrderSerial = cooperatorOrderSerial;
	}

	public void setCpUid(String cpUid) {
		this.cpUid = cpUid;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setTotalPriceCent(long totalPriceCent) {
		this.totalPriceCent = totalPriceCent;
	}

	public void setRatio(int ratio) {
		this.ratio = ratio;
	}
}
