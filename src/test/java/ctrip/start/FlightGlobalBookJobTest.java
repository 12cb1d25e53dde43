package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.global.GlobalFlightTempOrderActivity;
import ctrip.android.view.flight.global.GlobalFlightTransitionActivity;
import ctrip.android.view.flight.global.GlobalListActivityForGo;
import ctrip.android.view.flight.global.MyGlobalOrderDetailActivity;
import ctrip.android.view.flight.global.fragment.GlobalFlightTempOrderFragment;
import ctrip.android.view.order.MyCtripOrderListActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.pay.PayTypeFragment;
import ctrip.business.intFlight.IntlFlightBookingCheckRequest;
import ctrip.business.intFlight.IntlFlightListSearchV2Request;
import ctrip.business.intFlight.IntlFlightOrderCreateRequest;
import ctrip.business.intFlight.model.OrderModel;
import ctrip.business.payment.PaymentListSearchRequest;
import ctrip.business.payment.PaymentSmsEnquiryRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A member books an international flight: the detail's fare opens its terms, its book
 * button checks the booking with the server and opens the order form; with the member's passenger
 * and a contact phone the order is created on the server and the pay page opens; paid (the test
 * sets the stand-in's paid answer), the result page shows the hotels recommended in the arrival
 * city, and the list's orders open the new order with its own number, status, passenger, contact
 * phone and day; an order that the server numbers past the int range is paid under its own number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class FlightGlobalBookJobTest {

    @Test
    public void bookAndPay() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            GlobalListActivityForGo flights = FlightSteps.openGlobalList(FlightSteps.openFlightSearchAsMember(server, http), server);
            GlobalFlightTransitionActivity detail = FlightSteps.openGlobalDetail(flights);

            // the fare's terms, then its book button: the booking check goes to the server, the form opens
            FlightSteps.pause();
            ((ViewGroup) detail.findViewById(R.id.gl_transition_policy_container)).getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            FlightSteps.tapText(detail.getWindow().getDecorView(), "预订");
            GlobalFlightTempOrderActivity order = FlightSteps.follow(detail, GlobalFlightTempOrderActivity.class);
            assertEquals(1, server.received(IntlFlightBookingCheckRequest.class).size());
            View form = order.getSupportFragmentManager().findFragmentByTag(GlobalFlightTempOrderFragment.class.getName()).getView();
            StartRun.waitFor(() -> StartRun.visibleTexts(form).toString().contains("NH960"), 10000L);

            // the member's passenger and a contact phone, then submit: the order is created and the pay page opens
            StartRun.waitFor(() -> FlightSteps.findText(form, "LI/SI 110101198001010010") != null, 10000L);
            FlightSteps.pause();
            FlightSteps.findText(form, "LI/SI 110101198001010010").performClick(); // the passenger's check box
            ((EditText) form.findViewById(R.id.gl_order_contact_mobile)).setText("13912345678");
            FlightSteps.pause();
            form.findViewById(R.id.gl_order_submit).performClick();
            StartRun.waitFor(() -> order.getSupportFragmentManager().findFragmentByTag(PayTypeFragment.class.getName()) != null, 20000L);
            IntlFlightOrderCreateRequest created = server.received(IntlFlightOrderCreateRequest.class).get(0);
            assertEquals("13912345678", created.contactInfoModel.contactPhone);
            assertEquals("LI/SI", created.passengerList.get(0).passengerName);

            // paid by a new credit card (the paid answer set by the test's own call on the stand-in):
            // the result page shows the hotels recommended in the arrival city
            PaySteps.answerPaid(server);
            View page = PaySteps.enterNewCreditCard(server, order, "6225 8802 1234 5678");
            PaySteps.fillCard(page, "李四", "13800138000");
            PaySteps.getVerifyCode(server, page, PaymentSmsEnquiryRequest.class, "654321");
            TrainSteps.tap(page.findViewById(R.id.ctvSubmit));
            StartRun.waitFor(() -> order.findViewById(R.id.tv_hotel_name) != null && order.findViewById(R.id.tv_hotel_name).isShown(), 20000L);
            StartRun.assertOnScreen(order.findViewById(R.id.tv_hotel_name));
            StartRun.writePng(order, new java.io.File("target/flight-global-order-result.png"));

            // the list's orders: the new order (after the account's 8002) opens its own detail: its
            // number, status, passenger, the contact phone typed and the day flown
            shadowOf(flights).clickMenuItem(4103);
            MyCtripOrderListActivity orders = FlightSteps.follow(flights, MyCtripOrderListActivity.class);
            ListView list = (ListView) orders.findViewById(R.id.order_list_listview);
            StartRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1, 20000L);
            int row = 0;
            while (!(list.getAdapter().getItem(row) instanceof OrderModel) || ((OrderModel) list.getAdapter().getItem(row)).orderID != 8003) {
                row++;
            }
            list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
            MyGlobalOrderDetailActivity booked = FlightSteps.follow(orders, MyGlobalOrderDetailActivity.class);
            List<String> texts = StartRun.visibleTexts(booked.getWindow().getDecorView());
            String day = server.received(IntlFlightListSearchV2Request.class).get(0).segmentList.get(0).departDate;
            assertTrue(texts.toString(), texts.contains("8003") && texts.contains("待支付") && texts.toString().contains("LI/SI")
                    && texts.contains("13912345678") && texts.contains(day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6, 8)));
            StartRun.writePng(booked, new java.io.File("target/flight-global-order-detail-new.png"));

            // booked again, the server numbering the new order past the int range (the test's own
            // row): the pay page's payment info is asked for that order's own number
            server.putRows("11000502", "{\"result\": 0, \"gUID\": \"G3000000001\", \"externalNo\": \"E3000000001\", \"payExpired\": 30,"
                    + " \"orderList\": [{\"orderID\": 3000000001, \"isMaster\": true, \"segmentNo\": 1,"
                    + " \"price\": {\"priceValue\": \"$request.orderInfoModel.price.priceValue\"}}]}");
            FlightSteps.pause();
            ((ViewGroup) detail.findViewById(R.id.gl_transition_policy_container)).getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            FlightSteps.tapText(detail.getWindow().getDecorView(), "预订");
            GlobalFlightTempOrderActivity again = FlightSteps.follow(detail, GlobalFlightTempOrderActivity.class);
            View againForm = again.getSupportFragmentManager().findFragmentByTag(GlobalFlightTempOrderFragment.class.getName()).getView();
            StartRun.waitFor(() -> FlightSteps.findText(againForm, "LI/SI 110101198001010010") != null, 10000L);
            FlightSteps.pause();
            FlightSteps.findText(againForm, "LI/SI 110101198001010010").performClick();
            ((EditText) againForm.findViewById(R.id.gl_order_contact_mobile)).setText("13912345678");
            FlightSteps.pause();
            againForm.findViewById(R.id.gl_order_submit).performClick();
            StartRun.waitFor(() -> again.getSupportFragmentManager().findFragmentByTag(PayTypeFragment.class.getName()) != null, 20000L);
            List<PaymentListSearchRequest> payInfo = server.received(PaymentListSearchRequest.class);
            assertEquals(3000000001L, payInfo.get(payInfo.size() - 1).orderIDExtend);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
