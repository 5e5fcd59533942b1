/*
 * Shows a progress dialog whose message is looked up by resource name, and cancels the given task
 * if the user dismisses the dialog.
 */
package com.mobcent.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

public class DZProgressDialogUtils {

	private static ProgressDialog dialog;

	public static void showProgressDialog(Context context, String resName, AsyncTask task) {
		// Dismissing the dialog calls task.cancel(true), which may interrupt the worker thread.
		// Only the latest dialog is kept, so a second show loses the handle to the first.
		dialog = ProgressDialog.show(context, null, DZResource.getInstance(context).getString(resName), false, true,
				d -> task.cancel(true));
	}

	public static void hideProgressDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
