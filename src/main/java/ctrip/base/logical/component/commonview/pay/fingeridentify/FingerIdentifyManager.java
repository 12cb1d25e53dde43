/*
 * Process-wide singleton that sends fingerprint queries and identification to a device-specific
 * FingerIdentifier. Every public call first runs ensureIdentifier, which rebuilds the backend
 * whenever the Context passed in differs from the one it was built with, so the one shared backend
 * follows the latest caller's Context. createIdentifier yields a backend only for certain Samsung
 * models; elsewhere it is null and every query returns false. The synchronized instance methods
 * serialize their access to the shared identifier field.
 */
package ctrip.base.logical.component.commonview.pay.fingeridentify;

import android.content.Context;
import android.os.Build;

import ctrip.business.util.LogUtil;


/**
 * <p/>
 * finger manager.
 * <p/>
 */
public class FingerIdentifyManager {
    private static FingerIdentifyManager instance = null;
    private static final Object lock = new Object();

    /**
     * Result codes handed to FingerIdentifyListener; SamsungFingerIdentifier.toErrorCode maps
     * vendor statuses onto them and falls back to CODE_FAILED.
     */
    public static int CODE_SUCCESS = 1000;
    public static int CODE_CANCELED = 1001;
    public static int CODE_FAILED = 1002;
    public static int CODE_LOCKED = 1003;
    public static int CODE_TIMEOUT = 1004;
    public static int CODE_NO_MATCH = 1005;

    /**
     * Current backend, shared by all callers; ensureIdentifier replaces it when a call brings a
     * different Context, and it is null when the device has no backend.
     */
    private FingerIdentifier identifier = null;

    private FingerIdentifyManager() {

    }

    /**
     * get instance.
     */
    public static FingerIdentifyManager getInstance(Context context) {

        // Lazy creation under the lock; the second null check stops two threads that both saw null
        // from building two instances.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new FingerIdentifyManager();
                }
            }
        }

        // A null Context is only logged here; ensureIdentifier then returns false and leaves the
        // existing backend untouched.
        if (context == null) {
            LogUtil.d("Context for finger identify is null");
        }
        instance.ensureIdentifier(context);
        return instance;
    }

    private boolean ensureIdentifier(Context context){
        if (context == null) {
            LogUtil.d("Context for finger identify is null");
            return false;
        }

        // matchesContext compares with equals, so passing a different Activity rebuilds the
        // backend, and a null result from createIdentifier overwrites the old one.
        if(identifier == null || !identifier.matchesContext(context)) {
            identifier = createIdentifier(context);
        }
        return identifier != null;
    }

    /**
     * start identify.
     *
     * @param showDialog             whether to show default full dialog.
     * @param fingerIdentifyListener callback when the api returns
     */
    public synchronized boolean startIdentify(Context context, boolean showDialog, FingerIdentifyListener fingerIdentifyListener) {
        boolean result = false;
        if (ensureIdentifier(context)) {
            // A null listener makes the call return false without touching the backend, so no
            // identification starts.
            if (fingerIdentifyListener == null) {
                LogUtil.e("fingerIdentifyListener is null");
            } else {
                // The listener is set on the shared backend before starting, so a later call also
                // redirects the callbacks of an identification that is still running.
                identifier.setListener(fingerIdentifyListener);
                result = identifier.startIdentify(showDialog);
            }
        }
        return result;
    }

    public FingerIdentifier createIdentifier(Context context) {
        if (context == null) {
            LogUtil.d("Context for finger identify is null");
            return null;
        }
        FingerIdentifier fingerIdentifier = null;
        // Only brand exactly "samsung" with a model containing "SM-G90" gets a backend; e.g. brand
        // "samsung" with model "SM-G900F" matches, and any other brand yields null.
        if (Build.BRAND != null && Build.BRAND.equals("samsung")) {
            if (Build.MODEL != null && Build.MODEL.contains("SM-G90")) {
                fingerIdentifier = new SamsungFingerIdentifier(context);
            }
        }
        return fingerIdentifier;
    }

    /**
     * is support finger pay.
     */
    public synchronized boolean isSupported(Context context) {
        boolean result = false;
        if (ensureIdentifier(context)) {
            if (identifier != null) result = identifier.isSupported();
        }
        return result;
    }

    /**
     * has registed finger.
     */
    public synchronized boolean hasRegisteredFinger(Context context) {
        boolean result = false;
        if (ensureIdentifier(context)) {
            // The backend's hasRegisteredFinger also requires isSupported, so this is false on
            // devices where the feature is off.
            if (identifier != null) result = identifier.hasRegisteredFinger();
        }
        return result;
    }
}
