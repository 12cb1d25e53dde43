/*
 * Groups a PayDeviceInformationModel with two required strings, keyGUID and token. clone() calls
 * super.clone() and then replaces deviceInfoModel with that model's own clone(). It skips that
 * step when the field is null.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TouchPayInfoModel extends CtripBusinessBean implements Cloneable {

    /**
     * Starts as a new PayDeviceInformationModel, yet the null check in clone() below handles it
     * being set to null.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "PayDeviceInformation", type = SerializeType.NullableClass)
    public PayDeviceInformationModel deviceInfoModel = new PayDeviceInformationModel();

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String keyGUID = "";

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String token = "";

    public TouchPayInfoModel() {
        this.realServiceCode = "31000301";
    }

    @Override
    public TouchPayInfoModel clone() {
        TouchPayInfoModel cloneBeanObj = null;
        try {
            cloneBeanObj = (TouchPayInfoModel) super.clone();
            // A null field skips the nested clone and keeps the value left by super.clone().
            if (this.deviceInfoModel != null) {
                // If this throws, the exception is logged and the clone is returned with
                // deviceInfoModel as super.clone() left it.
                cloneBeanObj.deviceInfoModel = this.deviceInfoModel.clone();
            }
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneBeanObj;
    }
}
