/*
 * A food entry with id, name and cover image, kept as a serializable bean. The constructor sets
 * the realServiceCode shared by the other Local item models, and clone() copies through
 * super.clone().
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 目的地特色美食及城市特色美食
 */
public class LocalFoodItemModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 0, require = false, length = 10)
    public int foodId = 0;

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 1, require = false, length = 0)
    public String foodName = "";

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 2, require = false, length = 0)
    public String coverImg = "";

    public LocalFoodItemModel() {
        super();
        realServiceCode = "22008901";
    }

    @Override
    public LocalFoodItemModel clone() {
        LocalFoodItemModel clonedModel = null;
        try {
            // No nested objects need cloning. If super.clone() throws, the exception is logged and
            // null is returned.
            clonedModel = (LocalFoodItemModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return clonedModel;
    }
}
