/*
 * Opens an order detail, then checks the detail request, the order's flight and passenger, a
 * refused new-card payment, and cancelling the order. The private openPayPage helper opens the pay
 * page twice. The first visit fills the bank table and is left through the confirm dialog. The
 * second visit can then list card types and enter a new card. Waits poll the UI and the requests
 * the server recorded, and the main looper is idled where a dialog must appear before it is looked
 * up.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.inland.FlightOrderDetailActivity;
import ctrip.android.view.flight.inland.fragment.FlightOrderDetailFragment;
import ctrip.base.logical.component.commonview.pay.PayTypeFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.flight.FlightOrderDetailSearchRequest;
import ctrip.business.flightCommon.FlightOrderCancelRequest;
import ctrip.business.payment.PaymentSmsEnquiryRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A member's flight orders from the flight screen's "orders" menu (the stand-in's unpaid
 * order), and the order opens its detail screen showing the order's flight and passenger. Its new
 * way to pay, by a new credit card the bank refuses, comes back to the order page with the
 * server's message and the order loaded again; its cancel button asks the server to cancel it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class FlightOrderDetailJobTest {

    @Test
    public void orderListAndDetail() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            FlightOrderDetailFragment page = FlightSteps.openOrderDetail(server, http);
            assertEquals(60001L, server.received(FlightOrderDetailSearchRequest.class).get(0).longOrderId);
            List<String> texts = StartRun.visibleTexts(page.getView());
            // The flight number is matched inside the joined text because it may be part of a
            // longer string. The passenger name must be a whole visible text.
            assertTrue(texts.toString(), texts.toString().contains("CA1501") && texts.contains("李四"));

            // the order's new way to pay, by a new credit card the bank refuses: the order page
            // shows the server's message and its button closes the pay page and loads the order again
            final FlightOrderDetailActivity detail = (FlightOrderDetailActivity) page.getActivity();
            // Returns the card form view for the new credit card.
            View pay = openPayPage(server, detail, page);
            PaySteps.fillCard(pay, "李四", "13800138000");
            // Asks for a verification code and enters "000000".
            PaySteps.getVerifyCode(server, pay, PaymentSmsEnquiryRequest.class, "000000");
            TrainSteps.tap(pay.findViewById(R.id.ctvSubmit));
            // The refusal dialog is found by the tag "CLICK_TAG_GOORDERDETAIL". The 20000 timeout
            // covers the several server round trips of a card payment.
            StartRun.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("CLICK_TAG_GOORDERDETAIL") != null, 20000L);
            Fragment refused = detail.getSupportFragmentManager().findFragmentByTag("CLICK_TAG_GOORDERDETAIL");
            assertTrue(StartRun.visibleTexts(refused.getView()).contains("银行卡支付失败，请查看订单"));
            // The dialog's single button must close the pay page and fetch the order again.
            TrainSteps.tap(refused.getView().findViewById(R.id.ctrip_dialog_single));
            // More than one detail request means the order was loaded a second time after the
            // dialog.
            StartRun.waitFor(() -> server.received(FlightOrderDetailSearchRequest.class).size() > 1, 20000L);
            // No fragment is left under PayTypeFragment's class name, so the pay page has been
            // removed.
            assertNull(detail.getSupportFragmentManager().findFragmentByTag(PayTypeFragment.class.getName()));
            assertTrue(page.getView().isShown());
            // Writes a screenshot under target for inspection after the run.
            StartRun.writePng(detail, new java.io.File("target/flight-order-pay-refused.png"));

            // cancel: the order's cancel button asks the server to cancel it
            FlightSteps.pause();
            // Cancels the same order that was just reloaded.
            page.getView().findViewById(R.id.cancel_order_button).performClick();
            StartRun.waitFor(() -> !server.received(FlightOrderCancelRequest.class).isEmpty(), 10000L);
            // The cancel request must name order 60001.
            assertEquals(60001L, server.received(FlightOrderCancelRequest.class).get(0).orderId);
        } finally {
            http.stop();
            server.stop();
        }
    }

    /**
     * The order's pay button, the pay page; the first one fetches the banks into the bank table, so
     * it is left (confirmed) and opened again to list their card types; the new credit card's number.
     */
    private static View openPayPage(BusinessServerStandIn server, FlightOrderDetailActivity detail, FlightOrderDetailFragment page) throws Exception {
        // The first pay tap opens the pay page and, as a side effect, fills the bank table.
        TrainSteps.tap(page.getView().findViewById(R.id.pay_continue_button));
        // Waits for the pay type view and for at least one debit card group in the database.
        // Without those groups, the second visit would have no card types to list.
        StartRun.waitFor(() -> detail.findViewById(R.id.cibPayType) != null && DatabaseAccess.getDebitCardGroups().size() > 0, 20000L);
        // Sends a back key press to the activity, which asks for confirmation before leaving the
        // pay page.
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Runs the posted main-thread work so the dialog tagged "tag_pay_page_back" exists before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms leaving.
        detail.getSupportFragmentManager().findFragmentByTag("tag_pay_page_back").getView()
                .findViewById(R.id.ctrip_dialog_positive).performClick();
        // Runs the posted work so the pay page is gone before the next pay tap.
        shadowOf(Looper.getMainLooper()).idle();
        FlightSteps.pause();
        // The second pay tap, now with the bank table filled.
        TrainSteps.tap(page.getView().findViewById(R.id.pay_continue_button));
        // The view must be shown, not just present in the hierarchy.
        StartRun.waitFor(() -> detail.findViewById(R.id.cibPayType) != null && detail.findViewById(R.id.cibPayType).isShown(), 20000L);
        // Enters the card number and returns the card form.
        return PaySteps.enterNewCreditCard(server, detail, "6225 8802 1234 5678");
    }
}
