/*
 * Checks that the urge link on an order detail sends a FlightTicketUrgeTimesRequest for the order.
 * Once the server answers, the link text is replaced by the urged text.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ctrip.android.view.flight.inland.fragment.FlightOrderDetailFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.flightCommon.FlightTicketUrgeTimesRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Urge: the order detail's urge link asks the server to hurry the ticket's issue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class FlightOrderUrgeDeliveryJobTest {

    @Test
    public void urgeTicketIssue() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            FlightOrderDetailFragment page = FlightSteps.openOrderDetail(server, http);
            FlightSteps.pause();
            // Taps the link by its visible text "催出票".
            FlightSteps.tapText(page.getView(), "催出票");
            // once the server took it, the link gives way to "urged"
            StartRun.waitFor(() -> FlightSteps.findText(page.getView(), "已催出票") != null, 10000L);
            // The urge request must name the opened order, 60001.
            assertEquals(60001L, server.received(FlightTicketUrgeTimesRequest.class).get(0).orderID);
            // findText returns null when no view shows that text, so the old link text is gone.
            assertNull(FlightSteps.findText(page.getView(), "催出票"));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
