package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelInquireActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.citylist.CityListActivityV2;
import ctrip.city.BeijingGeocoder;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Jobs: in the hotel search's city list, a city typed in the search box is found by its pinyin and
 * its row tapped on screen, a city that doesn't exist is answered so, and the clear control empties
 * the box and the list; the city the device is located in (Robolectric's location shadow, a
 * geocoder answering Beijing) shows as the current city and is picked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi",
        shadows = BeijingGeocoder.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickCitySearchJobTest {

    @Test
    public void cityIsFoundBySearchOrTakenFromTheLocation() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            // the device is in Beijing (its geocoder answers Beijing)
            LocationManager device = (LocationManager) home.getApplication().getSystemService(Context.LOCATION_SERVICE);
            // Location and GPS are enabled before the list opens, so the list can get a fix.
            shadowOf(device).setLocationEnabled(true);
            shadowOf(device).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

            HotelInquireActivity inquire = HotelSteps.openHotelSearch(home);
            CityListActivityV2 picker = CitySteps.openHotelCityList(inquire);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(39.90);
            fix.setLongitude(116.40);
            // The fix is sent after the list opens; the geocoder shadow answers Beijing for it.
            shadowOf(device).simulateLocation(fix);
            final ListView cities = (ListView) picker.findViewById(R.id.flight_city_list_view);
            // The located city shows only after the fix is geocoded, so the wait allows up to ten
            // seconds.
            StartRun.waitFor(() -> CitySteps.cityRow(cities, "北京", true) >= 0, 10000L);

            // the search box: a city that doesn't exist is answered by a readable row, and the
            // clear control empties the box
            FlightSteps.pause();
            picker.findViewById(R.id.search_view).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            final EditText box = (EditText) picker.findViewById(R.id.auto_fix_text);
            final ListView results = (ListView) picker.findViewById(R.id.auto_fix_result_list);
            // A string with no pinyin match; the list answers with one readable row instead of
            // none.
            box.setText("qwzxcity");
            StartRun.waitFor(() -> FlightSteps.findText(results, "没有找到相关城市") != null, 10000L);
            TextView none = FlightSteps.findText(results, "没有找到相关城市");
            StartRun.assertOnScreen(none);
            StartRun.writePng(picker, new File("target/hotel-city-search-none.png"));
            // The row's window position is kept before clearing so that the exact spot can be
            // touched once the list is empty.
            int[] stale = new int[2];
            none.getLocationInWindow(stale);
            View clear = picker.findViewById(R.id.clean_search_text);
            StartRun.assertOnScreen(clear);
            StartRun.touch(clear);
            // Clear empties the box at once; the list empties later, hence the wait below.
            assertEquals("", box.getText().toString());
            // no row is left, and a tap where the row stood does nothing
            StartRun.waitFor(() -> results.getChildCount() == 0, 5000L);
            // Ten pixels into where the row stood; a row still there would take the tap and finish
            // the picker.
            StartRun.touch(results, stale[0] + 10, stale[1] + 10);
            assertFalse(picker.isFinishing());

            // "chengd" finds Chengdu, whose row is tapped on screen
            box.setText("chengd");
            StartRun.waitFor(() -> FlightSteps.findText(results, "成都") != null, 10000L);
            TextView row = FlightSteps.findText(results, "成都");
            StartRun.assertOnScreen(row);
            StartRun.writePng(picker, new File("target/hotel-city-search-chengdu.png"));
            StartRun.touch(row);
            // Tapping the row finishes the picker; the city is read back only after that.
            StartRun.waitFor(picker::isFinishing, 5000L);
            assertEquals("成都", CitySteps.returnCity(inquire, picker));

            // the current city
            FlightSteps.pause();
            // A new picker is opened because the previous one has finished.
            picker = CitySteps.openHotelCityList(inquire);
            CitySteps.tapCity(picker, "北京", true);
            assertEquals("北京", CitySteps.returnCity(inquire, picker));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
