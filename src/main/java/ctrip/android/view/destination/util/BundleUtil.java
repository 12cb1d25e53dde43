/*
 * Reads a string from fragment arguments, so that the caller's default stands in both when the
 * bundle is missing and when the key is missing.
 */
package ctrip.android.view.destination.util;

import android.os.Bundle;

/**
 * Reads fragment arguments that may be absent.
 */
public class BundleUtil {

    /**
     * The string under key, or defaultValue when the bundle is null or holds no string there.
     */
    public static String getString(Bundle bundle, String key, String defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }
        String value = bundle.getString(key);
        return value == null ? defaultValue : value;
    }
}
