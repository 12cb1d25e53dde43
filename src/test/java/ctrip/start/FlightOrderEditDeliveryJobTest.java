/*
 * Checks that editing an order's delivery sends a FlightOrderModifyV2Request with the recipient
 * and address typed into the delivery form, for the opened order.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.inland.FlightDispatchInfoEditActivity;
import ctrip.android.view.flight.inland.fragment.FlightOrderDetailFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.flightCommon.FlightOrderModifyV2Request;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Delivery edit: the order detail's delivery change opens the delivery form, whose saved address
 * reaches the server as the order's new delivery.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class FlightOrderEditDeliveryJobTest {

    @Test
    public void editDelivery() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            FlightOrderDetailFragment page = FlightSteps.openOrderDetail(server, http);
            FlightSteps.pause();
            // The delivery change is found by its visible text "修改配送", not by an id.
            FlightSteps.tapText(page.getView(), "修改配送");
            FlightDispatchInfoEditActivity edit = FlightSteps.follow(page.getActivity(), FlightDispatchInfoEditActivity.class);
            ((EditText) edit.findViewById(R.id.flight_dispatch_edit_recipient)).setText("王五");
            ((EditText) edit.findViewById(R.id.flight_dispatch_edit_address)).setText("长宁区虹桥路1号");
            FlightSteps.pause();
            // Saving is what sends the modify request, so the wait below depends on this click.
            edit.findViewById(R.id.flight_dispatch_edit_save).performClick();
            // Waits until at least one modify request has arrived, so the get(0) below cannot fail
            // on an empty list.
            StartRun.waitFor(() -> !server.received(FlightOrderModifyV2Request.class).isEmpty(), 10000L);
            FlightOrderModifyV2Request sent = server.received(FlightOrderModifyV2Request.class).get(0);
            // The order id must match the order opened by openOrderDetail.
            assertEquals(60001L, sent.orderID);
            // The receiver and address must arrive exactly as typed into the two fields.
            assertEquals("王五", sent.deliveryInfoModel.sendAddressModel.receiver);
            assertEquals("长宁区虹桥路1号", sent.deliveryInfoModel.sendAddressModel.address);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
