/*
 * A static facade over two DbManage accessors, ctripBusiness for synced reference data and
 * ctripUserInfo for per-user data, which runs named statements with map parameters. Most reads
 * catch every exception and return null, an empty collection or a fixed default, so callers cannot
 * tell a failure from a missing row. Saves of single values look up the key first and then choose
 * an insert or an update statement. Bulk syncs wrap their list in one of this package's
 * TransactionBody classes and hand it to the accessor's transaction. Those bodies call back into
 * getCityListVersionByKey and updateListVersionWithDb to advance the stored data versions.
 */
package ctrip.business.database;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicPageTypeEnum;
import ctrip.business.enumclass.NoticeTypeEnum;
import ctrip.business.hotel.model.HotelOrderCommentNoticeModel;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.business.orm.DbModelUtil;
import ctrip.business.orm.SqliteException;
import ctrip.business.other.model.AdDataModel;
import ctrip.business.other.model.AdURLModel;
import ctrip.business.other.model.BaseDataSyncModel;
import ctrip.business.other.model.OtherCantonDataSynchronizeModel;
import ctrip.business.other.model.OtherNationDataSynchronizeModel;
import ctrip.business.other.model.OtherSubnetMaskDataSynchronizeModel;
import ctrip.business.util.CtripSystemParam;
import ctrip.business.util.EnumUtil;
import ctrip.business.util.IdCardTypeEnum;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.BasicLocationDataModel;
import ctrip.business.viewmodel.CityCantonModel;
import ctrip.business.viewmodel.CityModel.CountryEnum;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.business.viewmodel.CitylistVersionTableModel;
import ctrip.business.viewmodel.Global_AD_Manage_Model;
import ctrip.business.viewmodel.IDCardChildModel;
import ctrip.business.viewmodel.PortTableModel;
import ctrip.business.viewmodel.ProvinceCityModel;
import ctrip.business.viewmodel.ProvinceModel;
import ctrip.business.viewmodel.PublicNoticeModel;
import ctrip.business.viewmodel.URLViewModel;
import ctrip.business.viewmodel.UserSelectRecord;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DatabaseAccess {
    /**
     * Each of these fields holds a storage key string; what is persisted is the string, so
     * changing a value changes which stored row any code passing the field reads or writes.
     */
    public static String isSaveUserId = "IS_SAVE_USER_ID";
    public static String isSaveUserPwd = "IS_SAVE_USER_PWD";
    public static String isAutoLogin = "IS_AUTO_LOGIN";
    public static String userIdKey = "USER_ID";
    public static String userAccountNameKey = "USER_ACCOUNT_NAME";
    public static String userPwdKey = "USER_PWD";
    public static String isShowFlightListTip = "IS_SHOW_FLIGHT_LIST_TIP";
    public static String isShowSystemAlertTip = "IS_SHOW_SYSTEM_ALERT_TIP";
    public static String isShowGrouponMapTip = "IS_SHOW_GROUPON_MAP_TIP";
    public static String isShowTrainListTip = "IS_SHOW_TRAIN_LIST_TIP";
    public static String optionIsFirstShowboardAttend = "OPTION_IS_FIRST_SHOWBOARD_ATTEND";
    public static String isStartService = "IS_START_SERVICE";
    public static String isShowHomepage = "IS_SHOW_HOMEPAGE";
    public static String userNameToDisplay = "USER_NAME_TO_DISPLAY";
    public static String ctripWirelessVersion = "CTRIP_WIRELESS_VERSION";
    public static String ctripWirelessHotelVersion = "CTRIP_WIRELESS_HOTEL_VERSION";
    public static String ctripWirelessTravelVersion = "CTRIP_WIRELESS_TRAVEL_VERSION";
    public static String clientId = "CLIENT_ID";
    public static String clientIdChanged = "CLIENT_ID_CHANGED";
    public static String publicNoticePublishDate = "PUBLIC_NOTICE_PUBLISHDATE";
    public static String publicAdvertisementPublishDate = "PUBLIC_ADVERTISEMENT_PUBLISHDATE";
    public static String publicUrgentMessagePublishDate = "PUBLIC_URGENTMESSAGE_PUBLISHDATE";
    public static String hotelPriceStarType = "HOTEL_PRICE_STAR_TYPE";// 酒店价格和评价品级选择类型
    public static String hotelPriceStarValue = "HOTEL_PRICE_STAR_VALUE";// 酒店价格和评价品级选择的值
    public static String hotelPriceStarName = "HOTEL_PRICE_STAR_NAME";// 酒店价格和评价品级选择的名字
    public static String optionHotelKeyCityId = "OPTION_HOTEL_KEY_CITY_ID";// 选中的酒店城市Id
    public static String optionHotelKeyWordType = "OPTION_HOTEL_KEY_WORD_TYPE";// 选中的关键字Type
    public static String optionHotelKeyWordId = "OPTION_HOTEL_KEY_WORD_ID";// 选中的关键字Id
    public static String optionHotelKeyWordName = "OPTION_HOTEL_KEY_WORD_NAME";// 选中的关键字Name
    public static String isNewVersionClicked = "IS_NEWVERSION_CLICKED";// 是否点击了新版本的提示
    public static String hotelOrderMemberName = "HOTEL_ORDER_MEMBER_NAME";// 酒店预订入住人姓名记录
    public static String settingIsDisplayHotelPic = "SETTING_IS_DISPLAY_HOTEL_PIC"; // 设置是否显示酒店图片
    public static String settingEnableHotelShake = "SETTING_ENABLE_HOTEL_SHAKE"; // 设置晃动激活酒店功能
    public static String settingShowOrderDynamic = "SETTING_SHOW_ORDER_DYNAMIC"; // 设置是否显示我的订单动态
    public static String settingBindToWeibo = "SETTING_BIND_TO_WEIBO"; // 设置是否绑定微博
    public static String settingWeiboUsername = "SETTING_WEIBO_USERNAME";
    public static String settingWeiboUid = "SETTING_WEIBO_UID";
    public static String settingWeiboAccessToken = "SETTING_WEIBO_ACCESSTOKEN";
    public static String settingWeiboExpiresIn = "SETTING_WEIBO_EXPIRES_IN";
    public static String msgEnableSoundNotify = "MSG_ENABLE_SOUND_NOTIFY"; // 设置是否启用消息声音提示
    public static String msgEnableVibrateNotify = "MSG_ENABLE_VIBRATE_NOTIFY"; // 设置是否启用消息震动提示
    public static String optionMsgChannel = "OPTION_MSG_CHANNEL";
    public static String optionIsDomesticSite = "OPTION_IS_DOMESTIC_SITE";
    public static String optionMsgChannelPhone = "OPTION_MSG_CHANNEL_PHONE";
    public static String usePush = "USE_PUSH";
    public static String getPwdCount = "get_pwd_count";
    public static String usedToLogout = "usedToLogout";
    public static String creditcardCommonBankId = "CREDITCARD_COMMON_BANK_ID";

    // 保存android手机环境下的ip和端口号
    public static String androidPhoneEnvIp = "androidPhoneEnvIP";
    public static String androidPhoneEnvPort = "androidPhoneEnvPort";

    // 手机支付服务器IP和端口号
    public static String iphonePaymentServerIp = "iphone_payment_server_Ip";
    public static String iphonePaymentServerPort = "iphone_payment_server_Port";

    // 挡板服务器IP和端口号
    public static String phoneBaffleServerIp = "phone_baffle_server_ip";
    public static String phoneBaffleServerPort = "phone_baffle_server_port";

    // 默认hybrid下载地址
    public static String hybridDowurlDefault = "hybrid_dowurl_default";

    // android 定位坐标
    public static String androidLocationLat = "androidLocationLat";
    public static String androidLocationLong = "androidLocationLong";
    public static String androidLocationMcc = "androidLocationMcc";

    public static String isShowGreenHandInfo = "IS_SHOW_GREEN_HAND_INFO";// 是否显示向导

    // 是否保持长连接
    public static String isLongConnectFlag = "isLongConnectFlag";

    // 记录device token是否变化
    public static String deviceTokenChanged = "DEVICE_TOKEN_CHANGED";

    // 启动计数
    public static String appStartCount = "APP_START_COUNT";

    // 网络请求超时时间上限
    public static String timeoutLimit = "TIMEOUT_LIMIT";

    // 服务端开关位2（更新检查返回的switchBitMap）
    public static String switchBit2Setting = "SWITCH_BIT2_SETTING";

    // H5目录名称
    public static String h5MyCtripDownloadFolderName = "H5MyCtripDownloadFolderName";
    public static String h5CarDownloadFolderName = "H5CarDownloadFolderName";

    public static String optionH5CopyToDataSuccess = "OPTION_H5_COPYTODATASUCCESS";

    // dest推送开关
    public static String optionDestPushOpen = "OPTION_DEST_PUSH_OPEN";

    // 推送开关
    public static String optionPushOpen = "OPTION_PUSH_OPEN";

    public static String authTicket = "auth_ticket";

    // 用户设置（getUserSetting）：酒店列表特殊用户标记、酒店设置、酒店消息提醒、机票列表火车提示
    public static String KEY_SPECIAL_USER = "KEY_SPECIAL_USER";
    public static String SETTING_KEY = "HOTEL_SETTING_KEY";
    public static String hotelNotifySwitch = "HOTEL_NOTIFY_SWITCH";
    public static String KEY_RAIL_TIP = "KEY_RAIL_TIP";
    // 参数字典（getParamDicValue）：快速注册、酒店图片、手机号注册开关
    public static String REGISTERED_FLAG_KEY = "FastRegisterSwitch";
    public static String HOTEL_IMAGE_SWITCH = "HotelImageSwitch";
    public static String CACHE_KEY = "MobileRegisterSwitch";

    /**
     * Returns the first canton row matching both the province id and the city id. A query
     * exception is only printed, so both an error and an empty result give null.
     */
    public static OtherCantonDataSynchronizeModel getCantonByProvinceAndCity(int provinceId, int cityId) {
        ArrayList list = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("provinceId", provinceId);
        map.put("cityId", cityId);
        try {
            list = (ArrayList<OtherCantonDataSynchronizeModel>) DbManage.getAccessor(DBType.ctripBusiness).selectForList("getCantonDataSyncModelLikeName1",
                    OtherCantonDataSynchronizeModel.class, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list != null && list.size() > 0) {
            return (OtherCantonDataSynchronizeModel) list.get(0);
        } else {
            return null;
        }
    }

    /**
     * Same first-match-or-null lookup, keyed on a canton name within one province.
     */
    public static OtherCantonDataSynchronizeModel getCantonByNameAndProvince(String canton, int provinceId) {
        ArrayList list = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cantonName", canton);
        map.put("provinceId", provinceId);
        try {
            list = (ArrayList<OtherCantonDataSynchronizeModel>) DbManage.getAccessor(DBType.ctripBusiness).selectForList("getAddressCityIDByNameAndProvinceID",
                    OtherCantonDataSynchronizeModel.class, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list != null && list.size() > 0) {
            return (OtherCantonDataSynchronizeModel) list.get(0);
        } else {
            return null;
        }
    }

    /**
     * Narrows the lookup by province, city and canton name together; it returns the first match or
     * null.
     */
    public static OtherCantonDataSynchronizeModel getCantonByNameProvinceCity(String canton, int provinceId, int cityId) {
        ArrayList list = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("provinceId", provinceId);
        map.put("cityId", cityId);
        map.put("cantonName", canton);
        try {
            list = (ArrayList<OtherCantonDataSynchronizeModel>) DbManage.getAccessor(DBType.ctripBusiness).selectForList("getCantonDataSyncModelLikeName2",
                    OtherCantonDataSynchronizeModel.class, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list != null && list.size() > 0) {
            return (OtherCantonDataSynchronizeModel) list.get(0);
        } else {
            return null;
        }
    }

    /**
     * Returns the version column of the first row for versionKey. The string "999999999" is
     * returned when no row exists or the query throws. The sync transactions in this package pass
     * this string to StringUtil.toInt as their starting version.
     */
    public static String getCityListVersionByKey(String versionKey) {
        ArrayList list = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("versionKey", versionKey);
        try {
            list = (ArrayList<HashMap<String, String>>) DbManage.getAccessor(DBType.ctripBusiness).selectForList("getCityListVersionByVersionkey",
                    HashMap.class, map);
            if (list != null && list.size() > 0) {
                return ((HashMap<String, String>) list.get(0)).get("version");
            } else {
                return "999999999";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "999999999";
    }

    /**
     * Returns every stored version row, or null when the query throws.
     */
    public static ArrayList<CitylistVersionTableModel> getCityListVersions() {
        ArrayList list = null;
        try {
            list = (ArrayList<CitylistVersionTableModel>) DbManage.getAccessor(DBType.ctripBusiness).selectForList("getCityListVersionList",
                    CitylistVersionTableModel.class, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns the subnet rows whose dataFor matches the given environment; the result is null on
     * failure, which is logged through LogUtil instead of printed.
     */
    public static ArrayList<OtherSubnetMaskDataSynchronizeModel> getServerIpList(int networkEnvironment) {
        ArrayList<OtherSubnetMaskDataSynchronizeModel> list = null;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("dataFor", networkEnvironment);
        try {
            list = (ArrayList<OtherSubnetMaskDataSynchronizeModel>) DbManage.getAccessor(DBType.ctripBusiness).selectForList("getServerIPList",
                    OtherSubnetMaskDataSynchronizeModel.class, params);
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return list;
    }

    /**
     * Prefers the global ad-management list for the page type and copies each entry's image and
     * action URL into a new AdURLModel. Only when that list is null or empty does it fall back to
     * the banner rows written by AdDataTransaction. That fallback takes no pageType, so it returns
     * the same rows for every page.
     */
    public static ArrayList<AdURLModel> getAdUrls(BasicPageTypeEnum pageType) {
        ArrayList<AdURLModel> adList = null;
        try {
            ArrayList<Global_AD_Manage_Model> list = AdvertiseDao.getGlobalADManageList(BasicBusinessTypeEnum.Global, pageType);
            if (list != null && list.size() > 0) {
                for (Global_AD_Manage_Model global_AD_Manage_Model : list) {
                    // Created lazily inside the loop; the loop only runs for a non-empty list, so
                    // this branch never returns null unless an exception interrupts it.
                    if (adList == null) {
                        adList = new ArrayList<AdURLModel>();
                    }
                    AdURLModel adURLModel = new AdURLModel();
                    adURLModel.actionURL = global_AD_Manage_Model.actionUrl;
                    adURLModel.imageURL = global_AD_Manage_Model.imageUrl;
                    adList.add(adURLModel);
                }
            } else {
                adList = (ArrayList<AdURLModel>) DbManage.getAccessor(DBType.ctripBusiness).selectForList("getAdUrlData", AdURLModel.class, null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return adList;
    }

    /**
     * Loads the notices of one type for today, passing the same date as both startDate and
     * endDate, and converts each string row into a model. The numeric columns go through
     * Integer.parseInt, so a null or non-numeric value throws. The catch then keeps the notices
     * converted so far. The returned list is never null; a null query result ends as an empty
     * list.
     */
    public static ArrayList<PublicNoticeModel> getPublicNotices(NoticeTypeEnum noticeType) {
        ArrayList<PublicNoticeModel> list = new ArrayList<PublicNoticeModel>();
        String currentDate = DateUtil.getCurrentDate();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("startDate", currentDate);
        map.put("endDate", currentDate);
        map.put("noticeType", noticeType.getValue());
        try {
            ArrayList<HashMap<String, String>> dataList = (ArrayList<HashMap<String, String>>) DbManage.getAccessor(DBType.ctripUserInfo).selectForList(
                    "getNoticeList", HashMap.class, map);
            if (dataList.size() > 0) {
                int maxSize = dataList.size();
                for (int i = 0; i < maxSize; i++) {
                    HashMap<String, String> user = dataList.get(i);
                    PublicNoticeModel model = new PublicNoticeModel();
                    model.noticeId = Integer.parseInt(user.get("noticeId"));
                    // The stored numeric type is mapped back to NoticeTypeEnum through EnumUtil,
                    // the reverse of the getValue() text written by addPublicNotice.
                    model.noticeType = (NoticeTypeEnum) EnumUtil.getEnumByValue(Integer.parseInt(user.get("noticeType")), NoticeTypeEnum.class);
                    model.noticeTitle = user.get("noticeTitle");
                    model.noticeBody = user.get("noticeBody");
                    model.noticePrior = Integer.parseInt(user.get("noticePrior"));
                    model.rotateInterval = Integer.parseInt(user.get("rotateInterval"));
                    model.startDate = user.get("startDate");
                    model.endDate = user.get("endDate");
                    // isRead is stored as "1" or "0" by addPublicNotice; only 1 counts as read.
                    model.setReaded(Integer.parseInt(user.get("isRead")) == 1 ? true : false);
                    list.add(model);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Maps the enum to the DataFor code stored with each ID card type, from "1" for is_my_ctrip to
     * "8" for is_debitcard; is_train, for example, becomes "5". An enum value not listed keeps the
     * empty string, which is still sent to the query.
     */
    public static ArrayList<IDCardChildModel> getIdCardList(IdCardTypeEnum idCardTypeEnum) {
        ArrayList<IDCardChildModel> list = null;
        try {
            String dataFor = "";
            if (idCardTypeEnum == IdCardTypeEnum.is_my_ctrip) {
                dataFor = "1";
            } else if (idCardTypeEnum == IdCardTypeEnum.is_credit_idcard_type) {
                dataFor = "2";
            } else if (idCardTypeEnum == IdCardTypeEnum.is_flight) {
                dataFor = "3";
            } else if (idCardTypeEnum == IdCardTypeEnum.is_global_flight) {
                dataFor = "4";
            } else if (idCardTypeEnum == IdCardTypeEnum.is_train) {
                dataFor = "5";
            } else if (idCardTypeEnum == IdCardTypeEnum.is_ticket) {
                dataFor = "6";
            } else if (idCardTypeEnum == IdCardTypeEnum.is_selfguidedtour) {
                dataFor = "7";
            } else if (idCardTypeEnum == IdCardTypeEnum.is_debitcard) {
                dataFor = "8";
            }
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("DataFor", dataFor);
            list = (ArrayList<IDCardChildModel>) DbManage.getAccessor(DBType.ctripBusiness).selectForList("getIdCardListByEnumtype", IDCardChildModel.class,
                    map);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Updates or inserts one city search-history row for a business type. An existence count
     * decides between refreshing the row's date and inserting a new row. The numeric ids are
     * stored as text, and the date is today's.
     */
    public static void saveCityQueryHistory(int historyType, CityModelForCityList cityModelForCityLis) {
        Map<String, Object> map = new HashMap<String, Object>();
        try {
            map.put("business_type", historyType);
            map.put("cityDataID", cityModelForCityLis.cityModel.cityDataID + "");
            map.put("cityID", cityModelForCityLis.cityModel.cityID + "");
            map.put("cityName", cityModelForCityLis.cityModel.cityName);
            map.put("cityName_Combine", cityModelForCityLis.cityModel.cityName_Combine);
            // DbUtil.toSafeString wraps the English name, unlike the other text columns, which are
            // put as they are.
            map.put("cityNameEn", DbUtil.toSafeString(cityModelForCityLis.cityModel.cityNameEn));
            map.put("countryEnum", cityModelForCityLis.cityModel.countryEnum.toString());
            map.put("cityCode", cityModelForCityLis.cityModel.cityCode);
            map.put("districtID", cityModelForCityLis.cityModel.districtID + "");
            map.put("stationID", cityModelForCityLis.cityModel.stationID + "");
            map.put("stationProperty", cityModelForCityLis.cityModel.stationProperty + "");
            map.put("airportCode", cityModelForCityLis.cityModel.airportCode);
            map.put("airportName", cityModelForCityLis.cityModel.airportName);
            String currentDate = DateUtil.getCurrentDate();
            map.put("date", currentDate);

            String testSql = "ifCityQueryHistoryAlreadyExist";
            // For history types 4128 and 4151, the stationProperty column carries the hotel time
            // zone instead. A near-by search also switches to a hotel-specific existence check and
            // reuses airportCode and airportName for the keyword value and name.
            // getCityQueryHistory reverses this mapping when it reads.
            if (historyType == 4128 || historyType == 4151) {
                map.put("stationProperty", cityModelForCityLis.cityModel.hotelAdditionInfoModel.timeZone + "");
                if (cityModelForCityLis.cityModel.hotelAdditionInfoModel != null && cityModelForCityLis.cityModel.hotelAdditionInfoModel.searchByNear) {
                    testSql = "ifCityHotelHistoryAlreadyExist";
                    map.put("airportCode", cityModelForCityLis.cityModel.hotelAdditionInfoModel.keywordValue);
                    map.put("airportName", cityModelForCityLis.cityModel.hotelAdditionInfoModel.keywordName);
                }
            }
            // The same map carries both the match keys for the count and the values for the update
            // or insert that follows.
            if (DbManage.getAccessor(DBType.ctripUserInfo).count(testSql, map) > 0)

            {
                DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("updateCityQueryHistoryTime", map);
            } else {
                DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("insertCityQueryHistoryData", map);
            }
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
    }

    /**
     * Runs updateListVersionByKey on the database handle passed in, so it joins the caller's
     * transaction, and SqliteException propagates to that caller. An empty version or
     * serverVersion is left out of the map, while isNeedUpdate and versionKey are always set. The
     * sync transactions call this last, with the same number for both versions and "0" for
     * isNeedUpdate.
     */
    public static void updateListVersionWithDb(SQLiteDatabase db, String versionKey, String version, String serverVersion, String isNeedUpdate)
            throws SqliteException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("isNeedUpdate", isNeedUpdate);
        if (!StringUtil.isEmpty(version)) {
            map.put("version", version);
        }
        if (!StringUtil.isEmpty(serverVersion)) {
            map.put("serverVersion", serverVersion);
        }
        map.put("versionKey", versionKey);
        DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, "updateListVersionByKey", map);
    }

    /**
     * Builds the row from all model fields through DbModelUtil. It then sets isRead to "1" or "0"
     * and noticeType to its numeric value as text, the forms getPublicNotices parses back. Errors
     * are only printed.
     */
    public static void addPublicNotice(PublicNoticeModel noticeModel) {
        try {
            Map<String, Object> map = DbModelUtil.modelToFullMap(noticeModel);
            if (noticeModel.isReaded()) {
                map.put("isRead", "1");
            } else {
                map.put("isRead", "0");
            }
            map.put("noticeType", noticeModel.noticeType.getValue() + "");
            DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("addPublicNotice", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the flag column of the stored hotel order with this id; errors are only printed.
     */
    public static void updateHotelOrderFlag(String hotelOrderId, String dataFlag) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("order_id", hotelOrderId);
        map.put("flag", dataFlag);
        try {
            DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("updateHotelOrders", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts a hotel order with its leave time and flag; removeOverTimeOrders and the two
     * today-order queries later compare leave_time with the current time.
     */
    public static void addHotelOrder(String hotelOrderId, String leaveTime, String dataFlag) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("order_id", hotelOrderId);
        map.put("leave_time", leaveTime);
        map.put("flag", dataFlag);
        try {
            DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("addHotelOrders", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parameters and same map as updateListVersionWithDb, but it runs as its own command
     * outside any transaction and swallows failures.
     */
    @Deprecated
    public static void updateListVersion(String versionKey, String version, String serverVersion, String isNeedUpdate) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("isNeedUpdate", isNeedUpdate);
        if (!StringUtil.isEmpty(version)) {
            map.put("version", version);
        }
        if (!StringUtil.isEmpty(serverVersion)) {
            map.put("serverVersion", serverVersion);
        }
        map.put("versionKey", versionKey);
        try {
            DbManage.getAccessor(DBType.ctripBusiness).executeCommand("updateListVersionByKey", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates or inserts one cached item identified by cachebean, item_key and user. Rows returned
     * by the needInsert lookup lead to updateUserInfo, and none lead to insertUserInfo.
     */
    public static void saveUserInfo(String userid, String className, String propertey, String value, boolean isNeedInsert) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cachebean", className);
        map.put("item_key", propertey);
        map.put("item_value", value);
        map.put("user", userid);
        try {
            ArrayList<HashMap<String, String>> list = (ArrayList<HashMap<String, String>>) DbManage.getAccessor(DBType.ctripUserInfo).selectForList("needInsert",
                    HashMap.class, map);
            if (list != null && list.size() > 0) {
                isNeedInsert = false;
            } else {
                isNeedInsert = true;
            }

            if (isNeedInsert) {
                DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("insertUserInfo", map);
            } else {
                DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("updateUserInfo", map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs CityListVersionTransaction so all version rows are written in one transaction. Being
     * synchronized on the class, it also serializes with getAllUserInfo, the only other
     * synchronized method here.
     */
    public synchronized static void saveCityListVersions(final ArrayList<CitylistVersionTableModel> cityListVersionList) {
        CityListVersionTransaction insertOperation = new CityListVersionTransaction(cityListVersionList);
        try {
            DbManage.getAccessor(DBType.ctripBusiness).transaction(insertOperation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored isNeedUpdate flag for a key, converted by StringUtil.toInt. When no row
     * exists or the query fails, it returns -1. The sync transactions store "0" after a successful
     * sync.
     */
    public static int getIsNeedUpdate(String key) {
        ArrayList list = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("versionKey", key);
        try {
            list = (ArrayList<HashMap<String, String>>) DbManage.getAccessor(DBType.ctripBusiness).selectForList("getIsNeedUpdateByVersionKey", HashMap.class,
                    map);
            if (list != null && list.size() > 0) {
                return StringUtil.toInt(((HashMap<String, String>) list.get(0)).get("isNeedUpdate"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Deletes the orders whose time has passed before it selects, with the current time passed as
     * leave_time. The select therefore reads the table after that purge. The result is null when
     * the select fails.
     */
    public static ArrayList<HotelOrderCommentNoticeModel> getTodayHotelOrders() {
        removeOverTimeOrders();
        ArrayList<HotelOrderCommentNoticeModel> list = null;
        String currentTime = DateUtil.getCurrentTime();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("leave_time", currentTime);
        try {
            list = (ArrayList<HotelOrderCommentNoticeModel>) DbManage.getAccessor(DBType.ctripUserInfo).selectForList("getTodayHotelOrderList",
                    HotelOrderCommentNoticeModel.class, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns the recent search history for one business type, always as a non-null list. num, 20
     * for type 6 and 3 for every other type, goes to both the select and the trimming statement.
     * The trim runs after the select, so rows it removes can still be in the list returned this
     * time. An exception leaves whatever rows were converted before it.
     */
    public static ArrayList<CityModelForCityList> getCityQueryHistory(int historyType) {
        ArrayList<CityModelForCityList> cityModelForCityListArray = new ArrayList<CityModelForCityList>();
        try {
            ArrayList<HashMap<String, String>> dataList = null;
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("business_type", historyType + "");
            map.put("num", historyType == 6 ? 20 : 3);
            // For the hotel types, near-by entries, which have a non-empty airportCode, and whose
            // date is more than seven days before today are deleted before the read. The where
            // clause is built as text, with the type and the formatted date spliced in.
            if (historyType == 4128 || historyType == 4151) {
                String validDateStr = DateUtil.formatCalendar(DateUtil.toCalendar(DateUtil.addDays(DateUtil.getCurrentTime(), -7)), 1);
                Map<String, Object> deleteOverTimeDataMap = new HashMap<String, Object>();
                StringBuilder whereQueryStr = new StringBuilder();
                whereQueryStr.append("business_type = '").append(historyType).append("' ").append("and date < '").append(validDateStr).append("' ")
                        .append("and airportCode <> ''");
                deleteOverTimeDataMap.put("whereQuery", whereQueryStr.toString());
                DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("deleteHotelCityByNear", deleteOverTimeDataMap);
            }
            dataList = (ArrayList<HashMap<String, String>>) DbManage.getAccessor(DBType.ctripUserInfo).selectForList("getCityQueryHistoryData", HashMap.class,
                    map);
            DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("deleteNumLimitCityQueryHistory", map);
            if (dataList != null && dataList.size() > 0) {
                CityModelForCityList cityModelForCityList;
                HashMap<String, String> orders;
                for (int i = 0; i < dataList.size(); i++) {
                    cityModelForCityList = new CityModelForCityList();
                    orders = dataList.get(i);
                    cityModelForCityList.cityModel.airportCode = orders.get("airportCode");
                    cityModelForCityList.cityModel.airportName = orders.get("airportName");
                    cityModelForCityList.cityModel.cityCode = orders.get("cityCode");
                    // StringUtil.toInt converts the numeric columns here, unlike the
                    // Integer.parseInt calls in the notice readers.
                    cityModelForCityList.cityModel.cityDataID = StringUtil.toInt(orders.get("cityDataID"));
                    cityModelForCityList.cityModel.cityID = StringUtil.toInt(orders.get("cityID"));
                    cityModelForCityList.cityModel.cityName = orders.get("cityName");
                    cityModelForCityList.cityModel.cityName_Combine = orders.get("cityName_Combine");
                    cityModelForCityList.cityModel.cityNameEn = orders.get("cityNameEn");
                    cityModelForCityList.cityModel.districtID = StringUtil.toInt(orders.get("districtID"));
                    cityModelForCityList.cityModel.stationID = StringUtil.toInt(orders.get("stationID"));
                    cityModelForCityList.cityModel.stationProperty = StringUtil.toInt(orders.get("stationProperty"));
                    // An unknown or missing country name becomes null through parseCountryEnum.
                    cityModelForCityList.cityModel.countryEnum = parseCountryEnum(orders.get("countryEnum"));
                    // Undoes the hotel mapping written by saveCityQueryHistory. stationProperty
                    // goes back into timeZone. A stored airport name becomes a near-by keyword
                    // entry of type 5, shown as cityName_Combine, and the airport fields are then
                    // cleared.
                    if (historyType == 4128 || historyType == 4151) {
                        cityModelForCityList.cityModel.hotelAdditionInfoModel.timeZone = (cityModelForCityList.cityModel.stationProperty);
                        // 兼容机场数据
                        if (!StringUtil.isEmpty(cityModelForCityList.cityModel.airportName)) {
                            String tempAirportName = cityModelForCityList.cityModel.airportName;
                            String tempCityName = cityModelForCityList.cityModel.cityName;
                            cityModelForCityList.cityModel.cityName = tempCityName;
                            if (!StringUtil.isEmpty(tempAirportName)) {
                                cityModelForCityList.cityModel.cityName_Combine = tempAirportName;
                                cityModelForCityList.cityModel.hotelAdditionInfoModel.keywordName = (tempAirportName);
                                cityModelForCityList.cityModel.hotelAdditionInfoModel.keywordValue = (cityModelForCityList.cityModel.airportCode);
                                cityModelForCityList.cityModel.hotelAdditionInfoModel.keywordType = (5);
                                cityModelForCityList.cityModel.hotelAdditionInfoModel.hasKeywordInfo = (true);
                                cityModelForCityList.cityModel.hotelAdditionInfoModel.searchByNear = (true);
                                cityModelForCityList.cityModel.hotelAdditionInfoModel.neverChoosed = (true);
                            } else {
                                cityModelForCityList.cityModel.cityName_Combine = tempCityName;
                            }
                            cityModelForCityList.cityModel.airportName = "";
                            cityModelForCityList.cityModel.airportCode = "";
                        }
                    }
                    cityModelForCityListArray.add(cityModelForCityList);
                }
            }
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return cityModelForCityListArray;
    }

    /**
     * Same row conversion and date window as getPublicNotices, but through the unread-notice
     * statement.
     */
    public static ArrayList<PublicNoticeModel> getUnreadPublicNotices(NoticeTypeEnum noticeType) {
        ArrayList<PublicNoticeModel> list = new ArrayList<PublicNoticeModel>();
        String currentDate = DateUtil.getCurrentDate();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("startDate", currentDate);
        map.put("endDate", currentDate);
        map.put("noticeType", noticeType.getValue());
        try {
            ArrayList<HashMap<String, String>> dataList = (ArrayList<HashMap<String, String>>) DbManage.getAccessor(DBType.ctripUserInfo).selectForList(
                    "getPublicNoticeListNotERead", HashMap.class, map);
            if (dataList.size() > 0) {
                int maxSize = dataList.size();
                for (int i = 0; i < maxSize; i++) {
                    HashMap<String, String> user = dataList.get(i);
                    PublicNoticeModel model = new PublicNoticeModel();
                    model.noticeId = Integer.parseInt(user.get("noticeId"));
                    model.noticeType = (NoticeTypeEnum) EnumUtil.getEnumByValue(Integer.parseInt(user.get("noticeType")), NoticeTypeEnum.class);
                    model.noticeTitle = user.get("noticeTitle");
                    model.noticeBody = user.get("noticeBody");
                    model.noticePrior = Integer.parseInt(user.get("noticePrior"));
                    model.rotateInterval = Integer.parseInt(user.get("rotateInterval"));
                    model.startDate = user.get("startDate");
                    model.endDate = user.get("endDate");
                    model.setReaded(Integer.parseInt(user.get("isRead")) == 1 ? true : false);
                    list.add(model);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The argument order is value first, then name, the reverse of insertSystemParam; errors are
     * only printed.
     */
    public static void updateSystemParamValue(String paramValue, String name) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("paramname", name);
        map.put("paramvalue", paramValue);
        try {
            DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("updateSystemParamValueByName", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null state defaults to "T"; any other value, the empty string included, is stored as
     * given.
     */
    public static void insertSystemParam(String name, String value, String paramState) {
        String state = "";
        if (paramState == null) {
            state = "T";
        } else {
            state = paramState;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("paramname", name);
        map.put("paramvalue", value);
        map.put("paramstate", state);
        try {
            DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("insertSystemParam", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same needInsert lookup followed by insertUserInfo or updateUserInfo as saveUserInfo, keyed
     * on cachebean, item_key and user.
     */
    public static void saveUserInfoRecord(String userid, String className, String propertey, String value) {
        boolean isNeedInsert = true;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cachebean", className);
        map.put("item_key", propertey);
        map.put("item_value", value);
        map.put("user", userid);
        try {
            ArrayList<HashMap<String, String>> list = (ArrayList<HashMap<String, String>>) DbManage.getAccessor(DBType.ctripUserInfo).selectForList("needInsert",
                    HashMap.class, map);
            if (list != null && list.size() > 0) {
                isNeedInsert = false;
            } else {
                isNeedInsert = true;
            }

            if (isNeedInsert) {
                DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("insertUserInfo", map);
            } else {
                DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("updateUserInfo", map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty list does nothing, so the subnet version is not touched. The list must not be null,
     * since size() is called before the try.
     */
    public static void saveSubnetMasks(final ArrayList<OtherSubnetMaskDataSynchronizeModel> list) {
        if (list.size() != 0) {
            SubnetMaskTransaction insertOperation = new SubnetMaskTransaction(list);
            try {
                DbManage.getAccessor(DBType.ctripBusiness).transaction(insertOperation);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the first record for this user, class and key, or null when there is none or the
     * query fails.
     */
    public static UserSelectRecord getUserInfo(String userid, String className, String propertey) {
        UserSelectRecord record = null;
        try {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("cachebean", className);
            map.put("item_key", propertey);
            map.put("user", userid);
            ArrayList<UserSelectRecord> list = (ArrayList<UserSelectRecord>) DbManage.getAccessor(DBType.ctripUserInfo).selectForList("getUserInfoBy",
                    UserSelectRecord.class, map);
            if (list != null && list.size() > 0) {
                record = list.get(0);
            }
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return record;
    }

    /**
     * Same purge-then-select as getTodayHotelOrders, using the ready-order statement.
     */
    public static ArrayList<HotelOrderCommentNoticeModel> getTodayReadyHotelOrders() {
        removeOverTimeOrders();
        ArrayList<HotelOrderCommentNoticeModel> list = null;
        String currentTime = DateUtil.getCurrentTime();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("leave_time", currentTime);
        try {
            list = (ArrayList<HotelOrderCommentNoticeModel>) DbManage.getAccessor(DBType.ctripUserInfo).selectForList("getTodayReadyHotelOrderList",
                    HotelOrderCommentNoticeModel.class, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * resetHotportId runs before setHotportId as two separate commands, so if the second one
     * throws, the reset has already been applied.
     */
    public static void updateHotportId(String id) {
        try {
            DbManage.getAccessor(DBType.ctripBusiness).executeCommand("resetHotportId", null);
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("id", id);
            DbManage.getAccessor(DBType.ctripBusiness).executeCommand("setHotportId", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates or inserts a value keyed on Item_Key. getParamDicValue returns null for a missing
     * key, a stored null value and a failed lookup alike, and each of these leads to the insert.
     */
    public static void saveParamDic(String itemKey, String itemValue) {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("Item_Key", itemKey);
        map.put("Item_Value", itemValue);
        try {
            if (getParamDicValue(itemKey) == null) {
                DbManage.getAccessor(DBType.ctripBusiness).executeCommand("insertParamDic", map);
            } else {
                DbManage.getAccessor(DBType.ctripBusiness).executeCommand("updateParamDicByKey", map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty list does nothing and a null list throws before the try. Otherwise
     * OtherCantonTransaction applies every change in one transaction and advances the canton
     * version.
     */
    public static void saveOtherCantons(final ArrayList<OtherCantonDataSynchronizeModel> list) {
        if (list.size() != 0) {
            OtherCantonTransaction insertOperation = new OtherCantonTransaction(list);
            try {
                DbManage.getAccessor(DBType.ctripBusiness).transaction(insertOperation);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the cities of a province, or null when the query fails.
     */
    public static ArrayList<ProvinceCityModel> getCitiesByProvinceId(String provinceId) {
        ArrayList<ProvinceCityModel> list = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("provinceId", provinceId);

        try {
            list = (ArrayList<ProvinceCityModel>) DbManage.getAccessor(DBType.ctripBusiness).selectForList("getcitiesbyprovinceid", ProvinceCityModel.class,
                    map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public static HashMap<String, String> getUserInfoPageMap(String userid, String className) {
        HashMap<String, String> pageMap = new HashMap<String, String>();
        try {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("cachebean", className);
            map.put("user", userid);

            ArrayList<UserSelectRecord> userinfoPageMapList = (ArrayList<UserSelectRecord>) DbManage.getAccessor(DBType.ctripUserInfo).selectForList(
                    "getUserInfoPageMap", UserSelectRecord.class, map);
            if (userinfoPageMapList != null && userinfoPageMapList.size() > 0) {
                pageMap = new HashMap<String, String>();
                for (UserSelectRecord userSelectRecord : userinfoPageMapList) {
                    pageMap.put(userSelectRecord.getItem_key(), userSelectRecord.getItem_value());
                }
            }

        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return pageMap;
    }

    /**
     * Deletes the stored hotel orders by comparing with the current time, passed under the name
     * currentDate; errors are only printed.
     */
    public static void removeOverTimeOrders() {
        String currentTime = DateUtil.getCurrentTime();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("currentDate", currentTime);
        try {
            DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("removeAllOverTimeOrders", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty list does nothing and a null list throws before the try. Otherwise
     * OtherNationTransaction applies the changes and advances the nation version.
     */
    public static void saveOtherNations(final ArrayList<OtherNationDataSynchronizeModel> list) {
        if (list.size() != 0) {
            OtherNationTransaction insertOperation = new OtherNationTransaction(list);
            try {
                DbManage.getAccessor(DBType.ctripBusiness).transaction(insertOperation);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For names DbUtil treats as direct city names, it first looks up a province of that name. It
     * returns a model holding only the cityId of that province's first city. When that path yields
     * nothing, the name is looked up like any other through getAddressCityIDByName, first match or
     * null.
     */
    public static OtherCantonDataSynchronizeModel getCantonByName(String cantonName) {
        ArrayList list = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cantonName", cantonName);

        if (DbUtil.isDirectCityName(cantonName)) {
            ProvinceModel model = getProvinceModelLikeName(cantonName);
            // getProvinceModelLikeName may return null, and getCitiesByProvinceId may return null;
            // either case falls through to the name query below.
            ArrayList<ProvinceCityModel> cities = model != null ? getCitiesByProvinceId(model.getId()) : null;
            if (cities != null && cities.size() > 0) {
                OtherCantonDataSynchronizeModel canton = new OtherCantonDataSynchronizeModel();
                // Only cityId is set on this model; every other field keeps its default value.
                canton.cityId = StringUtil.toInt(cities.get(0).getCityId());
                return canton;
            }

        }
        try {
            list = (ArrayList<OtherCantonDataSynchronizeModel>) DbManage.getAccessor(DBType.ctripBusiness).selectForList("getAddressCityIDByName",
                    OtherCantonDataSynchronizeModel.class, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list != null && list.size() > 0) {
            return (OtherCantonDataSynchronizeModel) list.get(0);
        } else {
            return null;
        }
    }

    /**
     * Returns every port row, or null when the query fails.
     */
    public static ArrayList<PortTableModel> getAllPorts() {
        ArrayList<PortTableModel> list = null;
        try {
            list = (ArrayList<PortTableModel>) DbManage.getAccessor(DBType.ctripBusiness).selectForList("getAllPort", PortTableModel.class, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Updates or inserts a value keyed on option. hasUserSetting runs outside the try and scans
     * every stored key. It reports false on its own failure, which then leads to an insert.
     */
    public static void saveUserSetting(String option, String optionValue) {
        boolean isNeedInsert = false;
        isNeedInsert = !hasUserSetting(option);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("option", option);
        map.put("option_value", optionValue);
        try {
            if (isNeedInsert) {
                DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("addUserSetting", map);
            } else {
                DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("setUserSetting", map);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes a user setting; getUserSetting then gives an empty string for it.
     */
    public static void removeUserSetting(String option) {
        // Deletes by option name; getUserSetting then falls back to its empty-string default.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("option", option);
        try {
            DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("deleteUserSetting", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty list does nothing. Otherwise UserInfoListTransaction updates or inserts each
     * record, so a later record with the same key overwrites an earlier one.
     */
    public static void saveUserInfoList(final ArrayList<UserSelectRecord> list) {
        if (list != null && list.size() > 0) {
            UserInfoListTransaction insertOperation = new UserInfoListTransaction(
                    list);
            try {
                DbManage.getAccessor(DBType.ctripUserInfo).transaction(insertOperation);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the first canton row for a city id, or null.
     */
    public static OtherCantonDataSynchronizeModel getCantonByCityId(String cityId) {
        ArrayList list = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cityId", cityId);
        try {
            list = (ArrayList<OtherCantonDataSynchronizeModel>) DbManage.getAccessor(DBType.ctripBusiness).selectForList("getAddressCityNameByID",
                    OtherCantonDataSynchronizeModel.class, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list != null && list.size() > 0) {
            return (OtherCantonDataSynchronizeModel) list.get(0);
        } else {
            return null;
        }
    }

    /**
     * Never returns null. An empty PortTableModel is returned when no hot port is stored or the
     * query fails.
     */
    public static PortTableModel getHotPort() {
        PortTableModel port = new PortTableModel();
        try {
            ArrayList<PortTableModel> list = (ArrayList<PortTableModel>) DbManage.getAccessor(DBType.ctripBusiness).selectForList("getHotPort",
                    PortTableModel.class, null);
            if (list != null && list.size() > 0) {
                port = list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return port;
    }

    /**
     * AllUserInfoTransaction writes each record with saveAllUserInfo, without the needInsert check
     * that saveUserInfoList performs; a null or empty list does nothing.
     */
    public static void saveAllUserInfo(final ArrayList<UserSelectRecord> list) {
        if (list != null && list.size() != 0) {
            AllUserInfoTransaction insertOperation = new AllUserInfoTransaction(
                    list);
            try {
                DbManage.getAccessor(DBType.ctripUserInfo).transaction(insertOperation);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts the unread notices valid today. Unlike getUnreadPublicNotices, it passes no
     * noticeType. The count is 0 on failure.
     */
    public static int getUnreadPublicNoticeCount() {
        int count = 0;
        String currentDate = DateUtil.getCurrentDate();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("startDate", currentDate);
        map.put("endDate", currentDate);
        try {
            count = DbManage.getAccessor(DBType.ctripUserInfo).count("getPublicNoticeNotReadedCount", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * The city of a city code (its cityId); an empty model when the code is unknown.
     */
    public static OtherCantonDataSynchronizeModel queryCityByCode(String cityCode) {
        ArrayList list = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cityCode", cityCode);
        try {
            list = (ArrayList<OtherCantonDataSynchronizeModel>) DbManage.getAccessor(DBType.ctripBusiness).selectForList("getAddressCityIDByCode",
                    OtherCantonDataSynchronizeModel.class, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list != null && list.size() > 0) {
            return (OtherCantonDataSynchronizeModel) list.get(0);
        } else {
            return new OtherCantonDataSynchronizeModel();
        }
    }

    /**
     * Returns the first canton row that carries the province for a city id, or null.
     */
    public static OtherCantonDataSynchronizeModel getProvinceIdByCityId(String cityId) {
        ArrayList list = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cityId", cityId);
        try {
            list = (ArrayList<OtherCantonDataSynchronizeModel>) DbManage.getAccessor(DBType.ctripBusiness).selectForList("getAddressProvinceIDByCityID",
                    OtherCantonDataSynchronizeModel.class, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list != null && list.size() > 0) {
            return (OtherCantonDataSynchronizeModel) list.get(0);
        } else {
            return null;
        }
    }

    /**
     * A null or empty list does nothing. Otherwise DebitCardTransaction applies the bank changes
     * and advances their version.
     */
    public static void saveDebitCards(final ArrayList<BaseDataSyncModel> list) {
        if (list != null && list.size() != 0) {
            DebitCardTransaction insertOperation = new DebitCardTransaction(list);
            try {
                DbManage.getAccessor(DBType.ctripBusiness).transaction(insertOperation);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the first canton row for a province id, or null.
     */
    public static OtherCantonDataSynchronizeModel getProvinceNameById(String provinceId) {
        ArrayList list = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("provinceId", provinceId);
        try {
            list = (ArrayList<OtherCantonDataSynchronizeModel>) DbManage.getAccessor(DBType.ctripBusiness).selectForList("getAddressProvinceNameByID",
                    OtherCantonDataSynchronizeModel.class, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list != null && list.size() > 0) {
            return (OtherCantonDataSynchronizeModel) list.get(0);
        } else {
            return null;
        }
    }

    /**
     * Two update statements run as separate commands in order; if the first throws, the second is
     * skipped.
     */
    public static void markAllNoticesRead() {
        try {
            DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("updatePublicNoticeAlltoRead", null);
            DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("updatePublicNoticeAlltoRead1", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty list does nothing, so existing ad rows stay. Otherwise AdDataTransaction
     * replaces the banner rows and updates or inserts the launcher rows.
     */
    public static void saveAdData(final ArrayList<AdDataModel> list) {
        if (list != null && list.size() != 0) {
            AdDataTransaction insertOperation = new AdDataTransaction(list);
            try {
                DbManage.getAccessor(DBType.ctripBusiness).transaction(insertOperation);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns every province row, or null when the query fails.
     */
    public static ArrayList<ProvinceModel> getProvinces() {
        ArrayList<ProvinceModel> list = null;
        try {
            list = (ArrayList<ProvinceModel>) DbManage.getAccessor(DBType.ctripBusiness).selectForList("getProvinceList", ProvinceModel.class, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns the districts of a city, or null when the query fails.
     */
    public static ArrayList<CityCantonModel> getDistrictsByCityId(String cityId) {
        ArrayList<CityCantonModel> list = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cityId", cityId);

        try {
            list = (ArrayList<CityCantonModel>) DbManage.getAccessor(DBType.ctripBusiness).selectForList("getDistrictsByCityId", CityCantonModel.class, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * An empty list does nothing and a null list throws before the try. Otherwise
     * IdCardTypeTransaction applies the changes and advances the ID card version.
     */
    public static void saveIdCardTypes(final ArrayList<BaseDataSyncModel> list) {
        if (list.size() != 0) {
            IdCardTypeTransaction insertOperation = new IdCardTypeTransaction(list);
            try {
                DbManage.getAccessor(DBType.ctripBusiness).transaction(insertOperation);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Converts the first canton row into a ProvinceModel built from its name and its provinceId as
     * text; provinceId 2, for example, becomes "2". It returns null when there is no row.
     */
    public static ProvinceModel getProvinceByName(String cantonName) {
        ArrayList list = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cantonName", cantonName);
        try {
            list = (ArrayList<OtherCantonDataSynchronizeModel>) DbManage.getAccessor(DBType.ctripBusiness).selectForList("getProvinceByName",
                    OtherCantonDataSynchronizeModel.class, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list != null && list.size() > 0) {
            OtherCantonDataSynchronizeModel model = (OtherCantonDataSynchronizeModel) list.get(0);
            return new ProvinceModel(model.cantonName, "" + model.provinceId);
        } else {
            return null;
        }
    }

    /**
     * Returns the nations grouped by the upper-cased first letter of their pinyin, with the hot
     * nations under the key "-1". Groups are formed from consecutive rows, so a letter whose rows
     * are not adjacent in query order keeps only its last run. For example, A, A, B yields "A"
     * with two nations and "B" with one.
     */
    public static HashMap<String, ArrayList<OtherNationDataSynchronizeModel>> getNationsGroupedByLetter() {
        HashMap<String, ArrayList<OtherNationDataSynchronizeModel>> groupList = new HashMap<String, ArrayList<OtherNationDataSynchronizeModel>>();
        ArrayList<OtherNationDataSynchronizeModel> list = new ArrayList<OtherNationDataSynchronizeModel>();
        try {
            ArrayList<OtherNationDataSynchronizeModel> nationList = (ArrayList<OtherNationDataSynchronizeModel>) DbManage.getAccessor(
                    DBType.ctripBusiness).selectForList("getAllNations", OtherNationDataSynchronizeModel.class, null);
            ArrayList<OtherNationDataSynchronizeModel> hotNationList = (ArrayList<OtherNationDataSynchronizeModel>) DbManage.getAccessor(
                    DBType.ctripBusiness).selectForList("getHotNations", OtherNationDataSynchronizeModel.class, null);
            String lastNationLetter = "";

            // 热门国家
            if (hotNationList != null && hotNationList.size() > 0) {
                groupList.put("-1", hotNationList);
            }
            if (nationList != null && nationList.size() > 0) {
                for (OtherNationDataSynchronizeModel nation : nationList) {
                    String tmpLetter = nation.firstLetterPY.toUpperCase();
                    if (!StringUtil.isEmpty(lastNationLetter)) {
                        // A same-letter nation joins the current group list, which is already
                        // stored in groupList by reference.
                        if (lastNationLetter.equalsIgnoreCase(tmpLetter)) {
                            list.add(nation);
                        } else {
                            list = new ArrayList<OtherNationDataSynchronizeModel>();
                            list.add(nation);
                            lastNationLetter = tmpLetter;
                            groupList.put(tmpLetter, list);
                        }
                    } else {
                        list = new ArrayList<OtherNationDataSynchronizeModel>();
                        list.add(nation);
                        lastNationLetter = tmpLetter;
                        groupList.put(tmpLetter, list);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return groupList;
    }

    /**
     * 根据省份/直辖市名称找到对应省份对象
     */
    public static ProvinceModel getProvinceModelLikeName(String provinceName) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cantonName", provinceName);
        ArrayList<OtherCantonDataSynchronizeModel> list = null;
        try {
            list = (ArrayList<OtherCantonDataSynchronizeModel>) DbManage.getAccessor(DBType.ctripBusiness).selectForList("getProvinceModelLikeProName",
                    OtherCantonDataSynchronizeModel.class, map);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (list != null && list.size() > 0) {
            OtherCantonDataSynchronizeModel model = list.get(0);
            return new ProvinceModel(model.cantonName, "" + model.provinceId);
        } else {
            return null;
        }
    }

    /**
     * Synchronized on the class, like saveCityListVersions; it returns every cached record, or
     * null on failure.
     */
    public synchronized static ArrayList<UserSelectRecord> getAllUserInfo() {
        ArrayList<UserSelectRecord> list = null;
        try {
            list = (ArrayList<UserSelectRecord>) DbManage.getAccessor(DBType.ctripUserInfo).selectForList("getAllUserInfo", UserSelectRecord.class, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns null when the id is unknown, unlike getIdCardTypeById, which returns an empty model.
     */
    public static IDCardChildModel getIdCardModelById(String cardId) {
        IDCardChildModel model = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cardId", cardId);
        ArrayList<IDCardChildModel> list = null;
        try {
            list = (ArrayList<IDCardChildModel>) DbManage.getAccessor(DBType.ctripBusiness).selectForList("getIdCardModelById", IDCardChildModel.class, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list != null && list.size() > 0) {
            model = list.get(0);
        }
        return model;
    }

    /**
     * Runs cleanAllUserInfo with no parameters; errors are only printed.
     */
    public static void cleanAllUserInfo() {
        try {
            DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("cleanAllUserInfo", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty IDCardChildModel, never null, when the id is unknown or the query fails.
     */
    public static IDCardChildModel getIdCardTypeById(String cardId) {
        ArrayList<IDCardChildModel> list = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cardId", cardId);
        try {
            list = (ArrayList<IDCardChildModel>) DbManage.getAccessor(DBType.ctripBusiness).selectForList("getIdCardTypeById", IDCardChildModel.class, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        IDCardChildModel model = new IDCardChildModel();
        if (list != null && list.size() > 0) {
            model = list.get(0);
        }
        return model;
    }

    public static void deleteAllCityQueryHistory() {
        try {
            DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("deleteAllCityQueryHistory", null);
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
    }

    /**
     * Returns the first nation row for the code, passed as NationSCode, or null.
     */
    public static OtherNationDataSynchronizeModel getNationByCode(String code) {
        OtherNationDataSynchronizeModel model = null;
        ArrayList<OtherNationDataSynchronizeModel> list = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("NationSCode", code);
        try {
            list = (ArrayList<OtherNationDataSynchronizeModel>) DbManage.getAccessor(DBType.ctripBusiness).selectForList("getnationsmodelbynationality",
                    OtherNationDataSynchronizeModel.class, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list != null && list.size() > 0) {
            model = list.get(0);
        }
        return model;
    }

    public static void cleanAllSearchHistory() {
        try {
            DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("cleanAllsearchHistory", null);
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
    }

    /**
     * The text is wrapped in % on both sides before it is passed to the query; for example, "an"
     * becomes "%an%". The result is null on failure.
     */
    public static ArrayList<OtherNationDataSynchronizeModel> searchNations(String text) {
        ArrayList<OtherNationDataSynchronizeModel> list = null;
        try {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("textStr", "%" + text + "%");
            list = (ArrayList<OtherNationDataSynchronizeModel>) DbManage.getAccessor(DBType.ctripBusiness).selectForList("getNationResult",
                    OtherNationDataSynchronizeModel.class, map);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Builds bank groups keyed by ItemFirstLetterPY, with rows whose CategoryBitmap is 1 grouped
     * under "-1". A group is closed and stored when the key changes, and the last group is stored
     * at the final row. For example, rows A, A, B give "A" with two cards and "B" with one. A key
     * whose rows are not adjacent keeps only its last run. An exception, a null query result
     * included, leaves the groups stored so far.
     */
    public static HashMap<String, ArrayList<BasicLocationDataModel>> getDebitCardGroups() {
        HashMap<String, ArrayList<BasicLocationDataModel>> bankGroupList = new HashMap<String, ArrayList<BasicLocationDataModel>>();
        try {
            ArrayList<HashMap<String, String>> dataList = (ArrayList<HashMap<String, String>>) DbManage.getAccessor(DBType.ctripBusiness)
                    .selectForList("getDebitCardList", HashMap.class, null);

            String lastGroupName = null;
            ArrayList<BasicLocationDataModel> bankList = new ArrayList<BasicLocationDataModel>();
            for (int i = 0, size = dataList.size(); i < size; i++) {
                HashMap<String, String> obj = dataList.get(i);
                BasicLocationDataModel debitCard = new BasicLocationDataModel();
                debitCard.itemKey = Integer.parseInt(obj.get("ItemKey"));
                debitCard.itemID = Integer.parseInt(obj.get("ItemID"));
                debitCard.itemCode = (obj.get("ItemCode"));
                debitCard.itemName = (obj.get("ItemName"));
                debitCard.itemShortName = (obj.get("ItemShortName"));

                String groupName = (obj.get("ItemFirstLetterPY"));
                if (StringUtil.toInt(obj.get("CategoryBitmap")) == 1) {
                    groupName = "-1";
                }
                // lastGroupName is null only on the first row, so the first card always takes the
                // else branch and starts the first group.
                if (!groupName.equals(lastGroupName) && (lastGroupName != null)) {

                    if (bankList.size() > 0) {
                        if (lastGroupName.equals("-1")) {
                            bankGroupList.put("-1", bankList);
                        } else {
                            bankGroupList.put(lastGroupName, bankList);
                        }

                        // After a group is stored, a fresh list starts with the current card, so
                        // the stored list is never modified again.
                        bankList = new ArrayList<BasicLocationDataModel>();
                        bankList.add(debitCard);
                    }
                } else
                    bankList.add(debitCard);

                if ((i == size - 1) && (bankList.size() > 0)) {
                    bankGroupList.put(groupName, bankList);
                }

                lastGroupName = groupName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bankGroupList;
    }

    /**
     * Returns the first parameter row with this name, or null when there is none or the query
     * fails.
     */
    public static CtripSystemParam getSystemParam(String paramName) {
        ArrayList<CtripSystemParam> lst = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("paramname", paramName);
        try {
            lst = (ArrayList<CtripSystemParam>) DbManage.getAccessor(DBType.ctripUserInfo).selectForList("getSystemParamByName", CtripSystemParam.class, map);
            if (lst != null && lst.size() > 0) {
                return lst.get(0);
            }
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return null;
    }

    /**
     * 获取未过期的启动图数据
     */
    public static ArrayList<URLViewModel> getLauncherAds() {
        // Only end_Time is checked, and it must be strictly after today; start_Time is ignored,
        // unlike getCurrentLauncherAd. The result is null when no launcher rows exist.
        ArrayList<URLViewModel> list = null;
        try {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("moduleType", 2);
            ArrayList<URLViewModel> tmpList = (ArrayList<URLViewModel>) DbManage.getAccessor(DBType.ctripBusiness).selectForList("getAllLancherData",
                    URLViewModel.class, map);
            if (tmpList != null && tmpList.size() > 0) {
                list = new ArrayList<URLViewModel>();
                String currentDate = DateUtil.getCurrentDate();
                for (URLViewModel model : tmpList) {
                    if (DateUtil.compareCalendar(model.end_Time, currentDate, 5) > 0) {
                        // 在有效日期内，才放入list中
                        list.add(model.clone());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取当前启动图
     */
    public static URLViewModel getCurrentLauncherAd() {
        // Returns a clone of the first row, in query order, whose start is not after today and
        // whose end is not before today. When rows exist but none is current, it returns an empty
        // URLViewModel; it is null only when there are no rows or the query fails.
        URLViewModel ad = null;
        try {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("moduleType", 2);
            ArrayList<URLViewModel> tmpList = (ArrayList<URLViewModel>) DbManage.getAccessor(DBType.ctripBusiness).selectForList("getAllLancherData",
                    URLViewModel.class, map);
            if (tmpList != null && tmpList.size() > 0) {
                ad = new URLViewModel();
                String currentDate = DateUtil.getCurrentDate();
                for (URLViewModel model : tmpList) {
                    if (DateUtil.compareCalendar(currentDate, model.start_Time, 5) >= 0) {
                        if (DateUtil.compareCalendar(model.end_Time, currentDate, 5) >= 0) {
                            // 在有效日期内
                            ad = model.clone();
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ad;
    }

    /**
     * Returns the Item_Value of the first row for the key, or null when there is no row or the
     * query fails.
     */
    public static String getParamDicValue(String itemKey) {
        String itemValue = null;
        ArrayList<HashMap<String, String>> lst = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("Item_Key", itemKey);
        try {
            lst = (ArrayList<HashMap<String, String>>) DbManage.getAccessor(DBType.ctripBusiness).selectForList("getParamDicValueByKey", HashMap.class, map);
            if (lst != null && lst.size() > 0) {
                return lst.get(0).get("Item_Value");
            }
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return itemValue;
    }

    /**
     * Returns every cached record of one user, or null when the query fails.
     */
    public static ArrayList<UserSelectRecord> getAllUserInfoByUserId(String userId) {
        ArrayList<UserSelectRecord> list = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user", userId);
        try {
            list = (ArrayList<UserSelectRecord>) DbManage.getAccessor(DBType.ctripUserInfo).selectForList("getAllUserInfoWithUserId", UserSelectRecord.class,
                    map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Runs cleanUserInfo for one user; errors are only printed.
     */
    public static void cleanUserInfo(String userId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user", userId);
        try {
            DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("cleanUserInfo", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first stored option_value for the option. It returns the empty string, not null,
     * when the option is absent or the query fails; the failure is logged at error level.
     */
    public static String getUserSetting(String optionName) {
        String optionValue = "";
        ArrayList<HashMap<String, String>> userSettingList;
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("option", optionName);
            userSettingList = (ArrayList<HashMap<String, String>>) DbManage.getAccessor(DBType.ctripUserInfo).selectForList("getUserSetting", HashMap.class, map);
        } catch (Exception e) {
            LogUtil.e("Channel>>++++Exception", e);
            userSettingList = null;
        }
        if (userSettingList != null && userSettingList.size() > 0) {
            return (userSettingList.get(0)).get("option_value");
        } else {
            return optionValue;
        }
    }

    /**
     * Fetches every stored setting key and compares them in Java with exact, case-sensitive
     * equals. Empty keys are skipped, so hasUserSetting("") is false, as is any lookup that
     * throws.
     */
    public static boolean hasUserSetting(String optionName) {
        try {
            ArrayList<HashMap<String, String>> userSettingKeyValueList = (ArrayList<HashMap<String, String>>) DbManage.getAccessor(
                    DBType.ctripUserInfo).selectForList("getAllUserSettingKey", HashMap.class, null);
            if (userSettingKeyValueList != null && userSettingKeyValueList.size() > 0) {
                for (HashMap<String, String> map : userSettingKeyValueList) {
                    String key = map.get("option");
                    if (!StringUtil.isEmpty(key) && key.equals(optionName)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 将名称转换为国家枚举
     */
    private static CountryEnum parseCountryEnum(String name) {
        // Matches the name case-insensitively against the three constant names; any other value,
        // null included, gives null, because equalsIgnoreCase(null) is false.
        CountryEnum countryEnum = null;
        if (CountryEnum.Domestic.name().equalsIgnoreCase(name)) {
            countryEnum = CountryEnum.Domestic;
        } else if (CountryEnum.Global.name().equalsIgnoreCase(name)) {
            countryEnum = CountryEnum.Global;
        } else if (CountryEnum.SpecialRegion.name().equalsIgnoreCase(name)) {
            countryEnum = CountryEnum.SpecialRegion;
        }
        return countryEnum;
    }

}
