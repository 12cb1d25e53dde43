/*
 * Holds one process-wide hotel booking contact in six fields: name, mobile, email, country code,
 * overseas mobile and an overseas-phone flag. The fields are persisted as one JSON record under
 * HotelContactCacheBean and KEY_HOTEL_CONTACT. The constructor and clean() reset every field, then
 * reload from the non-member or member store picked by login status. save() writes toJSONObject's
 * output back to that same store.
 */
package ctrip.viewcache.set;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.viewcache.UserRecordUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Title: HotelContactRecordUtil.java
 * </p>
 * 
 * <p>
 * Description: 酒店预订联系人信息记录的工具类
 * </p>
 * 
 *
 */

public class HotelContactRecordUtil {

	/**
	 * Created lazily by getInstance(); reset() nulls it, so the next call builds a new instance
	 * that reloads from storage.
	 */
	private static HotelContactRecordUtil instance = null;
	
	public static final String KEY_HOTEL_CONTACT = "KEY_HOTEL_CONTACT";

	public String contactName = "";				// 联系人
	public String contactMobile = ""; 			// 联系人手机号码
	public String contactEMail = "";            // 联系人邮箱
	public String countryCode = "";             // 联系人国家代码
	public String overseaContactMobile = "";    // 联系人国外电话
	/**
	 * Stored as a JSON boolean, while the other five fields are strings.
	 */
	public boolean isForeginPhone = false;         // 是否为海外电话
	
	private HotelContactRecordUtil (){
		clean();
	}
	public static HotelContactRecordUtil getInstance() {
		if (instance == null)
			instance = new HotelContactRecordUtil();
		return instance;
	}
	
	/**
	 * Resets all six fields before loading, so a missing or unparsable record leaves these
	 * defaults in place.
	 */
	public void clean(){
	    contactName = "";
		contactMobile = "";	
		contactEMail = "";
		overseaContactMobile = "";
		countryCode = "";
		isForeginPhone = false;
		
		String cacheContentStr = "";
		if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin) {
		    cacheContentStr = UserRecordUtil.getInstance()
                    .getNonMemeberSaveRecord("HotelContactCacheBean", KEY_HOTEL_CONTACT);
		} else {
		    cacheContentStr = UserRecordUtil.getInstance()
                    .getSelectRecord("HotelContactCacheBean", KEY_HOTEL_CONTACT);
		}
		if (cacheContentStr != null) {
			try {
				JSONObject cacheContent = new JSONObject(cacheContentStr);
				fromJSONObject(cacheContent);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Keys are read in order, and the first missing one throws into the catch. For example, a
	 * record lacking contactEMail sets only name and mobile, and the later fields keep their
	 * cleared values.
	 */
	protected void fromJSONObject(JSONObject jsonObject) {
		try {
			if (jsonObject != null) {
				contactName = jsonObject.getString("contactName");
				contactMobile = jsonObject.getString("contactMobile");
				contactEMail = jsonObject.getString("contactEMail");
				countryCode = jsonObject.getString("countryCode");
				isForeginPhone = jsonObject.getBoolean("isForeginPhone");
				overseaContactMobile = jsonObject.getString("overseaContactMobile");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void reset() {
		instance = null;
	}

	/**
	 * Writes to the same store that clean() reads from, chosen only by the current login status.
	 */
	public void save(String userId) {
		JSONObject jsonObject = toJSONObject();
		String content = jsonObject.toString();
		if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin) {
            UserRecordUtil.getInstance().nonMemeberSaveRecord("HotelContactCacheBean", KEY_HOTEL_CONTACT, content);
		} else {
		    UserRecordUtil.getInstance().saveSelectRecord("HotelContactCacheBean",
		            KEY_HOTEL_CONTACT, content);
		}
	}

	/**
	 * 联系人信息转换为json
	 */
	protected JSONObject toJSONObject(){
		// The map holds Objects so isForeginPhone goes into the JSON as true or false, which
		// fromJSONObject reads back with getBoolean.
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("contactName", contactName);
		map.put("contactMobile", contactMobile);		
		map.put("contactEMail", contactEMail);
		map.put("countryCode", countryCode);
		map.put("isForeginPhone", isForeginPhone);
		map.put("overseaContactMobile", overseaContactMobile);
		return new JSONObject(map);
	}
	
	/**
	 * 转化为JSON字符串
	 */
	public static String convertToJSON(String contactName,String contactMobile, String contactEMail,
										String countryCode,boolean isForeginPhone,String overseaContactMobile){
		// Produces the same six-key shape as toJSONObject, so fromJSONObject can parse the result.
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("contactName", contactName);
		map.put("contactMobile", contactMobile);	
		map.put("contactEMail", contactEMail);
		map.put("countryCode", countryCode);
		map.put("isForeginPhone", isForeginPhone);
		map.put("overseaContactMobile", overseaContactMobile);
		String content = new JSONObject(map).toString();
		return content;
	}	
}
