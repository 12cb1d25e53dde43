/*
 * Request bean for the interest update service: activityId and operteType are required, flag and
 * extension optional, at indexes 0 to 3. The constructor stamps the service code shared with
 * DistrictActivityInterestUpdateResponse, and clone hands back a super.clone() copy.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictActivityInterestUpdateRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int activityId = 0;
    /**
     * operteType uses length 4, like queryType and sortType in the other requests, while ids use
     * length 10; it defaults to 0.
     */
    @SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int operteType = 0;
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictActivityInterestUpdateRequest() {
        this.realServiceCode = "22002201";
    }

    @Override
    public DistrictActivityInterestUpdateRequest clone() {
        DistrictActivityInterestUpdateRequest obj = null;

        try {
            obj = (DistrictActivityInterestUpdateRequest)super.clone();
        }
        catch (Exception e) {
            // When cloning fails, the exception is logged and null is returned.
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }

}
