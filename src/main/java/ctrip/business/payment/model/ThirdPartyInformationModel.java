/*
 * Describes one third-party payment way: payment-way ID, status code, type ID, type code and type
 * name, all required, at indexes 0 to 4. Compared with PayThirdPartyInformationModel it has no
 * amount or card number, and it adds the status and name fields. clone() uses only super.clone(),
 * logging any exception and returning null.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class ThirdPartyInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String paymentWayID = "";

    /**
     * The format text lists 1 as LastPayWay and 2 as NeedVirifyPhoneCode; the default 0 is
     * neither.
     */
    @SerializeField(format = "1 = LastPayWay=上次成功支付方式;2=NeedVirifyPhoneCode=需要手机验证码验证", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int thirdTypeStatus = 0;

    /**
     * Serialized as Int10, while the status above is Int4.
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int thirdTypeID = 0;

    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String thirdTypeCode = "";

    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String thirdTypeName = "";

    public ThirdPartyInformationModel() {
        this.realServiceCode = "31000101";
    }

    @Override
    public ThirdPartyInformationModel clone() {
        ThirdPartyInformationModel cloneBeanObj = null;
        try {
            cloneBeanObj = (ThirdPartyInformationModel) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneBeanObj;
    }
}
