/*
 * Drives the filter bar above a hotel list, which has four cells: location, filter, price/star and
 * sort. It refreshes their labels, icons and selected states from a filter model and a sort type.
 * bindViews must run first to look up the child views; setClickListener then wires one listener to
 * all four cells. setListData or setWiseListData picks the sort-type array and the label array
 * paired with it, stores the cache bean and filter model, and redraws every cell. The two sort
 * arrays are static, so the last setter called decides them for every instance. logSortClick sends
 * action-log codes for sort choices.
 */
package ctrip.android.view.hotel.inland.list2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripFilterButton;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.foundation.util.StringUtil;
import ctrip.model.HotelSeniorFilterModel;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean.HotelBusinessTypeEnum;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean.SortTypeOfHotel;
import ctrip.viewcache.hotel.HotelListCacheBean;
import ctrip.viewcache.hotel.WiseHotelListCacheBean;

@SuppressLint("NewApi")
public class FilterSortPanel {

    /**
     * Filled by bindViews and null before it, so refresh and enable methods need bindViews to have
     * run.
     */
    public View locationLayout;
    public View filterLayout;
    public View priceLayout;
    public View sortLayout;
    public ImageView filterIcon;
    public TextView filterCountText;

    public ImageView locationIcon;
    public ImageView priceIcon;
    public ImageView sortIcon;
    public TextView locationText;
    public TextView priceText;
    public TextView sortText;
    public CtripFilterButton filterButton;

    protected ViewGroup rootView;
    protected Activity activity;
    protected View.OnClickListener clickListener;

    //排序类型和对应的名称
    private static HotelInquireMainCacheBean.SortTypeOfHotel sortTypes[];
    private static String sortNames[];

    /**
     * refreshPriceAndStar reads listCache to pick the default price title. wiseListCache is only
     * used by setWiseListData.
     */
    private HotelListCacheBean listCache;
    private WiseHotelListCacheBean wiseListCache;
    private HotelSeniorFilterModel filterModel;

    /**
     * Protected so subclasses can extend the panel and override onViewCreated; other callers use
     * create().
     */
    protected FilterSortPanel() {
    }

    public static FilterSortPanel create() {
        return new FilterSortPanel();

    }

    // 刷新价格和星级的显示文本部分
    private void refreshPriceAndStar(HotelSeniorFilterModel hotelFilterModel) {
        //刷新价格和星级的标题
        String priceStarText = "";
        if (hotelFilterModel.isSetPrice || hotelFilterModel.isSetStar) {// 设置了价格或者星级
            if (hotelFilterModel.isSetPrice) {
                priceStarText = hotelFilterModel.selectPrice.dataName;
                if (hotelFilterModel.isSetStar) {
                    for (FilterSimpleDataModel model : hotelFilterModel.selectStar) {
                        priceStarText += "," + model.dataName;
                    }
                }
            } else {
                //只设置了星级
                String starnames = "";
                for (FilterSimpleDataModel model : hotelFilterModel.selectStar) {
                    starnames += model.dataName + ",";
                }
                // Drops the trailing comma left by the loop, so "B,C," becomes "B,C".
                priceStarText = starnames.substring(0, starnames.length() - 1);
            }
            priceLayout.setSelected(false);
            priceText.setSelected(false);
        } else {
            priceLayout.setSelected(false);
            priceIcon.setImageResource(2130837827);
            priceText.setSelected(false);
            // Inland title by default. It is replaced below only when listCache exists and its
            // business type is not inland, so a panel that only had setWiseListData keeps this
            // title.
            String displayPriceText = CtripBaseApplication.getInstance().getResources().getString(R.string.com_hotel_sort_price);
            if (null != listCache) {
                if (listCache.hotelBusinessTypeEnum == HotelBusinessTypeEnum.HOTEL_INLAND) {
                    displayPriceText = CtripBaseApplication.getInstance().getResources().getString(R.string.com_hotel_sort_price);
                } else {
                    displayPriceText = CtripBaseApplication.getInstance().getResources().getString(R.string.com_hotel_minbar_sort_price);
                }
            }
            priceStarText = displayPriceText;
        }
        priceText.setText(priceStarText);
    }

    //国内酒店和智能搜索使用，刷新筛选、位置和价格星级的显示
    private void refreshFilterState(HotelSeniorFilterModel hotelFilterModel, boolean isWise) {
        if (isWise) {
            filterButton.setFilterCount(hotelFilterModel.getFilterConditionNumForWiseHotel(true));
        } else {
            filterButton.setFilterCount(hotelFilterModel.getFilterConditionNumForInland(true));
        }


        if (hotelFilterModel.getFilterConditionNumForInland(true) > 0) {
            //有筛选被使用时
            filterCountText.setVisibility(View.GONE);
            filterLayout.setSelected(true);
            filterButton.setSelected(false);

        } else {
            filterLayout.setSelected(false);
            filterButton.setSelected(false);
            filterIcon.setImageResource(2130837825);
            filterCountText.setVisibility(View.GONE);
        }
        if (hotelFilterModel.isSetLocation) {
            String locationStr = "";

            if (!hotelFilterModel.selectLocationList.isEmpty()) {
                // Entries named "不限" (unlimited) are skipped, and a metro "全线" entry shows the
                // metro line's name instead; for example, entries A, 不限, B yield "A,B".
                for (FilterSimpleDataModel model : hotelFilterModel.selectLocationList) {
                    if (!"不限".equals(model.dataName)) {
                        if ("7".equals(model.dataType) && "全线".equals(model.dataName)) {
                            //地铁全线
                            locationStr = locationStr + hotelFilterModel.selectMetroLine.dataName + ",";
                        } else {
                            locationStr = locationStr + model.dataName + ",";
                        }
                    }
                }
                // Needed because every entry may be skipped, which leaves an empty string with no
                // comma to cut.
                if (locationStr.length() > 0) {
                    locationStr = locationStr.substring(0, locationStr.length() - 1);
                }
            } else if (hotelFilterModel.selectMetroLine != null && !TextUtils.isEmpty(hotelFilterModel.selectMetroLine.dataName)) {
                //地铁
                locationStr = hotelFilterModel.selectMetroLine.dataName;
            } else if (hotelFilterModel.selectHotLandmarkTab != null && !TextUtils.isEmpty(hotelFilterModel.selectHotLandmarkTab.dataName)) {
                //热门地标，点评地标
                locationStr = hotelFilterModel.selectHotLandmarkTab.dataName;
            }

            locationText.setText(locationStr);
            locationText.setSelected(false);
            locationLayout.setSelected(false);
        } else {
            locationText.setSelected(false);
            locationLayout.setSelected(false);

            locationText.setText(CtripBaseApplication.getInstance().getResources().getString(R.string.com_hotel_inquiry_location_title));
            locationIcon.setImageResource(2130837826);
        }
        refreshPriceAndStar(hotelFilterModel);
    }

    /**
     * Finds the given type's index in sortTypes and shows sortNames at that index. The type at
     * index 0 shows the bare name; the others get a direction suffix and an arrow icon. A type
     * that is not in the array changes nothing. Example: in setListData's order, PRICE_UP is index
     * 2, so the text becomes sortNames[2] + "低→高".
     */
    private void refreshSortText(SortTypeOfHotel hotelSortType) {
        for (int i = 0; i < sortTypes.length; i++) {
            if (sortTypes[i].equals(hotelSortType)) {
                if (hotelSortType == SortTypeOfHotel.CTRIP) {
                    sortIcon.setImageResource(R.drawable.bg_hotel_jinling_arrow_normal);
                    sortText.setText(sortNames[i]);
                } else {
                    if (hotelSortType == SortTypeOfHotel.Distance_UP) {//距离由近到远
                        sortText.setText(sortNames[i] + "近→远");
                        sortIcon.setImageResource(R.drawable.bg_hotel_jinling_arrow_selected);
                        sortText.setSelected(false);
                    } else if (hotelSortType == SortTypeOfHotel.PRICE_UP) {//价格由低到高
                        sortText.setText(sortNames[i] + "低→高");
                        sortIcon.setImageResource(R.drawable.bg_hotel_jinling_arrow_selected);
                        sortText.setSelected(false);
                    } else if (hotelSortType == SortTypeOfHotel.PRICE_DOWN) {//价格由高到低
                        sortText.setText(sortNames[i] + "高→低");
                        sortIcon.setImageResource(R.drawable.bg_hotel_jinling_arrow_normal);
                        sortText.setSelected(false);
                    } else if (hotelSortType == SortTypeOfHotel.DISCOUNT_UP) {//优惠由高到低
                        sortText.setText(sortNames[i] + "高→低");
                        sortIcon.setImageResource(R.drawable.bg_hotel_jinling_arrow_normal);
                        sortText.setSelected(false);
                    } else if (hotelSortType == SortTypeOfHotel.SCORE_DOWN) {//点评分数由高到低
                        sortText.setText(sortNames[i] + "高→低");
                        sortIcon.setImageResource(R.drawable.bg_hotel_jinling_arrow_normal);
                        sortText.setSelected(false);
                    } else if (hotelSortType == SortTypeOfHotel.SCORE_UP) {//点评分数由低到高
                        sortText.setText(sortNames[i] + "低→高");
                        sortIcon.setImageResource(R.drawable.bg_hotel_jinling_arrow_selected);
                        sortText.setSelected(false);
                    } else {
                        // Any other matched type gets the normal arrow and a high-to-low suffix.
                        sortIcon.setImageResource(R.drawable.bg_hotel_jinling_arrow_normal);
                        sortText.setText(sortNames[i] + "高→低");
                        sortText.setSelected(false);
                    }
                }
                // Stops at the first match, so only one index per type is used.
                return;
            }
        }
    }

    public void setActivity(Activity mActivity) {
        activity = mActivity;
    }

    public void setClickListener(View.OnClickListener onClickListener) {
        // One listener serves all four cells; it tells them apart by the View passed to onClick.
        locationLayout.setOnClickListener(onClickListener);
        filterLayout.setOnClickListener(onClickListener);
        priceLayout.setOnClickListener(onClickListener);
        sortLayout.setOnClickListener(onClickListener);
        this.clickListener = onClickListener;
    }

    /**
     * Hook for subclasses. It runs after rootView is stored but before the standard cells are
     * looked up.
     */
    protected void onViewCreated(View rootView) {

    }

    /**
     * Cells are found inside rootView and their icons and texts inside each cell, so the layout
     * must contain all these ids. The panel is set as the root's tag, so it can be fetched back
     * from the view.
     */
    public void bindViews(ViewGroup rootView) {
        this.rootView = rootView;
        onViewCreated(rootView);
        locationLayout = rootView.findViewById(R.id.filter1);
        filterLayout = rootView.findViewById(R.id.filter_layout);
        priceLayout = rootView.findViewById(R.id.filter3);
        sortLayout = rootView.findViewById(R.id.filter_sort);

        filterIcon = (ImageView) filterLayout.findViewById(R.id.icon_filter);
        locationIcon = (ImageView) locationLayout.findViewById(R.id.icon_location);
        priceIcon = (ImageView) priceLayout.findViewById(R.id.icon_filter2);
        sortIcon = (ImageView) sortLayout.findViewById(R.id.icon_sort);
        filterCountText = (TextView) filterLayout.findViewById(R.id.filter_count);

        priceText = (TextView) priceLayout.findViewById(R.id.filter2);
        locationText = (TextView) locationLayout.findViewById(R.id.locaiton_tv2);
        filterButton = (CtripFilterButton) filterLayout.findViewById(R.id.filter_btn);
        sortText = (TextView) sortLayout.findViewById(R.id.filter_tv3);
        rootView.setTag(this);
    }

    /**
     * Sends at most one action-log code, because each type matches only one of the three blocks.
     * The code for score or distance depends on isFromGaode and hasRest, and with isFromGaode true
     * SCORE_UP sends nothing. Example: Distance_UP with isFromGaode false and hasRest false logs
     * "c_distance".
     */
    public void logSortClick(SortTypeOfHotel type, boolean hasRest, boolean isFromGaode) {

        if (type == SortTypeOfHotel.CTRIP) {
            CtripActionLogUtil.logCode("c_ctrip_sort");
        }

        if (isFromGaode) {
            if (type == SortTypeOfHotel.SCORE_DOWN) {
                CtripActionLogUtil.logCode("c_grade_down");
            } else if (type == SortTypeOfHotel.SCORE_UP) {

            } else if (type == SortTypeOfHotel.Distance_UP) {
                CtripActionLogUtil.logCode("c_distance_sort");
            } else if (type == SortTypeOfHotel.Distance_DOWN) {
                CtripActionLogUtil.logCode("c_distance_sort");
            }
        } else {
            if (type == SortTypeOfHotel.SCORE_DOWN) {
                CtripActionLogUtil.logCode("c_grade");
            } else if (type == SortTypeOfHotel.SCORE_UP) {
                CtripActionLogUtil.logCode("c_grade");
            } else if (type == SortTypeOfHotel.Distance_UP) {
                if (hasRest) {
                    CtripActionLogUtil.logCode("c_distance_sort");
                } else {
                    CtripActionLogUtil.logCode("c_distance");
                }
            } else if (type == SortTypeOfHotel.Distance_DOWN) {
                if (hasRest) {
                    CtripActionLogUtil.logCode("c_distance_sort");
                } else {
                    CtripActionLogUtil.logCode("c_distance");
                }
            }
        }

        if (type == SortTypeOfHotel.PRICE_UP) {
            CtripActionLogUtil.logCode("c_price_up");
        } else if (type == SortTypeOfHotel.PRICE_DOWN) {
            CtripActionLogUtil.logCode("c_price_down");
        } else if (type == SortTypeOfHotel.DISCOUNT_UP) {
            CtripActionLogUtil.logCode("c_discount_sort");
        }
    }

    public void setListData(HotelListCacheBean listCache) {
        // A null cache is ignored, leaving the previous cache, arrays and labels unchanged.
        if (listCache == null) {
            return;
        }
        this.listCache = listCache;
        // Five inland sort types, paired by index with the hotel_sort_list string array.
        sortTypes = new HotelInquireMainCacheBean.SortTypeOfHotel[]{HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP,
                HotelInquireMainCacheBean.SortTypeOfHotel.SCORE_DOWN, HotelInquireMainCacheBean.SortTypeOfHotel.PRICE_UP, HotelInquireMainCacheBean.SortTypeOfHotel.PRICE_DOWN, HotelInquireMainCacheBean.SortTypeOfHotel.Distance_UP};
        sortNames = CtripBaseApplication.getInstance().getResources().getStringArray(R.array.hotel_sort_list);
        filterModel = this.listCache.filterModel;
        refreshFilterState(filterModel, false);
        refreshSortText(this.listCache.sortType);
        refreshPriceAndStar(filterModel);
    }

    /**
     * Unlike setListData, there is no null check here, so listCache must be non-null. listCache is
     * not touched, so refreshPriceAndStar keeps whatever title an earlier setListData call chose.
     */
    public void setWiseListData(WiseHotelListCacheBean listCache) {
        this.wiseListCache = listCache;

        sortNames = CtripBaseApplication.getInstance().getResources().getStringArray(R.array.com_hotel_sort_list);
        // Six types, which adds DISCOUNT_UP at index 2; they are paired by index with
        // com_hotel_sort_list.
        sortTypes = new HotelInquireMainCacheBean.SortTypeOfHotel[]{HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP,
                HotelInquireMainCacheBean.SortTypeOfHotel.SCORE_DOWN,
                HotelInquireMainCacheBean.SortTypeOfHotel.DISCOUNT_UP,
                HotelInquireMainCacheBean.SortTypeOfHotel.PRICE_UP,
                HotelInquireMainCacheBean.SortTypeOfHotel.PRICE_DOWN,
                HotelInquireMainCacheBean.SortTypeOfHotel.Distance_UP};

        filterModel = this.wiseListCache.filterModel;
        refreshFilterState(filterModel, true);
        refreshSortText(this.wiseListCache.sortType);
        refreshPriceAndStar(filterModel);
    }

    public void setSortText(String editSearchKeyWord, HotelInquireMainCacheBean.SortTypeOfHotel sortTypeSearchWord) {

        // Overrides the sort label only when the sort type is the index-0 type and the keyword is
        // non-empty. The sortText check allows calls before bindViews.
        if (null != sortText && !StringUtil.isEmpty(editSearchKeyWord) && sortTypeSearchWord == HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP) {
            sortText.setText(editSearchKeyWord);
        }
    }

    public void setVisible(boolean visible) {
        // rootView is set by bindViews, so this must not run before it.
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    /** Off, the bar's cells take no taps. */
    public void setFilterEnabled(boolean enabled) {
        locationLayout.setEnabled(enabled);
        filterLayout.setEnabled(enabled);
        priceLayout.setEnabled(enabled);
        sortLayout.setEnabled(enabled);
    }

    public void disableSort() {
        // Affects only the sort cell; the other three cells keep their enabled state.
        sortLayout.setEnabled(false);
    }

    public void enableSort() {
        sortLayout.setEnabled(true);

    }
}
