/*
 * Checks that the first hotel of city id 2's list opens a detail page showing that hotel's own
 * room and price, using business and HTTP servers on free ports that the finally block always
 * stops.
 */
package ctrip.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelDetailActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A hotel of the list opens its detail, which shows the hotel and its own rooms, with their
 * prices, from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class HotelDetailJobTest {

    @Test
    public void hotelDetailShowsRooms() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            HotelDetailActivity detail = HotelSteps.openHotelDetail(HotelSteps.openHotelList(home, 2, "上海"), 0);
            StartRun.writePng(detail, new File("target/hotel-detail.png"));
            // visibleTexts collects the texts drawn under the decor view, so the checks see only
            // what the page rendered, and the failure message lists them.
            List<String> texts = StartRun.visibleTexts(detail.getWindow().getDecorView());
            // the hotel's own room at its own price, and no other hotel's
            assertTrue(texts.toString(), texts.contains("上海锦江饭店") && texts.contains("贵宾楼大床房") && texts.contains("588"));
            // A room name and a price that belong to another hotel must be absent, so a detail
            // that listed rooms not limited to this hotel would fail here.
            assertFalse(texts.toString(), texts.contains("豪华大床房") || texts.contains("688"));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
