/*
 * Response bean for the nearby search, holding a facility count and a list of
 * CustomerFacilityModel entries. clone takes the superclass copy, then swaps in
 * BeanListCloner.cloneBeans of this bean's facilityList. The list step therefore runs only after
 * super.clone has succeeded.
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;
import ctrip.business.system.model.CustomerFacilityModel;

import java.util.ArrayList;

public class CustomerNearbyAutoNaviSearchResponse extends CtripBusinessBean implements Cloneable {
    public CustomerNearbyAutoNaviSearchResponse() {
        super();
        realServiceCode = "90210201";
    }

    /**
     * facilityCount is separate from the list, and nothing here keeps it equal to
     * facilityList.size().
     */
    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int facilityCount = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.List, serverType = "CustomerFacility")
    public ArrayList<CustomerFacilityModel> facilityList = new ArrayList<CustomerFacilityModel>();

    @Override
    public CustomerNearbyAutoNaviSearchResponse clone() {
        CustomerNearbyAutoNaviSearchResponse o = null;
        try {
            o = (CustomerNearbyAutoNaviSearchResponse) super.clone();
            // If this copy throws, the exception is logged and o is still returned, not null.
            o.facilityList = BeanListCloner.cloneBeans(this.facilityList);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
