/*
 * Keeps the train order form state and stores parts of it as per-user records: the selected
 * passengers, the chosen insurance package and the contact phone. Records are keyed by a user ID,
 * which is the logged-in user's ID or a fixed non-member ID, under the table name
 * CACHEBEAN_NAMEKEY, with record keys built from a prefix plus a suffix. getAllRecordData reads
 * back what savePassenger and saveToRecordByContactPhone write. setSalePackageList picks a default
 * package that depends on departDate, and updateAffiliateModel links the child passengers in
 * selectPassengerList to the first adult.
 */
package ctrip.viewcache.train;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.cache.SessionCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.handle.PriceType;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.train.model.TrainInfoModel;
import ctrip.business.train.model.TrainSeatInfoModel;
import ctrip.business.train.model.TrainStopInfoModel;
import ctrip.business.train6.model.Train6OrderModel;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.AffiliatedModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.StringUtil;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.set.ContactRecordUtil;
import ctrip.viewcache.train.viewmodels.TrainSalePackageInfoViewModel;
import ctrip.viewcache.util.SaveRecordUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 列车填单页ViewCacheBean
 * 
 */

public class Train6OrderCacheBean extends TourActivityCache {

	/**
	 * Table name passed to the record store for every record this class reads or writes.
	 */
	public final static String CACHEBEAN_NAMEKEY = "T6TrainOrderCacheBean";
	/**
	 * Prefix of the passenger record key; the activity name is appended, so each page keeps its
	 * own passenger list.
	 */
	public static String TRAIN_PASSANGERS = "T6TRAIN_PASSANGERS";
	/**
	 * Prefix of the package record key; saveToRecordByPackage appends t6UserName to it.
	 */
	public static String TRAIN_SELECT_PACKAGE = "T6TRAIN_PACKAGE";

	/**
	 * Key under which getAllRecordData returns the common contact phone.
	 */
	public static final String KEY_COMMON_CONTACT = "KEY_COMMON_CONTACT";

	public CityModel departStationModel = new CityModel();
	public CityModel arriveStationModel = new CityModel(); // 到达站
	public String departDate = ""; // 发车时间
	public ArrayList<TrainStopInfoModel> trainStopInfoList = new ArrayList<TrainStopInfoModel>(); // 车次的结构信息

	public ArrayList<TrainSalePackageInfoViewModel> salePackageList = new ArrayList<TrainSalePackageInfoViewModel>(); // 车票可购买的保险类型的列表
	/**
	 * Set by setSalePackageList to the first package that is selectable for departDate, and stored
	 * by saveToRecordByPackage.
	 */
	public TrainSalePackageInfoViewModel salePackageSelected = null; // 选中的保险类型
	public String PackagePrompt = "" ;// 保险提示 

	public boolean isBookable = false; // 是否可预订
	public String slogan = ""; // 订单提交中广告语

	/**
	 * Passengers chosen on the form; savePassenger stores them, and whetherHaveAdult and
	 * updateAffiliateModel treat flightTicketType 0 as an adult.
	 */
	public ArrayList<PersonModel> selectPassengerList = new ArrayList<PersonModel>(); // 选择联系人列表
	public boolean isSelectInvoice = false; // 是否选择发票

	public CustomerAddressItemModel selectInvoiceAddressModel = new CustomerAddressItemModel(); // 选中的配送地址

	public String contactPhone = ""; // 联系人号码
	public PriceType totalPrice = new PriceType();

	public int orderID = 0; // 订单id
	public String orderResultMessage = "";// 订单提交结果信息
	public boolean bBookFromResult = false;// 中超重新预订

	public int iBookFromResultCode = 0; // 预订失败后错误码

	public String validateCode = ""; // 验证码

	public String payGuid; // 支付到提交的GUID
	public String uID;

	public String t6UserName = ""; // 12306注册的账号
	public String t6UserPass = ""; // 12306注册的密码
	public Train6OrderModel mWaitPayOrderModel = null;

	public boolean bIsCanCancel = true; // 是否可退票
	public String electronicNum = ""; // 电子订单号
	public String canCancelResponseMessage = "";

	// 保存订单是中转线路的数据
	public String trainStations = "";
	public boolean isOffsetTicket = false;

	// 保险选择后，保存的列车实体对象
	public TrainInfoModel trainItemModel = new TrainInfoModel();
	public TrainSeatInfoModel seatItemModel = new TrainSeatInfoModel();

	public int lastSelectPackageID = 0;

	/**
	 * 读取保存的乘客记录和常用联系人手机
	 * 
	 * @param activityName
	 */
	public HashMap<String, Object> getAllRecordData(String activityName) {

		// 获取常用联系人
		ContactRecordUtil.getInstance();
		HashMap<String, String> commonAccountmap = new HashMap<String, String>();
		HashMap<String, Object> commonAllMap = new HashMap<String, Object>();

		// 获取最新的乘客
		String key_user_id = "";
		// Non-member sessions share the fixed non-member ID; any other login status uses the
		// user_id attribute, so each member gets separate records.
		if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin)
			key_user_id = "Ctrip&NonMember%Record";
		else
			key_user_id = BusinessController.getAttribute(CacheKeyEnum.user_id);
		// Loads every stored record of this user under this table as a key to string map; a null
		// result skips straight to the contact phone.
		commonAccountmap = DatabaseAccess.getUserInfoPageMap(key_user_id, CACHEBEAN_NAMEKEY);
		if (null != commonAccountmap) {
			// Same key that savePassenger builds: the prefix plus the activity name.
			String key_person = TRAIN_PASSANGERS + activityName;
			if (commonAccountmap.containsKey(key_person)) {
				ArrayList<PersonModel> persons = null;

				LogUtil.e(key_person + "--->1");
				String strList = commonAccountmap.get(key_person);
				if (!StringUtil.isEmpty(strList)) {
					// An empty stored string leaves persons null.
					persons = PersonModel.readPersons(strList);
				}

				// A non-member gets any parsed list, even an empty one; a member gets it only when
				// it holds at least one person, and otherwise the fallback below runs.
				if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin) {
					if (persons != null)
						commonAllMap.put(key_person, persons);
				} else {
					if (persons != null && persons.size() > 0) {
						commonAllMap.put(key_person, persons);
						LogUtil.e(key_person + "--->size:" + persons.size());

					} else {
						// Fallback: the stored string is split on colons into info IDs, and each
						// ID above zero pulls every session person with that inforID, in ID order;
						// for "12:0:35" the 0 is skipped and the people with IDs 12 and 35 are
						// collected.
						String[] ids = StringUtil.split(commonAccountmap.get(key_person), ":");
						if (ids != null) {
							ArrayList<PersonModel> LocalPersons = SessionCache.getInstance().getPersonList();
							ArrayList<PersonModel> cachemodels = new ArrayList<PersonModel>();
							for (int i = 0; i < ids.length; i++) {
								int id = StringUtil.toInt(ids[i]);
								if (id > 0 && null != LocalPersons && LocalPersons.size() > 0) {
									for (PersonModel item : LocalPersons) {
										if (item.inforID == id) {
											cachemodels.add(item);
										}
									}
								}
							}
							// The key is put only when at least one session person matched, so
							// callers must allow it to be absent.
							if (cachemodels != null && cachemodels.size() > 0) {
								commonAllMap.put(key_person, cachemodels);
							}
						}
						LogUtil.e(key_person + "--->size:0");

					}
				}
			}

			// 套餐保险的记录键
			String key_package = TRAIN_SELECT_PACKAGE + activityName;

		}

		// ---------------------------常用联系人-------------------------------------

		String contactPhone = ContactRecordUtil.getInstance().getContactPhone();
		// Put even when no user records were found, so the returned map always holds this key.
		commonAllMap.put(KEY_COMMON_CONTACT, contactPhone);

		return commonAllMap;
	}

	/**
	 * 获取订单类型
	 * 
	 * @return
	 */
	public String getOrderType() {
		return "ZL";
	}

	/**
	 * 保存乘客
	 * 
	 * @param activityName
	 */
	public void savePassenger(String activityName) {

		// With nothing selected, no record is written.
		if (selectPassengerList == null || selectPassengerList.size() == 0) {
			return;
		}
		String key_table = CACHEBEAN_NAMEKEY;
		String key_user_id = "";
		if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin)
			key_user_id = "Ctrip&NonMember%Record";
		else
			key_user_id = BusinessController.getAttribute(CacheKeyEnum.user_id);
		String key_person = TRAIN_PASSANGERS + activityName;

		// Serialized with personsToString; getAllRecordData parses it back with readPersons.
		SaveRecordUtil.saveRecord(key_user_id, key_table, key_person, PersonModel.personsToString(selectPassengerList));
	}

	/**
	 * 保存联系人手机
	 */
	public void saveToRecordByContactPhone() {
		// Read back by getAllRecordData under KEY_COMMON_CONTACT.
		ContactRecordUtil.getInstance().saveContactPhone(contactPhone);
	}

	/**
	 * 保存套餐选择
	 */
	public void saveToRecordByPackage() {

		// Without a selected package, nothing is saved.
		if (salePackageSelected != null) {
			String key_table = CACHEBEAN_NAMEKEY;
			String key_user_id = "";
			if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin)
				key_user_id = "Ctrip&NonMember%Record";
			else
				key_user_id = BusinessController.getAttribute(CacheKeyEnum.user_id);

			// The key suffix is t6UserName, so the record is kept per account name.
			String key_package = TRAIN_SELECT_PACKAGE + t6UserName;
			// The package ID is stored as a decimal string; for example, ID 3 becomes "3".
			String packageid = "" + salePackageSelected.packageID;
			SaveRecordUtil.saveRecord(key_user_id, key_table, key_package, packageid);

		}
	}

	@Override
	public void saveViewData(String activityName, TourActivityCache cacheBean) {
		super.saveViewData(activityName, cacheBean);
	}

	/**
	 * 设置套餐列表，并按出发日期选中第一个符合的套餐
	 * 
	 * @param list
	 */
	public void setSalePackageList(ArrayList<TrainSalePackageInfoViewModel> list) {

		// The list is stored even when it is null or empty, and in that case salePackageSelected
		// keeps its previous value. Set departDate first, because selectability is checked against
		// it.
		this.salePackageList = list;
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				// The first selectable entry wins: if entry 0 is not selectable for departDate and
				// entry 1 is, entry 1 is chosen and later entries are not checked.
				if (ctrip.train.util.SalePackageUtil.isSelectable(departDate, list.get(i))) {
					salePackageSelected = list.get(i);
					return;
				}
			}
		}
	}

	/**
	 * 判断已选择的乘客中是否有成人
	 */
	public boolean whetherHaveAdult() {
		// A null or empty selection prints a notice and counts as having no adult.
		if (selectPassengerList == null || selectPassengerList.size() == 0) {
			System.out.println("请确认你有选择乘客，再执行此操作");
			return false;
		}
		for (PersonModel person : selectPassengerList) {
			// flightTicketType 0 marks an adult; any other value counts as a child.
			if (person.flightTicketType == 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 1. 更新已选择乘客中的校验信息：同行成人
	 * @return 返回同行成人的AffiliatedModel对象（如果没有返回NULL）
	 */
	public AffiliatedModel updateAffiliateModel() {
		// Without passengers, nothing is linked and null is returned.
		if (selectPassengerList == null || selectPassengerList.size() == 0) {
			System.out.println("请确认你有选择乘客，再执行此操作");
			return null;
		}
		AffiliatedModel valueModel = null;
		boolean valued = false;

		ArrayList<PersonModel> childList = new ArrayList<PersonModel>();
		for (PersonModel person : selectPassengerList) {
			// Only the first adult becomes the companion; later adults are skipped, and every
			// non-adult is queued for linking.
			if (person.flightTicketType == 0) {
				if (!valued) {
					valueModel = new AffiliatedModel(person);
					valued = true;
				}
			} else {
				childList.add(person);
			}
		}

		if (valueModel == null) {
			System.out.println("抱歉未找到同行成人");
		}
		// Each child is linked even when no adult was found, which overwrites any earlier link
		// with null; for [child A, adult B, adult C, child D], both children link to B.
		if (childList != null && childList.size() > 0) {
			for (PersonModel child : childList) {
				child.affiliateModel = valueModel;
			}
		}
		return valueModel;
	}
}
