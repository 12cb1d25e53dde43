/*
 * Holds the airline search reply as two lists of DistrictAirportAirlineItemModel,
 * inChinaAirlineList and overSeasAirlineList, plus flag and extension. Both lists start empty
 * rather than null. clone first copies the bean with super.clone, then replaces both list fields
 * on the copy with what BeanListCloner.cloneBeans returns for this object's lists.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictAirportAirlineSearchResponse extends CtripBusinessBean implements Cloneable {

	// Response
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DistrictAirportAirlineItem",
			type = SerializeType.List)
	public java.util.ArrayList<ctrip.business.districtEx.model.DistrictAirportAirlineItemModel> inChinaAirlineList = new java.util.ArrayList<ctrip.business.districtEx.model.DistrictAirportAirlineItemModel>();

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "DistrictAirportAirlineItem",
			type = SerializeType.List)
	public java.util.ArrayList<ctrip.business.districtEx.model.DistrictAirportAirlineItemModel> overSeasAirlineList = new java.util.ArrayList<ctrip.business.districtEx.model.DistrictAirportAirlineItemModel>();

	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32",
			type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String",
			type = SerializeType.Dynamic)
	public String extension = "";

	public DistrictAirportAirlineSearchResponse() {
		realServiceCode = "22012201";
	}

	@Override
	public DistrictAirportAirlineSearchResponse clone() {
		DistrictAirportAirlineSearchResponse retValue = null;
		try {
			retValue = (DistrictAirportAirlineSearchResponse) super.clone();
			// The lists are reassigned after super.clone, so the copy's list fields come from
			// BeanListCloner and not from the values super.clone carried over.
			retValue.inChinaAirlineList = BeanListCloner
					.cloneBeans(inChinaAirlineList);
			retValue.overSeasAirlineList = BeanListCloner
					.cloneBeans(overSeasAirlineList);
		} catch (Exception e) {
			// If cloneBeans throws after super.clone succeeded, retValue is already set and is
			// still returned, with any list not yet reassigned holding the value super.clone gave
			// it; only a failing super.clone yields null.
			ExceptionLogger.logException("Exception", e);
		}
		return retValue;
	}

}
