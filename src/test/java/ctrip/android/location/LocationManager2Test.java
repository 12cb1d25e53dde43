/*
 * Exercises LocationManager2 against Robolectric's shadow of the system LocationManager. A
 * simulated GPS fix must reach the LocationListener and LocationUtil's cached coordinate, and
 * disabled providers must produce a single NotEnabled failure. LocationUtil's coordinate checks
 * are also tested directly. Listener callbacks are collected in two lists that each test inspects.
 */
package ctrip.android.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import ctrip.city.BeijingGeocoder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A fix from the device's location service reaches the listener of a request, and the rules about
 * coordinates hold. The device's geocoder answers, so that the address looked up after a fix, on a
 * thread of its own, fails no request whenever it comes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = BeijingGeocoder.class)
public class LocationManager2Test {

    /**
     * Every coordinate delivered to the listener, in arrival order.
     */
    private final List<LocationInfo> coordinates = new ArrayList<LocationInfo>();

    /**
     * Every failure type delivered to the listener, in arrival order.
     */
    private final List<CTLocation.CTLocationFailType> failures = new ArrayList<CTLocation.CTLocationFailType>();

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onCoordinateSuccess(LocationInfo coordinate) {
            coordinates.add(coordinate);
        }

        @Override
        public void onLocationFail(CTLocation.CTLocationFailType failType) {
            failures.add(failType);
        }
    };

    private Context context;

    private LocationManager systemManager;

    @Before
    public void setUp() throws Exception {
        // The manager is kept for the app's life; each test has an application of its own.
        java.lang.reflect.Field instance = LocationManager2.class.getDeclaredField("instance");
        // The singleton field "instance" is cleared by reflection, so getInstance builds a new
        // manager bound to this test's context instead of reusing one from an earlier test.
        instance.setAccessible(true);
        instance.set(null, null);
        context = RuntimeEnvironment.getApplication();
        systemManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Location services and the GPS provider are switched on so that a request can start; the
        // failure test switches the providers off again.
        shadowOf(systemManager).setLocationEnabled(true);
        shadowOf(systemManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void fixReachesListener() {
        LocationManager2.getInstance(context).startLocating(5000, true, listener, false);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.2304);
        location.setLongitude(121.4737);
        location.setAccuracy(12f);
        // The shadow hands the fix to listeners registered for GPS; idling the main looper then
        // runs the callbacks posted there.
        shadowOf(systemManager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one coordinate is expected: the fix is delivered once, with no failure reported
        // alongside it.
        assertEquals(1, coordinates.size());
        assertEquals(31.2304, coordinates.get(0).latitude, 1e-9);
        assertEquals(121.4737, coordinates.get(0).longitude, 1e-9);
        assertEquals(31.2304, LocationUtil.getCachedLatitude(), 1e-9);
        assertTrue(LocationUtil.isDomesticLocation(LocationUtil.getCachedCoordinate()));
        assertTrue(failures.isEmpty());
    }

    @Test
    public void locationOffFailsAsNotEnabled() {
        // With both the GPS and network providers off, the request is expected to end in
        // CTLocationFailTypeNotEnabled, reported exactly once.
        shadowOf(systemManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(systemManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        LocationManager2.getInstance(context).startLocating(5000, true, listener, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(coordinates.isEmpty());
        assertEquals(1, failures.size());
        assertEquals(CTLocation.CTLocationFailType.CTLocationFailTypeNotEnabled, failures.get(0));
    }

    @Test
    public void coordinateRules() {
        assertTrue(LocationUtil.isValidCoordinate(39.9, 116.4));
        // Both (-180, -180) and (0, 0) are rejected as coordinates.
        assertFalse(LocationUtil.isValidCoordinate(-180.0, -180.0));
        assertFalse(LocationUtil.isValidCoordinate(0, 0));
        // The string form takes latitude first: swapping the two values fails, and so does an
        // empty string.
        assertFalse(LocationUtil.isValidCoordinate("116.4", "39.9"));
        assertTrue(LocationUtil.isValidCoordinate("39.9", "116.4"));
        assertFalse(LocationUtil.isValidCoordinate("", "116.4"));
        assertTrue(LocationUtil.isOverseasLocation(new LocationInfo(-0.12, 51.5)));
        // An empty GeoAddress yields no city.
        assertNull(CtripCityInfo.fromGeoAddress(new GeoAddress()));
    }
}
