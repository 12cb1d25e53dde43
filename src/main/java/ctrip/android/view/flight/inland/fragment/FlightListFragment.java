/*
 * Drives a domestic flight result list over the FlightListBaseCacheBean handed in as mViewData.
 * onCreate takes the go or return role from the bean's class and the list kind from the arguments,
 * and onCreateView wires the header and calls refreshList. refreshList copies the bean's display
 * list into the list the adapter holds and updates the count, date, sort, follow and
 * recommendation views. Date taps, city picks from recommendations and the search that opened the
 * page all report to searchCallback, which refreshes the list and then asks for recommendations. A
 * flight tap fills a new detail cache bean and sends the cabin query that jumps to the transition
 * page. The flags needRefresh, filterRefresh, resetFlag and keepPosition are read by the next
 * refreshList.
 */
package ctrip.android.view.flight.inland.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.LoginHelper;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.android.view.flight.common.widget.flightfilter.FlightFilterFragment;
import ctrip.android.view.flight.inland.FlightBackTransitionActivityV2;
import ctrip.android.view.flight.inland.FlightNearDateFragment;
import ctrip.android.view.flight.inland.FlightGoTransitionActivityV2;
import ctrip.android.view.flight.inland.FlightSingleTransitionActivityV2;
import ctrip.android.view.myctrip.LowPriceListActivity;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripLoginModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.model.FlightInlandInforItemModel;
import ctrip.business.flight.model.FlightSubClassItemModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.base.logical.model.exchangeModel.CtripCalendarModel;
import ctrip.enumclass.FlightSortTypeEnum;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.model.FlightFilterModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.inland.bean.FlightDetailGoCacheBean;
import ctrip.sender.flight.inland.bean.FlightDetailReturnCacheBean;
import ctrip.sender.flight.inland.bean.FlightListBaseCacheBean;
import ctrip.sender.flight.inland.bean.FlightListGoCacheBean;
import ctrip.sender.flight.inland.bean.FlightListReturnCacheBean;
import ctrip.sender.flight.inland.model.FlightSegmentDetailViewModel;
import ctrip.sender.flight.inland.sender.FlightListBaseSender;
import ctrip.sender.flight.inland.sender.FlightListGoSender;
import ctrip.sender.flight.inland.sender.FlightListReturnSender;
import ctrip.viewcache.PageTagConstant;
import ctrip.business.cache.ApplicationCache;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 国内机票列表页（去程、返程、推荐、申请、联程列表共用）：显示查询结果，按时间或价格排序，切换日期重新查询，
 * 点选航班进入舱位详情，关注航线。
 */
public class FlightListFragment extends CtripServiceFragment implements View.OnClickListener, FlightNearDateFragment.NearDateListener {

    /** 列表种类，由宿主页面放在参数 "flight_list_type" 中 */
    public enum FlightListType {
        /**
         * Only FLIGHTLIST go lists show the follow button and ask for recommendations;
         * ITINERARYFLIGHTLIST re-queries dates through the itinerary search.
         */
        FLIGHTLIST, COMBINATFLIGHTLIST, APPLYFLIGHTLIST, ITINERARYFLIGHTLIST
    }

    /** 点击列表中的航班 */
    static final int CLICK_TYPE_FLIGHT_ITEM = 3;

    /** 关注前登录的回调标记 */
    private static final String LOGIN_TAG_FOLLOW = "flight_list_follow_login";

    /**
     * The sender singletons write their results into this bean. Go lists hold a
     * FlightListGoCacheBean and return lists a FlightListReturnCacheBean, and the casts in
     * onDateSelected rely on that.
     */
    FlightListBaseCacheBean cacheBean;
    /**
     * Stays FLIGHTLIST unless the arguments carry a FlightListType under "flight_list_type".
     */
    FlightListType listType = FlightListType.FLIGHTLIST;
    /** 当前显示的航班，适配器直接持有此列表 */
    ArrayList<FlightInlandInforItemModel> flightItemList = new ArrayList<FlightInlandInforItemModel>();
    /** 高铁提示，由适配器创建 */
    View railTipView;
    /** 上次点选的航班号，列表中高亮 */
    String selectedFlightNo = "";

    /**
     * Set once in onCreate; it picks the date field, the title order, the query sender and the
     * detail page everywhere else.
     */
    private boolean isReturn = false;
    /**
     * True when the filtered display list is empty but the full list is not, so the first
     * refreshList filters and sorts again; cleared after that run.
     */
    private boolean needRefresh = false;
    /**
     * When false, refreshList never jumps to the top, even on a full refresh.
     */
    private boolean resetFlag = true;
    private boolean filterRefresh = false;
    /**
     * One-shot request from the host to keep the scroll position; refreshList clears it after
     * reading it.
     */
    private boolean keepPosition = false;
    /**
     * Outcome of the last onBackKeyDown: false means that press only closed the rail tip.
     */
    private boolean finishable = true;

    private View rootView;
    private ListView listView;
    private TextView titleView;
    private TextView dateView;
    private TextView countView;
    private TextView emptyView;
    private TextView followView;
    private TextView sortTimeView;
    private TextView sortPriceView;
    private TextView filterView;
    private ViewGroup railTipLayout;
    /** 无航班时的推荐（临近日期、附近机场等） */
    private View nearDateLayout;
    private FlightInlandListAdapter adapter;

    /**
     * 列表页在 FragmentManager 中的标记，返程列表与去程列表不同
     */
    public static String getListTag(boolean isReturn) {
        // Go and return lists use different tags, so both can sit in one FragmentManager and be
        // found separately.
        return isReturn ? "FlightListFragment_return" : "FlightListFragment_go";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null && args.getSerializable("flight_list_type") instanceof FlightListType) {
            listType = (FlightListType) args.getSerializable("flight_list_type");
        }
        // A missing view data falls back to an empty go bean, so the rest of the page reads the
        // bean without null checks.
        cacheBean = (FlightListBaseCacheBean) mViewData;
        if (cacheBean == null) {
            cacheBean = new FlightListGoCacheBean();
        }
        // The bean's class, not the arguments, decides go or return, and the page code follows
        // from it.
        isReturn = cacheBean instanceof FlightListReturnCacheBean;
        if (isReturn) {
            PageCode = "flight_inland_backlist";
        } else {
            PageCode = "flight_inland_tolist";
        }
        needRefresh = cacheBean.flightInforItemListForDisplay.isEmpty() && !cacheBean.flightInforItemList.isEmpty();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.flight_inland_list_fragment, container, false);
        titleView = (TextView) rootView.findViewById(R.id.flight_list_title);
        dateView = (TextView) rootView.findViewById(R.id.flight_list_date);
        countView = (TextView) rootView.findViewById(R.id.flight_list_count);
        emptyView = (TextView) rootView.findViewById(R.id.flight_list_empty);
        followView = (TextView) rootView.findViewById(R.id.flight_list_follow);
        sortTimeView = (TextView) rootView.findViewById(R.id.flight_list_sort_time);
        sortPriceView = (TextView) rootView.findViewById(R.id.flight_list_sort_price);
        filterView = (TextView) rootView.findViewById(R.id.flight_list_filter);
        railTipLayout = (ViewGroup) rootView.findViewById(R.id.flight_list_rail_tip_layout);
        listView = (ListView) rootView.findViewById(R.id.flight_list_listview);
        nearDateLayout = rootView.findViewById(R.id.flight_list_near_date_layout);
        rootView.findViewById(R.id.flight_list_prev_day).setOnClickListener(this);
        rootView.findViewById(R.id.flight_list_next_day).setOnClickListener(this);
        followView.setOnClickListener(this);
        sortTimeView.setOnClickListener(this);
        sortPriceView.setOnClickListener(this);
        filterView.setOnClickListener(this);
        // 联程、申请列表不提供关注
        if (isReturn || listType != FlightListType.FLIGHTLIST) {
            followView.setVisibility(View.GONE);
        }

        // On a return list the cities are swapped, so the title runs from the arrival city back to
        // the departure city.
        titleView.setText(getString(R.string.flight_list_title, isReturn ? cacheBean.arriveCity.cityName : cacheBean.departCity.cityName,
                isReturn ? cacheBean.departCity.cityName : cacheBean.arriveCity.cityName));
        adapter = new FlightInlandListAdapter(this);
        listView.setAdapter(adapter);
        // The list is drawn first so results show at once; searchRecommend then sends only when
        // the go search's result is not 0.
        refreshList(false);
        searchRecommend();
        return rootView;
    }

    /**
     * 按缓存中的筛选和排序重新整理并显示列表；keepPosition 为 true 时列表停留在原来的位置
     */
    public void refreshList(boolean keepPosition) {
        // Also covers calls made before onCreateView, such as setFilterRefresh from the host
        // before the list view exists.
        if (cacheBean == null || listView == null) {
            return;
        }
        if (needRefresh || filterRefresh) {
            // The sender rebuilds cacheBean.flightInforItemListForDisplay from the full list with
            // the bean's filter and sort type. Both flags are cleared afterwards, so a later plain
            // refresh does not repeat the work.
            FlightListBaseSender.getInstance().sendFlightInfoListFilterAndSortWithListCacheBean(cacheBean, cacheBean.flightFilterModel, cacheBean.flightSortType);
            needRefresh = false;
            filterRefresh = false;
        }
        // The adapter holds flightItemList itself, so the list is refilled in place; assigning a
        // new list here would leave the adapter showing the old rows.
        flightItemList.clear();
        flightItemList.addAll(cacheBean.flightInforItemListForDisplay);
        adapter.notifyDataSetChanged();
        // Jumps to the first row only when neither the argument nor the one-shot field asks to
        // keep the position, resetFlag allows it, and there is a row to select.
        if (!(keepPosition || this.keepPosition) && resetFlag && !flightItemList.isEmpty()) {
            listView.setSelection(0);
        }
        // Cleared after every refresh, so setKeepPosition affects only the next one.
        this.keepPosition = false;
        emptyView.setVisibility(flightItemList.isEmpty() ? View.VISIBLE : View.GONE);
        // This runs after the empty view is set, because showNearDates hides the empty view again
        // when it shows recommendations.
        showNearDates(flightItemList.isEmpty());
        countView.setText(getString(R.string.flight_list_count, flightItemList.size()));
        String date = isReturn ? cacheBean.returnDate : cacheBean.departDate;
        dateView.setText(DateUtil.formatDate(date, 7) + " " + DateUtil.formatDate(date, 10));
        updateSortViews();
        updateFollowView();
    }

    private void updateSortViews() {
        // Each sort view is selected only for its own pair of sort types; any other sort type
        // leaves both unselected and without an arrow.
        boolean isTimeSort = cacheBean.flightSortType == FlightSortTypeEnum.FLIGHT_TIME_UP
                || cacheBean.flightSortType == FlightSortTypeEnum.FLIGHT_TIME_DOWN;
        boolean isPriceSort = cacheBean.flightSortType == FlightSortTypeEnum.FLIGHT_PRICE_UP
                || cacheBean.flightSortType == FlightSortTypeEnum.FLIGHT_PRICE_DOWN;
        sortTimeView.setSelected(isTimeSort);
        sortPriceView.setSelected(isPriceSort);
        // For example, FLIGHT_TIME_UP gives the time label plus " ↑" and FLIGHT_TIME_DOWN gives "
        // ↓", while the price label stays bare.
        sortTimeView.setText(getString(R.string.flight_list_sort_time)
                + (isTimeSort ? (cacheBean.flightSortType == FlightSortTypeEnum.FLIGHT_TIME_UP ? " ↑" : " ↓") : ""));
        sortPriceView.setText(getString(R.string.flight_list_sort_price)
                + (isPriceSort ? (cacheBean.flightSortType == FlightSortTypeEnum.FLIGHT_PRICE_UP ? " ↑" : " ↓") : ""));
    }

    private void updateFollowView() {
        if (followView != null) {
            followView.setText(cacheBean.isFollowed ? R.string.flight_list_followed : R.string.flight_list_follow);
        }
    }

    /**
     * 排序：同一种排序再点一次则反向
     */
    private void sortBy(FlightSortTypeEnum up, FlightSortTypeEnum down) {
        // From FLIGHT_TIME_UP a time tap gives FLIGHT_TIME_DOWN. From FLIGHT_TIME_DOWN or from any
        // price sort it gives FLIGHT_TIME_UP, so switching the kind of sort always starts
        // ascending.
        cacheBean.flightSortType = (cacheBean.flightSortType == up) ? down : up;
        // Only the display list is re-sorted, so the current filter stays; refreshList(false) then
        // returns to the top when resetFlag allows.
        cacheBean.flightInforItemListForDisplay = FlightListBaseSender.getInstance().sortFlightList(cacheBean.flightInforItemListForDisplay, cacheBean.flightSortType);
        refreshList(false);
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped, so one gesture cannot send two date queries or flip the
        // sort twice.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.flight_list_prev_day) {
            CtripActionLogUtil.logCode("c_pre_day");
            changeDate(-1);
        } else if (id == R.id.flight_list_next_day) {
            CtripActionLogUtil.logCode("c_next_day");
            changeDate(1);
        } else if (id == R.id.flight_list_sort_time) {
            CtripActionLogUtil.logCode("c_sort_time");
            sortBy(FlightSortTypeEnum.FLIGHT_TIME_UP, FlightSortTypeEnum.FLIGHT_TIME_DOWN);
        } else if (id == R.id.flight_list_sort_price) {
            CtripActionLogUtil.logCode("c_sort_price");
            sortBy(FlightSortTypeEnum.FLIGHT_PRICE_UP, FlightSortTypeEnum.FLIGHT_PRICE_DOWN);
        } else if (id == R.id.flight_list_filter) {
            CtripActionLogUtil.logCode("c_filter");
            openFilter();
        } else if (id == R.id.flight_list_follow) {
            CtripActionLogUtil.logCode("c_attention");
            follow();
        }
    }

    /**
     * 打开筛选浮层，确定后回到 onFilterChanged
     */
    private void openFilter() {
        Bundle bundle = new Bundle();
        // The filter page gets the current filter and its widget data; with this page as target
        // fragment, its confirmed filter comes back to onFilterChanged.
        bundle.putSerializable("KEY_FILTER_MODEL", cacheBean.flightFilterModel);
        bundle.putSerializable("KEY_FLIGHT_FILTER_WIDGET_DATA_MODEL", cacheBean.flightFilterWidgetDataModel);
        bundle.putSerializable("KEY_FLIGHT_FILTER_WIDGET_IS_INRETURNPATE", isReturn);
        bundle.putSerializable("KEY_FLIGHT_FILTER_WIDGET_IS_GLOBAL", false);
        FlightFilterFragment filterFragment = FlightFilterFragment.newInstance(bundle);
        filterFragment.setTargetFragment(this, 0);
        if (getFragmentManager() != null) {
            FragmentTransactionHelper.addFragment(getFragmentManager(), filterFragment, filterFragment.getTagName());
        }
    }

    /**
     * 筛选浮层确定：按新条件整理列表
     */
    public void onFilterChanged(FlightFilterModel filterModel) {
        if (filterModel != null) {
            cacheBean.flightFilterModel = filterModel;
            // The filter button stays selected while at least one condition is set.
            filterView.setSelected(filterModel.getFilterConditionNum() > 0);
            // The flag makes the refresh it triggers filter and sort again from the full list.
            setFilterRefresh(true);
        }
    }

    private void changeDate(int days) {
        // A date that DateUtil cannot turn into a Calendar gives null, and the tap does nothing.
        Calendar current = DateUtil.toCalendar(isReturn ? cacheBean.returnDate : cacheBean.departDate);
        if (current == null) {
            return;
        }
        Calendar target = DateUtil.addToCalendar(current, Calendar.DATE, days);
        Calendar today = DateUtil.getCurrentCalendar();
        // 不能查今天以前的航班
        if (DateUtil.compareCalendar(target, today, 2) < 0) {
            return;
        }
        // 返程日期不能早于去程日期
        Calendar departCalendar = isReturn ? DateUtil.toCalendar(cacheBean.departDate) : null;
        // On a return list with go and return both on the 10th, a previous-day tap targets the
        // 9th, which is before the go date, so nothing is sent.
        if (departCalendar != null && DateUtil.compareCalendar(target, departCalendar, 2) < 0) {
            return;
        }
        onDateSelected(target);
    }

    /**
     * 换一天重新查询本列表；返程列表换的是返程日期
     */
    public void onDateSelected(Calendar calendar) {
        if (calendar == null || cacheBean == null) {
            return;
        }
        // The new date is written into the bean before sending, so the refresh after the response
        // shows it; return lists change returnDate and the others departDate.
        String date = DateUtil.formatDate(calendar, 6);
        SenderResultModel senderResultModel;
        if (isReturn) {
            cacheBean.returnDate = date;
            FlightListReturnCacheBean returnCacheBean = (FlightListReturnCacheBean) cacheBean;
            // The go trip's arrival time, taken from its last segment, goes with the return
            // search; an empty segment list sends "".
            String departFlightArriveTime = "";
            if (!returnCacheBean.flightDetailGoViewModel.flightSegmentList.isEmpty()) {
                FlightSegmentDetailViewModel lastSegment = returnCacheBean.flightDetailGoViewModel.flightSegmentList
                        .get(returnCacheBean.flightDetailGoViewModel.flightSegmentList.size() - 1);
                departFlightArriveTime = lastSegment.arriveDateTime;
            }
            senderResultModel = FlightListReturnSender.getInstance().sendFlightSearchReturnTrip(returnCacheBean,
                    cacheBean.departCity.cityCode, cacheBean.arriveCity.cityCode, cacheBean.departDate, date, departFlightArriveTime);
        } else if (listType == FlightListType.ITINERARYFLIGHTLIST) {
            cacheBean.departDate = date;
            senderResultModel = FlightListBaseSender.getInstance().sendFlightItineraryListSearch(cacheBean);
        } else {
            cacheBean.departDate = date;
            // The go search keeps the current trip type and sort type.
            senderResultModel = FlightListGoSender.getInstance().sendFlightSearchGoTrip((FlightListGoCacheBean) cacheBean, cacheBean.tripType,
                    cacheBean.departCity.cityCode, cacheBean.arriveCity.cityCode, date, true, cacheBean.flightSortType);
        }
        // 只保留最新一次的日期查询
        cancelOtherSession(getTagName(), senderResultModel.getToken());
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderResultModel);
        // A cancelable loading dialog is shown, and success goes to searchCallback.
        builder.setShowLoading(true).setCancelable(true).setActionCallback(searchCallback);
        BusinessDialogHelper.send(builder.build(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * 去程查询没有直飞或直飞已售完（result 为 1 或 2）时，按此结果再查临近日期、附近机场和联程推荐
     */
    private void searchRecommend() {
        if (isReturn || listType != FlightListType.FLIGHTLIST || cacheBean.result == 0) {
            return;
        }
        // Its success only refreshes the list, which lets showNearDates read the recommendation
        // the sender put into cacheBean.recommendViewModel.
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(FlightListBaseSender.getInstance().sendFlightRecommendListSearch(cacheBean));
        builder.setActionCallback(recommendCallback);
        BusinessDialogHelper.send(builder.build(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * 去程列表没有航班且服务端给了推荐时，在列表位置显示临近日期、附近机场、联程和火车票推荐
     */
    private void showNearDates(boolean isEmpty) {
        if (nearDateLayout == null || getFragmentManager() == null) {
            return;
        }
        // Shown only for an empty go list whose recommendation has at least one near date, near
        // airport or itinerary list; return lists never show it.
        boolean show = isEmpty && !isReturn && cacheBean.recommendViewModel != null
                && (!cacheBean.recommendViewModel.nearDates.isEmpty() || !cacheBean.recommendViewModel.nearAirPorts.isEmpty()
                || !cacheBean.recommendViewModel.itineraryFlightLists.isEmpty());
        // The current child of the container is looked up so that the hide branch can remove it;
        // the show branch always replaces it with a fresh FlightNearDateFragment on the current
        // bean.
        android.support.v4.app.Fragment current = getFragmentManager().findFragmentById(R.id.flight_list_near_date_layout);
        if (show) {
            emptyView.setVisibility(View.GONE);
            nearDateLayout.setVisibility(View.VISIBLE);
            getFragmentManager().beginTransaction()
                    .replace(R.id.flight_list_near_date_layout, FlightNearDateFragment.newInstance(cacheBean, this))
                    .commitAllowingStateLoss();
        } else {
            nearDateLayout.setVisibility(View.GONE);
            if (current != null) {
                getFragmentManager().beginTransaction().remove(current).commitAllowingStateLoss();
            }
        }
    }

    /**
     * 推荐里选了临近日期；openCalendar 时打开日历，选中的日期由宿主页以 12292 交回 onDateSelected(Calendar)
     */
    @Override
    public void onDateSelected(String date, boolean openCalendar) {
        if (openCalendar) {
            if (getActivity() == null) {
                return;
            }
            // 与查询页相同的可选范围：今天起到服务端下发的月数（默认 12 个月）
            int searchMonths = StringUtil.toInt(FlightDBUtils.getSearchDate(1));
            if (searchMonths <= 0) {
                searchMonths = 12;
            }
            Calendar minDate = DateUtil.getCurrentCalendar();
            Calendar maxDate = (Calendar) minDate.clone();
            // The range ends on the day before the same date searchMonths later. For example, from
            // 15 March with 12 months, the last day is 14 March of the next year; the calendar
            // shows searchMonths + 1 months so that the part month at the end is included.
            maxDate.add(Calendar.DAY_OF_MONTH, -1);
            maxDate.add(Calendar.MONTH, searchMonths);
            CtripCalendarModel.CalendarSelectExchangeModelBuilder builder = new CtripCalendarModel.CalendarSelectExchangeModelBuilder(8198);
            builder.setmDepartText("出发");
            builder.setmMinDate(minDate);
            builder.setmMaxDate(maxDate);
            builder.setmSelectedDate(DateUtil.toCalendar(cacheBean.departDate));
            builder.setmTitleText("出发日期");
            builder.setnTotalMonth(searchMonths + 1);
            ctrip.android.activity.helper.CalendarLauncher.openCalendar(getActivity(), builder.creat());
            return;
        }
        // A date picked directly is queried like a date tap, but without changeDate's checks
        // against today and the go date.
        onDateSelected(DateUtil.toCalendar(date));
    }

    /**
     * 推荐里选了附近机场的航线：换城市按原日期重新查询
     */
    @Override
    public void onCitySelected(CityModel departCity, CityModel arriveCity) {
        // Return lists ignore city changes. The title changes at once, before the query answers,
        // and the query keeps the bean's departure date.
        if (departCity == null || arriveCity == null || isReturn) {
            return;
        }
        cacheBean.departCity = departCity;
        cacheBean.arriveCity = arriveCity;
        titleView.setText(getString(R.string.flight_list_title, departCity.cityName, arriveCity.cityName));
        onDateSelected(DateUtil.toCalendar(cacheBean.departDate));
    }

    /** The search that opened this list, on a slow network answering after the list is shown, fills it as a date change's does. */
    @Override
    public ArrayList<ActionCallback> getServerInterfaces(String token) {
        ArrayList<ActionCallback> callbacks = new ArrayList<ActionCallback>();
        // The same searchCallback is returned for every token.
        callbacks.add(searchCallback);
        return callbacks;
    }

    private ActionCallback searchCallback = new ActionCallback() {
        @Override
        public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
            // A new result clears the highlighted flight number, and searchRecommend runs again
            // for the new result.
            selectedFlightNo = "";
            refreshList(false);
            searchRecommend();
        }
    };

    private ActionCallback recommendCallback = new ActionCallback() {
        @Override
        public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
            refreshList(false);
        }
    };

    /**
     * 适配器中各行的点击；type 为 CLICK_TYPE_FLIGHT_ITEM 时 position 是航班行
     */
    void onViewClick(View view, int type, int position, Object data) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // Positions outside the current list, such as a row left over from an earlier refresh, are
        // ignored.
        if (type == CLICK_TYPE_FLIGHT_ITEM && position >= 0 && position < flightItemList.size()) {
            goToDetail(flightItemList.get(position));
        }
    }

    /**
     * 查询所选航班的舱位，进入单程、往返去程或返程的详情页
     */
    private void goToDetail(FlightInlandInforItemModel item) {
        // The row is highlighted at once, so it shows as selected while the cabin query loads.
        selectedFlightNo = item.flightNo;
        adapter.notifyDataSetChanged();
        cacheBean.selectedInforItemModel = item;
        // The first non-null cabin, in the order the server gave them, becomes the selected one.
        cacheBean.selectedSubModel = getDisplaySubClass(item, false);
        SenderResultModel senderResultModel;
        BussinessSendModelBuilder builder;
        if (isReturn) {
            FlightDetailReturnCacheBean detailCacheBean = new FlightDetailReturnCacheBean();
            // saveViewData runs with the return page tag and the new detail bean before the sender
            // fills that bean for the selected flight.
            cacheBean.saveViewData(PageTagConstant.flightListReturn_flightDetailReturn_flightListReturnToDetailReturn, detailCacheBean);
            senderResultModel = FlightListReturnSender.getInstance().sendFlightDetailSearchReturnWithFlightDetailReturnCacheBean(detailCacheBean, item);
            builder = new BussinessSendModelBuilder(senderResultModel);
            builder.setJumpTarget(ActivityRegistry.getInstance().getTarget(FlightBackTransitionActivityV2.class)).setCacheBean(detailCacheBean);
        } else {
            FlightDetailGoCacheBean detailCacheBean = new FlightDetailGoCacheBean();
            // Round trips (TripTypeEnum.RT) use the go-detail tag and go transition page; every
            // other trip type uses the single-trip tag and page.
            boolean isRoundTrip = cacheBean.tripType == TripTypeEnum.RT;
            cacheBean.saveViewData(isRoundTrip ? PageTagConstant.flightListGo_flightDetailGo_flightListGoToDetailGo
                    : PageTagConstant.flightListSingle_flightDetailSingle_flightListSingleToDetailSingle, detailCacheBean);
            senderResultModel = FlightListGoSender.getInstance().sendFlightDetailSearchGoWithFlightDetailGoCacheBean(detailCacheBean, item, cacheBean.tripType);
            builder = new BussinessSendModelBuilder(senderResultModel);
            builder.setJumpTarget(ActivityRegistry.getInstance().getTarget(isRoundTrip ? FlightGoTransitionActivityV2.class
                    : FlightSingleTransitionActivityV2.class)).setCacheBean(detailCacheBean);
        }
        builder.setFlagC(true).setFlagG(true).setShowLoading(true).setCancelable(true);
        // The query shows a cancelable loading dialog; the jump target and the detail bean go with
        // it to sendServiceAndJump.
        BusinessDialogHelper.sendServiceAndJump(builder.build(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * 航班在列表中展示的舱位：服务端把最低价舱位排在第一位；isLowest 为 true 时在全部舱位中按价格取最低
     */
    FlightSubClassItemModel getDisplaySubClass(FlightInlandInforItemModel item, boolean isLowest) {
        // With isLowest false the loop stops at the first non-null cabin; with true it keeps the
        // cheapest by parsed price. For example, prices "800", "650" and "700" give 800 for false
        // and 650 for true. A null item, a null list or only null cabins give a new empty
        // FlightSubClassItemModel, never null.
        FlightSubClassItemModel displaySubClass = null;
        if (item != null && item.flightSubClassItemList != null) {
            for (FlightSubClassItemModel subClass : item.flightSubClassItemList) {
                if (subClass == null) {
                    continue;
                }
                if (displaySubClass == null) {
                    displaySubClass = subClass;
                    if (!isLowest) {
                        break;
                    }
                } else if (StringUtil.toDouble(subClass.price) < StringUtil.toDouble(displaySubClass.price)) {
                    displaySubClass = subClass;
                }
            }
        }
        return displaySubClass == null ? new FlightSubClassItemModel() : displaySubClass;
    }

    /**
     * 机场简称：去掉"国际机场"/"机场"；maxLength 大于 0 时最多保留这么多字
     */
    String getShortAirportName(String airportName, int maxLength) {
        // "国际机场" is tested before "机场" because it also ends with "机场". For example, "虹桥国际机场"
        // becomes "虹桥", and with maxLength 1 it becomes "虹". A null name gives "".
        String shortName = airportName == null ? "" : airportName;
        if (shortName.endsWith("国际机场")) {
            shortName = shortName.substring(0, shortName.length() - 4);
        } else if (shortName.endsWith("机场")) {
            shortName = shortName.substring(0, shortName.length() - 2);
        }
        if (maxLength > 0 && shortName.length() > maxLength) {
            shortName = shortName.substring(0, maxLength);
        }
        return shortName;
    }

    /**
     * 显示适配器创建的高铁提示，点击后关闭
     */
    void showRailTipView() {
        if (railTipLayout == null || railTipView == null) {
            return;
        }
        // Any earlier tip is removed first, so the layout holds one tip view at a time.
        railTipLayout.removeAllViews();
        railTipLayout.addView(railTipView);
        railTipLayout.setVisibility(View.VISIBLE);
        railTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
    }

    /**
     * 关注航线（机票管家低价提醒），未登录先登录
     */
    private void follow() {
        // A route that is already followed does nothing.
        if (cacheBean.isFollowed) {
            return;
        }
        if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.MemberLogin) {
            // After the login, onLoginResult with LOGIN_TAG_FOLLOW calls follow again.
            CtripLoginModel loginModel = new CtripLoginModel.LoginModelBuilder(1, LOGIN_TAG_FOLLOW).creat();
            LoginHelper.goLogin(loginModel, getActivity(), LOGIN_REQUEST_CODE);
            return;
        }
        // Members go straight to the low price list with the route and departure date. Because
        // startActivityForResult is called on the activity, the result is delivered to the
        // activity, not to this fragment.
        Intent intent = new Intent(getActivity(), LowPriceListActivity.class);
        intent.putExtra("is_from_flight", true);
        intent.putExtra("is_add_Attention", true);
        intent.putExtra("departCityCode", cacheBean.departCity.cityCode);
        intent.putExtra("arriveCityCode", cacheBean.arriveCity.cityCode);
        intent.putExtra("departDate", cacheBean.departDate);
        getActivity().startActivityForResult(intent, 123);
    }

    /**
     * 登录页返回：关注前的登录成功后继续关注
     */
    public void onLoginResult(String tag) {
        if (LOGIN_TAG_FOLLOW.equals(tag)) {
            follow();
        }
    }

    /**
     * 关注结果（机票管家页返回）
     */
    public void updateFollowState(boolean isFollowed) {
        if (cacheBean != null) {
            cacheBean.isFollowed = isFollowed;
        }
        updateFollowView();
    }

    /**
     * 当前的关注状态，返回给上一页
     */
    public boolean getFollowFlag() {
        return cacheBean != null && cacheBean.isFollowed;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public void setResetFlag(boolean resetFlag) {
        this.resetFlag = resetFlag;
    }

    public void setKeepPosition(boolean keepPosition) {
        this.keepPosition = keepPosition;
    }

    /**
     * 筛选条件变了：按新条件重新整理列表
     */
    public void setFilterRefresh(boolean filterRefresh) {
        this.filterRefresh = filterRefresh;
        // Setting false only stores the flag; true refreshes at once.
        if (filterRefresh) {
            refreshList(false);
        }
    }

    /**
     * 返回键：先关掉高铁提示
     */
    public void onBackKeyDown() {
        // A press that closes the tip sets finishable to false, and any other press sets it to
        // true; isFinishable reports the outcome of the last press.
        if (isPopupShowing()) {
            dismissPopup();
            finishable = false;
        } else {
            finishable = true;
        }
    }

    /**
     * 高铁提示是否正在显示
     */
    public boolean isPopupShowing() {
        return railTipLayout != null && railTipLayout.getVisibility() == View.VISIBLE;
    }

    public void dismissPopup() {
        if (railTipLayout != null) {
            railTipLayout.removeAllViews();
            railTipLayout.setVisibility(View.GONE);
        }
    }

    public boolean isFinishable() {
        return finishable;
    }

    /**
     * 离开列表：取消本页仍在进行的查询
     */
    public void onFinish() {
        // No token is kept, so every pending session under this page's tag is cancelled.
        cancelOtherSession(getTagName(), "");
    }
}
