/*
 * Carries one record of two Int32 ids and three dynamic strings, each tagged by SerializeField
 * with a position index from 0 to 4, a length, a serialize type and a server type name. The
 * constructor stamps the inherited realServiceCode, and clone gives a field-by-field copy.
 */
package ctrip.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

public class AirportInfoItemModel extends CtripBusinessBean implements
		Cloneable {
	/**
	 * Length 10 matches the ten digits of the largest Int32, 2147483647.
	 */
	@SerializeField(
			index = 0, 
			length = 10, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "Int32", 
			format = "")
	public int airportId = 0;
	/**
	 * Strings in this bean use type Dynamic with length 0, unlike the Int32 fields, which declare
	 * a length.
	 */
	@SerializeField(
			index = 1, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String airportName = "";
	@SerializeField(
			index = 2, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String threeCode = "";
	@SerializeField(
			index = 3, 
			length = 10, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "Int32", 
			format = "")
	public int districtId = 0;
	@SerializeField(
			index = 4, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String districtName = "";

	public AirportInfoItemModel() {
		// Each new instance carries "21001101", and clones copy it along with the other fields;
		// DistrictSummaryItemModel and DistrictSummaryDetailItemModel set the same value.
		this.realServiceCode = "21001101";
	}

	/**
	 * Any exception from super.clone() is logged under the tag "Exception" and null is returned,
	 * so callers must handle a null copy.
	 */
	@Override
	public AirportInfoItemModel clone() {
		AirportInfoItemModel o = null;
		try {
			o = (AirportInfoItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
