/*
 * Holds one matched city with its district, country and state: numeric ids, names with some
 * English variants, and a time zone. The ids, the city name and the time zone are required; the
 * other names are optional. Clone logs and returns null if super.clone throws.
 */
package ctrip.business.hotel.model;

import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class MatchCityInformationModel extends
		ctrip.business.CtripBusinessBean implements Cloneable {
	/**
	 * cityID, districtID, countryID and timeZone are all required Int10 ints. Each defaults to 0
	 * until filled, so in Java an unset id looks the same as a real 0.
	 */
	@SerializeField(require = true, serverType = "", type = SerializeType.Int10, index = 0, length = 0, format = "")
	public int cityID = 0;

	@SerializeField(require = true, serverType = "", type = SerializeType.Dynamic, index = 1, length = 0, format = "")
	public String cityName = "";

	/**
	 * The optional name fields default to the empty string rather than null.
	 */
	@SerializeField(require = false, serverType = "", type = SerializeType.Dynamic, index = 2, length = 0, format = "")
	public String cityNameEN = "";

	@SerializeField(require = true, serverType = "", type = SerializeType.Int10, index = 3, length = 0, format = "")
	public int districtID = 0;

	@SerializeField(require = false, serverType = "", type = SerializeType.Dynamic, index = 4, length = 0, format = "")
	public String districtName = "";

	@SerializeField(require = true, serverType = "", type = SerializeType.Int10, index = 5, length = 0, format = "")
	public int countryID = 0;

	@SerializeField(require = false, serverType = "", type = SerializeType.Dynamic, index = 6, length = 0, format = "")
	public String countryName = "";

	@SerializeField(require = false, serverType = "", type = SerializeType.Dynamic, index = 7, length = 0, format = "")
	public String countryEName = "";

	@SerializeField(require = false, serverType = "", type = SerializeType.Dynamic, index = 8, length = 0, format = "")
	public String stateName = "";

	@SerializeField(require = false, serverType = "", type = SerializeType.Dynamic, index = 9, length = 0, format = "")
	public String stateEName = "";

	/**
	 * timeZone is the last index, 10. New fields would follow it.
	 */
	@SerializeField(require = true, serverType = "", type = SerializeType.Int10, index = 10, length = 0, format = "")
	public int timeZone = 0;

	@Override
	public MatchCityInformationModel clone() {
		MatchCityInformationModel _r = null;
		try {
			// Every field is an int or a String, so the copy needs no further step after
			// super.clone.
			_r = (MatchCityInformationModel) super.clone();
		} catch (Exception e) {
			ctrip.business.privateClass.ExceptionLogger
					.logException("Exception", e);
		}
		return _r;
	}

	public MatchCityInformationModel() {
		realServiceCode = "15102001";
	}

}
