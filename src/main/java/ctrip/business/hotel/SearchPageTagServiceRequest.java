/*
 * Request bean for the search-page tag service, naming a city and district plus optional check-in
 * and check-out dates, with a service version. It uses service code 15005002, as
 * SearchPageTagServiceResponse does.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class SearchPageTagServiceRequest extends CtripBusinessBean implements
		Cloneable {
	@SerializeField(index = 0, format = "", length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int serviceVersion = 0;
	@SerializeField(index = 1, format = "", length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int cityID = 0;
	@SerializeField(index = 2, format = "", length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int districtID = 0;
	/**
	 * The two dates are Strings serialized with the Date type and marked not required, unlike the
	 * three required numeric fields before them.
	 */
	@SerializeField(index = 3, format = "", length = 0, require = false, serverType = "", type = SerializeType.Date)
	public String checkInDate = "";
	@SerializeField(index = 4, format = "", length = 0, require = false, serverType = "", type = SerializeType.Date)
	public String checkOutDate = "";

	public SearchPageTagServiceRequest() {
		this.realServiceCode = "15005002";
	}

	/**
	 * Every field is an int or an immutable String, so super.clone() suffices; errors are logged
	 * and null is returned.
	 */
	public SearchPageTagServiceRequest clone() {
		SearchPageTagServiceRequest bean = null;
		try {
			bean = (SearchPageTagServiceRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return bean;
	}
}
