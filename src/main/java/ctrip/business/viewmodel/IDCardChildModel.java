/*
 * Adds a display name to an ID card item and converts it to and from a JSONObject under the six
 * keys idCardName, iDCardType, iDCardNo, iDCardTimelimit, flag and operateType. PersonModel uses
 * this to save and restore a person's cards.
 */
package ctrip.business.viewmodel;

import ctrip.business.system.model.CustomerIDCardOperateItemModel;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 证件model
 */
public class IDCardChildModel extends CustomerIDCardOperateItemModel{
	private static final long serialVersionUID = 5262119835833161345L;
	public String idCardName = "";
	/**
	 * When the superclass leaves the expiry empty, it is set to "20990101", so a new card always
	 * has an expiry.
	 */
	public IDCardChildModel(){
		super();
		if(StringUtil.isEmpty(iDCardTimelimit))
			iDCardTimelimit = "20990101";
	}

	/**
	 * This constructor does not apply the "20990101" default. Keys are read in order; a missing
	 * key throws JSONException, which is printed, and every later field keeps its default.
	 */
	public IDCardChildModel(JSONObject jsonObject) {
		try {
			idCardName = (String) jsonObject.get("idCardName");
			iDCardType = (Integer) jsonObject.get("iDCardType");
			iDCardNo = (String) jsonObject.get("iDCardNo");
			iDCardTimelimit = (String) jsonObject.get("iDCardTimelimit");
			flag = (Integer) jsonObject.get("flag");
			operateType = (Integer) jsonObject.get("operateType");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public IDCardChildModel clone() {
		IDCardChildModel model = null;
		try {
			model = (IDCardChildModel) super.clone();
		} catch (Exception e) {
			LogUtil.d("抛出了异常", e);
		}
		return model;
	}

	@Override
	public String toString() {
		// Lists and pickers that call toString show the card type name, not the card number.
		return idCardName;
	}

	public JSONObject toJSONObject() {
		// Keys match the ones the JSON constructor reads, so toJSONObject output can be fed back
		// into it.
		HashMap map = new HashMap();
		map.put("idCardName", idCardName);
		map.put("iDCardType", iDCardType);
		map.put("iDCardNo", iDCardNo);
		map.put("iDCardTimelimit", iDCardTimelimit);
		map.put("flag", flag);
		map.put("operateType", operateType);
		return new JSONObject(map);
	}

}
