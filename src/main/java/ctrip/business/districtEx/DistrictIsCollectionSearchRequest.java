/*
 * Carries a resource id, resource type and user id, all marked require = true, plus optional flag
 * and extension fields. It uses the realServiceCode shared with
 * DistrictIsCollectionSearchResponse, and its clone returns a copy or null.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictIsCollectionSearchRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int resourceId = 0;

    @SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int resourceType = 0;

    /**
     * userId is a Dynamic String marked required. It defaults to the empty string, so a caller
     * that never sets it still holds a non-null value.
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String userId = "";

    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictIsCollectionSearchRequest() {
        this.realServiceCode = "22001401";
    }

    @Override
    public DistrictIsCollectionSearchRequest clone() {
        DistrictIsCollectionSearchRequest newObj = null;

        try {
            // Strings are immutable, so userId and extension can be shared between the original
            // and the copy without a deeper copy.
            newObj = (DistrictIsCollectionSearchRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
