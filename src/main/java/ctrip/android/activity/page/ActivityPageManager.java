/*
 * Tracks live activities in creation order through the application's lifecycle callbacks, and
 * records the resumed one as the application's current activity. The singleton registers itself on
 * the first getInstance. Activities created before that never reach the list, except the current
 * one, which is added by hand.
 */
package ctrip.android.activity.page;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import ctrip.base.logical.component.CtripBaseApplication;

import java.util.ArrayList;

/**
 * Keeps the application's open screens in the order they were opened; a page index is a
 * screen's place in that stack (0 the first), so a request can name the screen to return to.
 */
public class ActivityPageManager implements Application.ActivityLifecycleCallbacks {
  private static ActivityPageManager instance;
  private final ArrayList<Activity> pages = new ArrayList<Activity>();

  public static synchronized ActivityPageManager getInstance() {
    if (instance == null) {
      instance = new ActivityPageManager();
      CtripBaseApplication.getInstance().registerActivityLifecycleCallbacks(instance);
      // Activities created before registration never reach onActivityCreated, so at least the
      // current one is added here.
      if (CtripBaseApplication.getInstance().getCurrentActivity() != null) {
        instance.pages.add(CtripBaseApplication.getInstance().getCurrentActivity());
      }
    }
    return instance;
  }

  /** The place of the newest open screen of this class, or the next place when none is open. */
  public int getPageIndex(Class<?> activityClass) {
    // Searches from the newest end so the latest instance of a class wins. For example, pages [A,
    // B, A] give 2 for A, 1 for B and 3 for a class that is not open.
    for (int i = pages.size() - 1; i >= 0; i--) {
      if (pages.get(i).getClass() == activityClass) {
        return i;
      }
    }
    return pages.size();
  }

  /** The open screens, oldest first (a copy). */
  public ArrayList<Activity> getPages() {
    return new ArrayList<Activity>(pages);
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    // Skips an activity already added by getInstance, so it is not listed twice.
    if (!pages.contains(activity)) {
      pages.add(activity);
    }
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    // Later pages shift down by one, so an index taken before a middle screen is destroyed can
    // point at a different screen afterwards.
    pages.remove(activity);
  }

  @Override
  public void onActivityStarted(Activity activity) {
  }

  @Override
  public void onActivityResumed(Activity activity) {
    // The screen in front is the application's current activity (calls, toasts and dialogs use it).
    CtripBaseApplication.getInstance().setCurrentActivity(activity);
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }
}
