/*
 * Maps a CityModel to and from an object holding districtId, cityName and an optional countryEnum.
 */
package ctrip.sender.destination.help.json.impl;

import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModel.CountryEnum;
import ctrip.sender.destination.help.json.SimpleConverter;

import org.json.JSONException;
import org.json.JSONObject;

public class CityModelConverter extends SimpleConverter<CityModel> {

	private static String DISTRICT_ID = "districtId";
	private static String CITY_NAME = "cityName";
	private static String COUNTRY_ENUM = "countryEnum";

	@Override
	public CityModel newObject(JSONObject json) throws JSONException {
		CityModel city = new CityModel();
		// districtId and cityName are required; a missing key throws JSONException.
		city.districtID = json.getInt(DISTRICT_ID);
		city.cityName = json.getString(CITY_NAME);
		// countryEnum is stored as the enum ordinal, so reordering the CountryEnum constants
		// changes how saved data reads back. For example, a stored 1 becomes
		// CountryEnum.values()[1]. An ordinal past the last constant throws
		// ArrayIndexOutOfBoundsException, which is not a JSONException and passes through
		// unwrapped.
		if (json.has(COUNTRY_ENUM)) {
			int optInt = json.optInt(COUNTRY_ENUM);
			city.countryEnum = CountryEnum.values()[optInt];
		}
		return city;
	}

	@Override
	public void putData(JSONObject json, CityModel model) throws JSONException {
		json.put(DISTRICT_ID, model.districtID);
		json.put(CITY_NAME, model.cityName);
		if (model.countryEnum != null) {
			json.put(COUNTRY_ENUM, model.countryEnum.ordinal());
		}
	}

}
