/*
 * Holds a boolean result, a result message and two name strings, with flag and extension at
 * indexes 4 and 5, under the realServiceCode shared with DistrictJournalCommentReplyRequest. Clone
 * returns a copy or null.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictJournalCommentReplyResponse extends CtripBusinessBean implements Cloneable {
    public DistrictJournalCommentReplyResponse() {
        this.realServiceCode = "22004301";
    }

    /**
     * Defaults to false, so an unfilled response reads as a failed result.
     */
    @SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean result = false;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage = "";

    /**
     * commentName and responseName are separate Strings at indexes 2 and 3. Each defaults to ""
     * and is independent of the other.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String commentName = "";

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String responseName = "";

    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    @Override
    public DistrictJournalCommentReplyResponse clone() {
        DistrictJournalCommentReplyResponse newObj = null;

        try {
            newObj = (DistrictJournalCommentReplyResponse) super.clone();
        } catch (Exception e) {
            // The exception is logged and swallowed, and the method returns null.
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
