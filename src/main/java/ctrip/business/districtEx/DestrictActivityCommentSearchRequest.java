/*
 * Request bean for the comment search service. Five annotated public fields, indexed 0 to 4, hold
 * the query. The constructor stamps the service code that DestrictActivityCommentSearchResponse
 * also uses, and clone returns a field-by-field copy.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DestrictActivityCommentSearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * activityId, pageIndex and queryType carry require = true, while flag and extension are
     * optional; all of them start at 0 or empty.
     */
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int activityId = 0;
    @SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int pageIndex = 0;
    @SerializeField(format = "", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int queryType = 0;
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DestrictActivityCommentSearchRequest() {
        // Same code as DestrictActivityCommentSearchResponse sets, which pairs this request with
        // that response.
        this.realServiceCode = "22002801";
    }

    @Override
    public DestrictActivityCommentSearchRequest clone() {
        DestrictActivityCommentSearchRequest obj = null;

        try {
            obj = (DestrictActivityCommentSearchRequest)super.clone();
        }
        catch (Exception e) {
            // A failed super.clone() is only logged, so obj stays null and callers must check the
            // result for null.
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }

}
