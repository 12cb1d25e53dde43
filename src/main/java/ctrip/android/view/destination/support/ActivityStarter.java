/*
 * Routes activity results to per-call callbacks instead of a single onActivityResult switch.
 * startActivityForResult stores the callback and an extra int in ActivityCallbackRegistry, which
 * hands back the request code given to the activity. The hosting activity must forward its own
 * onActivityResult to the static onActivityResult here. That method looks up the stored pair,
 * invokes the callback and then drops the entry.
 */
package ctrip.android.view.destination.support;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.Pair;

public class ActivityStarter {

    private static final String TAG = "ActivityStarter";


    private ActivityStarter() {

    }

    public static void startActivityForResult(FragmentActivity activity, Intent intent, OnActivityResultCallback callback) {
        // The extra defaults to 0, so callers of this overload receive 0 as the requestCode in
        // their callback.
        startActivityForResult(activity, intent, 0, callback);
    }

    public static void startActivityForResult(FragmentActivity activity, Intent intent,
                                              int extra, OnActivityResultCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback can not be null");
        }
        ActivityCallbackRegistry registry = ActivityCallbackRegistry.getInstance();
        int requestCode = registry.register(callback, extra);
        // The request code is chosen by the registry, not by the caller.
        activity.startActivityForResult(intent, requestCode);
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityCallbackRegistry registry = ActivityCallbackRegistry.getInstance();
        boolean result = false;
        if (registry.contains(requestCode)) {
            Pair<OnActivityResultCallback, Integer> value = registry.get(requestCode);
            // The callback gets the stored extra as its requestCode, not the registry-assigned
            // code.
            value.first.onActivityResult(value.second, resultCode, data);
            // The entry is removed only after the callback returns; if the callback throws, the
            // entry stays registered.
            registry.remove(requestCode);
            result = true;
        }
        return result;
    }

    public interface OnActivityResultCallback {

        public void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
