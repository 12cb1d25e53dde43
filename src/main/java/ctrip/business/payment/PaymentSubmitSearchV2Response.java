/*
 * Declares the V2 submit-payment response as a bean with no fields of its own; it only sets its
 * service code and offers a clone() that returns null on failure.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 提交支付单响应（V2）
 */
public class PaymentSubmitSearchV2Response extends CtripBusinessBean implements Cloneable {

    /**
     * constructor for the Business Class
     */
    public PaymentSubmitSearchV2Response() {
        // The same code is set by PaymentSubmitSearchV2Request.
        realServiceCode = "31000302";
    }

    /**
     * 重载Object的Clone()方法.
     *
     * @return 返回新的对象，失败时为null.
     */
    @Override
    public PaymentSubmitSearchV2Response clone() {
        PaymentSubmitSearchV2Response result = null;
        try {
            result = (PaymentSubmitSearchV2Response) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }

}
