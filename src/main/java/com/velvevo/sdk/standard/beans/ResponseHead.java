/*
 * The outcome of a request: status (1 success, -1 failure), its message, the channel's own code
 * and the request code.
 */
package com.velvevo.sdk.standard.beans;

public class ResponseHead {
	private String code;
	private String errorMsg;
	private int status;
	private int requestCode;

	public void setCode(String code) {
		this.code = code;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setRequestCode(int requestCode) {
		this.requestCode = requestCode;
	}
}
