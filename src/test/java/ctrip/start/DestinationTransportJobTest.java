/*
 * Checks an airport's detail page, opened by airport id from the guide home, against the server's
 * data. Three airports are opened in turn. The Hangzhou page shows its names, its address and its
 * own service phones. The Sanya page shows its airline counters, its buses and its phones, each
 * panel opened by tapping its button and closed with the back key before the next. A third airport
 * has no terminal buttons at all. The helper tapButton scrolls each button into view and checks
 * its word before tapping it, so a hidden or relabelled button fails the test.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.gshome.GSHomeActivity;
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

/** The detail of the airport asked (a destination link) with its names and address from the server, its own airlines, its own buses and its own service phones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DestinationTransportJobTest {

    @Test
    public void airportDetailAirlinesAndBuses() throws Exception {
        // Both servers take free ports and are handed to the guide home, which loads the airport
        // data from them.
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            GSHomeActivity guide = DestinationSteps.openGuideHome(server, http);
            // openAirportPage takes the airport id and the name the page is expected to show; id
            // 88 is Hangzhou's airport.
            GSGenericFragmentActivity hangzhou = DestinationSteps.openAirportPage(guide, 88, "萧山机场");
            List<String> texts = StartRun.visibleTexts(hangzhou.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("Hangzhou Xiaoshan International Airport"));
            assertTrue(texts.toString(), texts.contains("杭州市萧山区空港大道"));
            // its own service phones, not another airport's
            tapButton(hangzhou, R.id.detail_button_call_service, "机场服务电话");
            // The phones appear only after the tap, so the first number is awaited before the
            // others are asserted.
            StartRun.waitFor(() -> StartRun.visibleTexts(hangzhou.getWindow().getDecorView()).contains("0571-86661234"), 5000L);
            texts = StartRun.visibleTexts(hangzhou.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("失物招领") && texts.contains("0571-86662345"));
            // The Sanya airport's number must not show on the Hangzhou page.
            assertFalse(texts.toString(), texts.contains("0898-88289390"));

            // A second airport, id 89, opened from the same guide home, must show its own data and
            // not the first airport's.
            GSGenericFragmentActivity page = DestinationSteps.openAirportPage(guide, 89, "凤凰机场");
            texts = StartRun.visibleTexts(page.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("凤凰机场"));
            assertTrue(texts.toString(), texts.contains("Sanya Phoenix International Airport"));
            assertTrue(texts.toString(), texts.contains("三亚市天涯区凤凰路"));

            StartRun.writePng(page, new File("target/airport-page.png"));

            // the airport's own counters with their phones and buses, not another airport's, from its buttons as a user taps them
            tapButton(page, R.id.detail_button_airlines, "航空公司");
            // The counters panel fills in after the tap; its first airline line is awaited before
            // the rest is checked.
            StartRun.waitFor(() -> StartRun.visibleTexts(page.getWindow().getDecorView()).contains("HU  海南航空"), 5000L);
            texts = StartRun.visibleTexts(page.getWindow().getDecorView());
            // Both the counter location and its phone number must show for the same airline.
            assertTrue(texts.toString(), texts.contains("B岛") && texts.contains("95339"));
            // The Hangzhou airline must not show among the Sanya counters.
            assertFalse(texts.toString(), texts.contains("MU  东方航空"));
            StartRun.writePng(page, new File("target/airport-counters.png"));

            // The back key closes the open panel rather than the page, as the wait below shows:
            // the same page is used again afterwards.
            page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // The wait ends only once the counters text is gone, so the next button is tapped with
            // the panel closed.
            StartRun.waitFor(() -> !StartRun.visibleTexts(page.getWindow().getDecorView()).contains("HU  海南航空"), 5000L);
            assertFalse(StartRun.visibleTexts(page.getWindow().getDecorView()).contains("HU  海南航空"));
            tapButton(page, R.id.detail_button_airport_traffic, "机场交通");
            StartRun.waitFor(() -> StartRun.visibleTexts(page.getWindow().getDecorView()).contains("机场大巴大东海线"), 5000L);
            texts = StartRun.visibleTexts(page.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("机场大巴大东海线"));
            // The bus line of the other airport must not be listed.
            assertFalse(texts.toString(), texts.contains("机场大巴城站线"));
            StartRun.writePng(page, new File("target/airport-buses.png"));

            // Back closes the bus panel in the same way before the phones are opened.
            page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            StartRun.waitFor(() -> !StartRun.visibleTexts(page.getWindow().getDecorView()).contains("机场大巴大东海线"), 5000L);
            tapButton(page, R.id.detail_button_call_service, "机场服务电话");
            StartRun.waitFor(() -> StartRun.visibleTexts(page.getWindow().getDecorView()).contains("0898-88289390"), 5000L);
            texts = StartRun.visibleTexts(page.getWindow().getDecorView());
            // Neither the Hangzhou phone nor its lost-and-found entry may show on the Sanya page.
            assertFalse(texts.toString(), texts.contains("0571-86661234") || texts.contains("失物招领"));
            StartRun.writePng(page, new File("target/airport-phones.png"));

            // an airport with no terminals shows none of the terminal buttons
            GSGenericFragmentActivity small = DestinationSteps.openAirportPage(guide, 90, "普陀山机场");
            // An airport with id 90 still shows its address, but none of the three button words.
            texts = StartRun.visibleTexts(small.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("舟山市普陀区朱家尖"));
            assertFalse(texts.toString(), texts.contains("航空公司") || texts.contains("机场交通") || texts.contains("机场服务电话"));
            StartRun.writePng(small, new File("target/airport-no-terminal.png"));
        } finally {
            http.stop();
            server.stop();
        }
    }

    /** Scrolls the page to the button, as a user would, checks it shows with its word, and taps it there. */
    private static void tapButton(GSGenericFragmentActivity page, int id, String word) throws InterruptedException {
        FlightSteps.pause(); // the user's pace: the page's buttons ignore a tap within 500 ms of the last
        // The cast means the id must name a TextView, or the test fails here.
        TextView button = (TextView) page.findViewById(id);
        // The rectangle is in the button's own coordinates, so this asks its parents to scroll the
        // whole button on screen, with no animation.
        button.requestRectangleOnScreen(new Rect(0, 0, button.getWidth(), button.getHeight()), true);
        // getGlobalVisibleRect returns false when the button is fully clipped, so the wait ends
        // only when part of it is really on screen.
        StartRun.waitFor(() -> button.isShown() && button.getGlobalVisibleRect(new Rect()), 5000L);
        StartRun.assertOnScreen(button);
        // The button's own text must match, which catches a button showing the wrong word.
        assertEquals(word, button.getText().toString());
        // touch taps the button where it lies on screen, not through performClick.
        StartRun.touch(button);
    }
}
