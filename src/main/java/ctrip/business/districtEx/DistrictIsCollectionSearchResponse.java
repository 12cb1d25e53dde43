/*
 * Holds one boolean answer plus the flag and extension fields, under the realServiceCode shared
 * with DistrictIsCollectionSearchRequest. Clone returns a copy or null.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictIsCollectionSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Annotated as Boolean with length 1. It defaults to false, so a bean that was never filled
     * reads the same as a negative answer.
     */
    @SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isCollection = false;

    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictIsCollectionSearchResponse() {
        this.realServiceCode = "22001401";
    }

    @Override
    public DistrictIsCollectionSearchResponse clone() {
        DistrictIsCollectionSearchResponse newObj = null;

        try {
            newObj = (DistrictIsCollectionSearchResponse) super.clone();
        } catch (Exception e) {
            // The exception is logged, not rethrown, and callers receive null.
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
