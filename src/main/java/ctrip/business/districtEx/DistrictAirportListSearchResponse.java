/*
 * Holds one page of airport list results as totalCount plus a list of AirportItemModel, with flag
 * and extension. The list starts empty. clone copies the bean with super.clone and then reassigns
 * airportList from BeanListCloner.cloneBeans.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictAirportListSearchResponse extends CtripBusinessBean implements Cloneable {

	// Response
	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32",
			type = SerializeType.Default)
	public int totalCount = 0;

	/**
	 * totalCount above has length 4, the same as pageIndex in the request, while flag keeps length
	 * 10.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "AirportItem",
			type = SerializeType.List)
	public java.util.ArrayList<ctrip.business.districtEx.model.AirportItemModel> airportList = new java.util.ArrayList<ctrip.business.districtEx.model.AirportItemModel>();

	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32",
			type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String",
			type = SerializeType.Dynamic)
	public String extension = "";

	public DistrictAirportListSearchResponse() {
		// Matches DistrictAirportListSearchRequest.
		realServiceCode = "22011701";
	}

	@Override
	public DistrictAirportListSearchResponse clone() {
		DistrictAirportListSearchResponse retValue = null;
		try {
			retValue = (DistrictAirportListSearchResponse) super.clone();
			// Reassigned after super.clone so the copy's list comes from BeanListCloner.
			retValue.airportList = BeanListCloner.cloneBeans(airportList);
		} catch (Exception e) {
			// If cloneBeans throws, the copy from super.clone is still returned with airportList
			// as super.clone left it.
			ExceptionLogger.logException("Exception", e);
		}
		return retValue;
	}

}
