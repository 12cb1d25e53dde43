/*
 * Converts a DistrictTicketHotCityModel to and from an object holding only its district id and
 * name.
 */
package ctrip.sender.destination.help.json.impl;

import ctrip.business.districtEx.model.DistrictTicketHotCityModel;
import ctrip.sender.destination.help.json.SimpleConverter;

import org.json.JSONException;
import org.json.JSONObject;

public class DistrictTicketHotCityModelConverter extends SimpleConverter<DistrictTicketHotCityModel> {

	private static final String DISTRICT_ID = "districtId";
	private static final String DISTRICT_NAME = "districtName";

	@Override
	public DistrictTicketHotCityModel newObject(JSONObject json) throws JSONException {
		DistrictTicketHotCityModel model = new DistrictTicketHotCityModel();
		// Both keys are required. getInt also accepts a numeric string such as "12", but a missing
		// or non-numeric value throws JSONException.
		model.districtId = json.getInt(DISTRICT_ID);
		model.districtName = json.getString(DISTRICT_NAME);
		return model;
	}

	@Override
	public void putData(JSONObject json, DistrictTicketHotCityModel model) throws JSONException {
		json.put(DISTRICT_ID, model.districtId);
		json.put(DISTRICT_NAME, model.districtName);
	}

}
