/*
 * Response bean for the nearby-city search, bound to the request's service code. It holds a total
 * count, a list of city item models, and the flag and extension slots. Cloning copies the bean and
 * then rebuilds the city list.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.CityItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictNearCitySearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * totalCount is a separate field that nothing here ties to citysList.size(), so the two may
     * differ.
     */
    @SerializeField(type = SerializeType.Default, require = false, format = "", serverType = "Int32", index = 0, length = 10) public int totalCount = 0;
    /**
     * The list starts empty, not null.
     */
    @SerializeField(type = SerializeType.List, require = false, format = "", serverType = "CityItem", index = 1, length = 0) public ArrayList<CityItemModel> citysList = new ArrayList<CityItemModel>();
    @SerializeField(type = SerializeType.Default, require = false, format = "", serverType = "Int32", index = 2, length = 10) public int flag = 0;
    @SerializeField(type = SerializeType.Dynamic, require = false, format = "", serverType = "String", index = 3, length = 0) public String extension = "";
    
    public DistrictNearCitySearchResponse() {
        this.realServiceCode = "22007501";
    }
    
    @Override
    public DistrictNearCitySearchResponse clone() {
        DistrictNearCitySearchResponse result = null;
        try {
            result = (DistrictNearCitySearchResponse)super.clone();
            // Swaps in the list returned by BeanListCloner.cloneBeans. If that call throws, the
            // already assigned result is returned with whatever list super.clone() left in it.
            result.citysList = BeanListCloner.cloneBeans(this.citysList);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
