/*
 * Holds a charge amount: a calculation type (1 = settle per order, 2 = per person-trip or
 * room-night, per its format) and a price serialized as Decimal.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

//金额信息
public class OtherAmountInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "1 = 按订单结算 2 = 按人程/间夜计算", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    public int calcType = 0;

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "Decimal", type = SerializeType.Price)
    public PriceType price = new PriceType();

    /**
     * Only super.clone runs, so any copying of the PriceType object rests on super.clone. On
     * failure the error is logged and null is returned.
     */
    @Override
    public OtherAmountInformationModel clone() {
        OtherAmountInformationModel cloneObject = null;
        try {
            cloneObject = (OtherAmountInformationModel)super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return cloneObject;
    }

    /**
     * This code matches the one set by the advertisement models that embed this bean.
     */
    public OtherAmountInformationModel() {
        this.realServiceCode = "95100401";
    }
}
