/*
 * Records an external source ID together with the time it was captured and how many minutes it
 * stays valid. The model round-trips through a JSON string with the same three keys, and
 * getValidExtSourceStr returns the ID only while the cache window is still open.
 */
package ctrip.business.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.DateUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 外部源数据，记录外部渠道来源的id及其有效时间。
 * 
 */
public class ExtSourceDataModel extends ViewModel implements Cloneable {

	private static final long serialVersionUID = 1L;

	/**
	 * 这个是外部源的id
	 */
	public String extSourceID = "";
	/**
	 * 这里是缓存时间长度，以分钟为单位
	 */
	public int cacheTimeLength = 30;
	/**
	 * 这个是起始时间戳
	 * 
	 * 用于起始时间比较时使用
	 */
	public String startTimeStamp = "";

	@Override
	public ExtSourceDataModel clone() {
		ExtSourceDataModel extSourceDataModel = null;
		try {
			extSourceDataModel = (ExtSourceDataModel) super.clone();
		} catch (Exception ex) {
			LogUtil.d("Exception", ex);
		}
		return extSourceDataModel;
	}

	/**
	 * <p>
	 * Title: 序列化为json字符串
	 * </p>
	 */
	public String serializeToJsonStr() {

		// 构造json对象
		String jsonStrValue = "{}";

		try {
			// 构造json数据
			JSONObject object = new JSONObject();

			object.put("extSourceID", extSourceID);
			object.put("cacheTimeLength", cacheTimeLength);
			object.put("startTimeStamp", startTimeStamp);

			// If building the JSON fails, the method falls back to returning "{}".
			jsonStrValue = object.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// 返回值
		return jsonStrValue;
	}

	/**
	 * 将json字符串反序列化此对象
	 * 
	 * @param jsonStr
	 */
	public void deserializeByJsonStr(String jsonStr) throws JSONException {

		JSONObject jsonObject = null;
		jsonObject = new JSONObject(jsonStr);

		// A missing key or a wrong type makes getString or getInt throw JSONException; fields read
		// before that point keep their new values.
		extSourceID = jsonObject.getString("extSourceID");
		cacheTimeLength = jsonObject.getInt("cacheTimeLength");
		startTimeStamp = jsonObject.getString("startTimeStamp");
	}

	/**
	 * <p>
	 * 从起始时间起算，超过缓存时间长度则无效
	 * </p>
	 * return 当前有效的外部源id
	 */
	public String getValidExtSourceStr() {
		String validAllianceID = "";

		try {
			// 超过过期时间,大于起始点时间
			if (DateUtil.compareCalendar(DateUtil.getCurrentDate(), startTimeStamp, 5) > cacheTimeLength * 60 * 1000) {
				validAllianceID = "";
			} else {
				validAllianceID = this.extSourceID;
			}
		} catch (Exception ex) {
			LogUtil.d("Exception", ex);
		}

		return validAllianceID;
	}

}
