package ctrip.start;

import static org.junit.Assert.assertTrue;

import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelDetailActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 4: a hotel of the list opens its detail, which shows the hotel and its rooms, with their
 * prices, from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class HotelDetailJobTest {

    @Test
    public void hotelDetailShowsRooms() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            HotelDetailActivity detail = HotelSteps.openHotelDetail(home);
            List<String> texts = StartRun.visibleTexts(detail.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("和平饭店"));
            assertTrue(texts.toString(), texts.contains("豪华大床房"));
            // each room at its own price
            assertTrue(texts.toString(), texts.contains("688") && texts.contains("888"));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
