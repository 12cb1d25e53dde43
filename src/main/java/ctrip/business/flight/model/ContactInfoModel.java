/*
 * Carries a contact's name and mobile number, both marked required and of Dynamic type. Clone
 * returns null after logging if copying fails.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class ContactInfoModel extends CtripBusinessBean implements Cloneable {
    /**
     * No serverType or format is given here, unlike most models in this package.
     */
    @SerializeField(index = 0, length = 0, require = true, type = SerializeType.Dynamic)
    public String contactName = ""; // 联系人姓名

    @SerializeField(index = 1, length = 0, require = true, type = SerializeType.Dynamic)
    public String contactMobile = ""; // 联系人手机

    public ContactInfoModel() {
        // CreditCardInfoModel and DeliveryInfoModel set this same realServiceCode.
        realServiceCode = "10401001";
    }

    @Override
    public ContactInfoModel clone() {
        ContactInfoModel cloneModel = null;
        try {
            cloneModel = (ContactInfoModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return cloneModel;
    }
}
