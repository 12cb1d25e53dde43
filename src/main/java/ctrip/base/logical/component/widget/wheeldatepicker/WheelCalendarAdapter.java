/*
 * Supplies the calendar list with week rows and turns taps on them into date selections.
 * computeRange counts weeks from minDate to get the row count and the row that holds baseCalendar.
 * getView reuses or creates a row and binds it with its position, the displayed month and, for the
 * focus row only, the selected weekday. A touch on a row passes through a gesture detector; on a
 * tap the row maps x into the calendar view's shared tempDate. If that date is within range, it
 * becomes the new base date and displayed month.
 */
package ctrip.base.logical.component.widget.wheeldatepicker;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.Calendar;

/**
 * 显示日历的表格
 *
 */
class WheelCalendarAdapter extends BaseAdapter implements View.OnTouchListener {

    final CtripWheelCalendarView calendarView;
    final Calendar baseCalendar = Calendar.getInstance(); // 当前选中日期
    private int focusRow; // 选中日期所在的行

    private int itemCount; // 条目的数量
    private int displayedMonth;

    public WheelCalendarAdapter(CtripWheelCalendarView c, Context context) {
        calendarView = c;
        gestureDetector = new GestureDetector(c.getContext(),
                new TapGestureListener(this));
        computeRange();
    }

    // 计算边界关联条目
    final void computeRange() {
        focusRow = calendarView.getWeeksSinceMinDate(baseCalendar);
        itemCount = calendarView.getWeeksSinceMinDate(calendarView.maxDate);
        // One more row is added when either end of the range does not start a week, so a partial
        // week still gets a row.
        if ((calendarView.minDate.get(Calendar.DAY_OF_WEEK) != calendarView.firstDayOfWeek)
                || (calendarView.maxDate.get(Calendar.DAY_OF_WEEK) != calendarView.firstDayOfWeek)) {
            itemCount += 1;
        }
    }

    /**
     * Selects the given date.
     */
    private void selectDate(Calendar selectedCal) {
        setBaseDate(selectedCal);
        calendarView.setMonthDisplayed(selectedCal);
    }

    public Calendar getBaseCalendar() {
        return baseCalendar;
    }

    public void setDisplayedMonth(int displayedMonth) {
        if (this.displayedMonth != displayedMonth) {
            this.displayedMonth = displayedMonth; // 设置当前显示的月
            notifyDataSetChanged();
        }
    }

    public void setBaseDate(Calendar cal) {
        // 根据一年中的第几天及年份判断日期是否改变
        if ((cal.get(Calendar.DAY_OF_YEAR) != baseCalendar
                .get(Calendar.DAY_OF_YEAR))
                || (cal.get(Calendar.YEAR) != baseCalendar
                .get(Calendar.YEAR))) {
            baseCalendar.setTimeInMillis(cal.getTimeInMillis());
            focusRow = calendarView.getWeeksSinceMinDate(baseCalendar);
            displayedMonth = baseCalendar.get(Calendar.MONTH);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return itemCount;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WeekRowView v;
        if (convertView != null) {
            v = (WeekRowView) convertView;
        } else {
            v = new WeekRowView(calendarView, calendarView.getContext());
            v.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            v.setClickable(true);
            v.setOnTouchListener(this);
        }
        // Only the focus row receives the selected weekday; all other rows get -1 and draw no
        // selection.
        int selectedDay = -1;
        if (focusRow == position) {
            selectedDay = baseCalendar.get(Calendar.DAY_OF_WEEK);
        }
        v.bind(position, selectedDay, displayedMonth);
        return v;
    }

    private GestureDetector gestureDetector;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector returns true for events its listener reports as handled, such as a single
        // tap-up; otherwise false is returned so the row's own touch handling runs.
        if (calendarView.listView.isEnabled()
                && gestureDetector.onTouchEvent(event)) {
            WeekRowView weekRow = (WeekRowView) v;
            // Taps outside the day cells, or on dates outside minDate..maxDate, are consumed
            // without changing the selection.
            if (weekRow.pickDate(event.getX(), calendarView.tempDate) == false)
                return true;
            if (calendarView.tempDate.before(calendarView.minDate)
                    || calendarView.tempDate.after(calendarView.maxDate))
                return true;
            selectDate(calendarView.tempDate);
            return true;
        }
        return false;
    }
}
