package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.android.view.train.TrainOrderActivity;
import ctrip.android.view.train.fragment.TrainOrderFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.pay.CardBinFragment;
import ctrip.base.logical.component.commonview.pay.PayTypeFragment;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.DbUtil;
import ctrip.business.payment.BankDataSearchRequest;
import ctrip.business.payment.PaymentSmsEnquiryRequest;
import ctrip.business.payment.PaymentSubmitSearchRequest;
import ctrip.business.payment.QueryCardInfoByCardNoRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: pay the train order by credit card. The first pay page's card types have the banks the app
 * ships with, and the page brings the bank table up to date from the server. New credit card: the
 * card number's bin names the bank, a hot bank too (one naming no bank of the pay list gets the
 * server's message), the card bin page's title back returns to the pay page, the card fields (an
 * empty one shows the app's message); the pay submit reaches the server, which answers unpaid
 * (billing) until the test sets its paid answer, and the result shows on the order screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class PayCardJobTest {

    @Test
    public void payByANewCreditCard() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            final TrainOrderFragment form = TrainSteps.openPayPage(server, http);
            final TrainOrderActivity order = (TrainOrderActivity) form.getActivity();
            // The first pay page: the credit card type of the pay list has the banks the app ships
            // with, the hot bank (工商银行, listed under its letter too) among them.
            StartRun.waitFor(() -> order.findViewById(R.id.cibPayType) != null && order.findViewById(R.id.cibPayType).isShown(), 20000L);
            // Index order matters: the hot bank comes before 招商银行.
            assertEquals("工商银行", form.paymentCacheBean.bankListOfCredit.get(0).ItemName);
            assertEquals("招商银行", form.paymentCacheBean.bankListOfCredit.get(1).ItemName);
            // The pay page brings the bank table up to date from the server.
            StartRun.waitFor(() -> server.received(BankDataSearchRequest.class).size() > 0
                    && "3".equals(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_24)), 20000L);
            // Read from the updated table under its letter group "Z".
            assertEquals("招商银行", DatabaseAccess.getDebitCardGroups().get("Z").get(0).itemName);

            // The pay types, closed by a tap beside them (the dialog's frame, inside the support
            // library's wrapper): they fade out and the pay page stays.
            order.findViewById(R.id.cibPayType).performClick();
            // Lets the pay types dialog show before its fragment is looked up by tag.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            DialogFragment types = (DialogFragment) order.getSupportFragmentManager().findFragmentByTag("paytype_select");
            // Child 0 of the dialog's view is the frame around the list, so the tap lands beside
            // the pay types.
            TrainSteps.tap(((ViewGroup) types.getView()).getChildAt(0));
            // Gives the fade-out time to finish and the fragment to be removed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertNull(order.getSupportFragmentManager().findFragmentByTag("paytype_select"));
            assertTrue(order.findViewById(R.id.cibPayType).isShown());

            // New credit card, the card bin page: its title back closes it alone, the pay page
            // stays with no question of leaving it.
            PaySteps.choosePayType(order, 1);
            // Kept in its own variable: the bin page opened later is a new fragment, and this
            // one's isAdded shows whether it closed.
            CardBinFragment left = (CardBinFragment) order.getSupportFragmentManager().findFragmentByTag(CardBinFragment.class.getName());
            TrainSteps.tap(left.getView().findViewById(R.id.cardbin_title).findViewById(4097));
            StartRun.waitFor(() -> !left.isAdded(), 20000L);
            assertNotNull(order.getSupportFragmentManager().findFragmentByTag(PayTypeFragment.class.getName()));
            // No fragment under "tag_pay_page_back", so no question about leaving was asked.
            assertNull(order.getSupportFragmentManager().findFragmentByTag("tag_pay_page_back"));
            StartRun.assertOnScreen(order.findViewById(R.id.cibPayType));
            StartRun.writePng(order, new java.io.File("target/pay-cardbin-back.png"));

            // A card number whose bin names no bank of the pay list gets the server's message, and
            // the card bin page stays for another number.
            PaySteps.choosePayType(order, 1);
            final CardBinFragment bin = PaySteps.enterCardNumber(server, order, "6253 3012 3456 7890");
            StartRun.waitFor(() -> "暂不支持该银行卡".equals(ShadowToast.getTextOfLatestToast()), 20000L);
            // The spaces typed are dropped in the request: "6253 3012 3456 7890" is sent as
            // "6253301234567890".
            assertEquals("6253301234567890", server.received(QueryCardInfoByCardNoRequest.class).get(0).cardNumber);
            assertTrue(bin.isAdded());
            // a card number whose bin names a hot bank of the pay list (工商银行)
            PaySteps.enterCardNumber(server, order, "4270 2012 3456 7890");
            // The bin page closes and the card form's name field shows.
            StartRun.waitFor(() -> !bin.isAdded() && order.findViewById(R.id.ceibName).isShown(), 20000L);
            assertTrue(TrainSteps.texts(order), TrainSteps.texts(order).contains("工商银行"));
            // another new card, whose bin names 招商银行
            View page = PaySteps.enterNewCreditCard(server, order, "6225 8802 1234 5678");
            assertTrue(TrainSteps.texts(order), TrainSteps.texts(order).contains("招商银行"));

            // The holder's name is capped at 40 by the app's measure, a Chinese character counting
            // two: with 20 typed, the 21st typed at the end is dropped.
            EditText name = ((CtripEditableInfoBar) page.findViewById(R.id.ceibName)).getmEditText();
            // 20 characters at two each fill the cap of 40, so the inserted 21st is dropped.
            name.setText("张三张三张三张三张三张三张三张三张三张三");
            name.setSelection(name.length());
            name.getText().insert(name.getSelectionEnd(), "李");
            assertEquals("张三张三张三张三张三张三张三张三张三张三", name.getText().toString());

            // An empty field: the app's message.
            TrainSteps.tap(page.findViewById(R.id.ctvSubmit));
            // The name is filled, so the validity date's message is the one shown.
            assertEquals(order.getString(R.string.error_no_validity_date), ShadowToast.getTextOfLatestToast());

            // A phone number that is not 11 digits: the app's message, and no code is sent.
            PaySteps.fillCard(page, "张三", "1380013800");
            ArrayList<View> send = new ArrayList<View>();
            page.findViewById(R.id.vPhoneGetVerify).findViewsWithText(send, order.getString(R.string.pay_get_verify_code), View.FIND_VIEWS_WITH_TEXT);
            final TextView sendButton = (TextView) send.get(0);
            TrainSteps.tap(sendButton);
            assertEquals(order.getString(R.string.pay_incorrect_phone_no), ShadowToast.getTextOfLatestToast());
            // The wrong number stopped the code request before any reached the server.
            assertEquals(0, server.received(PaymentSmsEnquiryRequest.class).size());
            // Refilled with 11 digits so the code can be asked for.
            PaySteps.fillCard(page, "张三", "13800138000");

            // The verification code: 获取验证码 sends the card and the phone number, the code is typed in.
            PaymentSmsEnquiryRequest sms = PaySteps.getVerifyCode(server, page, PaymentSmsEnquiryRequest.class, "654321");
            assertEquals("13800138000", sms.mobilephone);
            // the button counts down the 60 seconds before another code can be asked for
            StartRun.waitFor(() -> !sendButton.isEnabled() && sendButton.getText().toString().startsWith(order.getString(R.string.pay_resend_verify_code, 60).substring(0, 4)), 20000L);
            StartRun.writePng(order, new java.io.File("target/pay-sms-countdown.png"));
            // 61 seconds of looper time pass the 60-second countdown, restoring the button.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            assertTrue(sendButton.isEnabled());
            assertEquals(order.getString(R.string.pay_get_verify_code), sendButton.getText().toString());

            // The stand-in answers the payment unpaid (billing): the server's message shows, the
            // order has no result and the pay page stays for another try.
            TrainSteps.tap(page.findViewById(R.id.ctvSubmit));
            StartRun.waitFor(() -> "支付失败，请查看订单".equals(ShadowToast.getTextOfLatestToast()), 20000L);
            assertTrue(page.isShown());
            // The result line stays empty while the payment is unpaid.
            assertEquals("", ((TextView) order.findViewById(R.id.train_order_result)).getText().toString());
            StartRun.writePng(order, new java.io.File("target/pay-card-unpaid.png"));

            // the paid answer set by the test's own call, paid a moment later (a second tap within
            // half a second is dropped)
            PaySteps.answerPaid(server);
            // A second of looper time passes the half-second guard on repeated taps, so the next
            // submit is not dropped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            TrainSteps.tap(page.findViewById(R.id.ctvSubmit));
            assertEquals(form.orderCacheBean.orderResultMessage, PaySteps.trainPayResult(order));
            // get(1): the first submit was answered unpaid, the second paid.
            PaymentSubmitSearchRequest submit = server.received(PaymentSubmitSearchRequest.class).get(1);
            assertEquals("CMB_CCY", submit.creditCardInfoModel.paymentWayID);
            // The code typed at getVerifyCode goes with the new card's submit.
            assertEquals("654321", submit.creditCardInfoModel.addCardInfoModel.verifyCode);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
