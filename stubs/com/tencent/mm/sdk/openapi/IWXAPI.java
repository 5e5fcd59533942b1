// WeChat SDK stand-in.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelmsg.SendAuth;

public class IWXAPI {

	public void registerApp(String appId) {
	}

	/**
	 * Any intent that has an errcode extra becomes a SendAuth.Resp here, whereas the SDK
	 * dispatches by the intent's command type and can call onReq.
	 */
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		if (!intent.hasExtra("_wxapi_baseresp_errcode")) {
			return false;
		}
		handler.onResp(new SendAuth.Resp(intent.getExtras()));
		return true;
	}
}
