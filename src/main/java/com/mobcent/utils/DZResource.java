/*
 * Looks up string resources by their name instead of by id.
 */
package com.mobcent.utils;

import android.content.Context;

public class DZResource {

	private static DZResource instance = new DZResource();
	private Context context;

	public static DZResource getInstance(Context context) {
		// Keeping the application context means the singleton never holds on to an activity.
		instance.context = context.getApplicationContext();
		return instance;
	}

	public String getString(String name) {
		// getIdentifier returns 0 for an unknown name, and getString(0) then throws
		// Resources.NotFoundException.
		return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
	}
}
