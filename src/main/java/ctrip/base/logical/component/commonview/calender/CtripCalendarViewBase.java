/*
 * Base fragment for the calendar pickers: it inflates the shared calendar layout, fills a ListView
 * with months from a CalendarAdapter, and holds the listener fields and bitmaps used by subclasses
 * and the host. onCreateView runs readExtraData, then setupAdapter unless the jump-first flag is
 * set, then setupTabs. Subclasses override these hooks and onDaySelected to read their arguments,
 * add tabs and react to taps. The loading layout's success callback also builds the adapter. A
 * load failure shows an error dialog whose buttons finish the host when it is
 * CalendarSelectActivity.
 */
package ctrip.base.logical.component.commonview.calender;

import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.fragment.dialog.DialogDismissListener;
import ctrip.android.unicom.R;
import ctrip.base.logical.component.commonview.calendardata.CalendarDataProvider;
import ctrip.base.logical.component.commonview.calendardata.CalendarDay;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.component.widget.loadinglayout.LoadingCallback;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 周历
 * 
 * @class CtripCalendarViewBase.java
 * 
 */
public class CtripCalendarViewBase extends CtripServiceFragment implements DialogButtonListener2, DialogDismissListener {

    /**
     * CalendarSelectActivity recycles all six bitmaps in its onDestroy.
     */
    private Bitmap headerBitmap;
    private Bitmap footerBitmap;
    private Bitmap leftBitmap;
    private Bitmap rightBitmap;
    private Bitmap dayBitmap;
    private Bitmap monthBitmap;

    // 3个回调接口
    protected DateSelectedListener singleDateListener = null;
    /**
     * CalendarSelectActivity sets one of these listeners per picker; the range subclass checks its
     * listener for null before calling it.
     */
    protected DateRangeChangeListener doubleDateListener = null;
    protected ScheduleConfirmListener scheduleDetailListener = null;

    /** 海外酒店周历回调接口 **/
    protected CalendarMarker abroadHotelListener = null;

    protected CalendarTag calendarTag = null;

    // 起飞日期选择
    protected boolean isDepartSelecting = true;
    /**
     * Number of months handed to CalendarAdapter; the range subclass replaces it with the calendar
     * model's month count.
     */
    protected int pageSize = 12;

    // 标题栏
    protected CtripTitleView titleView;
    // 日历主页面
    protected LinearLayout layout;
    // 日历
    ListView listView;
    // 日历缓存对象
    protected ArrayList<ArrayList<CalendarDay>> calendarMonths;
    // 适配器对象
    protected CalendarAdapter adapter;

    /**
     * When true, onCreateView skips the loading spinner and setupAdapter, so the list has no
     * adapter until the loading callback reports success.
     */
    protected boolean jumpFirst = false;
    protected CtripLoadingLayout loadingLayout;

    /**
     * 协议栈回调接口
     */
    private LoadingCallback loadingCallback = new LoadingCallback() {

        @Override
        public void onLoadStart(String serviceType, ResponseModel responseModel) {

        }

        @Override
        public void onLoadSuccess(String serviceType, ResponseModel responseModel, boolean isFromCache) {
            // This is the path that builds the adapter when jumpFirst skipped setupAdapter in
            // onCreateView.
            setupAdapter();
        }

        @Override
        public void onLoadFailed(String serviceType, ResponseModel responseModel, boolean isFromCache) {
            // This fragment is passed in and implements the dialog button and dismiss listeners;
            // the handlers below act on the tags "error dialog" and "error dialog with call".
            DialogHelper2.showErrorDialog(responseModel, CtripCalendarViewBase.this,
                    (CtripBaseActivityV2) getActivity(), true);
        }
    };

    protected void setMonthBitmap(Bitmap bitmap) {
        monthBitmap = bitmap;
    }

    /**
     * The adapter is dereferenced without a check, so setupAdapter must have run; the observer
     * registered there answers the change by requesting a new list layout.
     */
    protected void onDaySelected(CalendarDay calendarDay) {
        LogUtil.d("base--setSelectedDay");
        adapter.notifyDataSetChanged();
    }

    public void setDoubleDateListener(DateRangeChangeListener listener) {
        doubleDateListener = listener;
    }

    public void setScheduleDetailListener(ScheduleConfirmListener listener) {
        scheduleDetailListener = listener;
    }

    public void setSingleDateListener(DateSelectedListener listener) {
        singleDateListener = listener;
    }

    protected void bindHelper(CalendarDayView helper) {

    }

    protected void scrollToDate(Calendar calendar) {
        // Does nothing without a date, list or adapter. The list adapter is a
        // HeaderViewListAdapter because setupAdapter adds a footer before setAdapter, which is why
        // the unwrapping cast holds.
        if (calendar != null && listView != null && listView.getAdapter() != null) {
            CalendarAdapter adapter = (CalendarAdapter) ((HeaderViewListAdapter) listView.getAdapter())
                    .getWrappedAdapter();
            List<ArrayList<CalendarDay>> onscreenMonths = adapter.getMonths();
            // More than eight cells are required because the first entry's month is read from its
            // cell at index 7.
            if (onscreenMonths.size() > 0 && onscreenMonths.get(0).size() > 8) {
                // Months are counted as year*12+month, so the difference counts months from the
                // first listed month. For example, a target two months later gives month = 2 and
                // pos = offsets[2]; a month outside offsets leaves pos at 0, the top of the list.
                int month1 = calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
                int month2 = onscreenMonths.get(0).get(7).getDate().get(Calendar.YEAR) * 12
                        + onscreenMonths.get(0).get(7).getDate().get(Calendar.MONTH);
                int month = month1 - month2;
                int offsets[] = adapter.getOffsets();
                int pos = 0;
                if (month >= 0 && month < offsets.length) {
                    pos = offsets[month];
                }
                Calendar now = DateUtil.getCurrentCalendar();
                int month3 = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH);
                int nowDay = now.get(Calendar.DAY_OF_MONTH);
                int nowMaxDay = now.getActualMaximum(Calendar.DAY_OF_MONTH);
                // When the target is next month and today is the last day of this month, the
                // position steps back one row; pos can then be -1, which the check below skips.
                if (month1 - month3 == 1 && nowDay >= nowMaxDay) {
                    pos--;
                }
                if (pos >= 0) {
                    listView.setSelection(pos);
                }
            }
        }
    }

    protected boolean isDepartSelecting() {
        return isDepartSelecting;
    }

    protected Bitmap getMonthBitmap() {
        return monthBitmap;
    }

    protected void setDayBitmap(Bitmap bitmap) {
        dayBitmap = bitmap;
    }

    protected Bitmap getDayBitmap() {
        return dayBitmap;
    }

    protected void setHeaderBitmap(Bitmap bitmap) {
        headerBitmap = bitmap;
    }

    protected Bitmap getHeaderBitmap() {
        return headerBitmap;
    }

    protected void setFooterBitmap(Bitmap bitmap) {
        footerBitmap = bitmap;
    }

    protected Bitmap getFooterBitmap() {
        return footerBitmap;
    }

    protected void setRightBitmap(Bitmap bitmap) {
        rightBitmap = bitmap;
    }

    protected Bitmap getLeftBitmap() {
        return leftBitmap;
    }

    protected Bitmap getRightBitmap() {
        return rightBitmap;
    }

    @Override
    public ArrayList<ActivityEntry> getServerInterfaces(String tag) {
        ArrayList<ActivityEntry> interfaces = new ArrayList<ActivityEntry>();
        interfaces.add(loadingLayout);
        return interfaces;
    }

    protected CalendarDayView createHelper() {
        return (getActivity() == null) ? null : new CalendarDayView(getActivity());
    }

    protected void readExtraData() {
        if (mExtraData != null) {
            jumpFirst = mExtraData.getBoolean("key_calendar_jumpfirst");
        }
    }

    protected void setupTabs() {

    }

    /**
     * Does nothing when detached. calendarMonths is built only while null, so a second run, after
     * onCreateView and then the load callback, reuses the same months under a new adapter.
     */
    protected void setupAdapter() {
        if (getActivity() == null)
            return;
        if (calendarMonths == null) {
            calendarMonths = CalendarDataProvider.getInstance()
                    .buildMonths((Calendar) null);
        }
        adapter = new CalendarAdapter(this, getActivity(), calendarMonths, pageSize);
        adapter.registerDataSetObserver(new DataSetObserver() {

            @Override
            public void onChanged() {
                super.onChanged();
                listView.requestLayout();
            }

        });
        // The 10-pixel footer is added only once, so repeated runs do not stack footers.
        if (listView.getFooterViewsCount() < 1) {
            View v = new View(getActivity());
            v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 10));
            v.setBackgroundColor(getResources().getColor(R.color.main_bg));
            listView.addFooterView(v);
        }
        listView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "widget_calendar";
        // Arguments are read before inflation, so titleView, listView and loadingLayout are still
        // unset while readExtraData runs; setupTabs runs last.
        readExtraData();
        layout = (LinearLayout) inflater.inflate(R.layout.calendar_layout, null);
        titleView = (CtripTitleView) layout.findViewById(R.id.calendar_title);
        listView = (ListView) layout.findViewById(R.id.calendar_list);
        loadingLayout = (CtripLoadingLayout) layout.findViewById(R.id.calendar_partlayout);
        loadingLayout.setCallBackListener(loadingCallback);
        if (!jumpFirst) {
            loadingLayout.showLoading();
            setupAdapter();
        }
        setupTabs();
        return layout;
    }

    @Override
    public void onNegtiveBtnClick(String tag) {

        // Only the "error dialog with call" tag finishes the host, and only when the host is
        // CalendarSelectActivity; in any other host the fragment stays.
        if (!StringUtil.isEmpty(tag)) {
            if ("error dialog with call".equals(tag)) {
                if (getActivity() != null && getActivity() instanceof CalendarSelectActivity) {
                    getActivity().finish();
                }
            }
        }
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        if (!StringUtil.isEmpty(tag)) {
            if ("error dialog with call".equals(tag)) {
                // Dials the service phone, then finishes a CalendarSelectActivity host as the
                // negative button does.
                ActivityInterruptor.dialPhone(ServicePhoneUtil.getServicePhone(), true, mCtripBaseActivityV2);

                if (getActivity() != null && getActivity() instanceof CalendarSelectActivity) {
                    getActivity().finish();
                }
            }
        }
    }

    @Override
    public void onSingleBtnClick(String tag) {
        // The single-button error dialog finishes a CalendarSelectActivity host; any other tag is
        // ignored.
        if (!StringUtil.isEmpty(tag) && tag.equals("error dialog")) {
            if (getActivity() != null && getActivity() instanceof CalendarSelectActivity) {
                getActivity().finish();
            }
        }
    }

}
