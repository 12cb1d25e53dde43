/*
 * Checks that refunding from an order detail first looks up the refund terms with requestType 1,
 * then opens the refund form. Submitting that form for the ticked passenger must send a
 * FlightTicketRefundV2Request for the order, the passenger and segment 1.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;

import android.view.View;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.inland.FlightReturnTicketActivity;
import ctrip.android.view.flight.inland.fragment.FlightOrderDetailFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.flight.FlightTicketRefundChangeSearchV2Request;
import ctrip.business.flight.FlightTicketRefundV2Request;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Refund: the order detail's refund button looks up the order's refund terms and opens the
 * refund form; the passenger ticked there is sent to the server as the refund of the segment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class FlightOrderRefundJobTest {

    @Test
    public void refundAPassenger() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            FlightOrderDetailFragment page = FlightSteps.openOrderDetail(server, http);
            FlightSteps.pause();
            // Taps the refund button by its visible text "退票".
            FlightSteps.tapText(page.getView(), "退票");
            FlightReturnTicketActivity refund = FlightSteps.follow(page.getActivity(), FlightReturnTicketActivity.class);
            // The lookup must use requestType 1. The change test expects 2 for the same request
            // class.
            assertEquals(1, server.received(FlightTicketRefundChangeSearchV2Request.class).get(0).requestType);

            View form = refund.getWindow().getDecorView();
            // Ticks the passenger by tapping its name in the form.
            FlightSteps.tapText(form, "李四");
            FlightSteps.pause();
            refund.findViewById(R.id.flight_return_ticket_submit).performClick();
            // Waits until a refund request has arrived before get(0) reads it.
            StartRun.waitFor(() -> !server.received(FlightTicketRefundV2Request.class).isEmpty(), 10000L);
            FlightTicketRefundV2Request sent = server.received(FlightTicketRefundV2Request.class).get(0);
            assertEquals(60001L, sent.orderId);
            assertEquals("李四", sent.refundSegmentList.get(0).passengerName);
            // The refund segment id must be 1.
            assertEquals(1, sent.refundSegmentList.get(0).segmentId);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
