/*
 * Pairs a menu label with the SortTypeOfHotel it selects; both values are set only in the
 * constructor and have no setters.
 */
package ctrip.android.view.hotel.common.view;

import ctrip.viewcache.hotel.HotelInquireMainCacheBean.SortTypeOfHotel;

/**
 * One row of the hotel sort menus: the text shown and the sort order it stands for.
 */
public class SortTypeItem {

    private String sortName;

    private SortTypeOfHotel sortType;

    public SortTypeItem(String sortName, SortTypeOfHotel sortType) {
        this.sortName = sortName;
        this.sortType = sortType;
    }

    public String getSortName() {
        return sortName;
    }

    public SortTypeOfHotel getSortType() {
        return sortType;
    }
}
