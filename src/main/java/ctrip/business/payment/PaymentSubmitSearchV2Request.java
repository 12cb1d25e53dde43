/*
 * Declares the V2 submit-payment request as a bean with no fields of its own; it only sets its
 * service code and offers a clone() that returns null on failure.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 提交支付单请求（V2）
 */
public class PaymentSubmitSearchV2Request extends CtripBusinessBean implements Cloneable {

    /**
     * constructor for the Business Class
     */
    public PaymentSubmitSearchV2Request() {
        // The same code is set by PaymentSubmitSearchV2Response.
        realServiceCode = "31000302";
    }

    /**
     * 重载Object的Clone()方法.
     *
     * @return 返回新的对象，失败时为null.
     */
    @Override
    public PaymentSubmitSearchV2Request clone() {
        PaymentSubmitSearchV2Request result = null;
        try {
            result = (PaymentSubmitSearchV2Request) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }

}
