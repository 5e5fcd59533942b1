/*
 * A mutable result of a platform login. Only openid can be read back here, while validation and
 * action can only be written.
 */
package com.mobcent.share.model;

public class PlatformLoginInfoModel {

	private String openid;
	private boolean validation;
	private String action;

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public void setValidation(boolean validation) {
		this.validation = validation;
	}

	public void setAction(String action) {
		this.action = action;
	}
}
