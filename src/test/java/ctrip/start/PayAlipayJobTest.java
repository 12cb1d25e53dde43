package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.train.TrainOrderActivity;
import ctrip.android.view.train.fragment.TrainOrderFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.pay.PayTypeFragment;
import ctrip.business.payment.PaymentSubmitSearchRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job: pay the train order through Alipay from the pay page. The pay submit goes to the server
 * with Alipay as the third party; the app hands the order the server signed, with its own number
 * and amount, to Alipay's counter, and the pay page stays open for Alipay's answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class PayAlipayJobTest {

    @Test
    public void alipayGetsTheSignedOrder() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            // an order for two passengers
            TrainOrderFragment form = TrainSteps.openPayPage(TrainSteps.openOrder(server, http), 2, "13800138000");
            final TrainOrderActivity order = (TrainOrderActivity) form.getActivity();
            // Takes any intent started while opening the pay page, so the wait below sees only the
            // one the submit starts.
            shadowOf(order).getNextStartedActivity();
            // The pay page shows the amount, the pay type and the submit button.
            View page = order.getSupportFragmentManager().findFragmentByTag(PayTypeFragment.class.getName()).getView();
            // The checks run top to bottom: title, total, pay type, submit.
            StartRun.assertBelow(page.findViewById(R.id.creditcard_title), page.findViewById(R.id.tvTotalPrice));
            assertTrue(((TextView) page.findViewById(R.id.tvTotalPrice)).getText().toString().contains("1106"));
            StartRun.assertBelow(page.findViewById(R.id.tvTotalPrice), page.findViewById(R.id.cibPayType));
            StartRun.assertBelow(page.findViewById(R.id.cibPayType), page.findViewById(R.id.ctvSubmit));
            assertTrue(((TextView) page.findViewById(R.id.ctvSubmit)).getText().length() > 0);

            // Alipay of the pay types.
            PaySteps.choosePayType(order, 3);
            // peek leaves the intent in place for getNextStartedActivity below.
            StartRun.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null, 20000L);

            List<PaymentSubmitSearchRequest> submits = server.received(PaymentSubmitSearchRequest.class);
            assertEquals(1, submits.size());
            assertEquals("EB_MobileAlipay", submits.get(0).thirdPartyInfoModel.paymentWayID);
            // The submit carries the amount in hundredths: 1106 shown, 110600 sent, "1106.00" for
            // Alipay.
            assertEquals(110600, submits.get(0).thirdPartyInfoModel.thirdAmount.priceValue);
            Intent alipay = shadowOf(order).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, alipay.getAction());
            // Alipay's order must carry the same order number the pay page holds.
            assertTrue(alipay.getDataString(), alipay.getDataString().contains("out_trade_no=\"" + form.paymentCacheBean.orderInfoModel.orderID + "\"")
                    && alipay.getDataString().contains("total_fee=\"1106.00\""));
            assertNotNull(order.getSupportFragmentManager().findFragmentByTag(PayTypeFragment.class.getName()));

            // Alipay stays the page's pay type: its submit hands a newly signed order to Alipay again.
            TrainSteps.tap(order.findViewById(R.id.ctvSubmit));
            // The first Alipay intent was taken above, so this wait sees only the second.
            StartRun.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null, 20000L);
            // get(1) is the second submit.
            assertEquals("EB_MobileAlipay", server.received(PaymentSubmitSearchRequest.class).get(1).thirdPartyInfoModel.paymentWayID);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
