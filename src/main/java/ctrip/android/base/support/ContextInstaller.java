/*
 * Runs its install step at most once per process. On SDK 21 and above it only logs, because the
 * runtime loads the secondary dex files itself; below that it logs a warning and installs nothing.
 */
package ctrip.android.base.support;

import android.content.Context;
import android.os.Build;
import android.util.Log;

/**
 * Installs the package's secondary code (classes2.dex and on) for the application context, before
 * anything else of the application runs. From SDK 21 on (this build's minimum) the runtime loads
 * every dex file of the package itself, so nothing is left to install there.
 */
public class ContextInstaller {

    private static final String TAG = "ContextInstaller";

    /**
     * Set before the version check, so every later call returns at once whatever the first one
     * found.
     */
    private static boolean installed = false;

    public static void install(Context context) {
        if (installed) {
            return;
        }
        installed = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.i(TAG, "runtime loads the secondary dex files itself");
        } else {
            Log.w(TAG, "secondary dex files not installed: SDK " + Build.VERSION.SDK_INT + " is below this build's minimum");
        }
    }
}
