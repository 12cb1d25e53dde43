/*
 * Has the same fields as DistrictIsCollectionSearchRequest: a required resource id, type and user
 * id, plus flag and extension. It adds an optional uniqueId at index 5 and uses the
 * realServiceCode shared with DistrictIsFavoriteSearchResponse. Clone returns a copy or null on
 * failure.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictIsFavoriteSearchRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int resourceId = 0;

    @SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int resourceType = 0;

    /**
     * userId is required yet defaults to the empty string, so it is non-null even when a caller
     * forgets to set it.
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String userId = "";

    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    /**
     * uniqueId takes the last index, 5, after extension, so the annotated indexes run from 0 to 5
     * with no gap.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String uniqueId = "";

    public DistrictIsFavoriteSearchRequest() {
        this.realServiceCode = "22001301";
    }

    @Override
    public DistrictIsFavoriteSearchRequest clone() {
        DistrictIsFavoriteSearchRequest newObj = null;

        try {
            // Every field is an int or an immutable String, so the superclass clone is the only
            // copying step.
            newObj = (DistrictIsFavoriteSearchRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
