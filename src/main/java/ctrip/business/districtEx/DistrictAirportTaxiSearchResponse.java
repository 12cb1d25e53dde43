/*
 * Holds the reply for service code 22012101: a day and a night price text, a list of
 * DistrictAirportTaxiItemModel entries, an Int32 flag and an extension string, in SerializeField
 * slots 0 to 4. The constructor writes the code into the inherited realServiceCode field. clone()
 * copies the bean through super.clone() and then gives taxiList the result of
 * BeanListCloner.cloneBeans, rather than keeping the list reference the shallow copy shares.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictAirportTaxiItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictAirportTaxiSearchResponse extends CtripBusinessBean implements Cloneable{
	public DistrictAirportTaxiSearchResponse(){
		super();
		super.realServiceCode="22012101";
	}

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String dayPriceDesc = "";

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String nightPriceDesc = "";

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "DistrictAirportTaxiItem", type = SerializeType.List)
	public ArrayList<DistrictAirportTaxiItemModel> taxiList = new ArrayList<DistrictAirportTaxiItemModel>();

	@SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	@Override
	public DistrictAirportTaxiSearchResponse clone() {
		DistrictAirportTaxiSearchResponse newObj = null;
		try {
			newObj = (DistrictAirportTaxiSearchResponse) super.clone();
			// If cloneBeans throws, the catch logs it and the copy still holds the list reference
			// that super.clone() gave it.
			newObj.taxiList=BeanListCloner.cloneBeans(this.taxiList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		// Null only when super.clone() or its cast failed; callers have to check for it.
		return newObj;
	}
}
