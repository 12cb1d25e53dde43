/*
 * Holds a list of DistrictHotCityItemModel entries, a total count, a flag and an extension string
 * under the same realServiceCode as DistrictHotCityListSearchRequest. Its clone copies the bean
 * first and then gives the copy a list built by BeanListCloner.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictHotCityItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictHotCityListSearchResponse extends CtripBusinessBean implements Cloneable {
    public DistrictHotCityListSearchResponse() {
        this.realServiceCode = "22007601";
    }

    /**
     * The list starts empty rather than null, so code that iterates it before it is filled sees
     * zero items.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DistrictHotCityItem", type = SerializeType.List)
    public ArrayList<DistrictHotCityItemModel> hotCityList = new ArrayList<DistrictHotCityItemModel>();

    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int totalCount = 0;

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    @Override
    public DistrictHotCityListSearchResponse clone() {
        DistrictHotCityListSearchResponse newObj = null;

        try {
            newObj = (DistrictHotCityListSearchResponse) super.clone();
            // This reassigns the list so the copy does not keep the reference super.clone() left
            // in it. The other fields are ints and immutable Strings and need no such step.
            newObj.hotCityList = BeanListCloner.cloneBeans(this.hotCityList);
        } catch (Exception e) {
            // If super.clone() throws, null is returned. If only cloneBeans throws, the returned
            // copy still holds the original's list.
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
