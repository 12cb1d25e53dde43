/*
 * Looks up vacation cities in the local business database and applies base-data sync records to
 * the vacation city table. Each finder runs a named select keyed by city name, and
 * findVacationCity also keys by a vacation type value. Each copies the first returned row into a
 * new CityModel, and that model keeps its defaults when no row comes back. syncVacationCities runs
 * every add, update and delete, then a list-version update, inside one transaction callback on the
 * accessor. toSafeString and toInt turn loosely typed values into a non-null string or an int.
 */
package ctrip.business.database;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.database.model.VacationDBTypeEnum;
import ctrip.business.enumclass.BasicOperateTypeEnum;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.business.orm.DbModelUtil;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.business.other.model.BaseDataSyncModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModel.CountryEnum;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VacationCityDao {

	public static String freeTravelSubTitle = "eVacationSubTitleTypeFreeTravel";
	public static String weekendSubTitle = "eVacationSubTitleTypeWeekend";
	public static String groupSubTitle = "eVacationSubTitlTypeGroup";
	public static String cruisesSubTitle = "eVacationSubTitlTypeCruises";
	public static String scenicTicketSubTitle = "eVacationSubTitleTypeScenicTicket";
	
	/**
	 * 按照城市名称查询自由行城市信息
	 * @param cityName 城市名称
	 */
	public static CityModel findSelfGuidedTourCity(String cityName){
		// The model is created before the query, so callers get a non-null result even when no row
		// matches or the query throws.
		CityModel city = new CityModel();
		try {
			Map<String,Object> paramList =new HashMap<String,Object>();
			paramList.put("cityName", cityName);
			// Only the first row is read; if the named query returns several rows for the same
			// name, the others are ignored.
			ArrayList<HashMap> list = DbManage.getAccessor(DBType.ctripBusiness).selectForList("getSelfGuidedTourCityByCityName", HashMap.class, paramList);
			if(list!=null && list.size()>0){
				HashMap map = list.get(0);
				int cityId = DbUtil.toSafeInt(map.get("cityId"));
				String cn = toSafeString(map.get("cityName"));
				// A countryID of exactly 1 maps to Domestic and any other value maps to Global,
				// e.g. 1 gives Domestic and 2 gives Global.
				CountryEnum countenum = DbUtil.toSafeInt(map.get("countryID")) == 1 ? CountryEnum.Domestic : CountryEnum.Global;
				String code = toSafeString(map.get("cityCode"));
				int districtId = DbUtil.toSafeInt(map.get("districtId"));	
				String ename=toSafeString(map.get("cityEName"));	
				city.cityID = cityId;
				city.cityName = cn;
				city.cityCode = code;
				city.countryEnum = countenum;
				city.districtID = districtId;
				city.cityNameEn=ename;
			}
		} catch (Exception e) {
		    e.printStackTrace();
		}
		return city;
	}	
	
	/**
	 * 按照城市名称和VacationDBTypeEnum查询信息获得城市
	 * @param cityName 城市名称
	 * @param vacationDBTypeEnum 度假城市类型
	 */
	public static CityModel findVacationCity(String cityName, VacationDBTypeEnum vacationDBTypeEnum){
		// Same result contract as findSelfGuidedTourCity, but the select is also filtered by the
		// enum's int value, and cityCode is not copied from the row.
		CityModel city = new CityModel();
		Map<String,Object> paramList =new HashMap<String,Object>();
		paramList.put("cityName",cityName);
		// vacationDBTypeEnum is dereferenced before the try block, so a null type throws to the
		// caller instead of returning an empty model.
		paramList.put("vacationtype", vacationDBTypeEnum.getValue());
		try {
		    ArrayList<HashMap> list = DbManage.getAccessor(DBType.ctripBusiness).selectForList("getVacationCityByCityNameAndVacationType", HashMap.class, paramList);
		    if (list != null && list.size() > 0) {
		        HashMap <String, Object> map = list.get(0);
		        int cityId = DbUtil.toSafeInt(map.get("cityId"));
		        String cn = toSafeString(map.get("cityName"));
		        CountryEnum countenum = DbUtil.toSafeInt(map.get("countryID")) == 1 ? CountryEnum.Domestic : CountryEnum.Global;
		        int districtId = DbUtil.toSafeInt(map.get("districtId"));
		        String ename = toSafeString(map.get("cityEName"));
		        city.cityID = cityId;
		        city.cityName = cn;
		        city.countryEnum = countenum;
		        city.districtID = districtId;
		        city.cityNameEn = ename;
		    }
        } catch (SqliteException e) {
            e.printStackTrace();
        }
		return city;
	}		

	/**
	 * Turns a column value into its toString text. A null value yields "", and so does a toString
	 * that throws, so the result is never null.
	 */
	public static String toSafeString(Object val)
	{
		String result = "";
		try {
			if (val != null) {
				result = val.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}


	/**
	 * 将数据基表同步后的数据加入到本地数据库
	 */
    public static void syncVacationCities(final ArrayList<BaseDataSyncModel> list) {
        try {
            // The version update below runs in this same callback, after every row command.
            DbManage.getAccessor(DBType.ctripBusiness).transaction(new TransactionBody() {
                @Override
                public void run(SQLiteDatabase db) throws SqliteException {
                    // the highest data version seen becomes the stored list version
                    int updateVersions = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_16));
                    // An empty list runs no commands but still writes the stored version back
                    // unchanged.
                    int count = list.size();
                    for(int i=0; i<count; i++) {
                        BaseDataSyncModel model = list.get(i);
                        // The version never goes below the stored one. With a stored 12 and
                        // records at 10 and 15, updateVersions ends at 15; with only a record at
                        // 10, it stays 12.
                        if(updateVersions < model.baseDataActionInfoModel.dataVersion) {
                            updateVersions = model.baseDataActionInfoModel.dataVersion;
                        }
                        // Update and Add build the same map from the model's non-empty fields plus
                        // the region and action fields. Update also passes cityDataId, the itemKey
                        // as a string, to pick the row. Records with any other operate type run no
                        // command but still count toward the version.
                        if(model.baseDataActionInfoModel.operateType == BasicOperateTypeEnum.Update) {
                            Map <String, Object> param = DbModelUtil.modelToNonEmptyMap(model); 
                            param.put("districtId", model.baseDataRegionInfoModel.districtID);
                            param.put("countryID", model.baseDataRegionInfoModel.countryID);
                            param.put("countryName", model.baseDataRegionInfoModel.countryName);
                            param.put("latitude", model.baseDataRegionInfoModel.latitude);
                            param.put("longitude", model.baseDataRegionInfoModel.longitude);
                            // The action's dataSort is stored in the hotFlag column.
                            param.put("hotFlag", model.baseDataActionInfoModel.dataSort);
                            // isHot takes only the lowest bit of categoryBitMap: 5 (binary 101)
                            // gives 1 and 6 (binary 110) gives 0.
                            param.put("isHot", (model.baseDataActionInfoModel.categoryBitMap & 1) == 1 ? 1 : 0);
                            param.put("cityDataId", String.valueOf(model.itemKey));
                            DbManage.getAccessor(DBType.ctripBusiness).executeCommand("updatevacation_city_sgtData", param);
                        }
                        else if(model.baseDataActionInfoModel.operateType == BasicOperateTypeEnum.Add) {
                            Map <String, Object> param = DbModelUtil.modelToNonEmptyMap(model); 
                            param.put("districtId", model.baseDataRegionInfoModel.districtID);
                            param.put("countryID", model.baseDataRegionInfoModel.countryID);
                            param.put("countryName", model.baseDataRegionInfoModel.countryName);
                            param.put("latitude", model.baseDataRegionInfoModel.latitude);
                            param.put("longitude", model.baseDataRegionInfoModel.longitude);
                            param.put("hotFlag", model.baseDataActionInfoModel.dataSort);
                            param.put("isHot", (model.baseDataActionInfoModel.categoryBitMap & 1) == 1 ? 1 : 0);
                            DbManage.getAccessor(DBType.ctripBusiness).executeCommand("insertvacation_city_sgtData", param);
                        }
                        else if(model.baseDataActionInfoModel.operateType == BasicOperateTypeEnum.Delete) {
                            // Delete needs only the key, so a fresh map carries just cityDataId.
                            Map <String, Object> param = new HashMap<String, Object>();
                            param.put("cityDataId", String.valueOf(model.itemKey));
                            DbManage.getAccessor(DBType.ctripBusiness).executeCommand("deletevacation_city_sgtData", param);
                        }
                    }
                    // Runs once after the loop and is given the transaction's db handle. It stores
                    // updateVersions as text in two arguments, with "0" in the last.
                    DatabaseAccess.updateListVersionWithDb(
                        db, DbUtil.KEY_16, ""+updateVersions, ""+updateVersions, "0");
                }
            });
        }
        catch(SqliteException e) {
            e.printStackTrace();
        }
    }

	/**
	 * Parses a String value as an int; null gives 0. A non-String value fails the cast and
	 * unparsable text fails the parse, and both are caught and give 0. For example, "42" gives 42,
	 * Integer 42 gives 0 and "4x" gives 0.
	 */
	public static int toInt(Object value) {
	    int returnValue = 0;
	    try
		{
			if (value != null)
			{
				returnValue = Integer.valueOf((String)value);
			}
			
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return returnValue;
	}
}
