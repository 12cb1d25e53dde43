/*
 * A local guide listing kept as a serializable bean. It holds an id, the guide's name, a shop
 * name, a price with its unit text, a tag name, a numeric sex code and a cover image. The
 * constructor sets realServiceCode, and clone() copies through super.clone().
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 当地导游
 */
public class LocalGuideItemModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 0, require = false, length = 10)
    public int guideId = 0;

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 1, require = false, length = 0)
    public String guideName = "";

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 2, require = false, length = 0)
    public String shopName = "";

    /**
     * price is a Decimal held as a String with format 0.##. priceUnit is a separate String, so the
     * number and its unit travel as two fields.
     */
    @SerializeField(serverType = "Decimal", type = SerializeType.Decimal, format = "0.##", index = 3, require = false, length = 12)
    public String price = "";

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 4, require = false, length = 0)
    public String priceUnit = "";

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 5, require = false, length = 0)
    public String tagName = "";

    /**
     * sex is an Int32 code with length 4. Its values are not defined in this class, and it
     * defaults to 0.
     */
    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 6, require = false, length = 4)
    public int sex = 0;

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 7, require = false, length = 0)
    public String coverImg = "";

    public LocalGuideItemModel() {
        super();
        realServiceCode = "22008901";
    }

    @Override
    public LocalGuideItemModel clone() {
        LocalGuideItemModel clonedModel = null;
        try {
            // Nothing nested needs cloning. On failure the exception is logged and null is
            // returned.
            clonedModel = (LocalGuideItemModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return clonedModel;
    }
}
