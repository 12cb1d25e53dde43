/*
 * Holds per-category counts returned for a search, plus flag and extension, at annotation indices
 * 0 to 8. airportCount comes last at index 8, after flag and extension, so the order follows the
 * index values rather than grouping the counts together. The constructor uses the same service
 * code as the count request.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictSearchResultCountSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Each count is an Int32 with declared length 10 and stays 0 when not set.
     */
    @SerializeField(format = "", index = 0, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int districtCount = 0;
    @SerializeField(format = "", index = 1, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int sightCount = 0;
    @SerializeField(format = "", index = 2, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int shoppingCount = 0;
    @SerializeField(format = "", index = 3, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int disportingCount = 0;
    @SerializeField(format = "", index = 4, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int restaurantCount = 0;
    @SerializeField(format = "", index = 5, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int fineFoodCount = 0;
    @SerializeField(format = "", index = 6, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 7, require = false, length = 0, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";
    /**
     * Indices in this class run from 0 to 8 without gaps, and this field holds the highest one.
     */
    @SerializeField(format = "", index = 8, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int airportCount = 0;

    /**
     * Only primitives and Strings are copied, so super.clone is enough; an exception is logged and
     * null is returned.
     */
    @Override
    public DistrictSearchResultCountSearchResponse clone() {
        DistrictSearchResultCountSearchResponse result = null;
        try {
            result = (DistrictSearchResultCountSearchResponse)super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }

    public DistrictSearchResultCountSearchResponse() {
        this.realServiceCode = "22008401";
    }
}
