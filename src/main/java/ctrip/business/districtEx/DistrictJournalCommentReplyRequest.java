/*
 * Carries a required journal id, comment id and content string, plus optional flag and extension,
 * under the realServiceCode shared with DistrictJournalCommentReplyResponse. Clone returns a copy
 * or null.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictJournalCommentReplyRequest extends CtripBusinessBean implements Cloneable {
    public DistrictJournalCommentReplyRequest() {
        this.realServiceCode = "22004301";
    }

    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int journalId = 0;

    /**
     * commentId is declared with length 10 like journalId, and both are required. This differs
     * from the paging fields in other requests, which use 4.
     */
    @SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int commentId = 0;

    /**
     * content is required and defaults to "", so a request never filled in still holds a non-null
     * value.
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String content = "";

    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    @Override
    public DistrictJournalCommentReplyRequest clone() {
        DistrictJournalCommentReplyRequest newObj = null;

        try {
            // Ints and immutable Strings need no extra copying after the superclass clone.
            newObj = (DistrictJournalCommentReplyRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
