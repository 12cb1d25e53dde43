/*
 * Holds a label-list result, a single list of DistrictLabelItemModel entries at index 0, under
 * service code 21010801 like the request. clone copies the bean and then swaps in a list from
 * BeanListCloner.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.district.model.DistrictLabelItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictLabelListSearchResponse extends CtripBusinessBean implements Cloneable {


    /**
     * The list starts empty rather than null, so code reading a fresh instance can iterate it at
     * once.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DistrictLabelItem", type = SerializeType.List)
    public ArrayList<DistrictLabelItemModel> districtLabelItemList = new ArrayList<>();


    public DistrictLabelListSearchResponse() {
        this.realServiceCode = "21010801";
    }

    @Override
    public DistrictLabelListSearchResponse clone() {
        DistrictLabelListSearchResponse myClone = null;
        try {
            myClone = (DistrictLabelListSearchResponse) super.clone();
            // This runs after super.clone so the copy gets its own list. Any exception here or
            // above is logged, and the method returns what myClone holds, which is null if
            // super.clone failed.
            myClone.districtLabelItemList = BeanListCloner.cloneBeans(this.districtLabelItemList);
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return myClone;
    }
}
