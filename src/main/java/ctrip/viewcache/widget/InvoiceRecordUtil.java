/*
 * Keeps one invoice delivery address in memory and moves it to and from per-user key/value storage
 * under the bean name InvoiceCacheBean. Each field is written under its own key by saveToRecord
 * and read back by getFromRecord, which prefers the database row and falls back to the
 * UserRecordUtil copy. clean() and getCustomerAddressItemModel reload the fields and build
 * itemMode for requests, while itemSetup copies itemMode back into the fields. Which user id is
 * used depends on the login status at the moment of each call.
 */
package ctrip.viewcache.widget;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.UserSelectRecord;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.UserRecordUtil;
import ctrip.viewcache.util.SaveRecordUtil;

/**
 * 发票快递地址缓存
 */
public class InvoiceRecordUtil {

	/**
	 * Shared instance handed out by getInstance; reset() sets it back to null.
	 */
	private static InvoiceRecordUtil instance = null; // 本类的对象

	/**
	 * Constructing reads storage at once, so a new object reflects what is stored for the current
	 * login.
	 */
	public InvoiceRecordUtil() {
		clean();
	}

	/**
	 * 单例模式。当第一次使用地址管理类时，构造新的实例
	 * 
	 * @return instance 新的实例
	 */
	public static InvoiceRecordUtil getInstance() {
		if (instance == null) {
			instance = new InvoiceRecordUtil();
		}
		return instance;
	}

	public void clean() {
		address = getFromRecord("address");
		String infoID = getFromRecord("infoId");
		// infoId is overwritten only when a stored value is non-empty, so an empty entry keeps the
		// previous id (0 on a fresh object).
		if (!StringUtil.isEmpty(infoID))
			this.infoId = StringUtil.toInt(infoID);
		cantonName = getFromRecord("cantonName");
		cityName = getFromRecord("cityName");
		provinceName = getFromRecord("provinceName");
		postCode = getFromRecord("postCode");
		recipient = getFromRecord("recipient");
		mobilephone = getFromRecord("mobilephone");
		LogUtil.e(address + "==address==" + cityName + "==cityName==" + provinceName + "==provinceName==" + postCode + "==postCode==" + recipient
				+ "==recipient==" + isNeed + "==isNeed====cantonName==" + cantonName + "==infoId==" + infoId + "==mobilephone==" + mobilephone);

		// isValid does not check mobilephone or infoId, so itemMode is built whenever the six text
		// fields are non-empty; for example an empty cityName leaves itemMode null.
		if (isValid()) {
			itemMode = new CustomerAddressItemModel(); // 实例一个itemMode，用于发送请求。
			itemMode.address = address;
			itemMode.cantonName = cantonName;
			itemMode.cityName = cityName;
			itemMode.provinceName = provinceName;
			itemMode.postCode = postCode;
			itemMode.recipient = recipient;
			itemMode.inforID = infoId;
			itemMode.mobilephone = mobilephone;
		} else {
			itemMode = null;
		}
	}

	/**
	 * 从记录中读取地址信息并生成地址实体
	 */
	public CustomerAddressItemModel getCustomerAddressItemModel(String key) {

		// Unlike clean(), this path builds itemMode even when isValid() is false.
		address = getFromRecord("address");
		cantonName = getFromRecord("cantonName");
		cityName = getFromRecord("cityName");
		provinceName = getFromRecord("provinceName");
		postCode = getFromRecord("postCode");
		recipient = getFromRecord("recipient");
		// As in clean(), an empty stored infoId is skipped.
		String infoID = getFromRecord("infoId");
		if (!StringUtil.isEmpty(infoID))
			infoId = StringUtil.toInt(infoID);
		setItemModel();
		return itemMode;
	}

	public String getFromRecord(String key) {
		String loginId;
		// This local holds only the UserRecordUtil fallback and shadows the field of the same
		// name, leaving the field untouched.
		String address = null;
		// Non-member sessions use a fixed shared user id and the non-member store; other sessions
		// use the current user id and the member store.
		if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin) {
			loginId = "Ctrip&NonMember%Record";
			address = UserRecordUtil.getInstance().getNonMemeberSaveRecord("InvoiceCacheBean", key);
		} else {
			loginId = BusinessController.getAttribute(CacheKeyEnum.user_id);
			address=UserRecordUtil.getInstance().getSelectRecord("InvoiceCacheBean", key);
		}
		// A DatabaseAccess row for that user, bean name and key takes precedence over the
		// UserRecordUtil value.
		UserSelectRecord record = DatabaseAccess.getUserInfo(loginId, "InvoiceCacheBean", key);
		if (record != null) {
			return record.getItem_value();
		} else {
			return address;
		}
	}

	/**
	 * 判断地址信息是否可用
	 */
	public boolean isValid() {
		return !StringUtil.isEmpty(address) && !StringUtil.isEmpty(cantonName) && !StringUtil.isEmpty(cityName) && !StringUtil.isEmpty(provinceName)
				&& !StringUtil.isEmpty(postCode) && !StringUtil.isEmpty(recipient);
	}

	/**
	 * 从地址实体中取回地址信息
	 */
	public void itemSetup() {
		if (itemMode != null) {
			address = itemMode.address;
			cantonName = itemMode.cantonName;
			cityName = itemMode.cityName;
			provinceName = itemMode.provinceName;
			postCode = itemMode.postCode;
			recipient = itemMode.recipient;
			infoId = itemMode.inforID;
			mobilephone = itemMode.mobilephone;
		}
	}

	/**
	 * 清除当前实例，下次获取时重新构造
	 */
	public void reset() {
		// Only the static reference is cleared; holders of the old object keep it, and the next
		// getInstance constructs and reloads a new one.
		instance = null;
	}

	/**
	 * false or true
	 */
	public String isNeed = "F";
	/**
	 * 地址信息
	 */
	public String title = "";

	/**
	 * 地址item实体
	 */
	public CustomerAddressItemModel itemMode = null;
	/**
	 * 地址信息 收件人信息
	 */
	public String recipient = "";
	/**
	 * 地址信息 邮编
	 */
	public String postCode = "";
	/**
	 * 地址信息 省、市、区（县）、联系地址
	 */
	public String provinceName = "";
	public String cityName = "";
	public String cantonName = "";
	public String address = "";
	public String mobilephone = "";

	/**
	 * 寄送信息id
	 */
	public int infoId;

	/**
	 * 将发票信息存入缓存
	 */
	public void save(String key) {
		// Writes one key per field; isNeed, title and itemMode are not stored.
		saveToRecord("address", address);
		saveToRecord("cantonName", cantonName);
		saveToRecord("cityName", cityName);
		saveToRecord("provinceName", provinceName);
		saveToRecord("postCode", postCode);
		saveToRecord("recipient", recipient);
		saveToRecord("mobilephone", mobilephone);
		// The int is saved as text, so an id of 0 is stored as the text 0 rather than left empty.
		saveToRecord("infoId", String.valueOf(infoId));
	}
	
	public void saveToRecord(String key, String address) {
		UserSelectRecord record = new UserSelectRecord();
		record.setCacheBeanName("InvoiceCacheBean");
		record.setItem_key(key);
		record.setItem_value(address);
		// Each value goes to two places: the UserRecordUtil store chosen by login status, and a
		// UserSelectRecord passed to SaveRecordUtil.
		if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin) {
			record.setUserid("Ctrip&NonMember%Record");
			UserRecordUtil.getInstance().nonMemeberSaveRecord("InvoiceCacheBean", key, address);
		} else {
			record.setUserid(BusinessController.getAttribute(CacheKeyEnum.user_id));
			UserRecordUtil.getInstance().saveSelectRecord("InvoiceCacheBean", key, address);
		}
		SaveRecordUtil.saveRecord(record);
	}

	// 设置itemMode
	public void setItemModel() {
		// Replaces itemMode with a new object each time, so references to the earlier model held
		// elsewhere are not updated.
		itemMode = new CustomerAddressItemModel(); // 实例一个itemMode，用于发送请求。
		itemMode.address = address;
		itemMode.cantonName = cantonName;
		itemMode.cityName = cityName;
		itemMode.provinceName = provinceName;
		itemMode.postCode = postCode;
		itemMode.recipient = recipient;
		itemMode.inforID = infoId;
	}
	
	public static final String KEY_TICKET_INVOICETITLE = "KEY_TICKET_INVOICETITLE";
	public static final String KEY_HOTEL_INVOICETITLE = "KEY_HOTEL_INVOICETITLE";
	public static final String KEY_GROUPHOTEL_INVOICETITLE = "KEY_GROUPHOTEL_INVOICETITLE";
	public static final String KEY_WEEKEND_INVOICETITLE = "KEY_WEEKEND_INVOICETITLE";
	public static final String KEY_FREETRIP_INVOICETITLE = "KEY_FREETRIP_INVOICETITLE";
	public static final String KEY_CARRENTAL_INVOICETITLE = "KEY_CARRENTAL_INVOICETITLE";
}
