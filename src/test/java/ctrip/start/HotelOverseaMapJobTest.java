package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelDetailActivity;
import ctrip.android.view.hotel.inland.HotelListActivity;
import ctrip.android.view.hotel.overseas.OverseaHotelListMapActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.viewmodel.CityModel;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 3, overseas: the list's map button opens the hotels on the web map: the map page is loaded, and once it
 * reports loaded the map is given one marker per hotel with its coordinate; a tap on a bubble
 * opens the hotel's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class HotelOverseaMapJobTest {

    @Test
    public void hotelsOnTheMap() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            HotelListActivity list = HotelSteps.openHotelList(home, 228, "东京", CityModel.CountryEnum.Global);
            OverseaHotelListMapActivity map = HotelSteps.openListMap(list, OverseaHotelListMapActivity.class);

            WebView page = (WebView) map.findViewById(R.id.map_view_content);
            assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("mapDAO"));
            // the page's script tells the map it is loaded, then reads the markers
            OverseaHotelListMapActivity.MapDataDAO mapDAO = (OverseaHotelListMapActivity.MapDataDAO) shadowOf(page).getJavascriptInterface("mapDAO");
            mapDAO.onMapLoaded();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(3, mapDAO.getDataSize());
            assertEquals(35.6896, mapDAO.getItemLat(1), 1e-6);
            assertEquals(139.7006, mapDAO.getItemLon(1), 1e-6);
            // the page's script reports a tap on a marker's bubble: the hotel's detail opens
            mapDAO.onInfoWindowClicked(1);
            Intent detail = StartRun.waitForStartedActivity(map, 20000L);
            assertEquals(HotelDetailActivity.class.getName(), detail.getComponent().getClassName());
        } finally {
            http.stop();
            server.stop();
        }
    }
}
