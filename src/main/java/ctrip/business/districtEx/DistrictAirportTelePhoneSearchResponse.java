/*
 * Response bean for service code 22012301, which matches the telephone search request. Slot 0
 * holds serviceList, a list of DistrictAirportTelePhoneItemModel, followed by flag and extension.
 * clone() copies the bean through super.clone() and then assigns serviceList the result of
 * BeanListCloner.cloneBeans over the original list, instead of leaving the shared reference.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictAirportTelePhoneItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictAirportTelePhoneSearchResponse extends CtripBusinessBean implements Cloneable{
	public DistrictAirportTelePhoneSearchResponse(){
		super();
		super.realServiceCode="22012301";
	}

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DistrictAirportTelePhoneItem", type = SerializeType.List)
	public ArrayList<DistrictAirportTelePhoneItemModel> serviceList = new ArrayList<DistrictAirportTelePhoneItemModel>();

	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	@Override
	public DistrictAirportTelePhoneSearchResponse clone() {
		DistrictAirportTelePhoneSearchResponse newObj = null;
		try {
			newObj = (DistrictAirportTelePhoneSearchResponse) super.clone();
			// This runs after super.clone() has already filled newObj, so a throw here returns a
			// copy whose list is the original's.
			newObj.serviceList=BeanListCloner.cloneBeans(this.serviceList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		// Null comes back only if super.clone() or the cast threw.
		return newObj;
	}
}
