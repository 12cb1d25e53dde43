/*
 * Keeps hotel lookup state for the whole process in one singleton that is created eagerly. That
 * state covers time-zone offsets per city or per coordinate pair, remark values read once through
 * HotelDBUtils, the set of comment IDs the user marked useful, and entry models built for the last
 * requested city. Remark values stay in memory until clearRemarkSpecialOfferCache empties them,
 * the entry list and the vendor flag together. Offsets are stored as strings keyed by city ID or
 * by a "lat|lon" key, and getCurrentDateForHotel adds the matching offset in seconds to the
 * current time. Entry models are rebuilt only when the city changes or the cached list is empty,
 * and callers always get a copy.
 */
package ctrip.viewcache.hotel.hotelCache;

import ctrip.business.database.HotelDBUtils;
import ctrip.business.hotel.model.HotelBusinessDataSyncModel;
import ctrip.business.hotel.model.ServiceIconInformationModel;
import ctrip.business.hotel.model.ServiceParameterModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.hotel.viewmodel.HotelEntryInfoViewModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class HotelCacheableDB {

    /**
     * Private so that sInstance is the only object; every map and set starts empty and the vendor
     * flag starts unloaded.
     */
    private HotelCacheableDB() {
        this.mRemarkSpecialOfferCache = new ConcurrentHashMap();

        this.lastCityModel = null;
        this.pageTagList = new ArrayList();
        this.mUsefulCommentIdSet = new HashSet();
        this.vendorFeature = null;

        this.timeZoneGapMap = new HashMap();
        this.timeZoneServiceSended = false;
    }

    private static final HotelCacheableDB sInstance = new HotelCacheableDB();

    public static HotelCacheableDB instance()
    {

        return sInstance;
    }

    /**
     * Maps a remark ID to the string HotelDBUtils returned for it; a concurrent map because the
     * readers that use it are not synchronized.
     */
    private Map<Integer, String> mRemarkSpecialOfferCache;

    /**
     * The city the entry list in pageTagList was built for; needGetPageTag compares the next
     * request against it.
     */
    private CityModel lastCityModel;
    private ArrayList<HotelEntryInfoViewModel> pageTagList;

    /**
     * Comment IDs are held as decimal strings, so 42 is stored as "42".
     */
    private Set<String> mUsefulCommentIdSet;

    // 经纬度<--->+8时区当地时间隔差
    private HashMap<String, String> timeZoneGapMap;
    /**
     * Starts false and is read and written only through the two synchronized accessors below.
     */
    private boolean timeZoneServiceSended;

    synchronized public void setTimeZoneServiceSended(boolean sended)
    {
        timeZoneServiceSended = sended;
    }

    synchronized public boolean getTimeZoneServiceSended()
    {
        return timeZoneServiceSended;
    }

    /**
     * Returns the map itself, not a copy, so changes made by the caller show up in later lookups.
     */
    synchronized public HashMap<String,String> getTimeZoneGap()
    {
        return timeZoneGapMap;
    }

    synchronized public void clearLastTimeZone()
    {
        if (timeZoneGapMap == null) {
            timeZoneGapMap = new HashMap();
        }
        else
        {
            timeZoneGapMap.clear();
        }
    }

    /**
     * Stores the offset under the city ID key alone and overwrites any earlier value; no CityModel
     * is updated.
     */
    public void setTimeZoneWithCityID(int cityID, int timeZone)
    {
        if (timeZoneGapMap == null) {
            timeZoneGapMap = new HashMap();
        }    timeZoneGapMap.put(String.valueOf(cityID), String.valueOf(timeZone));
    }

    synchronized public void setTimeZoneGap(final CityModel city, final String lat, final String lon, final int timeZone)
    {
        if (timeZoneGapMap == null) {
            timeZoneGapMap = new HashMap();
        }
        // A city with a positive ID takes priority; its own hotelAdditionInfoModel also receives
        // the offset, when that model is present.
        if ((city != null) && (city.cityID > 0)) {
            if (city.hotelAdditionInfoModel != null) {
                city.hotelAdditionInfoModel.timeZone = timeZone;
            }
            timeZoneGapMap.put(String.valueOf(city.cityID), String.valueOf(timeZone));
        } else if (!(StringUtil.emptyOrNull(getLatLongKey(lat, lon)))) {
            // Reached only when the city is null or has a non-positive ID; nothing is stored if
            // lat or lon is empty, since the key is then "".
            timeZoneGapMap.put(getLatLongKey(lat, lon), String.valueOf(timeZone));
        }
    }

    synchronized public String getLatLongKey(String lat, String lon)
    {
        // For example, lat "31.2" and lon "121.5" give the key "31.2|121.5".
        return (StringUtil.emptyOrNull(lat) || StringUtil.emptyOrNull(lon)) ? "" : (lat + "|" + lon);
    }



    /**
     * Looks the offset up by city ID first and falls back to the coordinate key. For example,
     * after setTimeZoneGap stored "2" -> "3600", a call with cityID 2 returns the current time
     * plus 3600 seconds.
     */
    synchronized public Calendar getCurrentDateForHotel(final int cityID, final String lat, final String lon)
    {
        Calendar currentDate = DateUtil.getCurrentCalendar();
        int timeGap = 0;
        if ((timeZoneGapMap != null) && (timeZoneGapMap.size() > 0)) {
            String gapStr = timeZoneGapMap.get(String.valueOf(cityID));
            if (StringUtil.emptyOrNull(gapStr)) {
                String latLonKey = getLatLongKey(lat, lon);
                gapStr = timeZoneGapMap.get(latLonKey);
            }
            if (!(StringUtil.emptyOrNull(gapStr))) {
                timeGap = StringUtil.toInt(gapStr);
            }
        }
        // An offset of 0 or -1 leaves the current time unchanged, and so does a missing entry.
        return ((timeGap == 0) || (timeGap == -1)) ? currentDate : DateUtil.addToCalendar(currentDate, Calendar.SECOND, timeGap);

    }

    /**
     * Calls back on the caller's thread; with a null listener the entry list is not built or
     * refreshed at all.
     */
    public void getHotelInquirePageTag(CityModel city, HotelIncrementListener listener)
    {
        if(null != listener)
        {
            listener.incrementSuccess(getPageTag(city));
        }
    }




    public int getKeywordLimitCount()
    {
        // Reads remark 150019 as an int; a value that parses to zero or less falls back to 11.
        int limitCount = StringUtil.toInt(getRemarkSpecialOfferByID(150019));
        if (limitCount <= 0) {
            limitCount = 11;
        }
        return limitCount;
    }

    // RemarkSpecialOffer 表记录缓存的 性能优化
    public String getRemarkSpecialOfferByID(int id)
    {
        // An ID of zero or less returns "" without a database read.
        if(id <= 0) return "";

        String str = mRemarkSpecialOfferCache.get(id);
        // On the first miss the value is read from the database and stored, so later calls for
        // that ID are answered from memory until clearRemarkSpecialOfferCache runs.
        if(null == str)
        {
            str = HotelDBUtils.getRemarkSpecialOffer(id);
            mRemarkSpecialOfferCache.put(id, str);
        }
        return str;
    }

    public boolean getVendorFeature()
    {
        // Loads remark 151001 once; the result is true only when that value is exactly "T".
        if(null == vendorFeature)
        {
            String value = getRemarkSpecialOfferByID(151001);
            if(StringUtil.emptyOrNull(value))
                return false;
            vendorFeature = value;
        }
        return vendorFeature.equals("T");
    }

    /**
     * Null means the remark has not been loaded since the last clear.
     */
    private String vendorFeature;

    public boolean needShowListSearchWidget()
    {
        String recomType = getRemarkSpecialOfferByID(150020);
        // True unless remark 150020 is exactly "F"; an empty value also gives true.
        return (StringUtil.emptyOrNull(recomType) || ! "F".equals(recomType));
    }

    public void clearRemarkSpecialOfferCache()
    {
        mRemarkSpecialOfferCache.clear();

        synchronized (this) {
            // Emptying the list makes needGetPageTag ask for a rebuild on the next request for any
            // valid city.
            pageTagList.clear();
        }
        vendorFeature = null;
    }

    // 点赞记录
    synchronized public void addUsefulComment(int commentID)
    {
        // An empty set counts as not loaded, so it is read again from the database whenever it is
        // empty, including after every ID has been removed.
        if(mUsefulCommentIdSet.isEmpty())
        {
            mUsefulCommentIdSet = HotelDBUtils.getUsefulCommentIdSet();
        }
        mUsefulCommentIdSet.add(String.valueOf(commentID));

        // The database record is changed after the in-memory set, inside the same lock.
        HotelDBUtils.addUsefulCommentRecord(commentID);
    }
    synchronized public void removeUsefulComment(int commentID)
    {
        if(mUsefulCommentIdSet.isEmpty())
        {
            mUsefulCommentIdSet = HotelDBUtils.getUsefulCommentIdSet();
        }
        mUsefulCommentIdSet.remove(String.valueOf(commentID));

        HotelDBUtils.removeUsefulCommentRecord(commentID);
    }

    /**
     * Returns the live set, not a copy.
     */
    synchronized public Set<String> getUsefulCommentHistory()
    {
        if(mUsefulCommentIdSet.isEmpty())
        {
            mUsefulCommentIdSet = HotelDBUtils.getUsefulCommentIdSet();
        }

        return mUsefulCommentIdSet;
    }

    private ArrayList<HotelEntryInfoViewModel> getPageTag(CityModel city) {
        // A null city, or a city whose ID and name match the last one, skips the rebuild and
        // returns the cached list.
        if(needGetPageTag(city)){
            ArrayList<HotelEntryInfoViewModel> models = new ArrayList<HotelEntryInfoViewModel>();
            ArrayList<HotelBusinessDataSyncModel> serviceArray  = HotelDBUtils.getHotelBusinessDataSyncList();
            if(serviceArray != null ){
                try {
                    if(serviceArray.size()>0){
                        for(HotelBusinessDataSyncModel model:serviceArray){
                            changeDataSyncModelToSercieModel(model, models, city);
                        }
                    }
                } catch (Exception e) {
                    // Any exception during conversion stops the loop; the models converted before
                    // it are kept.
                    e.printStackTrace();
                }
            }
            pageTagList.clear();
            pageTagList = models;

        }
        synchronized (this) {
            // The copy is made under the lock, so callers cannot change the cached list.
            return new ArrayList<HotelEntryInfoViewModel>(pageTagList);
        }
    }

    /**
     * Asks for a rebuild only for a city with a positive ID and a non-empty name, and only when
     * the list is empty, no earlier city is recorded, or the ID or name differs.
     */
    private synchronized boolean needGetPageTag(CityModel city){
        boolean needGet = false;
        if(city != null && city.cityID>0 && StringUtil.emptyOrNull(city.cityName)==false){
            needGet = (pageTagList==null || pageTagList.size() ==0
                    || lastCityModel == null
                    || city.cityID != lastCityModel.cityID
                    || (city.cityName.equals(lastCityModel.cityName) == false));
            if( needGet ){
                // The CityModel reference itself is kept, so later changes to that object affect
                // the next comparison.
                lastCityModel = city;
            }
        }
        return needGet;
    }

    private void changeDataSyncModelToSercieModel(HotelBusinessDataSyncModel dataSyncModel, ArrayList<HotelEntryInfoViewModel> servisArray,CityModel city) throws UnsupportedEncodingException {

        if(dataSyncModel !=  null && dataSyncModel.itemName != null){
            // Only records whose itemName is exactly "T" and whose itemValue is non-empty produce
            // an entry.
            if(dataSyncModel.itemName.equals("T")){
                String itemValueString = dataSyncModel.itemValue;
                if(StringUtil.emptyOrNull(itemValueString)==false){
                    HotelEntryInfoViewModel entryInfoModel = new HotelEntryInfoViewModel();

                    ServiceIconInformationModel serviceIconModel = new ServiceIconInformationModel();
                    ServiceParameterModel serviceParaModel = new ServiceParameterModel();

                    // Splits on the literal "{x}" into at most three parts: icon address, display
                    // name and parameter string. With fewer than three parts the entry is still
                    // added, with all three strings empty.
                    String[] infoArray = itemValueString.split("\\{x\\}", 3);
                    String iconAdress = "";
                    String displayName = "";
                    String paraString = "";
                    if(infoArray != null && infoArray.length >= 3){

                        iconAdress = infoArray[0];
                        displayName = infoArray[1];

                        paraString = infoArray[2];
                        // Both placeholders must be present. For example, "city={0}&id={1}" with
                        // city "New York" and ID 2 becomes "city=New+York&id=2", the name being
                        // URL-encoded.
                        if(paraString != null && paraString.contains("{0}") && paraString.contains("{1}") ){
                            String encodeName = URLEncoder.encode(city.cityName,"UTF-8");
                            paraString = paraString.replace("{0}", encodeName);
                            paraString = paraString.replace("{1}", String.valueOf(city.cityID));
                        }
                    }

                    entryInfoModel.serviceDisplayName = displayName;
                    serviceIconModel.iconAddress = iconAdress;
                    serviceIconModel.isNeedDisplay = true;
                    entryInfoModel.serviceIconInfoModel = serviceIconModel;

                    serviceParaModel.paraValue = paraString;
                    entryInfoModel.serviceParaModel = serviceParaModel;

                    entryInfoModel.serviceType = StringUtil.toInt(dataSyncModel.itemShortName);
                    servisArray.add(entryInfoModel);

                    // Set after the add, but it is the same object, so the list sees the ID.
                    entryInfoModel.itemID = String.valueOf(dataSyncModel.itemID);
                }
            }
        }
    }

}
