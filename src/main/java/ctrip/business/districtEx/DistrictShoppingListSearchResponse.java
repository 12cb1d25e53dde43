/*
 * Holds one page of shopping search results: totalCount, a list of ShoppingItemModel entries, and
 * flag and extension at indices 0 to 3. Its realServiceCode matches
 * DistrictShoppingListSearchRequest.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.ShoppingItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictShoppingListSearchResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int totalCount = 0;
    /**
     * Starts as an empty list rather than null, so iterating an unfilled response does nothing.
     */
    @SerializeField(format = "", index = 1, require = false, length = 0, serverType = "ShoppingItem", type = SerializeType.List)
    public ArrayList<ShoppingItemModel> shoppingList = new ArrayList();
    @SerializeField(format = "", index = 2, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 3, require = false, length = 0, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    /**
     * shoppingList is replaced with what BeanListCloner.cloneBeans returns. If that call throws,
     * the super.clone copy is returned with the list field it already had; if super.clone throws,
     * null is returned.
     */
    @Override
    public DistrictShoppingListSearchResponse clone() {
        DistrictShoppingListSearchResponse result = null;
        try {
            result = (DistrictShoppingListSearchResponse)super.clone();
            result.shoppingList = BeanListCloner.cloneBeans(this.shoppingList);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }

    public DistrictShoppingListSearchResponse() {
        this.realServiceCode = "22000501";
    }
}
