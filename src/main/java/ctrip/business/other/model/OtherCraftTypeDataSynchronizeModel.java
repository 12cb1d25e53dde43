/*
 * Plain data holder for one aircraft-type record. It has ten public fields, each tagged with
 * SerializeField metadata (index 0 to 9, wire type, width) that code outside this class reads. The
 * constructor stamps the inherited realServiceCode, and clone gives a field-by-field copy.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class OtherCraftTypeDataSynchronizeModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, type = SerializeType.Default, serverType = "String", length = 8, require = false, format = "")
    public String craftType = "";
    @SerializeField(index = 1, type = SerializeType.Dynamic, serverType = "String", length = 0, require = false, format = "")
    public String craftTypeName = "";
    @SerializeField(index = 2, type = SerializeType.Default, serverType = "String", length = 1, require = false, format = "")
    public String widthLevel = "";
    @SerializeField(index = 3, type = SerializeType.Default, serverType = "String", length = 1, require = false, format = "")
    public String craftKind = "";
    @SerializeField(index = 4, type = SerializeType.Default, serverType = "Int32", length = 4, require = false, format = "")
    public int minSeat = 0;
    @SerializeField(index = 5, type = SerializeType.Default, serverType = "Int32", length = 4, require = false, format = "")
    public int maxSeat = 0;
    @SerializeField(index = 6, type = SerializeType.Dynamic, serverType = "String", length = 0, require = false, format = "")
    public String remark = "";
    @SerializeField(index = 7, type = SerializeType.Default, serverType = "Int32", length = 4, require = false, format = "")
    public int dataVersion = 0;
    @SerializeField(index = 8, type = SerializeType.Default, serverType = "Int32", length = 4, require = false, format = "")
    public int operateType = 0;
    /**
     * hotFlag is held as a String even though it is tagged Decimal. The pattern #0.00000000000
     * gives at least one integer digit and exactly eleven fractional digits, so 1.5 is written
     * 1.50000000000, which is 13 characters and fits within the length of 18.
     */
    @SerializeField(index = 9, length = 18, type = SerializeType.Decimal, require = false, format = "#0.00000000000", serverType = "Decimal")
    public String hotFlag = "";

    /**
     * Every instance starts with the inherited realServiceCode set to this fixed code.
     */
    public OtherCraftTypeDataSynchronizeModel() {
        this.realServiceCode = "95001301";
    }

    @Override // java.lang.Object
    public OtherCraftTypeDataSynchronizeModel clone() {
        // Every field declared here is an int or an immutable String, so the shallow copy from
        // super.clone shares nothing mutable. Any exception is logged and null is returned, so
        // callers must check the result.
        try {
            return (OtherCraftTypeDataSynchronizeModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
            return null;
        }
    }
}
