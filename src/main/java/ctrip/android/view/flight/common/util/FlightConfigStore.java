/*
 * Keeps one shared instance that wraps the private "flight_config" SharedPreferences, opened on
 * first use. putValue writes Boolean, String or Integer values with a commit, and a value of any
 * other type is not written at all. Callers read through getPreferences.
 */
package ctrip.android.view.flight.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import ctrip.base.logical.component.CtripBaseApplication;

public class FlightConfigStore {

	private static FlightConfigStore instance;
	private SharedPreferences preferences;
	
	/**
	 * The first call creates the instance under the class lock; every later call returns that same
	 * object.
	 */
	public static FlightConfigStore getInstance() {
		if (instance == null) {
			synchronized(FlightConfigStore.class) {
				if (instance == null) {
					instance = new FlightConfigStore();
				}
			}
		}
		return instance;
	}
	
	/**
	 * valueType picks the cast, so v must be of that type; for example
	 * putValue("key_has_first_order", true, Boolean.class).
	 */
	public void putValue(String key, Object v, Class<?> valueType) {
		if (preferences == null) { 
			getPreferences();
		}
		if (valueType == Boolean.class || valueType == boolean.class) {
			// commit writes synchronously, so the value is on disk when the call returns.
			preferences.edit().putBoolean(key, (Boolean) v).commit();
		}else if (valueType == String.class) {
			preferences.edit().putString(key, (String) v).commit();
		}else if (valueType == int.class || valueType == Integer.class) {
			preferences.edit().putInt(key, (Integer) v).commit();
		}
	}

	public SharedPreferences getPreferences() {
		// Private mode, file "flight_config".
		if (preferences == null) preferences = CtripBaseApplication.getInstance().getSharedPreferences("flight_config", Context.MODE_PRIVATE);
		return preferences;
	}

}
