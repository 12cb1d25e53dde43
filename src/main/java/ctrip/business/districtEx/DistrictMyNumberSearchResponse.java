/*
 * Response bean for the number lookup, holding one Int32 result plus flag and extension under the
 * request's service code.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictMyNumberSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Defaults to 0, so this field alone cannot tell an unset value apart from a returned 0.
     */
    @SerializeField(type = SerializeType.Default, require = false, format = "", serverType = "Int32", index = 0, length = 10) public int number = 0;
    @SerializeField(type = SerializeType.Default, require = false, format = "", serverType = "Int32", index = 1, length = 10) public int flag = 0;
    @SerializeField(type = SerializeType.Dynamic, require = false, format = "", serverType = "String", index = 2, length = 0) public String extension = "";
    
    public DistrictMyNumberSearchResponse() {
        this.realServiceCode = "22002901";
    }
    
    /**
     * Logs and returns null when super.clone() throws. No field needs a deeper copy.
     */
    @Override
    public DistrictMyNumberSearchResponse clone() {
        DistrictMyNumberSearchResponse result = null;
        try {
            result = (DistrictMyNumberSearchResponse)super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
