/*
 * Holds one keyword choice for the hotel filter, with its names, type code, id and value, plus
 * numeric type codes as constants. A city's attached copy of this model is turned into a
 * FilterSimpleDataModel by getFilterDataModel, which keeps only the zone, hotel, landmark and
 * airport types. Any other type, or a missing link in the city chain, falls back to the "不限" model
 * from getUnlimitDataModel. setCompareField is called on whichever model results before it is
 * returned.
 */
package ctrip.business.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.StringUtil;

/***
 * 酒店更多条件筛选的附加信息
 */
public class HotelAdditionInfoModel extends ViewModel implements Cloneable{
    /**
     * getFilterDataModel compares these codes as strings against keywordType, so only 1, 3, 4, 5
     * and 8 become saved filters; 990, 991 and any other code turn into the "不限" model.
     */
    public static final int TYPE_KEYWORD_HOTEL = 1;//酒店
    public static final int TYPE_KEYWORD_COMMERCIAL_ZONE = 3;//商业区或市中心
    public static final int TYPE_KEYWORD_CANTOM_ZONE = 4;//行政区
    public static final int TYPE_KEYWORD_LANDMARK = 5;//地标
    public static final int TYPE_KEYWORD_AIRPORT = 8;//机场
    public static final int TYPE_KEYWORD_SCENIC = 990;//热门景点
    public static final int TYPE_KEYWORD_CITY = 991;//城市

    public String displayName = "";
    public String displayNameEn = "";
    public int keywordType = 0;
    public String keywordName = "";
    public String keywordNameEn = "";
    public String keywordValue = "";
    public String keywordId = "";
    public int keywordCategory = 0;
    public boolean needHighlight = false;
    public boolean hasDistrictExpo = false;//是否关联展会3级区域信息
    public boolean searchByNear = false;//是否周边搜索
    public boolean hasKeywordInfo = false;//是否关联关键词信息
    public boolean neverChoosed = false;
    public String keywordTypeForDisplay = "";
    public int timeZone = -1;

    @Override
    public HotelAdditionInfoModel clone() {
        // Starts as null, so the caller gets null if super.clone throws; the exception is only
        // logged.
        HotelAdditionInfoModel model = null;
        try {
            model = (HotelAdditionInfoModel) super.clone();
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }

        return model;
    }

    /**
     * 获取HotelSelectFragment的筛选信息，用于存档
     */
    public static FilterSimpleDataModel getFilterDataModel(CityModelForCityList mCityModelForCityList) {
        FilterSimpleDataModel filterSimpleDataModel;
        // A null list entry, city model or addition info all lead to the "不限" model instead of an
        // exception.
        if (mCityModelForCityList != null && mCityModelForCityList.cityModel != null && mCityModelForCityList.cityModel.hotelAdditionInfoModel != null) {
            HotelAdditionInfoModel tempInfoModel = mCityModelForCityList.cityModel.hotelAdditionInfoModel;

            filterSimpleDataModel = new FilterSimpleDataModel();
            filterSimpleDataModel.dataName = tempInfoModel.keywordName;
            filterSimpleDataModel.dataType = tempInfoModel.keywordType + "";
            // dataID gets the type code, not the keyword id; for type 5 both dataType and dataID
            // become "5".
            filterSimpleDataModel.dataID = tempInfoModel.keywordType + "";

            // Zone types store keywordId as dataValue. For example, keywordType 4 gives dataType
            // "4", which matches TYPE_KEYWORD_CANTOM_ZONE, so dataValue = keywordId and the int
            // keywordId on the filter model is left unset.
            if (filterSimpleDataModel.dataType.equals(HotelAdditionInfoModel.TYPE_KEYWORD_CANTOM_ZONE + "")
                    || filterSimpleDataModel.dataType.equals(HotelAdditionInfoModel.TYPE_KEYWORD_COMMERCIAL_ZONE + ""))
                filterSimpleDataModel.dataValue = tempInfoModel.keywordId;
            else if (filterSimpleDataModel.dataType.equals(HotelAdditionInfoModel.TYPE_KEYWORD_HOTEL + "")
                    || filterSimpleDataModel.dataType.equals(HotelAdditionInfoModel.TYPE_KEYWORD_LANDMARK + "")
                    || filterSimpleDataModel.dataType.equals(HotelAdditionInfoModel.TYPE_KEYWORD_AIRPORT + "")) {
                // Hotel, landmark and airport keep the keyword value as text and also carry the id
                // converted to int.
                filterSimpleDataModel.dataValue = tempInfoModel.keywordValue;
                filterSimpleDataModel.keywordId = StringUtil.toInt(tempInfoModel.keywordId);
            } else
                filterSimpleDataModel = getUnlimitDataModel();
        } else
            filterSimpleDataModel = getUnlimitDataModel();
        // Runs on every path, including the "不限" fallback, so callers always get a model with its
        // compare field set.
        filterSimpleDataModel.setCompareField();

        return filterSimpleDataModel;
    }

    /**
     * “不限”model
     */
    public static FilterSimpleDataModel getUnlimitDataModel() {
        FilterSimpleDataModel filterSimpleDataModel = new FilterSimpleDataModel();
        // "-1" marks "不限"; dataType and dataValue are left at whatever FilterSimpleDataModel
        // starts with.
        filterSimpleDataModel.dataID = "-1";
        filterSimpleDataModel.dataName = "不限";
        return filterSimpleDataModel;
    }
}
