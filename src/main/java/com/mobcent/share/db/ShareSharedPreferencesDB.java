/*
 * Stores the last platform type in the private "mc_share" preferences file, and reads it back as 0
 * when it was never set.
 */
package com.mobcent.share.db;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareSharedPreferencesDB {

	private static ShareSharedPreferencesDB instance = new ShareSharedPreferencesDB();
	private SharedPreferences preferences;

	public static ShareSharedPreferencesDB getInstance(Context context) {
		// Every call rebinds the one shared instance to the given context's preferences file.
		instance.preferences = context.getSharedPreferences("mc_share", Context.MODE_PRIVATE);
		return instance;
	}

	public int getPlatType() {
		return preferences.getInt("plat_type", 0);
	}

	public void setPlatType(int platType) {
		// apply writes to disk asynchronously, but getPlatType sees the new value at once.
		preferences.edit().putInt("plat_type", platType).apply();
	}
}
