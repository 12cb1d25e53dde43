/*
 * Requests the details of one shopping entry by shoppingId, the only field marked require = true,
 * with optional flag and extension. The constructor sets the service code shared with
 * DistrictShoppingDetailSearchResponse.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictShoppingDetailSearchRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, require = true, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int shoppingId = 0;
    @SerializeField(format = "", index = 1, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 2, require = false, length = 0, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    /**
     * All three fields are a primitive or a String, so super.clone needs no further copying; an
     * exception is logged and null is returned.
     */
    @Override
    public DistrictShoppingDetailSearchRequest clone() {
        DistrictShoppingDetailSearchRequest result = null;
        try {
            result = (DistrictShoppingDetailSearchRequest)super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }

    public DistrictShoppingDetailSearchRequest() {
        this.realServiceCode = "22000601";
    }
}
