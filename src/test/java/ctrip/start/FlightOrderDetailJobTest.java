package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.inland.fragment.FlightOrderDetailFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.flight.FlightOrderDetailSearchRequest;
import ctrip.business.flightCommon.FlightOrderCancelRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 4: a member's flight orders from the flight screen's "orders" menu (the stand-in's unpaid
 * order), and the order opens its detail screen showing the order's flight and passenger; its
 * cancel button asks the server to cancel the order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class FlightOrderDetailJobTest {

    @Test
    public void orderListAndDetail() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            FlightOrderDetailFragment page = FlightSteps.openOrderDetail(server, http);
            assertEquals(60001L, server.received(FlightOrderDetailSearchRequest.class).get(0).longOrderId);
            List<String> texts = StartRun.visibleTexts(page.getView());
            assertTrue(texts.toString(), texts.toString().contains("CA1501") && texts.contains("李四"));

            // cancel: the order's cancel button asks the server to cancel it
            FlightSteps.pause();
            page.getView().findViewById(R.id.cancel_order_button).performClick();
            StartRun.waitFor(() -> !server.received(FlightOrderCancelRequest.class).isEmpty(), 10000L);
            assertEquals(60001L, server.received(FlightOrderCancelRequest.class).get(0).orderId);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
