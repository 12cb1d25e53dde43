/*
 * Keeps the train search page state and saves and restores the user's last search: stations, date,
 * train type, seat type, search type and selected tab index. Every record is stored under the
 * fixed non-member ID with CACHEBEAN_NAMEKEY as the table name, whatever the login status. The
 * save methods write station IDs and filter dataIDs as strings. getAllRecordData maps them back to
 * city models and filter entries through TrainDatabase and TrainSeniorFilterCacheBean. The
 * constructor also loads the first advertisement for the train search page.
 */
package ctrip.viewcache.train;

import ctrip.business.database.AdvertiseDao;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.TrainDatabase;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicPageTypeEnum;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.business.viewmodel.Global_AD_Manage_Model;
import ctrip.business.viewmodel.UserSelectRecord;
import ctrip.foundation.util.StringUtil;
import ctrip.model.TrainSeniorFilterModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.util.SaveRecordUtil;
import ctrip.viewcache.widget.TrainSeniorFilterCacheBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 火车票查询页ViewCacheBean
 * 
 */
public class TrainInquireCacheBean extends TourActivityCache {

	/**
	 * Table name for every record this class reads or writes.
	 */
	public static final String CACHEBEAN_NAMEKEY = "TrainInquireCacheBean"; //缓存ID前缀
	
	public CityModelForCityList departStationModel = new CityModelForCityList();
	public CityModelForCityList arriveStationModel = new CityModelForCityList();
	
	public String departDate = "";//离站时间
	public TrainSeniorFilterModel trainSeniorFilterModel = new TrainSeniorFilterModel(true); // 高级过滤条件对象
	
	public Global_AD_Manage_Model adModel = null;
	/**
	 * Restored from the LAST_SELECT_TYPE record, where "1" means true.
	 */
	public boolean bIsChooseTrain = true;
	
	/**
	 * Record key of the selected tab index; the index is stored as a decimal string.
	 */
	public final static String LAST_SELECT_TABLE_INDEX = "select_table_index";
	public int iSelectedTableIndex = 0;
	
	public static final String LAST_SELECT_TYPE = "seletType"; // 上次选择的查询类型
	
	// 火车票记录
	public static final String DEPARTSTATIONID = "departStationId"; 
	public static final String ARRIVESTATIONID = "arriveStationId"; 
	public static final String TRAIN_TYPE      = "trainType"; 
	public static final String SEAT_TYPE       = "seatType"; 
	public static final String DEPART_DATE     = "departDate"; 
	public TrainInquireCacheBean(){
		// Loads the advertisement from the database on every construction.
		init();
	}
	
	private void init(){
		// 获取广告
		ArrayList<Global_AD_Manage_Model> list = AdvertiseDao.getGlobalADManageList(BasicBusinessTypeEnum.Train, BasicPageTypeEnum.Search);
		// Takes the first advertisement when any exist; otherwise adModel stays null.
		if (null != list && list.size() > 0) {
			adModel = list.get(0);
		}else{
			adModel = null;
		}
	}
	
   /**
    * 从火车票记录中读取
    */
   public HashMap<String, Object> getAllRecordData() {

		// 记录统一存于非会员账号下
		String key_user_id = "Ctrip&NonMember%Record";
		String subKey = CACHEBEAN_NAMEKEY;
		// Reads every stored record for the non-member ID under this table; when none are found,
		// the returned map is empty.
		HashMap<String, String> map = DatabaseAccess.getUserInfoPageMap(key_user_id, subKey);
		HashMap<String, Object> commonAllMap = new HashMap<String, Object>();


		
		if (map != null) {

			// 出发城市对象
			if (map.containsKey(DEPARTSTATIONID)) {
				// The stored station ID is turned into a city model; an unknown ID leaves the key
				// out of the result.
				CityModel departCityModel = TrainDatabase.getCityByStationId(map.get(DEPARTSTATIONID));
				if (departCityModel != null)
					commonAllMap.put(DEPARTSTATIONID, departCityModel);
			}

			// 到达城市对象
			if (map.containsKey(ARRIVESTATIONID)) {
				CityModel arriveCityModel = TrainDatabase.getCityByStationId(map.get(ARRIVESTATIONID));
				if (arriveCityModel != null)
					commonAllMap.put(ARRIVESTATIONID, arriveCityModel);
			}

			// Supplies the lists that the stored dataIDs are matched against.
			TrainSeniorFilterCacheBean seniorFilterModel = TrainSeniorFilterCacheBean.getInstance(true);
			TrainSeniorFilterModel returnSeniorFilterModel = new TrainSeniorFilterModel(true);
			
			// 高级搜索选中的车次类型和搜索的座位类型
			if (map.containsKey(TRAIN_TYPE)) {
				String value = map.get(TRAIN_TYPE);
				if(!StringUtil.isEmpty(value))
				{
					for(int k = 0 ; k < seniorFilterModel.trainTypeList.size() ; k++)
					{
						// dataIDs are compared ignoring case; a match at index 0 counts as no
						// train type set, and a match at any later index, such as index 2, sets
						// isSetTrainType true.
						if(seniorFilterModel.trainTypeList.get(k).dataID.equalsIgnoreCase(value))
						{
							returnSeniorFilterModel.isSetTrainType = (k == 0) ? false : true;
							returnSeniorFilterModel.selectTrainType = seniorFilterModel.trainTypeList.get(k);
							break;
						}
					}
				}
			}	
			if (map.containsKey(SEAT_TYPE)) {

				String value = map.get(SEAT_TYPE);
				if(!StringUtil.isEmpty(value))
				{
					// The seat list depends on the train type restored above, so train type must
					// be handled first; with no stored train type, the new model's default
					// selection is used.
					ArrayList<FilterSimpleDataModel> listSeats = seniorFilterModel.getSeatTypeList(returnSeniorFilterModel.selectTrainType);
					if(listSeats != null)
					{
						for(int k = 0 ; k < listSeats.size() ; k++)
						{
							FilterSimpleDataModel item = listSeats.get(k);
							if(item.dataID.equalsIgnoreCase(value))
							{
								// As with train type, the first seat entry counts as unset.
								returnSeniorFilterModel.isSetSeatGrade = (k == 0) ? false : true;
								returnSeniorFilterModel.selectSeatType = item;
								break;
							}
						}
					}
				}
			}
			// The same filter model goes under both keys, and is put even when neither value was
			// stored, so callers get the defaults.
			commonAllMap.put(SEAT_TYPE, returnSeniorFilterModel);
			commonAllMap.put(TRAIN_TYPE, returnSeniorFilterModel);
			
			// 离站时间
			if (map.containsKey(DEPART_DATE)) {

				// The date comes back as the stored string, unparsed.
				commonAllMap.put(DEPART_DATE, map.get(DEPART_DATE));
			}
			
			// 上次选择的查询类型
			if(map.containsKey(LAST_SELECT_TYPE)) {
				// Also sets bIsChooseTrain; any value other than "1" sets it to false.
				this.bIsChooseTrain = map.get(LAST_SELECT_TYPE).equals("1") ? true:false;
				commonAllMap.put(LAST_SELECT_TYPE, map.get(LAST_SELECT_TYPE));
			}
			
			// 上次选中的表格项
			if( map.containsKey(LAST_SELECT_TABLE_INDEX)) {
				// Also stores the index on the field; Integer.parseInt throws
				// NumberFormatException if the stored value is not a whole number.
				iSelectedTableIndex = Integer.parseInt( map.get(LAST_SELECT_TABLE_INDEX));
				commonAllMap.put(LAST_SELECT_TABLE_INDEX, this.iSelectedTableIndex);
			}
		}
	
		return commonAllMap;
	}
	
	public void saveToRecordAll(){
		//火车票取最新的出发到达
		ArrayList<UserSelectRecord> list = new ArrayList<UserSelectRecord>();
		
		UserSelectRecord recordTrainUsed;
		String key_user_id = "Ctrip&NonMember%Record"; 
		
		// 出发城市
		recordTrainUsed = new UserSelectRecord();
		recordTrainUsed.setUserid(key_user_id);
		recordTrainUsed.setCacheBeanName(CACHEBEAN_NAMEKEY);
		recordTrainUsed.setItem_key(DEPARTSTATIONID);

		// Station IDs are stored as decimal strings, which getAllRecordData resolves back to city
		// models.
		recordTrainUsed.setItem_value(String.valueOf(departStationModel.cityModel.stationID));
		list.add(recordTrainUsed);
		// 到达城市
		recordTrainUsed = new UserSelectRecord();
		recordTrainUsed.setUserid(key_user_id);
		recordTrainUsed.setCacheBeanName(CACHEBEAN_NAMEKEY);
		recordTrainUsed.setItem_key(ARRIVESTATIONID);
		recordTrainUsed.setItem_value(String.valueOf(arriveStationModel.cityModel.stationID));
		list.add(recordTrainUsed);
		
		recordTrainUsed = new UserSelectRecord();
		recordTrainUsed.setUserid(key_user_id);
		recordTrainUsed.setCacheBeanName(CACHEBEAN_NAMEKEY);
		recordTrainUsed.setItem_key(DEPART_DATE);
		recordTrainUsed.setItem_value(departDate);
		list.add(recordTrainUsed);

		recordTrainUsed = new UserSelectRecord();
		recordTrainUsed.setUserid(key_user_id);
		recordTrainUsed.setCacheBeanName(CACHEBEAN_NAMEKEY);
		recordTrainUsed.setItem_key(TRAIN_TYPE);
		// Filter choices are stored by dataID and matched back case-insensitively on read.
		recordTrainUsed.setItem_value(trainSeniorFilterModel.selectTrainType.dataID);
		list.add(recordTrainUsed);
	
		recordTrainUsed = new UserSelectRecord();
		recordTrainUsed.setUserid(key_user_id);
		recordTrainUsed.setCacheBeanName(CACHEBEAN_NAMEKEY);
		recordTrainUsed.setItem_key(SEAT_TYPE);
		recordTrainUsed.setItem_value(trainSeniorFilterModel.selectSeatType.dataID);
		list.add(recordTrainUsed);
		
		// 上次选择的查询类型
		recordTrainUsed = new UserSelectRecord();
		recordTrainUsed.setUserid(key_user_id);
		recordTrainUsed.setCacheBeanName(CACHEBEAN_NAMEKEY);
		recordTrainUsed.setItem_key(LAST_SELECT_TYPE);
		// Written as "1" or "0", the form that getAllRecordData reads back.
		recordTrainUsed.setItem_value(this.bIsChooseTrain ? "1":"0");
		list.add(recordTrainUsed);
		
		// 上次选中的表格项
		recordTrainUsed = new UserSelectRecord();
		recordTrainUsed.setUserid(key_user_id);
		recordTrainUsed.setCacheBeanName(CACHEBEAN_NAMEKEY);
		recordTrainUsed.setItem_key(LAST_SELECT_TABLE_INDEX);
		// Stored as a decimal string for Integer.parseInt on read.
		recordTrainUsed.setItem_value("" + iSelectedTableIndex);
		list.add(recordTrainUsed);
		SaveRecordUtil.saveRecordByList(list);		
	}
	
	
	/**
	 * 保存最近出发城市
	 */
	public void saveToRecordByDepartCity() {

		// Returns without saving when there is no station or city model to take the ID from.
		if (departStationModel == null || departStationModel.cityModel == null)
			return;

		// 记录统一存于非会员账号下
		String key_user_id = "Ctrip&NonMember%Record";
		String subKey = CACHEBEAN_NAMEKEY;

		SaveRecordUtil.saveRecord(key_user_id, subKey, DEPARTSTATIONID, String.valueOf(departStationModel.cityModel.stationID));

	}

	/**
	 * 保存最近到达城市
	 */
	public void saveToRecordByArriveCity() {

		// Same guard as the departure city: no station or city model means nothing is written.
		if (arriveStationModel == null || arriveStationModel.cityModel == null)
			return;

		// 记录统一存于非会员账号下
		String key_user_id = "Ctrip&NonMember%Record";
		String subKey = CACHEBEAN_NAMEKEY;

		SaveRecordUtil.saveRecord(key_user_id, subKey, ARRIVESTATIONID, String.valueOf(arriveStationModel.cityModel.stationID));

	}

	/**
	 * 保存离站时间
	 */
	public void saveToRecordByDepartDate() {
		// 记录统一存于非会员账号下
		String key_user_id = "Ctrip&NonMember%Record";
		String subKey = CACHEBEAN_NAMEKEY;

		// The date string is stored as is, even when empty.
		SaveRecordUtil.saveRecord(key_user_id, subKey, DEPART_DATE, departDate);

	}
	
	/**
	 * 座位类型缓存
	 */
	public void saveToRecordBySeatType() {
		// 记录统一存于非会员账号下
		String key_user_id = "Ctrip&NonMember%Record";
		String subKey = CACHEBEAN_NAMEKEY;

		// Saves the seat type dataID on its own, under the same key that saveToRecordAll uses.
		SaveRecordUtil.saveRecord(key_user_id, subKey, SEAT_TYPE, trainSeniorFilterModel.selectSeatType.dataID);

	}
	
	/**
	 * 车次类型缓存
	 */
	public void saveToRecordByTrainType() {
		// 记录统一存于非会员账号下
		String key_user_id = "Ctrip&NonMember%Record";
		String subKey = CACHEBEAN_NAMEKEY;

		// Saves the train type dataID on its own; getAllRecordData restores it before the seat
		// type, which depends on it.
		SaveRecordUtil.saveRecord(key_user_id, subKey, TRAIN_TYPE, trainSeniorFilterModel.selectTrainType.dataID);

	}
	
	@Override
	public void saveViewData(String activityName, TourActivityCache cacheBean) {

		super.saveViewData(activityName, cacheBean);
	}
}
