/*
 * Keeps the search choices of the rob-ticket home page: departure and arrival stations, date,
 * train type and seat type, plus one advertisement loaded at construction. Each choice is stored
 * with SaveRecordUtil under the fixed non-member record id and CACHEBEAN_NAMEKEY, whatever the
 * login status. getAllRecordData reads them back with the same id and keys. Stations are saved as
 * their stationID and turned back into city models through TrainDatabase on reading.
 */
package ctrip.viewcache.train;

import ctrip.business.database.AdvertiseDao;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.TrainDatabase;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicPageTypeEnum;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.business.viewmodel.Global_AD_Manage_Model;
import ctrip.business.viewmodel.UserSelectRecord;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.util.SaveRecordUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class TrainRobTicketHomeCacheBean extends TourActivityCache
{

    public CityModelForCityList departStationModel = new CityModelForCityList();
    public CityModelForCityList arriveStationModel = new CityModelForCityList();
    public String departDate = "";
    public String trainType = "";
    public String seatType = "";

	/**
	 * Record keys, also used as the keys of the map getAllRecordData returns.
	 */
	public static final String DEPARTSTATIONID = "departStationId";
	public static final String ARRIVESTATIONID = "arriveStationId";
	public static final String DEPART_DATE = "departDate";
	public static final String TRAIN_TYPE = "trainType";
	public static final String SEAT_TYPE = "seatType";
	
	public static final String CACHEBEAN_NAMEKEY = "TrainRobTicketHomeCacheBean";
	
	public Global_AD_Manage_Model adModel = null;
	
	@Override
	public void saveViewData(String fromButtonTag, TourActivityCache tourActivityCache){
    	super.saveViewData(fromButtonTag, tourActivityCache);
    }
	
	public TrainRobTicketHomeCacheBean()
	{
		super();
		// The ad lookup runs in the constructor, so each new bean queries AdvertiseDao once.
		init();
	}

	/**
	 * Keeps the first ad of the train search page list, or null when that list is null or empty.
	 */
	private void init() 
	{
		ArrayList<Global_AD_Manage_Model> list = AdvertiseDao.getGlobalADManageList(BasicBusinessTypeEnum.Train, BasicPageTypeEnum.Search);
		if(list != null && list.size() > 0 ){
			adModel =list.get(0);
		}else{
			adModel = null;
		}
	}


	/**
	 * Returns an empty map when nothing is stored. Station ids that TrainDatabase cannot resolve
	 * are left out of the map, and the date comes back as the raw stored string.
	 */
	public HashMap<String, Object> getAllRecordData()
    {
    	HashMap<String, String> hashMap = DatabaseAccess.getUserInfoPageMap("Ctrip&NonMember%Record", CACHEBEAN_NAMEKEY);
        HashMap<String, Object> hashMapResult = new HashMap<String, Object>();
        if (hashMap != null)
        {
            if (hashMap.containsKey(DEPARTSTATIONID))
            {
                CityModel stationModel = TrainDatabase.getCityByStationId(hashMap.get(DEPARTSTATIONID));
                if (stationModel != null)
                {
                    hashMapResult.put(DEPARTSTATIONID, stationModel);
                }
            }
            if (hashMap.containsKey(ARRIVESTATIONID))
            {
            	CityModel stationModel = TrainDatabase.getCityByStationId(hashMap.get(ARRIVESTATIONID));
                if (stationModel != null)
                {
                    hashMapResult.put(ARRIVESTATIONID, stationModel);
                }
            }
            if (hashMap.containsKey(TRAIN_TYPE))
            {
            	// The stored types overwrite this bean's fields as well as going into the result.
            	trainType = hashMap.get(TRAIN_TYPE);
            }
            if (hashMap.containsKey(SEAT_TYPE))
            {
            	seatType = hashMap.get(SEAT_TYPE);
            }
            // Put whenever any record exists, even if these keys were never stored, in which case
            // the current field values are returned.
            hashMapResult.put(SEAT_TYPE, seatType);
            hashMapResult.put(TRAIN_TYPE, trainType);
            if (hashMap.containsKey(DEPART_DATE))
            {
            	hashMapResult.put(DEPART_DATE, hashMap.get(DEPART_DATE));
            }
        }
        return hashMapResult;
    }
	
	/**
	 * Writes all five choices in one batch. Unlike the single-field savers, it reads cityModel on
	 * both station models without a null check, so both must hold one.
	 */
	public void saveToRecordAll()
	{
		ArrayList<UserSelectRecord> arrayList = new ArrayList<UserSelectRecord>();
		UserSelectRecord departStationRecord = new UserSelectRecord();
		departStationRecord.setUserid("Ctrip&NonMember%Record");
		departStationRecord.setCacheBeanName(CACHEBEAN_NAMEKEY);
		departStationRecord.setItem_key(DEPARTSTATIONID);
		// Stored as a decimal string, which getAllRecordData passes to
		// TrainDatabase.getCityByStationId.
		departStationRecord.setItem_value(String.valueOf(departStationModel.cityModel.stationID));
		arrayList.add(departStationRecord);
		
		UserSelectRecord arriveStationRecord = new UserSelectRecord();
		arriveStationRecord.setUserid("Ctrip&NonMember%Record");
		arriveStationRecord.setCacheBeanName(CACHEBEAN_NAMEKEY);
		arriveStationRecord.setItem_key(ARRIVESTATIONID);
		arriveStationRecord.setItem_value(String.valueOf(arriveStationModel.cityModel.stationID));
		arrayList.add(arriveStationRecord);
		
		UserSelectRecord departDateRecord = new UserSelectRecord();
		departDateRecord.setUserid("Ctrip&NonMember%Record");
		departDateRecord.setCacheBeanName(CACHEBEAN_NAMEKEY);
		departDateRecord.setItem_key(DEPART_DATE);
		departDateRecord.setItem_value(departDate);
		arrayList.add(departDateRecord);
		
		UserSelectRecord trainTypeRecord= new UserSelectRecord();
		trainTypeRecord.setUserid("Ctrip&NonMember%Record");
		trainTypeRecord.setCacheBeanName(CACHEBEAN_NAMEKEY);
		trainTypeRecord.setItem_key(TRAIN_TYPE);
		trainTypeRecord.setItem_value(trainType);
		arrayList.add(trainTypeRecord);
		
		UserSelectRecord seatTypeRecord = new UserSelectRecord();
		seatTypeRecord.setUserid("Ctrip&NonMember%Record");
		seatTypeRecord.setCacheBeanName(CACHEBEAN_NAMEKEY);
		seatTypeRecord.setItem_key(SEAT_TYPE);
		seatTypeRecord.setItem_value(seatType);
		arrayList.add(seatTypeRecord);
		//save
		SaveRecordUtil.saveRecordByList(arrayList);
	}
	
	public void saveToRecordByArriveCity(){
		// Skips the write when no city model is set, leaving the previously stored station in
		// place.
		if(arriveStationModel != null && arriveStationModel.cityModel != null){
			SaveRecordUtil.saveRecord("Ctrip&NonMember%Record", CACHEBEAN_NAMEKEY, ARRIVESTATIONID, String.valueOf(arriveStationModel.cityModel.stationID));
		}
	}
	
	public void saveToRecordByDepartCity(){
		if(departStationModel != null && departStationModel.cityModel != null){
			SaveRecordUtil.saveRecord("Ctrip&NonMember%Record", CACHEBEAN_NAMEKEY, DEPARTSTATIONID, String.valueOf(departStationModel.cityModel.stationID));
		}
	}
	
	/**
	 * Stores departDate exactly as it is, including an empty string.
	 */
	public void saveToRecordByDepartDate(){
		SaveRecordUtil.saveRecord("Ctrip&NonMember%Record", CACHEBEAN_NAMEKEY, DEPART_DATE, departDate);
	}
	
	/**
	 * Seat and train types are stored as plain strings, and getAllRecordData restores them into
	 * the fields.
	 */
	public void saveToRecordBySeatType()
	{
		SaveRecordUtil.saveRecord("Ctrip&NonMember%Record", CACHEBEAN_NAMEKEY, SEAT_TYPE, seatType); 
	}
	
	public void saveToRecordByTrainType()
	{
		SaveRecordUtil.saveRecord("Ctrip&NonMember%Record", CACHEBEAN_NAMEKEY, TRAIN_TYPE, trainType); 
	}
}
