/*
 * Holds the details of one shopping entry: rating, comment count, cover image, distance, district,
 * coordinates, id, name, rank, flag and extension, at indices 0 to 11. Its types differ from the
 * request classes in this package: distance here is an Int32 int, and the coordinates are Double
 * with a format pattern rather than Decimal. The constructor matches the request's service code.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictShoppingDetailSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * allRating is a string declared as Decimal with the pattern #0.0, one digit after the point,
     * and length 8.
     */
    @SerializeField(format = "#0.0", index = 0, require = false, length = 8, serverType = "Decimal", type = SerializeType.Decimal)
    public String allRating = "";
    @SerializeField(format = "", index = 1, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int commentCount = 0;
    @SerializeField(format = "", index = 2, require = false, length = 0, serverType = "String", type = SerializeType.Dynamic)
    public String coverImg = "";
    /**
     * Unlike the distance string in the search requests, this distance is an int with serverType
     * Int32.
     */
    @SerializeField(format = "", index = 3, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int distance = 0;
    @SerializeField(format = "", index = 4, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int districtID = 0;
    /**
     * gLat and gLon are strings with serverType Double and type Default, yet carry the six-digit
     * pattern #0.000000 that the Decimal coordinates in the requests use.
     */
    @SerializeField(format = "#0.000000", index = 5, require = false, length = 12, serverType = "Double", type = SerializeType.Default)
    public String gLat = "";
    @SerializeField(format = "#0.000000", index = 6, require = false, length = 12, serverType = "Double", type = SerializeType.Default)
    public String gLon = "";
    @SerializeField(format = "", index = 7, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int shoppingId = 0;
    @SerializeField(format = "", index = 8, require = false, length = 0, serverType = "String", type = SerializeType.Dynamic)
    public String shoppingName = "";
    @SerializeField(format = "", index = 9, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int rank = 0;
    @SerializeField(format = "", index = 10, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 11, require = false, length = 0, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    /**
     * No list or nested bean fields exist here, so super.clone is the whole copy; an exception is
     * logged and null is returned.
     */
    @Override
    public DistrictShoppingDetailSearchResponse clone() {
        DistrictShoppingDetailSearchResponse result = null;
        try {
            result = (DistrictShoppingDetailSearchResponse)super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }

    public DistrictShoppingDetailSearchResponse() {
        this.realServiceCode = "22000601";
    }
}
