/*
 * Every method works on a support FragmentManager in one transaction committed with
 * commitAllowingStateLoss, so calls made after the activity saved its state do not throw. Pages
 * are stacked by hiding the page below and naming the back stack entry after the tag, which lets
 * removeFragment find and pop a page by name. Two static fields shape addFragment: creatingManager
 * marks the activity still being created, and removedPage holds the last page removed without an
 * entry. All activities share both fields.
 */
package ctrip.android.fragment.util;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * Moves between the fragment pages of an activity. A page added with addFragment goes on the back
 * stack under its tag, so back (or removeFragment) returns to what it covers; an activity's first
 * page (initFragment, or addFragment while the activity is created) has no back stack entry, nor
 * has a page added in the place of one without an entry that removeFragment takes away.
 */
public class FragmentUtil {

  /** The fragment manager of the activity being created (CtripBaseActivityV2 sets it until its onResume). */
  public static FragmentManager creatingManager;

  /** The page without a back stack entry that removeFragment took away last. */
  private static Fragment removedPage;

  /** Adds a page over the activity's content and puts it on the back stack (see the form below). */
  public static void addFragment(FragmentManager fragmentManager, Fragment fragment, String tag) {
    // android.R.id.content is the activity's root content view, so the page sits over everything
    // the activity shows.
    addFragment(fragmentManager, fragment, android.R.id.content, tag);
  }

  /**
   * Adds a page into the given container and puts it on the back stack under its tag, unless it is
   * the first page of the activity being created or takes the place of a page without an entry
   * whose removal is still pending. The page it covers is hidden until back brings it
   * again, so it no longer counts as visible.
   */
  public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag) {
    // A null manager or fragment does nothing.
    if (fragmentManager == null || fragment == null) {
      return;
    }
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // The page currently shown in the container, if any. It is hidden in the same transaction, so
    // popping the entry shows it again.
    Fragment covered = fragmentManager.findFragmentById(containerId);
    if (covered != null) {
      transaction.hide(covered);
    }
    transaction.add(containerId, fragment, tag);
    // Example: page A, added while the activity is being created, gets no entry; page B, added
    // later, gets entry "B", and back pops B and shows A. If removeFragment(A) runs and C is added
    // before that removal executes, A is still found as covered and equals removedPage, so C gets
    // no entry and takes A's place.
    if (fragmentManager != creatingManager && (covered == null || covered != removedPage)) {
      transaction.addToBackStack(tag);
    }
    // Avoids an exception after onSaveInstanceState, at the cost that this change may be missing
    // if the activity is restored.
    transaction.commitAllowingStateLoss();
  }

  public static void addFragmentToContainer(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag) {
    addFragment(fragmentManager, fragment, containerId, tag);
  }

  public static void add(FragmentManager fragmentManager, Fragment fragment, String tag) {
    addFragment(fragmentManager, fragment, tag);
  }

  /**
   * Despite its name, this adds a new page; showByTag shows a hidden page that was already added.
   */
  public static void showFragment(FragmentManager fragmentManager, Fragment fragment, String tag) {
    addFragment(fragmentManager, fragment, tag);
  }

  /** Puts an activity's first page into the container, with no back stack entry. */
  public static void initFragment(FragmentManager fragmentManager, Fragment fragment, String tag, int containerId) {
    if (fragmentManager == null || fragment == null) {
      return;
    }
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // replace first removes whatever the container holds, so an earlier page there is gone rather
    // than hidden.
    transaction.replace(containerId, fragment, tag);
    transaction.commitAllowingStateLoss();
  }

  public static void addContentFragment(FragmentManager fragmentManager, Fragment fragment, String tag, int containerId) {
    initFragment(fragmentManager, fragment, tag, containerId);
  }

  /**
   * Takes a page away: a page on the back stack is popped with everything above it, any other
   * fragment is removed.
   */
  public static void removeFragment(FragmentManager fragmentManager, Fragment fragment) {
    if (fragmentManager == null || fragment == null) {
      return;
    }
    // A page without a tag is never looked for on the stack; it goes straight to a plain remove.
    String tag = fragment.getTag();
    if (tag != null) {
      for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
        if (tag.equals(fragmentManager.getBackStackEntryAt(i).getName())) {
          // Pops that entry and every entry above it, asynchronously. Example: with entries B, C
          // and D, removing C leaves B on top and shows page B again.
          fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
          return;
        }
      }
    }
    // Recorded before the commit, so an addFragment made right after, while this removal is still
    // pending, gives its page no back stack entry.
    removedPage = fragment;
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // A plain remove shows nothing: a page hidden under this one stays hidden until showByTag is
    // called.
    transaction.remove(fragment);
    transaction.commitAllowingStateLoss();
  }

  public static void removeFragment(FragmentManager fragmentManager, String tag) {
    removeFragmentByTag(fragmentManager, tag);
  }

  public static void remove(FragmentManager fragmentManager, Fragment fragment) {
    removeFragment(fragmentManager, fragment);
  }

  public static void removeFragmentByTag(FragmentManager fragmentManager, String tag) {
    if (fragmentManager == null) {
      return;
    }
    // An unknown tag finds null and does nothing.
    removeFragment(fragmentManager, fragmentManager.findFragmentByTag(tag));
  }

  public static void removeByTag(FragmentManager fragmentManager, String tag) {
    removeFragmentByTag(fragmentManager, tag);
  }

  /** Shows a dialog fragment under the tag, even after the activity saved its state. */
  public static void showDialog(FragmentManager fragmentManager, DialogFragment dialogFragment, String tag) {
    if (fragmentManager == null || dialogFragment == null) {
      return;
    }
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // Added without a container, so the DialogFragment shows itself as a window instead of inside
    // a view.
    transaction.add(dialogFragment, tag);
    transaction.commitAllowingStateLoss();
  }

  /** Closes the dialog fragment shown under the tag, if any. */
  public static void dismissDialogByTag(FragmentManager fragmentManager, String tag) {
    if (fragmentManager == null) {
      return;
    }
    Fragment fragment = fragmentManager.findFragmentByTag(tag);
    // Fragments under the tag that are not dialogs are left alone.
    if (fragment instanceof DialogFragment) {
      // support-v4 r7 has no dismissAllowingStateLoss: removing the fragment closes its dialog
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.remove(fragment);
      transaction.commitAllowingStateLoss();
    }
  }

  public static void dismissDialog(FragmentManager fragmentManager, String tag) {
    dismissDialogByTag(fragmentManager, tag);
  }

  public static void showByTag(FragmentManager fragmentManager, String tag) {
    if (fragmentManager == null) {
      return;
    }
    Fragment fragment = fragmentManager.findFragmentByTag(tag);
    // Only a hidden page is touched. Showing adds no back stack entry, so back does not hide it
    // again.
    if (fragment != null && fragment.isHidden()) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.show(fragment);
      transaction.commitAllowingStateLoss();
    }
  }

  /** The pages on the back stack, bottom first, that the manager still holds. */
  public static ArrayList<Fragment> getFragmentList(FragmentManager fragmentManager) {
    ArrayList<Fragment> list = new ArrayList<Fragment>();
    if (fragmentManager == null) {
      return list;
    }
    // Pages are looked up by entry name, so two entries with the same tag give the same page
    // twice.
    for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
      Fragment fragment = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(i).getName());
      if (fragment != null) {
        list.add(fragment);
      }
    }
    return list;
  }

  /** Height of the system status bar in pixels, from the system's resources. */
  public static int getStatusBarHeight() {
    // Resources.getSystem works without a Context; only the platform's own resources are needed
    // for this value.
    return getStatusBarHeight(android.content.res.Resources.getSystem());
  }

  public static int getStatusBarHeight(android.content.res.Resources resources) {
    int id = resources.getIdentifier("status_bar_height", "dimen", "android");
    // getIdentifier answers 0 when the platform defines no such dimension, and the height is then
    // 0.
    return id > 0 ? resources.getDimensionPixelSize(id) : 0;
  }

  /** Height of the system status bar in pixels, 0 when the system does not say. */
  public static int getStatusBarHeight(Context context) {
    return getStatusBarHeight(context.getResources());
  }
}
