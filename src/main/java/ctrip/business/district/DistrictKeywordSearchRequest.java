/*
 * Holds a keyword search request: a service version, the search keyword, a page number and a flag,
 * tagged for serialization at indexes 0 to 3. The constructor stamps service code 21011501, which
 * DistrictKeywordSearchResponse shares. clone returns a plain super.clone copy.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictKeywordSearchRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;

    /**
     * keyword is the only field here flagged require = true. It starts as an empty string rather
     * than null.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String keyword = "";

    @SerializeField(format = "", index = 2, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int pageNumber = 0;

    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;


    public DistrictKeywordSearchRequest() {
        this.realServiceCode = "21011501";
    }

    @Override
    public DistrictKeywordSearchRequest clone() {
        DistrictKeywordSearchRequest myClone = null;
        try {
            // Every field is a primitive or a String, so nothing is reassigned. On an exception,
            // the log call runs and null is returned.
            myClone = (DistrictKeywordSearchRequest) super.clone();

        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return myClone;
    }
}
