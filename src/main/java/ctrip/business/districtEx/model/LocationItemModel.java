/*
 * A location kept as a serializable bean with fifteen indexed fields: POI id, name and type, a
 * resource id, coordinates stored as Strings, district and city data, an address, and three flags.
 * The constructor sets realServiceCode, and clone() copies through super.clone(). JournalNodeModel
 * nests one of these and clones it through this method.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 位置信息结构
 */
public class LocationItemModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 0, require = false, length = 10)
    public int poiId = 0;

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 1, require = false, length = 0)
    public String poiName = "";

    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 2, require = false, length = 4)
    public int poiType = 0;

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 3, require = false, length = 0)
    public String resourceId = "";

    /**
     * isLocal, isOversea and hasTicket are Booleans with length 1, and all three start false.
     */
    @SerializeField(serverType = "Boolean", type = SerializeType.Default, format = "", index = 4, require = false, length = 1)
    public boolean isLocal = false;

    /**
     * Latitude and longitude are Decimals held as Strings. The format #0.000000, read as a
     * DecimalFormat pattern, always shows six fraction digits, so 31.2 reads as 31.200000 and 0
     * reads as 0.000000.
     */
    @SerializeField(serverType = "Decimal", type = SerializeType.Decimal, format = "#0.000000", index = 5, require = false, length = 12)
    public String latitude = "";

    @SerializeField(serverType = "Decimal", type = SerializeType.Decimal, format = "#0.000000", index = 6, require = false, length = 12)
    public String longitude = "";

    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 7, require = false, length = 10)
    public int districtId = 0;

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 8, require = false, length = 0)
    public String districtName = "";

    /**
     * poiNodeId and relatedStatus are annotated here at indexes 9 and 10, while
     * JournalEditNodeModel holds fields with the same names but no annotation.
     */
    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 9, require = false, length = 10)
    public int poiNodeId = 0;

    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 10, require = false, length = 4)
    public int relatedStatus = 0;

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 11, require = false, length = 0)
    public String address = "";  // 地址

    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 12, require = false, length = 10)
    public int cityId = 0;

    @SerializeField(serverType = "Boolean", type = SerializeType.Default, format = "", index = 13, require = false, length = 1)
    public boolean isOversea = false;

    @SerializeField(serverType = "Boolean", type = SerializeType.Default, format = "", index = 14, require = false, length = 1)
    public boolean hasTicket = false; //门票

    public LocationItemModel() {
        super();
        realServiceCode = "22007801";
    }

    @Override
    public LocationItemModel clone() {
        LocationItemModel clonedModel = null;
        try {
            // Every field is a primitive or a String, so super.clone() needs no follow-up. On
            // failure the exception is logged and null is returned. JournalNodeModel.clone()
            // stores that result directly, so its copy would then hold a null location.
            clonedModel = (LocationItemModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return clonedModel;
    }
}
