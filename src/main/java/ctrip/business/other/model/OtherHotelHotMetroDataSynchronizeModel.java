/*
 * Holds one metro landmark record for synchronization in fifteen fields at SerializeField indexes
 * 0 to 14, none of them required. The fields cover ids, a code, an index, three name fields,
 * version and operation markers, flags, coordinates and a hot flag. Coordinates and hotFlag are
 * Strings tagged Decimal, so the model stores formatted text rather than numbers, and any
 * arithmetic needs a parse first.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class OtherHotelHotMetroDataSynchronizeModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, type = SerializeType.Default, serverType = "Int32", length = 10, require = false, format = "")
    public int cityID = 0;
    @SerializeField(index = 1, type = SerializeType.Default, serverType = "Int32", length = 10, require = false, format = "")
    public int landmarkId = 0;
    @SerializeField(index = 2, type = SerializeType.Default, serverType = "String", length = 8, require = false, format = "")
    public String landmarkCode = "";
    @SerializeField(index = 3, type = SerializeType.Default, serverType = "Int32", length = 4, require = false, format = "")
    public int landmarkIndex = 0;
    @SerializeField(index = 4, type = SerializeType.Dynamic, serverType = "String", length = 0, require = false, format = "")
    public String landmarkName = "";
    @SerializeField(index = 5, type = SerializeType.Dynamic, serverType = "String", length = 0, require = false, format = "")
    public String landmarkNamePY = "";
    @SerializeField(index = 6, type = SerializeType.Default, serverType = "String", length = 16, require = false, format = "")
    public String landmarkNameJP = "";
    @SerializeField(index = 7, type = SerializeType.Default, serverType = "String", length = 1, require = false, format = "")
    public String firstLetter = "";
    @SerializeField(index = 8, type = SerializeType.Default, serverType = "Int32", length = 4, require = false, format = "")
    public int dataVersion = 0;
    @SerializeField(index = 9, type = SerializeType.Default, serverType = "Int32", length = 4, require = false, format = "")
    public int operateType = 0;
    @SerializeField(index = 10, type = SerializeType.Default, serverType = "Int32", length = 10, require = false, format = "")
    public int flag = 0;
    @SerializeField(index = 11, type = SerializeType.Default, serverType = "Int32", length = 4, require = false, format = "")
    public int weightFlag = 0;
    /**
     * The pattern #.###### allows up to six fractional digits and drops trailing zeros, so
     * 31.230000 reads 31.23. longitude below follows the same rule.
     */
    @SerializeField(index = 12, type = SerializeType.Decimal, serverType = "Decimal", length = 16, require = false, format = "#.######")
    public String latitude = "";
    @SerializeField(index = 13, type = SerializeType.Decimal, serverType = "Decimal", length = 16, require = false, format = "#.######")
    public String longitude = "";
    /**
     * Unlike the coordinates, hotFlag's pattern #0.00000000000 pads to exactly eleven fractional
     * digits, so 0.5 reads 0.50000000000.
     */
    @SerializeField(index = 14, length = 18, type = SerializeType.Decimal, require = false, format = "#0.00000000000", serverType = "Decimal")
    public String hotFlag = "";

    public OtherHotelHotMetroDataSynchronizeModel() {
        // Sets this model's own realServiceCode, which is distinct from those of the nation,
        // intl-city and craft synchronize models.
        this.realServiceCode = "95001901";
    }

    @Override // java.lang.Object
    public OtherHotelHotMetroDataSynchronizeModel clone() {
        // A shallow copy is enough because every field declared here is an int or an immutable
        // String. A failure is logged and yields null.
        try {
            return (OtherHotelHotMetroDataSynchronizeModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
            return null;
        }
    }
}
