/*
 * Holds the reply to a bus search. It carries three lists for bus, subway and taxi entries, two
 * price description strings, flag and extension, with indexes 0 to 6 in declaration order. Every
 * list starts empty and every string starts empty. clone copies the bean with super.clone and then
 * reassigns the three lists from BeanListCloner.cloneBeans, in the order bus, subway, taxi.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictAirportBusSearchResponse extends CtripBusinessBean implements Cloneable {

	// Response
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DistrictAirportBusDto",
			type = SerializeType.List)
	public java.util.ArrayList<ctrip.business.districtEx.model.DistrictAirportBusDtoModel> busList = new java.util.ArrayList<ctrip.business.districtEx.model.DistrictAirportBusDtoModel>();

	/**
	 * Uses the same DistrictAirportSubwayDtoModel element type and DistrictAirportSubwayDto server
	 * type as DistrictAirportSubwaySearchResponse.subwayList.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "DistrictAirportSubwayDto",
			type = SerializeType.List)
	public java.util.ArrayList<ctrip.business.districtEx.model.DistrictAirportSubwayDtoModel> subwayList = new java.util.ArrayList<ctrip.business.districtEx.model.DistrictAirportSubwayDtoModel>();

	/**
	 * dayPriceDesc and nightPriceDesc are plain strings, not numbers, and default to empty.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String",
			type = SerializeType.Dynamic)
	public String dayPriceDesc = "";

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String",
			type = SerializeType.Dynamic)
	public String nightPriceDesc = "";

	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "DistrictAirportTaxiItem",
			type = SerializeType.List)
	public java.util.ArrayList<ctrip.business.districtEx.model.DistrictAirportTaxiItemModel> taxiList = new java.util.ArrayList<ctrip.business.districtEx.model.DistrictAirportTaxiItemModel>();

	@SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32",
			type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String",
			type = SerializeType.Dynamic)
	public String extension = "";

	public DistrictAirportBusSearchResponse() {
		// Matches DistrictAirportBusSearchRequest.
		realServiceCode = "22011901";
	}

	@Override
	public DistrictAirportBusSearchResponse clone() {
		DistrictAirportBusSearchResponse retValue = null;
		try {
			retValue = (DistrictAirportBusSearchResponse) super.clone();
			// Order matters on failure: if cloning subwayList throws, the returned copy has
			// busList from cloneBeans but subwayList and taxiList still as super.clone left them.
			retValue.busList = BeanListCloner.cloneBeans(busList);
			retValue.subwayList = BeanListCloner.cloneBeans(subwayList);
			retValue.taxiList = BeanListCloner.cloneBeans(taxiList);
		} catch (Exception e) {
			// The exception is logged and retValue is returned as it stands, which is null only if
			// super.clone itself failed.
			ExceptionLogger.logException("Exception", e);
		}
		return retValue;
	}

}
