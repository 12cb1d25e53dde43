/*
 * Reads and writes marketing-activity rows and ad-image rows in the business database through
 * named statements of the DbManage accessor. The getters run a lookup keyed by business,
 * sub-business and page codes, then copy the string columns of each row into view models, parsing
 * the numeric and flag columns. Each saver runs in a single transaction. The activity sync applies
 * per-item delete and insert actions and then records the highest data version under
 * AD_DATA_VERSION_KEY, while the ad-image save empties its table and inserts the new list. Errors
 * are printed and swallowed, so callers see defaults or null instead of exceptions.
 */
package ctrip.business.database;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicOperateTypeEnum;
import ctrip.business.enumclass.BasicPageTypeEnum;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.business.orm.DbModelUtil;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.business.other.model.GlobalADInformationModel;
import ctrip.business.other.model.OtherAdvertisementDataSyncModel;
import ctrip.business.other.model.OtherSceneInformationModel;
import ctrip.business.util.EnumUtil;
import ctrip.business.viewmodel.AdvertiseActivityInfoViewModel;
import ctrip.business.viewmodel.Advertise_Business_SubType;
import ctrip.business.viewmodel.Advertise_Business_Type;
import ctrip.business.viewmodel.Advertise_Page_Type;
import ctrip.business.viewmodel.Global_AD_Manage_Model;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdvertiseDao {
	/**
	 * 根据条件获取活动信息
	 */
    public static AdvertiseActivityInfoViewModel getActivityInfo(Advertise_Business_Type businessType,Advertise_Business_SubType subBusinessType,Advertise_Page_Type pageCode){
    	
    	// The model is returned even when nothing matches; isHasActivity tells callers whether the
    	// other fields were filled.
    	AdvertiseActivityInfoViewModel activityInfoModel=new AdvertiseActivityInfoViewModel();
		java.util.HashMap objMap=new java.util.HashMap();
		// These three keys are the parameters of the named query
		// getAdActivityInfoModelByVariousType, and the enum values are passed unchanged.
		objMap.put("BusinessBitMap",businessType.getValue());
		objMap.put("SubBusinessType", subBusinessType.getValue());
		objMap.put("PageCodeBitMap",pageCode.getValue());
    	try{
    		String sql = "select * from other_ad_activityinfo  where BusinessBitMap = '"+businessType.getValue() + "' and SubBusinessType = '" + subBusinessType.getValue() + "' and PageCodeBitMap = '" + pageCode.getValue()+"'";
    		// Each row comes back as a map whose values are read as strings, and only the first
    		// matching row is used.
    		ArrayList<HashMap> rs = DbManage.getAccessor(DBType.ctripBusiness).query("getAdActivityInfoModelByVariousType", HashMap.class, objMap);
    		if(rs!=null&&rs.size()>0){
    			HashMap result=rs.get(0);
    			activityInfoModel.actionURL=(String) result.get("ActionURL");
    			activityInfoModel.aDRemark=(String) result.get("ADRemark");
    			activityInfoModel.aDTitle=(String) result.get("ADTitle");
    			// Numeric columns are stored as strings and parsed with StringUtil.toInt.
    			activityInfoModel.aDType=StringUtil.toInt((String)result.get("ADType"));
    			activityInfoModel.calcType=StringUtil.toInt((String)result.get("CalcType"));
    			activityInfoModel.endTime=(String) result.get("EndTime");
    			// Only the exact string "1" counts as true, so an Integer 1 or "true" yields
    			// false.
    			activityInfoModel.isNeedCalc="1".equals(result.get("IsNeedCalc"))?true:false;
    			activityInfoModel.price.priceValue=StringUtil.toInt((String)result.get("Price"));
    			activityInfoModel.startTime=(String) result.get("StartTime");
    			activityInfoModel.isHasActivity=true;
    		}else{
    			activityInfoModel.isHasActivity=false;
    		}
    	}catch(Exception ex){
			ex.printStackTrace();
			activityInfoModel.isHasActivity=false;
    	}
    	
    	return activityInfoModel;
    }
    
    /**
     * 获取广告图信息
     */
	public static ArrayList<Global_AD_Manage_Model> getGlobalADManageList(BasicBusinessTypeEnum businessType, BasicPageTypeEnum pageCode){
		// Stays null when the query returns no rows or throws, so callers must handle null and not
		// only an empty list.
		ArrayList<Global_AD_Manage_Model> GlobalADManageList=null;
    	try{
    		java.util.HashMap objMap=new java.util.HashMap();
    		objMap.put("BusinessType",businessType.getValue());
    		objMap.put("PageCode", pageCode.getValue());
    		ArrayList<HashMap> rs = DbManage.getAccessor(DBType.ctripBusiness).query("getGlobalADManageModel", HashMap.class, objMap);
    		if(rs!=null&&rs.size()>0){
    			GlobalADManageList=new ArrayList<Global_AD_Manage_Model>();
    			for(int i=0;i<rs.size();i++){
    				Global_AD_Manage_Model informationModel=new Global_AD_Manage_Model();
    				HashMap result=rs.get(i);
    				informationModel.imageUrl=(String)result.get("ImageUrl");
    				informationModel.actionUrl=(String)result.get("ActionUrl");
    				informationModel.aDNumber=StringUtil.toInt((String)result.get("ADNumber"));
    				
    				// The type and page columns are parsed to ints and mapped back to enum
    				// constants through EnumUtil.getEnumByValue.
    				informationModel.businessType=(BasicBusinessTypeEnum) EnumUtil.getEnumByValue(StringUtil.toInt((String)result.get("BusinessType")), BasicBusinessTypeEnum.class);
    				informationModel.pageCode=(BasicPageTypeEnum) EnumUtil.getEnumByValue(StringUtil.toInt((String)result.get("PageCode")), BasicPageTypeEnum.class);
    				GlobalADManageList.add(informationModel);
    			}
    		}
    	}catch(SqliteException e){
    		e.printStackTrace();
    	}
    	return GlobalADManageList;
	}
	
	/**
	 * 批量更新营销活动信息
	 */
	public static void saveActivityInfoList(final ArrayList<OtherAdvertisementDataSyncModel> activityInfoList){
    	// An empty list returns before any transaction and leaves the stored version unchanged.
    	if(activityInfoList.size()==0){
    		return;
    	}
		try {
			// All deletes, inserts and the version update share the single db handle of this
			// transaction.
			DbManage.getAccessor(DBType.ctripBusiness).transaction(new TransactionBody() {
				
				@Override
				public void run(SQLiteDatabase db) throws SqliteException {
					// The stored ad data version seeds the maximum, so it never moves backwards.
					// For example, a stored 5 with items at 3 and 7 gives 7, and items at 2 and 4
					// keep 5.
					int tempDataVersion=StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.AD_DATA_VERSION_KEY));
					int maxDataVersion=tempDataVersion;
					
					int length=activityInfoList.size();
					for(int j=0;j<length;j++){
						if(maxDataVersion<activityInfoList.get(j).dataVersion){
							maxDataVersion=activityInfoList.get(j).dataVersion;
						}
					}
					for(int i=0;i<length;i++){
						OtherAdvertisementDataSyncModel activity = activityInfoList.get(i);
						// Each item has its own try, so a failing item is skipped and the loop
						// continues with the rest.
						try {
							// The flattened model fields form the base parameters, and the
							// explicit puts add nested values under the column names the named
							// statements expect.
							Map<String, Object> map = DbModelUtil.modelToFullMap(activity);
							map.put("ADID", activity.aDID);
							map.put("StartTime", activity.advertiseInformationModel.startTime);
							map.put("EndTime", activity.advertiseInformationModel.endTime);
							map.put("BusinessBitMap", activity.advertiseInformationModel.businessBitMap);
							map.put("SubBusinessType", activity.advertiseInformationModel.subBusinessType);
							map.put("CalcType", activity.advertiseInformationModel.aDAmountDetailModel.calcType);
							map.put("Price", activity.advertiseInformationModel.aDAmountDetailModel.price.priceValue);
							//判断是否需要更新数据，以及更新方式
							if(activity.operateType==BasicOperateTypeEnum.Update){
								DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, "deleteAdActivityInfo", map);
							}else if(activity.operateType==BasicOperateTypeEnum.Delete){
								DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, "deleteAdActivityInfo", map);
								continue;
							}
							//更新数据
							if(activity.advertiseInformationModel.sceneList!=null&&activity.advertiseInformationModel.sceneList.size()>0)
							for(OtherSceneInformationModel model:activity.advertiseInformationModel.sceneList){
								map.put("PageCodeBitMap", model.pageCodeBitMap);
								map.put("ADType", model.aDType);
								// The flag is stored as 1 or 0, which getActivityInfo reads back
								// through its "1" check.
								map.put("IsNeedCalc", model.isNeedCalc?1:0);
								map.put("ADTitle", model.aDTitle);
								map.put("ADRemark", model.aDRemark);
								map.put("ActionURL", model.actionURL);
								DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, "insertAdActivityInfo", map);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// The maximum is written for both version arguments and "0" for the last one,
					// and the row is updated even when some items failed.
					DatabaseAccess.updateListVersionWithDb(db,DbUtil.AD_DATA_VERSION_KEY,""+maxDataVersion,""+maxDataVersion,"0");
			}

		});
		
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	
	/**
	 * 更新广告图信息
	 */
	public static void saveGlobalADInfoList(final ArrayList<GlobalADInformationModel> GlobalADInfoList){
		// Unlike the activity save, a null or empty list still runs and clears the table, leaving
		// no ad images.
		try{
			DbManage.getAccessor(DBType.ctripBusiness).transaction(new TransactionBody() {
				@Override
				public void run(SQLiteDatabase db) throws SqliteException{
				// The table is emptied before inserting, so afterwards it holds only the given
				// list.
				DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, "clearGlobalAdTable", null);
				
				if(GlobalADInfoList!=null&&GlobalADInfoList.size()>0)
				for(int i=0,len=GlobalADInfoList.size();i<len;i++){
					GlobalADInformationModel model=GlobalADInfoList.get(i);
					Map<String, Object> map = DbModelUtil.modelToFullMap(model);
					// Items without business info are skipped because BusinessType and PageCode
					// come from it.
					if(model.globalBusinessInfoModel==null){
						continue;
					}
					map.put("BusinessType", model.globalBusinessInfoModel.businessType.getValue());
					map.put("PageCode", model.globalBusinessInfoModel.pageCode.getValue());
					map.put("ADNumber", model.aDNumber);
					map.put("ImageUrl", model.imageUrl);
					map.put("ActionUrl", model.actionUrl);
					DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, "insertGlobalADManageinfo", map);
				}
				}
			});
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
