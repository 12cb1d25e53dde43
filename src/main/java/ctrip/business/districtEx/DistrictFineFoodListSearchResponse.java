/*
 * Holds the fine-food list reply: a total count, a list of ItemFoodModel entries, and flag and
 * extension values at SerializeField indexes 0 to 3, none of them required. clone() copies the
 * bean and then the food list.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.ItemFoodModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 精品美食列表返回类
 */
public class DistrictFineFoodListSearchResponse extends CtripBusinessBean implements
        Cloneable {
    /**
     * Sets the same "22006401" code as DistrictFineFoodListSearchRequest, matching this reply to
     * that request.
     */
    public DistrictFineFoodListSearchResponse() {
        this.realServiceCode = "22006401";
    }

    @Override
    public DistrictFineFoodListSearchResponse clone() {
        DistrictFineFoodListSearchResponse result = null;
        try {
            result = (DistrictFineFoodListSearchResponse) super.clone();
            // Gives the copy the list that BeanListCloner.cloneBeans returns for foodList, in
            // place of the reference super.clone() produced. If this call throws, the partly built
            // copy is still returned.
            result.foodList = BeanListCloner.cloneBeans(this.foodList);
        } catch (Exception ex) {
            // A failure in super.clone() leaves result null, and that null is what gets returned.
            ExceptionLogger.logException("Exception", ex);
        }
        return result;
    }

    /**
     * 美食数量
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int totalCount = 0;

    /**
     * 美食列表
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "ItemFood", type = ctrip.business.handle.annotation.SerializeType.List)
    public ArrayList<ItemFoodModel> foodList = new ArrayList<ItemFoodModel>();

    /**
     * 附加标识
     */
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int flag = 0;

    /**
     * 扩展字段
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String extension = "";

}
