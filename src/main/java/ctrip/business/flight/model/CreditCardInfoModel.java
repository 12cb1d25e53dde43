/*
 * Refers to a credit card by two required integer ids, one for the card record and one for the
 * card type. Clone returns null after logging a failure.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 信用卡信息
 * 
 */
public class CreditCardInfoModel extends CtripBusinessBean implements Cloneable {
    /**
     * Both ids use length 10 with serverType Int32, the same pairing DeliveryInfoModel uses for
     * its int ids.
     */
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int cardInfoId = 0; // 卡号ID

    @SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int cardTypeId = 0; // 卡种id

    public CreditCardInfoModel() {
        realServiceCode = "10401001";
    }

    @Override
    public CreditCardInfoModel clone() {
        CreditCardInfoModel cloneModel = null;
        try {
            cloneModel = (CreditCardInfoModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return cloneModel;
    }

}
