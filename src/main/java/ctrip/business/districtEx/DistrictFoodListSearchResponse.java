/*
 * Holds the food and restaurant list reply: a total count, a list of FoodItemModel entries, and
 * flag and extension values at SerializeField indexes 0 to 3. clone() copies the bean and then the
 * list.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.FoodItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 美食餐厅列表返回类
 */
public class DistrictFoodListSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Uses the same "22000701" code as DistrictFoodListSearchRequest.
     */
    public DistrictFoodListSearchResponse() {
        this.realServiceCode = "22000701";
    }

    @Override
    public DistrictFoodListSearchResponse clone() {
        DistrictFoodListSearchResponse result = null;
        try {
            result = (DistrictFoodListSearchResponse) super.clone();
            // Puts the list from BeanListCloner.cloneBeans into the copy in place of the reference
            // super.clone() produced. An exception here is caught below, and the copy is returned
            // with that field as super.clone() left it.
            result.foodList = BeanListCloner.cloneBeans(this.foodList);
        } catch (Exception ex) {
            // If super.clone() itself fails, result is still null when it is returned.
            ExceptionLogger.logException("Exception", ex);
        }
        return result;
    }

    /**
     * 返回条数
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int totalCount = 0;

    /**
     * 餐厅列表
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FoodItem", type = ctrip.business.handle.annotation.SerializeType.List)
    public ArrayList<FoodItemModel> foodList = new ArrayList<FoodItemModel>();

    /**
     * 	附加标识
     */
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int flag = 0;

    /**
     * 扩展字段
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String extension = "";

}
