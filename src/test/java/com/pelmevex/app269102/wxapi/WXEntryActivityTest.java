/*
 * Runs a WeChat login end to end under Robolectric against the local StandInServer. A successful
 * auth response with code c1 should reach the listener as openid oc1, and the points URL for u1
 * should be requested once.
 */
package com.pelmevex.app269102.wxapi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import android.content.Intent;

import com.mobcent.discuz.module.person.delegate.PlatformAuthorizationCodeResultListener;
import com.mobcent.share.helper.ShareWeChatHelper;
import com.mobcent.share.model.SharePointsModel;
import com.pelmevex.app269102.Manifest;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

	@Test
	public void loginAndShareAnswers() throws Exception {
		StringBuilder results = new StringBuilder();
		// This must come before the next lines, because start sets the wechat.api property that
		// the points URL and the login request both read.
		StandInServer.start();
		ShareWeChatHelper.sharePointsModel = new SharePointsModel();
		ShareWeChatHelper.sharePointsModel.setUrl(System.getProperty("wechat.api") + "/points?uid=u1");
		PlatformAuthorizationCodeResultListener.getInstance().setOnPlarformAuthorizationCodeResultListener(
				infoModel -> results.append(infoModel.getOpenid()));
		// These extra keys are the ones the stub SendAuth.Resp reads, and the stub IWXAPI only
		// dispatches when the errcode extra is present.
		WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, new Intent()
				.putExtra("_wxapi_baseresp_errcode", 0).putExtra("_wxapi_sendauth_resp_state", "wechat_login")
				.putExtra("_wxapi_sendauth_resp_token", "c1")).setup().get();
		// The sleep gives the background HTTP calls time to finish, and the looper call then runs
		// the UI-thread tasks they posted.
		Thread.sleep(2000);
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
		// Code c1 makes the server answer with openid "o"+"c1", which is "oc1". Each points
		// request merges +5 for u1, so a second request would show u1=10. POINTS is static and
		// never cleared.
		org.junit.Assert.assertEquals("oc1 {u1=5}", results + " " + StandInServer.POINTS);
		activity.getPackageManager().getPermissionInfo(Manifest.permission.app269102, 0);
	}
}
