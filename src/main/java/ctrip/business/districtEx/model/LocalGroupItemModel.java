/*
 * A group or custom tour listing kept as a serializable bean with ten indexed fields: ids, a type
 * code, names, text, an image URL, and four Decimal values stored as Strings. The constructor sets
 * realServiceCode, and clone() copies through super.clone().
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 当地跟团游/定制游
 */
public class LocalGroupItemModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 0, require = false, length = 10)
    public int groupId = 0;

    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 1, require = false, length = 4)
    public int groupType = 0;

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 2, require = false, length = 0)
    public String groupName = "";

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 3, require = false, length = 0)
    public String levelName = "";

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 4, require = false, length = 0)
    public String introduce = "";

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 5, require = false, length = 0)
    public String coverImageUrl = "";

    /**
     * marketPrice, price and distance use format 0.##, which as a DecimalFormat pattern keeps up
     * to two fraction digits and drops trailing zeros, so 199.90 reads as 199.9.
     */
    @SerializeField(serverType = "Decimal", type = SerializeType.Decimal, format = "0.##", index = 6, require = false, length = 12)
    public String marketPrice = "";

    @SerializeField(serverType = "Decimal", type = SerializeType.Decimal, format = "0.##", index = 7, require = false, length = 12)
    public String price = "";

    @SerializeField(serverType = "Decimal", type = SerializeType.Decimal, format = "0.##", index = 8, require = false, length = 12)
    public String distance = "";

    /**
     * Only score uses 0.#, with at most one fraction digit, so a score of 4.0 reads as 4 while 4.5
     * stays 4.5.
     */
    @SerializeField(serverType = "Decimal", type = SerializeType.Decimal, format = "0.#", index = 9, require = false, length = 12)
    public String score = "";

    public LocalGroupItemModel() {
        super();
        realServiceCode = "22008901";
    }

    @Override
    public LocalGroupItemModel clone() {
        LocalGroupItemModel clonedModel = null;
        try {
            // All fields are primitives or Strings, so no further copying follows. A failure is
            // logged and null is returned.
            clonedModel = (LocalGroupItemModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return clonedModel;
    }
}
