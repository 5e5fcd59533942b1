/*
 * Makes blocking HTTP GETs that read a whole response into a JSONObject. One such request
 * exchanges a WeChat authorization code for an openid. The resulting model is both returned and
 * kept in the singleton's public loginInfoModel field.
 */
package com.mobcent.share.helper;

import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

import android.content.Context;

import com.mobcent.share.model.PlatformLoginInfoModel;

public class PlatformLoginHelper {

	private static PlatformLoginHelper instance = new PlatformLoginHelper();
	public PlatformLoginInfoModel loginInfoModel;

	public static PlatformLoginHelper getInstance() {
		return instance;
	}

	/**
	 * Any failure (bad URL, network error, empty or non-JSON body) yields an empty JSONObject, so
	 * callers see missing keys rather than exceptions.
	 */
	public static JSONObject requestJson(String url) {
		try (Scanner scanner = new Scanner(new URL(url).openStream())) {
			return new JSONObject(scanner.useDelimiter("\\A").next());
		} catch (Exception e) {
			return new JSONObject();
		}
	}

	public PlatformLoginInfoModel requestWeChatInfo(Context context, String code, String appId, String appSecret) {
		loginInfoModel = new PlatformLoginInfoModel();
		// The base URL comes from the wechat.api system property when it is set, which the test
		// points at its local server. optString gives a non-null default instead of throwing when
		// openid is absent.
		loginInfoModel.setOpenid(requestJson(System.getProperty("wechat.api", "https://api.weixin.qq.com")
				+ "/sns/oauth2/access_token?appid=" + appId + "&secret=" + appSecret + "&code=" + code
				+ "&grant_type=authorization_code").optString("openid"));
		return loginInfoModel;
	}
}
