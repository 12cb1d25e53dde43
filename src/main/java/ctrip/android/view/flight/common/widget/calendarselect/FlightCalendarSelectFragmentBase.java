/*
 * Base fragment for the calendar picker. It inflates a title, a month list and a loading layout,
 * reads display flags from the extras, and builds a CalendarMonthAdapter over month data taken
 * from CalendarDataCache. Subclasses hook in through readExtras, onAfterInit, onDaySelected,
 * onBindHelper and createAdapterHelper; onCreateView calls readExtras first and onAfterInit last.
 * When jumpFirst is set, the adapter is built only once the loading callback reports success, and
 * a failure may show an error dialog whose buttons close the host activity. It also holds six
 * bitmaps that the activity recycles on destroy.
 */
package ctrip.android.view.flight.common.widget.calendarselect;

import ctrip.android.view.R;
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
import ctrip.android.activity.callback.ServerInterface;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.DialogActionListener;
import ctrip.android.fragment.dialog.DialogButtonListener3;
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

public class FlightCalendarSelectFragmentBase extends CtripServiceFragment implements DialogButtonListener3, DialogActionListener {
    protected LinearLayout contentLayout;
    protected CtripTitleView titleView;
    ListView listView;
    protected CtripLoadingLayout loadingLayout;
    /**
     * One inner list of CalendarDay per month. It is fetched from CalendarDataCache on the first
     * setupAdapter call and reused when the adapter is rebuilt.
     */
    protected ArrayList<ArrayList<CalendarDay>> calendarData;
    protected CalendarMonthAdapter adapter;
    protected OnDateSelectedListener selectListener = null;
    protected CalendarObserver dialogListener = null;
    protected CalendarCallback clickListener = null;
    protected boolean firstLoad = true;
    /**
     * Number of months handed to the adapter. It is 12 unless a subclass's readExtras replaces it
     * from the model.
     */
    protected int monthCount = 12;
    /**
     * When true, onCreateView keeps the loading layout up and defers setupAdapter to a successful
     * load.
     */
    protected boolean jumpFirst = false;
    /**
     * When false, a failed load shows no error dialog.
     */
    protected boolean showError = true;
    protected boolean showProcess = true;
    /**
     * Held for the host activity, which recycles any of them that are non-null and not yet
     * recycled.
     */
    private Bitmap oBitmap;
    private Bitmap pBitmap;
    private Bitmap qBitmap;
    private Bitmap rBitmap;
    private Bitmap sBitmap;
    private Bitmap tBitmap;

    /**
     * @return the tBitmap
     */
    protected Bitmap getTBitmap() {
        return tBitmap;
    }

    /**
     * @param tBitmap the tBitmap to set
     */
    protected void setTBitmap(Bitmap tBitmap) {
        this.tBitmap = tBitmap;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Default reaction to a tapped day is only a list refresh. Subclasses check the day first and
     * call this afterwards.
     */
    protected void onDaySelected(CalendarDay day) {
        LogUtil.d("base--setSelectedDay");
         adapter.notifyDataSetChanged();
    }

    /**
     * Hook for subclasses to configure each month view; it does nothing here.
     */
    protected void onBindHelper(CalendarMonthView helper) {
    }

    /**
     * Scrolls the list to the row where the month containing date starts. Months are compared as
     * 12*year+month. With the list starting in March 2024 (24290) and a date in May 2024 (24292),
     * the offset is 2 and the target is rowOffsets[2].
     */
    protected void scrollToDate(Calendar date) {
        if (date != null && listView != null && listView.getAdapter() != null) {
            // The adapter comes back wrapped in a HeaderViewListAdapter because setupAdapter adds
            // a footer, so the wrapped adapter is unwrapped first.
            CalendarMonthAdapter listAdapter = (CalendarMonthAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
            List<ArrayList<CalendarDay>> months = listAdapter.getMonths();
            // More than eight entries are required so that index 7 exists. The entry at index 7 is
            // the one used to identify the first month.
            if (months.size() > 0 && months.get(0).size() > 8) {
                int targetPosition = 0;
                int index1 = 12 * date.get(Calendar.YEAR) + date.get(Calendar.MONTH);
                Calendar date0 = months.get(0).get(7).getDate();
                int index2 = 12 * date0.get(Calendar.YEAR) + date0.get(Calendar.MONTH);
                int monthIndex = index1 - index2;//要显示的月份跟列表中第一个月的offset
                int[] rowOffsets = listAdapter.getRowOffsets();
                // An offset outside the month range leaves the target at row 0.
                if (monthIndex >= 0 && monthIndex < rowOffsets.length) {
                    targetPosition = rowOffsets[monthIndex];
                }
                //如果当前日期大于等于这个月的最后一天，需要往前多滚动一个item
                Calendar nowDate = DateUtil.getCurrentCalendar();
                int nowIndex = 12 * nowDate.get(Calendar.YEAR) + nowDate.get(Calendar.MONTH);
                // For example, on 31 January with date in February, index1-nowIndex is 1 and 31
                // equals January's actual maximum, so the target moves up one row.
                if (index1 - nowIndex == 1 && nowDate.get(Calendar.DAY_OF_MONTH) >= nowDate.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    targetPosition = targetPosition - 1;
                }
                // Moving up from row 0 gives -1, and no scroll happens.
                if (targetPosition >= 0) {
                    listView.setSelection(targetPosition);
                }
            }
        }
    }

    /**
     * @return the sBitmap
     */
    protected Bitmap getSBitmap() {
        return sBitmap;
    }

    /**
     * @param sBitmap the sBitmap to set
     */
    protected void setSBitmap(Bitmap sBitmap) {
        this.sBitmap = sBitmap;
    }

    /**
     * @return the oBitmap
     */
    protected Bitmap getOBitmap() {
        return oBitmap;
    }

    /**
     * @param oBitmap the oBitmap to set
     */
    protected void setOBitmap(Bitmap oBitmap) {
        this.oBitmap = oBitmap;
    }

    /**
     * @return the pBitmap
     */
    protected Bitmap getPBitmap() {
        return pBitmap;
    }

    /**
     * @param pBitmap the pBitmap to set
     */
    protected void setPBitmap(Bitmap pBitmap) {
        this.pBitmap = pBitmap;
    }

    /**
     * @return the qBitmap
     */
    protected Bitmap getQBitmap() {
        return qBitmap;
    }

    /**
     * @param rBitmap the rBitmap to set
     */
    protected void setRBitmap(Bitmap rBitmap) {
        this.rBitmap = rBitmap;
    }

    /**
     * @return the rBitmap
     */
    protected Bitmap getRBitmap() {
        return rBitmap;
    }


    /**
     * Returns null once the fragment has no activity; subclasses return their own view types.
     */
    protected CalendarMonthView createAdapterHelper() {
        return getActivity() != null ? new CalendarMonthView(getActivity()) : null;
    }

    /**
     * Returns a list holding only the loading layout; the tag is not examined.
     */
    public ArrayList<ServerInterface> getServerInterfaces(String threadUniqueTag) {
        ArrayList<ServerInterface> interfaces = new ArrayList<ServerInterface>();
        interfaces.add(loadingLayout);
        return interfaces;

    }

    /**
     * With the keys absent, jumpFirst reads false while showError and showProcess read true.
     * Without extras, all three keep their field defaults.
     */
    protected void readExtras() {
        if (mExtraData != null) {
            jumpFirst = mExtraData.getBoolean("key_calendar_jumpfirst");
            showError = mExtraData.getBoolean("key_calendar_showerror", true);
            showProcess = mExtraData.getBoolean("key_calendar_showprocess", true);
        }
    }

    protected void onAfterInit() {
    }

    /**
     * Builds a new adapter on every call while reusing calendarData. It does nothing when the
     * fragment has no activity.
     */
    protected void setupAdapter() {
        if (getActivity() != null) {
            if (calendarData == null) {
                CalendarDataCache calendarDataCache = CalendarDataCache.getInstance();
                calendarData = calendarDataCache.getMonthsFrom(null);
            }
            adapter = new CalendarMonthAdapter(this, getActivity(), calendarData, monthCount);
            adapter.registerDataSetObserver(new DataSetObserver() {
                        @Override
                        public void onChanged() {
                            super.onChanged();
                            // Relayouts the list whenever the adapter reports a data change, such
                            // as the notifyDataSetChanged in onDaySelected.
                            listView.requestLayout();
                        }
                    }
            );
            // Guards against repeated calls stacking extra 10-pixel footers.
            if (listView.getFooterViewsCount() < 1) {
                View footView = new View(getActivity());
                footView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 10));
                footView.setBackgroundColor(getResources().getColor(R.color.common_widget_calendar_white_backgroud));
                listView.addFooterView(footView);
            }
            listView.setAdapter(adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "widget_calendar";
        // Runs before any view exists, so the flags it sets decide the branches below.
        readExtras();

        contentLayout = (LinearLayout) inflater.inflate(R.layout.common_widget_calendar_select_layout, null);
        titleView = (CtripTitleView) contentLayout.findViewById(R.id.calendar_select_title);

        listView = (ListView) contentLayout.findViewById(R.id.calendar_select_list);
        loadingLayout = (CtripLoadingLayout) contentLayout.findViewById(R.id.calendar_select_loading);

        loadingLayout.setCallBackListener(loadingCallback);
        if (!showProcess) {
            // Without showProcess, the loading layout loses its loading view.
            loadingLayout.loadingView = null;
        }
        if (!jumpFirst) {
            loadingLayout.hideLoading();
            setupAdapter();
        }
        // Runs after the views are bound, so subclasses can use titleView and the list.
        onAfterInit();
        return contentLayout;
    }

    /**
     * For the "error dialog with call" tag, the service phone is dialled and the activity is
     * closed when it is a FlightCalendarSelectActivity.
     */
    @Override
    public void onPositiveBtnClick(String tag) {
        if (!StringUtil.isEmpty(tag)) {
            if ("error dialog with call".equals(tag)) {
                ErrorDialogHelper.callPhone(ServicePhoneUtil.getServicePhone(), true,
                        mCtripBaseActivityV2);
                if (getActivity() != null && getActivity() instanceof FlightCalendarSelectActivity) {
                    getActivity().finish();
                }
            }
        }
    }

    /**
     * The negative button of the same dialog only closes the activity.
     */
    @Override
    public void onNegtiveBtnClick(String tag) {
        if (!StringUtil.isEmpty(tag)) {
            if ("error dialog with call".equals(tag)) {
                if (getActivity() != null && getActivity() instanceof FlightCalendarSelectActivity) {
                    getActivity().finish();
                }
            }
        }
    }

    /**
     * The single-button "error dialog" also closes the activity.
     */
    @Override
    public void onSingleBtnClick(String tag) {
        if (!StringUtil.isEmpty(tag)) {
            if (tag.equals("error dialog")) {
                if (getActivity() != null && getActivity() instanceof FlightCalendarSelectActivity) {
                    getActivity().finish();
                }
            }
        }
    }

    /**
     * Reports the result of loading when jumpFirst deferred the list.
     */
    private LoadingCallback loadingCallback = new LoadingCallback() {
        @Override
        public void onLoadCanceled(String cancelTag, ResponseModel responseModel) {
        }

        @Override
        public void onLoadSucceeded(String tag, ResponseModel responseModel, boolean isTimeout) {
            setupAdapter();
        }

        // When showError is false, a failure leaves the loading layout as it is with no adapter
        // built.
        @Override
        public void onLoadFailed(String tag, ResponseModel responseModel, boolean isTimeout) {
            if (showError) {
                DialogHelper2.showErrorDialog(responseModel, FlightCalendarSelectFragmentBase.this,
                        (CtripBaseActivityV2) getActivity(), true);
            }
        }
    };

}
