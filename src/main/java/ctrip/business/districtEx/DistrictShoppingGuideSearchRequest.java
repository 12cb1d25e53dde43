/*
 * Asks for a shopping guide page for a district, with a page index and optional flag and
 * extension; no field is marked required. Its constructor sets a service code also set by
 * DistrictShoppingGuideSearchResponse.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictShoppingGuideSearchRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;
    /**
     * This pageIndex declares length 10 and require = false, whereas
     * DistrictShoppingListSearchRequest declares its pageIndex with length 4 and require = true.
     */
    @SerializeField(format = "", index = 1, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int pageIndex = 0;
    @SerializeField(format = "", index = 2, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 3, require = false, length = 0, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    /**
     * Fields are primitives and a String, so super.clone suffices; an exception is logged and null
     * is returned.
     */
    @Override
    public DistrictShoppingGuideSearchRequest clone() {
        DistrictShoppingGuideSearchRequest result = null;
        try {
            result = (DistrictShoppingGuideSearchRequest)super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }

    public DistrictShoppingGuideSearchRequest() {
        this.realServiceCode = "22012901";
    }
}
