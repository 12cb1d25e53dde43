/*
 * Walks the change path from an order detail: the change button, the change form, the list of
 * replacement flights, and the result page. Each screen is reached with FlightSteps.follow from
 * the one before. The test then checks the FlightTicketChangeRequest the server recorded for
 * order, passenger and new flight number.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.inland.FlightChangeActivity;
import ctrip.android.view.flight.inland.FlightChangeListActivity;
import ctrip.android.view.flight.inland.FlightChangeResultActivity;
import ctrip.android.view.flight.inland.fragment.FlightOrderDetailFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.flight.FlightTicketChangeRequest;
import ctrip.business.flight.FlightTicketRefundChangeSearchV2Request;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Change: the order detail's change button opens the change form; the passenger ticked
 * there gets the flights of the segment's day, and the flight tapped in that list is sent to the
 * server as the passenger's new flight, ending on the change result page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class FlightOrderChangeJobTest {

    @Test
    public void changeToAnotherFlight() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            FlightOrderDetailFragment page = FlightSteps.openOrderDetail(server, http);
            FlightSteps.pause();
            FlightSteps.tapText(page.getView(), "改签");
            FlightChangeActivity change = FlightSteps.follow(page.getActivity(), FlightChangeActivity.class);
            // Opening the change form must look up the terms with requestType 2. The refund test
            // expects 1 for the same request class.
            assertEquals(2, server.received(FlightTicketRefundChangeSearchV2Request.class).get(0).requestType);

            // Ticks the passenger by finding the text in the form's view tree and clicking it.
            FlightSteps.findText(change.getWindow().getDecorView(), "李四").performClick();
            FlightSteps.pause();
            change.findViewById(R.id.flight_change_search).performClick();
            FlightChangeListActivity list = FlightSteps.follow(change, FlightChangeListActivity.class);
            ListView flights = (ListView) list.findViewById(R.id.flight_change_list_list);
            FlightSteps.pause();
            // The row is built fresh from the adapter with getView, so the click does not depend
            // on the list having laid out its children.
            flights.performItemClick(flights.getAdapter().getView(0, null, flights), 0, 0);
            FlightChangeResultActivity result = FlightSteps.follow(list, FlightChangeResultActivity.class);
            // The result page must show the order number text.
            assertTrue(StartRun.visibleTexts(result.getWindow().getDecorView()).contains("订单号：60001"));
            FlightTicketChangeRequest sent = server.received(FlightTicketChangeRequest.class).get(0);
            // The order id must be 60001, the same order that openOrderDetail loads in the other
            // order tests.
            assertEquals(60001L, sent.longOrderId);
            assertEquals("李四", sent.flightTicketChangeInfoList.get(0).changeSegmentModel.passengerName);
            // The new flight number in the change segment must be the one from the first row that
            // was tapped.
            assertEquals("CA1519", sent.flightTicketChangeInfoList.get(0).changeSegmentModel.destinFlightNo);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
