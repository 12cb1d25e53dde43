/*
 * Drives the discount-select hotel flow under Robolectric, against a business server and an HTTP
 * server started for this run: from home to the wise list, its map, one hotel's detail, that
 * hotel's map and its facilities. Each tap yields an Intent rather than a running page, so the
 * test checks the Intent's target class and then builds that activity by hand from the same
 * Intent. The business server records the requests it gets, so the detail request can be read
 * after the row tap. Both servers are stopped in finally, even when an assertion fails.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.Marker;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.wise.WiseHotelDetailActivity;
import ctrip.android.view.hotel.wise.WiseHotelDetailMapActivity;
import ctrip.android.view.hotel.wise.WiseHotelListActivity;
import ctrip.android.view.hotel.wise.WiseHotelListMapActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.hotel.HotelDetailSearchV2Request;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Discount-select hotels: the hotel list's discount-select tile opens the wise list, which
 * shows the stand-in's hotels, opens its map (a marker per hotel) from the title's map button, and
 * opens the wise detail of a discount-select hotel (price type 1) from its row, whose location row
 * opens the hotel's map page and whose facility row lists the hotel's facilities.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HotelWiseJobTest {

    @Test
    public void wiseListMapAndDetail() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            // Both servers are started before the home page, so startHome can connect the app to
            // them.
            CtripHomeActivity home = StartRun.startHome(server, http);
            WiseHotelListActivity list = HotelSteps.openWiseHotelList(home);
            // Waits up to 20 s for 静安宾馆 to show. The returned visible texts must then hold both
            // hotels, and they go into the failure message so a miss shows what was on screen.
            List<String> texts = HotelSteps.waitForText(list, "静安宾馆", 20000L);
            assertTrue(texts.toString(), texts.contains("上海锦江饭店") && texts.contains("静安宾馆"));

            // tap hands back the Intent the button started; the map page is built from it on the
            // next lines.
            Intent map = HotelSteps.tap(list, 4099 /* CtripTitleView's right button: the map */);
            assertEquals(WiseHotelListMapActivity.class.getName(), map.getComponent().getClassName());
            // setup() runs the create-to-resume steps and visible() attaches the window, so the
            // map fragment exists and is laid out before it is looked up.
            WiseHotelListMapActivity mapPage = Robolectric.buildActivity(WiseHotelListMapActivity.class, map).setup().visible().get();
            SupportMapFragment mapFragment = (SupportMapFragment) mapPage.getSupportFragmentManager().findFragmentById(R.id.map_fragment);
            // The map SDK reports its tiles loaded (it draws none here): the page fits its hotels.
            mapPage.onMapFinished();
            // (The map SDK keeps markers of maps built before in the same run, so the hotels are looked up.)
            List<String> markers = new ArrayList<String>();
            // Each marker becomes a "lat,lng" string built with Java's double formatting, so the
            // expected strings must match that formatting exactly. containsAll rather than equals
            // tolerates the extra markers.
            for (Marker marker : mapFragment.getMap().getMapScreenMarkers()) {
                markers.add(marker.getPosition().latitude + "," + marker.getPosition().longitude);
            }
            assertTrue(markers.toString(), markers.containsAll(Arrays.asList("31.2146,121.4596", "31.2401,121.4855", "31.2227,121.4414")));

            ListView listView = (ListView) list.findViewById(R.id.locationtion_titlebar_listview_search);
            // ListView positions count header views, so with one header the row is 1 + 2 = 3, the
            // third hotel row.
            int row = listView.getHeaderViewsCount() + 2;
            // performItemClick needs a row view; the adapter builds one here, so the click does
            // not depend on the list having been laid out.
            listView.performItemClick(listView.getAdapter().getView(row, null, listView), row, row);
            Intent next = StartRun.waitForStartedActivity(list, 20000L);
            assertEquals(WiseHotelDetailActivity.class.getName(), next.getComponent().getClassName());
            // The last recorded detail request is the one this tap caused; any earlier ones are
            // ignored.
            List<HotelDetailSearchV2Request> asked = server.received(HotelDetailSearchV2Request.class);
            assertEquals(1003, asked.get(asked.size() - 1).hotelID);
            // Price type 1 marks the request as made from the discount-select list.
            assertEquals(1, asked.get(asked.size() - 1).hotelPriceType);
            // The detail page is built from the Intent the row tap produced, in the same way as
            // the map page.
            WiseHotelDetailActivity detail = Robolectric.buildActivity(WiseHotelDetailActivity.class, next).setup().visible().get();
            // the rooms come last, after the detail's answer; till then their loading view is on the page
            texts = HotelSteps.waitForText(detail, detail.getString(R.string.hotel_detail_book), 20000L);
            // The detail's texts must name the tapped hotel, which ties the page to the request
            // checked above.
            assertTrue(texts.toString(), texts.contains("静安宾馆"));

            // The location row's tap yields the Intent for the hotel's own map page.
            Intent hotelMap = HotelSteps.tap(detail, R.id.detail_locationLayout);
            assertEquals(WiseHotelDetailMapActivity.class.getName(), hotelMap.getComponent().getClassName());
            WiseHotelDetailMapActivity hotelMapPage = Robolectric.buildActivity(WiseHotelDetailMapActivity.class, hotelMap).setup().visible().get();
            // The map page must show the hotel's area name as text and have its map container on
            // screen.
            assertTrue(StartRun.visibleTexts(hotelMapPage.getWindow().getDecorView()).contains("静安寺"));
            assertTrue(hotelMapPage.findViewById(R.id.map_layout).isShown());

            // the facility row opens the page of the hotel's facilities over the detail
            FlightSteps.pause();
            // The facility page opens inside the detail and no Intent is produced, so the main
            // looper is idled to run the click's posted work before the detail's window is read.
            detail.findViewById(R.id.detail_facilityEntry).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The screenshot is written before the check, so it exists for a failed run as well.
            StartRun.writePng(detail, new File("target/hotel-facilities.png"));
            texts = StartRun.visibleTexts(detail.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("Wi-Fi无线上网") && texts.contains("游泳池"));
        } finally {
            // Stopped in reverse order of start, inside finally, so a failed assertion never
            // leaves a server running.
            http.stop();
            server.stop();
        }
    }
}
