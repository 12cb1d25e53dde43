/*
 * Request bean for the activity detail service, carrying a required activityId plus optional flag
 * and extension at indexes 0 to 2. The constructor sets the service code shared with
 * DistrictActivityDetailSearchResponse, and clone returns a super.clone() copy, or null if that
 * throws.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictActivityDetailSearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * activityId is the only field marked require = true and defaults to 0, so callers set it
     * after construction.
     */
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int activityId = 0;
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictActivityDetailSearchRequest() {
        this.realServiceCode = "22002101";
    }

    @Override
    public DistrictActivityDetailSearchRequest clone() {
        DistrictActivityDetailSearchRequest obj = null;

        try {
            obj = (DistrictActivityDetailSearchRequest)super.clone();
        }
        catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }

}
