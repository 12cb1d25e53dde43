/*
 * Keeps one process-wide common contact, a name and a mobile number, and moves it between memory
 * and a JSON record stored under the bean name ContactCacheBean and the key KEY_COMMON_CONTACT.
 * The constructor and clean() empty the fields and reload them through UserRecordUtil, from the
 * non-member or member store chosen by the current login status. save() writes the fields back to
 * that same store. getContactPhone() and saveContactPhone() go to the database record directly,
 * using a fixed user id for non-member sessions and the user_id attribute otherwise.
 */
package ctrip.viewcache.set;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.viewmodel.UserSelectRecord;
import ctrip.viewcache.UserRecordUtil;
import ctrip.viewcache.util.SaveRecordUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Title: ContactRecordUtil.java
 * </p>
 * 
 * <p>
 * Description: 常用联系人信息记录的工具类
 * </p>
 * 
 *
 */

public class ContactRecordUtil {

	/**
	 * Created lazily by getInstance(); reset() sets it back to null, so the next getInstance()
	 * builds a new instance that reloads from storage.
	 */
	private static ContactRecordUtil instance;
	
	public static final String KEY_COMMON_CONTACT = "KEY_COMMON_CONTACT";
	/**
	 * Stored in place of a null or empty phone by saveContactPhone, so a record it writes never
	 * holds an empty mobile.
	 */
	public static final String EMPTY_CONTACTMOBILE = "empty_contactmobile";

	public String contactName = "";				// 联系人
	public String contactMobile = ""; 			// 联系人手机号码
	
	private ContactRecordUtil (){
		clean();
	}
	public static ContactRecordUtil getInstance() {
		if (instance == null)
			instance = new ContactRecordUtil();
		return instance;
	}
	
	/**
	 * Empties both fields and then refills them from the stored record. If the stored text is not
	 * valid JSON, the stack trace is printed and the fields stay empty.
	 */
	public void clean(){
	    contactName = "";
		contactMobile = "";		
		
		String cacheContentStr = "";
		if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin) {
		    cacheContentStr = UserRecordUtil.getInstance()
                    .getNonMemeberSaveRecord("ContactCacheBean", KEY_COMMON_CONTACT);
		} else {
		    cacheContentStr = UserRecordUtil.getInstance()
                    .getSelectRecord("ContactCacheBean", KEY_COMMON_CONTACT);
		}
		// A null record means nothing has been stored yet, so both fields remain empty strings.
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
	 * getString throws if a key is missing, and the catch swallows it. A record lacking
	 * contactMobile therefore sets contactName while contactMobile keeps its earlier value.
	 */
	protected void fromJSONObject(JSONObject jsonObject) {
		try {
			if (jsonObject != null) {
				contactName = jsonObject.getString("contactName");
				contactMobile = jsonObject.getString("contactMobile");
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads the mobile straight from the database and sets contactName as a side effect. It
	 * returns "" when there is no record, no value, or unparsable JSON. A record saved with an
	 * empty phone returns empty_contactmobile, not "".
	 */
	public String getContactPhone() {
		String userId = "";
		if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin) {
			// Non-member sessions all use this fixed id, the same one saveContactPhone writes
			// under, so the two methods meet on one record.
			userId = "Ctrip&NonMember%Record";
		}
		else{
			userId = BusinessController
					.getAttribute(CacheKeyEnum.user_id);
		}
		
		JSONObject jsonObject;
		UserSelectRecord record = DatabaseAccess.getUserInfo(userId, "ContactCacheBean", KEY_COMMON_CONTACT);
		String content = null;
		if(record != null){
			content = record.getItem_value();
		}		
		if (content != null) {
			try {
				jsonObject = new JSONObject(content);				
				contactName = jsonObject.getString("contactName");
				return jsonObject.getString("contactMobile");
			} catch (JSONException e) {
				e.printStackTrace();
			} 
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return "";
	}

	/**
	 * Drops only the static reference; code still holding the old instance keeps seeing its
	 * fields.
	 */
	public void reset() {
		instance = null;
	}

	/**
	 * Serializes the current fields with toJSONObject and writes them to the store clean() reads,
	 * chosen by login status.
	 */
	public void save(String userId) {
		JSONObject jsonObject = toJSONObject();
		String content = jsonObject.toString();
		if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin) {
            UserRecordUtil.getInstance().nonMemeberSaveRecord("ContactCacheBean", KEY_COMMON_CONTACT, content);
		} else {
		    UserRecordUtil.getInstance().saveSelectRecord("ContactCacheBean",
		            KEY_COMMON_CONTACT, content);
		}
	}
	
	/**
	 * Stores the current contactName together with the given phone but leaves the contactMobile
	 * field unchanged. For example, saveContactPhone(null) writes contactMobile as
	 * empty_contactmobile.
	 */
	public void saveContactPhone(String phone) {
		Map<String,String> map = new HashMap<String, String>();
		map.put("contactName", contactName);
		
		if (phone == null || "".equals(phone)) {
			phone = EMPTY_CONTACTMOBILE;
		}
		map.put("contactMobile", phone);
		
		String content = new JSONObject(map).toString();		
		UserSelectRecord item = new UserSelectRecord();
		item.setCacheBeanName("ContactCacheBean");
		item.setItem_key(KEY_COMMON_CONTACT);
		item.setItem_value(content);
		
		// The user id decides whose record is written and must match the id getContactPhone reads
		// with.
		if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin) {
			item.setUserid("Ctrip&NonMember%Record");
		}
		else{
			String userId = BusinessController
					.getAttribute(CacheKeyEnum.user_id);
			item.setUserid(userId);
		}
		
		SaveRecordUtil.saveRecord(item);
	}

	/**
	 * 联系人信息转换为json
	 */
	protected JSONObject toJSONObject(){
		Map<String,String> map = new HashMap<String, String>();
		map.put("contactName", contactName);
		map.put("contactMobile", contactMobile);		

		return new JSONObject(map);
	}
	
	/**
	 * 转化为JSON字符串
	 */
	public static String convertToJSON(String contactName,String contactMobile){
		// Builds the same two-key JSON shape as toJSONObject, but from the arguments instead of
		// the singleton's fields.
		Map<String,String> map = new HashMap<String, String>();
		map.put("contactName", contactName);
		map.put("contactMobile", contactMobile);
		String content = new JSONObject(map).toString();
		return content;
	}	
}
