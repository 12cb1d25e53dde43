/*
 * Runs a full booking: two new passengers, an order, a pay page that is left and an order sent
 * again, and a new credit card paid on the second pay page. The test then checks the result page
 * and its recommended hotels. It goes home, opens the flight search's order list, and checks the
 * first order's detail, its payment through an external pay activity, and the detail of an already
 * paid order. The departure day of the first list search is reused to build the expected date
 * texts. The private openOrder helper finds an order row by its id.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.android.view.flight.inland.FlightOrderDetailActivity;
import ctrip.android.view.flight.inland.FlightOrderResultActivity;
import ctrip.android.view.flight.inland.FlightSingleTransitionActivityV2;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.order.MyCtripOrderListActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.flight.FlightListSearchRequest;
import ctrip.business.flight.model.FlightOrderItemModel;
import ctrip.business.hotel.HotelRecommendListSearchRequest;
import ctrip.business.payment.PaymentSmsEnquiryRequest;
import ctrip.business.payment.PaymentSubmitSearchRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The order result: the member's order for two new passengers is paid by a new credit card
 * on the pay page (the first pay page fetches the banks into the bank table; back on it and the
 * order is sent again so that the pay list has its card types, a second order); the result page
 * shows the order, its total and the hotels the server recommends in the arrival city; its home
 * button, and the flight search's orders open the first order with its own flight, amount,
 * status, passengers and contact phone, and its page pays it through Alipay under its own number;
 * the account's paid order shows its own status with nothing left to pay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class FlightOrderResultJobTest {

    @Test
    public void paidOrderShowsResultAndHotels() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            // two new passengers added on the passenger list, and a contact phone
            FlightSingleTransitionActivityV2 detail = FlightSteps.openOrderForm(server, http);
            // Adds two new passengers on the passenger list.
            FlightSteps.addNewPassengers(detail);
            // Submits the order with this contact phone, which the order detail must show later.
            FlightSteps.submitOrder(server, detail, "13912345678");
            // The submit opens the first pay page. Waiting for debit card groups confirms that
            // this page has filled the bank table.
            StartRun.waitFor(() -> DatabaseAccess.getDebitCardGroups().size() > 0, 20000L);

            // the pay page's title back (CtripTitleView's left button, id 4097), logged and confirmed
            // once: the order form again; submitted again, the new pay list has the card types of
            // the banks the first pay page fetched
            TrainSteps.tap(detail.findViewById(R.id.creditcard_title).findViewById(4097));
            // Confirms leaving the pay page in the "tag_pay_page_back" dialog.
            detail.getSupportFragmentManager().findFragmentByTag("tag_pay_page_back").getView()
                    .findViewById(R.id.ctrip_dialog_positive).performClick();
            // Runs the posted work so the dialog has closed before the null check.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(detail.getSupportFragmentManager().findFragmentByTag("tag_pay_page_back"));
            // A "c_pay_payway_back" event must be tracked as an "m_action" with the value 4.
            assertNotNull(TrackingSteps.waitForEvent(http, "m_action", 4, "c_pay_payway_back", 20000L));
            // Sends the order again, which creates a second order, and the new pay page now lists
            // card types.
            FlightSteps.submit(detail, "13912345678");
            // The pay type view must be shown, not just present.
            StartRun.waitFor(() -> detail.findViewById(R.id.cibPayType) != null && detail.findViewById(R.id.cibPayType).isShown(), 20000L);

            // a new credit card: its number, its fields, the code sent to the phone; pay (the paid
            // answer set by the test's own call on the stand-in)
            PaySteps.answerPaid(server);
            // Enters the card number and returns the card form.
            View page = PaySteps.enterNewCreditCard(server, detail, "6225 8802 1234 5678");
            PaySteps.fillCard(page, "李四", "13800138000");
            // Asks for a verification code and enters "654321".
            PaySteps.getVerifyCode(server, page, PaymentSmsEnquiryRequest.class, "654321");
            TrainSteps.tap(page.findViewById(R.id.ctvSubmit));
            // Waits for the payment submit request, because the assertion below reads its first
            // entry.
            StartRun.waitFor(() -> !server.received(PaymentSubmitSearchRequest.class).isEmpty(), 20000L);
            // The card must be submitted with the payment way id "CMB_CCY".
            assertEquals("CMB_CCY", server.received(PaymentSubmitSearchRequest.class).get(0).creditCardInfoModel.paymentWayID);

            // the result page: the order, and the hotels recommended in the arrival city
            FlightOrderResultActivity result = FlightSteps.follow(detail, FlightOrderResultActivity.class);
            // The same decor view is read again after the wait, so the texts reflect the page
            // after the hotels load.
            View shown = result.getWindow().getDecorView();
            // A hotel name shows that the recommendations have loaded.
            StartRun.waitFor(() -> StartRun.visibleTexts(shown).contains("虹桥机场宾馆"), 20000L);
            // the total paid (MU5138's fare and tax for two), and the second order by its own id on the day searched
            String day = server.received(FlightListSearchRequest.class).get(0).flightSearchItemList.get(0).departDate;
            List<String> texts = StartRun.visibleTexts(shown);
            // The day is expected in yyyyMMdd form and is rebuilt as yyyy-MM-dd, so an eight-digit
            // day yyyyMMdd becomes yyyy-MM-dd. The order label joins the order id 60003 directly
            // to the date.
            assertTrue(texts.toString(), texts.contains("北京-上海") && texts.contains("1720")
                    && texts.contains("60003出发日期：" + day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6)));
            // The hotel recommendation request must carry cityID 2.
            assertEquals(2, server.received(HotelRecommendListSearchRequest.class).get(0).cityID);
            assertTrue(texts.toString(), texts.contains(result.getString(R.string.flight_order_result_my_trip)));
            // The hotel name view must be on screen, not only in the view tree.
            StartRun.assertOnScreen(result.findViewById(R.id.tv_hotel_name));
            StartRun.writePng(result, new java.io.File("target/flight-order-result.png"));

            // the title's home button; the flight search's orders: the first order, left on its pay
            // page, opens its own flight, amount, status, passengers and contact phone (MU5138,
            // 1720, not the account's other order, CA1501)
            TrainSteps.tap(result.findViewById(R.id.flt_order_result_title_bar).findViewById(4099));
            // After the title's home button, the home activity opens the flight search again.
            FlightInquireActivity inquire = FlightSteps.openFlightSearch(FlightSteps.follow(result, CtripHomeActivity.class));
            // This menu item opens the order list, which the next follow expects.
            shadowOf(inquire).clickMenuItem(4103);
            MyCtripOrderListActivity orders = FlightSteps.follow(inquire, MyCtripOrderListActivity.class);
            ListView list = (ListView) orders.findViewById(R.id.order_list_listview);
            // Waits until the list has an adapter with at least one row, because openOrder reads
            // rows from it.
            StartRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 20000L);
            // 60002 is the first order, the one left on its first pay page.
            FlightOrderDetailActivity newOrderDetail = openOrder(orders, list, 60002);
            // A passenger name that only this order has shows that its detail has loaded.
            StartRun.waitFor(() -> StartRun.visibleTexts(newOrderDetail.getWindow().getDecorView()).contains("WU/TINGTING"), 20000L);
            texts = StartRun.visibleTexts(newOrderDetail.getWindow().getDecorView());
            // The detail must show this order's own flight, total, id, unpaid status, passengers,
            // contact phone and day. It must not show the account's other flight number.
            assertTrue(texts.toString(), texts.contains("东航MU5138") && texts.contains(newOrderDetail.getString(R.string.flight_order_total_price, "1720.00"))
                    && !texts.toString().contains("CA1501") && texts.contains("60002") && texts.contains("待支付")
                    && texts.contains("王五") && texts.contains("WU/TINGTING") && texts.contains("13912345678")
                    && texts.contains(day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6)));
            // The pay tip view must be on screen.
            StartRun.assertOnScreen(newOrderDetail.findViewById(R.id.pay_tip_text));
            StartRun.writePng(newOrderDetail, new java.io.File("target/flight-order-detail-new.png"));

            // paid from its own page (继续支付, 支付宝): Alipay gets the order's own number
            TrainSteps.tap(newOrderDetail.findViewById(R.id.pay_continue_button));
            // Waits until the pay type view is shown before choosing a type.
            StartRun.waitFor(() -> newOrderDetail.findViewById(R.id.cibPayType) != null && newOrderDetail.findViewById(R.id.cibPayType).isShown(), 20000L);
            // Choosing pay type 3 starts an external ACTION_VIEW activity.
            PaySteps.choosePayType(newOrderDetail, 3);
            Intent alipay = StartRun.waitForStartedActivity(newOrderDetail, 20000L);
            assertEquals(Intent.ACTION_VIEW, alipay.getAction());
            // The out_trade_no in the data string must be this order's number, 60002, in quotes.
            assertTrue(alipay.getDataString(), alipay.getDataString().contains("out_trade_no=\"60002\""));

            // the account's paid order (5001) shows its own status, with nothing left to pay: no
            // continue-pay or cancel button, no unpaid note, no time left
            FlightOrderDetailActivity paidDetail = openOrder(orders, list, 5001);
            // Waits for this order's status text before the views are checked.
            StartRun.waitFor(() -> StartRun.visibleTexts(paidDetail.getWindow().getDecorView()).contains("已成交"), 20000L);
            StartRun.writePng(paidDetail, new java.io.File("target/flight-order-detail-paid.png"));
            // Each view must exist, since findViewById is dereferenced without a null check, and
            // must not be shown. The resource entry name is used as the message, so a failure
            // names the view.
            for (int id : new int[] {R.id.pay_continue_button, R.id.pay_status_view, R.id.repay_time_view, R.id.cancel_order_button}) {
                assertTrue(paidDetail.getResources().getResourceEntryName(id), !paidDetail.findViewById(id).isShown());
            }
        } finally {
            http.stop();
            server.stop();
        }
    }

    /** Taps the order of this id on the order list and opens its detail. */
    private static FlightOrderDetailActivity openOrder(MyCtripOrderListActivity orders, ListView list, long orderId) {
        // Starts at the top row and moves down one row at a time.
        int row = 0;
        // Skips rows that are not FlightOrderItemModel, then stops at the first whose orderId
        // matches. The loop has no upper bound, so the order must be in the adapter.
        while (!(list.getAdapter().getItem(row) instanceof FlightOrderItemModel) || ((FlightOrderItemModel) list.getAdapter().getItem(row)).orderId != orderId) {
            row++;
        }
        // Clicks a freshly built view for that row, passing the row as the position and 0 as the
        // id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        // Returns the detail activity started by the click.
        return FlightSteps.follow(orders, FlightOrderDetailActivity.class);
    }
}
