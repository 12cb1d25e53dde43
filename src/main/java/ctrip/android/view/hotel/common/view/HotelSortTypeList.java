/*
 * Builds a fresh list of sort items on each call and names each one through the application's
 * string resources, so the names follow the current locale. The order is fixed: recommended, then
 * discount for the discount-select types, then price up, price down, score and distance.
 */
package ctrip.android.view.hotel.common.view;

import ctrip.android.view.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean.SortTypeOfHotel;

import java.util.ArrayList;
import java.util.List;

/**
 * The sort orders each hotel list offers: 1 the inland list, 2 the overseas map, 3 the
 * discount-select list, 4 the discount-select map. The discount-select lists can also sort by
 * discount.
 */
public class HotelSortTypeList {

    public static final int TYPE_INLAND_LIST = 1;
    public static final int TYPE_OVERSEA_MAP = 2;
    public static final int TYPE_WISE_LIST = 3;
    public static final int TYPE_WISE_MAP = 4;

    private int listType;

    public HotelSortTypeList(int listType) {
        this.listType = listType;
    }

    public int getListType() {
        return listType;
    }

    /**
     * Reads the argument, not the stored listType; any value other than 3 or 4, unknown ones
     * included, gives the five-item list without discount.
     */
    public List<SortTypeItem> generateSortListByType(int type) {
        List<SortTypeItem> list = new ArrayList<SortTypeItem>();
        list.add(item(R.string.hotel_sort_recommended, SortTypeOfHotel.CTRIP));
        if (type == TYPE_WISE_LIST || type == TYPE_WISE_MAP) {
            list.add(item(R.string.hotel_sort_discount, SortTypeOfHotel.DISCOUNT_UP));
        }
        list.add(item(R.string.hotel_sort_price_up, SortTypeOfHotel.PRICE_UP));
        list.add(item(R.string.hotel_sort_price_down, SortTypeOfHotel.PRICE_DOWN));
        list.add(item(R.string.hotel_sort_score, SortTypeOfHotel.SCORE_UP));
        list.add(item(R.string.hotel_sort_distance, SortTypeOfHotel.Distance_UP));
        return list;
    }

    private static SortTypeItem item(int nameRes, SortTypeOfHotel sortType) {
        // Needs the application instance to exist already, because each name is resolved at the
        // moment the list is built.
        return new SortTypeItem(CtripBaseApplication.getInstance().getString(nameRes), sortType);
    }
}
