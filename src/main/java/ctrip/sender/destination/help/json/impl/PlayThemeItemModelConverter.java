/*
 * Converts a PlayThemeItemModel to and from a single-key object holding only its play name.
 */
package ctrip.sender.destination.help.json.impl;

import ctrip.business.districtEx.model.PlayThemeItemModel;
import ctrip.sender.destination.help.json.SimpleConverter;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayThemeItemModelConverter extends SimpleConverter<PlayThemeItemModel> {

	private static String PLAY_NAME = "playName";

	@Override
	public PlayThemeItemModel newObject(JSONObject json) throws JSONException {
		PlayThemeItemModel model = new PlayThemeItemModel();
		// playName is required and getString throws on a missing key; a non-string value, such as
		// a number, is returned in its string form.
		model.playName = json.getString(PLAY_NAME);
		return model;
	}

	@Override
	public void putData(JSONObject json, PlayThemeItemModel model) throws JSONException {
		json.put(PLAY_NAME, model.playName);
	}

}
