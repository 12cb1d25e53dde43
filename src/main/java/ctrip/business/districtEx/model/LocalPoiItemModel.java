/*
 * A point-of-interest listing (id, type, name, introduction, cover image URL, price and distance)
 * kept as a serializable bean. The constructor sets realServiceCode, and clone() copies through
 * super.clone().
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class LocalPoiItemModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 0, require = false, length = 10)
    public int poiId = 0;

    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 1, require = false, length = 4)
    public int poiType = 0;

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 2, require = false, length = 0)
    public String poiName = "";

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 3, require = false, length = 0)
    public String introduce = "";

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 4, require = false, length = 0)
    public String coverImageUrl = "";

    @SerializeField(serverType = "Decimal", type = SerializeType.Decimal, format = "0.##", index = 5, require = false, length = 12)
    public String price = "";

    /**
     * distance is declared with server type Double and SerializeType.Default and has no format,
     * unlike the Decimal distance fields of the other Local models. It is still held as a String.
     */
    @SerializeField(serverType = "Double", type = SerializeType.Default, format = "", index = 6, require = false, length = 12)
    public String distance = "";

    public LocalPoiItemModel() {
        super();
        realServiceCode = "22008901";
    }

    @Override
    public LocalPoiItemModel clone() {
        LocalPoiItemModel clonedModel = null;
        try {
            // All fields are primitives or Strings. A failure is logged and null is returned.
            clonedModel = (LocalPoiItemModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return clonedModel;
    }
}
