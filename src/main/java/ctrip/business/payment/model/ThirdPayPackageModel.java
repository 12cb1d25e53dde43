/*
 * Holds one required String, sigurature, at serialize index 0. clone() uses super.clone() alone;
 * any exception is logged and null returned.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class ThirdPayPackageModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String sigurature = "";

    public ThirdPayPackageModel() {
        // Shares this value with PayThirdPartyInformationModel, WalletPayInformationModel and
        // others in this package.
        this.realServiceCode = "31000301";
    }

    @Override
    public ThirdPayPackageModel clone() {
        ThirdPayPackageModel cloneBeanObj = null;
        try {
            cloneBeanObj = (ThirdPayPackageModel) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneBeanObj;
    }
}
