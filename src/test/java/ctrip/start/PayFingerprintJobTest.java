package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ctrip.android.view.train.TrainOrderActivity;
import ctrip.android.view.train.fragment.TrainOrderFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.pay.fingeridentify.FingerIdentifyManager;
import ctrip.base.logical.component.commonview.pay.fingeridentify.SamsungFingerIdentifier;
import ctrip.business.payment.GetAccountInfoRequest;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

/**
 * Job: fingerprint pay where the app offers it. On a Samsung fingerprint model whose pass service
 * reports no fingerprint hardware, paying the train order with a gift card asks for the pay password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class PayFingerprintJobTest {

    @Test
    public void noFingerprintHardwareFallsBackToThePassword() throws Exception {
        // Brand, manufacturer and model are set before the pay page opens, so the identifier
        // created below is the Samsung one.
        ShadowBuild.setBrand("samsung");
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-G9008");
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            TrainOrderFragment form = TrainSteps.openPayPage(server, http);
            final TrainOrderActivity order = (TrainOrderActivity) form.getActivity();
            final PaymentCacheBean cache = form.paymentCacheBean;
            // The Samsung identifier comes from the device build, while isNativeSupportFinger
            // stays false because the pass service reports no fingerprint hardware.
            assertTrue(FingerIdentifyManager.getInstance(order).createIdentifier(order) instanceof SamsungFingerIdentifier);
            assertFalse(cache.isNativeSupportFinger);

            // The gift card bar, the card, pay: the account says the pay password is set.
            PaySteps.payByGiftCard(server, order, cache);

            // The bit with value 4 must be clear in the first account-info request the server got.
            assertEquals(0, server.received(GetAccountInfoRequest.class).get(0).opBitMap & 4);
            assertFalse(cache.isUseFingerPay);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
