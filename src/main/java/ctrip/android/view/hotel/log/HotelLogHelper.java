/*
 * Builds a map of values and hands it, with a fixed event code, to CtripActionLogUtil.logCode.
 * Both list searches share searchValues, and the comment log sends only the hotel id.
 */
package ctrip.android.view.hotel.log;

import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.model.HotelSeniorFilterModel;
import ctrip.viewcache.hotel.HotelCommentListCacheBean;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean;
import ctrip.viewcache.hotel.HotelListCacheBean;
import ctrip.viewcache.hotel.WiseHotelListCacheBean;

import java.util.HashMap;

/**
 * Usage log of the hotel screens: each search of the hotel lists (city, dates, position, sort and
 * whether a filter is set) and each opening of a hotel's comments.
 */
public class HotelLogHelper {

    /** A search of the hotel list. */
    public static void logListSearch(HotelListCacheBean cacheBean) {
        HashMap<String, Object> values = searchValues(cacheBean.cityModel, cacheBean.checkInDate, cacheBean.checkOutDate,
                cacheBean.latitude, cacheBean.longitude, cacheBean.sortType, cacheBean.filterModel);
        // Any business type other than HOTEL_INLAND, null included, is logged as oversea.
        values.put("type", cacheBean.hotelBusinessTypeEnum == HotelInquireMainCacheBean.HotelBusinessTypeEnum.HOTEL_INLAND ? "inland" : "oversea");
        CtripActionLogUtil.logCode("c_hotel_list_search", values);
    }

    /** A search of the discount-select hotel list. */
    public static void logSearch(WiseHotelListCacheBean cacheBean) {
        HashMap<String, Object> values = searchValues(cacheBean.cityModel, cacheBean.checkInDate, cacheBean.checkOutDate,
                cacheBean.latitude, cacheBean.longitude, cacheBean.sortType, cacheBean.filterModel);
        // Unlike the hotel list search, no type key is added here.
        CtripActionLogUtil.logCode("c_wise_hotel_list_search", values);
    }

    /** The comments of a hotel are opened. */
    public static void log(HotelCommentListCacheBean cacheBean) {
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("hotelId", cacheBean.hotelID);
        CtripActionLogUtil.logCode("c_hotel_comment_list", values);
    }

    private static HashMap<String, Object> searchValues(CityModel cityModel, String checkInDate, String checkOutDate,
            String latitude, String longitude, HotelInquireMainCacheBean.SortTypeOfHotel sortType, HotelSeniorFilterModel filterModel) {
        HashMap<String, Object> values = new HashMap<String, Object>();
        // No city means no cityId key at all, rather than a key with a null value.
        if (cityModel != null) {
            values.put("cityId", cityModel.cityID);
        }
        values.put("checkIn", checkInDate);
        values.put("checkOut", checkOutDate);
        // The coordinates go in as the strings the bean holds, unparsed.
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        // The enum constant's name, or an empty string when no sort is set.
        values.put("sort", sortType == null ? "" : sortType.name());
        // A boolean that is true when any one of price, star, distance, location or keyword is
        // set; only isSetStar already gives true, and no filter model gives false.
        values.put("filter", filterModel != null && (filterModel.isSetPrice || filterModel.isSetStar || filterModel.isSetDistance
                || filterModel.isSetLocation || filterModel.isSetKeyword));
        return values;
    }
}
