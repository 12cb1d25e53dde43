/*
 * Request bean for adding a comment to an activity: activityId and score are required, comment,
 * flag and extension optional, at indexes 0 to 4. The constructor sets the service code also used
 * by DistrictActivityCommentAddResponse, and clone returns the copy made by super.clone().
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictActivityCommentAddRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int activityId = 0;
    /**
     * score is declared with length 4, narrower than the length 10 given to activityId, and
     * defaults to 0.
     */
    @SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int score = 0;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String comment = "";
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictActivityCommentAddRequest() {
        this.realServiceCode = "22002501";
    }

    @Override
    public DistrictActivityCommentAddRequest clone() {
        DistrictActivityCommentAddRequest obj = null;

        try {
            obj = (DistrictActivityCommentAddRequest)super.clone();
        }
        catch (Exception e) {
            // Any exception here is logged and swallowed, leaving obj null as the return value.
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }

}
