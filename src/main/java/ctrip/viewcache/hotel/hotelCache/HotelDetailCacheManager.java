/*
 * Caches serialized HotelDetailSearchV2Response objects per hotel ID in the ctripUserInfo SQLite
 * database, each stored with a save time in seconds. A read returns null when there is no row or
 * the row's age has reached the expiry, which is remark 150013 or 3600 seconds by default. A save
 * serializes the response on the single-thread pool and then runs one transaction. That
 * transaction inserts a row for a new hotel, first deleting a row once five exist, or replaces an
 * existing row only when it has expired.
 */
package ctrip.viewcache.hotel.hotelCache;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.CtripBusinessBean;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.handle.Serialize;
import ctrip.business.handle.SerializeException;
import ctrip.business.hotel.HotelDetailSearchV2Response;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.business.orm.TransactionBody;
import ctrip.foundation.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

/*************************************************************************
 *
 * 缓存酒店沙盘V2数据
 *
 ************************************************************************/
public class HotelDetailCacheManager {
    // 表单字段名
    static String HOTELDETAIL_HOTELID = "hotelID";
    static String HOTELDETAIL_EXPIREDATE = "expireDate";
    static String HOTELDETAIL_CACHEDATA = "cacheData";

    /**
     * The row count at which an insert first deletes a row.
     */
    static int HOTELDETAIL_MAX_RECORD = 5;
    /**
     * In seconds; used when remark 150013 is empty or not a number.
     */
    private static int HOTELDETAIL_CACHE_EXPIRE = 60 * 60; // 60分钟
    private static String HOTELDETAIL_CACHE_ENC = "UTF-8";

    // 获取缓存的沙盘V2数据
    public static HotelDetailSearchV2Response getHotelDetailCache(int hotelId) // 酒店id
    {
        // 客户端沙盘V2缓存有效时间：默认时间为60分钟
        // 如果沙盘V2数据未过期,则直接读取缓存
        String cacheData = getHotelDetailCacheIfUnexpire(hotelId);
        // Covers both a missing or expired row, which gives "", and stored data that is empty.
        if (StringUtil.emptyOrNull(cacheData))
            return null;

        // 将缓存串反序列化成沙盘V2响应实体
        return deserialize(cacheData);
    }

    // 保存沙盘V2的缓存
    public static void saveHotelDetailCache(final CtripBusinessBean ResponseModel) { // 沙盘V2的响应实体
        // The write runs later on the single pool worker, so saves are applied one at a time in
        // call order. ResponseModel must be a HotelDetailSearchV2Response with a
        // hotelBasicInfoModel, since the cast and field access happen inside the task.
        HotelDataCacheThreadPool.instance().execute(new Runnable() {
            @Override
            public void run() {
                HotelDetailSearchV2Response response =
                        (HotelDetailSearchV2Response) ResponseModel;

                // 序列化成字符串
                String cacheData = serialize(response);

                // 需要缓存到SQLite的值
                HashMap<String, Object> cacheValues = new HashMap();
                // The map keys double as parameter names for the named statements; the ID and the
                // timestamp are stored as decimal strings.
                cacheValues.put(HOTELDETAIL_HOTELID,
                        String.format("%d", response.hotelBasicInfoModel.hotelID));
                cacheValues.put(HOTELDETAIL_EXPIREDATE,
                        String.format("%d", getTimestamp()));
                // Doubles single quotes, so it's becomes it''s.
                cacheValues.put(HOTELDETAIL_CACHEDATA, getInsertString(cacheData));//处理单引号插入DB问题

                // 插入到DB
                saveHotelDetailCacheToDB(cacheValues);
            }
        });
    }

    // 将缓存插入到DB
    static void saveHotelDetailCacheToDB(final HashMap<String, Object> cacheValues) {
        TransactionBody transactionBody = new TransactionBody() {
            @Override
            public void run(SQLiteDatabase database) {
                Boolean success = true;

                String hotelID = (String) cacheValues.get(HOTELDETAIL_HOTELID);

                // 记录数
                int recordCount = getRecordCount();

                // 更新或插入当前新的值
                HashMap cacheData = getHotelDetailCacheFromDB(
                        Integer.parseInt(StringUtil.emptyOrNull(hotelID) ? "" : hotelID));
                if (cacheData == null) {
                    // 记录数已满时先删除最后一条记录
                    if (recordCount >= HOTELDETAIL_MAX_RECORD)
                        success &= deleteTheLastRecord(database);
                    success &= insertRecord(cacheValues, database);
                    // Returning here skips the expiry check that applies only to existing rows.
                    return;
                }

                // 键值：最新时间
                String expireDate = (String) cacheData.get(HOTELDETAIL_EXPIREDATE);
                // 确定缓存是否过期，如果过期，则更新数据
                Boolean hasExpired = (getTimestamp() - Long.parseLong(expireDate)) >= getExpireDateFromDB();
                if(hasExpired) {
                    success &= updateRecord(cacheValues, database);
                }
            }
        };
        try {
            // Exceptions are printed and swallowed, so the caller of saveHotelDetailCache is never
            // told about a failed write.
            DbManage.getAccessor(DbManage.DBType.ctripUserInfo).transaction(transactionBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 将序列化结果字符串转换为沙盘V2的响应实体
    private static HotelDetailSearchV2Response deserialize(String src) {
        String desString = src;
        byte[] srcBytes = null;
        try {
            // The cached string is turned back into UTF-8 bytes. An encoding or SerializeException
            // failure gives null, which getHotelDetailCache then passes on.
            srcBytes = desString.getBytes(HOTELDETAIL_CACHE_ENC);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        HotelDetailSearchV2Response response = null;
        try {
            response = (HotelDetailSearchV2Response)
                    Serialize.deserialize(srcBytes, HotelDetailSearchV2Response.class, HOTELDETAIL_CACHE_ENC);
        } catch (SerializeException e) {
            e.printStackTrace();
        }
        return response;
    }

    // 将沙盘V2的响应实体序列化为字符串
    static String serialize(HotelDetailSearchV2Response response)
    {
        // Decodes the serialized bytes as UTF-8; gives "" if decoding fails.
        byte[] srcBytes = Serialize.serialize(response, HOTELDETAIL_CACHE_ENC);

        String srcString = "";
        try {
            srcString = new String(srcBytes, HOTELDETAIL_CACHE_ENC);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return StringUtil.emptyOrNull(srcString) ? "" : srcString;
    }

    //如果当前时间与缓存数据的请求时间超过有效期，则缓存失效中，否则缓存依然有效
    private static String getHotelDetailCacheIfUnexpire(int hotelId){
        // With no row the data counts as expired.
        Boolean hasExpired = true;// 是否过期：默认过期
        HashMap cacheData = getHotelDetailCacheFromDB(hotelId);
        if(cacheData != null) {
            String expireDate = (String) cacheData.get(HOTELDETAIL_EXPIREDATE);
            // Uses the same age test as the save transaction: now minus the stored time, in
            // seconds, compared against the expiry.
            hasExpired = (getTimestamp() - Long.parseLong(expireDate)) >= getExpireDateFromDB();
        }
        // 数据过期,则不直接读取缓存
        if(hasExpired) {
            return "";
        }
        return (String) cacheData.get(HOTELDETAIL_CACHEDATA);
    }

    static int getExpireDateFromDB() {
        int expireDate = HOTELDETAIL_CACHE_EXPIRE;

        // Read straight through HotelDBUtils, not through HotelCacheableDB's in-memory cache.
        String expireDateString = HotelDBUtils.getRemarkSpecialOffer(150013);
        if (!StringUtil.emptyOrNull(expireDateString)) {
            try {
                expireDate = Integer.valueOf(expireDateString);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return expireDate;
    }

    static String getInsertString(String src)
    {
        String result = src;
        // Null, empty or quote-free input is returned unchanged.
        if(StringUtil.emptyOrNull(src) || (src.indexOf("'") == -1)) return result;
        result = src.replace("'", "''");
        return result;
    }

    static long getTimestamp() {
        // Seconds rather than milliseconds, to match the expiry value.
        return System.currentTimeMillis() / 1000; // 以秒为单位的时间戳
    }

    // DB Actions

    // 获取记录数
    static int getRecordCount() {
        // The count is the number of rows the named select returns; a failed query gives 0.
        int recordCount = 0;

        ArrayList cacheDatas = null;
        try {
            cacheDatas = DbManage.getAccessor(DbManage.DBType.ctripUserInfo)
                    .selectForList("getHotelDetailCacheRecordCount",
                            HashMap.class, new HashMap());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cacheDatas != null && cacheDatas.size() > 0) {

            recordCount = cacheDatas.size();
        }
        return recordCount;
    }

    // 从DB中选择需要的记录List
    static HashMap<String, Object> getHotelDetailCacheFromDB(int hotelId) {

        HashMap<String, Object> dbData = null;
        HashMap params = new HashMap();
        // The ID is passed as a decimal string, like the stored value.
        params.put("hotelID", String.format("%d", hotelId));

        ArrayList cacheDatas = null; // List <HashMap<String, Object>>
        try {
            cacheDatas = DbManage.getAccessor(DbManage.DBType.ctripUserInfo)
                    .selectForList("getHotelDetailCache",
                            HashMap.class, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cacheDatas != null && cacheDatas.size() > 0) {
            // Only the first row is used; the result is null when there are no rows or the query
            // threw.
            dbData = (HashMap<String, Object>) cacheDatas.get(0);
        }

        return dbData;
    }

    // 删除最后一条记录
    static Boolean deleteTheLastRecord(SQLiteDatabase database) {
        Boolean success = true;
        try {
            // Runs on the database handed in, so it takes part in the caller's transaction; an
            // exception gives false.
            success &= DbManage.getAccessor(DbManage.DBType.ctripUserInfo).executeWithDatabase(database, "deleteHotelDetailCache",
                    new HashMap());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return success;
    }

    // 插入记录
    static Boolean insertRecord(HashMap<String, Object> cacheValues, SQLiteDatabase database) {
        Boolean success = true;

        try {
            // Same handling as the delete: it runs inside the caller's transaction, and an
            // exception gives false.
            success &= DbManage.getAccessor(DbManage.DBType.ctripUserInfo).executeWithDatabase(database, "insertHotelDetailCache", cacheValues);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return success;
    }

    // 更新记录
    static Boolean updateRecord(HashMap<String, Object> cacheValues, SQLiteDatabase database) {
        Boolean success = true;

        try {
            // Same handling as the insert; the row to change is picked by the hotelID in
            // cacheValues.
            success &= DbManage.getAccessor(DbManage.DBType.ctripUserInfo).executeWithDatabase(database, "updateHotelDetailCache", cacheValues);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return success;
    }
}
