/*
 * Handles WeChat callbacks when the app is opened from WeChat after a login authorization or a
 * share. onCreate and onNewIntent both pass the intent to the SDK, which calls onResp, and then to
 * handleIntent, which reads it again as a login response. On a successful "wechat_login" response,
 * a background task trades the code for user info. After a one-second delay it hands the shared
 * login model to a registered listener and closes the activity. onResp reports each response's
 * success to the configured listener, if any, and may start a share-points request.
 */
package com.pelmevex.app269102.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;

import com.mobcent.discuz.activity.constant.FinalConstant;
import com.mobcent.discuz.application.config.LowestManager;
import com.mobcent.discuz.module.person.delegate.PlatformAuthorizationCodeResultListener;
import com.mobcent.share.action.GetSharePointTask;
import com.mobcent.share.db.ShareSharedPreferencesDB;
import com.mobcent.share.helper.PlatformLoginHelper;
import com.mobcent.share.helper.ShareWeChatHelper;
import com.mobcent.share.model.PlatformLoginInfoModel;
import com.mobcent.utils.DZProgressDialogUtils;
import com.mobcent.utils.DZResource;
import com.mobcent.utils.DZToastUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, FinalConstant{

	private IWXAPI mWxApi;
	private Activity activity;
	private ShareSharedPreferencesDB db;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		db = ShareSharedPreferencesDB.getInstance(this);
		// The same resource key is read again in the task, so registration and the token exchange
		// use one app id.
		String appId = DZResource.getInstance(activity).getString("mc_wechat_appid");
		mWxApi = WXAPIFactory.createWXAPI(this, appId, false);
		mWxApi.registerApp(appId);
		// The SDK dispatches this intent to onResp first; handleIntent then parses it separately,
		// and any intent that is not a "wechat_login" response finishes the activity.
		mWxApi.handleIntent(getIntent(), this);
		handleIntent(getIntent());
		
	}	
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent() returning the latest intent rather than the one that first created the
		// activity.
		setIntent(intent);
		mWxApi.handleIntent(intent, this);
		handleIntent(intent);
		
	}

	@SuppressLint("ShowToast")
	private void handleIntent(Intent intent) {
		if (intent != null && intent.getExtras() != null) {
			SendAuth.Resp resp = new SendAuth.Resp(intent.getExtras());
			if (resp != null) {
				if ("wechat_login".equals(resp.state)) {
					// An errCode of 0 means the user authorized; any other code shows an
					// authorization error toast and closes the activity.
					if (resp.errCode == 0) {
						new RequstWeChatInfoTask(activity,
								resp.code).executeOnExecutor(
								AsyncTask.THREAD_POOL_EXECUTOR);

					} else {
						DZToastUtils.toastByResName(getApplicationContext(), 
							"mc_forum_user_wechat_authorization_error");
						finish();
					}
				} else {
					finish();
				}
			} else {				
				finish();
			}

		} else {
			finish();
		}
	}
	

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		// A null response counts as failure, as does any non-zero errCode.
		boolean isSuccess = false;
		if (resp != null && resp.errCode == 0) {
			isSuccess = true;
		}
		if(LowestManager.getInstance().getConfig() != null){
			// The result is tagged with the platform type read from the share preferences store.
			LowestManager.getInstance().getConfig().onJsShareResult(db.getPlatType(), isSuccess);
		}
		
		// Points are requested only after success, and only when a share has left a model in
		// ShareWeChatHelper's static field.
		if (!isSuccess || ShareWeChatHelper.sharePointsModel == null) {
			return;
		}
		new GetSharePointTask(ShareWeChatHelper.sharePointsModel).executeOnExecutor(
				AsyncTask.THREAD_POOL_EXECUTOR);

		
	}

	/**
	 * Trades the authorization code for user info off the main thread, showing a progress dialog
	 * while it runs.
	 */
	private class RequstWeChatInfoTask extends AsyncTask<Void, Void, PlatformLoginInfoModel> {
		private DZResource resource;
		private String code;
		private Context context;

		public RequstWeChatInfoTask(Context context, String code) {
			this.code = code;
			resource = DZResource.getInstance(context);
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DZProgressDialogUtils.showProgressDialog(context, 
					"mc_forum_user_wechat_authorization", this);
		}

		@Override
		protected PlatformLoginInfoModel doInBackground(Void... params) {
			// The code is sent with both the app id and the app secret from resources.
			return PlatformLoginHelper.getInstance().requestWeChatInfo(context, 
					code, resource.getString("mc_wechat_appid"),
					resource.getString("mc_wechat_appsecret"));
		}

		@Override
		protected void onPostExecute(PlatformLoginInfoModel infoModel) {
			super.onPostExecute(infoModel);
			DZProgressDialogUtils.hideProgressDialog();
			// A null model and a model with an empty openid are both treated as failure.
			if (infoModel == null
					|| TextUtils.isEmpty(infoModel.getOpenid())) {
				DZToastUtils.toast(context, resource
						.getString("mc_forum_other_platform_wechat_login_fail"));
				WXEntryActivity.this.finish();
			} else {
				// After 1000 ms, the listener receives the helper's shared loginInfoModel, not the
				// infoModel returned here, marked validated with action "login".
				new Handler().postDelayed(
						new Runnable() {

							@Override
							public void run() {
								PlatformLoginHelper.getInstance().loginInfoModel.setValidation(true);
								PlatformLoginHelper.getInstance().loginInfoModel.setAction("login");
								PlatformAuthorizationCodeResultListener.OnPlarformAuthorizationCodeResultListener l = 
										PlatformAuthorizationCodeResultListener.getInstance().
										getOnPlarformAuthorizationCodeResultListener();
								// With no registered listener, the result is dropped, but the
								// activity still finishes.
								if(l != null){
									l.onPlatformAuthorizationCodeResult(
											PlatformLoginHelper.getInstance().loginInfoModel);
								}
								
								WXEntryActivity.this.finish();
							}
						}, 1000);
				
			}

		}

	}
}
