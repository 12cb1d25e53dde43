/*
 * Collects static keys and helpers shared by the DAO classes. Version keys select rows of the
 * cityListVersion table, cityUpdateByKey writes such a row transactionally, and the conversion
 * helpers turn loosely typed query values into strings, ints or wrapped city models. These helpers
 * fall back to empty or zero defaults instead of returning null or throwing.
 */
package ctrip.business.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.StringUtil;

public class DbUtil {
	/**
	 * Version keys are strings passed as the versionKey of a cityListVersion row;
	 * H5_DATA_VERSION_KEY and AD_DATA_VERSION_KEY are the ones used by the H5 and ad DAOs.
	 */
	public static String KEY_1 = "1";
	public static String KEY_4 = "4";
	public static String KEY_3 = "3";
	public static String KEY_6 = "6";
	public static String KEY_8 = "8";
	public static String KEY_9 = "9";
	public static String KEY_16 = "16";
	
	public static String KEY_5 = "5";
	public static String KEY_10 = "10";
	public static String KEY_2 = "2";
	public static String KEY_11 = "11";
	public static String KEY_12 = "12";
	
	public static String KEY_24 = "24";
	public static String KEY_14 = "14";
	
	public static String KEY_112 = "112";
	
	public static String H5_DATA_VERSION_KEY = "17"; //h5 数据版本
	public static String KEY_18 = "18";
	public static String AD_DATA_VERSION_KEY = "19"; //营销活动ADVersion
	public static String KEY_111 = "111";
	
	
	public static String KEY_21= "21";
	public static String KEY_22= "22";
	public static String KEY_23= "23";
	
	public static String KEY_101= "101";
	public static String KEY_102= "102";
	
	/**
	 * Columns of a cityListVersion row that cityUpdateByKey callers set: the update flag, the time
	 * of the last sync and the data version.
	 */
	public static String IS_UPDATE = "isNeedUpdate";
	public static String UPDATE_TIME = "updateTime";
	public static String VERSION = "version";
	/**
	 * The isNeedUpdate value of a list that has to be synced again.
	 */
	public static final int ISUPDATE = 1;

	/**
	 * Writes the given columns into the cityListVersion row of the key.
	 */
	public static void cityUpdateByKey(final String versionKey, final ContentValues values) {
		// Only the row whose versionKey matches is updated, so an unknown key changes nothing.
		try {
			DbManage.getAccessor(DBType.ctripBusiness).transaction(new TransactionBody() {
				@Override
				public void run(SQLiteDatabase db) throws SqliteException {
					db.update("cityListVersion", values, "versionKey = ?", new String[] { versionKey });
				}
			});
		} catch (SqliteException e) {
			e.printStackTrace();
		}
	}

	private static String[] adminLevelSuffixes = {"省", "市", "区", "县"};
	public static CityModelForCityList toCityModelForCityList(CityModel tempCityModel)
	{
		// A null input yields a wrapper around a fresh empty CityModel, so cityModel is never
		// null.
		CityModelForCityList cityModel = new CityModelForCityList();
		if(tempCityModel != null){
			cityModel.cityModel = tempCityModel;
		}
		else{
			cityModel.cityModel = new CityModel();
		}
		
		return cityModel;
	}
	
	
	public static String toSafeString(Object object)
	{
		// Null gives an empty string, and any other object goes through String.valueOf.
		String rs = "";
		try{
			if(object != null){
				rs = object != null ? String.valueOf(object) : "";
			}
		}
		catch(Exception ex)
		{
		   ex.printStackTrace();
		}
		
		return rs;
	}
	public static int toSafeInt(Object object)
	{
		int rs=0;
		try{
		if(object != null){
		   // Only String values parse. Any other type fails the cast, which is caught, and empty
		   // or unparseable text also leaves 0. For example, "42" gives 42 and "4a" gives 0.
		   rs =(object != null && !StringUtil.isEmpty((String)object))? Integer.valueOf((String)object).intValue() : 0;
		}else{
		    rs = 0;
		   }
		}
		
		catch(Exception ex)
		{
		ex.printStackTrace();
		}
		return rs;
	}
	/**
	 * 方法描述:按城市ID(1-4)或名称前缀判断是否为直辖市，如:北京，上海，天津，重庆
	 */
	public static boolean isDirectCityName(String cityName) {
		// cityName must not be null. The exact IDs "1" to "4" match, as do names that start with
		// one of the four city names, so "北京市" matches but "10" does not.
		return cityName.equals("1") ||cityName.equals("2") || cityName.equals("3") || cityName.equals("4") || cityName.startsWith("北京") || cityName.startsWith("上海") || cityName.startsWith("天津") || cityName.startsWith("重庆");
	}
}
