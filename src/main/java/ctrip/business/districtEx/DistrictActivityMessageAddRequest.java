/*
 * Request bean for posting a message on an activity, with required activityId and content and
 * optional flag and extension at indexes 0 to 3. The constructor sets the service code shared with
 * DistrictActivityMessageAddResponse. clone returns a super.clone() copy, or null after logging a
 * failure.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictActivityMessageAddRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int activityId = 0;
    /**
     * content is marked required yet starts empty, so the caller must fill it; compare the
     * optional comment field in DistrictActivityCommentAddRequest.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String content = "";
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictActivityMessageAddRequest() {
        this.realServiceCode = "22002301";
    }

    @Override
    public DistrictActivityMessageAddRequest clone() {
        DistrictActivityMessageAddRequest obj = null;

        try {
            obj = (DistrictActivityMessageAddRequest)super.clone();
        }
        catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }

}
