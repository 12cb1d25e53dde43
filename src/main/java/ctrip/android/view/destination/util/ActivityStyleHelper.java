/*
 * Static helpers without state: applyStyle sets the window up before any content is added, goBack
 * pops a page or closes its screen, addFragment pushes a page onto the back stack, and
 * generateViewId gives ids to views built in code.
 */
package ctrip.android.view.destination.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import ctrip.android.view.destination.base.GSBaseFragment;

/**
 * The look and the page moves shared by the guide's screens: the screen style (no title bar, the
 * pages draw their own header, a plain background, the keyboard resizes the page), going back from a
 * page, adding a page with its animations, and ids for views made in code.
 */
public class ActivityStyleHelper {

    /** Puts the guide's style on the screen; called from onCreate before any page is added. */
    public static void applyStyle(Activity activity) {
        // Android throws if requestWindowFeature comes after the content is set, which is why this
        // must run early in onCreate.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = activity.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        // ADJUST_RESIZE shrinks the page to make room for the keyboard, and STATE_HIDDEN keeps the
        // keyboard closed when the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Another name for applyStyle.
     */
    public static void apply(Activity activity) {
        applyStyle(activity);
    }

    /** Closes the page: the page below comes back, or the screen closes with its last page. */
    public static void goBack(Fragment fragment) {
        // GSBaseFragment pages use their own goBack; only other fragments take the generic path
        // below.
        if (fragment instanceof GSBaseFragment) {
            ((GSBaseFragment) fragment).goBack();
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity, so there is nothing to pop or finish.
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = fragment.getFragmentManager();
        // With one or more entries on the back stack the top page is popped; with none, this page
        // is the screen's last, so the activity finishes.
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            activity.finish();
        }
    }

    /** Adds a page into the container with the given enter/exit and back animations, on the back stack under its tag. */
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag,
                                   int enter, int exit, int popEnter, int popExit) {
        if (fragmentManager == null || fragment == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        transaction.add(containerId, fragment, tag);
        transaction.addToBackStack(tag);
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, where commit would throw; the add can then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /** A new id for a view made in code, one not used by the resources. */
    public static int generateViewId() {
        // View.generateViewId exists from API level 17 on.
        return View.generateViewId();
    }
}
