/*
 * Asks for a page of shopping entries in a district, ordered by sortType together with the boolean
 * isDesc, and optionally narrowed by keyword. districtId, pageIndex, sortType and isDesc are all
 * marked require = true, while keyword, flag and extension are optional. The constructor sets the
 * service code also set by DistrictShoppingListSearchResponse.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictShoppingListSearchRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, require = true, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;
    @SerializeField(format = "", index = 1, require = true, length = 4, serverType = "Int32", type = SerializeType.Default)
    public int pageIndex = 0;
    @SerializeField(format = "", index = 2, require = true, length = 4, serverType = "Int32", type = SerializeType.Default)
    public int sortType = 0;
    @SerializeField(format = "", index = 3, require = true, length = 1, serverType = "Boolean", type = SerializeType.Default)
    public boolean isDesc = false;
    /**
     * Spelled keyword with a lower-case w, unlike keyWord in the restaurant and count requests, so
     * code that copies between them cannot rely on matching names.
     */
    @SerializeField(format = "", index = 4, require = false, length = 0, serverType = "String", type = SerializeType.Dynamic)
    public String keyword = "";
    @SerializeField(format = "", index = 5, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 6, require = false, length = 0, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    /**
     * Primitives and Strings only, so super.clone needs no further copying; an exception is logged
     * and null is returned.
     */
    @Override
    public DistrictShoppingListSearchRequest clone() {
        DistrictShoppingListSearchRequest result = null;
        try {
            result = (DistrictShoppingListSearchRequest)super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }

    public DistrictShoppingListSearchRequest() {
        this.realServiceCode = "22000501";
    }
}
