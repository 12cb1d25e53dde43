/*
 * Supplies a calendar list one row per position: each month takes a title row, a weekday row, then
 * one row per seven day entries. The constructor fixes the months and each month's first row;
 * getView maps a position back to its month to choose the row type, days and title for a
 * CalendarDayView. Taps on week rows, filtered by a GestureDetector, select the day under the
 * finger and append a record of it to a log file.
 */
package ctrip.base.logical.component.commonview.calender;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.component.commonview.calendardata.CalendarDay;
import ctrip.business.controller.BusinessController;
import ctrip.business.util.CtripActionCodeLogUtil;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.FileStore;
import ctrip.foundation.util.NetworkUtil2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

class CalendarAdapter extends BaseAdapter implements View.OnTouchListener {
    private GestureDetector gestureDetector;
    final CtripCalendarViewBase calendarView;
    private List<ArrayList<CalendarDay>> months = new ArrayList();
    private int[] monthOffsets;
    private int totalRows;

    public CalendarAdapter(CtripCalendarViewBase calendarView, Context context, ArrayList<ArrayList<CalendarDay>> months, int length) {
        this.calendarView = calendarView;
        this.gestureDetector = new GestureDetector(context, new CalendarGestureListener(this));
        // Only the first length months are kept, as a subList view of the caller's list; a null or
        // shorter list leaves no months and zero rows.
        if (months != null && months.size() >= length) {
            this.months = months.subList(0, length);
        }
        computeOffsets();
    }

    private void computeOffsets() {
        this.totalRows = 0;
        this.monthOffsets = new int[this.months.size()];
        for (int iMonth = 0; iMonth < this.months.size(); iMonth++) {
            this.monthOffsets[iMonth] = this.totalRows;
            // Two header rows plus one per full seven entries: months of 35 and 42 entries give
            // offsets {0, 7} and 15 rows.
            this.totalRows += 2 + (this.months.get(iMonth).size() / 7);
        }
    }

    private void selectDay(CalendarDay day) {
        this.calendarView.onDaySelected(day);
    }

    /**
     * Returns 0 for a month's title row, 1 for its weekday row and 2 for a week row, whose seven
     * days it appends to days. With offsets {0, 7}, position 10 is row 3 of month 1, adding that
     * month's entries 7 to 13.
     */
    private int populateRow(int row, ArrayList<CalendarDay> days) {
        int iMonth = 0;
        // locate the month containing the row; row becomes the row index within that month
        while (true) {
            // Only reached with no months; the position then counts as a title row.
            if (iMonth >= this.monthOffsets.length) {
                row = 0;
                iMonth = 0;
                break;
            }
            // The first offset above the position is the next month's, so step back one and make
            // row relative to that month.
            if (row < this.monthOffsets[iMonth]) {
                iMonth--;
                if (iMonth >= 0) {
                    row -= this.monthOffsets[iMonth];
                } else {
                    iMonth = 0;
                }
                break;
            }
            if (row < this.monthOffsets[this.monthOffsets.length - 1]) {
                iMonth++;
                continue;
            }
            iMonth = this.monthOffsets.length - 1;
            if (iMonth >= 0) {
                row -= this.monthOffsets[iMonth];
            } else {
                iMonth = 0;
            }
            break;
        }
        if (row > 1) {
            ArrayList<CalendarDay> buffer = new ArrayList();
            for (int iDay = 0; iDay < 7; iDay++) {
                // (row - 2) * 7 skips the two header rows: row 2 reads entries 0 to 6, row 3
                // entries 7 to 13.
                buffer.add(this.months.get(iMonth).get(((row - 2) * 7) + iDay));
            }
            days.addAll(buffer);
            return 2;
        } else if (row == 1) {
            return 1;
        } else {
            if (row == 0) {
                return 0;
            }
            return 2;
        }
    }

    /**
     * Same lookup as populateRow; a caption comes only for a month's title row, from its entry at
     * index 7, and months of seven entries or fewer get an empty string.
     */
    private String getMonthTitle(int row) {
        int iMonth = 0;
        int i = 0;
        while (true) {
            if (i < this.monthOffsets.length) {
                if (row < this.monthOffsets[i]) {
                    if (--i >= 0) {
                        row -= this.monthOffsets[i];
                        iMonth = i;
                    }
                } else {
                    if (row < this.monthOffsets[this.monthOffsets.length - 1]) {
                        i++;
                        continue;
                    }
                    int last = this.monthOffsets.length - 1;
                    if (last >= 0) {
                        row -= this.monthOffsets[last];
                        iMonth = last;
                    }
                }
            } else {
                row = 0;
            }
            break;
        }
        if (row != 0 || this.months.get(iMonth).size() <= 7) {
            return "";
        }
        // MONTH counts from zero, hence the + 1.
        int month = this.months.get(iMonth).get(7).getCalendar().get(Calendar.MONTH) + 1;
        return String.valueOf(this.months.get(iMonth).get(7).getCalendar().get(Calendar.YEAR)) + "年" + month + "月";
    }

    public List<ArrayList<CalendarDay>> getMonths() {
        return this.months;
    }

    public int[] getOffsets() {
        return this.monthOffsets;
    }

    public int getCount() {
        return this.totalRows;
    }

    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * The view may be recycled from another row, so type, days and title are set on every call.
     */
    public View getView(int row, View view, ViewGroup parent) {
        ArrayList<CalendarDay> days = new ArrayList();
        int viewType = populateRow(row, days);
        String monthTitle = getMonthTitle(row);
        if (view == null) {
            // New rows come from the calendar view's factory and are handed the calendar view,
            // whose shared bitmaps they draw.
            view = this.calendarView.createHelper();
            ((CalendarDayView) view).setCalendarView(this.calendarView);
        }
        CalendarDayView helper = (CalendarDayView) view;
        this.calendarView.bindHelper(helper);
        helper.setData(row, days, viewType, monthTitle);
        helper.setOnTouchListener(this);
        helper.setClickable(true);
        return view;
    }

    /**
     * Consumes an event only while the list is enabled and the detector reports a single tap;
     * other events return false and reach the row's normal handling.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (this.calendarView.listView.isEnabled() && this.gestureDetector.onTouchEvent(event)) {
            CalendarDayView helper = (CalendarDayView) v;
            // Only week rows carry days; taps on title or weekday rows are consumed without a
            // selection.
            if (helper.getViewType() == 2) {
                CalendarDay selectedDay = helper.getDayAt(event.getX());
                // getDayAt gives null outside the seven columns, and days that are not selectable
                // are ignored.
                if (selectedDay != null && selectedDay.isSelectable()) {
                    selectDay(selectedDay);
                    // The tap x and screen width are logged with the chosen date so that the tapped
                    // column can be checked.
                    String record = "5|" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(DateUtil.getCurrentCalendar().getTimeInMillis())) + "|" + NetworkUtil2.getNetworkType() + "|P9998|时区：" + selectedDay.getCalendar().getTimeZone().getID() + " ZONE_OFFSET:" + selectedDay.getCalendar().get(Calendar.ZONE_OFFSET) + " DST_OFFSET:" + selectedDay.getCalendar().get(Calendar.DST_OFFSET) + " Date:" + selectedDay.getCalendar().get(Calendar.YEAR) + "/" + (selectedDay.getCalendar().get(Calendar.MONTH) + 1) + "/" + selectedDay.getCalendar().get(Calendar.DAY_OF_MONTH) + "@xPosition:" + event.getX() + "@windowX:" + AppConfigUtil.getScreenWidth();
                    // From SDK 16 the record goes to CtripUserOperation beside the app's files
                    // directory, otherwise to CtripActionCodeLogUtil's path.
                    if (DensityUtil.getSdkVersion() >= 16) {
                        FileStore.appendFile(record, BusinessController.getApplication().getFilesDir().getParentFile().getAbsolutePath() + File.separator + "CtripUserOperation");
                    } else {
                        FileStore.appendFile(record, CtripActionCodeLogUtil.userOperationFilePath);
                    }
                    LogUtil.e("onTouch" + selectedDay.getCalendar().get(Calendar.YEAR) + "/" + (selectedDay.getCalendar().get(Calendar.MONTH) + 1) + "/" + selectedDay.getCalendar().get(Calendar.DAY_OF_MONTH));
                }
            }
            return true;
        }
        return false;
    }
}
