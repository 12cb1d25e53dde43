/*
 * Holds the local-goods detail reply: text content, cover image address, two image counts and a
 * list of ItemShoppingModel entries, with flag and extension values, at SerializeField indexes 0
 * to 6. Per the field comments, imgCount counts the editor-picked images and totalCount counts all
 * images. clone() copies the bean and then replaces the copy's shopping list with one built by
 * BeanListCloner.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.ItemShoppingModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 土特商品详情返回类
 */
public class DistrictGoodsDetailSearchResponse extends CtripBusinessBean implements
        Cloneable {
    /**
     * Uses the same "22013001" code as DistrictGoodsDetailSearchRequest.
     */
    public DistrictGoodsDetailSearchResponse() {
        this.realServiceCode = "22013001";
    }

    @Override
    public DistrictGoodsDetailSearchResponse clone() {
        DistrictGoodsDetailSearchResponse result = null;
        try {
            result = (DistrictGoodsDetailSearchResponse) super.clone();
            // Only shoppingList is copied again, because it is the one field that is not a
            // primitive or a String. The other fields stay as super.clone() left them. If
            // cloneBeans throws, the copy is returned with shoppingList unchanged.
            result.shoppingList = BeanListCloner.cloneBeans(this.shoppingList);
        } catch (Exception ex) {
            // result remains null only when super.clone() itself fails.
            ExceptionLogger.logException("Exception", ex);
        }
        return result;
    }

    /**
     * 文字介绍
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String content = "";

    /**
     * 封面大图地址
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String coverImg = "";

    /**
     * 小编推荐美图数
     */
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int imgCount = 0;

    /**
     * 图片总数
     */
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int totalCount = 0;

    /**
     * 实物列表
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "ItemShopping", type = ctrip.business.handle.annotation.SerializeType.List)
    public ArrayList<ItemShoppingModel> shoppingList = new ArrayList<ItemShoppingModel>();

    /**
     * 	附加标识
     */
    @SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int flag = 0;

    /**
     * 扩展字段	附加字段
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String extension = "";

}
