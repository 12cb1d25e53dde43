/*
 * Maps a DistrictDataSyncModelModel to and from a flat object with five fields, each written by
 * putData under the same key that newObject reads.
 */
package ctrip.sender.destination.help.json.impl;

import ctrip.business.districtEx.model.DistrictDataSyncModelModel;
import ctrip.sender.destination.help.json.SimpleConverter;

import org.json.JSONException;
import org.json.JSONObject;

public class DistrictDataSyncModelConverter extends SimpleConverter<DistrictDataSyncModelModel> {

	/**
	 * These key names appear in stored JSON, so renaming one makes entries saved earlier fail to
	 * parse.
	 */
	private static String DISTRICT_ID = "districtId";
	private static String DISTRICT_NAME = "districtName";
	private static String MAP_CITYID = "mapCityId";
	private static String VERSION = "version";
	private static String TYPE = "type";

	@Override
	public DistrictDataSyncModelModel newObject(JSONObject json) throws JSONException {
		DistrictDataSyncModelModel model = new DistrictDataSyncModelModel();
		// Every field is required. getInt and getString throw JSONException on a missing key,
		// which SimpleConverter rethrows as RuntimeException, so one incomplete entry aborts a
		// whole JsonUtil.toList call.
		model.districtId = json.getInt(DISTRICT_ID);
		model.districtName = json.getString(DISTRICT_NAME);
		model.mapCityId = json.getInt(MAP_CITYID);
		model.version = json.getInt(VERSION);
		model.type = json.getInt(TYPE);
		return model;
	}

	@Override
	public void putData(JSONObject json, DistrictDataSyncModelModel model) throws JSONException {
		json.put(DISTRICT_ID, model.districtId);
		json.put(DISTRICT_NAME, model.districtName);
		json.put(MAP_CITYID, model.mapCityId);
		json.put(VERSION, model.version);
		json.put(TYPE, model.type);
	}

}
