// WeChat SDK stand-in.
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class SendAuth {

	public static class Resp extends BaseResp {

		/**
		 * The SDK Resp also carries lang and country.
		 */
		public String code, state;

		public Resp(Bundle bundle) {
			errCode = bundle.getInt("_wxapi_baseresp_errcode");
			code = bundle.getString("_wxapi_sendauth_resp_token");
			state = bundle.getString("_wxapi_sendauth_resp_state");
		}
	}
}
