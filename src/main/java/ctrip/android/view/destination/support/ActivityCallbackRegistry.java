/*
 * Keeps a process-wide table that maps each request code to a callback and its extra value. Every
 * method holds the instance's lock. register hands out the next code and stores the pair; the
 * result side looks the code up with contains or get, then drops it with remove.
 */
package ctrip.android.view.destination.support;

import android.util.Pair;
import android.util.SparseArray;

/**
 * Hands out request codes for ActivityStarter and keeps each code's callback with the extra value
 * the caller gave, until the result comes back.
 */
public class ActivityCallbackRegistry {

    // FragmentActivity accepts request codes in the lower 16 bits only.
    private static final int FIRST_REQUEST_CODE = 0x7000;
    /**
     * Codes cycle through 0x7000 to 0xffff inclusive, 36864 of them; after 0xffff the next code is
     * 0x7000 again.
     */
    private static final int LAST_REQUEST_CODE = 0xffff;

    private static ActivityCallbackRegistry instance;

    private final SparseArray<Pair<ActivityStarter.OnActivityResultCallback, Integer>> callbacks = new SparseArray<Pair<ActivityStarter.OnActivityResultCallback, Integer>>();
    private int nextRequestCode = FIRST_REQUEST_CODE;

    private ActivityCallbackRegistry() {
    }

    public static synchronized ActivityCallbackRegistry getInstance() {
        if (instance == null) {
            instance = new ActivityCallbackRegistry();
        }
        return instance;
    }

    public synchronized int register(ActivityStarter.OnActivityResultCallback callback, int extra) {
        int requestCode = nextRequestCode;
        nextRequestCode = nextRequestCode >= LAST_REQUEST_CODE ? FIRST_REQUEST_CODE : nextRequestCode + 1;
        // A reused code replaces whatever pair is still stored under it.
        callbacks.put(requestCode, new Pair<ActivityStarter.OnActivityResultCallback, Integer>(callback, extra));
        return requestCode;
    }

    public synchronized boolean contains(int requestCode) {
        return callbacks.indexOfKey(requestCode) >= 0;
    }

    public synchronized Pair<ActivityStarter.OnActivityResultCallback, Integer> get(int requestCode) {
        // Returns null for a code that was never registered or has already been removed.
        return callbacks.get(requestCode);
    }

    public synchronized void remove(int requestCode) {
        callbacks.remove(requestCode);
    }
}
