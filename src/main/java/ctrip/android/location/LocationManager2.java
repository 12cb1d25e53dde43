/*
 * A process-wide singleton. startLocating builds a Request, then uses the first source that
 * applies: the mock location, an immediate failure when location is off, a recent cached
 * coordinate, or live updates from the GPS and network providers guarded by a timeout. Every
 * result is handed to the main thread, where onCoordinate, onGeoAddress and fail move the request
 * forward; only reverse geocoding runs on a background thread. Two flags on Request keep the
 * order: located lets only the first coordinate through, and finished, set by cancelLocating, fail
 * or the last step, silences everything after it.
 */
package ctrip.android.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ctrip.business.util.LogUtil;

/**
 * Finds where the device is, on Android's location service. A request asks the GPS and network
 * providers for one fix and reports, on the main thread, the coordinate, then its address (from
 * the geocoder) and, when asked for, the app's city; a request that gets no fix within its time
 * fails. Results are kept in {@link LocationUtil}. Listeners added with
 * {@link #addLocationListener} hear the results of every request. A mock location set on the
 * settings screen stands in for the device's while it is enabled.
 */
public class LocationManager2 {

    /** The time a request waits for a fix when the caller gives none, in milliseconds. */
    public static final int DEFAULT_TIMEOUT = 15000;

    /** A fix younger than this is reused by a request that does not force locating. */
    private static final long CACHE_VALID_TIME = 60 * 1000L;

    /**
     * Name of the private preferences file that holds the mock latitude, longitude and enabled
     * flag.
     */
    private static final String MOCK_PREFERENCES = "location_mock";

    private static LocationManager2 instance;

    private final Context context;

    /**
     * All reports and the timeout run through this main-thread handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * A single thread, so address lookups run one after another, in the order their coordinates
     * arrived.
     */
    private final ExecutorService geocodeExecutor = Executors.newSingleThreadExecutor();

    /**
     * Copy-on-write, so listeners() can copy the list while another thread adds or removes a
     * listener.
     */
    private final List<LocationListener> locationListeners = new CopyOnWriteArrayList<LocationListener>();

    private LocationManager2(Context context) {
        // Keeps the application context when there is one, so the singleton does not hold on to
        // the activity that first asked.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The first caller's context fixes the instance; contexts passed later are ignored.
     */
    public static synchronized LocationManager2 getInstance(Context context) {
        if (instance == null) {
            instance = new LocationManager2(context);
        }
        return instance;
    }

    /** Adds a listener that hears the results of every request from now on (once, however often added). */
    public void addLocationListener(LocationListener listener) {
        if (listener != null && !locationListeners.contains(listener)) {
            locationListeners.add(listener);
        }
    }

    public void removeLocationListener(LocationListener listener) {
        // Removing an absent listener does nothing. A running request stops reporting to the
        // removed listener unless it is that request's own listener.
        locationListeners.remove(listener);
    }

    /** Locates to refresh the kept results, with no listener of its own. */
    public Object startLocating() {
        return startLocating(DEFAULT_TIMEOUT, false, null, false);
    }

    public Object startLocating(LocationListener listener) {
        return startLocating(DEFAULT_TIMEOUT, false, listener, false);
    }

    public Object startLocating(int timeout, LocationListener listener) {
        return startLocating(timeout, false, listener, false);
    }

    /**
     * Starts a request and answers its handle for {@link #cancelLocating}. Unless isForceLocate,
     * a fix younger than a minute is reused. isNeedCtripCity adds the app's city as last step.
     */
    public Object startLocating(int timeout, boolean isForceLocate, LocationListener listener, boolean isNeedCtripCity) {
        // Every path returns this Request as the handle that cancelLocating accepts.
        final Request request = new Request(listener, isNeedCtripCity);
        LocationInfo mock = getMockLocation();
        // The mock location overrides everything: there is no service check, cache or timeout, and
        // it is reported and cached like a fresh coordinate.
        if (mock != null) {
            LogUtil.d("location: mock " + mock);
            postCoordinate(request, mock);
            return request;
        }
        // With location switched off, the request fails at once, on the main thread, with
        // NotEnabled.
        if (!LocationUtil.isLocationEnabled(context)) {
            postFail(request, CTLocation.CTLocationFailType.CTLocationFailTypeNotEnabled);
            return request;
        }
        LocationInfo cached = LocationUtil.getCachedCoordinate();
        // Example: a coordinate cached 30 s ago is reused unless isForceLocate is set; at 60 s or
        // older the providers are asked.
        if (!isForceLocate && cached != null && LocationUtil.getCachedCoordinateAge() < CACHE_VALID_TIME) {
            postCoordinate(request, cached);
            return request;
        }
        LocationManager manager = getSystemManager();
        List<String> providers = new ArrayList<String>();
        // If neither GPS nor network is enabled, nothing is requested, and only the timeout ends
        // the request.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.isProviderEnabled(provider)) {
                providers.add(provider);
            }
        }
        try {
            for (String provider : providers) {
                // Updates arrive on the main looper, so onLocationChanged runs on the main thread,
                // and the first provider to answer wins.
                manager.requestLocationUpdates(provider, 0L, 0f, request, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            LogUtil.e("location: no permission", e);
            // Drops any provider registered before the exception, then fails with Coordinate.
            manager.removeUpdates(request);
            postFail(request, CTLocation.CTLocationFailType.CTLocationFailTypeCoordinate);
            return request;
        }
        // A timeout of 0 or less uses DEFAULT_TIMEOUT; for example, startLocating(0, listener)
        // waits 15000 ms.
        handler.postDelayed(request.timeoutTask, timeout > 0 ? timeout : DEFAULT_TIMEOUT);
        return request;
    }

    /** Stops the request of the handle: it reports nothing more. */
    public void cancelLocating(Object handle) {
        if (handle instanceof Request) {
            // An address lookup already running still completes, but onGeoAddress drops its
            // result.
            finish((Request) handle);
        }
    }

    /** Sets the location that stands in for the device's while mocking is enabled; null clears it. */
    public void setMockLocation(LocationInfo location) {
        SharedPreferences.Editor editor = getMockPreferences().edit();
        if (location == null) {
            // Clearing the location keeps the enabled flag, so getMockLocation answers null and
            // real locating resumes.
            editor.remove("latitude").remove("longitude");
        } else {
            editor.putString("latitude", String.valueOf(location.latitude));
            editor.putString("longitude", String.valueOf(location.longitude));
        }
        // commit writes synchronously, so the next startLocating already sees the change.
        editor.commit();
    }

    public void setMockEnabled(boolean enabled) {
        getMockPreferences().edit().putBoolean("enabled", enabled).commit();
    }

    public boolean isMockEnabled() {
        return getMockPreferences().getBoolean("enabled", false);
    }

    /** The mock location when mocking is enabled and one is set; else null. */
    private LocationInfo getMockLocation() {
        SharedPreferences preferences = getMockPreferences();
        if (!preferences.getBoolean("enabled", false) || !preferences.contains("latitude")) {
            return null;
        }
        try {
            // Longitude goes first, to match the LocationInfo constructor; a missing or unparsable
            // value throws NumberFormatException, which means no mock.
            return new LocationInfo(Double.parseDouble(preferences.getString("longitude", "")),
                    Double.parseDouble(preferences.getString("latitude", "")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private SharedPreferences getMockPreferences() {
        return context.getSharedPreferences(MOCK_PREFERENCES, Context.MODE_PRIVATE);
    }

    private LocationManager getSystemManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private void finish(Request request) {
        // Set before updates stop, so a location or timeout already queued on the handler is
        // ignored by the finished checks.
        request.finished = true;
        stopUpdates(request);
    }

    /** The request hears no more fixes and no timeout. */
    private void stopUpdates(Request request) {
        // Removes the pending timeout and the provider registrations. It does not set finished, so
        // a located request still goes on to its address.
        handler.removeCallbacks(request.timeoutTask);
        LocationManager manager = getSystemManager();
        if (manager != null) {
            manager.removeUpdates(request);
        }
    }

    private void postCoordinate(final Request request, final LocationInfo coordinate) {
        // Posted even when the caller is on the main thread, so the caller gets the handle back
        // before any listener runs.
        handler.post(new Runnable() {
            public void run() {
                onCoordinate(request, coordinate);
            }
        });
    }

    private void postFail(final Request request, final CTLocation.CTLocationFailType failType) {
        handler.post(new Runnable() {
            public void run() {
                fail(request, failType);
            }
        });
    }

    /** Step 1: the coordinate is kept and reported, then its address is looked up off the main thread. */
    private void onCoordinate(final Request request, final LocationInfo coordinate) {
        // located stops a second provider's location that was queued before updates stopped;
        // finished stops a cancelled or failed request.
        if (request.finished || request.located) {
            return;
        }
        request.located = true;
        // Stopping here also cancels the timeout, so the address step has no time limit.
        stopUpdates(request);
        LocationUtil.setCachedCoordinate(coordinate);
        for (LocationListener listener : request.listeners()) {
            listener.onCoordinateSuccess(coordinate);
        }
        geocodeExecutor.execute(new Runnable() {
            public void run() {
                // Runs off the main thread. Its result, null included, is posted back so that
                // onGeoAddress runs on the main thread.
                final GeoAddress address = LocationUtil.reverseGeocode(context, coordinate.latitude, coordinate.longitude);
                handler.post(new Runnable() {
                    public void run() {
                        onGeoAddress(request, address);
                    }
                });
            }
        });
    }

    /** Step 2: the address is kept and reported; then the app's city when the request wants it. */
    private void onGeoAddress(Request request, GeoAddress address) {
        // A request cancelled while its address was being looked up reports nothing.
        if (request.finished) {
            return;
        }
        if (address == null) {
            fail(request, CTLocation.CTLocationFailType.CTLocationFailTypeGeoAddress);
            return;
        }
        LocationUtil.setCachedAddress(address);
        for (LocationListener listener : request.listeners()) {
            listener.onGeoAddressSuccess(address);
        }
        // The city is cached whenever the address names one, even when the request did not ask for
        // it.
        CtripCityInfo city = CtripCityInfo.fromGeoAddress(address);
        if (city != null) {
            LocationUtil.setCachedCtripCity(city);
        }
        // Without isNeedCtripCity the request ends quietly here, with no city callback and no
        // failure.
        if (!request.isNeedCtripCity) {
            request.finished = true;
            return;
        }
        // A city was wanted but the address names none, so the request fails with CtripCity after
        // its address was already reported.
        if (city == null) {
            fail(request, CTLocation.CTLocationFailType.CTLocationFailTypeCtripCity);
            return;
        }
        request.finished = true;
        for (LocationListener listener : request.listeners()) {
            listener.onCtripCitySuccess(city);
        }
    }

    private void fail(Request request, CTLocation.CTLocationFailType failType) {
        // Reports at most one failure per request, and none after the request has succeeded.
        if (request.finished) {
            return;
        }
        // Finished before the listeners run, so a listener that cancels or restarts does not see
        // this request report again.
        finish(request);
        for (LocationListener listener : request.listeners()) {
            listener.onLocationFail(failType);
        }
    }

    /** One request: the device's fixes come to it, and its timeout fails it. */
    private class Request implements android.location.LocationListener {

        /**
         * The caller's own listener; it may be null.
         */
        final LocationListener listener;

        final boolean isNeedCtripCity;

        /**
         * Volatile because cancelLocating may be called from any thread, while the checks run on
         * the main thread.
         */
        volatile boolean finished;

        /** A coordinate has come: later fixes are not this request's. */
        boolean located;

        final Runnable timeoutTask = new Runnable() {
            public void run() {
                // Fires only if no coordinate came; onCoordinate and finish remove it.
                fail(Request.this, CTLocation.CTLocationFailType.CTLocationFailTypeTimeout);
            }
        };

        Request(LocationListener listener, boolean isNeedCtripCity) {
            this.listener = listener;
            this.isNeedCtripCity = isNeedCtripCity;
        }

        /** The request's own listener, then those added to the manager. */
        List<LocationListener> listeners() {
            // Built fresh for each report, so listeners added during a request hear its later
            // steps; the own listener is not repeated if it was also added to the manager.
            List<LocationListener> all = new ArrayList<LocationListener>();
            if (listener != null) {
                all.add(listener);
            }
            for (LocationListener added : locationListeners) {
                if (added != listener) {
                    all.add(added);
                }
            }
            return all;
        }

        @Override
        public void onLocationChanged(Location location) {
            // The platform Location's values are reordered to fit LocationInfo's longitude-first
            // constructor.
            if (location != null) {
                onCoordinate(this, new LocationInfo(location.getLongitude(), location.getLatitude(), location.getAccuracy()));
            }
        }
    }
}
