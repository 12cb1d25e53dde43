/*
 * Application entry point that owns one boot manager and exposes it to the rest of the app.
 * onCreate creates the manager and starts initialization, and most public methods forward straight
 * to it. Boot tasks write their progress into the public flags here, such as dbInitialized,
 * initialized, compatMode and inCall. A static instance is kept so other code can reach the
 * application without a Context.
 */
package ctrip.base.logical.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.ctrip.ubt.mobile.UBTMobileAgent;

import ctrip.android.base.support.ContextInstaller;
import ctrip.android.view.voip.CtripDailView;

/**
 * 应用的Application
 */
public class CtripBaseApplication extends Application {
    public  static boolean debugEnabled = false;

    /**
     * Assigned only in onCreate, so every forwarding method below needs onCreate to have run
     * first.
     */
    private AppBootManager startupHelper;

    /**
     * Set when the object is built; -1 means the elapsed time has already been reported.
     */
    private long foregroundStartTime = System.currentTimeMillis();

    /**
     * Set in onCreate and null before that.
     */
    private static CtripBaseApplication sInstance;

    /**
     * Set true by the boot task only after the database setup succeeds and every later step has
     * run.
     */
    public boolean initialized = false;

    public boolean isFirstLaunch = false;

    public boolean isPaused = false;

    public boolean isStarted = false;

    public boolean compatMode = false;

    public boolean dbInitialized = false;

    /**
     * Written by the phone state listener: true while ringing, cleared on idle and on a matched
     * off-hook.
     */
    public boolean inCall = false;

    public boolean isNetworkOk = false;

    /**
     * Set in attachBaseContext, which the platform calls before onCreate.
     */
    public long launchTime = 0;

    public static CtripBaseApplication getInstance() {
        return sInstance;
    }
    public static void releaseResources() {
        AppBootManager.clearBootTimestamp();
        // the page open at exit is kept for the collector and the tracking agent stops
        UBTMobileAgent.getInstance().appTerminated();
    }
    /**
     * Reports the time since start once; later calls do nothing.
     */
    public void onEnterBackground() {
        if (foregroundStartTime != -1) {
            startupHelper.reportSplashShown(
                    System.currentTimeMillis() - foregroundStartTime);
            foregroundStartTime = -1;
        }
    }
    public void setCurrentActivity(Activity currentActivity) {
        startupHelper.setActivity(currentActivity);
    }
    public void setCompatMode(boolean activity) {
        startupHelper.interruptVoip(activity);
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        launchTime = System.currentTimeMillis();
        ContextInstaller.install(this);
    }
    public void setStartupFlag(boolean show) {
        startupHelper.setDialogShowing(show);
    }

    public void onStartupComplete() {
        startupHelper.startSyncThread();
    }

    public void bootApp() {
        startupHelper.checkBootTime();
    }

    public Handler getHandler() {
        return startupHelper.getHandler();
    }
    public CtripDailView getDailView() {
        return startupHelper.getDailView();
    }
    public Activity getCurrentActivity() {
        return startupHelper.getActivity();
    }
    /**
     * Returns the boot manager's isDialogShowing, the value that setStartupFlag sets through
     * setDialogShowing.
     */
    public boolean isNetworkAvailable() {
        return startupHelper.isDialogShowing();
    }
    /**
     * Home has registered for the update notices.
     */
    public void onHomeStarted() {
        startupHelper.replayUpdateNotice();
    }
    public void onAppReady() {
        startupHelper.checkAppUpdate();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is published before the boot manager is built, so getInstance already works
        // while initApplication runs.
        sInstance = this;
        startupHelper = new AppBootManager(this);
        startupHelper.initApplication();
    }
}
