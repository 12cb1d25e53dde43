/*
 * Holds the parameters of a restaurant list search as public fields, each tagged with a
 * SerializeField annotation. The annotation's index fixes the field's position, running 0 through
 * 18 with no gaps, and its serverType names the server-side type. The constructor stamps
 * realServiceCode, and clone returns a copy or null after logging a failure.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictRestaurantListSearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * One of only two fields marked require = true here; the other is searchType at index 5, and
     * every other field is optional.
     */
    @SerializeField(format = "", index = 0, require = true, length = 4, serverType = "Int32", type = SerializeType.Default)
    public int pageIndex = 0;
    @SerializeField(format = "", index = 1, require = false, length = 0, serverType = "String", type = SerializeType.Dynamic)
    public String keyWord = "";
    @SerializeField(format = "", index = 2, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;
    /**
     * Coordinates are kept as strings but declared as Decimal with the pattern #0.000000, which
     * has six digits after the point; latitude and longitude carry identical settings.
     */
    @SerializeField(format = "#0.000000", index = 3, require = false, length = 12, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude = "";
    @SerializeField(format = "#0.000000", index = 4, require = false, length = 12, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude = "";
    @SerializeField(format = "", index = 5, require = true, length = 4, serverType = "Int32", type = SerializeType.Default)
    public int searchType = 0;
    @SerializeField(format = "", index = 6, require = false, length = 4, serverType = "Int32", type = SerializeType.Default)
    public int sortType = 0;
    @SerializeField(format = "", index = 7, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int resourceCount = 0;
    /**
     * Held as a String although serverType is Double, so callers supply the number as text; the
     * default is the empty string, not zero.
     */
    @SerializeField(format = "", index = 8, require = false, length = 12, serverType = "Double", type = SerializeType.Default)
    public String distance = "";
    @SerializeField(format = "", index = 9, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int exceptResourceId = 0;
    @SerializeField(format = "", index = 10, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 11, require = false, length = 0, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";
    @SerializeField(format = "", index = 12, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int cuisineId = 0;
    @SerializeField(format = "", index = 13, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int sceneId = 0;
    @SerializeField(format = "", index = 14, require = false, length = 4, serverType = "Int32", type = SerializeType.Default)
    public int screenHeight = 0;
    @SerializeField(format = "", index = 15, require = false, length = 4, serverType = "Int32", type = SerializeType.Default)
    public int screenWidth = 0;
    @SerializeField(format = "", index = 16, require = false, length = 0, serverType = "String", type = SerializeType.Dynamic)
    public String deviceName = "";
    /**
     * The two Boolean fields declare length 1, unlike the Int32 fields, whose declared lengths are
     * 4 or 10.
     */
    @SerializeField(format = "", index = 17, require = false, length = 1, serverType = "Boolean", type = SerializeType.Default)
    public boolean onlyGoodRestaurant = false;
    @SerializeField(format = "", index = 18, require = false, length = 1, serverType = "Boolean", type = SerializeType.Default)
    public boolean onlyGroup = false;

    /**
     * Every field is a primitive or an immutable String, so nothing needs separate copying after
     * super.clone, unlike the response class with its list; any exception is logged and null is
     * returned, so callers must check for null.
     */
    @Override
    public DistrictRestaurantListSearchRequest clone() {
        DistrictRestaurantListSearchRequest result = null;
        try {
            result = (DistrictRestaurantListSearchRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }

    /**
     * DistrictRestaurantListSearchResponse sets the identical realServiceCode in its constructor.
     */
    public DistrictRestaurantListSearchRequest() {
        this.realServiceCode = "22006801";
    }
}
