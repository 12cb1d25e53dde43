/*
 * Wraps one required whitePaymentWayID string, the element type of
 * PayRestrictEntityModel.whitePaymentWayIDList. clone() relies on super.clone() alone and returns
 * null after logging if it throws.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class WhitePaymentWayEntityModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String whitePaymentWayID = "";

    public WhitePaymentWayEntityModel() {
        // Same value as PayRestrictEntityModel, the model that holds lists of this type.
        this.realServiceCode = "31000101";
    }

    @Override
    public WhitePaymentWayEntityModel clone() {
        WhitePaymentWayEntityModel cloneBeanObj = null;
        try {
            cloneBeanObj = (WhitePaymentWayEntityModel) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneBeanObj;
    }
}
