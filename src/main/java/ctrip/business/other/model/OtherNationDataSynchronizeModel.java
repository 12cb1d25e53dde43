/*
 * Holds one nation record for data synchronization in fourteen fields at SerializeField indexes 0
 * to 13, none of them required. The fields cover a numeric id, a two-character and a
 * three-character code, name fields, first letters, version and operation markers, flags and a hot
 * flag. Its name and flag fields follow the intl-city model's layout, without the city, airport
 * and coordinate fields. The constructor sets the service code, and clone returns a shallow copy,
 * or null after logging an exception.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class OtherNationDataSynchronizeModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, type = SerializeType.Default, serverType = "Int32", length = 10, require = false, format = "")
    public int nationID = 0;
    /**
     * nationSCode has width 2 and nationCode has width 3, so the two codes are separate
     * fixed-width strings of different sizes.
     */
    @SerializeField(index = 1, type = SerializeType.Default, serverType = "String", length = 2, require = false, format = "")
    public String nationSCode = "";
    @SerializeField(index = 2, type = SerializeType.Default, serverType = "String", length = 3, require = false, format = "")
    public String nationCode = "";
    @SerializeField(index = 3, type = SerializeType.Dynamic, serverType = "String", length = 0, require = false, format = "")
    public String nationName = "";
    @SerializeField(index = 4, type = SerializeType.Dynamic, serverType = "String", length = 0, require = false, format = "")
    public String nationNameEN = "";
    @SerializeField(index = 5, type = SerializeType.Dynamic, serverType = "String", length = 0, require = false, format = "")
    public String nationNamePY = "";
    /**
     * The JP name is a fixed-width 16 string while the other name fields are Dynamic, which makes
     * it the only name with a set width.
     */
    @SerializeField(index = 6, type = SerializeType.Default, serverType = "String", length = 16, require = false, format = "")
    public String nationNameJP = "";
    /**
     * Both first-letter fields have width 1, one character each.
     */
    @SerializeField(index = 7, type = SerializeType.Default, serverType = "String", length = 1, require = false, format = "")
    public String firstLetterEN = "";
    @SerializeField(index = 8, type = SerializeType.Default, serverType = "String", length = 1, require = false, format = "")
    public String firstLetterPY = "";
    @SerializeField(index = 9, type = SerializeType.Default, serverType = "Int32", length = 4, require = false, format = "")
    public int dataVersion = 0;
    @SerializeField(index = 10, type = SerializeType.Default, serverType = "Int32", length = 4, require = false, format = "")
    public int operateType = 0;
    @SerializeField(index = 11, type = SerializeType.Default, serverType = "Int32", length = 10, require = false, format = "")
    public int flag = 0;
    @SerializeField(index = 12, type = SerializeType.Default, serverType = "Int32", length = 10, require = false, format = "")
    public int weightFlag = 0;
    /**
     * Same hotFlag pattern as the other synchronize models: at least one integer digit and exactly
     * eleven fractional digits.
     */
    @SerializeField(index = 13, length = 18, type = SerializeType.Decimal, require = false, format = "#0.00000000000", serverType = "Decimal")
    public String hotFlag = "";

    public OtherNationDataSynchronizeModel() {
        this.realServiceCode = "95001801";
    }

    @Override // java.lang.Object
    public OtherNationDataSynchronizeModel clone() {
        try {
            // Every field declared here is an int or a String, so the shallow copy from
            // super.clone shares nothing mutable. Any exception is logged and null is returned.
            return (OtherNationDataSynchronizeModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
            return null;
        }
    }
}
