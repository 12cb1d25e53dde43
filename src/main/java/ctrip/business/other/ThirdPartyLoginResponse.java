/*
 * Response bean for the ThirdPartyLoginRequest service. It holds an integer result, a result
 * message and an optional ThirdPartyUserInformationModel, all marked require = false. clone copies
 * the bean and gives the copy its own clone of the user model.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.ThirdPartyUserInformationModel;
import ctrip.business.privateClass.ExceptionLogger;

public class ThirdPartyLoginResponse extends CtripBusinessBean implements Cloneable {
    public ThirdPartyLoginResponse() {
        realServiceCode = "95006701";
    }

    /**
     * The format lists two codes, 0 and 1. The default of 0 is the first of them.
     */
    @SerializeField(format = "0 = \u6210\u529f;1 = \u5931\u8d25", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int result = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";
    /**
     * The NullableClass type lets userModel be null. It starts as an empty model instead.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "ThirdPartyUserInformation", type = SerializeType.NullableClass)
    public ThirdPartyUserInformationModel userModel = new ThirdPartyUserInformationModel();

    @Override
    public ThirdPartyLoginResponse clone() {
        ThirdPartyLoginResponse ret = null;
        try {
            ret = (ThirdPartyLoginResponse) super.clone();
            // The null check leaves a null userModel as null in the copy rather than calling clone
            // on it.
            if (userModel != null) {
                ret.userModel = userModel.clone();
            }
        } catch (Exception e) {
            // If userModel.clone throws, the copy made by super.clone is still returned. Null is
            // returned only when super.clone fails.
            ExceptionLogger.logException("Exception", e);
        }
        return ret;
    }
}
