/*
 * Holds the subway search reply as one list of DistrictAirportSubwayDtoModel plus flag and
 * extension. The list starts empty. clone copies the bean with super.clone and then reassigns
 * subwayList from BeanListCloner.cloneBeans.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictAirportSubwaySearchResponse extends CtripBusinessBean implements Cloneable {

	// Response
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DistrictAirportSubwayDto",
			type = SerializeType.List)
	public java.util.ArrayList<ctrip.business.districtEx.model.DistrictAirportSubwayDtoModel> subwayList = new java.util.ArrayList<ctrip.business.districtEx.model.DistrictAirportSubwayDtoModel>();

	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32",
			type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String",
			type = SerializeType.Dynamic)
	public String extension = "";

	public DistrictAirportSubwaySearchResponse() {
		// Matches DistrictAirportSubwaySearchRequest.
		realServiceCode = "22012001";
	}

	@Override
	public DistrictAirportSubwaySearchResponse clone() {
		DistrictAirportSubwaySearchResponse retValue = null;
		try {
			retValue = (DistrictAirportSubwaySearchResponse) super.clone();
			// If this call throws, the copy from super.clone is still returned with subwayList
			// unchanged; only a failing super.clone gives null.
			retValue.subwayList = BeanListCloner.cloneBeans(subwayList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return retValue;
	}

}
