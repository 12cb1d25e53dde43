/*
 * Holds a resource id, resource type and page index, each marked require = true, plus an optional
 * flag and extension. It sets the realServiceCode shared with DistrictImpressListSearchResponse,
 * and its clone returns a copy or null on failure.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictImpressListSearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * All three leading fields are required, but this one is declared with length 10 while
     * resourceType and pageIndex use 4.
     */
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int resouceId = 0;

    @SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int resourceType = 0;

    @SerializeField(format = "", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int pageIndex = 0;

    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    /**
     * The constructor is written after the fields, but the field initializers still run before its
     * body, so every field holds its default when realServiceCode is assigned.
     */
    public DistrictImpressListSearchRequest() {
        this.realServiceCode = "22012401";
    }

    @Override
    public DistrictImpressListSearchRequest clone() {
        DistrictImpressListSearchRequest newObj = null;

        try {
            // Every field is an int or a String, so no per-field copying follows the superclass
            // clone.
            newObj = (DistrictImpressListSearchRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
