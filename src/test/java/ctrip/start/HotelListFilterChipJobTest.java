/*
 * Applies a filter that matches no hotel, checks the chip shown over the empty list, then taps the
 * chip and checks that the full list comes back. The last two list search requests show the
 * change: bit 256 of controlBitMap is set on the filtered search and cleared on the search sent
 * after the chip tap.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelListActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.hotel.HotelListSearchV2Request;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A hotel list's filter that finds no hotel shows as a chip over the empty list; a tap on
 * the chip drops the filter and the list searches again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class HotelListFilterChipJobTest {
    @Test
    public void filterChipRemovesItsCondition() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            HotelListActivity list = HotelSteps.openHotelList(home, 2, "上海");
            HotelSteps.waitForText(list, "上海锦江饭店", 20000L);
            StartRun.writePng(list, new File("target/hotel-list.png"));

            // The filter's "confirm at once" switch; the stand-in has no such hotel.
            list.findViewById(R.id.filter_layout).performClick();
            // Two seconds of main-looper time let the work posted by opening the filter panel run
            // before its switch is looked up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // The switch is looked up inside the instant-confirm row rather than from the
            // activity, which selects that row's switch.
            list.findViewById(R.id.filter_bottom_instant_confirm).findViewById(R.id.filter_switch_button).performClick();
            list.findViewById(R.id.filter_price_submit).performClick();
            List<String> texts = HotelSteps.waitForText(list, "立即确认的酒店", 20000L);
            // With this filter the list must no longer show the city's first hotel.
            assertFalse(texts.toString(), texts.contains("上海锦江饭店"));

            // The chip is found by its text and clicked directly, just as a user would tap it.
            FlightSteps.findText(list.getWindow().getDecorView(), "立即确认的酒店").performClick();
            texts = HotelSteps.waitForText(list, "上海锦江饭店", 20000L);
            assertFalse(texts.toString(), texts.contains("立即确认的酒店"));
            List<HotelListSearchV2Request> sent = server.received(HotelListSearchV2Request.class);
            // The second-to-last request is the filtered search and the last one is the search
            // after the chip tap; masking with 256 isolates that bit, so the other bits in the map
            // do not affect either check.
            assertEquals(256, sent.get(sent.size() - 2).controlBitMap & 256);
            assertEquals(0, sent.get(sent.size() - 1).controlBitMap & 256);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
