/*
 * Checks an international search from the flight search screen: the international list opens, asks
 * the server for the route's flights and shows them, and a flight's detail shows its fares.
 */
package ctrip.start;

import static org.junit.Assert.assertTrue;

import ctrip.android.view.flight.global.GlobalFlightTransitionActivity;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An international search, 北京 to 东京 from the picker's overseas tab: the international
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
            // A guest search is enough here; no member login is needed to list flights.
            FlightInquireActivity inquire = FlightSteps.openFlightSearch(StartRun.startHome(server, http));
            GlobalFlightTransitionActivity detail = FlightSteps.openGlobalDetail(FlightSteps.openGlobalList(inquire, server));
            // The ￥ sign appears only once a fare with a price is shown on the detail.
            assertTrue(StartRun.visibleTexts(detail.getWindow().getDecorView()).toString().contains("￥"));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
