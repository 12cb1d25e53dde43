/*
 * Stores remembered selections through DatabaseAccess, one record at a time or as a whole list,
 * and converts a flat string-to-string map to and from JSON text so that several values fit in one
 * stored value string.
 */
package ctrip.viewcache.util;

import ctrip.business.database.DatabaseAccess;
import ctrip.business.viewmodel.UserSelectRecord;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Writes remembered selections (user id, cache bean name, item key, value) to the user info
 * database; they are read back with DatabaseAccess.getUserInfoPageMap / UserRecordUtil.
 */
public class SaveRecordUtil {

    public static void saveRecord(String userId, String cacheBeanName, String key, String value) {
        DatabaseAccess.saveUserInfoRecord(userId, cacheBeanName, key, value);
    }

    /**
     * A null record is skipped, so nothing is written for it.
     */
    public static void saveRecord(UserSelectRecord record) {
        if (record == null) {
            return;
        }
        saveRecord(record.getUserid(), record.getCacheBeanName(), record.getItem_key(), record.getItem_value());
    }

    public static void saveRecordByList(ArrayList<UserSelectRecord> records) {
        DatabaseAccess.saveUserInfoList(records);
    }

    public static String jsonHashMapToString(HashMap<String, String> map) {
        if (map == null) {
            // A null map becomes the empty string, which jsonStringToHashMap turns back into an
            // empty map.
            return "";
        }
        return new JSONObject(map).toString();
    }

    public static HashMap<String, String> jsonStringToHashMap(String json) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Null or empty text gives an empty map, never null.
        if (json == null || json.length() == 0) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString stores non-string JSON values in their string form, e.g. 5 becomes
                // "5".
                map.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            // Text that fails to parse is logged and yields the empty map, because parsing happens
            // before any entry is copied.
            e.printStackTrace();
        }
        return map;
    }
}
