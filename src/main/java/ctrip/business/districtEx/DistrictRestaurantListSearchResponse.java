/*
 * Carries the result of the restaurant list search: a total count, a list of RestaurantItemModel
 * entries, and flag, extension and distance values at annotation indices 0 to 4. Its constructor
 * sets the same realServiceCode as DistrictRestaurantListSearchRequest.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.RestaurantItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictRestaurantListSearchResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int totalCount = 0;
    @SerializeField(format = "", index = 1, require = false, length = 0, serverType = "RestaurantItem", type = SerializeType.List)
    public ArrayList<RestaurantItemModel> foodList = new ArrayList();
    @SerializeField(format = "", index = 2, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 3, require = false, length = 0, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    @SerializeField(format = "", index = 4, require = false, length = 12, serverType = "Double", type = SerializeType.Default)
    public String distance = "";

    /**
     * After super.clone, foodList is replaced by what BeanListCloner.cloneBeans returns for this
     * list. If that call throws, the copy from super.clone is still returned with its foodList
     * unchanged. If super.clone itself throws, null is returned.
     */
    @Override
    public DistrictRestaurantListSearchResponse clone() {
        DistrictRestaurantListSearchResponse result = null;
        try {
            result = (DistrictRestaurantListSearchResponse) super.clone();
            result.foodList = BeanListCloner.cloneBeans(this.foodList);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }

    public DistrictRestaurantListSearchResponse() {
        this.realServiceCode = "22006801";
    }
}
