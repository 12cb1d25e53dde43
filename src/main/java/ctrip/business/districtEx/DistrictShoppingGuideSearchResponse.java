/*
 * Holds a shopping guide: cover image and content text, a list of DistrictGoodsItemModel goods, a
 * total count, a list of ItemShoppingModel entries, and flag and extension. The two lists are the
 * only fields that clone does more than copy; each is replaced through BeanListCloner.cloneBeans.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictGoodsItemModel;
import ctrip.business.districtEx.model.ItemShoppingModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictShoppingGuideSearchResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, require = false, length = 0, serverType = "String", type = SerializeType.Dynamic)
    public String coverImg = "";
    @SerializeField(format = "", index = 1, require = false, length = 0, serverType = "String", type = SerializeType.Dynamic)
    public String content = "";
    /**
     * Both lists start empty rather than null, so their size reads 0 until data is filled in.
     */
    @SerializeField(format = "", index = 2, require = false, length = 0, serverType = "DistrictGoodsItem", type = SerializeType.List)
    public ArrayList<DistrictGoodsItemModel> goodsList = new ArrayList();
    @SerializeField(format = "", index = 3, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int totalCount = 0;
    @SerializeField(format = "", index = 4, require = false, length = 0, serverType = "ItemShopping", type = SerializeType.List)
    public ArrayList<ItemShoppingModel> shoppingList = new ArrayList();
    @SerializeField(format = "", index = 5, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 6, require = false, length = 0, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    /**
     * goodsList is replaced before shoppingList. If the goods call throws, neither list is
     * replaced; if the shopping call throws, only goodsList has been. In both cases the partly
     * updated copy is returned, while an exception from super.clone leaves null.
     */
    @Override
    public DistrictShoppingGuideSearchResponse clone() {
        DistrictShoppingGuideSearchResponse result = null;
        try {
            result = (DistrictShoppingGuideSearchResponse)super.clone();
            result.goodsList = BeanListCloner.cloneBeans(this.goodsList);
            result.shoppingList = BeanListCloner.cloneBeans(this.shoppingList);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }

    public DistrictShoppingGuideSearchResponse() {
        this.realServiceCode = "22012901";
    }
}
