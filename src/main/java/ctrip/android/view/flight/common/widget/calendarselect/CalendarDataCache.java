/*
 * Builds and caches a grid of day cells for 14 months, from the month before the current one
 * onward. The cache is a process-wide singleton that is rebuilt when the current date string
 * changes. Each month is a flat list of CalendarDay cells in rows of seven. The rows include
 * padding cells from the neighbouring months, marked unavailable and given empty titles.
 * getMonthsFrom returns the tail of the month list, starting at a given date's month.
 * applyLowestPrices and clearPrices change the subtitle and holiday flag of the cached cells in
 * place, so any caller already holding these lists sees the change.
 */
package ctrip.android.view.flight.common.widget.calendarselect;

import android.util.MonthDisplayHelper;

import ctrip.business.flight.model.LowestPriceModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class CalendarDataCache {

    /** 展现月份数目 */
    private final int visibleMonths = 14;

    /**
     * Index 0 is the month before the current one. Each inner list holds whole weeks of 7 cells,
     * including the padding cells.
     */
    private final ArrayList<ArrayList<CalendarDay>> months;

    /**
     * Holds the date string from DateUtil.getCurrentDate taken when the grid was built.
     * getInstance compares it with the current date to decide whether the grid is stale.
     */
    private static String cacheKey;

    private CalendarDataCache() {
        months = buildMonths();
    }

    public static CalendarDataCache instance;

    public static CalendarDataCache getInstance() {
        // A rebuild happens when there is no instance, no key, or a different current date string.
        // The first call after the date changes therefore returns a fresh grid: the today labels
        // have moved and prices applied earlier are gone.
        if (instance == null || StringUtil.isEmpty(cacheKey) || !cacheKey.equals(DateUtil.getCurrentDate())) {
            instance = new CalendarDataCache();
            cacheKey = DateUtil.getCurrentDate();
        }
        return instance;
    }

    private ArrayList<ArrayList<CalendarDay>> buildMonths() {
        Calendar currentTime = DateUtil.getCurrentCalendar();

        // Adding days through Calendar rolls over month and year. For example, 31 January plus one
        // day gives 1 February, so the labels still match across a month boundary.
        Calendar tomorrowTime = DateUtil.getCurrentCalendar();
        tomorrowTime.add(Calendar.DATE, 1);

        Calendar afterTomorrowTime = DateUtil.getCurrentCalendar();
        afterTomorrowTime.add(Calendar.DATE, 2);

        boolean dayLabelsDone = false;
        ArrayList<ArrayList<CalendarDay>> list = new ArrayList<ArrayList<CalendarDay>>();
        for (int i = -1; i < visibleMonths - 1; i++) {

            ArrayList<CalendarDay> monthArray = new ArrayList<CalendarDay>();

            Calendar targetMonth = DateUtil.getCurrentCalendar();
            // Only the year and month of targetMonth are read. Any day clamping that Calendar.add
            // applies (31 March minus one month gives the end of February) therefore has no
            // effect.
            targetMonth.add(Calendar.MONTH, i);

            // The two-argument MonthDisplayHelper starts weeks on Sunday, so column 0 is Sunday in
            // every row.
            MonthDisplayHelper helper = new MonthDisplayHelper(targetMonth.get(Calendar.YEAR), targetMonth.get(Calendar.MONTH));
            // The neighbouring months' helpers supply the day numbers for the padding cells before
            // and after this month.
            MonthDisplayHelper previousHelper = new MonthDisplayHelper(targetMonth.get(Calendar.YEAR), targetMonth.get(Calendar.MONTH));
            previousHelper.previousMonth();
            MonthDisplayHelper nextHelper = new MonthDisplayHelper(targetMonth.get(Calendar.YEAR), targetMonth.get(Calendar.MONTH));
            nextHelper.nextMonth();

            // The cell count is whole rows up to the row holding the last day. A month whose last
            // day falls in row 4 (0-based) gets 35 cells, so a month spans 28 to 42 cells.
            for (int j = 0; j < (helper.getRowOf(helper.getNumberOfDaysInMonth()) + 1) * 7; j++) {

                CalendarDay day = new CalendarDay();

                int dayValue;
                int monthValue;
                int yearValue;

                // j / 7 is the cell's row and j % 7 its column.
                if (helper.isWithinCurrentMonth(j / 7, j % 7)) {
                    day.setAvailable(true);
                    dayValue = helper.getDayAt(j / 7, j % 7);
                    monthValue = helper.getMonth();
                    yearValue = helper.getYear();
                } else {
                    day.setAvailable(false);
                    // previous
                    if (j < helper.getOffset()) {
                        // Leading cells share the first row with day 1, so they match the previous
                        // month's last row at the same column. For example, if day 1 is a
                        // Wednesday, cells 0 to 2 take the previous month's final Sunday to
                        // Tuesday.
                        dayValue = previousHelper.getDayAt(previousHelper.getRowOf(previousHelper.getNumberOfDaysInMonth()), j % 7);
                        monthValue = previousHelper.getMonth();
                        yearValue = previousHelper.getYear();
                    } else {
                        // Trailing cells come after the last day, so row 0 of the next month at
                        // the same column gives the next month's first days.
                        dayValue = nextHelper.getDayAt(0, j % 7);
                        monthValue = nextHelper.getMonth();
                        yearValue = nextHelper.getYear();
                    }
                }

                Calendar cellCalendar = DateUtil.getCurrentCalendar();
                // Setting midnight and zero milliseconds makes each cell stand for a whole day.
                // The time zone comes from DateUtil.getCurrentCalendar.
                cellCalendar.set(yearValue, monthValue, dayValue, 0, 0, 0);
                cellCalendar.set(Calendar.MILLISECOND, 0);

                day.setDate(cellCalendar);
                // For an in-month cell, a non-empty label from DateUtil replaces the day number in
                // the branch below, unless one of the three fixed titles applies first.
                String week = DateUtil.getDayLabel(DateUtil.formatDate(cellCalendar, 6));

                // dayLabelsDone stops these labels after the day after tomorrow has been marked, so later
                // months never match them.
                if (!dayLabelsDone && helper.isWithinCurrentMonth(j / 7, j % 7)
                        && yearValue == currentTime.get(Calendar.YEAR)
                        && monthValue == currentTime.get(Calendar.MONTH)
                        && dayValue == currentTime.get(Calendar.DAY_OF_MONTH)) {
                    day.setTitle("今天");
                    // Today, tomorrow and the day after get fixed titles and inRange. Only
                    // in-month cells can match, so a padding copy of the same date in a
                    // neighbouring month is skipped.
                    day.setInRange(true);

                } else if (!dayLabelsDone && helper.isWithinCurrentMonth(j / 7, j % 7)
                        && yearValue == tomorrowTime.get(Calendar.YEAR)
                        && monthValue == tomorrowTime.get(Calendar.MONTH)
                        && dayValue == tomorrowTime.get(Calendar.DAY_OF_MONTH)) {
                    day.setTitle("明天");
                    day.setInRange(true);

                } else if (!dayLabelsDone && helper.isWithinCurrentMonth(j / 7, j % 7)
                        && yearValue == afterTomorrowTime.get(Calendar.YEAR)
                        && monthValue == afterTomorrowTime.get(Calendar.MONTH)
                        && dayValue == afterTomorrowTime.get(Calendar.DAY_OF_MONTH)) {
                    day.setTitle("后天");
                    day.setInRange(true);
                    dayLabelsDone = true;
                } else if (!week.equals("") && helper.isWithinCurrentMonth(j / 7, j % 7)) {
                    day.setTitle(week);
                    // A cell with a DateUtil label gets the selected flag as well as the label
                    // title.
                    day.setSelected(true);
                } else {
                    // Otherwise the title is the plain day number, for example "15".
                    day.setTitle(dayValue + "");
                }

                if (!helper.isWithinCurrentMonth(j / 7, j % 7)) {
                    // Padding cells keep their real date, but always end up with an empty title
                    // and available set to false.
                    day.setTitle("");
                }

                monthArray.add(day);

            }
            list.add(monthArray);
        }
        return list;
    }


    /**
     * 根据一个日期，从对应日期的月份开始，获取后几个月份的数据
     */
    public ArrayList<ArrayList<CalendarDay>> getMonthsFrom(Calendar date) {

        // A null date falls back to the current calendar, so on a grid built today the result
        // starts at index 1, the current month.
        date = date == null ? DateUtil.getCurrentCalendar() : date;

        ArrayList<ArrayList<CalendarDay>> reList = new ArrayList<ArrayList<CalendarDay>>();

        Calendar departDate = null;
        if (months != null && months.size() > 0) {
            // a cell of the second row always lies within the first month
            departDate = months.get(0).get(8).getDate();
        }

        // For example, if the first month is March 2024 and date is in May 2024, month is 2 and
        // the result starts with May.
        int month = monthsBetween(departDate, date);

        // A negative offset or one past the end falls back to 0, which returns all months. An
        // offset equal to the size is kept and gives an empty list.
        if (month < 0 || month > months.size()) {
            month = 0;
        }

        // The outer list is new, but it holds the cached month lists themselves, so later price
        // updates show in lists already handed out.
        reList.addAll(months.subList(month, months.size()));

        return reList;
    }

    /**
     * Counts calendar-month steps and ignores days. November 2023 to February 2024 gives 1 × 12 +
     * (1 − 10) = 3. A null argument gives 0.
     */
    private static int monthsBetween(Calendar start, Calendar end) {
        if (start == null || end == null) {
            return 0;
        }
        return (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12 + (end.get(Calendar.MONTH) - start.get(Calendar.MONTH));
    }

    /**
     * 为查询接口返回的最低价，刷新记录日期title下的价格信息
     *
     * @param lowestPrices
     */
    public void applyLowestPrices(ArrayList<LowestPriceModel> lowestPrices) {

        // A null or empty price list leaves every cell unchanged, including prices from an earlier
        // call; clearPrices is what removes them.
        if (lowestPrices != null && lowestPrices.size() > 0) {

            int monthCount = months.size();
            for (int j = 0; j < monthCount; j++) {

                ArrayList<CalendarDay> list = months.get(j);

                int dayCount = list.size();
                for (int i = 0; i < dayCount; i++) {

                    CalendarDay calendarDay = list.get(i);
                    // Every cell, padding included, is reset first, so a price from an earlier
                    // call disappears when its date is absent from this list.
                    calendarDay.setHoliday(false);
                    calendarDay.setSubtitle("");

                    // Only in-month cells receive prices; padding cells stay blank.
                    if (calendarDay.available) {

                        // The cell date is formatted with the same DateUtil format 6 used for the
                        // labels, so departDate must be a string in that format to match.
                        String date = DateUtil.formatDate(calendarDay.getDate(), 6);

                        // The scan is linear for each cell. The first entry with a matching date
                        // wins, and the break skips any later duplicates.
                        for (int ii = 0; ii < lowestPrices.size(); ii++) {
                            LowestPriceModel lowestPrice = lowestPrices.get(ii);
                            if (lowestPrice.departDate.equals(date)) {
                                // A zero price leaves the subtitle empty; any other price shows as
                                // ￥ followed by the price value.
                                if (lowestPrice.price == 0) {
                                    calendarDay.setSubtitle("");
                                } else {
                                    calendarDay.setSubtitle("￥" + lowestPrice.price);
                                }
                                // isLowestInMonth is recorded on the cell through the holiday
                                // flag.
                                if (lowestPrice.isLowestInMonth) {
                                    calendarDay.setHoliday(true);
                                }
                                break;
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * 清空所有缓存中的最低价信息
     */
    public void clearPrices() {

        // Resets the subtitle and holiday flag on every cell, padding included, without rebuilding
        // the grid.
        int monthCount = months.size();
        for (int j = 0; j < monthCount; j++) {

            ArrayList<CalendarDay> list = months.get(j);

            int dayCount = list.size();
            for (int i = 0; i < dayCount; i++) {

                CalendarDay calendarDay = list.get(i);
                calendarDay.setHoliday(false);
                calendarDay.setSubtitle("");
            }
        }
    }
}
