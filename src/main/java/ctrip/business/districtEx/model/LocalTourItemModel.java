/*
 * A local tour listing kept as a serializable bean. It holds ids, a type, name, introduction,
 * cover image, price, related sight and city ids, and a list of related hotel entries. The
 * constructor sets realServiceCode. clone() makes a field copy through super.clone() and then
 * gives the copy its own list from BeanListCloner.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 当地旅游项目
 */
public class LocalTourItemModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 0, require = false, length = 10)
    public int tourId = 0;

    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 1, require = false, length = 4)
    public int tourType = 0;

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 2, require = false, length = 0)
    public String tourName = "";

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 3, require = false, length = 0)
    public String introduce = "";

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 4, require = false, length = 0)
    public String coverImageUrl = "";

    @SerializeField(serverType = "Decimal", type = SerializeType.Decimal, format = "0.##", index = 5, require = false, length = 12)
    public String price = "";

    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 6, require = false, length = 10)
    public int relSightId = 0;

    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 7, require = false, length = 10)
    public int cityId = 0;

    /**
     * relHotelList uses SerializeType.List with element server type BaseInt10, and it starts as an
     * empty list rather than null.
     */
    @SerializeField(serverType = "BaseInt10", type = SerializeType.List, format = "", index = 8, require = false, length = 0)
    public ArrayList<BaseInt10Model> relHotelList = new ArrayList<>();

    public LocalTourItemModel() {
        super();
        realServiceCode = "22008901";
    }

    @Override
    public LocalTourItemModel clone() {
        LocalTourItemModel clonedModel = null;
        try {
            clonedModel = (LocalTourItemModel) super.clone();
            // Without this step the copy and the original would hold the same ArrayList, so adding
            // a hotel to one would show in the other. If cloneBeans throws, the copy is still
            // returned with the shared list, because clonedModel was already assigned.
            clonedModel.relHotelList = BeanListCloner.cloneBeans(relHotelList);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return clonedModel;
    }
}
