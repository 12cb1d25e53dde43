/*
 * Holds the day bitmaps shared by the rows and builds the subclass's adapter lazily. onCreateView
 * inflates the calendar layout, wires the loading callback and runs initViews and readExtraData,
 * then calls setupAdapter at once unless jumpFirst is set; any successful load reported to the
 * callback also calls setupAdapter. Subclasses supply createAdapter and bindCalendarView, since
 * the base versions give no adapter and bind nothing. Day taps come back through onDateSelected,
 * and updateCheckInText remembers the check-in day so each setupAdapter scrolls back to its month.
 */
package ctrip.android.view.hotel.common.widget;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Calendar;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.unicom.R;
import ctrip.base.logical.component.commonview.calender.CtripCalendarViewBase;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.component.widget.loadinglayout.LoadingCallback;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.ResponseModel;

/**
 * 酒店日历
 * 
 * Calendar page for hotels: the views of the subclass are built first (initViews), then the extra
 * data is read, then the month rows are drawn by CalendarRangeView through a HotelCalendarAdapter.
 */
public class CtripHotelCalendarViewBase extends CtripCalendarViewBase {

    /**
     * Bitmaps shared by all CalendarMonthView rows, built once at the first row size.
     */
    private Bitmap dayNormalBitmap;
    private Bitmap dayClickedBitmap;
    private Bitmap daySelectedBitmap;
    private Bitmap extraDayBitmap;
    private Bitmap monthTitleBitmap;
    private Bitmap weekBarBitmap;

    // 日历
    protected ListView listView;
    // 适配器对象
    protected HotelCalendarAdapter adapter;
    // 标题栏
    protected CtripTitleView detailTitleView;
    // 房间数
    protected TextView roomNumberText;
    // 入住日期
    private Calendar checkInDate;

    /**
     * 协议栈回调接口
     */
    private LoadingCallback loadingCallback = new LoadingCallback() {

        @Override
        public void onLoadStart(String serviceType, ResponseModel responseModel) {

        }

        @Override
        public void onLoadSuccess(String serviceType, ResponseModel responseModel, boolean isFromCache) {
            // Repeated successes reuse the adapter made the first time and only rebind it.
            setupAdapter();
        }

        @Override
        public void onLoadFailed(String serviceType, ResponseModel responseModel, boolean isFromCache) {
            // The cast requires the host activity to be a CtripBaseActivityV2; any other activity
            // throws ClassCastException here.
            DialogHelper2.showErrorDialog(responseModel, CtripHotelCalendarViewBase.this,
                    (CtripBaseActivityV2) getActivity(), true);
        }
    };

    public Bitmap getDayNormalBitmap() {
        return dayNormalBitmap;
    }

    public void setDayNormalBitmap(Bitmap bitmap) {
        dayNormalBitmap = bitmap;
    }

    public Bitmap getDayClickedBitmap() {
        return dayClickedBitmap;
    }

    public void setDayClickedBitmap(Bitmap bitmap) {
        dayClickedBitmap = bitmap;
    }

    public Bitmap getDaySelectedBitmap() {
        return daySelectedBitmap;
    }

    public void setDaySelectedBitmap(Bitmap bitmap) {
        daySelectedBitmap = bitmap;
    }

    public Bitmap getExtraDayBitmap() {
        return extraDayBitmap;
    }

    public Bitmap getMonthTitleBitmap() {
        return monthTitleBitmap;
    }

    public void setMonthTitleBitmap(Bitmap bitmap) {
        monthTitleBitmap = bitmap;
    }

    public Bitmap getWeekBarBitmap() {
        return weekBarBitmap;
    }

    public void setWeekBarBitmap(Bitmap bitmap) {
        weekBarBitmap = bitmap;
    }

    /**
     * The base version gives no adapter, which makes setupAdapter stop before touching the list.
     */
    protected HotelCalendarAdapter createAdapter() {
        return null;
    }

    /**
     * Called before every attach and on each tapped day to push the current state into the
     * adapter.
     */
    protected void bindCalendarView(HotelCalendarAdapter view) {

    }

    protected void initViews() {

    }

    /**
     * Keeps the check-in day; the list is scrolled to its month once the rows are built.
     */
    protected void updateCheckInText(Calendar date) {
        // Stored even when no row matches, so a later setupAdapter can scroll once rows exist; a
        // null date leaves the list where it is, because getRowOf returns -1.
        checkInDate = date;
        // Only HotelCalendarAdapterImpl can map a date to a row; with other adapters the date is
        // kept and no scrolling happens.
        if (adapter instanceof HotelCalendarAdapterImpl && listView != null) {
            int row = ((HotelCalendarAdapterImpl) adapter).getRowOf(date);
            if (row >= 0) {
                listView.setSelection(row);
            }
        }
    }

    /**
     * A tapped day: the rows are bound again so that they draw the new selection.
     */
    protected void onDateSelected(HotelCalendarDay day) {
        LogUtil.d("hotel base--onDateSelected");
        if (adapter != null) {
            // Rebinding first lets the subclass store the new selection before the rows are
            // redrawn.
            bindCalendarView(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing once the fragment is detached or when the subclass gives no adapter.
     */
    @Override
    protected void setupAdapter() {
        // A load that finishes after the page has been detached arrives here with no activity.
        if (getActivity() == null)
            return;
        // The adapter is made and linked to this view only once; later calls only rebind and
        // re-attach it.
        if (adapter == null) {
            adapter = createAdapter();
            if (adapter == null)
                return;
            adapter.setCalendarViewBase(this);
        }
        bindCalendarView(adapter);
        listView.setAdapter(adapter);
        // Reapplies the remembered check-in day now that rows exist, so the list opens at its
        // month.
        updateCheckInText(checkInDate);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews runs before readExtraData: subclasses use their views while reading the data.
        PageCode = "widget_calendar";
        layout = (LinearLayout) inflater.inflate(R.layout.calendar_layout, null);
        titleView = (CtripTitleView) layout.findViewById(R.id.calendar_title);
        // detailTitleView is the same view as the inherited titleView.
        detailTitleView = titleView;
        listView = (ListView) layout.findViewById(R.id.calendar_list);
        loadingLayout = (CtripLoadingLayout) layout.findViewById(R.id.calendar_partlayout);
        loadingLayout.setCallBackListener(loadingCallback);
        initViews();
        roomNumberText = (TextView) layout.findViewById(R.id.calendar_number);
        readExtraData();
        // With jumpFirst set, neither the loading view nor the adapter is set up here;
        // setupAdapter must then come from another caller, such as the loading callback.
        if (!jumpFirst) {
            loadingLayout.showLoading();
            setupAdapter();
        }
        setupTabs();
        return layout;
    }
}
