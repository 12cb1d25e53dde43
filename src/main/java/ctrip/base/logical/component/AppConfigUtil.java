/*
 * Holds static state for one app run. The boot code sets the start's step flags: resetAppState
 * clears them, and setUiReady ends the boot. The screen size sets the banner size, and the
 * installation id is made once and then read from SettingsStore. Each base-data download has a
 * busy flag that callers check before sending and clear when done. The update announcement from
 * the server drives the update dialog. notifyLoginState sets the auto-login flag and sends its
 * single result to the listeners once.
 */
package ctrip.base.logical.component;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import ctrip.android.location.LocationUtil;
import ctrip.base.logical.util.SettingsStore;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.BusinessConfig;
import ctrip.business.database.DatabaseAccess;
import ctrip.foundation.AppInit;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;

/**
 * The app-wide state of one run: the steps of the start (set by the boot handler), the screen's
 * size, the busy flags of the base-data downloads (a download is not sent twice while one is on
 * its way), the app update the server announced, the auto login's end and its listeners, and the
 * device settings the screens ask about (speaker, storage, location, network).
 */
public class AppConfigUtil {

    /** The home banner's size: the screen's width, and 300 px high on a 720 px wide screen. */
    public static int bannerWidth = 0;

    /**
     * Kept in step with the width by setScreenWidth; it stays 0 until a width is set.
     */
    public static int bannerHeight = 0;

    /**
     * The SettingsStore key under which the installation id stays between runs.
     */
    private static final String UUID_KEY = "app_uuid";

    /**
     * The user-setting key read by isZeroFlowDownloadEnabled. Settings already saved are found
     * only under this exact string.
     */
    private static final String ZERO_FLOW_KEY = "USER_SETTIN_ZERO_DELIVERY_IS_OPEN";

    /**
     * 0 until setScreenWidth or refreshScreenSize runs.
     */
    private static int screenWidth = 0;

    private static int screenHeight = 0;

    /**
     * Filled lazily by getUuid through initDeviceInfo.
     */
    private static String uuid = "";

    /**
     * initDeviceInfo fills this only while it is empty, so a name given by setNetworkTypeName is
     * not overwritten.
     */
    private static String networkTypeName = "";

    // the steps of the start
    private static volatile boolean bootInProgress = false;

    /**
     * The flags are volatile, so a value written on a boot thread is seen by the main thread. Each
     * one is only ever written or read whole, never under a lock.
     */
    private static volatile boolean networkReady = false;

    private static volatile boolean serviceReady = false;

    private static volatile boolean dataReady = false;

    private static volatile boolean configReady = false;

    private static volatile boolean uiReady = false;

    private static volatile boolean adShowing = false;

    private static volatile boolean launchDone = false;

    // the base-data downloads on their way
    private static volatile boolean adDataUpdating = false;

    /**
     * Each flag is a plain busy mark: the caller checks it, sets it true before sending and false
     * when the answer is in. resetAppState does not touch these.
     */
    private static volatile boolean flightCityUpdating = false;

    private static volatile boolean airportStrategyUpdating = false;

    private static volatile boolean airlineUpdating = false;

    private static volatile boolean planeCraftUpdating = false;

    private static volatile boolean trainStationUpdating = false;

    private static volatile boolean destinationCityUpdating = false;

    private static volatile boolean airportDataLoading = false;

    private static volatile boolean cantonDataLoading = false;

    private static volatile boolean nationSyncing = false;

    /**
     * Once true it stays true until set false again, so the bank data is asked for once.
     */
    private static volatile boolean requestedBankData = false;

    // the app update
    private static volatile boolean hasNewVersion = false;

    private static volatile boolean forceUpdate = false;

    private static volatile boolean updateIgnored = false;

    /**
     * Starts true, so the first check of a run may show the update dialog.
     */
    private static volatile boolean checkUpdate = true;

    /**
     * The setters turn null into "", so these three strings are never null.
     */
    private static String serverVersion = "";

    private static String updateRemark = "";

    private static String updateUrl = "";

    // the account
    private static volatile boolean autoLoginDone = false;

    private static volatile boolean noticeRead = false;

    /**
     * Guarded by its own monitor in add, remove and notify. Delivery runs outside the monitor.
     */
    private static final List<LoginStateListener> loginStateListeners = new ArrayList<LoginStateListener>();

    // ---- the start ----

    public static void setBootInProgress(boolean inProgress) {
        bootInProgress = inProgress;
    }

    /** A new start: the steps of the last one no longer count. */
    public static void resetAppState() {
        // Only the step flags are cleared. The boot flag, the ad flag, the download marks and the
        // update and account state are kept.
        networkReady = false;
        serviceReady = false;
        dataReady = false;
        configReady = false;
        uiReady = false;
        launchDone = false;
    }

    public static void setNetworkReady(boolean ready) {
        networkReady = ready;
    }

    public static void setServiceReady(boolean ready) {
        serviceReady = ready;
    }

    public static void setDataReady(boolean ready) {
        dataReady = ready;
    }

    public static void setConfigReady(boolean ready) {
        configReady = ready;
    }

    /** The second step of the start's data sync has ended (the home ads are in the database). */
    public static void setUiReady(boolean ready) {
        uiReady = ready;
        if (ready) {
            // Only a true value ends the boot; false leaves bootInProgress as it is.
            bootInProgress = false;
        }
    }

    public static void setAdShowing(boolean showing) {
        adShowing = showing;
    }

    public static void setLaunchDone(boolean done) {
        launchDone = done;
    }

    /** True once the start's data sync has ended, so the home banner can show the loaded ads. */
    public static boolean isLoadingFinished() {
        return uiReady;
    }

    /** Runs in compatibility mode on systems older than Android 3.0 (no action bar, no hardware drawing). */
    public static boolean isCompatMode() {
        // HONEYCOMB is API level 11; any level below it counts as compatibility mode.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;
    }

    /** True while the long connection is kept alive between requests. */
    public static boolean isKeepAlive() {
        // Reads BusinessConfig's flag on each call; nothing is cached here.
        return BusinessConfig.useConnectionPool;
    }

    // ---- the screen ----

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static void setScreenWidth(int width) {
        screenWidth = width;
        bannerWidth = width;
        // Multiplies before dividing, so the ratio keeps its precision: 720 gives 300, 1080 gives
        // 450 and 1000 gives 416 (truncated).
        bannerHeight = width * 300 / 720;
    }

    public static void setScreenHeight(int height) {
        screenHeight = height;
    }

    /** Reads the screen's size again from the display. */
    public static void refreshScreenSize() {
        // Falls back to the application instance. When both are null, the old size stays.
        Context context = AppInit.getContext() != null ? AppInit.getContext() : CtripBaseApplication.getInstance();
        if (context == null) {
            return;
        }
        // The metrics follow the current orientation, so after a rotation the width and height
        // swap.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        setScreenWidth(metrics.widthPixels);
        setScreenHeight(metrics.heightPixels);
    }

    // ---- the device ----

    /** Loads the id of this installation (made once and kept) and the kind of network. */
    public static void initDeviceInfo() {
        // A new random id is stored only when none is found; later runs read the same one.
        // Clearing the app's storage makes a new id.
        String stored = SettingsStore.getInstance().get(UUID_KEY);
        if (StringUtil.emptyOrNull(stored)) {
            stored = UUID.randomUUID().toString();
            SettingsStore.getInstance().put(UUID_KEY, stored);
        }
        uuid = stored;
        if (StringUtil.emptyOrNull(networkTypeName)) {
            networkTypeName = NetworkUtil2.getNetworkTypeName();
        }
    }

    public static String getUuid() {
        // Lazy: the first caller loads or creates the id.
        if (StringUtil.emptyOrNull(uuid)) {
            initDeviceInfo();
        }
        return uuid;
    }

    /** The network's kind as the boot's network check names it: the carrier and 2G/3G, or WIFI. */
    public static void setNetworkTypeName(String name) {
        networkTypeName = name;
    }

    /** The mobile network's name (e.g. "联通3G"); "" when none is known or the network is Wi-Fi. */
    public static String getMobileNetworkType() {
        // The Wi-Fi name is matched without regard to case.
        if (StringUtil.emptyOrNull(networkTypeName) || "WIFI".equalsIgnoreCase(networkTypeName)) {
            return "";
        }
        return networkTypeName;
    }

    private static AudioManager getAudioManager() {
        Context context = AppInit.getContext() != null ? AppInit.getContext() : CtripBaseApplication.getInstance();
        return context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static boolean isSpeakerOn() {
        AudioManager audioManager = getAudioManager();
        // With no context or no audio service this answers false.
        return audioManager != null && audioManager.isSpeakerphoneOn();
    }

    /** Switches the call's sound between the loudspeaker and the earpiece. */
    public static void toggleSpeaker() {
        AudioManager audioManager = getAudioManager();
        if (audioManager != null) {
            // Flips the current state; with no audio service nothing happens.
            audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
        }
    }

    /** True when the external storage is mounted and writable. */
    public static boolean isSdCardAvailable() {
        // Only MEDIA_MOUNTED counts. A read-only mount has a different state and gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** True when a download can be saved: the external storage is writable. */
    public static boolean isStorageReady() {
        return isSdCardAvailable();
    }

    /** True when the device's location service is off, so no located city can come. */
    public static boolean isLocationDisabled() {
        Context context = AppInit.getContext() != null ? AppInit.getContext() : CtripBaseApplication.getInstance();
        return !LocationUtil.isLocationEnabled(context);
    }

    /** The user's setting that updates are downloaded by themselves on Wi-Fi. */
    public static boolean isZeroFlowDownloadEnabled() {
        // Only the exact string "T" means on; null or any other value means off.
        return "T".equals(DatabaseAccess.getUserSetting(ZERO_FLOW_KEY));
    }

    // ---- the base-data downloads ----

    public static boolean isAdDataUpdating() {
        return adDataUpdating;
    }

    public static void setAdDataUpdating(boolean updating) {
        adDataUpdating = updating;
    }

    public static boolean isFlightCityUpdating() {
        return flightCityUpdating;
    }

    public static void setFlightCityUpdating(boolean updating) {
        flightCityUpdating = updating;
    }

    public static boolean isAirportStrategyUpdating() {
        return airportStrategyUpdating;
    }

    public static void setAirportStrategyUpdating(boolean updating) {
        airportStrategyUpdating = updating;
    }

    public static boolean isAirlineUpdating() {
        return airlineUpdating;
    }

    public static void setAirlineUpdating(boolean updating) {
        airlineUpdating = updating;
    }

    public static boolean isPlaneCraftUpdating() {
        return planeCraftUpdating;
    }

    public static void setPlaneCraftUpdating(boolean updating) {
        planeCraftUpdating = updating;
    }

    public static boolean isTrainStationUpdating() {
        return trainStationUpdating;
    }

    public static void setTrainStationUpdating(boolean updating) {
        trainStationUpdating = updating;
    }

    public static boolean isDestinationCityUpdating() {
        return destinationCityUpdating;
    }

    public static void setDestinationCityUpdating(boolean updating) {
        destinationCityUpdating = updating;
    }

    public static boolean isAirportDataLoading() {
        return airportDataLoading;
    }

    public static void setAirportDataLoading(boolean loading) {
        airportDataLoading = loading;
    }

    public static boolean isCantonDataLoading() {
        return cantonDataLoading;
    }

    public static void setCantonDataLoading(boolean loading) {
        cantonDataLoading = loading;
    }

    public static boolean isNationSyncing() {
        return nationSyncing;
    }

    public static void setNationSyncing(boolean syncing) {
        nationSyncing = syncing;
    }

    public static boolean hasRequestedBankData() {
        return requestedBankData;
    }

    public static void setRequestedBankData(boolean requested) {
        requestedBankData = requested;
    }

    // ---- the app update ----

    public static void setServerVersion(String version) {
        serverVersion = version == null ? "" : version;
    }

    public static void setUpdateRemark(String remark) {
        updateRemark = remark == null ? "" : remark;
    }

    public static void setUpdateUrl(String url) {
        updateUrl = url == null ? "" : url;
    }

    public static void setHasNewVersion(boolean newVersion) {
        hasNewVersion = newVersion;
    }

    public static boolean isNewVersion() {
        return hasNewVersion;
    }

    public static void setForceUpdate(boolean force) {
        forceUpdate = force;
    }

    public static boolean isForceUpdate() {
        return forceUpdate;
    }

    public static void setUpdateIgnored(boolean ignored) {
        updateIgnored = ignored;
    }

    /** False once the update's dialog has been shown, so that it is not shown again in this run. */
    public static void setCheckUpdate(boolean check) {
        checkUpdate = check;
    }

    /** The version the server announced. */
    public static String getLatestVersion() {
        return serverVersion;
    }

    public static String getNewVersionUrl() {
        return updateUrl;
    }

    /** The name the announced version's package is saved under. */
    public static String getApkFileName() {
        // With server version 6.2 the name is ctrip_6.2.apk.
        return "ctrip_" + serverVersion + ".apk";
    }

    /**
     * True when an update is known (a new or a forced version) and its dialog is still to show;
     * an update the user put off counts only with evenIfIgnored.
     */
    public static boolean shouldShowUpdateDialog(boolean evenIfIgnored) {
        // With a new version, checkUpdate true and the update put off, this is false unless
        // evenIfIgnored is true. setCheckUpdate(false) makes it false for the rest of the run.
        return (hasNewVersion || forceUpdate) && checkUpdate && (evenIfIgnored || !updateIgnored);
    }

    /** True when the update is forced: by this run's notice, or (withServerData) by the start's server data. */
    public static boolean needForceUpdate(boolean withServerData) {
        // If forceUpdate is already true, or withServerData is false, the short-circuit skips the
        // cache entirely.
        return forceUpdate || (withServerData && ApplicationCache.getInstance().getBootServiceDataModel().isForceUpdate);
    }

    // ---- the account ----

    /**
     * True when the start has no auto login to wait for: it has ended, the user is logged in, or
     * no auto login is set.
     */
    public static boolean isAutoLoginDone() {
        // Checked in order: the flag, then the cached login state, then a database read of the
        // auto-login setting. The first true one ends the check.
        return autoLoginDone
                || ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin
                || !"T".equals(DatabaseAccess.getUserSetting(DatabaseAccess.isAutoLogin));
    }

    /** True when home need not wait for the auto login before it shows the account's data. */
    public static boolean shouldShowStartupGuide() {
        return isAutoLoginDone();
    }

    /**
     * The auto login has ended: every listener hears, on the main thread, whether the user is now
     * logged in, and is then removed.
     */
    public static void notifyLoginState(final boolean loginStatus) {
        // Set before the listeners hear, so isAutoLoginDone is already true inside their
        // callbacks. A listener added after this call is not told this result. Callers should
        // check isAutoLoginDone before they wait.
        autoLoginDone = true;
        final List<LoginStateListener> listeners;
        synchronized (loginStateListeners) {
            // The listeners are copied and cleared under the lock, then called outside it. A
            // listener added during delivery waits for a later notify.
            listeners = new ArrayList<LoginStateListener>(loginStateListeners);
            loginStateListeners.clear();
        }
        // Delivery is posted, so it runs after the current main-thread work. Removing a listener
        // after this call does not stop a delivery already copied.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                for (LoginStateListener listener : listeners) {
                    listener.onLoginStateChanged(loginStatus);
                }
            }
        });
    }

    public static void addLoginStateListener(LoginStateListener listener) {
        synchronized (loginStateListeners) {
            // Nulls are ignored, and so is a listener already present (by equals).
            if (listener != null && !loginStateListeners.contains(listener)) {
                loginStateListeners.add(listener);
            }
        }
    }

    public static void removeLoginStateListener(LoginStateListener listener) {
        synchronized (loginStateListeners) {
            // Removing a listener that is not present does nothing.
            loginStateListeners.remove(listener);
        }
    }

    public static boolean isNoticeRead() {
        return noticeRead;
    }

    public static void setNoticeRead(boolean read) {
        noticeRead = read;
    }
}
