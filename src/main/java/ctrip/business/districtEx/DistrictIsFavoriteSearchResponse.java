/*
 * Holds one boolean answer plus flag and extension, under the realServiceCode shared with
 * DistrictIsFavoriteSearchRequest. Clone returns a copy or null.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictIsFavoriteSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Annotated as Boolean with length 1. It defaults to false, so an unfilled bean reads as a
     * negative answer.
     */
    @SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isFavorite = false;

    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictIsFavoriteSearchResponse() {
        this.realServiceCode = "22001301";
    }

    @Override
    public DistrictIsFavoriteSearchResponse clone() {
        DistrictIsFavoriteSearchResponse newObj = null;

        try {
            newObj = (DistrictIsFavoriteSearchResponse) super.clone();
        } catch (Exception e) {
            // The exception is logged and swallowed, leaving newObj null for the caller.
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
