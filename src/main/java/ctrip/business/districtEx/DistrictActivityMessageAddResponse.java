/*
 * Response bean for posting a message: result, resultMessage, nickname, flag and extension occupy
 * indexes 0 to 4, all optional, matching the layout of DistrictActivityCommentAddResponse. The
 * constructor stamps the service code shared with DistrictActivityMessageAddRequest. clone relies
 * on super.clone() alone because no field holds a mutable object.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictActivityMessageAddResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean result = false;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage = "";
    /**
     * nickname sits at index 2, which moves flag and extension to 3 and 4 compared with
     * DistrictActivityInterestUpdateResponse.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String nickname = "";
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictActivityMessageAddResponse() {
        this.realServiceCode = "22002301";
    }

    @Override
    public DistrictActivityMessageAddResponse clone() {
        DistrictActivityMessageAddResponse obj = null;

        try {
            obj = (DistrictActivityMessageAddResponse)super.clone();
        }
        catch (Exception e) {
            // Errors are logged and swallowed, and callers then receive null.
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }

}
