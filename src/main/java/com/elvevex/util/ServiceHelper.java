/*
 * Wraps a private SharedPreferences file for string key-value storage: saveValue writes one string
 * and commits it, and getValue returns the stored string or the given default when the key is
 * absent.
 */
package com.elvevex.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvevex.fts.R;

public class ServiceHelper {
	private static String tag = ServiceHelper.class.getSimpleName();
	SharedPreferences.Editor editor;
	SharedPreferences prefs;
	int mode = Context.MODE_PRIVATE;
	Context context;
	
	public ServiceHelper(Context appcontext) {
		this.context = appcontext;
		context.getResources().getString(R.string.app_name);
		prefs = context.getSharedPreferences("", mode);
		editor = prefs.edit();
	}
	
	public void saveValue(String key, String value){
		editor.putString(key, value);
		// commit writes synchronously before returning, so the value is stored by the time
		// saveValue ends.
		editor.commit();
		AppLog.logInfo(tag, "Session modified!");
	}
	
	public String getValue(String key, String default_value){
		String value = prefs.getString(key, default_value);
		return value;
	}
}
