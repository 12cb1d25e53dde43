/*
 * Response bean for the address search. It holds a total count plus a List field of
 * CustomerAddressItemModel beans, declared with serverType CustomerAddressItem. clone first takes
 * the superclass copy, then replaces its list with the result of BeanListCloner.cloneBeans on this
 * bean's list.
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;
import ctrip.business.system.model.CustomerAddressItemModel;

import java.util.ArrayList;

public class CustomerAddressSearchResponse extends CtripBusinessBean implements Cloneable {
    public CustomerAddressSearchResponse() {
        super();
        realServiceCode = "90000401";
    }

    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int addressTotal = 0;
    /**
     * List fields declare length 0 and name the element's server type. The list starts empty, not
     * null.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.List, serverType = "CustomerAddressItem")
    public ArrayList<CustomerAddressItemModel> addressItemList = new ArrayList<CustomerAddressItemModel>();

    @Override
    public CustomerAddressSearchResponse clone() {
        CustomerAddressSearchResponse o = null;
        try {
            // super.clone must run first, because the next line writes into o. If this call
            // throws, null is returned.
            o = (CustomerAddressSearchResponse) super.clone();
            // If cloneBeans throws after super.clone succeeded, the catch logs it and o is still
            // returned rather than null.
            o.addressItemList = BeanListCloner.cloneBeans(this.addressItemList);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
