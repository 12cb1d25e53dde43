/*
 * Converts a user-profile view model to and from an org.json object, one field at a time, using
 * the key strings held in this class's fields. newObject reads a JSON object into a new model.
 * putData writes a model's fields into a JSON object the caller supplies, under the same keys. The
 * icon list is passed through JsonUtil as JSON array text in both directions.
 */
package ctrip.sender.system.help.json.impl;

import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.sender.system.help.json.JsonUtil;
import ctrip.sender.system.help.json.SimpleConverter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoViewModelConverter extends SimpleConverter<UserInfoViewModel> {

	/**
	 * The keys are public, non-final instance fields, so each converter has its own copy;
	 * reassigning one changes both the reading and the writing of that key for that instance only.
	 */
	public String KEY_USERID = "userID";
	public String KEY_USERNAME = "userName";
	public String KEY_MOBILEPHONE = "mobilephone";
	public String KEY_BINDMOBILEPHONE = "bindedMobilePhone";
	public String KEY_TELE = "telephone";
	public String KEY_GENDER = " gender";
	public String KEY_ADDR = "address";
	public String KEY_POSTCODE = "postCode";
	public String KEY_BIRTHDAY = "birthday";
	public String KEY_EMAIL = "email";
	public String KEY_EXP = "experience";
	public String KEY_VIPGRADE = "vipGrade";
	public String KEY_VIPGRADEREMARK = "vipGradeRemark";
	public String KEY_SIGNUPDATE = "signUpdate";
	public String KEY_AUTH = "authentication";
	public String KEY_USERICONLIST = "userIconList";

	public UserInfoViewModelConverter() {

	}

	@Override
	public UserInfoViewModel newObject(JSONObject json) throws JSONException {
		UserInfoViewModel model = new UserInfoViewModel();
		// With a null default, a missing key leaves the model field null rather than an empty
		// string, so absent strings are told apart from empty ones.
		model.userID = json.optString(KEY_USERID, null);
		model.userName = json.optString(KEY_USERNAME, null);
		model.mobilephone = json.optString(KEY_MOBILEPHONE, null);
		model.bindedMobilePhone = json.optString(KEY_BINDMOBILEPHONE, null);
		model.telephone = json.optString(KEY_TELE, null);
		// Unlike the string reads, getInt throws JSONException when the key is missing or its
		// value cannot be turned into an int, so gender, experience and vipGrade must all be
		// present for parsing to succeed.
		model.gender = json.getInt(KEY_GENDER);
		model.address = json.optString(KEY_ADDR, null);
		model.postCode = json.optString(KEY_POSTCODE, null);
		model.birthday = json.optString(KEY_BIRTHDAY, null);
		model.email = json.optString(KEY_EMAIL, null);
		model.experience = json.getInt(KEY_EXP);
		model.vipGrade = json.getInt(KEY_VIPGRADE);
		model.vipGradeRemark = json.optString(KEY_VIPGRADEREMARK, null);
		model.authentication = json.optString(KEY_AUTH, null);
		
		JSONArray array = json.optJSONArray(KEY_USERICONLIST);
		// The array is turned back into text so that JsonUtil.toList can build
		// BasicItemSettingModel elements from it; the returned list is cast to ArrayList to match
		// the model field.
		model.userIconList = (ArrayList<BasicItemSettingModel>) JsonUtil.toList(array.toString(), BasicItemSettingModel.class);
		return model;
	}

	@Override
	public void putData(JSONObject json, UserInfoViewModel model) throws JSONException {
		json.put(KEY_USERID, model.userID);
		json.put(KEY_USERNAME, model.userName);
		json.put(KEY_MOBILEPHONE, model.mobilephone);
		json.put(KEY_BINDMOBILEPHONE, model.bindedMobilePhone);
		json.put(KEY_TELE, model.telephone);
		json.put(KEY_GENDER, model.gender);
		json.put(KEY_ADDR, model.address);
		json.put(KEY_POSTCODE, model.postCode);
		json.put(KEY_BIRTHDAY, model.birthday);
		json.put(KEY_EMAIL, model.email);
		json.put(KEY_EXP, model.experience);
		json.put(KEY_VIPGRADE, model.vipGrade);
		json.put(KEY_VIPGRADEREMARK, model.vipGradeRemark);
		json.put(KEY_AUTH, model.authentication);
		// The list is serialized to JSON text and parsed into a JSONArray, so it is stored as a
		// nested array rather than as a quoted string.
		json.put(KEY_USERICONLIST, new JSONArray(JsonUtil.toJsonString(model.userIconList)));
	}

}
