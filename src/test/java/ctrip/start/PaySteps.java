package ctrip.start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.commonview.pay.CardBinFragment;
import ctrip.base.logical.component.commonview.pay.GiftCardFragment;
import ctrip.base.logical.component.commonview.pay.PayPhoneGetVerifyView;
import ctrip.base.logical.component.commonview.pay.PayTypeFragment;
import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.business.payment.GetAccountInfoRequest;
import ctrip.business.payment.QueryCardInfoByCardNoRequest;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.stub.server.BusinessServerStandIn;

import java.time.Duration;
import java.util.ArrayList;

/** Steps the pay jobs share on the pay page, beside the train steps that reach it. */
class PaySteps {

    /**
     * On the pay page: the pay type bar opens the pay types, and the one tagged payType (1 new credit
     * card, 2 new debit card, 3 Alipay, 4 WeChat, 5 cash, 6 points guarantee) is tapped.
     */
    static void choosePayType(FragmentActivity payHost, int payType) {
        payHost.findViewById(R.id.cibPayType).performClick();
        // the pay types fade in before one is tapped
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The list may be missing or not yet laid out; either case ends in the same error, listing
        // the texts on screen.
        Fragment types = payHost.getSupportFragmentManager().findFragmentByTag("paytype_select");
        // findViewWithTag matches by equals, so the int is boxed to an Integer to match the items'
        // tags.
        View item = types == null || types.getView() == null ? null : types.getView().findViewWithTag(Integer.valueOf(payType));
        if (item == null) {
            throw new AssertionError("no pay type " + payType + " in " + StartRun.visibleTexts(payHost.getWindow().getDecorView()));
        }
        item.performClick();
        // the pay types fade out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * On the pay page: the gift card bar, its first card, pay. The account says the pay password is
     * set, so the password dialog opens.
     */
    static void payByGiftCard(BusinessServerStandIn server, final FragmentActivity payHost, final PaymentCacheBean cache) throws InterruptedException {
        TrainSteps.tap(payHost.findViewById(R.id.rlGiftCard));
        // The account-info request is awaited too, since its answer says the pay password is set,
        // which makes pay open the password dialog.
        StartRun.waitFor(() -> giftCard(payHost) != null && giftCard(payHost).getView() != null
                && server.received(GetAccountInfoRequest.class).size() > 0, 20000L);
        final ViewGroup items = (ViewGroup) giftCard(payHost).getView().findViewById(R.id.gift_card_item_container);
        // Gift card items arrive after the page shows; the first is tapped only once one exists.
        StartRun.waitFor(() -> items.getChildCount() > 0, 20000L);
        TrainSteps.tap(items.getChildAt(0));
        // hasSetTicketPassword comes from the account answer; without it the submit would not open
        // the password dialog.
        StartRun.waitFor(() -> cache.hasSetTicketPassword, 20000L);
        // Two seconds of main-looper time let posted work settle before the submit is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TrainSteps.tap(giftCard(payHost).getView().findViewById(R.id.ctvSubmit));
        // Returns once the password dialog is added, under the tag the gift card test reads.
        StartRun.waitFor(() -> payHost.getSupportFragmentManager().findFragmentByTag("tag_custom_view_password") != null, 20000L);
    }

    /**
     * On the pay page: the new credit card pay type, the card number on the card bin page, next: the
     * server names the card's bank and the page shows the card's fields. Returns the pay page's view.
     */
    static View enterNewCreditCard(BusinessServerStandIn server, FragmentActivity payHost, String cardNumber) throws InterruptedException {
        choosePayType(payHost, 1);
        final CardBinFragment bin = enterCardNumber(server, payHost, cardNumber);
        final View page = payHost.getSupportFragmentManager().findFragmentByTag(PayTypeFragment.class.getName()).getView();
        // The card bin page must be gone and the holder field shown; either alone can be true
        // before the bank answer lands.
        StartRun.waitFor(() -> !bin.isAdded() && page.findViewById(R.id.ceibName).isShown(), 20000L);
        return page;
    }

    /** On the card bin page: the card number, next; waits for the server's answer. Answers the page. */
    static CardBinFragment enterCardNumber(BusinessServerStandIn server, FragmentActivity payHost, String cardNumber) throws InterruptedException {
        CardBinFragment bin = (CardBinFragment) payHost.getSupportFragmentManager().findFragmentByTag(CardBinFragment.class.getName());
        // The count is taken before the tap so that the wait below sees only the new query, even
        // if this test already asked once.
        final int asked = server.received(QueryCardInfoByCardNoRequest.class).size();
        ((CtripEditText) bin.getView().findViewById(R.id.cardbinCardNum)).getmEditText().setText(cardNumber);
        TrainSteps.tap(bin.getView().findViewById(R.id.cardbinNext));
        StartRun.waitFor(() -> server.received(QueryCardInfoByCardNoRequest.class).size() > asked, 20000L);
        return bin;
    }

    /** The new card's fields on the pay page: validity, CVV, the holder and the phone the code goes to. */
    static void fillCard(View page, String holder, String phone) {
        ((CtripEditableInfoBar) page.findViewById(R.id.ceibDate)).setEditorText("12/29");
        ((CtripEditableInfoBar) page.findViewById(R.id.ceibCvv)).setEditorText("123");
        ((CtripEditableInfoBar) page.findViewById(R.id.ceibName)).setEditorText(holder);
        ((PayPhoneGetVerifyView) page.findViewById(R.id.vPhoneGetVerify)).getmEditText().setText(phone);
    }

    /** 获取验证码 of the page's phone row; the code the server sent typed in below it. Answers the request the server got. */
    static <T> T getVerifyCode(BusinessServerStandIn server, View page, final Class<T> request, String code) throws InterruptedException {
        ArrayList<View> send = new ArrayList<View>();
        page.findViewById(R.id.vPhoneGetVerify).findViewsWithText(send, page.getContext().getString(R.string.pay_get_verify_code), View.FIND_VIEWS_WITH_TEXT);
        // The first view whose text matches the get-code label is tapped; an empty match list
        // throws IndexOutOfBoundsException.
        TrainSteps.tap(send.get(0));
        // Any request of the class ends the wait, so a second call on the same server returns the
        // first request again.
        StartRun.waitFor(() -> server.received(request).size() > 0, 20000L);
        ((CtripEditableInfoBar) page.findViewById(R.id.ceibPhoneVerifyCode)).setEditorText(code);
        // The code is typed after the request was sent, so the returned request does not carry it.
        return server.received(request).get(0);
    }

    /**
     * The test's own call that sets the server stand-in's paid answer to a card or gift-card
     * payment, which it answers unpaid otherwise: the order's bill.
     */
    static void answerPaid(BusinessServerStandIn server) throws Exception {
        // The reply echoes the request's order ID and builds the bill number from it; for example,
        // order 42 gets "BILL-42".
        server.putRows("31000301/thirdPartyInfoModel.paymentWayID=",
                "{\"orderID\": \"$request.orderInfoModel.orderID\", \"billNo\": \"BILL-{$request.orderInfoModel.orderID}\"}");
    }

    /** The pay result the order screen shows, once it does. */
    static String trainPayResult(FragmentActivity order) throws InterruptedException {
        final TextView result = (TextView) order.findViewById(R.id.train_order_result);
        // Empty text means no result is shown yet; the wait ends at the first non-empty text.
        StartRun.waitFor(() -> result.getText().length() > 0, 20000L);
        return result.getText().toString();
    }

    /**
     * Null until the gift card page is added.
     */
    static Fragment giftCard(FragmentActivity payHost) {
        return payHost.getSupportFragmentManager().findFragmentByTag(GiftCardFragment.class.getName());
    }
}
