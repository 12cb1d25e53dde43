/*
 * Submit-side counterpart of ContactInfoInOrderDetailModel, with the same seven optional contact
 * fields at the same indexes but confirmOption carried as an integer. Every String field except
 * contactName names a fixed length and a String server type. contactName is Dynamic and gives
 * neither. The constructor sets the service code shared with the base-info and delivery submit
 * models.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class ContactInfoInOrderSubmitModel extends CtripBusinessBean implements Cloneable {
    public ContactInfoInOrderSubmitModel() {
        realServiceCode = "11000501";
    }

    @SerializeField(index = 0, require = false, length = 0, type = SerializeType.Dynamic)
    public String contactName = "";

    @SerializeField(index = 1, require = false, length = 24, type = SerializeType.Default, serverType = "String")
    public String contactTel = "";

    @SerializeField(index = 2, require = false, length = 16, type = SerializeType.Default, serverType = "String")
    public String mobilePhone = "";

    /**
     * Unlike the detail model's 3-character String, this is an Int32 of length 4 with a default of
     * 0.
     */
    @SerializeField(index = 3, require = false, length = 4, type = SerializeType.Default, format = "", serverType = "Int32")
    public int confirmOption = 0;

    @SerializeField(index = 4, require = false, length = 16, type = SerializeType.Default, serverType = "String")
    public String foreignMobile = "";

    @SerializeField(index = 5, require = false, length = 32, type = SerializeType.Default, serverType = "String")
    public String contactEMail = "";

    @SerializeField(index = 6, require = false, length = 24, type = SerializeType.Default, serverType = "String")
    public String contactFax = "";

    @Override
    public ContactInfoInOrderSubmitModel clone() {
        ContactInfoInOrderSubmitModel obj = null;
        try {
            obj = (ContactInfoInOrderSubmitModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        // Null here means super.clone() threw and the exception was logged.
        return obj;
    }

}
