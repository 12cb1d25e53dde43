package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelInquireActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.citylist.CityListActivityV2;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.city.BeijingGeocoder;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Jobs: in the hotel search's city list, a city typed in the search box is found by its pinyin and
 * picked; the city the device is located in (Robolectric's location shadow, a geocoder answering
 * Beijing) shows as the current city and is picked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi",
        shadows = BeijingGeocoder.class)
public class PickCitySearchJobTest {

    @Test
    public void cityIsFoundBySearchOrTakenFromTheLocation() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            // the device is in Beijing (its geocoder answers Beijing)
            LocationManager device = (LocationManager) home.getApplication().getSystemService(Context.LOCATION_SERVICE);
            shadowOf(device).setLocationEnabled(true);
            shadowOf(device).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

            HotelInquireActivity inquire = HotelSteps.openHotelSearch(home);
            CityListActivityV2 picker = CitySteps.openHotelCityList(inquire);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(39.90);
            fix.setLongitude(116.40);
            shadowOf(device).simulateLocation(fix);
            final ListView cities = (ListView) picker.findViewById(R.id.flight_city_list_view);
            StartRun.waitFor(() -> CitySteps.cityRow(cities, "北京", true) >= 0, 10000L);

            // the search box: "shang" finds Shanghai
            FlightSteps.pause();
            picker.findViewById(R.id.search_view).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) picker.findViewById(R.id.auto_fix_text)).setText("shang");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            ListView results = (ListView) picker.findViewById(R.id.auto_fix_result_list);
            assertEquals(1, results.getAdapter().getCount());
            assertEquals("上海", ((CityModelForCityList) results.getAdapter().getItem(0)).cityModel.cityName);
            results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(picker.isFinishing());
            assertEquals("上海", CitySteps.returnCity(inquire, picker));

            // the current city
            FlightSteps.pause();
            picker = CitySteps.openHotelCityList(inquire);
            CitySteps.tapCity(picker, "北京", true);
            assertEquals("北京", CitySteps.returnCity(inquire, picker));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
