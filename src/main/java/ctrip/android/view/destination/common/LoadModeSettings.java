/*
 * Lazily created singleton that tells image loading whether to cap picture size. getLoadSize reads
 * the save-flow user setting on each call and returns the 1024 limit when it is "T". A static
 * preference listener refreshes the same flag when the less-flow key changes, and
 * setLessFlowLoadMode writes that key.
 */
package ctrip.android.view.destination.common;

import android.content.SharedPreferences;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.database.DatabaseAccess;
import ctrip.sender.destination.help.PreferencesHelper;

import java.util.regex.Pattern;

public class LoadModeSettings {

    private static LoadModeSettings instance = null;
    private static int sizeLimit = 1024;
    private static SharedPreferences.OnSharedPreferenceChangeListener listener = new SharedPreferences.OnSharedPreferenceChangeListener() {

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if ("sp_dest_is_less_flow_load_mode".equalsIgnoreCase(key)) {
                flowSaveOpen = "T".equals(DatabaseAccess.getUserSetting("USER_SETTING_SAVE_FLOW_IS_OPEN"));
            }
        }
    };
    static boolean flowSaveOpen;
    private Pattern sizePattern;
    private Pattern picPattern;

    private LoadModeSettings() {
        sizePattern = Pattern.compile("/\\w*/w/(\\d*)/h/(\\d*)$");
        picPattern = Pattern.compile("[CRW]_(\\d*)_(\\d*).jpg$");
    }

    public static LoadModeSettings getInstance() {
        if (instance == null) {
            instance = new LoadModeSettings();
        }
        return instance;
    }

    public String normalizeUrl(String url) {
        return url;
    }

    public void setLessFlowLoadMode(boolean value) {
        PreferencesHelper.getInstance(CtripBaseApplication.getInstance()).putBoolean(
                "sp_dest_is_less_flow_load_mode", value);
    }

    /**
     * 节省流量开启时返回图片尺寸上限，否则返回0
     *
     * @return
     */
    public int getLoadSize() {
        flowSaveOpen = "T".equals(DatabaseAccess.getUserSetting("USER_SETTING_SAVE_FLOW_IS_OPEN"));
        // Example: setting "T" gives 1024, while "F", null or any other value gives 0. The
        // comparison calls equals on the literal, so a null setting needs no check.
        return flowSaveOpen ? sizeLimit : 0;
    }
}
