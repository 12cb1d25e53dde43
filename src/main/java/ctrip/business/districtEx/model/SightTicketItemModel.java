/*
 * Holds one sight ticket entry with identity, rating, district, several prices, coordinates,
 * distance, a set of boolean flags and descriptive text, serialized at indices 0 through 25. Money
 * values and coordinates are Decimals held as Strings with fixed patterns, and distance is a
 * Double held as a String. With no list fields, clone() relies on super.clone() alone.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class SightTicketItemModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(serverType = "Int32", length = 10, index = 0, type = SerializeType.Default, require = false, format = "")
	public int sightId = 0;
	@SerializeField(serverType = "String", length = 0, index = 1, type = SerializeType.Dynamic, require = false, format = "")
	public String sightName = "";
	@SerializeField(serverType = "Int32", length = 10, index = 2, type = SerializeType.Default, require = false, format = "")
	public int rank = 0;
	@SerializeField(serverType = "Boolean", length = 1, index = 3, type = SerializeType.Default, require = false, format = "")
	public boolean isTop = false;
	/**
	 * Star uses "#0.0", so one fraction digit is always shown.
	 */
	@SerializeField(serverType = "Decimal", length = 8, index = 4, type = SerializeType.Decimal, require = false, format = "#0.0")
	public String star = "";
	@SerializeField(serverType = "Int32", length = 10, index = 5, type = SerializeType.Default, require = false, format = "")
	public int districtId = 0;
	@SerializeField(serverType = "String", length = 0, index = 6, type = SerializeType.Dynamic, require = false, format = "")
	public String districtName = "";
	/**
	 * Price, salePrice, mobileDiscountMoney and referencePrice all use "0.##", which allows up to
	 * two fraction digits and drops trailing zeros, so 30 shows as 30 and 30.5 as 30.5.
	 */
	@SerializeField(serverType = "Decimal", length = 12, index = 7, type = SerializeType.Decimal, require = false, format = "0.##")
	public String price = "";
	@SerializeField(serverType = "Decimal", length = 12, index = 8, type = SerializeType.Decimal, require = false, format = "0.##")
	public String salePrice = "";
	@SerializeField(serverType = "String", length = 0, index = 9, type = SerializeType.Dynamic, require = false, format = "")
	public String coverImg = "";
	@SerializeField(serverType = "String", length = 0, index = 10, type = SerializeType.Dynamic, require = false, format = "")
	public String sightLevel = "";
	/**
	 * Latitude and longitude use "#0.000000", six fraction digits, with length 12.
	 */
	@SerializeField(serverType = "Decimal", length = 12, index = 11, type = SerializeType.Decimal, require = false, format = "#0.000000")
	public String latitude = "";
	@SerializeField(serverType = "Decimal", length = 12, index = 12, type = SerializeType.Decimal, require = false, format = "#0.000000")
	public String longitude = "";
	/**
	 * Declared Double on the server with no format pattern, yet held as a String like the Decimal
	 * fields.
	 */
	@SerializeField(serverType = "Double", length = 12, index = 13, type = SerializeType.Default, require = false, format = "")
	public String distance = "";
	/**
	 * Each boolean flag here defaults to false, so an unset flag is indistinguishable from one
	 * sent as false.
	 */
	@SerializeField(serverType = "Boolean", length = 1, index = 14, type = SerializeType.Default, require = false, format = "")
	public boolean isMobileDiscount = false;
	@SerializeField(serverType = "Decimal", length = 12, index = 15, type = SerializeType.Decimal, require = false, format = "0.##")
	public String mobileDiscountMoney = "";
	@SerializeField(serverType = "Boolean", length = 1, index = 16, type = SerializeType.Default, require = false, format = "")
	public boolean isTodayEnter = false;
	@SerializeField(serverType = "Boolean", length = 1, index = 17, type = SerializeType.Default, require = false, format = "")
	public boolean isReturnCash = false;
	@SerializeField(serverType = "String", length = 0, index = 18, type = SerializeType.Dynamic, require = false, format = "")
	public String tagName = "";
	@SerializeField(serverType = "Decimal", length = 12, index = 19, type = SerializeType.Decimal, require = false, format = "0.##")
	public String referencePrice = "";
	@SerializeField(serverType = "Boolean", length = 1, index = 20, type = SerializeType.Default, require = false, format = "")
	public boolean isInChina = false;
	@SerializeField(serverType = "Boolean", length = 1, index = 21, type = SerializeType.Default, require = false, format = "")
	public boolean hasSightHotel = false;
	@SerializeField(serverType = "Int32", length = 10, index = 22, type = SerializeType.Default, require = false, format = "")
	public int commentCount = 0;
	@SerializeField(serverType = "Boolean", length = 1, index = 23, type = SerializeType.Default, require = false, format = "")
	public boolean isHot = false;
	/**
	 * Both trailing text fields are plain Dynamic strings with no format; their names are spelled
	 * as declared.
	 */
	@SerializeField(serverType = "String", length = 0, index = 24, type = SerializeType.Dynamic, require = false, format = "")
	public String ttdTicketDesc = "";
	@SerializeField(serverType = "String", length = 0, index = 25, type = SerializeType.Dynamic, require = false, format = "")
	public String ticketPriceDes = "";

	public SightTicketItemModel() {
		// Sets this class's own service code on every construction.
		realServiceCode = "22006201";
	}

	/**
	 * Any exception from super.clone() is logged, and null is returned, so callers must handle
	 * null.
	 */
	@Override
	public SightTicketItemModel clone() {
		SightTicketItemModel result = null;
		try {
			result = (SightTicketItemModel) super.clone();
		} catch (Exception exception) {
			ExceptionLogger.logException("Exception", exception);
		}
		return result;
	}
}
