/*
 * Starts the login screen in several ways and routes its outcome back to the caller. goLogin and
 * its aliases start the page for an activity result, startLogin routes that result through
 * ActivityStarter's callback, and showLogin also listens for the login broadcast. showLogin keeps
 * at most one waiting broadcast receiver in a static field guarded by the class lock. That
 * receiver is removed when the broadcast arrives, when a later showLogin replaces it, or when the
 * calling activity is destroyed, whichever comes first.
 */
package ctrip.android.activity.helper;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import ctrip.android.activity.manager.CtripUserManager;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.view.destination.support.ActivityStarter;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.login.CtripLoginActivity;
import ctrip.base.logical.model.exchangeModel.CtripLoginModel;

/**
 * Opens the login page (CtripLoginActivity) with a login model. The page answers the screen's
 * onActivityResult under the login request code {@link #LOGIN_REQUEST_CODE} (or the code the
 * caller gives), with the extras "login callback tag" and "login fragment tag".
 */
public class LoginHelper {
  /**
   * Same value as the base fragment's login request code, so a result under either name arrives
   * with one code.
   */
  public static final int LOGIN_REQUEST_CODE = CtripBaseFragmentV2.LOGIN_REQUEST_CODE;
  /** What the login page broadcasts after a member login that returns to its caller. */
  public static final String ACTION_LOGIN = "ctrip.android.view.broadcast.action.login";

  /**
   * The receiver of the one showLogin still waiting, or null; it is read and written only while
   * holding the LoginHelper class lock.
   */
  private static BroadcastReceiver pendingLoginReceiver;

  /** Opens the login page for result {@link #LOGIN_REQUEST_CODE}. */
  public static void goLogin(CtripLoginModel loginModel, Activity activity) {
    // Delegates to the user manager, which puts the builder in a Bundle extra and always uses the
    // login request code.
    CtripUserManager.lmpLogin(loginModel, activity);
  }

  /** Opens the login page for result under the given request code. */
  public static void goLogin(CtripLoginModel loginModel, Activity activity, int requestCode) {
    if (loginModel == null || activity == null) {
      return;
    }
    // Unlike the two-argument form, this one builds the intent through getLoginIntent and uses the
    // caller's request code.
    activity.startActivityForResult(getLoginIntent(loginModel, activity), requestCode);
  }

  /**
   * Opens the login page for a member login; the callback hears the result through the
   * ActivityStarter, so the activity must hand its results to ActivityStarter.onActivityResult.
   */
  public static void startLogin(FragmentActivity activity, ActivityStarter.OnActivityResultCallback callback) {
    if (activity == null) {
      return;
    }
    // Passes the same first argument, 1, that showLogin passes, with the activity's class name
    // where showLogin passes its tag.
    CtripLoginModel loginModel = new CtripLoginModel.LoginModelBuilder(1, activity.getClass().getName()).creat();
    ActivityStarter.startActivityForResult(activity, getLoginIntent(loginModel, activity), LOGIN_REQUEST_CODE, callback);
  }

  /**
   * Opens the member login page under the tag; the callback is told when the member login
   * succeeds (the login page's login broadcast). A later call replaces a callback still waiting.
   */
  public static void showLogin(Activity activity, Fragment fragment, String tag, final LoginCallback callback) {
    if (activity == null) {
      return;
    }
    // The receiver is registered on the application context, not the activity, so it outlives any
    // one screen; the lifecycle callback below removes it when the caller goes.
    final Context appContext = CtripBaseApplication.getInstance().getApplicationContext();
    synchronized (LoginHelper.class) {
      // A receiver left by an earlier call is dropped, so only the newest callback hears the next
      // login.
      if (pendingLoginReceiver != null) {
        appContext.unregisterReceiver(pendingLoginReceiver);
        pendingLoginReceiver = null;
      }
      // With a null callback nothing waits for the broadcast and no lifecycle callback is added,
      // but the login page still opens.
      if (callback != null) {
        pendingLoginReceiver = new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent intent) {
            synchronized (LoginHelper.class) {
              // The identity check stops a receiver that was already replaced or removed from
              // unregistering twice or clearing a newer one's field; the callback itself runs
              // after the lock is released.
              if (pendingLoginReceiver == this) {
                appContext.unregisterReceiver(this);
                pendingLoginReceiver = null;
              }
            }
            callback.onLoginFinished();
          }
        };
        appContext.registerReceiver(pendingLoginReceiver, new IntentFilter(ACTION_LOGIN));
        // Final copies let the lifecycle callback compare against exactly this receiver and this
        // activity.
        final BroadcastReceiver receiver = pendingLoginReceiver;
        final Activity owner = activity;
        owner.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
          @Override
          public void onActivityDestroyed(Activity destroyed) {
            // Lifecycle callbacks fire for every activity in the application; only the caller's
            // own destruction matters here.
            if (destroyed != owner) {
              return;
            }
            // Removes itself first, so it runs at most once and the application's callback list
            // stops holding the activity.
            destroyed.getApplication().unregisterActivityLifecycleCallbacks(this);
            synchronized (LoginHelper.class) {
              // Unregisters only if neither the broadcast nor a later showLogin has already taken
              // the field; otherwise the receiver is already gone.
              if (pendingLoginReceiver == receiver) {
                appContext.unregisterReceiver(receiver);
                pendingLoginReceiver = null;
              }
            }
          }

          @Override
          public void onActivityCreated(Activity a, Bundle savedInstanceState) {
          }

          @Override
          public void onActivityStarted(Activity a) {
          }

          @Override
          public void onActivityResumed(Activity a) {
          }

          @Override
          public void onActivityPaused(Activity a) {
          }

          @Override
          public void onActivityStopped(Activity a) {
          }

          @Override
          public void onActivitySaveInstanceState(Activity a, Bundle outState) {
          }
        });
      }
    }
    // Passes the caller's tag; goLogin then opens the page under the fixed login request code.
    CtripLoginModel loginModel = new CtripLoginModel.LoginModelBuilder(1, tag).creat();
    goLogin(loginModel, activity);
  }

  static Intent getLoginIntent(CtripLoginModel loginModel, Context context) {
    Intent intent = new Intent(context, CtripLoginActivity.class);
    // Only the model's builder goes into the extras, under the same key the user manager uses.
    intent.putExtra("LoginModelBuilder", loginModel.loginModelBuilder);
    return intent;
  }

  // ---- the other names the screens call ----

  public static void startLogin(CtripLoginModel loginModel, Activity activity) {
    // Same as the two-argument goLogin, under the name some screens call.
    goLogin(loginModel, activity);
  }

  public static void login(CtripLoginModel loginModel, Activity activity) {
    // Same as the two-argument goLogin as well.
    goLogin(loginModel, activity);
  }
}
