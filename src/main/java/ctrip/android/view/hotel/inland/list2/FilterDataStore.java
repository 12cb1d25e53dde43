/*
 * A process-wide map of named values shared between the hotel list's screens. Every method is
 * synchronized on the single instance, which is created lazily on the first getInstance call.
 */
package ctrip.android.view.hotel.inland.list2;

import java.util.HashMap;

/**
 * Hands values between the hotel list, its map and its filter screens under fixed keys
 * ("key_cityModel", "result_filter", "edit_status", "reset_latlng"...). One store for the app.
 * get and peek read a value and keep it; fetch and remove read it and take it out.
 */
public class FilterDataStore {

    private static FilterDataStore instance;

    private final HashMap<String, Object> values = new HashMap<String, Object>();

    private FilterDataStore() {
    }

    public static synchronized FilterDataStore getInstance() {
        if (instance == null) {
            instance = new FilterDataStore();
        }
        return instance;
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    public synchronized Object peek(String key) {
        return values.get(key);
    }

    public synchronized Object fetch(String key) {
        // Returns null when the key is absent, and also when the key was stored with a null value.
        return values.remove(key);
    }

    public synchronized Object remove(String key) {
        return values.remove(key);
    }

    public synchronized boolean contains(String key) {
        // True also for a key stored with a null value, for which get returns null.
        return values.containsKey(key);
    }

    public synchronized boolean containsKey(String key) {
        // Does the same as contains.
        return contains(key);
    }
}
