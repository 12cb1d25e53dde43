/*
 * Checks a member's international order detail and refund against the local servers. The
 * international list's orders menu opens the order list, whose first row is the ticketed order
 * 8002. Its detail screen must request that order and show its flight, passenger, contact phone,
 * day and amounts. The refund entry then opens the refund page, and the confirmed submit must send
 * a refund request for 8002.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.global.GlobalListActivityForGo;
import ctrip.android.view.flight.global.GlobalOrderDetailOperationActivity;
import ctrip.android.view.flight.global.MyGlobalOrderDetailActivity;
import ctrip.android.view.flight.global.fragment.GlobalFlightOrderReturnFragment;
import ctrip.android.view.flight.global.fragment.MyGlobalOrderDetailFragment;
import ctrip.android.view.order.MyCtripOrderListActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.flight.FlightTicketRefundV2Request;
import ctrip.business.intFlight.IntlFlightOrderDetailSearchRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A member's international orders from the international list's "orders" menu (the
 * stand-in's ticketed order), its detail screen showing the order's flight, passenger and
 * amounts, and the refund: the detail's refund entry opens the refund page, whose confirmed
 * submit asks the server to refund the order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class FlightGlobalOrderJobTest {

    @Test
    public void orderDetailAndRefund() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            GlobalListActivityForGo flights = FlightSteps.openGlobalList(FlightSteps.openFlightSearchAsMember(server, http), server);
            // Opens the order list through the options menu item with id 4103.
            shadowOf(flights).clickMenuItem(4103);
            MyCtripOrderListActivity orders = FlightSteps.follow(flights, MyCtripOrderListActivity.class);
            // The ticketed status 已出票 showing means the order list's answer has been rendered.
            StartRun.waitFor(() -> StartRun.visibleTexts(orders.getWindow().getDecorView()).contains("已出票"), 20000L);

            ListView list = (ListView) orders.findViewById(R.id.order_list_listview);
            // Row 0 is the ticketed order; its view comes from getView because it need not be laid
            // out.
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            MyGlobalOrderDetailActivity detail = FlightSteps.follow(orders, MyGlobalOrderDetailActivity.class);
            // The detail screen must ask the server for the clicked order, 8002.
            assertEquals(8002L, server.received(IntlFlightOrderDetailSearchRequest.class).get(0).longOrderID);
            MyGlobalOrderDetailFragment page = (MyGlobalOrderDetailFragment) detail.getSupportFragmentManager()
                    .findFragmentByTag(MyGlobalOrderDetailFragment.class.getName());
            List<String> texts = StartRun.visibleTexts(page.getView());
            // The detail's text must include the flight, the passenger and the contact phone of
            // that order.
            assertTrue(texts.toString(), texts.toString().contains("NH960") && texts.toString().contains("WANG/WU")
                    && texts.contains("13800138000") && texts.contains("2027-01-15"));
            // its amounts: the total, and the fare, fuel and tax
            assertTrue(texts.toString(), texts.contains("订单总额：" + page.getString(R.string.flight_price) + "3200")
                    && texts.contains("成人￥2600 燃油￥0 税￥600"));

            // refund: the refund page opens with the order's rules; the confirmed submit reaches the server
            FlightSteps.pause();
            // Paused first so the tap isn't dropped as too close to the earlier one.
            page.getView().findViewById(R.id.linearlayout_order_retreat_ticket).performClick();
            GlobalOrderDetailOperationActivity refund = FlightSteps.follow(detail, GlobalOrderDetailOperationActivity.class);
            android.view.View form = refund.getSupportFragmentManager().findFragmentByTag(GlobalFlightOrderReturnFragment.class.getName()).getView();
            FlightSteps.pause();
            form.findViewById(R.id.flight_global_order_refund_button).performClick();
            // Runs the work that shows the confirmation dialog before its fragment is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            // The confirmation dialog is tagged DIALOG_TAG_RETURN; its positive button sends the
            // refund.
            refund.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_RETURN").getView()
                    .findViewById(R.id.ctrip_dialog_positive).performClick();
            StartRun.waitFor(() -> !server.received(FlightTicketRefundV2Request.class).isEmpty(), 10000L);
            // The refund must name the order whose detail was opened.
            assertEquals(8002L, server.received(FlightTicketRefundV2Request.class).get(0).orderId);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
