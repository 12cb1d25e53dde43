/*
 * A local activity listing (id, name, cover image, market price, price and distance) kept as a
 * serializable bean. The constructor sets realServiceCode, and clone() returns a copy made by
 * super.clone().
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class LocalActivityItemModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 0, require = false, length = 10)
    public int activityId = 0;

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 1, require = false, length = 0)
    public String activityName = "";

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 2, require = false, length = 0)
    public String coverImg = "";

    /**
     * The three Decimal fields are held as Strings. The format 0.##, read as a DecimalFormat
     * pattern, allows up to two fraction digits and drops trailing zeros, so 25.50 reads as 25.5
     * and 30.00 reads as 30.
     */
    @SerializeField(serverType = "Decimal", type = SerializeType.Decimal, format = "0.##", index = 3, require = false, length = 12)
    public String marketPrice = "";

    @SerializeField(serverType = "Decimal", type = SerializeType.Decimal, format = "0.##", index = 4, require = false, length = 12)
    public String price = "";

    @SerializeField(serverType = "Decimal", type = SerializeType.Decimal, format = "0.##", index = 5, require = false, length = 12)
    public String distance = "";

    public LocalActivityItemModel() {
        super();
        realServiceCode = "22008901";
    }

    @Override
    public LocalActivityItemModel clone() {
        LocalActivityItemModel clonedModel = null;
        try {
            // Every field is a primitive or a String, so super.clone() alone makes the copy. A
            // failure is logged and null is returned.
            clonedModel = (LocalActivityItemModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return clonedModel;
    }
}
