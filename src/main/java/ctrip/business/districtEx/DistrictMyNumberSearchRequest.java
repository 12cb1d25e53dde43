/*
 * Request bean for a number lookup chosen by a query type and a query value, plus flag and
 * extension. The constructor sets the service code that its response also carries.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictMyNumberSearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * Both queryType and queryValue are marked require = true. Unlike queryType, queryValue is a
     * Dynamic String and defaults to an empty string, not null.
     */
    @SerializeField(type = SerializeType.Default, require = true, format = "", serverType = "Int32", index = 0, length = 4) public int queryType = 0;
    @SerializeField(type = SerializeType.Dynamic, require = true, format = "", serverType = "String", index = 1, length = 0) public String queryValue = "";
    @SerializeField(type = SerializeType.Default, require = false, format = "", serverType = "Int32", index = 2, length = 10) public int flag = 0;
    @SerializeField(type = SerializeType.Dynamic, require = false, format = "", serverType = "String", index = 3, length = 0) public String extension = "";
    
    public DistrictMyNumberSearchRequest() {
        this.realServiceCode = "22002901";
    }
    
    /**
     * Copies through super.clone(). On any exception it logs it and returns null instead of
     * throwing.
     */
    @Override
    public DistrictMyNumberSearchRequest clone() {
        DistrictMyNumberSearchRequest result = null;
        try {
            result = (DistrictMyNumberSearchRequest)super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
