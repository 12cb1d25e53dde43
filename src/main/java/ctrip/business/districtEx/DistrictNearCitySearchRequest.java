/*
 * Request bean for a nearby-city search. It carries a required coordinate pair and page index, an
 * optional distance and an excluded resource id, then flag and extension. These sit at
 * SerializeField indexes 0 to 6. The constructor sets the service code that its response shares.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictNearCitySearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * Coordinates are held as Strings with a Decimal serialize type. Read as a DecimalFormat
     * pattern, "#0.000000" keeps at least one integer digit and exactly six decimals, so 31.2
     * would render as 31.200000.
     */
    @SerializeField(type = SerializeType.Decimal, require = true, format = "#0.000000", serverType = "Decimal", index = 0, length = 12) public String latitude = "";
    @SerializeField(type = SerializeType.Decimal, require = true, format = "#0.000000", serverType = "Decimal", index = 1, length = 12) public String longitude = "";
    @SerializeField(type = SerializeType.Default, require = true, format = "", serverType = "Int32", index = 2, length = 4) public int pageIndex = 0;
    /**
     * This field is a String whose server type is Double, and it is empty by default. The Int32
     * field after it defaults to 0.
     */
    @SerializeField(type = SerializeType.Default, require = false, format = "", serverType = "Double", index = 3, length = 12) public String distance = "";
    @SerializeField(type = SerializeType.Default, require = false, format = "", serverType = "Int32", index = 4, length = 10) public int exceptResourceId = 0;
    @SerializeField(type = SerializeType.Default, require = false, format = "", serverType = "Int32", index = 5, length = 10) public int flag = 0;
    @SerializeField(type = SerializeType.Dynamic, require = false, format = "", serverType = "String", index = 6, length = 0) public String extension = "";
    
    public DistrictNearCitySearchRequest() {
        this.realServiceCode = "22007501";
    }
    
    /**
     * Returns null after logging if super.clone() throws.
     */
    @Override
    public DistrictNearCitySearchRequest clone() {
        DistrictNearCitySearchRequest result = null;
        try {
            result = (DistrictNearCitySearchRequest)super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
