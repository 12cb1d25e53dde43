/*
 * Response bean for adding a comment: result, resultMessage, nickname, flag and extension at
 * indexes 0 to 4, none required. The constructor sets the service code shared with
 * DistrictActivityCommentAddRequest. clone needs only super.clone(), because every field is a
 * primitive or an immutable String.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictActivityCommentAddResponse extends CtripBusinessBean implements Cloneable {
    /**
     * result starts false, so a freshly built bean reports false until a value is set.
     */
    @SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean result = false;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage = "";
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String nickname = "";
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictActivityCommentAddResponse() {
        this.realServiceCode = "22002501";
    }

    @Override
    public DistrictActivityCommentAddResponse clone() {
        DistrictActivityCommentAddResponse obj = null;

        try {
            obj = (DistrictActivityCommentAddResponse)super.clone();
        }
        catch (Exception e) {
            // On failure obj stays null, so the caller receives null rather than an exception.
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }

}
