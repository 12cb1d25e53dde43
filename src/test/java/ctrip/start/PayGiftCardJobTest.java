package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.train.TrainOrderActivity;
import ctrip.android.view.train.fragment.TrainOrderFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.pay.PasswordBlockView;
import ctrip.base.logical.component.commonview.pay.RiskControlFragment;
import ctrip.business.payment.CheckVerificationCodeRequest;
import ctrip.business.payment.PaymentSubmitSearchRequest;
import ctrip.business.payment.SendVerificationCodeRequest;
import ctrip.business.system.CustomerTicketVerifyRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: pay the train order with a gift card. The pay password in the password dialog; the card
 * needs the risk-control check, so the code sent to the account's phone; the gift card pays the
 * whole order, which the server stand-in answers unpaid (billing, no test's paid answer set): the
 * server's message shows, the order has no result and the gift card page offers its pay again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class PayGiftCardJobTest {

    @Test
    public void payByGiftCardWithPasswordAndRiskCode() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            final TrainOrderFragment form = TrainSteps.openPayPage(server, http);
            final TrainOrderActivity order = (TrainOrderActivity) form.getActivity();
            PaySteps.payByGiftCard(server, order, form.paymentCacheBean);

            // The six digits of the pay password, then confirm.
            View dialog = order.getSupportFragmentManager().findFragmentByTag("tag_custom_view_password").getView();
            // The password block is the second child of the password layout; keys are sent
            // straight to it, not through a keyboard.
            PasswordBlockView block = (PasswordBlockView) ((ViewGroup) dialog.findViewById(R.id.password_block_layout)).getChildAt(1);
            // KEYCODE_1 through KEYCODE_6 are consecutive key codes, so the loop types "123456",
            // the password asserted below.
            for (int key = KeyEvent.KEYCODE_1; key <= KeyEvent.KEYCODE_6; key++) {
                block.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
            }
            // Confirm is found by its text and touched where it lays out, so it must be visible on
            // screen.
            tapOnScreen(dialog, order.getString(R.string.ok));
            // Risk control comes only after the password check answers; both the fragment and its
            // view must exist before its page is read.
            StartRun.waitFor(() -> risk(order) != null && risk(order).getView() != null, 20000L);
            assertEquals("123456", server.received(CustomerTicketVerifyRequest.class).get(0).paymentPassword);

            // Risk control: the code goes to the account's phone, the code typed in, finish.
            View page = risk(order).getView();
            SendVerificationCodeRequest code = PaySteps.getVerifyCode(server, page, SendVerificationCodeRequest.class, "246810");
            assertEquals("13800138000", code.phoneNum);
            tapOnScreen(page, order.getString(R.string.finish));

            // Unpaid (no paid answer set): the server's message, no result, the pay still offered.
            StartRun.waitFor(() -> "支付失败，请查看订单".equals(ShadowToast.getTextOfLatestToast()), 20000L);
            // An empty result text means the unpaid answer left the order with no result.
            assertEquals("", ((TextView) order.findViewById(R.id.train_order_result)).getText().toString());
            StartRun.assertOnScreen(PaySteps.giftCard(order).getView().findViewById(R.id.ctvSubmit));
            StartRun.writePng(order, new java.io.File("target/pay-gift-card-unpaid.png"));
            assertEquals("246810", server.received(CheckVerificationCodeRequest.class).get(0).verificationCode);
            PaymentSubmitSearchRequest submit = server.received(PaymentSubmitSearchRequest.class).get(0);
            assertEquals("X-1", submit.travelTicketInfoModel.travelTicketList.get(0).ticketID);
            assertEquals("246810", submit.travelTicketInfoModel.travelTicketList.get(0).verifyCode);
        } finally {
            http.stop();
            server.stop();
        }
    }

    /** Taps the button showing the text where it shows, with a size, as a finger does. */
    private static void tapOnScreen(View root, String text) {
        View button = FlightSteps.findText(root, text);
        assertNotNull(text + " shown", button);
        // Asserting the button on screen first makes a hidden or clipped button fail here, with
        // its text in the message.
        StartRun.assertOnScreen(button);
        StartRun.touch(button);
    }

    /**
     * Looked up by the class name tag on every call; null until the risk-control page is added.
     */
    private static Fragment risk(TrainOrderActivity order) {
        return order.getSupportFragmentManager().findFragmentByTag(RiskControlFragment.class.getName());
    }
}
