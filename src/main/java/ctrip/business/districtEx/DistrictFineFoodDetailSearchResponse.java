/*
 * Holds the reply of the fine-food detail search: a food id, name, image count, cover image and
 * text summary, a list of RestaurantItemModel entries, and flag and extension values. Each field
 * is bound by SerializeField to an index from 0 to 7 in declaration order. Only foodId is marked
 * require = true, and the other fields start as 0, empty strings or an empty list. The constructor
 * fixes the service code, and clone() copies the bean and then replaces the copy's restaurant list
 * with one from BeanListCloner.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.RestaurantItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 精品美食详情返回类
 */
public class DistrictFineFoodDetailSearchResponse extends CtripBusinessBean implements
        Cloneable {
    /**
     * Each new instance starts with realServiceCode "22006301", a code no other class here uses.
     */
    public DistrictFineFoodDetailSearchResponse() {
        this.realServiceCode = "22006301";
    }

    /**
     * Returns null if super.clone() fails, so callers must check the result before use.
     */
    @Override
    public DistrictFineFoodDetailSearchResponse clone() {
        DistrictFineFoodDetailSearchResponse result = null;
        try {
            result = (DistrictFineFoodDetailSearchResponse) super.clone();
            // Replaces the list reference carried over by super.clone() with the list that
            // BeanListCloner.cloneBeans builds from restaurantList. If this call throws, the catch
            // below still returns the copy, with that field as super.clone() left it.
            result.restaurantList = BeanListCloner.cloneBeans(this.restaurantList);
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return result;
    }

    /**
     * 美食ID	1
     */
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int foodId = 0;

    /**
     * 美食名称
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String foodName = "";

    /**
     * 美食小编推荐图片数量
     */
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int imageTotal = 0;

    /**
     * 美食详情图片
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String imageCoverUrl = "";

    /**
     * 美食详情文字描述
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String foodSummary = "";

    /**
     * 餐厅列表
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "RestaurantItem", type = ctrip.business.handle.annotation.SerializeType.List)
    public ArrayList<RestaurantItemModel> restaurantList = new ArrayList<RestaurantItemModel>();

    /**
     * 	附加标识
     */
    @SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int flag = 0;

    /**
     * 扩展字段
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String extension = "";

}
