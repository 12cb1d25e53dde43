/*
 * Holds an order's contact details as seven optional String fields at indexes 0 to 6. Only
 * contactName is Dynamic. The rest use the Default type with a fixed length between 3 and 32. The
 * constructor sets realServiceCode to the value also used by the credit-card, delivery-detail and
 * confirmation models here, and clone() copies through super.clone().
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class ContactInfoInOrderDetailModel extends CtripBusinessBean implements Cloneable {
    public ContactInfoInOrderDetailModel() {
        realServiceCode = "11000701";
    }

    @SerializeField(index = 0, require = false, length = 0, type = SerializeType.Dynamic, format = "", serverType = "String")
    public String contactName = "";

    @SerializeField(index = 1, require = false, length = 24, type = SerializeType.Default, format = "", serverType = "String")
    public String contactTel = "";

    @SerializeField(index = 2, require = false, length = 16, type = SerializeType.Default, format = "", serverType = "String")
    public String mobilePhone = "";

    /**
     * confirmOption is a 3-character String here, while ContactInfoInOrderSubmitModel declares it
     * as an Int32 int of length 4, so copying between the two needs an explicit conversion.
     */
    @SerializeField(index = 3, require = false, length = 3, type = SerializeType.Default, format = "", serverType = "String")
    public String confirmOption = "";

    @SerializeField(index = 4, require = false, length = 16, type = SerializeType.Default, format = "", serverType = "String")
    public String foreignMobile = "";

    @SerializeField(index = 5, require = false, length = 32, type = SerializeType.Default, format = "", serverType = "String")
    public String contactEMail = "";

    @SerializeField(index = 6, require = false, length = 24, type = SerializeType.Default, format = "", serverType = "String")
    public String contactFax = "";

    @Override
    public ContactInfoInOrderDetailModel clone() {
        ContactInfoInOrderDetailModel obj = null;
        try {
            // If super.clone() throws, the exception is logged and null is returned, so callers
            // must check the result.
            obj = (ContactInfoInOrderDetailModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }
}
