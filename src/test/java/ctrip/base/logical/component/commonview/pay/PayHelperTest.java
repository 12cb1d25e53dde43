/*
 * Checks that PayHelper.buildOrderSubmitPaymentModel, given a PaymentCacheBean as the gift card
 * page leaves it, sends the gift card part and the wallet part of the payment as separate amounts.
 */
package ctrip.base.logical.component.commonview.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ctrip.sender.pay.model.OrderSubmitPaymentModel;
import ctrip.sender.pay.cachebean.PaymentCacheBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The gift card page covers part of the order with a gift card and wallet cash and hands the rest
 * to the pay page: the pay page's submission tells the server each part once.
 */
@RunWith(RobolectricTestRunner.class)
public class PayHelperTest {

    @Test
    public void giftCardAndWalletPartsAreSentOnce() {
        PaymentCacheBean cache = new PaymentCacheBean();
        cache.orderInfoModel.mainOrderAmount.priceValue = 50000;
        // as the gift card page leaves them: 300 used of which 100 wallet cash, the rest by card
        cache.travelMoneyOfUsedThisTime = 30000;
        cache.walletMoneyOfUsedThisTime = 10000;
        // Both pay type flags, 1 and 2, are set by combining them bitwise.
        cache.selectPayType = 1 | 2;

        OrderSubmitPaymentModel submit = PayHelper.buildOrderSubmitPaymentModel(cache);

        assertTrue(submit.isUseTravelMoney);
        // 30000 used in all minus 10000 in wallet cash leaves 20000 for the gift card, so the
        // wallet amount is not counted twice.
        assertEquals(20000, submit.travelMoneyOfUsed.priceValue);
        assertTrue(submit.isUseWallet);
        assertEquals(10000, submit.walletMoneyOfUsed.priceValue);
    }
}
