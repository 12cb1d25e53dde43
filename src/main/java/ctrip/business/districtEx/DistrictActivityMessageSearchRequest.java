/*
 * Request bean for the message search service, with the same field layout as
 * DestrictActivityCommentSearchRequest: required activityId, pageIndex and queryType, then
 * optional flag and extension, at indexes 0 to 4. The constructor sets the service code shared
 * with DistrictActivityMessageSearchResponse; only the class and this code differ from the comment
 * search request.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictActivityMessageSearchRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int activityId = 0;
    /**
     * pageIndex is required and starts at 0, like the other required ints here.
     */
    @SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int pageIndex = 0;
    @SerializeField(format = "", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int queryType = 0;
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictActivityMessageSearchRequest() {
        this.realServiceCode = "22002701";
    }

    @Override
    public DistrictActivityMessageSearchRequest clone() {
        DistrictActivityMessageSearchRequest obj = null;

        try {
            obj = (DistrictActivityMessageSearchRequest)super.clone();
        }
        catch (Exception e) {
            // Any clone failure is logged and null is returned.
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }

}
