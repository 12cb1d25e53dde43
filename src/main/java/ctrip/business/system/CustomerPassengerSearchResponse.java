/*
 * Reply bean for the passenger search: a total count and one page of passenger items. clone copies
 * the bean and reassigns the item list from BeanListCloner, logging any exception. It returns null
 * only if super.clone() itself fails.
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;
import ctrip.business.system.model.CustomerPassengerItemModel;

import java.util.ArrayList;

public class CustomerPassengerSearchResponse  extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int passengerTotal = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "CustomerPassengerItem", type = SerializeType.List)
    public ArrayList<CustomerPassengerItemModel> passengerItemList = new ArrayList<CustomerPassengerItemModel>();
    public CustomerPassengerSearchResponse() {
        realServiceCode = "90000201";
    }	@Override
	public CustomerPassengerSearchResponse clone() {
		CustomerPassengerSearchResponse outEntity = null;
		try {
			outEntity = (CustomerPassengerSearchResponse) super.clone();
			outEntity.passengerItemList = BeanListCloner.cloneBeans(passengerItemList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return outEntity;
	}
}
