package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.train.TrainOrderActivity;
import ctrip.android.view.train.fragment.TrainOrderFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.pay.PayTypeFragment;
import ctrip.business.train.TrainOrderCreateV3Request;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job: book a train of the list with passengers and pay. From home's train tile: search, the
 * train's stops, book; a passenger the app rejects shows its message, two valid ones and the
 * contact phone go into the order the stand-in receives, with the train's departure and arrival
 * times in the request's date-time form; the pay page opens over the order form with the amount
 * for both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class TrainBookJobTest {

    @Test
    public void bookWithPassengersAndReachThePayPage() throws Exception {
        // Both servers are stopped in the finally block, so a failed assertion does not leave them
        // running for the next job.
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            final TrainOrderActivity order = TrainSteps.openOrder(server, http);
            final TrainOrderFragment form = (TrainOrderFragment) order.getSupportFragmentManager()
                    .findFragmentById(R.id.train_order_container);
            // Typing waits until the form's data marks it bookable; the G101 check below relies on
            // the form already showing that train.
            StartRun.waitFor(() -> form.orderCacheBean.isBookable, 20000L);
            assertTrue(TrainSteps.texts(order), TrainSteps.texts(order).contains("G101"));

            // A wrong ID card number: the app's message, no passenger.
            ((EditText) order.findViewById(R.id.train_order_passenger_name)).setText("张三");
            ((EditText) order.findViewById(R.id.train_order_passenger_id)).setText("110105194912310021");
            TrainSteps.tap(order.findViewById(R.id.train_order_add_passenger));
            assertNotNull(order.getSupportFragmentManager().findFragmentByTag(TrainOrderFragment.TAG_ORDER_MESSAGE));
            assertEquals(0, form.orderCacheBean.selectPassengerList.size());

            ((EditText) order.findViewById(R.id.train_order_passenger_id)).setText("11010519491231002X");
            // Only the ID is retyped. The name field still holds 张三 from the rejected try. This ID
            // differs from the rejected one only in its last character, and the app accepts it.
            TrainSteps.tap(order.findViewById(R.id.train_order_add_passenger));
            assertEquals(1, form.orderCacheBean.selectPassengerList.size());
            assertTrue(((TextView) order.findViewById(R.id.train_order_passengers)).getText().toString().contains("张三"));
            ((EditText) order.findViewById(R.id.train_order_passenger_name)).setText("李四");
            ((EditText) order.findViewById(R.id.train_order_passenger_id)).setText("110105198001010016");
            TrainSteps.tap(order.findViewById(R.id.train_order_add_passenger));
            assertEquals(2, form.orderCacheBean.selectPassengerList.size());

            ((EditText) order.findViewById(R.id.train_order_contact_phone)).setText("13800138000");
            TrainSteps.tap(order.findViewById(R.id.train_order_submit));
            StartRun.waitFor(() -> order.getSupportFragmentManager().findFragmentByTag(PayTypeFragment.class.getName()) != null, 20000L);
            // The order form is the activity's pay callback, so what the pay page reports goes
            // back to this same fragment.
            assertSame(form, order.getOnPayCallback());

            // One create request means the submit tap sent the order once. Passengers go out in
            // the order they were added, so 张三 comes first.
            List<TrainOrderCreateV3Request> orders = server.received(TrainOrderCreateV3Request.class);
            assertEquals(1, orders.size());
            assertEquals("13800138000", orders.get(0).contactInfoModel.contactMobile);
            assertEquals("张三", orders.get(0).passengerList.get(0).passengerName);
            assertEquals("G101", orders.get(0).ticketList.get(0).trainNumber);
            // the list's "0700" and "1248" go out in the request's date-time form
            assertTrue(orders.get(0).ticketList.get(0).departureDateTime, orders.get(0).ticketList.get(0).departureDateTime.matches("\\d{4}-\\d{2}-\\d{2} 07:00:00"));
            assertTrue(orders.get(0).ticketList.get(0).arriveDateTime, orders.get(0).ticketList.get(0).arriveDateTime.matches("\\d{4}-\\d{2}-\\d{2} 12:48:00"));
            // the order's own number, after the account's order 50001
            assertEquals(50002, form.paymentCacheBean.orderInfoModel.orderID);
            // the order's amount: the seat's price for each of the two passengers
            assertEquals(110600, form.paymentCacheBean.orderInfoModel.mainOrderAmount.priceValue);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
