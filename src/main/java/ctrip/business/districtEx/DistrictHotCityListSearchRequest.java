/*
 * Bundles a district id, page number, flag and extension string into public fields marked with
 * SerializeField, sets realServiceCode in the constructor and offers a typed clone. The
 * constructor's code matches the one in DistrictHotCityListSearchResponse, which pairs the two
 * beans.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictHotCityListSearchRequest extends CtripBusinessBean implements Cloneable {
    public DistrictHotCityListSearchRequest() {
        this.realServiceCode = "22007601";
    }

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    /**
     * pageNumber is the only field here marked require = true. It is also declared with length 4,
     * where the other Int32 fields use 10.
     */
    @SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int pageNumber = 0;

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    @Override
    public DistrictHotCityListSearchRequest clone() {
        DistrictHotCityListSearchRequest newObj = null;

        try {
            // On any exception the error is logged and null is returned, so callers must check the
            // result before using it.
            newObj = (DistrictHotCityListSearchRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
