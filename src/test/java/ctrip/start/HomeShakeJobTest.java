package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelListActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.hotel.HotelListSearchV2Request;
import ctrip.business.hotel.model.HotelBasicInformationModel;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;
import ctrip.viewcache.hotel.viewmodel.WiseHotelInfoViewModel;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * Job: shake the phone on home (shake is on, as a fresh install's settings have it) and the app
 * locates the phone and opens the hotel list, which searches for hotels within 4 km of it and lists
 * those the server finds there; a gentle movement, or a shake on another tab, searches nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class HomeShakeJobTest {

    @Test
    public void shakeOnHomeSearchesNearbyHotels() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            Context app = CtripBaseApplication.getInstance();
            SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
            // The accelerometer is added before home starts, so home can register its listener on
            // it when it comes up; the assert below checks that it did.
            Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
            shadowOf(sensors).addSensor(accelerometer);
            LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            // Location and the GPS provider are switched on before the shake, since the fix below
            // is sent through GPS.
            shadowOf(locations).setLocationEnabled(true);
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

            CtripHomeActivity home = StartRun.startHome(server, http);
            assertTrue("home listens to the accelerometer", shadowOf(sensors).hasListener(home, accelerometer));
            // Cleared so that the null check below sees only what the gentle movement and the
            // shake on the calls tab start.
            shadowOf(home).clearNextStartedActivities();

            // Only a shake on the home tab searches: a gentle movement doesn't, nor a shake on the calls tab.
            move(sensors, accelerometer, 0f, 0.5f, 1f);
            home.findViewById(R.id.call).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // This is the same swing that searches on home, here on the calls tab. Each axis goes
            // 0, 15, -15, a jump of 30 between the last two readings, where the gentle movement
            // above changes by only 0.5.
            move(sensors, accelerometer, 0f, 15f, -15f);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            assertNull(shadowOf(home).getNextStartedActivity());
            home.findViewById(R.id.home).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

            // A shake on the Bund: the phone swings back and forth.
            move(sensors, accelerometer, 0f, 15f, -15f);
            // The fix is sent after the shake. Its latitude and longitude must reappear in the
            // request checked below.
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(31.2397);
            here.setLongitude(121.4906);
            here.setAccuracy(20f);
            shadowOf(locations).simulateLocation(here);

            Intent search = StartRun.waitForStartedActivity(home, 5000);
            assertNotNull("a hotel search is started", search);
            assertEquals(Intent.ACTION_SEARCH, search.getAction());
            // The intent is resolved through the package manager, so this holds whether it names
            // HotelListActivity directly or carries only the search action.
            ResolveInfo target = home.getPackageManager().resolveActivity(search, 0);
            assertNotNull(target);
            assertEquals(HotelListActivity.class.getName(), target.activityInfo.name);
            // The default given is false, so a missing extra fails here as well as a false one.
            assertTrue(search.getBooleanExtra("ignore_city", false));

            // The nearby list opens and searches around the phone, within 4 km: the hotel on the Bund
            // is the one found; the list then asks for the hotels near it, Shanghai's, none of Tokyo's.
            HotelListActivity list = Robolectric.buildActivity(HotelListActivity.class, search).setup().visible().get();
            StartRun.waitFor(() -> server.received(HotelListSearchV2Request.class).size() > 0, 20000L);
            HotelListSearchV2Request sent = server.received(HotelListSearchV2Request.class).get(0);
            // A type 9 setting carries the position: longitude 121.4906, latitude 31.2397 and,
            // after the last "|", the radius 4, in km.
            assertTrue(sent.hotelQuerySettingList.stream().anyMatch(item -> item.itemType == 9
                    && item.itemValue.contains("121.4906") && item.itemValue.contains("31.2397") && item.itemValue.endsWith("|4")));
            HotelSteps.waitForText(list, "和平饭店", 20000L);
            ListView hotels = HotelSteps.waitForHotels(list);
            // The second request is the one for hotels near the hotel found; more than one hotel
            // row must be shown after it.
            StartRun.waitFor(() -> server.received(HotelListSearchV2Request.class).size() == 2 && HotelSteps.hotelRows(hotels) > 1, 20000L);
            StartRun.writePng(list, new File("target/hotel-list-nearby.png"));
            assertEquals("和平饭店", hotelAt(hotels, HotelSteps.hotelRow(hotels, 0)).hotelName);
            for (int i = 0; i < hotels.getAdapter().getCount(); i++) {
                // Rows that hold no hotel pass; every hotel row must be of city 2.
                assertTrue(i + " is not in Tokyo", hotelAt(hotels, i) == null || hotelAt(hotels, i).cityID == 2);
            }
        } finally {
            http.stop();
            server.stop();
        }
    }

    /** The hotel of the list's row, or null for a row that shows no hotel. */
    private static HotelBasicInformationModel hotelAt(ListView hotels, int row) {
        Object item = hotels.getAdapter().getItem(row);
        // Any item that is not a WiseHotelInfoViewModel, a null item included, gives null.
        return item instanceof WiseHotelInfoViewModel ? ((WiseHotelInfoViewModel) item).hotelBasicInfo : null;
    }

    /** The accelerometer reads each value on all three axes, 150 ms apart. */
    private static void move(SensorManager sensors, Sensor accelerometer, float... values) throws InterruptedException {
        for (float value : values) {
            // All three axes get the same value, so a step of d is a step of d on each axis.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {value, value, value}).build());
            // This pause is on the real clock, not the main looper's, so three readings take about
            // 450 ms of wall time.
            Thread.sleep(150);
        }
    }
}
