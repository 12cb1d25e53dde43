/*
 * Reads the visitor id from the ubt_settings preferences and makes a random UUID when none is
 * stored, writing it back only when the caller asks.
 */
package com.ctrip.ubt.mobile.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UUIDUtil {

    /**
     * Kept in the agent's settings, where CrashHandler reads it through DispatcherContext.
     */
    private static final String UUID_KEY = "UBT_UUID";

    private UUIDUtil() {
    }

    /**
     * Returns the visitor id kept in the settings. When there is none, a new one is made; only
     * the main process stores it, so the other processes take the main process's id once it
     * exists.
     */
    public static String generateAndSaveUUID(Context context, boolean save) {
        // Above GINGERBREAD the file opens with MODE_MULTI_PROCESS, so values written by another
        // process are reread.
        SharedPreferences settings = context.getSharedPreferences("ubt_settings",
                (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE));
        String uuid = settings.getString(UUID_KEY, null);
        if (uuid == null || uuid.trim().length() < 1) {
            uuid = UUID.randomUUID().toString();
            // With save false the new id is not stored, so each such call returns a different id
            // until a saving call writes one.
            if (save) {
                settings.edit().putString(UUID_KEY, uuid).commit();
            }
        }
        return uuid;
    }
}
