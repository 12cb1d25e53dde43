/*
 * Keeps a table of H5 resource entries keyed by path in the business database, each with URL,
 * priority, hash, version and update flags. Sync input first passes through filterLatestUrlItems,
 * which keeps URL-type items and the highest version per path. saveH5IncreaseDataList then
 * replaces each path's row in one transaction and marks it as needing update. Readers map rows
 * back to H5IncreaseDataModel with a default priority of 100, and an enable flag lives in user
 * settings. Exceptions are printed and swallowed.
 */
package ctrip.business.database;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.business.other.model.BaseDataSyncModel;
import ctrip.business.viewmodel.H5IncreaseDataModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class H5IncreaseDao{
	
	public static H5IncreaseDataModel getH5IncreaseDataByPath(String argUrl){
		// Returns null when no row matches or the query fails.
		H5IncreaseDataModel h5IncreaseDataModel = null;
		
		java.util.HashMap objMap=new java.util.HashMap();
		objMap.put("path", argUrl);
		try{
			ArrayList<HashMap> rs = DbManage.getAccessor(DBType.ctripBusiness).query("getH5IncreaseDataModelByPath", HashMap.class, objMap);
			if(rs!=null&&rs.size()>0){
				HashMap result=rs.get(0);
				h5IncreaseDataModel = new H5IncreaseDataModel();
				h5IncreaseDataModel.path = (String) result.get("path");
				h5IncreaseDataModel.url = (String) result.get("url");
				int dataPrior = StringUtil.toInt((String)result.get("dataPrior"));
				// A stored value that parses to -1 is replaced by the default priority 100.
				h5IncreaseDataModel.dataPrior = dataPrior == -1?100:dataPrior;
				h5IncreaseDataModel.dataHashCode = (String) result.get("dataHashCode");
				// A flag counts as set only when its column parses to exactly 1.
				h5IncreaseDataModel.isNeedUpdate=StringUtil.toInt((String)result.get("isNeedUpdate")) == 1?true:false;
				h5IncreaseDataModel.isForceUpdate=StringUtil.toInt((String)result.get("isForceUpdate")) == 1?true:false;;
				h5IncreaseDataModel.DataVersion=StringUtil.toInt((String)result.get("DataVersion"));
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return h5IncreaseDataModel;
	}
	
	public static ArrayList<H5IncreaseDataModel> getH5IncreaseDataList(){
		// Null, not an empty list, when the table has no rows.
		ArrayList<H5IncreaseDataModel> h5IncreaseDataList=null;
		try{
			ArrayList<HashMap> rs = DbManage.getAccessor(DBType.ctripBusiness).query("getH5IncreaseDataList", HashMap.class, null);
			if(rs!=null&&rs.size()>0){
				h5IncreaseDataList=new ArrayList<H5IncreaseDataModel>();

				for(int i=0;i<rs.size();i++){
					HashMap result=rs.get(i);
					H5IncreaseDataModel h5IncreaseDataModel = new H5IncreaseDataModel();
					h5IncreaseDataModel.path = (String) result.get("path");
					h5IncreaseDataModel.url = (String) result.get("url");
					int dataPrior = StringUtil.toInt((String)result.get("dataPrior"));
					h5IncreaseDataModel.dataPrior = dataPrior == -1?100:dataPrior;
					h5IncreaseDataModel.dataHashCode = (String) result.get("dataHashCode");
					h5IncreaseDataModel.isNeedUpdate=StringUtil.toInt((String)result.get("isNeedUpdate")) == 1?true:false;
					h5IncreaseDataModel.isForceUpdate=StringUtil.toInt((String)result.get("isForceUpdate")) == 1?true:false;;
					h5IncreaseDataModel.DataVersion=StringUtil.toInt((String)result.get("DataVersion"));
					
					h5IncreaseDataList.add(h5IncreaseDataModel);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return h5IncreaseDataList;
	}
	
	
	public static void saveH5IncreaseDataList(final ArrayList<BaseDataSyncModel> h5IncreaseDataList){
		// Filtering runs before the empty check, so a list with no URL items writes nothing.
		final ArrayList<BaseDataSyncModel> dataSyncList = filterLatestUrlItems(h5IncreaseDataList);
    	if(dataSyncList.size()==0){
    		return;
    	}
    	try {
			DbManage.getAccessor(DBType.ctripBusiness).transaction(new TransactionBody() {
				@Override
				public void run(SQLiteDatabase db) throws SqliteException {
					StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.H5_DATA_VERSION_KEY));
					int length=dataSyncList.size();
				
					for(int i=0;i<length;i++){
						BaseDataSyncModel h5DataSyncModel = dataSyncList.get(i);
						java.util.HashMap objMap=new java.util.HashMap();
						// The existing row is read before it is deleted so that its force-update
						// flag can carry over into the new row.
						H5IncreaseDataModel h5IncreaseDataModel = getH5IncreaseDataByPath(h5DataSyncModel.itemNamePY);
						objMap.put("path", h5DataSyncModel.itemNamePY);
						if(h5IncreaseDataModel == null)
							h5IncreaseDataModel = new H5IncreaseDataModel();
						else 
							DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db,"deleteH5IncreaseData",objMap);
						
						objMap.put("DataVersion", h5DataSyncModel.baseDataActionInfoModel.dataVersion);
						objMap.put("url", h5DataSyncModel.itemName);
						objMap.put("dataPrior", h5DataSyncModel.itemNameJP);
						objMap.put("dataHashCode",h5DataSyncModel.itemParentName);
						
						// Force update is set when bit 0x2 is in the category map or the old row
						// already had it, so once set it survives later syncs. For example,
						// category 3 sets it, and category 1 keeps the old value.
						if ((h5DataSyncModel.baseDataActionInfoModel.categoryBitMap & 0x2) == 0x2 || h5IncreaseDataModel.isForceUpdate)
							objMap.put("isForceUpdate", 1);
						else
							objMap.put("isForceUpdate", 0);
						// Every row written here is marked as needing update.
						objMap.put("isNeedUpdate", 1);
						DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, "insertH5IncreaseData", objMap);
					}
					
					
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void updateH5IncreasePath(String argPath){
		java.util.HashMap objMap=new java.util.HashMap();
		objMap.put("path", argPath);
		
		try {
			// Runs outside a transaction, and any failure is only printed.
			DbManage.getAccessor(DBType.ctripBusiness).executeCommand("updateH5IncreasePath", objMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public static void setH5IncreaseEnabled(boolean argEnable){
		// Stored under the usedToLogout setting key as "1" or "0".
		DatabaseAccess.saveUserSetting(DatabaseAccess.usedToLogout, argEnable?"1":"0");
	}
	
	public static boolean isH5IncreaseEnabled(){
		boolean isEnable = false;
		String usedToLogin = DatabaseAccess.getUserSetting(DatabaseAccess.usedToLogout);
		// Anything other than "1", including a missing setting, reads as disabled.
		if ("1".equals(usedToLogin))
			isEnable = true;
		else if ("0".equals(usedToLogin)){
		}
		return isEnable;
	}
	
	public static void clearH5IncreaseData(){
		try {
			DbManage.getAccessor(DBType.ctripBusiness).transaction(new TransactionBody() {
				
				@Override
				public void run(SQLiteDatabase db) throws SqliteException {
					// The version row for H5_DATA_VERSION_KEY is reset to 0 only when the clear
					// command reports success.
					if(DbManage.getAccessor(DBType.ctripBusiness).executeCommand("clearH5IncreaseData", null))
						DatabaseAccess.updateListVersionWithDb(db, DbUtil.H5_DATA_VERSION_KEY, "0", "0", "0");
				}
			});
		} catch (SqliteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 按路径(itemNamePY)取最高版本的URL数据，过滤掉低版本的同路径数据
	 * @param dataItems -H5相关数据
	 */
	private static ArrayList<BaseDataSyncModel> filterLatestUrlItems(ArrayList<BaseDataSyncModel> dataItems){
		// Keys are recorded in first-seen order in a separate list, so the output follows input
		// order, which the HashMap alone would not.
		ArrayList<BaseDataSyncModel> dataSyncList=new ArrayList<BaseDataSyncModel>();
		HashMap<String, BaseDataSyncModel> filteredDataSyncMap=new HashMap<String, BaseDataSyncModel>();
		ArrayList<String> filteredDataKeyList=new ArrayList<String>();
		for(BaseDataSyncModel dataSyncModel: dataItems){
			String nameAbbrString = dataSyncModel.itemShortName;
			// Only items whose short name is URL, ignoring case, are kept; all others are dropped.
			if("URL".equalsIgnoreCase(nameAbbrString)){
				int categoryBitMap = 0;
				//分类包含0x2时记下分类
				if((dataSyncModel.baseDataActionInfoModel.categoryBitMap & 0x2) == 0x2){
					categoryBitMap = dataSyncModel.baseDataActionInfoModel.categoryBitMap;
				}
				if(filteredDataSyncMap.containsKey(dataSyncModel.itemNamePY)){
					BaseDataSyncModel tempDataSyncModel= filteredDataSyncMap.get(dataSyncModel.itemNamePY);
					// A later item replaces the kept one only on a strictly higher version, so on
					// a tie the first one seen stays.
					if(tempDataSyncModel.baseDataActionInfoModel.dataVersion<dataSyncModel.baseDataActionInfoModel.dataVersion){
						filteredDataSyncMap.put(dataSyncModel.itemNamePY,dataSyncModel);
					}
				}else{
					filteredDataSyncMap.put(dataSyncModel.itemNamePY,dataSyncModel);
					filteredDataKeyList.add(dataSyncModel.itemNamePY);
				}
				//分类不为0 的话
				if(categoryBitMap != 0){
					// The winner, possibly an earlier item, gets this item's category, so the
					// force bit survives even when a lower version carried it. For example, v3
					// with category 0 followed by v2 with category 2 keeps v3 with its category
					// set to 2, and the input model is changed in place.
					BaseDataSyncModel tempDataSyncModel= filteredDataSyncMap.get(dataSyncModel.itemNamePY);
					tempDataSyncModel.baseDataActionInfoModel.categoryBitMap = categoryBitMap;
				}
			}
		}
		for (String sKey : filteredDataKeyList){
			dataSyncList.add(filteredDataSyncMap.get(sKey));
		}
		return dataSyncList;
	}
}
