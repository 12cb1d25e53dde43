/*
 * Opens city id 2's hotel list, switches to its AMap map page and follows one marker through to
 * the hotel detail. The marker's map position is projected to screen pixels and shifted by the map
 * view's place in the window, so the touch lands where the marker is drawn. The last check waits
 * for the detail search request and reads the hotel id it carried.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.Marker;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelDetailActivity;
import ctrip.android.view.hotel.inland.HotelListActivity;
import ctrip.android.view.hotel.inland.HotelListMapActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.hotel.HotelDetailSearchV2Request;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Inland: the list's map button opens the AMap map with a marker per hotel at its GD
 * coordinate; a tap on a marker opens its bubble, a tap on the bubble opens that hotel's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class HotelInlandMapJobTest {

    @Test
    public void hotelsOnTheMap() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            HotelListActivity list = HotelSteps.openHotelList(home, 2, "上海");
            HotelListMapActivity page = HotelSteps.openListMap(list, HotelListMapActivity.class);

            SupportMapFragment mapFragment = (SupportMapFragment) page.getSupportFragmentManager().findFragmentById(R.id.simple_map);
            AMap map = mapFragment.getMap();
            List<Marker> markers = map.getMapScreenMarkers();
            // One marker per listed hotel; index 1 is the one checked, so this relies on the order
            // of the markers.
            assertEquals(3, markers.size());
            Marker peace = markers.get(1);
            // The latitude is compared within 1e-6 degrees to allow for floating-point rounding.
            assertEquals(31.2401, peace.getPosition().latitude, 1e-6);
            Point point = map.getProjection().toScreenLocation(peace.getPosition());
            int[] at = new int[2];
            mapFragment.getView().getLocationInWindow(at);
            // toScreenLocation gives pixels relative to the map view, so the view's offset in the
            // window is added, and the touch is placed 4 pixels above that point.
            StartRun.touch(page.getWindow().getDecorView(), at[0] + point.x, at[1] + point.y - 4);
            assertTrue(peace.isInfoWindowShown());
            TextView bubble = (TextView) page.findViewById(R.id.hotel_map_infowaindow_tvtitle);
            // The bubble's title view shows the tapped marker's hotel, which ties the touch to the
            // right marker.
            assertEquals("和平饭店", bubble.getText().toString());

            StartRun.touch(bubble);
            Intent detail = StartRun.waitForStartedActivity(page, 20000L);
            assertEquals(HotelDetailActivity.class.getName(), detail.getComponent().getClassName());
            // The detail search goes out after the activity starts, so the test waits for it
            // before checking that it asked for hotel 1002.
            StartRun.waitFor(() -> server.received(HotelDetailSearchV2Request.class).size() > 0, 5000L);
            assertEquals(1002, server.received(HotelDetailSearchV2Request.class).get(0).hotelID);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
