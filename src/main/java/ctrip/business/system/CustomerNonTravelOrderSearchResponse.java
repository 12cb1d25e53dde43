/*
 * Response bean for the non-travel order search, holding one List field of CustomerOrderItemModel
 * entries with no separate count. clone takes the superclass copy, then replaces orderItemList
 * with BeanListCloner.cloneBeans of this bean's list.
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;
import ctrip.business.system.model.CustomerOrderItemModel;

import java.util.ArrayList;

public class CustomerNonTravelOrderSearchResponse extends CtripBusinessBean implements Cloneable {
    public CustomerNonTravelOrderSearchResponse() {
        super();
        realServiceCode = "90300101";
    }

    /**
     * The list starts empty rather than null, and declares length 0 like the other List fields.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, type = SerializeType.List, serverType = "CustomerOrderItem")
    public ArrayList<CustomerOrderItemModel> orderItemList = new ArrayList<CustomerOrderItemModel>();

    @Override
    public CustomerNonTravelOrderSearchResponse clone() {
        CustomerNonTravelOrderSearchResponse o = null;
        try {
            o = (CustomerNonTravelOrderSearchResponse) super.clone();
            // This runs only after super.clone succeeded. A failure here is logged, and o is
            // returned instead of null.
            o.orderItemList = BeanListCloner.cloneBeans(this.orderItemList);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
