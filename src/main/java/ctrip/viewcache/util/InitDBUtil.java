/*
 * Copies the bundled databases into the app's databases directory on start-up and carries a user's
 * saved data across when those files belong to another app version. initDB creates the directories
 * and then runs writeDB and writeTrainDB. writeDB checks which database files exist and compares
 * their stored version with AppConfig.version. When a rebuild is due, it first reads settings,
 * selection records, focused flights and airline cards from the old files into the static fields.
 * It then closes every connection, copies fresh files from raw resources, and writes the saved
 * data back. Because those static fields are the only hand-off between reading and writing,
 * extraction must finish before the files are replaced, and the write-back must come after the
 * copy.
 */
package ctrip.viewcache.util;

import android.os.Build;

import ctrip.business.ResourceIds;
import ctrip.business.controller.AppConfig;
import ctrip.business.controller.BusinessController;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.database.TrainDatabase;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.model.FlightFullVarItemExModel;
import ctrip.business.flight.model.FlightFullVarItemModel;
import ctrip.business.flight.model.FocusFlightModel;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.business.util.ConstantValue;
import ctrip.business.util.LogUtil;
import ctrip.business.util.VersionControlUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.business.viewmodel.UserSelectRecord;
import ctrip.enumclass.EFlightDispatchActivityType;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.FileStore;
import ctrip.foundation.util.StringUtil;
import ctrip.model.LastDispatchModel;
import ctrip.sender.flight.board.bean.FlightBoardCacheBean;
import ctrip.viewcache.UserRecordUtil;
import ctrip.viewcache.hotel.SaveRecordKeyOfHotel;
import ctrip.viewcache.set.ContactRecordUtil;
import ctrip.viewcache.set.HotelContactRecordUtil;
import ctrip.viewcache.train.SaveRecordKeyOfTrain;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * 写入新数据库
 */
public class InitDBUtil {
	/**
	 * Cache bean name under which vacation selection records are stored; processUserSelectRecord
	 * matches and removes records by it.
	 */
	public static final String KEY_VACATIONINQUIRECACHEBEAN_FORUSERINFO = "VacationInquireCacheBean";
	/**
	 * Which database the history readers query; writeDB sets it before calling isNewVersion or
	 * extracting anything, and getUserSettingForHistoryDB falls back to the business database
	 * while it is still null.
	 */
	private static DBType extractDataFromDBType = null; 
	
	/**
	 * Filled only by initDataBaseCopyBeanFromUserSetting, whose keys end in a space, so lookups
	 * must use those exact strings.
	 */
	private static HashMap<String, Object> dataBaseCopyBean = new HashMap<String, Object>();
	private static ArrayList<String> dataBaseKeyList = new ArrayList<String>();
	
	/**
	 * Setting values captured by extractHistoryDataFromOldDataBase and written back by
	 * writeHistoryDataToNewDataBase; a value left empty is skipped on write-back, so the freshly
	 * copied database keeps its own entry.
	 */
	private static String is_display_hotel_pic="";
	private static String enable_hotel_shake="";
	private static String show_order_dynamic="";
	private static String clientID = "";
	private static String is_save_user_id = "";
	private static String is_save_user_pwd = "";
	private static String is_auto_login = "";
	private static String user_id = "";
	private static String user_pwd = "";
	private static String user_account_name = "";
	private static String user_name_to_display = "";
	/**
	 * Version recorded in the old database; extractHistoryDataFromOldDataBase parses it as a
	 * number to decide which record migrations run.
	 */
	private static String version = "";
	
	private static String weiboUserId = "";
	private static String weiboUserName = "";
	private static String weiboToken = "";
	private static String weiboExpires = "";
	private static String weiboInuse = "";
	
	private static String msg_enable_push_notify = "";
	private static String msg_enable_sound_notify = "";
	private static String msg_enable_vibrate_notify = "";
	private static String app_channel = "";
	private static String auth_ticket = "";
	private static String user_cache = "";

	/**
	 * Data read from the old database and held until writeHistoryDataToNewDataBase stores it in
	 * the new one; recordList stays null when the old version is below 4.0 or empty.
	 */
	private static ArrayList<FocusFlightModel> allFocusFlightsList = null;
	private static ArrayList<UserSelectRecord> recordList = null;
	private static ArrayList<HashMap> passengerAirlineCardList = new ArrayList<HashMap>();
	
	/**
	 * Rebuilds the main database and the user-info database from raw resources, then records the
	 * current app version in them. Any IOException from a copy reaches the caller; writeDB's catch
	 * retries once, and a second failure propagates to initDB, which then returns false.
	 */
	private static void copyBigDataBase() throws IOException
	{
		LogUtil.w("copy Ctrip DB.");
		String DATABASE_FILENAME = "ctrip.db";
		String path = null;
		// From SDK 16 (JELLY_BEAN) on, the path comes from the application context; below that a
		// fixed data path is used. The same switch repeats wherever a database path is built.
		if (DensityUtil.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN) {
			path = BusinessController.getApplication().getDatabasePath(DATABASE_FILENAME).getAbsolutePath();
		} else {
			path = "/data/data/ctrip.android.unicom/databases/" + DATABASE_FILENAME;
		}
		// Writing into a .temp file first means the live main database is replaced only after all
		// three resource parts have been written out.
		String tempDataBaseFile = path + ".temp";
		
		File f = new File(tempDataBaseFile);
		OutputStream myOutput = new FileOutputStream(tempDataBaseFile);
		// The three parts must be written in this order, because they are concatenated byte for
		// byte into one file.
		int[] buffers = new int[]{ResourceIds.ctripdb0,ResourceIds.ctripdb1,ResourceIds.ctripdb2};
		// 数据库资源分割为三个文件，依次写入临时文件
		for(int i=0 ; i<buffers.length ; i++)
		{
			InputStream myInput = BusinessController.getApplication()
					.getResources().openRawResource(buffers[i]);// 此处将资源文件存入流中。
			// read returns -1 at end of stream, and the loop also stops on 0, so each part is
			// copied in chunks of up to 1024 bytes until it is exhausted.
			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();// 将此三个文件重新整合成一个文件。
			myInput.close();
		}
		myOutput.close();
		String oldDataBaseName = "";
		if (DensityUtil.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN) {
			oldDataBaseName = BusinessController.getApplication().getDatabasePath(DATABASE_FILENAME).getAbsolutePath();
		} else {
			oldDataBaseName = "/data/data/ctrip.android.unicom/databases/" + DATABASE_FILENAME;
		}
		// The old main database is deleted before the rename, so once the rename succeeds the path
		// holds only the freshly assembled file.
		f = new File(oldDataBaseName);
		//删除以前的Ctrip的db文件
		if(f.exists())
			f.delete();
		File nameFile = new File(tempDataBaseFile);
		nameFile.renameTo(f);	// 将此文件设为ctrip.db
		
		LogUtil.w("copy userinfo DB.");
		String DATABASE_USERINFO_FILENAME = ""; 
		if (DensityUtil.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN) {
			DATABASE_USERINFO_FILENAME = BusinessController.getApplication().getDatabasePath(ConstantValue.DB_USERINFO_FILE).getAbsolutePath();
		} else {
			DATABASE_USERINFO_FILENAME = "/data/data/ctrip.android.unicom/databases/" + ConstantValue.DB_USERINFO_FILE;
		}
		File fileForUserInfoFile = new File(DATABASE_USERINFO_FILENAME);
		
		InputStream myInput = BusinessController.getApplication()
				.getResources().openRawResource(ResourceIds.ctrip_userinfo); 
		BufferedInputStream bis = new BufferedInputStream(myInput);
		// The resource is copied in chunks until its end. An existing user-info file is
		// overwritten.
		FileOutputStream fos = new FileOutputStream(fileForUserInfoFile);
		// FileStore.copyStream reports failure through its return value, so it is turned into an
		// IOException here to make writeDB's catch path run.
		if (!FileStore.copyStream(bis, fos)) {
			throw new IOException("user-info database copy failed");
		}
		fos.close();
		LogUtil.e("database copy finish");
		// the copied files are this version's data files: both record the version they belong to,
		// which isNewVersion and writeDB compare with AppConfig.version on the next start
		writeWirelessVersion();
	}

	/**
	 * Stores AppConfig.version under the wireless-version option so that the next start finds the
	 * files current. Deleting first keeps a repeat run from adding a second row for the same
	 * option next to an earlier one.
	 */
	private static void writeWirelessVersion() {
		Map<String, Object> versionSetting = new HashMap<String, Object>();
		versionSetting.put("option", DatabaseAccess.ctripWirelessVersion);
		versionSetting.put("option_value", AppConfig.version);
		try {
			DbManage.getAccessor(DBType.ctripBusiness).executeCommand("deleteUserSetting", versionSetting);
			DbManage.getAccessor(DBType.ctripBusiness).executeCommand("addUserSetting", versionSetting);
		} catch (Exception e) {
			LogUtil.e("write version failed", e);
		}
		// Runs even when the direct commands above threw, because their exception is only logged;
		// the version is therefore saved through DatabaseAccess in either case.
		DatabaseAccess.saveUserSetting(DatabaseAccess.ctripWirelessVersion, AppConfig.version);
	}
	
	/**
	 * Overwrites the train database with the single bundled raw resource; a copy failure is
	 * reported as an IOException to writeTrainDB and from there to initDB.
	 */
	private static void copyTrainDataBase() throws IOException
	{
		LogUtil.w("copy Train DB.");
		String DATABASE_FILENAME = "ctrip_traininfo.db";
		String path = null;
		if (DensityUtil.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN) {
			path = BusinessController.getApplication().getDatabasePath(DATABASE_FILENAME).getAbsolutePath();
		} else {
			path = "/data/data/ctrip.android.unicom/databases/" + DATABASE_FILENAME;
		}
		File file = new File(path);
		InputStream myInput = BusinessController.getApplication()
				.getResources().openRawResource(ResourceIds.ctrip_traininfo); 
		BufferedInputStream bis = new BufferedInputStream(myInput);
		FileOutputStream fos = new FileOutputStream(file);
		if (!FileStore.copyStream(bis, fos)) {
			throw new IOException("train database copy failed");
		}
		fos.close();
		LogUtil.e("database copy finish");
	}
	
	/**
	 * 删除databases目录下除ctrip_traininfo.db以外的全部文件
	 */
	private static void eraseDBFolder()
	{
		// The directory is the parent of the main database path, so on SDK 16 and above it follows
		// the context's database location.
		String path = null;
		File dbPathFile = null;
		if (DensityUtil.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN) {
			path = BusinessController.getApplication().getDatabasePath("ctrip.db").getParentFile().getAbsolutePath();
			dbPathFile = new File(path);
		} else {
			dbPathFile = new File("/data/data/ctrip.android.unicom/databases");
		}
		if(dbPathFile.isDirectory())
		{
			for(File childFile : dbPathFile.listFiles())
			{
				// The train database is kept because writeTrainDB upgrades an existing file in
				// place instead of recopying it, and that file is not rebuilt by copyBigDataBase.
				if(childFile.getName()!=null && childFile.getName().equals("ctrip_traininfo.db"))
				{
					continue;
				}
				
				childFile.delete();
			}
		}
	}
	
	/**
	 * Returns true when the main or the user-info database file is missing, or when the version
	 * stored in the database picked by extractDataFromDBType differs from AppConfig.version. For
	 * example, a stored "5.3" against an app version of "5.4" gives true, and so does a missing
	 * row, which yields an empty string. Only an exact string match gives false.
	 */
	public static boolean isNewVersion()
	{
		String dataBasePath = null;
		String userInfoDataBasePath = null;
		File dataBaseFile = null;
		File userInfoFile = null;
		if (DensityUtil.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN) {
			dataBasePath = BusinessController.getApplication().getDatabasePath("ctrip.db").getAbsolutePath();
			dataBaseFile = new File(dataBasePath);
			userInfoDataBasePath = BusinessController.getApplication().getDatabasePath(ConstantValue.DB_USERINFO_FILE).getAbsolutePath();
			userInfoFile = new File(userInfoDataBasePath);
		} else {
			dataBaseFile = new File("/data/data/ctrip.android.unicom/databases/ctrip.db");
			userInfoFile = new File("/data/data/ctrip.android.unicom/databases/" + ConstantValue.DB_USERINFO_FILE);
		}

		boolean isNewVersion = true;
		if(!dataBaseFile.exists() || !userInfoFile.exists())
		{
			isNewVersion = true;
		}
		else
		{
			// Reads through getUserSettingForHistoryDB, so the result depends on
			// extractDataFromDBType; writeDB sets that field before calling here.
			String currentVersion = getUserSettingForHistoryDB(DatabaseAccess.ctripWirelessVersion);
			LogUtil.e("currentVersion"+currentVersion);
			if(currentVersion == null || !currentVersion.equals(AppConfig.version))
			{
				//存在数据库，但是版本不匹配，说明是旧版本升级
				isNewVersion = true;
			}
			else
			{
				//存在数据库，并且版本匹配，说明当前版本的数据文件已经被使用，不需要再写入初始化数据文件
				isNewVersion = false;
			}
		}
		
		return isNewVersion;
	}
	
	/**
	 * Moves every record equal to compareRecord out of the list and into a new list, in their
	 * original order, and returns that list. The input list shrinks as a side effect, and null
	 * entries are skipped and left in place. Matching relies on UserSelectRecord.equals, and the
	 * lock is held on the list itself while iterating.
	 */
	private static ArrayList<UserSelectRecord> getAllUserRecordByKey(ArrayList<UserSelectRecord> userSelectRecordList,
			UserSelectRecord compareRecord){
		synchronized (userSelectRecordList) {
			ArrayList<UserSelectRecord> tempList = new ArrayList<UserSelectRecord>();
			Iterator<UserSelectRecord> userSelectRecord = userSelectRecordList.iterator();
			while(userSelectRecord.hasNext()){
				UserSelectRecord curRecord = userSelectRecord.next();
				//相等
				if(curRecord!=null&&curRecord.equals(compareRecord)){
					tempList.add(curRecord);
					//从列表中删除
					userSelectRecord.remove();
				}
			}
			return tempList;
		}
	}

	
	/**
	 * Migrates records from versions 4.0 up to but not including 4.6, editing the given list in
	 * place. For each known bean/key pair, all matching records are pulled out. For hotel city,
	 * check-in date, nights and the three flight-board keys, only the last match is put back,
	 * retagged with the non-member user id. Every other pulled record is dropped. Contact names
	 * and mobiles are merged into new JSON contact records. A null or empty list is left
	 * untouched.
	 */
	private static void processUserSelectRecord(
			ArrayList<UserSelectRecord> userSelectRecordList) {
		if(userSelectRecordList!=null&&userSelectRecordList.size()>0){
			//InvoiceCacheBean     title  
			//去掉Name
			ArrayList<UserSelectRecord> tempList = null;
			UserSelectRecord compareRecord = null;
			ArrayList<UserSelectRecord> modifiedList = new ArrayList<UserSelectRecord>();
			compareRecord = UserRecordUtil.getUserSelectRecordByKey("InvoiceCacheBean", "title");
			tempList = getAllUserRecordByKey(userSelectRecordList, compareRecord);
			tempList.clear();
			
			
			//HotelInquireCacheBean CITY_MODEL_NAME
			
			compareRecord = UserRecordUtil.getUserSelectRecordByKey(
					"HotelInquireCacheBean", "CITY_MODEL_NAME");
			tempList = getAllUserRecordByKey(userSelectRecordList,
					compareRecord);
			// size becomes the index of the last match, or -1 when nothing matched, which skips
			// the re-add.
			int size = tempList.size()-1;
			if (size >= 0) {
				
				compareRecord = tempList.get(size);
				//去掉原有的UserId，添加标志Ctrip&NonMember%Record
				compareRecord.setUserid("Ctrip&NonMember%Record");
				compareRecord.setItem_key(SaveRecordKeyOfHotel.CITY_MODEL_NAME);
				// The kept record is appended to the end of the list; later lookups for other keys
				// do not match it, so it survives the rest of this method.
				userSelectRecordList.add(compareRecord);
			}
			tempList.clear();
			

			//HotelInquireCacheBean CHECKIN_DATE
			compareRecord = UserRecordUtil.getUserSelectRecordByKey(
					"HotelInquireCacheBean", "CHECKIN_DATE");
			tempList = getAllUserRecordByKey(userSelectRecordList,
					compareRecord);
			size = tempList.size()-1;
			if (size >= 0) {
				compareRecord = tempList.get(size);
				//去掉原有的UserId，添加标志Ctrip&NonMember%Record
				compareRecord.setUserid("Ctrip&NonMember%Record");
				compareRecord.setItem_key(SaveRecordKeyOfHotel.CHECKIN_DATE);
				userSelectRecordList.add(compareRecord);
			}
			tempList.clear();
			
			

			//HotelInquireCacheBean NIGHT_COUNT
			
			compareRecord = UserRecordUtil.getUserSelectRecordByKey(
					"HotelInquireCacheBean", "NIGHT_COUNT");
			tempList = getAllUserRecordByKey(userSelectRecordList,
					compareRecord);
			size = tempList.size()-1;
			if (size >= 0) {
				compareRecord = tempList.get(size);
				//去掉原有的UserId，添加标志Ctrip&NonMember%Record
				compareRecord.setUserid("Ctrip&NonMember%Record");
				compareRecord.setItem_key(SaveRecordKeyOfHotel.NIGHT_COUNT);
				userSelectRecordList.add(compareRecord);
			}
			tempList.clear();
			
			

			//HotelInquireCacheBean FILTER_MODEL
			
			compareRecord = UserRecordUtil.getUserSelectRecordByKey(
					"HotelInquireCacheBean", "FILTER_MODEL");
			tempList = getAllUserRecordByKey(userSelectRecordList,
					compareRecord);
			tempList.clear();
			
			
			
			//FlightBoardCacheBean LAST_SHOWBOARD_AIRPORT_CODE_DEPART
			compareRecord = UserRecordUtil.getUserSelectRecordByKey(
					FlightBoardCacheBean.class.getSimpleName(), 
					FlightBoardCacheBean.LAST_SHOWBOARD_AIRPORT_CODE_DEPART);
			tempList = getAllUserRecordByKey(userSelectRecordList,
					compareRecord);
			size = tempList.size()-1;
			if (size >= 0) {
				compareRecord = tempList.get(size);
				//去掉原有的UserId，添加标志
				compareRecord.setUserid("Ctrip&NonMember%Record");
				userSelectRecordList.add(compareRecord);
				
			}
			tempList.clear();
			//FlightBoardCacheBean LAST_SHOWBOARD_AIRPORT_CODE_ARRIVE
			compareRecord = UserRecordUtil.getUserSelectRecordByKey(
					FlightBoardCacheBean.class.getSimpleName(), 
					FlightBoardCacheBean.LAST_SHOWBOARD_AIRPORT_CODE_ARRIVE);
			tempList = getAllUserRecordByKey(userSelectRecordList,
					compareRecord);
			size = tempList.size()-1;
			if (size >= 0) {
				compareRecord = tempList.get(size);
				//去掉原有的UserId，添加标志
				compareRecord.setUserid("Ctrip&NonMember%Record");
				userSelectRecordList.add(compareRecord);
				
			}
			tempList.clear();
			//FlightBoardCacheBean LAST_SHOWBOARD_FLIGHTID
			compareRecord = UserRecordUtil.getUserSelectRecordByKey(
					FlightBoardCacheBean.class.getSimpleName(), 
					FlightBoardCacheBean.LAST_SHOWBOARD_FLIGHTID);
			tempList = getAllUserRecordByKey(userSelectRecordList,
					compareRecord);
			size = tempList.size()-1;
			if (size >= 0) {
				compareRecord = tempList.get(size);
				//去掉原有的UserId，添加标志
				compareRecord.setUserid("Ctrip&NonMember%Record");
				userSelectRecordList.add(compareRecord);
			}
			tempList.clear();
			
			String productType = null;
			
			//VacationInquireCacheBean PRODUCT_TYPE
			compareRecord = UserRecordUtil.getUserSelectRecordByKey(
					KEY_VACATIONINQUIRECACHEBEAN_FORUSERINFO, "PRODUCT_TYPE");
			tempList = getAllUserRecordByKey(userSelectRecordList,
					compareRecord);
			// When several product-type records exist, the last one pulled wins.
			if (tempList.size() > 0) {
				productType =tempList.get(tempList.size()-1).getItem_value();
			}
			UserSelectRecord compareRecord_depart_city_name,compareRecord_arrive_city_name;
			//VacationInquireCacheBean DEPART_CITY_NAME
			compareRecord_depart_city_name = UserRecordUtil.getUserSelectRecordByKey(
					KEY_VACATIONINQUIRECACHEBEAN_FORUSERINFO, "DEPART_CITY_NAME");
			ArrayList<UserSelectRecord> tempList_depart_city_name = getAllUserRecordByKey(userSelectRecordList,
					compareRecord_depart_city_name);
			//VacationInquireCacheBean ARRIVE_CITY_NAME
			compareRecord_arrive_city_name = UserRecordUtil.getUserSelectRecordByKey(
					KEY_VACATIONINQUIRECACHEBEAN_FORUSERINFO, "ARRIVE_CITY_NAME");
			ArrayList<UserSelectRecord> tempList_arrive_city_name = getAllUserRecordByKey(userSelectRecordList,
					compareRecord_arrive_city_name);
			// 各产品类型的城市记录均不再迁移
			if("1".equals(productType)||"2".equals(productType)||"3".equals(productType)){
			}else if("4".equals(productType)){
			}
			// The depart and arrive city records were already removed from the list by
			// getAllUserRecordByKey, so clearing these lists drops them whatever productType
			// holds.
			tempList.clear();
			tempList_depart_city_name.clear();
			tempList_arrive_city_name.clear();
			//VacationInquireCacheBean PRODUCT_DAY_NAME
			compareRecord = UserRecordUtil.getUserSelectRecordByKey(
					KEY_VACATIONINQUIRECACHEBEAN_FORUSERINFO, "PRODUCT_DAY_NAME");
			tempList = getAllUserRecordByKey(userSelectRecordList,
					compareRecord);
			tempList.clear();
			//VacationInquireCacheBean PRODUCT_LEVEL_NAME
			compareRecord = UserRecordUtil.getUserSelectRecordByKey(
					KEY_VACATIONINQUIRECACHEBEAN_FORUSERINFO, "PRODUCT_LEVEL_NAME");
			tempList = getAllUserRecordByKey(userSelectRecordList,
					compareRecord);
			tempList.clear();
			
			UserSelectRecord nameRecord,mobileRecord, mobileFGRecord;
			ArrayList<UserSelectRecord> tempListName,tempListMobile, tempListMobileFG;
			
			//ContactCacheBean contactName
			nameRecord = UserRecordUtil.getUserSelectRecordByKey(
					"ContactCacheBean", "contactName");
			mobileRecord = UserRecordUtil.getUserSelectRecordByKey(
					"ContactCacheBean", "contactMobile");
			tempListName = getAllUserRecordByKey(userSelectRecordList,
					nameRecord);
			tempListMobile = getAllUserRecordByKey(userSelectRecordList,
					mobileRecord);
			//ContactCacheBean contactMobileFG
			mobileFGRecord = UserRecordUtil.getUserSelectRecordByKey(
					"ContactCacheBean", "contactMobileFG");
			tempListMobileFG = getAllUserRecordByKey(userSelectRecordList,
					mobileFGRecord);
			// International contact mobiles are removed and not converted.
			tempListMobileFG.clear();
			
			//转成新的联系人Json字符串,保存为一条
			ArrayList<UserSelectRecord> contactUserList = new ArrayList<UserSelectRecord>();
			// Names and mobiles are paired by position, and any extra entries in the longer list
			// are discarded. For example, three names and two mobiles give two pairs, which
			// produce four new records (one common contact and one hotel contact each), and the
			// third name is lost.
			size = Math.min(tempListName.size(), tempListMobile.size());
			for(int i=0;i<size;i++){
				UserSelectRecord nameUserRecord,mobileUserRecord, contactUserRecord, hotelUserRecord;
				nameUserRecord = tempListName.get(i);
				mobileUserRecord = tempListMobile.get(i);
				
				// A fresh record is requested for each pair, so every contact gets its own
				// common-contact entry and hotel-contact entry instead of a shared object.
				contactUserRecord = UserRecordUtil.getUserSelectRecordByKey(
						"ContactCacheBean", "KEY_COMMON_CONTACT");
				//酒店的联系人全都存，不管国内，国际
				hotelUserRecord = UserRecordUtil.getUserSelectRecordByKey(
						"HotelContactCacheBean", "KEY_HOTEL_CONTACT");
				
				contactUserRecord.setUserid(contactUserRecord.getUserid());
				//全都存为常用联系人
				contactUserRecord.setItem_key("KEY_COMMON_CONTACT");
				
				contactUserRecord.setItem_value(ContactRecordUtil.convertToJSON(nameUserRecord.getItem_value(),
						mobileUserRecord.getItem_value()));
				contactUserList.add(contactUserRecord);
				//内容与常用联系人相同
				hotelUserRecord.setUserid(contactUserRecord.getUserid());
				
				// The hotel contact is built from the same name and mobile, with the remaining
				// fields set to empty strings and false.
				hotelUserRecord.setItem_value(HotelContactRecordUtil.convertToJSON(nameUserRecord.getItem_value(),
						mobileUserRecord.getItem_value(),"","",false,""));
				contactUserList.add(hotelUserRecord);
			}
			tempListName.clear();
			tempListMobile.clear();
			
			
			//TrainInquireCacheBean DEPARTSTATIONID
			compareRecord = UserRecordUtil.getUserSelectRecordByKey(
					"TrainInquireCacheBean", SaveRecordKeyOfTrain.DEPARTSTATIONID);
			tempList = getAllUserRecordByKey(userSelectRecordList,
					compareRecord);
			tempList.clear();
			//TrainInquireCacheBean ARRIVESTATIONID
			compareRecord = UserRecordUtil.getUserSelectRecordByKey(
					"TrainInquireCacheBean", SaveRecordKeyOfTrain.ARRIVESTATIONID);
			tempList = getAllUserRecordByKey(userSelectRecordList,
					compareRecord);
			tempList.clear();
			//TrainInquireCacheBean DEPART_DATE
			compareRecord = UserRecordUtil.getUserSelectRecordByKey(
					"TrainInquireCacheBean", SaveRecordKeyOfTrain.DEPART_DATE);
			tempList = getAllUserRecordByKey(userSelectRecordList,
					compareRecord);
			tempList.clear();
			//TrainInquireCacheBean TRAIN_TYPE
			compareRecord = UserRecordUtil.getUserSelectRecordByKey(
					"TrainInquireCacheBean", SaveRecordKeyOfTrain.TRAIN_TYPE);
			tempList = getAllUserRecordByKey(userSelectRecordList,
					compareRecord);
			tempList.clear();
			//TrainInquireCacheBean SEAT_TYPE
			compareRecord = UserRecordUtil.getUserSelectRecordByKey(
					"TrainInquireCacheBean", SaveRecordKeyOfTrain.SEAT_TYPE);
			tempList = getAllUserRecordByKey(userSelectRecordList,
					compareRecord);
			tempList.clear();	
			// New and merged records are appended after the remaining original records, which
			// already had every matched key removed.
			if (modifiedList.size()>0) {
				userSelectRecordList.addAll(modifiedList);
			}
			if(contactUserList.size()>0){
				userSelectRecordList.addAll(contactUserList);
			}
		} 
	}
	
	/**
	 * Returns the same list object unchanged; extractHistoryDataFromOldDataBase still passes its
	 * result on to the flight migration.
	 */
	private static ArrayList<UserSelectRecord> replaceCachebeanNameAsNewName(ArrayList<UserSelectRecord> userSelectRecordList){
		return userSelectRecordList;
	}

	
	/**
	 * Applies to records whose bean name equals the old dispatch name, ignoring case, and moves
	 * them under FlightOrderCacheBean. A dispatch-type value keeps only the part before the first
	 * underscore. For the grade-deduction flag, a value of "T" turns the record into an
	 * activityType record holding GRADE_ACTIVITY's value; any other value keeps the old key and
	 * value.
	 */
	private static void replaceDeliveryRecordForFlight(UserSelectRecord selectRecord)
	{
		//机票快递发票相关信息记忆
		if("last_flight_dispatch_type".equalsIgnoreCase(selectRecord.getCacheBeanName()))
		{
			selectRecord.setCacheBeanName("FlightOrderCacheBean");
			if(LastDispatchModel.LAST_FLIGHT_DISPATCH_TYPE.equals(selectRecord.getItem_key()))
			{
				String dispatchTypes = selectRecord.getItem_value();
				// The length check matters because a value made only of underscores, such as "_",
				// splits into zero parts; such a value is left as it was.
				if (!StringUtil.isEmpty(dispatchTypes)
						&& dispatchTypes.split("_").length > 0) {
					selectRecord.setItem_value(dispatchTypes.split("_")[0]);
				}
			}
			else if("isSelectedGradeDeducation".equals(selectRecord.getItem_key()))
			{
				if("T".equals(selectRecord.getItem_value()))
				{
					selectRecord.setItem_key("activityType");
					selectRecord.setItem_value(""+EFlightDispatchActivityType.GRADE_ACTIVITY.getValue());
				}
					
			}
		}
	}
	/**
	 * Renames old flight-related keys in place for every record, whatever the version argument.
	 * The bean names are compared ignoring case and rewritten in their canonical casing. Each
	 * record must have a non-null bean name and item key, since both are upper-cased here without
	 * a check. After the bean-specific step, each record also goes through
	 * replaceDeliveryRecordForFlight.
	 */
	private static ArrayList<UserSelectRecord> replaceRecordForFlight(
			String version, ArrayList<UserSelectRecord> recordList) {
		if(recordList!=null&&recordList.size()>0){
			for(UserSelectRecord selectRecord : recordList){
				
				//机票高级搜索条件的记忆
				if(selectRecord.getCacheBeanName().toUpperCase().equals("FlightInquireCacheBean".toUpperCase()))
				{
					// Inquiry records are retagged with the non-member user id, so the saved
					// search is not tied to the old account.
					selectRecord.setUserid("Ctrip&NonMember%Record");
					selectRecord.setCacheBeanName("FlightInquireCacheBean");
					if("last_flight_class".toUpperCase().equals(selectRecord.getItem_key().toUpperCase()))
					{
						selectRecord.setItem_key("lastFilterClassSimpleIndex");
					}
					else if("last_ticket_type".toUpperCase().equals(selectRecord.getItem_key().toUpperCase()))
					{
						selectRecord.setItem_key("lastIntlPassengerType");
					}
					else if("last_depart_date".toUpperCase().equals(selectRecord.getItem_key().toUpperCase()))
					{
						selectRecord.setItem_key("lastDepartDate");
					}
					else if("last_arrive_date".toUpperCase().equals(selectRecord.getItem_key().toUpperCase()))
					{
						selectRecord.setItem_key("lastArriveDate");
					}
					else if("last_depart_city".toUpperCase().equals(selectRecord.getItem_key().toUpperCase()))
					{
						selectRecord.setItem_key("lastDepartCity");
					}
					else if("last_arrive_city".toUpperCase().equals(selectRecord.getItem_key().toUpperCase()))
					{
						selectRecord.setItem_key("lastArriveCity");
					}
				}
				//机票保险的记忆
				else if(selectRecord.getCacheBeanName().toUpperCase().equals("FlightOrderCacheBean".toUpperCase()))
				{
					selectRecord.setCacheBeanName("FlightOrderCacheBean");
					if("last_flight_insurance".toUpperCase().equals(selectRecord.getItem_key().toUpperCase()))
					{
						// Insurance flags change from T/F to 1/0; any other value is kept as it is
						// under the new key.
						selectRecord.setItem_key("lastIsSelectBuyInsurance");
						if("T".equals(selectRecord.getItem_value()))
							selectRecord.setItem_value("1");
						else if("F".equals(selectRecord.getItem_value()))
							selectRecord.setItem_value("0");
					}
					else if("last_flight_package".toUpperCase().equals(selectRecord.getItem_key().toUpperCase()))
					{
						// This mapping is inverted compared with the one above: "T" becomes "0"
						// and "F" becomes "1".
						selectRecord.setItem_key("lastIsSelectBuyInsuranceForAlternative");
						if("T".equals(selectRecord.getItem_value()))
							selectRecord.setItem_value("0");
						else if("F".equals(selectRecord.getItem_value()))
							selectRecord.setItem_value("1");
					}
				}
				//国际机票保险的记忆
				else if(selectRecord.getCacheBeanName().toUpperCase().equals("IntFlightOrderCacheBean".toUpperCase()))
				{
					selectRecord.setCacheBeanName("IntFlightOrderCacheBean");
					if("KEY_ORDER_BOUGHT_INSURANCE".toUpperCase().equals(selectRecord.getItem_key().toUpperCase()))
					{
						selectRecord.setItem_key("lastIsSelectBuyInsurance");
						if("T".equals(selectRecord.getItem_value()))
							selectRecord.setItem_value("1");
						else if("F".equals(selectRecord.getItem_value()))
							selectRecord.setItem_value("0");
					}
				}
				//机场信息用户选择
				else if(selectRecord.getCacheBeanName().toUpperCase().equals("AirportInfoCacheBean".toUpperCase()))
				{
					// Airport choices are likewise moved to the non-member user id.
					selectRecord.setUserid("Ctrip&NonMember%Record");
					selectRecord.setCacheBeanName("AirportInfoCacheBean");
					if("airportCode".toUpperCase().equals(selectRecord.getItem_key().toUpperCase()))
					{
						selectRecord.setItem_key("lastAirportCode");
					}
				}
				
				replaceDeliveryRecordForFlight(selectRecord);
			}
		}
		return recordList;

	}

	/**
	 * 转换旧版本的酒店相关记录
	 */
	private static ArrayList<UserSelectRecord> replaceRecordForHotel(
			String version, ArrayList<UserSelectRecord> recordList) {
		if (recordList != null && recordList.size() > 0) {
			for (int i = 0; i < recordList.size(); i++) {
				UserSelectRecord record = recordList.get(i);

				if (record != null && record.getCacheBeanName() != null
						&& "HotelInquireCacheBean".equals(record.getCacheBeanName())) {
					setHotelUpdateInfo53(record);

				} else if (record != null && record.getCacheBeanName() != null
						&& "HotelOrderCacheBean".equals(record
								.getCacheBeanName())) {

					record.setCacheBeanName("HotelOrderCacheBean");
					// Every HotelOrderCacheBean record gets this key, whatever its old key was.
					record.setItem_key("checkinperson_key_inland");
				}else if (record != null && record.getCacheBeanName() != null
						&& "HotelInquireMainCacheBean".equals(record
								.getCacheBeanName())) {
						record.setCacheBeanName("HotelInquireMainCacheBean"); 
						record.setUserid(record.getUserid());

						//位置关键字tag替换
						setHotelLocationUpdateInfo55(record);
						
						//品牌关键字tag替换
						setHotelBrandUpdate55(record);
						
						//位置关键字key替换
						setHotelLocationUpdateInfo60(record);

				}
			}
		}

		return recordList;

	}

	/** 替换国内酒店搜索历史品牌关键字 Tag */
	private static void setHotelBrandUpdate55(UserSelectRecord record) {
		// Only the two known brand tags get a numeric value; any other non-empty value keeps its
		// text under the new key. An empty value leaves both the key and the value unchanged.
		if (record.getItem_key() != null
				&& ("hotel_keyword_brand_enum")
						.equals(record.getItem_key())) {
			if (!StringUtil.isEmpty(record.getItem_value())) {

				record.setItem_key("hotel_keyword_brand_type");

				if (("brand_tag_enum_express")
						.equals(record.getItem_value())) {
					record.setItem_value("1");

				}
				// 全部品牌
				else if (("brand_tag_enum_all")
						.equals(record.getItem_value())) {
					record.setItem_value("5");

				}
			}
		}
	}

	/** 替换国内酒店搜索历史位置关键字 Tag */
	private static void setHotelLocationUpdateInfo55(UserSelectRecord record) {
		// Renames the key and maps five location tags to their numeric values; an empty value
		// leaves the record untouched, and unknown tags keep their text under the new key.
		if (record.getItem_key() != null
				&& ("hotel_keyword_location_enum")
						.equals(record.getItem_key())) {
			if (!StringUtil.isEmpty(record.getItem_value())) {

				record.setItem_key("hotel_keyword_location_type");
				/** 地铁站 */
				if (("location_tag_enum_metrostation")
						.equals(record.getItem_value())) {
					record.setItem_value("7");

				}
				/** 地铁线 */
				else if (("location_tag_enum_line")
						.equals(record.getItem_value())) {
					record.setItem_value("6"); 

				}
				/** 行政区 */
				else if (("location_tag_enum_canton")
						.equals(record.getItem_value())) {
					record.setItem_value("4");

				}
				/** 港口 */
				else if (("location_tag_enum_port")
						.equals(record.getItem_value())) {
					record.setItem_value("8"); 

				}
				/** 商圈 */
				else if (("location_tag_enum_commecial")
						.equals(record.getItem_value())) {
					record.setItem_value("3"); 

				}
			}
		}
	}
	
	/** 替换国内酒店搜索历史位置关键字 KEY */
	private static void setHotelLocationUpdateInfo60(UserSelectRecord record) {
		// The key already has its new name, so only the value is rewritten, from a plain location
		// name to the matching numeric value; unmatched values stay as they are.
		if (record.getItem_key() != null
				&& ("hotel_keyword_location_type")
						.equals(record.getItem_key())) {
			if (!StringUtil.isEmpty(record.getItem_value())) {
				record.setItem_key("hotel_keyword_location_type");
				/** 地铁站 */
				if (("metrostation")
						.equals(record.getItem_value())) {
					record.setItem_value("7");
				}
				/** 地铁线 */
				else if (("metroline")
						.equals(record.getItem_value())) {
					record.setItem_value("6"); 
				}
				/** 行政区 */
				else if (("administration")
						.equals(record.getItem_value())) {
					record.setItem_value("4"); 
				}
				/** 港口 */
				else if (("port")
						.equals(record.getItem_value())) {
					record.setItem_value("8"); 
				}
				/** 商圈 */
				else if (("commerce")
						.equals(record.getItem_value())) {
					record.setItem_value("3"); 
				}
			}
		}
	}

	/** 旧版酒店查询记录转换 */
	@Deprecated
	private static void setHotelUpdateInfo53(UserSelectRecord record) {

		// The bean name is changed for every record passed in, before any key check.
		record.setCacheBeanName("HotelInquireMainCacheBean");
		record.setUserid(record.getUserid());

		// Each check below looks for an old key, and every rename produces a key that none of the
		// later checks look for, so at most one branch changes a given record.
		if (record.getItem_key() != null
				&& "CITY_MODEL_NAME".equals(record.getItem_key())) {

			CityModelForCityList cityModelForCityList = new CityModelForCityList();
			// The city is looked up by its stored name. When no city is found or the name is
			// empty, a placeholder with cityID 0 and the position-location flag set is stored
			// instead.
			CityModel cityModel = HotelDBUtils.getCityModelByName(record.getItem_value());
			if (cityModel == null || StringUtil.isEmpty(cityModel.cityName)) {
				cityModel = new CityModel();
				cityModel.cityID = 0;
				cityModel.cityName = "我附近的酒店";
				cityModelForCityList.isFromPositionLocation = true;
			}
			cityModelForCityList.cityModel = cityModel;

			record.setItem_key("city_model");
			record.setItem_value(HotelDBUtils
					.cityModelForCityListToString(cityModelForCityList));

		}
		if (record.getItem_key() != null
				&& "CHECKIN_DATE".equals(record.getItem_key())) {

			record.setItem_key("checkInDate");

		}
		if (record.getItem_key() != null
				&& "NIGHT_COUNT".equals(record.getItem_key())) {

			record.setItem_key("nightCount");

		}
		if (record.getItem_key() != null
				&& "hotel_room_count".equals(record.getItem_key())) {

			record.setItem_key("hotel_room_count_overseas");

		}
		if (record.getItem_key() != null
				&& ("hotel_filter_keyword")
						.equals(record.getItem_key())) {
			record.setItem_key("hotel_keyword_key");

		}
		if (record.getItem_key() != null
				&& ("hotel_filter_keyword_tag")
						.equals(record.getItem_key())) {
			record.setItem_key("hotel_keyword_tag_key");

			// Two known tag values are renamed, and any other non-empty value becomes the generic
			// keyword tag.
			if (!StringUtil.isEmpty(record.getItem_value())) {

				if (("hotel_location_key")
						.equals(record.getItem_value())) {
					record.setItem_value("hotel_keyword_location_tag");
				} else if (("hotel_brand_key")
						.equals(record.getItem_value())) {
					record.setItem_value("hotel_keyword_brand_tag");
				} else {
					record.setItem_value("hotel_keyword_tag");
				}
			}
		}
		/** 地点tag */
		if (record.getItem_key() != null
				&& ("hotel_filter_location_TAG")
						.equals(record.getItem_key())) {
			
				// Unlike the other location mappings, the key is renamed here even when the value
				// is empty.
				record.setItem_key( "hotel_keyword_location_type");
				if (!StringUtil.isEmpty(record.getItem_value())) {
					/** 地铁站 */
					if (("hotel_filter_location_station")
							.equals(record.getItem_value())) {
						record.setItem_value("7");

					}
					/** 地铁线 */
					else if (("hotel_filter_location_line")
							.equals(record.getItem_value())) {
						record.setItem_value("6");

					}
					/** 行政区 */
					else if (("hotel_filter_location_canton")
							.equals(record.getItem_value())) {
						record.setItem_value("4");

					}
					/** 港口 */
					else if (("hotel_filter_price_location_port")
							.equals(record.getItem_value())) {
						record.setItem_value("8");

					}
					/** 商圈 */
					else if (("hotel_filter_location_commecial")
							.equals(record.getItem_value())) {
						record.setItem_value("3");

					}
				}
			}
		
		/** 价格搜索数值 */
		if (record.getItem_key() != null
				&& ("hotel_filter_price")
						.equals(record.getItem_key())) {

			record.setItem_key("hotel_price_tag");

		}
		if (record.getItem_key() != null
				&& ("hotel_filter_price_enum")
						.equals(record.getItem_key())) {

			record.setItem_key("hotel_price_enum");
			// Unknown non-empty values become hotel_price_enum_null, so only the price and star
			// choices keep their meaning.
			if (!StringUtil.isEmpty(record.getItem_value())) {

				/** 价格 */
				if (("hotel_filter_price_enum_price")
						.equals(record.getItem_value())) {
					record.setItem_value("hotel_price_enum_price");
				}
				/** 星级 */
				else if (("hotel_filter_price_enum_star")
						.equals(record.getItem_value())) {
					record.setItem_value("hotel_price_enum_star");
				} else {
					record.setItem_value("hotel_price_enum_null");
				}
			}
		}
		/** 高级搜索其他选项的选中状态 */
		if (record.getItem_key() != null
				&& ("hotel_filter_price_bool")
						.equals(record.getItem_key())) {

			record.setItem_key("hotel_price_bool");

		}

	}	

	/**
	 * Returns the list unchanged for every version; the 5.2 range check leads to no change.
	 */
	private static ArrayList<UserSelectRecord> replaceRecordForTrain(
			String version, ArrayList<UserSelectRecord> recordList) {
		if (StringUtil.toDouble(version) >= 5.2 && StringUtil.toDouble(version) < 5.3) {
			
		}
		return recordList;
	}

	/**
	 * Returns the list unchanged; the loop over records in the 5.2 range changes nothing.
	 */
	private static ArrayList<UserSelectRecord> replaceRecordForVacation(
			String version, ArrayList<UserSelectRecord> recordList) {
		if (StringUtil.toDouble(version) >= 5.2 
				&& StringUtil.toDouble(version) < 5.3
				&& recordList != null && recordList.size() > 0) {
			
			for (UserSelectRecord selectRecord : recordList) {
			}
		}

		return recordList;
	}
	
	/**
	 * Parses a flat JSON-like string by hand. It strips braces, splits on commas, splits each pair
	 * on colons, and removes quotes from the first two parts. For example, {"a":"1","b":"x:y"}
	 * gives a=1 and b=x, because anything after a second colon is dropped. Pairs without a colon
	 * are skipped, and input that StringUtil.isEmpty accepts gives an empty map.
	 */
	private static HashMap<String, String> transJsonToMap(String json) {
		HashMap<String, String> map = new HashMap<String, String>();
		if(!StringUtil.isEmpty(json))
		{
			json = json.replace("{", "").replace("}", "");
			String[] keyValues = json.split("\\,");
			if(keyValues!=null && keyValues.length>0)
			{
				for(String str : keyValues)
				{
					String[] kv = str.split("\\:");
					if(kv!=null && kv.length>=2)
					{
						map.put(kv[0].replace("\"", ""), kv[1].replace("\"", ""));
					}
				}
			}
		}
		return map;
	}
	
	/**
	 * Chooses what to do from which of the two database files exist. When both exist, data is
	 * migrated if the user-info version or the main-database version differs from the app's. When
	 * only one exists, its data is extracted. When neither exists, a plain copy is made. Any
	 * exception on these paths erases the folder and copies fresh files without restoring the
	 * extracted data.
	 */
	private static void writeDB() throws IOException {
		String path = null;
		String userPath = null;
		File file = null;
		File file2 = null;
		if (DensityUtil.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN) {
			path = BusinessController.getApplication().getDatabasePath("ctrip.db").getAbsolutePath();
			file = new File(path);
			userPath = BusinessController.getApplication().getDatabasePath(ConstantValue.DB_USERINFO_FILE).getAbsolutePath();
			file2 = new File(userPath);
		} else {
			file = new File("/data/data/ctrip.android.unicom/databases/ctrip.db");
			file2 = new File("/data/data/ctrip.android.unicom/databases/" + ConstantValue.DB_USERINFO_FILE);
		}
		
		try
		{
			if (file.exists() && file2.exists()) {
				// Set before isNewVersion runs, because that check and the extraction both read
				// through this database type; with both files present, the stored version comes
				// from the user-info database.
				extractDataFromDBType = DBType.ctripUserInfo;
					if(isNewVersion())
					{
						extractHistoryDataFromOldDataBase();
						// Connections are closed after extraction, which still needs the old
						// files, and before the copy overwrites them;
						// writeHistoryDataToNewDataBase then opens the new files.
						DbManage.closeAll();
						copyBigDataBase();
						writeHistoryDataToNewDataBase();
					}
					else
					{
						// The user-info database matched the app version, but ctrip.db is checked
						// on its own as well. A mismatch there means the business database is
						// stale, so the current user-info data is extracted and the folder is rebuilt.
						String wirelessVersion = getUserSettingFromCtripDB(DatabaseAccess.ctripWirelessVersion);
						// An empty result means no version row was found in the main database,
						// which is handled the same way as a version mismatch.
						if(StringUtil.isEmpty(wirelessVersion) || !wirelessVersion.equals(AppConfig.version))
						{
							extractDataFromDBType = DbManage.DBType.ctripUserInfo;
							extractHistoryDataFromOldDataBase();
							DbManage.closeAll();
							// The erase also removes the user-info database and any other files
							// except the train database; copyBigDataBase then recreates both the
							// main and the user-info files.
							eraseDBFolder();
							
							copyBigDataBase();

							writeHistoryDataToNewDataBase();
						}
					}
			} else if (file.exists() && !file2.exists()) {
				extractDataFromDBType = DBType.ctripBusiness;
					if(isNewVersion())
					{
						extractHistoryDataFromOldDataBase();
						DbManage.closeAll();
						
						copyBigDataBase();
						
						writeHistoryDataToNewDataBase();
					}
					else
					{
						DbManage.closeAll();
						copyBigDataBase();
					}
			} else if (!file.exists() && file2.exists()) {
				extractDataFromDBType = DBType.ctripUserInfo;
					if(isNewVersion())
					{
						extractHistoryDataFromOldDataBase();
						DbManage.closeAll();
						
						copyBigDataBase();
						
						writeHistoryDataToNewDataBase();
					}
					else
					{
						DbManage.closeAll();
						copyBigDataBase();
					}
			} else if (!file.exists() && !file2.exists()) {
				// With no existing files there is nothing to carry over, so only the bundled
				// databases are copied.
				DbManage.closeAll();
				copyBigDataBase();
			}
		}
		catch(Exception e)
		{
			//数据库读出失败，重置数据库文件，进入下一步写出步骤
			LogUtil.e("Copy database failed.", e);
			
			// Whatever failed, the folder is reset so that the copy starts from an empty
			// directory; if this copy fails too, the IOException reaches initDB.
			eraseDBFolder();
			
			DbManage.closeAll();
			copyBigDataBase();
		}
	}
	
	/**
	 * A missing train database is copied from resources after closing connections; an existing one
	 * is handed to TrainDatabase.upgradeDatabase and kept.
	 */
	private static void writeTrainDB() throws IOException 
	{
		String path = null;
		File file = null;
		if (DensityUtil.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN) {
			path = BusinessController.getApplication().getDatabasePath("ctrip_traininfo.db").getAbsolutePath();
			file = new File(path);
		} else {
			file = new File("/data/data/ctrip.android.unicom/databases/ctrip_traininfo.db");
		}
		if (!file.exists()) {
			DbManage.closeAll();
			copyTrainDataBase();
		}
		else
		{
			TrainDatabase.upgradeDatabase();
		}
	}
	
	/**
	 * Writes the values captured by extractHistoryDataFromOldDataBase into the freshly copied
	 * databases. Each setting is saved only when it is non-empty, except the message channel,
	 * which falls back to AppConfig.channel. Records, focused flights and airline cards follow.
	 * The static fields are not reset afterwards.
	 */
	private static void writeHistoryDataToNewDataBase()
	{
		if (!StringUtil.isEmpty(clientID)) {
			VersionControlUtil.writeClientID(clientID);
		}
		if(!StringUtil.isEmpty(user_id))
			DatabaseAccess.saveUserSetting(DatabaseAccess.userIdKey, user_id);
		if(!StringUtil.isEmpty(user_pwd))
			DatabaseAccess.saveUserSetting(DatabaseAccess.userPwdKey, user_pwd);
		if(!StringUtil.isEmpty(user_account_name))
			DatabaseAccess.saveUserSetting(DatabaseAccess.userAccountNameKey, user_account_name);
		if(!StringUtil.isEmpty(user_name_to_display))
			DatabaseAccess.saveUserSetting(DatabaseAccess.userNameToDisplay, user_name_to_display);
		if(!StringUtil.isEmpty(is_save_user_id))
			DatabaseAccess.saveUserSetting(DatabaseAccess.isSaveUserId, is_save_user_id);
		if(!StringUtil.isEmpty(is_save_user_pwd))
			DatabaseAccess.saveUserSetting(DatabaseAccess.isSaveUserPwd, is_save_user_pwd);
		if(!StringUtil.isEmpty(is_auto_login))
			DatabaseAccess.saveUserSetting(DatabaseAccess.isAutoLogin, is_auto_login);
		if(!StringUtil.isEmpty(weiboUserId))
			DatabaseAccess.saveUserSetting(DatabaseAccess.settingWeiboUid, weiboUserId);
		if(!StringUtil.isEmpty(weiboUserName))
			DatabaseAccess.saveUserSetting(DatabaseAccess.settingWeiboUsername, weiboUserName);
		if(!StringUtil.isEmpty(weiboToken))
			DatabaseAccess.saveUserSetting(DatabaseAccess.settingWeiboAccessToken, weiboToken);
		if(!StringUtil.isEmpty(weiboExpires))
			DatabaseAccess.saveUserSetting(DatabaseAccess.settingWeiboExpiresIn, weiboExpires);
		if(!StringUtil.isEmpty(weiboInuse))
			DatabaseAccess.saveUserSetting(DatabaseAccess.settingBindToWeibo, weiboInuse);
		if(!StringUtil.isEmpty(is_display_hotel_pic))//有图无图
			DatabaseAccess.saveUserSetting(DatabaseAccess.settingIsDisplayHotelPic, is_display_hotel_pic);
		if(!StringUtil.isEmpty(enable_hotel_shake))//摇一摇
			DatabaseAccess.saveUserSetting(DatabaseAccess.settingEnableHotelShake, enable_hotel_shake);
		if(!StringUtil.isEmpty(show_order_dynamic))//订单动态
			DatabaseAccess.saveUserSetting(DatabaseAccess.settingShowOrderDynamic, show_order_dynamic);
		if(!StringUtil.isEmpty(msg_enable_push_notify))
			DatabaseAccess.saveUserSetting(DatabaseAccess.optionPushOpen, msg_enable_push_notify);
		if(!StringUtil.isEmpty(msg_enable_sound_notify))
			DatabaseAccess.saveUserSetting(DatabaseAccess.msgEnableSoundNotify, msg_enable_sound_notify);
		if(!StringUtil.isEmpty(msg_enable_vibrate_notify))
			DatabaseAccess.saveUserSetting(DatabaseAccess.msgEnableVibrateNotify, msg_enable_vibrate_notify);
		if(!StringUtil.isEmpty(app_channel))
			DatabaseAccess.saveUserSetting(DatabaseAccess.optionMsgChannel, app_channel);
		else
			DatabaseAccess.saveUserSetting(DatabaseAccess.optionMsgChannel, AppConfig.channel);
		if(!StringUtil.isEmpty(auth_ticket))
			DatabaseAccess.saveUserSetting(DatabaseAccess.authTicket, auth_ticket);
		if(!StringUtil.isEmpty(user_cache))
			DatabaseAccess.saveUserSetting("OPTION_USERMODEL_CACHE", user_cache);
		
		if(recordList!=null && recordList.size()>0)
		{
			// recordList is null unless the old version was 4.0 or later and the record query
			// succeeded, so in other cases no records are carried over.
			UserRecordUtil.saveAllRecordWithoutId(recordList);
		}
		if(allFocusFlightsList!=null && allFocusFlightsList.size()>0){
			for(FocusFlightModel currentFocusFlight : allFocusFlightsList){
				if(currentFocusFlight!=null){
					FlightDBUtils.addFocusFlights(currentFocusFlight);
				}
			}
		}
		
		// add passenger airline card
		if (passengerAirlineCardList!=null && passengerAirlineCardList.size()>0) {
			for(HashMap hm : passengerAirlineCardList){
				if (hm!=null) {
					// passengerID must be a numeric string. Anything else throws
					// NumberFormatException, which is unchecked and ends up in writeDB's catch.
					// Cards with ID 0 are skipped.
					int passengerID = Integer.parseInt((String)hm.get("passengerID"));
					if (passengerID!=0) {
						FlightDBUtils.savePassengerAirlineCard(passengerID,
								(String)hm.get("cardType"),(String)hm.get("cardName"),(String)hm.get("cardNumber"));
					}
				}
			}
		}
		
		UserRecordUtil.getInstance().cleanAllRecord();

	}

	/**
	 * Reads every selection record from the database chosen by extractDataFromDBType; it returns
	 * null when the query throws.
	 */
	private static ArrayList<UserSelectRecord> getAllRecordWithoutId() {
		ArrayList<UserSelectRecord> userRecordArr = null;
		try {
			userRecordArr = DbManage
					.getAccessor(extractDataFromDBType)
					.selectForList("getAllUserInfo",
							UserSelectRecord.class, null);
		} catch (Exception openSQLException) {
			openSQLException.printStackTrace();
		}

		return userRecordArr;
	}

	/**
	 * Turns each focus-flight row into a FocusFlightModel, copying the flight fields, the boarding
	 * gate, the gate state and the dates. An exception part-way through is caught outside the
	 * loop, so the rows converted before it are still returned. A null or empty query result gives
	 * an empty list.
	 */
	private static ArrayList<FocusFlightModel> getAllFocusFlightsForHistoryDB() {
		ArrayList<FocusFlightModel> tempList = new ArrayList<FocusFlightModel>();
		try {
			ArrayList<HashMap> focusFlightArr = (ArrayList<HashMap>) DbManage
					.getAccessor(extractDataFromDBType)
					.selectForList("getAllFocusFlights", HashMap.class,
							null);

			if (focusFlightArr != null) {
				if (focusFlightArr.size() > 0) {
					for (HashMap focusFlightMap : focusFlightArr) {
						FocusFlightModel focusFlightModel = new FocusFlightModel();
						FlightFullVarItemModel flightFullVarItemModel = new FlightFullVarItemModel();
						// 航空公司
						flightFullVarItemModel.airlineName = (String) focusFlightMap
								.get("airlineName");
						// 航空公司编码
						flightFullVarItemModel.airlineCode = (String) focusFlightMap
								.get("airlineCode");
						// 航班号
						flightFullVarItemModel.flightNo = (String) focusFlightMap
								.get("flight_no");
						// 出发机场三字码
						flightFullVarItemModel.departAirportCode = (String) focusFlightMap
								.get("depart_airport_code");
						// 预计起飞时间
						flightFullVarItemModel.planDepartDate = (String) focusFlightMap
								.get("depart_plan_time");
						// 出发机场航站楼
						flightFullVarItemModel.departTerminal = (String) focusFlightMap
								.get("depart_terminal");
						// 到达机场三字码
						flightFullVarItemModel.arriveAirportCode = (String) focusFlightMap
								.get("arrive_airport_code");
						// 预计到达时间
						flightFullVarItemModel.planArriveDate = (String) focusFlightMap
								.get("arrive_plan_time");
						// 到达机场航站楼
						flightFullVarItemModel.arriveTerminal = (String) focusFlightMap
								.get("arrive_terminal");
						// 航班状态
						flightFullVarItemModel.statusRemark = (String) focusFlightMap
								.get("status");
						// 实际起飞时间
						flightFullVarItemModel.actualDepartDate = (String) focusFlightMap
								.get("depart_actual_time");
						// 实际到达时间
						flightFullVarItemModel.actualArriveDate = (String) focusFlightMap
								.get("arrive_actual_time");
						if (focusFlightModel.flightVarExModel == null)
							focusFlightModel.flightVarExModel = new FlightFullVarItemExModel();
						// 登机口
						String boardingGate = (String) focusFlightMap
								.get("boardingGate");
						// A null or empty gate is stored as an empty string.
						if (boardingGate != null && !"".equals(boardingGate))
							focusFlightModel.flightVarExModel.boardingGate = boardingGate;
						else
							focusFlightModel.flightVarExModel.boardingGate = "";
	
						focusFlightModel.flightVarModel = flightFullVarItemModel;
	
						if (focusFlightMap.get("boardingGateState") != null) {
							int bordingGateStateInt = StringUtil
									.toInt((String) focusFlightMap
											.get("boardingGateState"));
							// Only non-negative gate-state codes are converted; others leave
							// gateStateEnum as the model had it.
							if (bordingGateStateInt >= 0)
								focusFlightModel.gateStateEnum = FlightDBUtils
										.getBordingGateStateByCode(bordingGateStateInt);
						}
	
						Calendar timeToFocus = DateUtil.toCalendar((String) focusFlightMap
								.get("date"));
	
						// An unparsable focus date is replaced via ensureCalendar, and a log
						// line with the current timestamp is appended to the CtripUserOperation
						// file.
						if (timeToFocus == null) {
							Date tempCurrentDate;
							timeToFocus = DateUtil.ensureCalendar(timeToFocus);
							tempCurrentDate = new Date(DateUtil.getCurrentCalendar()
									.getTimeInMillis());
							String safeURL;
							// The log line joins fixed fields and the current time formatted as
							// yyyyMMddHHmmss, separated by pipes.
							safeURL = "5|"
									+ (new SimpleDateFormat("yyyyMMddHHmmss",
											Locale.getDefault()))
											.format(tempCurrentDate)
									+ "| wifi |P9999 | showboard_attendDate数据库读出不合法";
							// On SDK 16 and above, the log file sits in the parent of the app's
							// files directory; below that, it uses the fixed data path.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
								FileStore
										.appendFile(safeURL,
												BusinessController
														.getApplication()
														.getFilesDir()
														.getParentFile()
														.getAbsolutePath()
														+ File.separator
														+ "CtripUserOperation");
							} else {
								FileStore
										.appendFile(safeURL,
												"/data/data/ctrip.android.unicom/CtripUserOperation");
							}
						}
						focusFlightModel.setFouceDate(timeToFocus);
						// 设定最近更新时间
						focusFlightModel
								.setLastUpdateDate(DateUtil
										.toCalendar((String) focusFlightMap
												.get("update_date")));
	
						tempList.add(focusFlightModel);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tempList;
	}
	
	/**
	 * Returns the old database's airline card rows as raw maps, and an empty list when the query
	 * returns null or no rows, or throws before result is reassigned.
	 */
	private static ArrayList<HashMap> getPassengerAirlineCardForHistoryDB() {
		ArrayList<HashMap> result =  new ArrayList<HashMap>();
		
		try {
			result = DbManage
					.getAccessor(extractDataFromDBType)
					.selectForList("getPassengerAirlineCardList",HashMap.class, null);
			if (result!=null && result.size()>0) {
				
			}else{
				result = new ArrayList<HashMap>();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	/**
	 * Returns option_value from the first matching row in the database chosen by
	 * extractDataFromDBType; an empty string when no row matches or the query fails. It also sets
	 * that field to the business database when it was still unset, which later readers then see.
	 */
	private static String getUserSettingForHistoryDB(String option) {
		String value = "";
		ArrayList<HashMap> userSettingArr = new ArrayList<HashMap>();
		try {
			Map<String, Object> keyValue = new HashMap<String, Object>();
			keyValue.put("option", option);
			if(extractDataFromDBType == null)
				extractDataFromDBType = DBType.ctripBusiness;
			userSettingArr = DbManage.getAccessor(extractDataFromDBType).selectForList(
					"getUserSetting", HashMap.class, keyValue);
		} catch (Exception openSQLException) {
			LogUtil.d("Exception", openSQLException);
		}
		if (userSettingArr != null && userSettingArr.size() > 0) {
			value = (String) userSettingArr.get(0).get("option_value");
		}
		return value;
	}
	
	/**
	 * Same lookup as above, but always against the main business database, whatever
	 * extractDataFromDBType holds.
	 */
	private static String getUserSettingFromCtripDB(String option) {
		String value = "";
		ArrayList<HashMap> userSettingArr = new ArrayList<HashMap>();
		try {
			Map<String, Object> keyValue = new HashMap<String, Object>();
			keyValue.put("option", option);
			userSettingArr = DbManage.getAccessor(DBType.ctripBusiness).selectForList(
					"getUserSetting", HashMap.class, keyValue);
		} catch (Exception openSQLException) {
			LogUtil.d("Exception", openSQLException);
		}
		if (userSettingArr != null && userSettingArr.size() > 0) {
			value = (String) userSettingArr.get(0).get("option_value");
		}
		return value;
	}
	
	/**
	 * Same lookup, but always against the user-info database.
	 */
	private static String getUserSettingFromUserInfoDB(String option) {
		String value = "";
		ArrayList<HashMap> userSettingArr = new ArrayList<HashMap>();
		try {
			Map<String, Object> keyValue = new HashMap<String, Object>();
			keyValue.put("option", option);
			userSettingArr = DbManage.getAccessor(DBType.ctripUserInfo).selectForList(
					"getUserSetting", HashMap.class, keyValue);
		} catch (Exception openSQLException) {
			LogUtil.d("Exception", openSQLException);
		}
		if (userSettingArr != null && userSettingArr.size() > 0) {
			value = (String) userSettingArr.get(0).get("option_value");
		}
		return value;
	}
	
	/**
	 * Appends each trailing-space key to dataBaseKeyList, in the order written, and maps it to an
	 * empty string in dataBaseCopyBean. A second call appends the keys to the list again, while
	 * the map keeps a single entry for each key.
	 */
	private void initDataBaseCopyBeanFromUserSetting()
	{
		dataBaseKeyList.add("is_display_hotel_pic ");
		dataBaseKeyList.add("enable_hotel_shake ");
		dataBaseKeyList.add("show_order_dynamic ");
		dataBaseKeyList.add("clientID ");
		dataBaseKeyList.add("is_save_user_id ");
		dataBaseKeyList.add("is_save_user_pwd ");
		dataBaseKeyList.add("is_auto_login ");
		dataBaseKeyList.add("user_id ");
		dataBaseKeyList.add("user_pwd ");
		dataBaseKeyList.add("user_account_name ");
		dataBaseKeyList.add("user_name_to_display ");
		dataBaseKeyList.add("version ");
		dataBaseKeyList.add("weiboUserId ");
		dataBaseKeyList.add("weiboUserName ");
		dataBaseKeyList.add("weiboToken ");
		dataBaseKeyList.add("weiboExpires ");
		dataBaseKeyList.add("weiboInuse ");
		dataBaseKeyList.add("msg_enable_sound_notify ");
		dataBaseKeyList.add("msg_enable_vibrate_notify ");
		dataBaseKeyList.add("app_channel ");
		
		// init copy bean
		dataBaseCopyBean.put("is_display_hotel_pic ", "");
		dataBaseCopyBean.put("enable_hotel_shake ", "");
		dataBaseCopyBean.put("show_order_dynamic ", "");
		dataBaseCopyBean.put("clientID ", "");
		dataBaseCopyBean.put("is_save_user_id ", "");
		dataBaseCopyBean.put("is_save_user_pwd ", "");
		dataBaseCopyBean.put("is_auto_login ", "");
		dataBaseCopyBean.put("user_id ", "");
		dataBaseCopyBean.put("user_pwd ", "");
		dataBaseCopyBean.put("user_account_name ", "");
		dataBaseCopyBean.put("user_name_to_display ", "");
		dataBaseCopyBean.put("version ", "");
		dataBaseCopyBean.put("weiboUserId ", "");
		dataBaseCopyBean.put("weiboUserName ", "");
		dataBaseCopyBean.put("weiboToken ", "");
		dataBaseCopyBean.put("weiboExpires ", "");
		dataBaseCopyBean.put("weiboInuse ", "");
		dataBaseCopyBean.put("msg_enable_sound_notify ", "");
		dataBaseCopyBean.put("msg_enable_vibrate_notify ", "");
		dataBaseCopyBean.put("app_channel ", "");
	}
	
	/**
	 * Fills the static fields from the old database. Most settings come from the database chosen
	 * by extractDataFromDBType, while the auth ticket and the user cache always come from the
	 * user-info database. The stored version decides how records are migrated. Focused flights and
	 * airline cards are read for every version.
	 */
	private static void extractHistoryDataFromOldDataBase()
	{
		clientID = getUserSettingForHistoryDB(DatabaseAccess.clientId);
		is_save_user_id = getUserSettingForHistoryDB(DatabaseAccess.isSaveUserId);
		is_save_user_pwd = getUserSettingForHistoryDB(DatabaseAccess.isSaveUserPwd);
		is_auto_login = getUserSettingForHistoryDB(DatabaseAccess.isAutoLogin);
		user_id = getUserSettingForHistoryDB(DatabaseAccess.userIdKey);
		user_pwd = getUserSettingForHistoryDB(DatabaseAccess.userPwdKey);
		user_account_name = getUserSettingForHistoryDB(DatabaseAccess.userAccountNameKey);
		user_name_to_display = getUserSettingForHistoryDB(DatabaseAccess.userNameToDisplay);
		version = getUserSettingForHistoryDB(DatabaseAccess.ctripWirelessVersion);
		
		weiboUserId = getUserSettingForHistoryDB(DatabaseAccess.settingWeiboUid);
		weiboUserName = getUserSettingForHistoryDB(DatabaseAccess.settingWeiboUsername);
		weiboToken = getUserSettingForHistoryDB(DatabaseAccess.settingWeiboAccessToken);
		weiboExpires = getUserSettingForHistoryDB(DatabaseAccess.settingWeiboExpiresIn);
		weiboInuse = getUserSettingForHistoryDB(DatabaseAccess.settingBindToWeibo);
		
		is_display_hotel_pic = getUserSettingForHistoryDB(DatabaseAccess.settingIsDisplayHotelPic);//有图无图
		enable_hotel_shake = getUserSettingForHistoryDB(DatabaseAccess.settingEnableHotelShake);//摇一摇
		show_order_dynamic = getUserSettingForHistoryDB(DatabaseAccess.settingShowOrderDynamic);//订单动态
		
		msg_enable_push_notify = getUserSettingForHistoryDB(DatabaseAccess.optionPushOpen);
		msg_enable_sound_notify = getUserSettingForHistoryDB(DatabaseAccess.msgEnableSoundNotify);
		msg_enable_vibrate_notify = getUserSettingForHistoryDB(DatabaseAccess.msgEnableVibrateNotify);
		app_channel = getUserSettingForHistoryDB(DatabaseAccess.optionMsgChannel);
		auth_ticket = getUserSettingFromUserInfoDB(DatabaseAccess.authTicket);
		user_cache = getUserSettingFromUserInfoDB("OPTION_USERMODEL_CACHE");
		if (!StringUtil.isEmpty(version)) {
			// The version is compared as a number, so "4.10" is read as 4.1 and counts as below
			// 4.6. For example, "4.5" runs processUserSelectRecord and then the per-product
			// rewrites; "5.0" runs only the rewrites; "3.9" reads no records.
			if (StringUtil.toDouble(version) >= 4.0) {
				recordList = getAllRecordWithoutId();
				if (StringUtil.toDouble(version) < 4.6) {
					processUserSelectRecord(recordList);
				}
				recordList = replaceCachebeanNameAsNewName(recordList);

				recordList = replaceRecordForFlight(version, recordList);
				recordList = replaceRecordForHotel(version, recordList);
				recordList = replaceRecordForTrain(version, recordList);
				recordList = replaceRecordForVacation(version, recordList);
			}
		}

		allFocusFlightsList = getAllFocusFlightsForHistoryDB();
		
		// add passenger airline card
		passengerAirlineCardList = getPassengerAirlineCardForHistoryDB();
	}
	
	/**
	 * 创建数据库目录，并写入主数据库和火车票数据库
	 */
	public synchronized static boolean initDB() {
		boolean isInit = false;
		try {
			File databaseDir = null;
			File trainDatabaseDir = null;
			if (DensityUtil.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN) {
				databaseDir = BusinessController.getApplication().getDatabasePath("ctrip.db").getParentFile();
				trainDatabaseDir = BusinessController.getApplication().getDatabasePath("ctrip_traininfo.db").getParentFile();
			} else {
				databaseDir = new File("/data/data/ctrip.android.unicom/databases");
				// Below SDK 16, trainDatabaseDir is a relative path, not the databases directory.
				trainDatabaseDir = new File("ctrip_traininfo.db");
			}
			// mkdir creates only the last path level, so the parent directory must already exist.
			if (databaseDir != null && !databaseDir.exists()) {
				databaseDir.mkdir();
			}
			
			if (trainDatabaseDir != null && !trainDatabaseDir.exists()) {
				trainDatabaseDir.mkdir();
			}
				
			writeDB();
			writeTrainDB();

			isInit = true;
		} catch (Exception e) {
			LogUtil.e("initDB failed", e);
		}
		return isInit;
	}
	
}
