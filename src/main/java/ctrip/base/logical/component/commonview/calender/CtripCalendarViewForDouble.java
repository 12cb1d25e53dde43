/*
 * Two-date picker fragment for a departure and a return. readExtraData copies the calendar model's
 * dates, cut to midnight, and derives the window of allowed return days. setupTabs adds two date
 * tabs that switch between choosing the departure and the return. onDaySelected accepts a tap only
 * inside the active window. A departure moves the return window and switches to return mode, while
 * a return date is reported through doubleDateListener. bindHelper hands all bounds and the
 * current mode to each RangeCalendarView.
 */
package ctrip.base.logical.component.commonview.calender;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.commonview.calendardata.CalendarDay;
import ctrip.base.logical.component.widget.CtripDateTextView;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.base.logical.model.exchangeModel.CtripCalendarModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;

/**
 * 双日历
 * 
 * @class CtripCalendarViewForDouble.java
 * 
 */
public class CtripCalendarViewForDouble extends CtripCalendarViewBase implements android.view.View.OnClickListener {

    protected CalendarDayView helper;

    /**
     * When false, the earliest return is the day after departure; when true, the same day.
     */
    protected boolean canChooseSameDay;
    /**
     * Days from departure to the latest return; -1 means the return is capped by maxDate instead.
     */
    protected int delayOffset;

    /**
     * String resource ids for the two tab labels; only positive values replace the layout's text.
     */
    private int departTitle = -1, arriveTitle = -1;

    private String departText;
    private String arriveText;

    private CharSequence titleText;

    // 起飞日期
    private CtripTextView departLabel;
    // 抵达日期
    private CtripTextView arriveLabel;
    // 起飞具体日期
    private CtripDateTextView departDateText;
    // 抵达具体日期
    private CtripDateTextView arriveDateText;

    /**
     * minDate and maxDate bound the departure, while lastSelectableDate and maxSelectableDate
     * bound the return. All stay null unless the model supplies all four dates, and in that case
     * onDaySelected ignores every tap.
     */
    protected Calendar minDate = null;
    protected Calendar maxDate = null;
    protected Calendar lastSelectableDate = null;
    protected Calendar maxSelectableDate = null;
    // 起飞日历
    protected Calendar departDate = null;
    // 抵达日历
    protected Calendar arriveDate = null;

    protected String codeTitle = "";

    public static CtripCalendarViewForDouble newInstance(Bundle args) {
        CtripCalendarViewForDouble fragment = new CtripCalendarViewForDouble();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onDaySelected(CalendarDay calendarDay) {
        // In return mode, a day outside the return window is dropped without a redraw. A valid day
        // is cloned, so later changes to the cell's Calendar do not move it, and is reported with
        // the current departure. The mode stays on return, so each further tap replaces the return
        // date.
        Calendar cal = calendarDay.getDate();
        if (!isDepartSelecting) {
            if (lastSelectableDate == null || cal.before(lastSelectableDate)) {
                return;
            }
            if (maxSelectableDate == null || cal.after(maxSelectableDate)) {
                return;
            }
            arriveDate = (Calendar) cal.clone();
            if (doubleDateListener != null) {
                doubleDateListener.onDateRangeChanged(departDate, arriveDate);
            }
        } else {
            if (minDate == null || cal.before(minDate)) {
                return;
            }
            if (maxDate == null || cal.after(maxDate)) {
                return;
            }
            // With canChooseSameDay false and delayOffset 30, picking day D makes the return
            // window D+1 through D+30 and switches to return mode; the earlier arriveDate is kept
            // as it was.
            departDate = (Calendar) cal.clone();
            // A new departure resets the return limit unless delayOffset is -1; then the limit
            // from load time stays.
            if (delayOffset != -1) {
                maxSelectableDate = (Calendar) cal.clone();
                maxSelectableDate.add(Calendar.DATE, delayOffset);
            }

            lastSelectableDate = (Calendar) cal.clone();
            if (!canChooseSameDay) {
                lastSelectableDate.add(Calendar.DATE, 1);
            }
            isDepartSelecting = false;
            refreshTabs();
        }
        LogUtil.d("CtripCalendarViewForDouble--setSelectedDay");
        super.onDaySelected(calendarDay);
    }

    /**
     * The cast holds because createHelper only creates RangeCalendarView instances.
     */
    @Override
    protected void bindHelper(CalendarDayView helper) {
        ((RangeCalendarView) helper).setRange(minDate, maxDate, lastSelectableDate, maxSelectableDate, departDate,
                arriveDate, isDepartSelecting, departText, arriveText);
    }

    @Override
    protected CalendarDayView createHelper() {
        // The created view is also kept in the helper field, and the current mode is passed in at
        // creation.
        helper = null;
        if (getActivity() != null) {
            helper = new RangeCalendarView(getActivity(), isDepartSelecting);
        }
        return helper;
    }

    @Override
    protected void readExtraData() {
        super.readExtraData();
        Calendar minCal = null, maxCal = null, selectCal = null, returnCal = null;
        if (mExtraData != null) {
            CtripCalendarModel calendarModel = (CtripCalendarModel) mExtraData
                    .getSerializable("key_CtripCalendarModel");
            if (calendarModel != null) {
                pageSize = calendarModel.getnTotalMonth();
                selectCal = calendarModel.getmDepartSelectedDate();
                returnCal = calendarModel.getmReturnSelectedDate();
                minCal = calendarModel.getmMinDate();
                maxCal = calendarModel.getmMaxDate();
                isDepartSelecting = calendarModel.isbIsLeft();
                canChooseSameDay = calendarModel.isbCanChooseSameDay();
                delayOffset = calendarModel.getnDelayOffset();

                departText = calendarModel.getmDepartText();
                arriveText = calendarModel.getmArriveText();
                titleText = calendarModel.getmTitleText();
                departTitle = calendarModel.getmDepartTitle();
                arriveTitle = calendarModel.getmArriveTitle();
                codeTitle = calendarModel.getmCodeTitle();
            }
        }
        // The four dates are copied only when all are present; each copy keeps year, month and day
        // with a zeroed time, so before and after compare whole days.
        if (selectCal != null && returnCal != null && minCal != null && maxCal != null) {
            departDate = DateUtil.getCurrentCalendar();
            departDate.set(selectCal.get(Calendar.YEAR), selectCal.get(Calendar.MONTH),
                    selectCal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            departDate.set(Calendar.MILLISECOND, 0);
            arriveDate = DateUtil.getCurrentCalendar();
            arriveDate.set(returnCal.get(Calendar.YEAR), returnCal.get(Calendar.MONTH),
                    returnCal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            arriveDate.set(Calendar.MILLISECOND, 0);
            minDate = DateUtil.getCurrentCalendar();
            minDate.set(minCal.get(Calendar.YEAR), minCal.get(Calendar.MONTH),
                    minCal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            minDate.set(Calendar.MILLISECOND, 0);
            maxDate = DateUtil.getCurrentCalendar();
            maxDate.set(maxCal.get(Calendar.YEAR), maxCal.get(Calendar.MONTH),
                    maxCal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            maxDate.set(Calendar.MILLISECOND, 0);

            // With depart D and canChooseSameDay false, lastSelectableDate is D+1; with
            // delayOffset 14, maxSelectableDate is D+14, and with -1 it is maxDate.
            lastSelectableDate = DateUtil.getCurrentCalendar();
            lastSelectableDate.setTimeInMillis(departDate.getTimeInMillis());
            if (!canChooseSameDay) {
                lastSelectableDate.add(Calendar.DATE, 1);
            }

            maxSelectableDate = DateUtil.getCurrentCalendar();
            if (delayOffset != -1) {
                maxSelectableDate.setTimeInMillis(departDate.getTimeInMillis());
                maxSelectableDate.add(Calendar.DATE, delayOffset);
            } else {
                maxSelectableDate.setTimeInMillis(maxDate.getTimeInMillis());
            }
        }

    }

    @Override
    protected void setupTabs() {
        // The tab row goes in at index 1 of the calendar layout; refreshTabs dereferences the tab
        // views, so this must have run before it.
        if (getActivity() != null) {
            View tabContent = LayoutInflater.from(getActivity()).inflate(R.layout.calendar_tab_layout, null);
            layout.addView(tabContent, 1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            titleView.setOnTitleClickListener(titleClickListener);

            departLabel = (CtripTextView) tabContent.findViewById(R.id.calendar_depart_label);
            arriveLabel = (CtripTextView) tabContent.findViewById(R.id.calendar_arrive_label);

            departDateText = (CtripDateTextView) tabContent.findViewById(R.id.calendar_depart_value);
            departDateText.setHasArrow(false);
            arriveDateText = (CtripDateTextView) tabContent.findViewById(R.id.calendar_arrive_value);
            arriveDateText.setHasArrow(false);

            if (titleText != null && !titleText.equals("")) {
                titleView.setTitleText(titleText);
            }
            if (departTitle > 0) {
                departLabel.setText(departTitle);
            }
            if (arriveTitle > 0) {
                arriveLabel.setText(arriveTitle);
            }
            departDateText.setOnClickListener(this);
            arriveDateText.setOnClickListener(this);

            refreshTabs();

            // Scrolls to the date being chosen; when jumpFirst left the list without an adapter,
            // scrollToDate does nothing.
            if (!isDepartSelecting) {
                scrollToDate(arriveDate);
            } else {
                scrollToDate(departDate);
            }

        }

    }

    /**
     * Shows both dates and marks the active tab through its selected state.
     */
    protected void refreshTabs() {
        departDateText.setDate(2, departDate);
        arriveDateText.setDate(2, arriveDate);
        departDateText.setSelected(isDepartSelecting);
        arriveDateText.setSelected(!isDepartSelecting);
    }

    private CtripTitleClickListener titleClickListener = new CtripTitleClickListener() {
        @Override
        public void onLogoClick(View view) {
            if (!StringUtil.isEmpty(codeTitle)) {
            }
        }
    };

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_right_tab");
        // A tap on the inactive tab switches mode, refreshes the tabs and scrolls to that tab's
        // date; a tap on the tab that is already active does nothing.
        if (v == departDateText) {
            if (!isDepartSelecting) {
                if (!StringUtil.isEmpty(codeTitle)) {
                }

                isDepartSelecting = !isDepartSelecting;
                refreshTabs();
                scrollToDate(departDate);
                layout.invalidate();

            }
        } else if (v == arriveDateText) {
            if (isDepartSelecting) {
                if (!StringUtil.isEmpty(codeTitle)) {
                }
                isDepartSelecting = !isDepartSelecting;
                refreshTabs();
                // A return date that is earlier than a newer departure scrolls to the departure
                // instead.
                if (arriveDate.before(departDate))
                    scrollToDate(departDate);
                else
                    scrollToDate(arriveDate);
                layout.invalidate();
            }
        }
    }

}
