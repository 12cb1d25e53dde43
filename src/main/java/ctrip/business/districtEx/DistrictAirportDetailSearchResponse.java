/*
 * Holds the full detail reply for one airport. This includes district and city ids, rating and
 * image data, names, coordinates, text fields, four nested model objects, three lists and two
 * booleans, with SerializeField indexes 0 to 27. Every field starts non-null: strings empty, ints
 * 0, nested models as new instances and lists empty. clone copies the bean with super.clone, then
 * clones each nested model only when it is non-null, and then reassigns the three lists from
 * BeanListCloner.cloneBeans. Decimal values such as commentScore, latitude and longitude are held
 * as Strings.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictAirportDetailSearchResponse extends CtripBusinessBean implements Cloneable {

	// Response
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32",
			type = SerializeType.Default)
	public int districtId = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String",
			type = SerializeType.Dynamic)
	public String districtName = "";

	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32",
			type = SerializeType.Default)
	public int cityId = 0;

	/**
	 * Held as a String with the format "#0.0" (one digit after the point) and length 8, unlike the
	 * coordinates, which use six digits and length 12.
	 */
	@SerializeField(format = "#0.0", index = 3, length = 8, require = false, serverType = "Decimal",
			type = SerializeType.Decimal)
	public String commentScore = "";

	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32",
			type = SerializeType.Default)
	public int imageTotal = 0;

	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String",
			type = SerializeType.Dynamic)
	public String imageCoverUrl = "";

	@SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32",
			type = SerializeType.Default)
	public int airportId = 0;

	@SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32",
			type = SerializeType.Default)
	public int poiId = 0;

	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String",
			type = SerializeType.Dynamic)
	public String threeCode = "";

	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String",
			type = SerializeType.Dynamic)
	public String airportName = "";

	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String",
			type = SerializeType.Dynamic)
	public String eName = "";

	/**
	 * latitude and longitude use the same format and length as in
	 * DistrictAirportDetailSearchRequest.
	 */
	@SerializeField(format = "#0.000000", index = 11, length = 12, require = false, serverType = "Decimal",
			type = SerializeType.Decimal)
	public String latitude = "";

	@SerializeField(format = "#0.000000", index = 12, length = 12, require = false, serverType = "Decimal",
			type = SerializeType.Decimal)
	public String longitude = "";

	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String",
			type = SerializeType.Dynamic)
	public String introduction = "";

	@SerializeField(format = "", index = 14, length = 0, require = false, serverType = "String",
			type = SerializeType.Dynamic)
	public String address = "";

	@SerializeField(format = "", index = 15, length = 0, require = false, serverType = "String",
			type = SerializeType.Dynamic)
	public String officalWeb = "";

	@SerializeField(format = "", index = 16, length = 10, require = false, serverType = "Int32",
			type = SerializeType.Default)
	public int commentCount = 0;

	/**
	 * NullableClass fields start as fresh instances, but clone still checks each one for null, so
	 * setting one to null later does not break copying.
	 */
	@SerializeField(format = "", index = 17, length = 0, require = false, serverType = "NearPoiCount",
			type = SerializeType.NullableClass)
	public ctrip.business.districtEx.model.NearPoiCountModel nearCountModel = new ctrip.business.districtEx.model.NearPoiCountModel();

	@SerializeField(format = "", index = 18, length = 0, require = false, serverType = "DistrictAirportTicketDto",
			type = SerializeType.NullableClass)
	public ctrip.business.districtEx.model.DistrictAirportTicketDtoModel airportTicketModel = new ctrip.business.districtEx.model.DistrictAirportTicketDtoModel();

	/**
	 * getCarModel and setCarModel are plain fields, not accessors, and share the
	 * DistrictAirportTicketDtoModel type and server type with airportTicketModel.
	 */
	@SerializeField(format = "", index = 19, length = 0, require = false, serverType = "DistrictAirportTicketDto",
			type = SerializeType.NullableClass)
	public ctrip.business.districtEx.model.DistrictAirportTicketDtoModel getCarModel = new ctrip.business.districtEx.model.DistrictAirportTicketDtoModel();

	@SerializeField(format = "", index = 20, length = 0, require = false, serverType = "DistrictAirportTicketDto",
			type = SerializeType.NullableClass)
	public ctrip.business.districtEx.model.DistrictAirportTicketDtoModel setCarModel = new ctrip.business.districtEx.model.DistrictAirportTicketDtoModel();

	/**
	 * Elements are AirportInfoItemModel, a different type from the AirportItemModel list in
	 * DistrictAirportListSearchResponse.
	 */
	@SerializeField(format = "", index = 21, length = 0, require = false, serverType = "AirportInfoItem",
			type = SerializeType.List)
	public java.util.ArrayList<ctrip.business.districtEx.model.AirportInfoItemModel> airportList = new java.util.ArrayList<ctrip.business.districtEx.model.AirportInfoItemModel>();

	@SerializeField(format = "", index = 22, length = 0, require = false, serverType = "DistrictAirportTerminalDto",
			type = SerializeType.List)
	public java.util.ArrayList<ctrip.business.districtEx.model.DistrictAirportTerminalDtoModel> terminalList = new java.util.ArrayList<ctrip.business.districtEx.model.DistrictAirportTerminalDtoModel>();

	@SerializeField(format = "", index = 23, length = 1, require = false, serverType = "Boolean",
			type = SerializeType.Default)
	public boolean hasCar = false;

	@SerializeField(format = "", index = 24, length = 1, require = false, serverType = "Boolean",
			type = SerializeType.Default)
	public boolean isInChina = false;

	@SerializeField(format = "", index = 25, length = 10, require = false, serverType = "Int32",
			type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 26, length = 0, require = false, serverType = "String",
			type = SerializeType.Dynamic)
	public String extension = "";

	/**
	 * Declared after extension and given index 27, so flag and extension are not the last indexes
	 * here, unlike the other beans.
	 */
	@SerializeField(format = "", index = 27, length = 0, require = false, serverType = "DistrictTransportModel",
			type = SerializeType.List)
	public java.util.ArrayList<ctrip.business.districtEx.model.DistrictTransportModelModel> refTransportList = new java.util.ArrayList<ctrip.business.districtEx.model.DistrictTransportModelModel>();

	public DistrictAirportDetailSearchResponse() {
		// Matches DistrictAirportDetailSearchRequest.
		realServiceCode = "22011801";
	}

	@Override
	public DistrictAirportDetailSearchResponse clone() {
		DistrictAirportDetailSearchResponse retValue = null;
		try {
			retValue = (DistrictAirportDetailSearchResponse) super.clone();
			// Each nested model is cloned only when non-null; when one is null, the copy's field
			// is left as super.clone set it. The assignment compiles only because each model's
			// clone returns its own type.
			if (this.nearCountModel != null) {
				retValue.nearCountModel = this.nearCountModel.clone();
			}
			if (this.airportTicketModel != null) {
				retValue.airportTicketModel = this.airportTicketModel.clone();
			}
			if (this.getCarModel != null) {
				retValue.getCarModel = this.getCarModel.clone();
			}
			if (this.setCarModel != null) {
				retValue.setCarModel = this.setCarModel.clone();
			}
			// The lists get no null check here, unlike the nested models above, and are reassigned
			// in the order airportList, terminalList, refTransportList.
			retValue.airportList = BeanListCloner.cloneBeans(airportList);
			retValue.terminalList = BeanListCloner.cloneBeans(terminalList);
			retValue.refTransportList = BeanListCloner
					.cloneBeans(refTransportList);
		} catch (Exception e) {
			// Any failure after super.clone is logged and the partly copied retValue is still
			// returned. For example, if terminalList fails, all four models and airportList are
			// already reassigned, but terminalList and refTransportList are not.
			ExceptionLogger.logException("Exception", e);
		}
		return retValue;
	}

}
