/*
 * Request bean asking for vendor comparison information on one hotel between check-in and
 * check-out dates, with an optional search type. It uses service code 15005901, which
 * VendorComparativeInfoSearchResponse shares.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class VendorComparativeInfoSearchRequest extends CtripBusinessBean
		implements Cloneable {
	@SerializeField(index = 0, format = "", length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int hotelID = 0;
	@SerializeField(index = 1, format = "", length = 0, require = true, serverType = "", type = SerializeType.Date)
	public String checkInDate = "";
	@SerializeField(index = 2, format = "", length = 0, require = true, serverType = "", type = SerializeType.Date)
	public String checkOutDate = "";
	/**
	 * The format text gives the codes 1 for domestic hotel, 2 for overseas hotel and 4 for early
	 * morning; the default 0 is none of the listed codes, and the field is not required.
	 */
	@SerializeField(index = 3, format = "1 = 国内酒店;2 = 海外酒店;4 = 凌晨", length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int searchType = 0;

	public VendorComparativeInfoSearchRequest() {
		this.realServiceCode = "15005901";
	}

	/**
	 * Fields are ints and Strings only, so super.clone() makes a complete copy; a failure is
	 * logged and null is returned.
	 */
	public VendorComparativeInfoSearchRequest clone() {
		VendorComparativeInfoSearchRequest bean = null;
		try {
			bean = (VendorComparativeInfoSearchRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return bean;
	}
}
