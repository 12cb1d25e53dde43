/*
 * Holds DCC data for a card payment: a currency code, an amount as PriceType and the exchange rate
 * as text, all marked required.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * DCC信息模型
 */

public class DCCInfoEntityModel extends CtripBusinessBean implements Cloneable {
    /**
     * Shares its realServiceCode value with CheckCardInformationModel and the other pay-request
     * models.
     */
    public DCCInfoEntityModel() {
        // 真实调用的服务编号
        realServiceCode = "31000301";
    }

    // 币种
    @SerializeField(index = 0, type = SerializeType.Code4, require = true)
    public String dCCCurrency = "";

    // 金额
    @SerializeField(index = 1, type = SerializeType.Price, require = true)
    public PriceType dCCAmount = new PriceType();

    // 汇率
    @SerializeField(index = 2, type = SerializeType.Dynamic, require = true)
    public String dCCExchange = "";

    /**
     * Only casts super.clone(). dCCAmount is not replaced, so the copy's PriceType is whatever
     * super.clone() leaves there. A failure is logged and yields null.
     */
    @Override
    public DCCInfoEntityModel clone() {
        DCCInfoEntityModel clone = null;
        try {
            clone = (DCCInfoEntityModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return clone;
    }

}
