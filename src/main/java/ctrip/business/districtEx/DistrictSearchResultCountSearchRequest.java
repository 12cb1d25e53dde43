/*
 * Asks for result counts by district, keyword, coordinates and distance, and every field is
 * optional by its annotation. It shares its realServiceCode with
 * DistrictSearchResultCountSearchResponse, and clone copies it or returns null after logging an
 * exception.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictSearchResultCountSearchRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;
    @SerializeField(format = "", index = 1, require = false, length = 0, serverType = "String", type = SerializeType.Dynamic)
    public String keyWord = "";
    /**
     * Latitude and longitude are strings declared as Decimal with six fractional digits, matching
     * the settings for the same fields in DistrictRestaurantListSearchRequest.
     */
    @SerializeField(format = "#0.000000", index = 2, require = false, length = 12, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude = "";
    @SerializeField(format = "#0.000000", index = 3, require = false, length = 12, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude = "";
    /**
     * Distance is a string with serverType Double, as in the restaurant list request, rather than
     * a numeric Java type.
     */
    @SerializeField(format = "", index = 4, require = false, length = 12, serverType = "Double", type = SerializeType.Default)
    public String distance = "";
    @SerializeField(format = "", index = 5, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 6, require = false, length = 0, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    /**
     * All fields are primitives or Strings, so super.clone needs no follow-up copying; any failure
     * yields null after logging.
     */
    @Override
    public DistrictSearchResultCountSearchRequest clone() {
        DistrictSearchResultCountSearchRequest result = null;
        try {
            result = (DistrictSearchResultCountSearchRequest)super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }

    public DistrictSearchResultCountSearchRequest() {
        this.realServiceCode = "22008401";
    }
}
