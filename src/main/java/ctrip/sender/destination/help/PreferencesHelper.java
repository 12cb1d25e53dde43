/*
 * Keeps one app-private SharedPreferences file as a single shared helper, created on first use,
 * with typed get and put methods and the key names callers use. The pref field is only set inside
 * getInstance, so every instance method depends on getInstance having run first. The static
 * getListFromSP and saveListToSP route lists through JsonUtil: a list is stored as a JSON array
 * string under a key and parsed back with the converter registered for the element class. Each put
 * commits at once and returns the commit result.
 */
package ctrip.sender.destination.help;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.text.TextUtils;

import ctrip.sender.destination.help.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class PreferencesHelper {

	/**
	 * Name of the preferences file that holds every key below; renaming it leaves values saved
	 * earlier out of reach.
	 */
	private final static String DATA_NAME = "CTRIP.DESTINATION.SHAREDPREFERENCES";

	/**
	 * Created by the first getInstance call and then reused for the life of the process.
	 */
	private static PreferencesHelper instance;

	private SharedPreferences pref;
	/**
	 * SharedPreferences holds its listeners only weakly, so this field keeps the last registered
	 * listener from being garbage-collected while the helper lives.
	 */
	private OnSharedPreferenceChangeListener prefChangeListener;

	public static final String SP_KEY_MAP_NEW_POINT_SHOW = "sp_destination_key_map_new_point_show";
	public static final String SP_KEY_CAR_NEW_POINT_SHOW = "sp_destination_key_car_new_point_show";
	public static final String SP_DESTINATION_KEY_DEST_ITE_NOTE_BARNER_SHOW = "sp_destination_key_dest_ite_note_show";
	public static final String SP_DESTINATION_KEY_DEST_ITE_SAVE_BARNER_SHOW = "sp_destination_key_dest_ite_save_show";
	public static final String SP_DESTINATION_KEY_DEST_HOME_ITE_SAVE_BARNER_SHOW = "sp_destination_key_dest_home_ite_save_barner_show";
	public static final String SP_DESTINATION_KEY_DEST_ITE_IMG_BARNER_SHOW = "sp_destination_key_dest_ite_img_show";
	public static final String SP_DESTINATION_KEY_DEST_ITE_UNKNOWN_BARNER_SHOW = "sp_destination_key_dest_ite_unknown_show";
	public static final String SP_DESTINATION_KEY_DEST_ITE_UNKNOW_DRAG_SHOW = "sp_destination_key_dest_ite_unknown_drag_show";
	public static final String SP_DESTINATION_KEY_DEST_NEW_SHOW = "sp_destination_key_dest_new_show";
	public static final String SP_DESTINATION_KEY_FAV_DG_SHOW = "sp_destination_key_fav_dg_show";

	public static final String SP_LOCAL_HOME_LAST_CITY = "sp_local_home_last_city";

	public static final String SP_DEST_HCITY_DATA = "sp_dest_hcity_data";

	public static final String SP_DEST_HCITY_UPTIME = "sp_dest_hcity_uptime";

	public static final String SP_DEST_MOCK_DATA = "sp_dest_mock_data";

	/**
	 * 无图模式始化状态
	 */
	public static final String SP_DEST_LOAD_MODE_INIT_STATE = "sp_dest_load_image_mode_init_state";
	
	public static final String SP_DEST_IS_LESS_FLOW_LOAD_MODE = "sp_dest_is_less_flow_load_mode";
	
	public static int INIT_STATE_BEFORE = 0;
	public static int INIT_STATE_DONE = 1;
	public static int INIT_STATE_SHOWED = 2;

	private PreferencesHelper() {
	}

	/**
	 * Synchronized so that concurrent first calls cannot create two helpers. The Context only
	 * matters on the first call; later contexts are ignored because pref is already bound.
	 */
	public static synchronized PreferencesHelper getInstance(Context cxt) {
		if (instance == null) {
			instance = new PreferencesHelper();
			instance.pref = cxt.getSharedPreferences(DATA_NAME, Context.MODE_PRIVATE);
		}
		return instance;
	}

	/**
	 * A missing key comes back as "" from getString, so the result is a fresh empty list.
	 * Otherwise the stored array is parsed by JsonUtil.toList, which throws RuntimeException on
	 * malformed text and IllegalStateException if clazz has no registered converter.
	 */
	public static <T> List<T> getListFromSP(Context cxt, String key, Class<T> clazz) {
		List<T> data = new ArrayList<T>();
		PreferencesHelper helper = PreferencesHelper.getInstance(cxt);
		String string = helper.getString(key);
		if (!TextUtils.isEmpty(string)) {
			data = JsonUtil.toList(string, clazz);
		}
		return data;
	}

	/**
	 * An empty list is stored as "[]", which getListFromSP reads back as an empty list.
	 */
	public static <T> void saveListToSP(Context cxt, String key, List<T> cities) {
		PreferencesHelper helper = PreferencesHelper.getInstance(cxt);
		String jsonString = JsonUtil.toJsonString(cities);
		helper.putString(key, jsonString);
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return pref.getBoolean(key, defaultValue);
	}

	public int getInt(String key, int defaultValue) {
		return pref.getInt(key, defaultValue);
	}
	
	public Long getLong(String key, Long defaultValue) {
		return pref.getLong(key, defaultValue);
	}

	/**
	 * Returns "" rather than null for an absent key, and getListFromSP relies on that to detect a
	 * missing key.
	 */
	public String getString(String key) {
		return pref.getString(key, "");
	}

	/**
	 * commit() writes synchronously on the calling thread and returns false if the write failed;
	 * the other put methods behave the same way.
	 */
	public boolean putBoolean(String key, boolean value) {
		Editor editor = pref.edit();
		editor.putBoolean(key, value);
		return editor.commit();
	}
	
	public boolean putInt(String key, int value) {
		Editor editor = pref.edit();
		editor.putInt(key, value);
		return editor.commit();
	}
	
	public boolean putLong(String key, Long value) {
		Editor editor = pref.edit();
		editor.putLong(key, value);
		return editor.commit();
	}

	public boolean putString(String key, String value) {
		Editor editor = pref.edit();
		editor.putString(key, value);
		return editor.commit();
	}

	public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener prefChangeListener) {
		this.prefChangeListener = prefChangeListener;
		this.pref.registerOnSharedPreferenceChangeListener(prefChangeListener);
	}

}
