/*
 * Checks that the subscription tab on the flight hub starts the H5 container with the low-price
 * page URL and the device token. It also checks that the hub's own tab does not change.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import ctrip.android.unicom.R;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The flight hub's low-price subscription tab opens its H5 page in the H5 container, with
 * the device token; the hub stays on its search tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class)
public class FlightLowPriceJobTest {

    @Test
    public void subscriptionTabLoadsItsPage() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            FlightInquireActivity inquire = FlightSteps.openFlightSearch(StartRun.startHome(server, http));
            // Clears any activities already recorded while reaching the hub, so the next wait
            // returns only the one started by the tab click.
            shadowOf(inquire).clearNextStartedActivities();
            inquire.findViewById(R.id.flight_home_tab_subscription).performClick();
            Intent page = StartRun.waitForStartedActivity(inquire, 2000L);
            assertEquals(H5Container.class.getName(), page.getComponent().getClassName());
            String url = page.getStringExtra(H5Container.URL_LOAD);
            // The URL is passed as the assertion message, so a failure prints the whole URL.
            assertTrue(url, url.contains("#lowpriceAssistant?from_native_page=1&fromtype=3"));
            // The dtoken parameter must equal the client_id cached in BusinessController.
            assertTrue(url, url.contains("&dtoken=" + BusinessController.getAttribute(CacheKeyEnum.client_id)));
            // the hub stays on its search tab
            assertEquals("tab_flight_inquire", inquire.tabHost.getCurrentTabTag());
        } finally {
            http.stop();
            server.stop();
        }
    }
}
