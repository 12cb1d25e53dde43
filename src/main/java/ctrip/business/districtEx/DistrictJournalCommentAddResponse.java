/*
 * Holds a boolean result, a result message and a user name, with flag and extension, under the
 * realServiceCode shared with DistrictJournalCommentAddRequest. Clone returns a copy or null.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictJournalCommentAddResponse extends CtripBusinessBean implements Cloneable {
    public DistrictJournalCommentAddResponse() {
        this.realServiceCode = "22004201";
    }

    /**
     * Defaults to false, so an unfilled response reads as a failed result.
     */
    @SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean result = false;

    /**
     * resultMessage and userName default to "", not null, so they can be used as Strings without a
     * null check.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String userName = "";

    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    @Override
    public DistrictJournalCommentAddResponse clone() {
        DistrictJournalCommentAddResponse newObj = null;

        try {
            newObj = (DistrictJournalCommentAddResponse) super.clone();
        } catch (Exception e) {
            // The exception is logged and not rethrown, and the method then returns null.
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
