package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.global.GlobalFlightTransitionActivity;
import ctrip.android.view.flight.global.GlobalListActivityForGo;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.intFlight.IntlFlightListSearchV2Request;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 5: an international search, 北京 to 东京 from the picker's overseas tab: the international
 * list screen opens and asks the stand-in for the route's flights, shows the flight, and its
 * detail shows the flight and its fares.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class FlightGlobalJobTest {

    @Test
    public void internationalList() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            FlightInquireActivity inquire = FlightSteps.openFlightSearch(StartRun.startHome(server, http));
            FlightSteps.pickArriveCity(inquire, "东京", true);
            FlightSteps.pause(); // taps closer than half a second apart are ignored
            inquire.findViewById(R.id.bt_flight_schedule_search).performClick();
            GlobalListActivityForGo list = FlightSteps.follow(inquire, GlobalListActivityForGo.class);
            StartRun.waitFor(() -> !server.received(IntlFlightListSearchV2Request.class).isEmpty(), 10000L);
            assertEquals("TYO", server.received(IntlFlightListSearchV2Request.class).get(0).segmentList.get(0).arriveCityCode);
            assertTrue(list.getSupportFragmentManager().findFragmentByTag("GlobalListFragment") != null);

            // the row (below the list's header) shows the flight; a tap opens its detail with the fares
            ListView flights = (ListView) list.findViewById(R.id.list);
            StartRun.waitFor(() -> flights.getChildCount() > 1 && flights.getChildAt(1).getHeight() > 0, 10000L);
            assertTrue(StartRun.visibleTexts(flights).toString(), StartRun.visibleTexts(flights).contains("首都"));
            FlightSteps.pause();
            flights.performItemClick(flights.getChildAt(1), 1, 1);
            GlobalFlightTransitionActivity detail = FlightSteps.follow(list, GlobalFlightTransitionActivity.class);
            StartRun.waitFor(() -> StartRun.visibleTexts(detail.getWindow().getDecorView()).toString().contains("NH960"), 10000L);
            assertTrue(StartRun.visibleTexts(detail.getWindow().getDecorView()).toString().contains("￥"));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
