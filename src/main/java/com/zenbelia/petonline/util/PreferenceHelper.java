/*
 * Is one shared helper that reads and writes a single private preferences file by key. Every put
 * commits at once and writes to disk on the calling thread, so it should not run in tight loops on
 * the UI thread.
 */
package com.zenbelia.petonline.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenbelia.petonline.mode.LoginType;

/**
 * The app's own settings: message read times, the collar's address and how the user signed in.
 */
public class PreferenceHelper {

	private static final String PREF_NAME = "pet_online_settings";
	private static final PreferenceHelper instance = new PreferenceHelper();

	public static PreferenceHelper getInstance() {
		return instance;
	}

	private SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	public void putLong(Context context, String key, long value) {
		prefs(context).edit().putLong(key, value).commit();
	}

	public long getLong(Context context, String key, long defValue) {
		return prefs(context).getLong(key, defValue);
	}

	public void putString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	public String getString(Context context, String key, String defValue) {
		return prefs(context).getString(key, defValue);
	}

	public void saveLoginType(Context context, LoginType type) {
		// Stores the constant's name, so renaming a LoginType constant leaves earlier saved values
		// without a match.
		putString(context, "login_type", type.name());
	}

	public void saveLoginAccount(Context context, String account) {
		putString(context, "login_account", account);
	}
}
