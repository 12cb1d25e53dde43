/*
 * Static helpers that finish single screens or walk ActivityPageManager's list of open screens.
 */
package ctrip.android.activity.helper;

import android.app.Activity;
import android.content.Intent;

import ctrip.android.activity.page.ActivityPageManager;
import ctrip.android.view.home.CtripHomeActivity;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Closes screens: one screen, one screen with a result for its caller, or the screens of a flow
 * that lie between home and a given screen.
 */
public class ActivityFinishHelper {

  public static void finishActivity(Activity activity) {
    if (activity != null) {
      activity.finish();
    }
  }

  /** Finishes the screen with RESULT_OK and each entry of param as a text extra of the result. */
  public static void finishActivity(Activity activity, JSONObject param) {
    if (activity == null) {
      return;
    }
    Intent data = new Intent();
    if (param != null) {
      Iterator<?> keys = param.keys();
      while (keys.hasNext()) {
        String key = (String) keys.next();
        // optString stores every value as text, so numbers and booleans arrive as strings.
        data.putExtra(key, param.optString(key));
      }
    }
    activity.setResult(Activity.RESULT_OK, data);
    activity.finish();
  }

  /**
   * Finishes the open screens opened after home and before the given one, so that closing the
   * given screen returns to home.
   */
  public static void finishActivities(Activity activity) {
    ArrayList<Activity> pages = ActivityPageManager.getInstance().getPages();
    // Finishes screens walking down from just below the given one. With pages Home, A, B, C and
    // activity C, B and A finish and Home stops the loop. A screen not in the list makes end the
    // size, so C finishes too. With no home page, every screen goes.
    int end = pages.indexOf(activity);
    if (end < 0) {
      end = pages.size();
    }
    for (int i = end - 1; i >= 0; i--) {
      Activity page = pages.get(i);
      if (page instanceof CtripHomeActivity) {
        break;
      }
      page.finish();
    }
  }
}
