/*
 * Response bean for the district activity search: totalCount, a list of DistrictActivityItemModel
 * entries, flag and extension at indexes 0 to 3. It shares its service code with
 * DistrictActivitySearchRequest. The item type is the one DistrictActivityDetailSearchResponse
 * holds singly, returned here as a list. clone gives the copy a list made by BeanListCloner.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictActivityItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictActivitySearchResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int totalCount = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "DistrictActivityItem", type = SerializeType.List)
    public ArrayList<DistrictActivityItemModel> itemList = new ArrayList();
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictActivitySearchResponse() {
        this.realServiceCode = "22002001";
    }

    @Override
    public DistrictActivitySearchResponse clone() {
        DistrictActivitySearchResponse obj = null;

        try {
            obj = (DistrictActivitySearchResponse)super.clone();
            // If this call throws, obj is already assigned, so the method returns the copy with
            // the original's list reference still in place.
            obj.itemList = BeanListCloner.cloneBeans(itemList);
        }
        catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }

}
