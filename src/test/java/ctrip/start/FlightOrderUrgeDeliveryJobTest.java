package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.inland.FlightDispatchInfoEditActivity;
import ctrip.android.view.flight.inland.fragment.FlightOrderDetailFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.flightCommon.FlightOrderModifyV2Request;
import ctrip.business.flightCommon.FlightTicketUrgeTimesRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Urge and delivery edit: the order detail's urge link asks the server to hurry the
 * ticket's issue; its delivery change opens the delivery form, whose saved address reaches the
 * server as the order's new delivery.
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
            FlightSteps.tapText(page.getView(), "催出票");
            // once the server took it, the link gives way to "urged"
            StartRun.waitFor(() -> FlightSteps.findText(page.getView(), "已催出票") != null, 10000L);
            assertEquals(60001L, server.received(FlightTicketUrgeTimesRequest.class).get(0).orderID);
            assertNull(FlightSteps.findText(page.getView(), "催出票"));
        } finally {
            http.stop();
            server.stop();
        }
    }

    @Test
    public void editDelivery() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            FlightOrderDetailFragment page = FlightSteps.openOrderDetail(server, http);
            FlightSteps.pause();
            FlightSteps.tapText(page.getView(), "修改配送");
            FlightDispatchInfoEditActivity edit = FlightSteps.follow(page.getActivity(), FlightDispatchInfoEditActivity.class);
            ((EditText) edit.findViewById(R.id.flight_dispatch_edit_recipient)).setText("王五");
            ((EditText) edit.findViewById(R.id.flight_dispatch_edit_address)).setText("长宁区虹桥路1号");
            FlightSteps.pause();
            edit.findViewById(R.id.flight_dispatch_edit_save).performClick();
            StartRun.waitFor(() -> !server.received(FlightOrderModifyV2Request.class).isEmpty(), 10000L);
            FlightOrderModifyV2Request sent = server.received(FlightOrderModifyV2Request.class).get(0);
            assertEquals(60001L, sent.orderID);
            assertEquals("王五", sent.deliveryInfoModel.sendAddressModel.receiver);
            assertEquals("长宁区虹桥路1号", sent.deliveryInfoModel.sendAddressModel.address);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
