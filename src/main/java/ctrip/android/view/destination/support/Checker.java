/*
 * Static guards run before acting on a click or a screen. Two of them delegate to library
 * utilities: the fast double-click check and the offline check. needBreak reports whether any
 * given argument is unusable, picking an isValid overload by each argument's runtime type.
 */
package ctrip.android.view.destination.support;

import android.app.Activity;
import android.support.v4.app.Fragment;

import ctrip.base.core.util.ClickUtil;
import ctrip.foundation.util.NetworkUtil2;

public class Checker {

    /**
     * 是否是快速点击
     */
    public static boolean isFastDoubleClick() {
        return ClickUtil.isFastDoubleClick();
    }

    /**
     * 是否离线
     */
    public static boolean isOffline() {
        return !NetworkUtil2.isNetworkAvailable();
    }

    /**
     * Activity 是否有效，它没有被销毁
     */
    private static boolean isValid(Activity activity) {
        if (activity != null
                && !activity.isFinishing()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Fragment 是否有效，它没有被销毁
     */
    private static boolean isValid(Fragment fragment) {
        if (fragment == null) {
            return false;
        } else {
            // A fragment counts as valid only while its host activity is non-null and not
            // finishing.
            return isValid(fragment.getActivity());
        }

    }

    /**
     * 一个 Object 是否有效，它是否为空
     */
    private static boolean isValid(Object obj) {
        if (obj == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns true on the first unusable argument, for example needBreak(activity, null) stops at
     * the null. A null array also breaks, while an empty argument list returns false.
     */
    public static boolean needBreak(Object... args) {
        if (args == null) {
            return true;
        }
        for (Object arg : args) {
            // The explicit instanceof checks and casts are needed because overloads are chosen at
            // compile time; without them every argument would reach isValid(Object) and only be
            // null-checked.
            if (arg instanceof Activity) {
                if (!isValid((Activity) arg)) {
                    return true;
                }
            } else if (arg instanceof Fragment) {
                if (!isValid((Fragment) arg)) {
                    return true;
                }
            } else {
                if (!isValid(arg)) {
                    return true;
                }
            }
        }
        return false;
    }


}
