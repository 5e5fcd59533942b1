/*
 * A background task that GETs the URL held by a SharePointsModel and returns the parsed JSON as
 * its result. Failures come back as an empty JSONObject, not as an exception.
 */
package com.mobcent.share.action;

import android.os.AsyncTask;

import com.mobcent.share.helper.PlatformLoginHelper;
import com.mobcent.share.model.SharePointsModel;

public class GetSharePointTask extends AsyncTask<Void, Void, Object> {

	private SharePointsModel sharePointsModel;

	public GetSharePointTask(SharePointsModel sharePointsModel) {
		this.sharePointsModel = sharePointsModel;
	}

	@Override
	protected Object doInBackground(Void... params) {
		// The URL is read when the task runs, not when it is built, so a setUrl made before
		// execute still takes effect.
		return PlatformLoginHelper.requestJson(sharePointsModel.getUrl());
	}
}
