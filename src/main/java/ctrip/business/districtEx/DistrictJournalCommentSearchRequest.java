/*
 * Carries a required journal id, page index and order type, plus optional flag and extension,
 * under the realServiceCode shared with DistrictJournalCommentSearchResponse. Clone returns a copy
 * or null.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictJournalCommentSearchRequest extends CtripBusinessBean implements Cloneable {
    public DistrictJournalCommentSearchRequest() {
        this.realServiceCode = "22004101";
    }

    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int journalId = 0;

    /**
     * pageIndex and orderType are both required and declared with length 4, while journalId uses
     * 10.
     */
    @SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int pageIndex = 0;

    /**
     * orderType starts at 0 like every int here, so a request left unset still sends a value.
     */
    @SerializeField(format = "", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int orderType = 0;

    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    @Override
    public DistrictJournalCommentSearchRequest clone() {
        DistrictJournalCommentSearchRequest newObj = null;

        try {
            // All fields are ints or immutable Strings, so the superclass clone is the only step.
            newObj = (DistrictJournalCommentSearchRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
