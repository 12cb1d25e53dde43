/*
 * Converts dp to pixels and reports display size, SDK level, model, CPU family and whether an
 * intent or package is available; each is a static call with no shared state.
 */
package ctrip.foundation.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Screen density and device facts: dp to pixels, screen size, SDK level, model and CPU.
 */
public class DensityUtil {

    /** dp in pixels on this device's screen, rounded. */
    public static int dipToPixel(float dp) {
        // Resources.getSystem() needs no Context, so this works before any activity exists.
        return dipToPixel(Resources.getSystem().getDisplayMetrics(), dp);
    }

    /** dp in pixels for the given metrics, rounded. */
    public static int dipToPixel(DisplayMetrics metrics, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5 + 0.5 = 28 px.
        return (int) (dp * metrics.density + 0.5f);
    }

    /** {width, height} in pixels. */
    public static int[] getScreenSize(DisplayMetrics metrics) {
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getDeviceModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    /** True when the device runs an ARM instruction set. */
    public static boolean isArmCpu() {
        // Any ARM entry in the supported list counts, not only the first one; the single
        // Build.CPU_ABI is read only when none matched.
        String[] abis = Build.SUPPORTED_ABIS;
        if (abis != null) {
            for (String abi : abis) {
                if (abi != null && abi.toLowerCase().startsWith("arm")) {
                    return true;
                }
            }
        }
        String abi = Build.CPU_ABI;
        return abi != null && abi.toLowerCase().startsWith("arm");
    }

    /** True when some activity can handle the intent. */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        // MATCH_DEFAULT_ONLY keeps only activities that take CATEGORY_DEFAULT, the ones an
        // implicit startActivity can reach.
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            // Flags 0 asks for no extra details; only the NameNotFoundException it throws means
            // the package is absent.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
