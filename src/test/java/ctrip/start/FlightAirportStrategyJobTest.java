/*
 * Tests the airport strategy tab of the flight search page on a 360x640 dp xhdpi screen. Tapping
 * the tab shows the default airport's weather from the server, and its bus page lists that
 * airport's lines. Once the start's sync has stored the inland airports, the picker lists them and
 * the tap on one airport is a real touch. Robolectric does not deliver the picker's result, so it
 * is handed back with receiveResult. The tab must then show the picked airport's weather, and its
 * bus page must list that airport's lines and not the first airport's.
 */
package ctrip.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.airportstrategy.AirportStrategyBusActivity;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.flight.FlightDBUtils;
import ctrip.base.logical.component.commonview.listchoice.ListChoiceActivityForAirportStrategy;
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
 * The airport strategy tab shows the airport's weather and traffic from the server
 * stand-in; its bus page lists the airport bus lines; its airport picker lists the inland airports
 * of the start's sync, and the airport picked there is the one the tab and its bus page then show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlightAirportStrategyJobTest {

    @Test
    public void strategyTabAndBusLines() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            // startHome starts the app's home with both servers, and the flight search page is
            // opened from it.
            FlightInquireActivity inquire = FlightSteps.openFlightSearch(StartRun.startHome(server, http));
            inquire.findViewById(R.id.flight_home_tab_strategy).performClick();
            // The default airport's weather is awaited by the word 晴, from the server's answer.
            StartRun.waitFor(() -> StartRun.visibleTexts(inquire.getWindow().getDecorView()).toString().contains("晴"), 10000L);

            FlightSteps.pause(); // taps closer than half a second apart are ignored
            // The bus button starts the bus page; follow builds it from the started intent.
            inquire.findViewById(R.id.flight_airport_strategy_bus).performClick();
            AirportStrategyBusActivity bus = FlightSteps.follow(inquire, AirportStrategyBusActivity.class);
            // Runs the main looper for 300 ms so posted and delayed tasks on the bus page finish
            // before its texts are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            String texts = StartRun.visibleTexts(bus.getWindow().getDecorView()).toString();
            // Both a line name and its terminal must show.
            assertTrue(texts, texts.contains("机场巴士1线") && texts.contains("T3"));

            // the airport picker lists the inland airports of the start's strategy sync, once stored
            StartRun.waitFor(() -> !FlightDBUtils.getInlandAirportStrategyList().isEmpty(), 20000L);
            // Another pause, since this tap comes soon after the last one.
            FlightSteps.pause();
            inquire.findViewById(R.id.flight_airport_strategy_airport).performClick();
            ListChoiceActivityForAirportStrategy airports = FlightSteps.follow(inquire, ListChoiceActivityForAirportStrategy.class);
            String airportNames = StartRun.visibleTexts(airports.getWindow().getDecorView()).toString();
            // Only inland airports may be listed, so a foreign airport name must be absent.
            assertTrue(airportNames, airportNames.contains("上海虹桥国际机场") && !airportNames.contains("东京成田国际机场"));

            // a finger on 上海虹桥国际机场 closes the list; the tab shows that airport's strategy
            int[] at = new int[2];
            // The position is in window coordinates; adding 5 pixels puts the touch just inside
            // the text rather than on its edge.
            FlightSteps.findText(airports.getWindow().getDecorView(), "上海虹桥国际机场").getLocationInWindow(at);
            StartRun.touch(airports.getWindow().getDecorView(), at[0] + 5, at[1] + 5);
            // The picker finishes itself on the touch, which shows the choice was taken.
            assertTrue(airports.isFinishing());
            // The picker's result code and intent are passed to the search page, which would not
            // receive them on its own under Robolectric.
            shadowOf(inquire).receiveResult(airports.getIntent(), shadowOf(airports).getResultCode(), shadowOf(airports).getResultIntent());
            // The picked airport's weather differs from the default one, so seeing 多云 shows the
            // tab reloaded.
            StartRun.waitFor(() -> StartRun.visibleTexts(inquire.getWindow().getDecorView()).toString().contains("多云"), 10000L);
            List<String> strategy = StartRun.visibleTexts(inquire.getWindow().getDecorView());
            // The exact line 天气：多云 18 must show, not just the word.
            assertTrue(strategy.toString(), strategy.contains("上海虹桥国际机场") && strategy.contains("天气：多云 18"));
            StartRun.writePng(inquire, new File("target/flight-airport-strategy-picked.png"));

            // its bus page lists that airport's own lines, not the first airport's
            FlightSteps.pause();
            // The bus page is opened again, now for the picked airport.
            inquire.findViewById(R.id.flight_airport_strategy_bus).performClick();
            AirportStrategyBusActivity pickedBus = FlightSteps.follow(inquire, AirportStrategyBusActivity.class);
            texts = StartRun.visibleTexts(pickedBus.getWindow().getDecorView()).toString();
            // The picked airport's line and terminal must show, and the first airport's line must
            // not.
            assertTrue(texts, texts.contains("机场一线") && texts.contains("T2") && !texts.contains("机场巴士1线"));
            StartRun.writePng(pickedBus, new File("target/flight-airport-strategy-bus.png"));

            // its back button closes it
            FlightSteps.tapText(pickedBus.getWindow().getDecorView(), "返回");
            // The back word finishes the bus page.
            assertTrue(pickedBus.isFinishing());
        } finally {
            http.stop();
            server.stop();
        }
    }
}
