/*
 * Shows international flight search results for one leg: a one-way trip, the outbound leg of a
 * round trip, or its return leg. The leg is chosen by the runtime type of the cache bean passed in
 * as view data. User actions (date switch, sort, price type, filter, retry, scroll to bottom) each
 * build a request through a go or return sender and send it with BusinessDialogHelper.
 * searchCallback, pageCallback or loadingCallback then redraw the list from the cache bean, which
 * holds the shared state along with isLoading, isTimedOut and pageIndex. onCreateView must run
 * initCacheBean before initViews and bindListeners, because those two read the trip flags and the
 * adapter that initCacheBean sets up.
 */
package ctrip.android.view.flight.global.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.callback.ServerInterface;
import ctrip.android.activity.helper.H5JumpUtil;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.CalendarLauncher;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.fragment.dialog.DialogButtonListener3;
import ctrip.android.view.R;
import ctrip.android.view.flight.helper.FlightHelper;
import ctrip.android.view.flight.helper.FlightReadyListener;
import ctrip.android.view.flight.helper.ReturnSelectListener;
import ctrip.android.view.flight.common.widget.flightfilter.FlightFilterFragment;
import ctrip.android.view.flight.common.widget.flightsort.FlightSortFragment;
import ctrip.android.view.flight.global.GlobalFlightTransitionActivity;
import ctrip.android.view.flight.global.GlobalListActivityForGo;
import ctrip.android.view.flight.global.GlobalListActivityForReturn;
import ctrip.android.view.flight.passenger.SegmentListAdapter;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CalendarSelectCallback;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.CtripDateSwitchView;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.component.widget.DateSwitchCallback;
import ctrip.base.logical.component.widget.LoadMoreListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.component.widget.loadinglayout.LoadingCallback;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripCalendarModel;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.enumclass.IntlFlightSortTypeEnum;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.model.FlightFilterModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.common.util.CommFlightUtil;
import ctrip.sender.flight.global.bean.IntFlightListBaseCacheBean;
import ctrip.sender.flight.global.bean.IntFlightListGoCacheBean;
import ctrip.sender.flight.global.bean.IntFlightListReturnCacheBean;
import ctrip.sender.flight.global.bean.IntlFlightDetailSearchCacheBean;
import ctrip.sender.flight.global.model.IntlFlightSegmentListViewModel;
import ctrip.sender.flight.global.sender.IntFlightListBaseSender;
import ctrip.sender.flight.global.sender.IntFlightListGoSender;
import ctrip.sender.flight.global.sender.IntFlightListReturnSender;
import ctrip.viewcache.PageTagConstant;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Fragment behind both the go list and the return list. It receives sort and price-type choices
 * through onItemSelected, filter results through onFilterChanged and calendar picks through
 * onDateChanged. Dialog buttons arrive through the DialogButtonListener3 callbacks.
 */
public class GlobalListFragment extends CtripServiceFragment implements
        View.OnClickListener, DialogButtonListener3 {
    /**
     * Inflated layout. fillSelectedFlightInfo and bindListeners look up child views in it, so it
     * must be assigned before either runs.
     */
    private View rootView;

    /**
     * 单程往返标志
     */
    boolean isRoundTrip = false;

    /**
     * 返程去程标志
     */
    boolean isReturnTrip = false;

    /**
     * Shared list state: cities, dates, sort type, filter, items, totals and tokens. Every sender
     * call reads or fills this bean, and updateListView redraws from it.
     */
    IntFlightListBaseCacheBean cacheBean;
    /**
     * Created fresh by each openDetail and kept so that retryDetail can resend the same request.
     */
    private IntlFlightDetailSearchCacheBean detailCacheBean;

    SegmentListAdapter adapter;
    /**
     * Holds the recognised voice text wrapped in double quotes, or stays empty when the bean
     * carries none. The voice label is shown only when it is non-empty.
     */
    String voiceText = "";
    /**
     * Set only for the go list, from the launching intent. While true, sendSearch and onCreateView
     * leave the bottom bar and load-more state alone. onResume clears it, so only the first screen
     * is affected.
     */
    boolean isFromVoice = false;
    /**
     * Product ID of the outbound flight the user confirmed in a round trip. The adapter highlights
     * it, and updateListView clears it whenever the list is redrawn.
     */
    String selectedProductId = "";

    private String departDate;
    private String returnDate;

    /**
     * Tag for this page's requests; every cancelOtherSession call here passes it. initCacheBean
     * sets it to the go or return activity name.
     */
    String sessionTag;

    private boolean pendingRefresh = false;
    private boolean pendingDateRefresh = false;

    private boolean hasPendingSearch = false;

    FlightHelper flightHelper = FlightHelper.getInstance();

    /**
     * Standard fragment factory: the bundle becomes the fragment arguments.
     */
    public static GlobalListFragment newInstance(Bundle bundle) {
        GlobalListFragment fragment = new GlobalListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Reads the cache bean from mViewData and derives the trip flags, session tag, dates, adapter
     * and page code from it. An IntFlightListReturnCacheBean means the return leg; any other bean
     * is treated as the go leg.
     */
    private void initCacheBean() {
        cacheBean = (IntFlightListBaseCacheBean) mViewData;
        if (cacheBean instanceof IntFlightListReturnCacheBean) {
            isReturnTrip = true;
            sessionTag = "GlobalListActivityForReturn";
        } else {
            if (getActivity().getIntent() != null) {
                isFromVoice = getActivity().getIntent().getBooleanExtra("key_is_from_voice", false);
            }
            sessionTag = "GlobalListActivityForGo";
        }
        filterModel = cacheBean.intFlightFilterModel;
        this.departDate = cacheBean.departDate;
        this.returnDate = cacheBean.returnDate;

        // listview
        adapter = new SegmentListAdapter(cacheBean.intFlightInforItemList, cacheBean.tripType);
        // On the return leg the adapter is told to show the depart label.
        adapter.showDepartLabel = isReturnTrip;

        if (!StringUtil.isEmpty(cacheBean.textFromVoice)) {
            this.voiceText = "\"" + cacheBean.textFromVoice + "\"";
        }

        // page code
        if (TripTypeEnum.RT == cacheBean.tripType) {
            isRoundTrip = true;
        }

        // The page code has three outcomes: round-trip return, round-trip go, or single list for
        // any non-round-trip type.
        if (isRoundTrip) {
            if (isReturnTrip) {
                this.PageCode = " flight_int_backlist";
            } else {
                this.PageCode = " flight_int_tolist";
            }
        } else {
            this.PageCode = "flight_int_singlelist";
        }
    }

    private View sortView;
    private View priceTypeView;
    private View filterView;
    TextView voiceTextView;
    private RelativeLayout firstOrderLayout;
    View listSortView;

    /**
     * Binds every view and sets visibility by leg. The round-trip return leg hides the date switch
     * and the loading layout and waits for the flightHelper ready signal. The round-trip go leg
     * hands the list and compare bar to flightHelper.
     */
    private void initViews(View rootView) {
        firstOrderLayout = (RelativeLayout) rootView
                .findViewById(R.id.layout_firstorder);
        departureLayout = (RelativeLayout) rootView
                .findViewById(R.id.layout_departure);
        tipLayout = (RelativeLayout) rootView
                .findViewById(R.id.layout_tip);
        // The departure summary starts hidden in both branches. On the round-trip return leg it is
        // filled here and shown later by flightReadyListener.onReady.
        if (isRoundTrip && isReturnTrip) {
            departureLayout.setVisibility(View.GONE);
            tipLayout.setVisibility(View.GONE);
            fillSelectedFlightInfo(departureLayout);
        } else {
            departureLayout.setVisibility(View.GONE);
        }

        listSortView = rootView.findViewById(R.id.list_sort);
        tipDivider = rootView.findViewById(R.id.view_tip_divider);
        tipCloseText = (TextView) tipLayout
                .findViewById(R.id.txt_tip_close);
        dateSwitchView = (CtripDateSwitchView) rootView
                .findViewById(R.id.list_dateswitch);
        View dateSwitchLayout = rootView.findViewById(R.id.list_dateswitch_layout);
        if (isRoundTrip && isReturnTrip) {
            dateSwitchLayout.setVisibility(View.GONE);
        } else {
            dateSwitchLayout.setVisibility(View.VISIBLE);// 日期切换控件
            // The date switch receives both dates and the leg flags, so the go list can change the
            // dates before the next search.
            dateSwitchView.initDates(isReturnTrip, isRoundTrip, cacheBean.departDate, cacheBean.returnDate);
        }

        // listview
        listView = (CtripBottomRefreshListView) rootView
                .findViewById(R.id.list);
        bottomBar = (ViewGroup) rootView
                .findViewById(R.id.layout_bottom_bar);
        // Attaches the bottom bar to the list with the value 44. The no-more and load-more texts
        // below are the footer strings.
        listView.attachBottomBar(bottomBar, 44);
        listView.setPromptText(getString(R.string.list_nomore));
        listView.setLoadingText(getString(R.string.list_loadmore));
        // The header is inflated with the application context and added as a non-selectable
        // header. Because of it, list positions reported to itemClickListener are one higher than
        // adapter indexes.
        View headerView = LayoutInflater.from(CtripBaseApplication.getInstance().getApplicationContext()).inflate(R.layout.list_header_global_voucher,
                null);
        headerFrame = (FrameLayout) headerView.findViewById(R.id.layout_frame);
        View voucherView = headerView.findViewById(R.id.layout_coupons);
        headerTipText = (TextView) headerView
                .findViewById(R.id.txt_tip);
        // The header frame stays hidden in the shown code; only its voucher area gets a click
        // listener.
        headerFrame.setVisibility(View.GONE);
        voucherView.setOnClickListener(giftCardClickListener);
        listView.addHeaderView(headerView, null, false);
        listView.setAdapter(adapter);

        // filter bar
        View listFilter = rootView.findViewById(R.id.layout_list_filter);
        sortView = listFilter.findViewById(R.id.filter_layout_sort);
        filterView = listFilter.findViewById(R.id.filter_layout_filter);
        priceTypeView = listFilter.findViewById(R.id.filter_layout_pricetype);

        // loading layout
        loadingLayout = (CtripLoadingLayout) rootView
                .findViewById(R.id.layout_loading);

        tripSelectLabel = (TextView) rootView.findViewById(R.id.txt_trip_select_label);
        routeText = (TextView) rootView.findViewById(R.id.txt_route);
        dateText = (TextView) rootView.findViewById(R.id.txt_date);
        countText = (TextView) rootView.findViewById(R.id.txt_flight_count);
        countText.setVisibility(View.GONE);

        voiceTextView = (TextView) rootView.findViewById(R.id.txt_voice);
        voiceTextView.setVisibility(View.GONE);

        if (!StringUtil.isEmpty(voiceText)) {
            voiceTextView.setText(this.voiceText);
            voiceTextView.setVisibility(View.VISIBLE);
        }

        // City names are cut to 9 characters by StringUtil.truncate and fall back to empty when
        // the city or its name is missing. The route text, labels and loading tip all use these
        // cut names.
        String departCityName = "";
        String arriveCityName = "";
        if (cacheBean.departCity != null && !StringUtil.isEmpty(cacheBean.departCity.cityName)) {
            departCityName = StringUtil.truncate(cacheBean.departCity.cityName, 9);
        }
        if (cacheBean.arriveCity != null && !StringUtil.isEmpty(cacheBean.arriveCity.cityName)) {
            arriveCityName = StringUtil.truncate(cacheBean.arriveCity.cityName, 9);
        }
        updateTripLabels(departCityName, arriveCityName, 0, false);
        if (getActivity() != null) {
            // The loading tip lists the cities in travel order, so the return leg swaps them.
            // Example: depart A, arrive B shows "A, B" on the go list and "B, A" on the return
            // list.
            if (isReturnTrip) {
                String loadingText = getString(R.string.IntList_LoadingTip, new Object[]{arriveCityName, departCityName});
                loadingLayout.showLoadingWithText(loadingText);
            } else {
                String loadingText = getString(R.string.IntList_LoadingTip, new Object[]{departCityName, arriveCityName});
                loadingLayout.showLoadingWithText(loadingText);
            }
        }

        resetSortSelection();
        if (isRoundTrip && !isReturnTrip) {
            View compareBar = rootView.findViewById(R.id.return_compare_bar);
            flightHelper.setup(getActivity(), listView, compareBar, returnSelectListener);
        }

        // The return list hides its loading layout until flightReadyListener or
        // loadingCallback.onRefresh decides the data is ready to draw.
        if (isRoundTrip && isReturnTrip) {
            flightHelper.setReadyListener(flightReadyListener);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    RelativeLayout departureLayout;

    RelativeLayout tipLayout;
    View tipDivider;
    TextView tipCloseText;

    TextView headerTipText;
    FrameLayout headerFrame;
    /**
     * Request page or type code. -1 means no search has run yet; retrySearch turns it into 1.
     * sendSearch stores 1 for a date change, 2 for a filter and 3 for a sort or price-type change.
     */
    int pageIndex = -1;
    /**
     * Raw list position of the last tapped row, including the header. The trace logs send it as
     * position + 1.
     */
    int selectedIndex = 0;
    /**
     * Handles a tap on a flight row. It logs first and then ignores fast double taps. A one-way
     * trip or the return leg opens the detail page; the round-trip go leg runs the flightHelper
     * selection steps instead.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectedIndex = position;
            CtripActionLogUtil.logCode("c_item");
            logListTrace();
            if (ClickUtil.isFastDoubleClick())
                return;

            IntlFlightSegmentListViewModel item = (IntlFlightSegmentListViewModel) parent.getItemAtPosition(position);
            // The tapped item becomes the selected flight before branching. openDetail,
            // sendDetailRequest and openReturnList all read it from the bean.
            cacheBean.selectFlightModel = item;

            if (listView.getHeaderViewsCount() == 1) {
                position = position - 1;
            }

            if (isRoundTrip) {
                if (isReturnTrip) {
                    openDetail();
                } else {
                    // On the round-trip go leg, prepare and checkSelect must run before
                    // confirmSelect. The highlight is updated only when checkSelect accepts the
                    // tapped view.
                    flightHelper.prepare();
                    if (flightHelper.checkSelect(view)) {
                        flightHelper.confirmSelect();
                        selectedProductId = item.productID;
                        adapter.setSelectedProductId(selectedProductId);
                    }
                }
            } else {
                openDetail();
            }
        }
    };

    /**
     * flightHelper calls this when the user moves on to the return leg. It starts the return-list
     * request and redraws the adapter so the selected highlight is refreshed.
     */
    private ReturnSelectListener returnSelectListener = new ReturnSelectListener() {
        @Override
        public void onReturn() {
            openReturnList();
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Part of a two-sided handshake with loadingCallback.onRefresh on the return leg. Whichever of
     * the two runs second finds flightHelper already ready and draws the list; the first one only
     * marks it ready. onResume resets the flag to false.
     */
    private FlightReadyListener flightReadyListener = new FlightReadyListener() {

        @Override
        public void onReady() {
            departureLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.VISIBLE);
            if (flightHelper.isReady()) {
                updateListView(loadFromCache());
                loadingLayout.hideLoading();
            } else {
                flightHelper.setReady(true);
            }
        }

    };


    /**
     * Fills the departure summary on the return leg from the outbound flight chosen on the go
     * list. It has no effect for a go bean or when no outbound flight was stored. The date line is
     * the depart date in format 17, the weekday name, then the departure and arrival times joined
     * by a dash.
     */
    private void fillSelectedFlightInfo(RelativeLayout view) {
        if (cacheBean instanceof IntFlightListReturnCacheBean) {
            IntFlightListReturnCacheBean returnBean = (IntFlightListReturnCacheBean) cacheBean;
            IntlFlightSegmentListViewModel model = returnBean.selectFlightModelOfGo;
            if (model != null) {
                TextView departTextView = (TextView) rootView.findViewById(R.id.txt_departure);
                TextView detailTextView = (TextView) rootView.findViewById(R.id.txt_departure_detail);
                departTextView.setText(returnBean.departCity.cityName + "-" + returnBean.arriveCity.cityName + " (" + model.airline4Display + ")");
                Calendar calendar = DateUtil.toCalendar(cacheBean.departDate);
                detailTextView.setText(DateUtil.formatDate(cacheBean.departDate, 17) + " " + DateUtil.getWeekName(calendar)
                        + " "
                        + model.departTime4Display
                        + "-"
                        + model.arriveTime4Display);
            }
        }
    }

    String giftCardUrl;
    /**
     * Opens giftCardUrl in a web page; it does nothing once the fragment is detached from its
     * activity.
     */
    View.OnClickListener giftCardClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            CtripActionLogUtil.logCode("c_giftcard");
            if (getActivity() != null) {
                H5JumpUtil.openWebPage(getActivity(), giftCardUrl, null, false);
            }
        }
    };

    private CtripDateSwitchView dateSwitchView;
    TextView tripSelectLabel;
    TextView routeText;
    TextView dateText;
    TextView countText;
    /**
     * True while the follow-up search from searchGoTrip runs. The load-more listener, the progress
     * runnable, the count text and sendDetailRequest all check it. The pageCallback results, the
     * progress timeout and every date change set it back to false.
     */
    boolean isLoading;
    CtripBottomRefreshListView listView;
    CtripLoadingLayout loadingLayout;
    /**
     * Set when the progress bar runs out before pageCallback answers. Any later pageCallback
     * result is then ignored, so a late answer does not redraw the list.
     */
    boolean isTimedOut;
    ProgressBar progressBar;
    ViewGroup bottomBar;

    /**
     * The sort, price-type and filter buttons are disabled while a request is in flight and
     * enabled again by updateListView.
     */
    private void setBarEnabled(boolean enabled) {
        priceTypeView.setEnabled(enabled);
        sortView.setEnabled(enabled);
        filterView.setEnabled(enabled);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Kept so goBack can reach the activity.
        activityContext = getActivity();
    }

    /**
     * Ignores fast double clicks, then dispatches on view ID. Tapping the departure summary closes
     * the return list; tapping it on the go list does nothing.
     */
    @Override
    public void onClick(View view) {
        if (ClickUtil.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.filter_layout_sort:
            case R.id.filter_layout_filter:
            case R.id.filter_layout_pricetype:
                onBarButtonClick(view);
                break;
            case R.id.layout_firstorder:
                CtripActionLogUtil.logCode("c_firstorder_tip");
                H5JumpUtil.openWebPage(getActivity(),
                        "http://m.app.example/webapp/fpage/content/cut10/index.html", "首单立减", false);
                break;
            case R.id.layout_departure:
                CtripActionLogUtil.logCode("c_selected_departure");
                if (isReturnTrip) {
                    finishActivity();
                }
                break;
            case R.id.txt_tip_close:
                CtripActionLogUtil.logCode("c_close");
                tipLayout.setVisibility(View.GONE);
                tipDivider.setVisibility(View.GONE);
                break;
            case R.id.btn_dail:
            case R.id.btn_callme:
                CtripActionLogUtil.logCode("c_contact_ctrip");
                if (getActivity() != null) {
                    ErrorDialogHelper.showCallDialog(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
                }
                break;
            case R.id.btn_refresh:
                CtripActionLogUtil.logCode("c_retry");
                retrySearch();
                break;
            case R.id.btn_back:
                CtripActionLogUtil.logCode("c_back");
                goBack();
                break;
            case R.id.task_bar_home:
                CtripActionLogUtil.logCode("c_back_home");
                goHome(0);
                break;
        }
    }

    /**
     * Picks the sort button icon from the current sort type: ascending for the four _UP orders,
     * descending for the four _DOWN orders, neutral otherwise. INTFLIGHT_NONSTOP_PRICE_UP is in
     * neither list, so it shows the neutral icon.
     */
    private void updateSortIcon(String inforContent) {
        CtripTextView sortText = (CtripTextView) sortView.findViewById(R.id.filter_sort_update);
        sortText.setText(inforContent);
        if (cacheBean.flightSortType == IntlFlightSortTypeEnum.INTFLIGHT_ARRIVE_TIME_UP
                || cacheBean.flightSortType == IntlFlightSortTypeEnum.INTFLIGHT_DEPART_TIME_UP
                || cacheBean.flightSortType == IntlFlightSortTypeEnum.INTFLIGHT_PRICE_UP
                || cacheBean.flightSortType == IntlFlightSortTypeEnum.INTFLIGHT_JOURNEY_TIME_UP) {
            sortText.setCompoundDrawable(getResources().getDrawable(R.drawable.icon_filter_sort_asc_gray_main), 1,
                    DensityUtil.dipToPixel(21.0F), DensityUtil.dipToPixel(21.0F));
        } else if (cacheBean.flightSortType == IntlFlightSortTypeEnum.INTFLIGHT_ARRIVE_TIME_DOWN
                || cacheBean.flightSortType == IntlFlightSortTypeEnum.INTFLIGHT_DEPART_TIME_DOWN
                || cacheBean.flightSortType == IntlFlightSortTypeEnum.INTFLIGHT_PRICE_DOWN
                || cacheBean.flightSortType == IntlFlightSortTypeEnum.INTFLIGHT_JOURNEY_TIME_DOWN) {
            sortText.setCompoundDrawable(getResources().getDrawable(R.drawable.icon_filter_sort_dec_gray_main), 1,
                    DensityUtil.dipToPixel(21.0F), DensityUtil.dipToPixel(21.0F));
        } else {
            sortText.setCompoundDrawable(getResources().getDrawable(R.drawable.icon_filter_sort_normal), 1,
                    DensityUtil.dipToPixel(21.0F), DensityUtil.dipToPixel(21.0F));
        }
    }

    /**
     * Updates the local fields and the cache bean together, so later sender calls and openDetail
     * use the same dates. On a round trip the header date shows the depart date.
     */
    final void updateDates(String departDate, String returnDate) {
        this.departDate = departDate;
        this.returnDate = returnDate;
        cacheBean.departDate = departDate;
        cacheBean.returnDate = returnDate;
        if (isRoundTrip) {
            dateText.setVisibility(View.VISIBLE);
            Calendar departCalendar = DateUtil.toCalendar(this.departDate);
            dateText.setText(DateUtil.formatDate(this.departDate) + " " + DateUtil.getWeekName(departCalendar));
        }
    }

    /**
     * Round trips show the leg label and that leg's date (the return date on the return list) and
     * hide the route. One-way trips show "depart-arrive". The count appears only when loaded is
     * true; initViews passes false, so it starts hidden.
     */
    private void updateTripLabels(String departName, String arriveName, int totalCount, boolean loaded) {
        if (isRoundTrip) {
            tripSelectLabel.setVisibility(View.VISIBLE);
            if (isReturnTrip) {
                tripSelectLabel.setText("选返程");
            } else {
                tripSelectLabel.setText("选去程");
            }
            routeText.setVisibility(View.GONE);
            dateText.setVisibility(View.VISIBLE);
            if (isReturnTrip) {
                Calendar returnCalendar = DateUtil.toCalendar(returnDate);
                dateText.setText(DateUtil.formatDate(returnDate) + " " + DateUtil.getWeekName(returnCalendar));
            } else {
                Calendar departCalendar = DateUtil.toCalendar(departDate);
                dateText.setText(DateUtil.formatDate(departDate) + " " + DateUtil.getWeekName(departCalendar));
            }
        } else {
            tripSelectLabel.setVisibility(View.GONE);
            String route = departName + "-" + arriveName;
            routeText.setText(route);
        }

        if (loaded) {
            countText.setText(getString(R.string.IntList_FlightCount, totalCount));
            countText.setVisibility(View.VISIBLE);
        } else {
            countText.setVisibility(View.GONE);
        }

    }

    /**
     * 创建日期选择控件
     *
     */
    final void showCalendar(Calendar minDate, Calendar maxDate,
                            int totalMonth, Calendar selectedDate, String departText) {

        if (getActivity() != null && getActivity() instanceof CtripBaseActivityV2) {
            CtripCalendarModel calendarModel = new CtripCalendarModel.CalendarSelectExchangeModelBuilder(8198)
                    .setmMinDate(minDate).setmMaxDate(maxDate).setbIsLeft(true).setbCanChooseSameDay(true).setnTotalMonth(totalMonth)
                    .setmSelectedDate(selectedDate).setmDepartText(departText).creat();
            CalendarLauncher.showCalendar((CtripBaseActivityV2) getActivity(), calendarModel);
        }

    }

    /**
     * Routes a filter-bar click by comparing the view with the three bar views. Each click is
     * logged before its dialog opens.
     */
    private void onBarButtonClick(View view) {
        if (view == sortView) {
            CtripActionLogUtil.logCode("c_sort");
            openSortDialog();
        } else if (view == filterView) {
            CtripActionLogUtil.logCode("c_filter");
            openFilterDialog();
        } else if (view == priceTypeView) {
            CtripActionLogUtil.logCode("c_pricetype");
            openPriceTypeDialog();
        }
    }

    /**
     * Filter passed to the filter dialog. initCacheBean takes it from the bean, and
     * onFilterChanged keeps it in step with cacheBean.intFlightFilterModel.
     */
    private FlightFilterModel filterModel;

    /**
     * The filter badge shows when the leg's condition count is above zero. The go and return legs
     * use different counters, and a null model hides the badge.
     */
    private void updateFilterBadge(FlightFilterModel filterModel) {
        boolean validFilter = false;
        if (filterModel != null) {
            if (isReturnTrip) {
                validFilter = filterModel.getGlobalReturnFilterConditionNum() > 0;
            } else {
                validFilter = filterModel.getGlobalGoFilterConditionNum() > 0;
            }
        }
        TextView textForFilter = (TextView) filterView.findViewById(R.id.filter_filter_num);
        if (validFilter) {
            textForFilter.setVisibility(View.VISIBLE);
        } else {
            textForFilter.setVisibility(View.GONE);
        }
    }

    private CalendarSelectCallback calendarCallback = new CalendarSelectCallback() {

        @Override
        public void onCalendarSelect(Calendar minDate, Calendar maxDate, int totalMonth, Calendar selectedDate, String departText) {
            showCalendar(minDate, maxDate, totalMonth, selectedDate, departText);
        }
    };

    /**
     * A date-switch click and a pop-up date click do the same thing. Each saves the dates, clears
     * the loading flag so loading can restart, hides the count and sends a date search (page code
     * 1) that resets the footer.
     */
    private DateSwitchCallback dateSwitchCallback = new DateSwitchCallback() {

        @Override
        public void onDateClick(String startDate, String endDate) {
            updateDates(startDate, endDate);
            isLoading = false;
            countText.setVisibility(View.GONE);
            sendSearch(1, "sendIntlFlightSearchGoTripDate", true);
        }

        @Override
        public void onPopUpDateClick(String startDate, String endDate) {
            updateDates(startDate, endDate);
            isLoading = false;
            countText.setVisibility(View.GONE);
            sendSearch(1, "sendIntlFlightSearchGoTripDate", true);
        }
    };

    /**
     * Redraws from the cache bean and re-enables the bar. clearData controls only the empty case
     * and the footer text. With true, an empty list hides the list view and shows the empty state.
     * With false, the old rows stay and the no-more prompt is blank. While a follow-up search is
     * loading, the count shows the raw total with a suffix instead of the formatted string.
     */
    final void updateListView(boolean clearData) {
        selectedProductId = "";
        setBarEnabled(true);
        countText.setVisibility(View.VISIBLE);
        countText.setText(isLoading ? (cacheBean.totalCount + "条") : getString(R.string.IntList_FlightCount, cacheBean.totalCount));
        if (cacheBean.intFlightInforItemList.isEmpty()) {
            if (clearData) {
                listView.setVisibility(View.GONE);
                loadingLayout.showEmpty();
            }
        } else {
            loadingLayout.resetState();
            listView.setVisibility(View.VISIBLE);
            adapter.setSegments(cacheBean.intFlightInforItemList);
        }

        // With more flights on the server, the footer shows and starts loading, which fires
        // loadMoreListener. Otherwise the no-more state is shown.
        if (cacheBean.hasMoreFlight) {
            listView.showFooter();
            listView.startLoading();
        } else {
            listView.setPromptText(clearData ? getString(R.string.list_nomore) : "");
            listView.showNoMoreData();
        }
    }

    // advances the progress bar until the search times out, then gives up on the pending search
    private Runnable progressRunnable = new Runnable() {

        @Override
        public void run() {
            // Timeout path: the bar reached its maximum while the follow-up search was still
            // loading. It cancels this session's requests, stops loading, brings back the bottom
            // bar, disables load-more and prefixes the count text.
            if (isLoading && progressBar.getProgress() >= progressBar.getMax()) {
                progressBar.removeCallbacks(this);
                isTimedOut = true;
                cancelOtherSession(sessionTag, "");
                isLoading = false;
                progressBar.setVisibility(View.GONE);
                bottomBar.setVisibility(View.VISIBLE);
                listView.setLoadMoreEnabled(false);
                if (countText != null) {
                    String temp = "共" + countText.getText();
                    countText.setText(temp);
                }

            } else if (isLoading) {
                // Adds 2 units every 10 ms. See startProgress for how the maximum makes this take
                // about timeline seconds.
                progressBar.incrementProgressBy(2);
                progressBar.postDelayed(this, 10);
            } else {
                stopProgress();
            }
        }
    };

    /**
     * The maximum works out to timeline × 250 and the bar starts at 20% of it. Example: timeline
     * 30 gives max 7500 and a start of 1500. The remaining 6000 units take 3000 ticks of 10 ms,
     * about 30 s, so the bar times out after roughly timeline seconds. A timeline of 0 never
     * reaches here through loadFromCache.
     */
    private void startProgress() {
        progressBar.setVisibility(View.VISIBLE);
        int max = ((cacheBean.timeline * 1000) / 10) * 2 * 10 / 8;
        progressBar.setMax(max);
        progressBar.setProgress(max * 2 / 10);
        progressBar.postDelayed(progressRunnable, 0);
    }

    /**
     * Acts only if the bar is not already full. It fills the bar, stops the runnable and hides the
     * bar after 500 ms. After a timeout the bar is already full and hidden, so this does nothing.
     */
    final void stopProgress() {
        if (progressBar.getProgress() < progressBar.getMax()) {
            progressBar.setProgress(progressBar.getMax());
            progressBar.removeCallbacks(progressRunnable);
            progressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                }
            }, 500);
        }
    }

    /**
     * Sends a fresh search for the current leg using the bean's sort, filter, cities and dates.
     * The loading state is shown first, even if the method then returns early because a city is
     * missing. The request goes out with searchCallback; the bar stays disabled until a redraw.
     */
    private void sendSearch(int typeNew, String otherType, boolean refresh) {
        loadingLayout.resetState();
        loadingLayout.showLoading();
        // A refresh hides the bottom bar and re-enables load-more, except for voice entry and the
        // round-trip return leg, which keep their footer as it is. Sort and price-type searches
        // pass false and leave the footer untouched.
        if (refresh) {
            if (!isFromVoice) {
                if ((isRoundTrip && isReturnTrip)) {
                    // nothing to do
                } else {
                    bottomBar.setVisibility(View.GONE);
                    listView.setLoadMoreEnabled(true);
                }
            }
        }
        // The page code is stored in pageIndex, so searchGoTrip and retrySearch reuse it later.
        pageIndex = typeNew;
        if (cacheBean.departCity == null || cacheBean.arriveCity == null) {
            return;
        }
        SenderResultModel senderModel;
        if (!isReturnTrip) {
            senderModel = IntFlightListGoSender.getInstance().sendIntlFlightSearchGoTrip((IntFlightListGoCacheBean) cacheBean, cacheBean.flightSortType,
                    cacheBean.intFlightFilterModel, cacheBean.departCity.cityCode, cacheBean.arriveCity.cityCode, departDate, returnDate, cacheBean.tripType,
                    cacheBean.intlPassengerType, pageIndex, "", otherType);
        } else {
            IntFlightListReturnCacheBean returnCacheBean = (IntFlightListReturnCacheBean)cacheBean;
            senderModel = IntFlightListReturnSender.getInstance().sendIntlFlightSearchReturnTrip(returnCacheBean, cacheBean.flightSortType,
                    cacheBean.intFlightFilterModel, cacheBean.departCity.cityCode, cacheBean.arriveCity.cityCode, departDate, returnDate,
                    cacheBean.intlPassengerType, returnCacheBean.selectFlightModelOfGo);
        }
        // The new request's token is passed with the session tag before the request is sent.
        cancelOtherSession(sessionTag, senderModel.getToken());
        setBarEnabled(false);
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderModel);
        builder.setActionCallback(searchCallback);
        BusinessDialogHelper.send(builder.build(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Callback for fresh searches, retries and load-more. Tags containing
     * "sendSearchIntFlightListMore" (the return variant contains it too) are load-more pages and
     * are redrawn with clearData true. Any other tag is a fresh search: it hides loading, possibly
     * starts the follow-up search through loadFromCache, and scrolls to the top. A null tag is
     * ignored.
     */
    private ActionCallback searchCallback = new ActionCallback() {

        @Override
        public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
            if (tag != null) {
                if (tag.contains("sendSearchIntFlightListMoreReturn") || (tag.contains("sendSearchIntFlightListMore"))) {
                    updateListView(true);
                } else {
                    loadingLayout.hideLoading();
                    updateListView(loadFromCache());
                    listView.setSelection(0);
                }
            }

        }

        @Override
        public void onFailure(String tag, ResponseModel responseModel, boolean isFromCache) {
            // A failed load-more keeps the list and shows an error dialog; a cached failure uses
            // the tag that finishes the activity from the dialog buttons. A failed fresh search
            // swaps the list for the error state and also shows the dialog.
            if (tag != null) {
                if (tag.contains("sendSearchIntFlightListMoreReturn") || tag.contains("sendSearchIntFlightListMore")) {
                    countText.setVisibility(View.GONE);
                    if (isFromCache) {
                        DialogHelper2.showErrorDialog(responseModel, GlobalListFragment.this, (CtripBaseActivityV2) getActivity(), false,
                                "TAG_FIAL_GLOBAL_LIST_FRAGMENT");
                    } else {
                        DialogHelper2.showErrorDialog(responseModel, GlobalListFragment.this, (CtripBaseActivityV2) getActivity(), false);
                    }
                } else {
                    loadingLayout.hideLoading();
                    loadingLayout.showError(responseModel);
                    countText.setVisibility(View.GONE);
                    DialogHelper2.showErrorDialog(responseModel, GlobalListFragment.this, (CtripBaseActivityV2) getActivity(), false);
                }
            }

        }
    };

    /**
     * Callback for the follow-up search started by searchGoTrip. Both outcomes clear isLoading but
     * return at once after a timeout. Otherwise they stop the progress bar, show the bottom bar
     * and disable load-more; only success redraws from the top.
     */
    ActionCallback pageCallback = new ActionCallback() {

        @Override
        public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
            isLoading = false;
            if (isTimedOut) {
                return;
            }
            stopProgress();
            updateListView(true);
            listView.setSelection(0);
            bottomBar.setVisibility(View.VISIBLE);
            listView.setLoadMoreEnabled(false);
        }

        @Override
        public void onFailure(String tag, ResponseModel responseModel, boolean isFromCache) {
            isLoading = false;
            if (isTimedOut) {
                return;
            }
            stopProgress();
            bottomBar.setVisibility(View.VISIBLE);
            listView.setLoadMoreEnabled(false);
        }
    };

    // returns true when the cached list is complete; otherwise starts a follow-up search for the rest
    final boolean loadFromCache() {
        boolean complete = false;
        if ((isRoundTrip && isReturnTrip) || cacheBean.timeline == 0 || StringUtil.isEmpty(cacheBean.tokenNumber)) {
            bottomBar.setVisibility(View.VISIBLE);
            listView.setLoadMoreEnabled(false);
            complete = true;
        } else {
            searchGoTrip();
        }
        return complete;
    }

    /**
     * Sends the go-leg search again with the bean's token and the stored pageIndex. The result
     * arrives in pageCallback, not searchCallback, and the progress bar limits how long the
     * request may take.
     */
    private void searchGoTrip() {
        if (cacheBean.departCity != null && cacheBean.arriveCity != null) {
            isLoading = true;
            isTimedOut = false;
            SenderResultModel senderModel = IntFlightListGoSender.getInstance().sendIntlFlightSearchGoTrip((IntFlightListGoCacheBean) cacheBean, cacheBean.flightSortType,
                    cacheBean.intFlightFilterModel, cacheBean.departCity.cityCode, cacheBean.arriveCity.cityCode, departDate, returnDate, cacheBean.tripType,
                    cacheBean.intlPassengerType, pageIndex, cacheBean.tokenNumber, "");
            cancelOtherSession(sessionTag, senderModel.getToken());
            BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderModel);
            // Flags E true and C, D, F false with an empty subtitle, unlike openReturnList and
            // sendDetailRequest, which also set C and a footer.
            builder.setFlagE(true).setFlagF(false).setFlagC(false).setFlagD(false).setSubtitle("");
            CtripBussinessExchangeModel sendModel = builder.build();
            sendModel.setActionCallback(pageCallback);
            BusinessDialogHelper.send(sendModel, this, (CtripBaseActivityV2) getActivity());
        }
        // startProgress runs even when a city is missing and nothing is sent. In that case the
        // runnable stops the bar on its first tick, since nothing is loading.
        startProgress();
    }

    /**
     * Wires every listener after initViews has found the views. The loading layout's refresh and
     * dial buttons route to onClick through btn_refresh, btn_dail and btn_callme.
     */
    private void bindListeners() {
        departureLayout.setOnClickListener(this);
        tipCloseText.setOnClickListener(this);
        firstOrderLayout.setOnClickListener(this);
        dateSwitchView.setOnDateClickListener(dateSwitchCallback);
        dateSwitchView.setOnPopUpDateClickListener(calendarCallback);
        filterView.setOnClickListener(this);
        sortView.setOnClickListener(this);
        priceTypeView.setOnClickListener(this);
        listView.setOnLoadMoreListener(loadMoreListener);
        listView.setOnItemClickListener(itemClickListener);
        loadingLayout.setCallBackListener(loadingCallback);
        loadingLayout.setRefreashClickListener(this);
        loadingLayout.setDailClickListener(this);

        View btnBack = rootView.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
    }

    /**
     * Load-more requests are dropped while the follow-up search is loading, so a page fetch never
     * overlaps it.
     */
    private LoadMoreListener loadMoreListener = new LoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (!isLoading) {
                loadMore();
            }
        }
    };

    private LoadingCallback loadingCallback = new LoadingCallback() {

        @Override
        public void onStart(String tag, ResponseModel responseModel) {
        }

        // Resets pageIndex to 1. On the return leg it takes part in the ready handshake with
        // flightReadyListener; otherwise it draws from the cache and may start the follow-up
        // search.
        @Override
        public void onRefresh(String tag, ResponseModel responseModel, boolean isFromCache) {
            pageIndex = 1;
            if ((isRoundTrip && isReturnTrip) && !flightHelper.isReady()) {
                loadingLayout.showLoading();
                flightHelper.setReady(true);
            } else {
                updateListView(loadFromCache());
            }

        }

        @Override
        public void onError(String tag, ResponseModel responseModel, boolean isFromCache) {
            countText.setVisibility(View.GONE);
            if (isFromCache) {
                DialogHelper2.showErrorDialog(responseModel, GlobalListFragment.this, (CtripBaseActivityV2) getActivity(), false,
                        "TAG_FIAL_GLOBAL_LIST_FRAGMENT");
            } else {
                DialogHelper2.showErrorDialog(responseModel, GlobalListFragment.this, (CtripBaseActivityV2) getActivity(), false);
            }
        }
    };

    /**
     * Clears the selected state of all three bar buttons.
     */
    private void resetSortSelection() {
        sortView.setSelected(false);
        priceTypeView.setSelected(false);
        filterView.setSelected(false);
    }

    /**
     * Opens the filter fragment with the current filter, the widget data, the leg flag and the
     * global flag. This fragment is its target, and the chosen filter comes back through
     * onFilterChanged.
     */
    private void openFilterDialog() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_FILTER_MODEL", filterModel);
        bundle.putSerializable("KEY_FLIGHT_FILTER_WIDGET_DATA_MODEL", cacheBean.flightFilterWidgetDataModel);
        bundle.putSerializable("KEY_FLIGHT_FILTER_WIDGET_IS_INRETURNPATE", isReturnTrip);
        bundle.putSerializable("KEY_FLIGHT_FILTER_WIDGET_IS_GLOBAL", true);
        FlightFilterFragment filterFragment = FlightFilterFragment.newInstance(bundle);
        filterFragment.setTargetFragment(this, 0);
        if (getFragmentManager() != null)
            FragmentTransactionHelper.addFragment(getFragmentManager(), filterFragment, filterFragment.getTagName());
    }

    /**
     * The sort and price-type dialogs share FlightSortFragment and differ by the index value: 0
     * for sort, 1 for price type. onItemSelected branches on the same values. The current button
     * text is passed as the preselected value.
     */
    private void openSortDialog() {
        TextView textView = (TextView) sortView.findViewById(R.id.filter_sort_update);
        Bundle bundle = new Bundle();
        bundle.putString("value", textView.getText().toString());
        bundle.putInt("index", 0);
        FlightSortFragment sortFragment = FlightSortFragment.newInstance(bundle);
        sortFragment.setTargetFragment(this, 0);
        if (getFragmentManager() != null)
            FragmentTransactionHelper.addFragment(getFragmentManager(), sortFragment, sortFragment.getTagName());
    }

    private void openPriceTypeDialog() {
        TextView priceTypeText = (TextView) priceTypeView.findViewById(R.id.filter_pricetype_update);
        Bundle bundle = new Bundle();
        bundle.putString("value", priceTypeText.getText().toString());
        bundle.putInt("index", 1);
        FlightSortFragment sortFragment = FlightSortFragment.newInstance(bundle);
        sortFragment.setTargetFragment(this, 0);
        if (getFragmentManager() != null)
            FragmentTransactionHelper.addFragment(getFragmentManager(), sortFragment, sortFragment.getTagName());
    }

    /**
     * Goes back by passing a synthesised back-key press to the activity's onKeyDown, so the
     * activity's own back handling runs. It does nothing if activityContext is not a
     * CtripBaseActivityV2.
     */
    private void goBack() {
        if (activityContext != null && activityContext instanceof CtripBaseActivityV2) {
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            ((CtripBaseActivityV2) activityContext).onKeyDown(KeyEvent.KEYCODE_BACK, event);
        }
    }

    /**
     * Builds the return-leg cache bean, copies the price-type choice and registers the bean as
     * view data under the go-to-return page tag. It then searches the return flights for the
     * chosen outbound flight with the nonstop-price sort. Nothing is sent when a city or the
     * selected flight is missing; the bean is still registered.
     */
    final void openReturnList() {

        IntFlightListReturnCacheBean returnCacheBean = new IntFlightListReturnCacheBean();
        returnCacheBean.isRemenberSort = cacheBean.isRemenberSort;
        cacheBean.saveViewData(PageTagConstant.intlFlightListGo_intlFlightListReturn_intlFlightListGoToListReturn, returnCacheBean);
        IntlFlightSortTypeEnum defaultSort = IntlFlightSortTypeEnum.INTFLIGHT_NONSTOP_PRICE_UP;
        returnCacheBean.flightSortType = defaultSort;
        CityModel departCity = cacheBean.departCity;
        CityModel arriveCity = cacheBean.arriveCity;
        if (departCity != null && arriveCity != null) {
            if (cacheBean.selectFlightModel != null) {
                SenderResultModel senderModel = IntFlightListReturnSender.getInstance().sendIntlFlightSearchReturnTrip(returnCacheBean, defaultSort,
                        returnCacheBean.intFlightFilterModel,
                        departCity.cityCode, arriveCity.cityCode, departDate, returnDate, cacheBean.intlPassengerType, cacheBean.selectFlightModel);
                cancelOtherSession(sessionTag, senderModel.getToken());
                BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderModel);
                String footer = ActivityRegistry.getInstance().getActivityTag(GlobalListActivityForReturn.class);
                // The footer is the return activity's registry tag and the cache bean is the new
                // return bean.
                builder.setFlagE(true).setFlagF(false).setFlagC(true).setFlagD(false).setFooter(footer).setCacheBean(returnCacheBean).setFlagG(true);
                BusinessDialogHelper.send(builder.build(), this, (CtripBaseActivityV2) getActivity());
            }
        }
    }

    /**
     * Resends the last search after an error. Before any search, pageIndex is -1, which becomes 1.
     * The round-trip return leg uses the return refresh and ignores pageIndex. The result goes to
     * searchCallback like a fresh search.
     */
    private void retrySearch() {
        loadingLayout.resetState();
        loadingLayout.showLoading();

        if (pageIndex == -1) {
            pageIndex = 1;
        }

        SenderResultModel senderModel;
        if (isRoundTrip && isReturnTrip) {
            senderModel = IntFlightListReturnSender.getInstance().sendIntFlightListRefreshReturn((IntFlightListReturnCacheBean) cacheBean);
        } else {
            senderModel = IntFlightListGoSender.getInstance().sendIntFlightListRefresh((IntFlightListGoCacheBean) cacheBean, pageIndex);
        }
        setBarEnabled(false);
        cancelOtherSession(sessionTag, senderModel.getToken());
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderModel);
        builder.setActionCallback(searchCallback);
        BusinessDialogHelper.send(builder.build(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Requests the next page of the current leg with searchCallback, or marks the footer as
     * finished when the bean has no more flights.
     */
    final void loadMore() {
        if (cacheBean.hasMoreFlight) {
            SenderResultModel senderModel;
            if (!isReturnTrip) {
                senderModel = IntFlightListGoSender.getInstance().sendSearchIntFlightListMore((IntFlightListGoCacheBean) cacheBean);
            } else {
                senderModel = IntFlightListReturnSender.getInstance().sendSearchIntFlightListMoreReturn((IntFlightListReturnCacheBean) cacheBean);
            }
            setBarEnabled(false);
            cancelOtherSession(sessionTag, senderModel.getToken());
            BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderModel);
            builder.setActionCallback(searchCallback);
            BusinessDialogHelper.send(builder.build(), this, (CtripBaseActivityV2) getActivity());
        } else {
            listView.showNoMoreData();
        }
    }

    /**
     * Writes the current dates back to the bean and builds a new detail bean. Its trace map
     * records the sort display text and the 1-based tapped position. The bean is registered under
     * the go-to-detail or return-to-detail tag before the request is sent.
     */
    final void openDetail() {
        cacheBean.departDate = departDate;
        cacheBean.returnDate = returnDate;
        detailCacheBean = new IntlFlightDetailSearchCacheBean();
        detailCacheBean.traceMapFromListCacheBean.put("arrangement", cacheBean.flightSortType.getDis());
        detailCacheBean.traceMapFromListCacheBean.put("airlinernumber", selectedIndex + 1);
        if (isReturnTrip) {
            cacheBean.saveViewData(PageTagConstant.intlFlightListReturn_intlFlightDetail_intlFlightListReturnToDetail, detailCacheBean);
        } else {
            cacheBean.saveViewData(PageTagConstant.intlFlightListGo_intlFlightDetail_intlFlightListGoToDetail, detailCacheBean);
        }

        sendDetailRequest(detailCacheBean);
    }

    /**
     * Both legs call the same base sender with the selected flight. While the follow-up search is
     * loading, the other requests in this session are not cancelled, so that search keeps running.
     * The footer is the transition activity's registry tag.
     */
    private void sendDetailRequest(IntlFlightDetailSearchCacheBean detailCacheBean) {
        SenderResultModel senderModel;
        if (isReturnTrip) {
            senderModel = IntFlightListBaseSender.getInstance().sendIntFlightDetail(detailCacheBean, cacheBean.selectFlightModel);
        } else {
            senderModel = IntFlightListBaseSender.getInstance().sendIntFlightDetail(detailCacheBean, cacheBean.selectFlightModel);
        }
        if (!isLoading) {
            cancelOtherSession(sessionTag, senderModel.getToken());
        }

        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(senderModel);
        String footer = ActivityRegistry.getInstance().getActivityTag(GlobalFlightTransitionActivity.class);
        builder.setFlagE(true).setFlagF(true).setFlagC(true).setFlagD(false).setFooter(footer).setCacheBean(detailCacheBean).setFlagG(true);
        BusinessDialogHelper.send(builder.build(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Finishes through the go or return activity class according to the leg. It casts
     * getActivity(), so it needs the fragment attached to one of those two activities.
     */
    private void finishActivity() {
        if (!isReturnTrip) {
            ((GlobalListActivityForGo) getActivity()).finishCurrentActivity();
        } else {
            ((GlobalListActivityForReturn) getActivity()).finishCurrentActivity();
        }
    }

    /**
     * Resends the detail request with the bean from the last openDetail.
     */
    public void retryDetail() {
        sendDetailRequest(detailCacheBean);
    }

    /**
     * index 0 is the sort dialog. selected 0–7 maps to nonstop price, price up, depart up/down,
     * arrive up/down and journey time up/down. Any other value, or the current sort, sends
     * nothing. A new sort updates the icon and runs a sort search (code 3) that leaves the footer
     * alone.
     */
    public void onItemSelected(int index, int selected, String selectedContent) {
        if (index == 0) {
            HashMap<String, String> map = new HashMap<>();
            map.put("content", selectedContent);
            CtripActionLogUtil.logCode("c_sort_item", map);
            IntlFlightSortTypeEnum type = null;
            switch (selected) {
                case 0:
                    type = IntlFlightSortTypeEnum.INTFLIGHT_NONSTOP_PRICE_UP;
                    break;
                case 1:
                    type = IntlFlightSortTypeEnum.INTFLIGHT_PRICE_UP;
                    break;
                case 2:
                    type = IntlFlightSortTypeEnum.INTFLIGHT_DEPART_TIME_UP;
                    break;
                case 3:
                    type = IntlFlightSortTypeEnum.INTFLIGHT_DEPART_TIME_DOWN;
                    break;
                case 4:
                    type = IntlFlightSortTypeEnum.INTFLIGHT_ARRIVE_TIME_UP;
                    break;
                case 5:
                    type = IntlFlightSortTypeEnum.INTFLIGHT_ARRIVE_TIME_DOWN;
                    break;
                case 6:
                    type = IntlFlightSortTypeEnum.INTFLIGHT_JOURNEY_TIME_UP;
                    break;
                case 7:
                    type = IntlFlightSortTypeEnum.INTFLIGHT_JOURNEY_TIME_DOWN;
                    break;
            }

            if (type != null) {
                if (cacheBean.flightSortType != type) {
                    cacheBean.flightSortType = type;
                    updateSortIcon(selectedContent);
                    sendSearch(3, "sendIntlFlightSearchGoTripSort", false);
                }
            }
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("content", selectedContent);
            CtripActionLogUtil.logCode("c_pricetype_item", map);
            // The price-type choice toggles isRemenberSort. Option 1 needs the flag true and
            // option 0 needs it false, both only while not loading. Example: flag false, option 0,
            // not loading → the label changes, the flag becomes true and a search is sent. Any
            // other option toggles the flag without these checks.
            if ((selected != 1 || (cacheBean.isRemenberSort && !isLoading))
                    && (selected != 0 || (!cacheBean.isRemenberSort && !isLoading))) {
                TextView priceTypeText = (TextView) priceTypeView.findViewById(R.id.filter_pricetype_update);
                priceTypeText.setText(selectedContent);
                cacheBean.isRemenberSort = !cacheBean.isRemenberSort;
                sendSearch(3, "sendIntlFlightSearchGoTripSort", false);
            }
        }
    }

    /**
     * A null model is ignored. If the cabin class changed, it is saved as the last global class.
     * The bean filter, local filter and badge are updated, and a filter search (code 2) that
     * resets the footer is sent.
     */
    public void onFilterChanged(FlightFilterModel filterModel) {
        if (filterModel != null) {
            if (!cacheBean.intFlightFilterModel.selectIntFlightClass.dataValue.equals(filterModel.selectIntFlightClass.dataValue)) {
                CommFlightUtil.saveLastFilterClassToRecord(filterModel.selectIntFlightClass, CityModel.CountryEnum.Global);
            }
            cacheBean.intFlightFilterModel = filterModel;
            this.filterModel = filterModel;
            updateFilterBadge(filterModel);
            sendSearch(2, "sendIntlFlightSearchGoTripFilter", true);
        }
    }

    /**
     * Moves the date switch to the picked day. On the return leg only the return date changes. On
     * the go leg of a round trip, a depart date after the return date also moves the return date.
     * The candidate is depart + 3 days; if the switch's end date is not before it, the end date is
     * used instead. Example: depart set to the 10th, candidate the 13th, end date the 20th → the
     * return date becomes the 20th.
     */
    public void onDateChanged(Calendar calendar) {
        dateSwitchView.setStartDate(calendar);
        if (!isReturnTrip) {
            departDate = DateUtil.formatDate(calendar, 6);
            cacheBean.departDate = departDate;

            if (isRoundTrip && DateUtil.isAfter(departDate, returnDate, 2)) {
                Calendar returnDateCalendar = DateUtil.addToCalendar(calendar, Calendar.DATE, 3);
                Calendar backDateCalendar = dateSwitchView.getEndDate();
                if (DateUtil.isNotAfter(returnDateCalendar, backDateCalendar, 2)) {
                    returnDate = DateUtil.formatDate(backDateCalendar, 6);
                } else {
                    returnDate = DateUtil.formatDate(returnDateCalendar, 6);
                }
                cacheBean.returnDate = returnDate;
            }
        } else {
            returnDate = DateUtil.formatDate(calendar, 6);
            cacheBean.returnDate = returnDate;
        }
        isLoading = false;
        countText.setVisibility(View.GONE);
        sendSearch(1, "sendIntlFlightSearchGoTripDate", true);
    }

    /**
     * Set from outside; onResume then sends a date search once and clears the flag.
     */
    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    /**
     * Sends one trace with the route, dates, leg, cabin and every filter field, plus the 1-based
     * tapped position. Any exception while building it, such as a missing city or filter field, is
     * discarded, so a row tap always continues.
     */
    public void logListTrace() {
        try {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("departcity", cacheBean.departCity.cityCode);
            map.put("arrivecity", cacheBean.arriveCity.cityCode);
            map.put("departdate", DateUtil.formatDate(cacheBean.departDate, 7));
            map.put("class", cacheBean.intFlightFilterModel.selectIntFlightClass.dataName);
            map.put("stoptype", isRoundTrip ? TripTypeEnum.RT : TripTypeEnum.OW);
            map.put("gotype", isReturnTrip ? "BW" : "GW");
            String departTime = cacheBean.intFlightFilterModel.departMinTime + "-" + cacheBean.intFlightFilterModel.departMaxTime;
            String arriveTime = cacheBean.intFlightFilterModel.arriveMinTime + "-" + cacheBean.intFlightFilterModel.arriveMaxTime;
            String totalTime = departTime + "/" + arriveTime;
            map.put("screentakeofftime", totalTime);
            if (!isReturnTrip) {
                map.put("screendepartairport", cacheBean.intFlightFilterModel.selectDepartAirport.dataValue + "-"
                        + cacheBean.intFlightFilterModel.selectArriveAirport.dataValue);
            } else {
                map.put("screencomebackairport", cacheBean.intFlightFilterModel.selectDepartAirport.dataValue + "-"
                        + cacheBean.intFlightFilterModel.selectArriveAirport.dataValue);
            }
            map.put("screenairmodel", cacheBean.intFlightFilterModel.selectCraftType.dataName);
            map.put("screenclass", cacheBean.intFlightFilterModel.selectIntFlightClass.dataName);
            map.put("screenairlines", cacheBean.intFlightFilterModel.selectAirlineList.toString());
            map.put("isnonlight", cacheBean.intFlightFilterModel.isOnlySearchDirectFlight);
            map.put("choiceairlinernumber", selectedIndex + 1);
            CtripActionLogUtil.logTrace("o_fltintl_list", map);
        } catch (Exception e) {
        }

    }

    /**
     * The second pending flag. onResume checks it only when pendingRefresh is false and sends the
     * same date search.
     */
    public void setPendingDateRefresh(boolean pendingRefresh) {
        this.pendingDateRefresh = pendingRefresh;
    }


    /**
     * Every tag gets a one-item list holding the loading layout, so request progress and errors
     * for this fragment are reported to it.
     */
    @Override
    public ArrayList<ServerInterface> getServerInterfaces(String tag) {
        ArrayList<ServerInterface> interfaces = new ArrayList<>();
        interfaces.add(loadingLayout);
        return interfaces;
    }

    /**
     * Builds the page in a fixed order. The cache bean comes first, because initViews and the
     * listeners read its flags. The bar stays disabled until the first redraw, and the progress
     * bar starts hidden. The page code set first is overwritten by initCacheBean.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "flight_int_singlelist";
        rootView = inflater.inflate(R.layout.fragment_flight_list_global, null);
        initCacheBean();
        initViews(rootView);
        bindListeners();
        updateSortIcon("推荐排序");
        updateFilterBadge(filterModel);

        // On the round-trip return leg with the price-type flag set, the price-type button shows
        // the remembered label instead of its default.
        if (isRoundTrip && isReturnTrip && cacheBean.isRemenberSort) {
            TextView priceTypeText = (TextView) priceTypeView.findViewById(R.id.filter_pricetype_update);
            priceTypeText.setText("含税总价");// else do nothing
        }

        setBarEnabled(false);
        progressBar = (ProgressBar) rootView.findViewById(R.id.list_progress);
        progressBar.setVisibility(View.GONE);
        // 语音搜索进来的不需要显示footer
        if (!isFromVoice) {
            if ((isRoundTrip && isReturnTrip)) {
                // nothing to do
            } else {
                bottomBar.setVisibility(View.GONE);
                listView.setLoadMoreEnabled(true);
            }
        }

        return rootView;
    }

    /**
     * The negative button of an error dialog raised for a cached failure finishes the activity;
     * other tags are ignored.
     */
    @Override
    public void onNegtiveBtnClick(String tag) {
        if (!StringUtil.isEmpty(tag)) {
            if ("TAG_FIAL_GLOBAL_LIST_FRAGMENT".equals(tag)) {
                finishActivity();
            }
        }
    }

    /**
     * The "error dialog with call" tag opens the service call dialog. The cached-failure tag also
     * opens it and then finishes the activity. Both need the fragment attached.
     */
    @Override
    public void onPositiveBtnClick(String tag) {
        if (!StringUtil.isEmpty(tag)) {
            if ("error dialog with call".equals(tag)) {
                if (getActivity() != null) {
                    ErrorDialogHelper.showCallDialog(ServicePhoneUtil.getServicePhone(), true,
                            (CtripBaseActivityV2) getActivity());
                }
            } else if ("TAG_FIAL_GLOBAL_LIST_FRAGMENT".equals(tag)) {
                if (getActivity() != null) {
                    ErrorDialogHelper.showCallDialog(ServicePhoneUtil.getServicePhone(), true,
                            (CtripBaseActivityV2) getActivity());
                    finishActivity();
                }
            }
        }
    }

    /**
     * Sends at most one pending date search; pendingRefresh wins when both flags are set. It
     * clears voice mode so later refreshes manage the footer. It also resets the flightHelper
     * ready flag, so the return-leg handshake starts over after each resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (pendingRefresh) {
            pendingRefresh = false;
            sendSearch(1, "sendIntlFlightSearchGoTripDate", true);
        } else if (pendingDateRefresh) {
            pendingDateRefresh = false;
            sendSearch(1, "sendIntlFlightSearchGoTripDate", true);
        }

        isFromVoice = false;

        flightHelper.setReady(false);
    }

    /**
     * Activity stored in onActivityCreated and used only by goBack.
     */
    private Context activityContext;
}
