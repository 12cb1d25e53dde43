/*
 * Builds and caches a grid of day cells for fourteen months, from the month before the system date
 * through twelve months after it. getInstance keys the single cached instance on the formatted
 * system date. The constructor calls buildMonths, which reads that key back through
 * currentDateKey, so the key must be set before construction. Each month is a list of CalendarDay
 * cells in rows of seven, padded with out-of-month days. getMonthsFrom returns the tail of that
 * list, starting at a requested month.
 */
package ctrip.android.view.hotel.common.widget;

import android.util.MonthDisplayHelper;

import java.util.ArrayList;
import java.util.Calendar;

import ctrip.foundation.util.DateUtil;

/**
 * Provides data for CalendarView.
 * 
 */
public class CalendarMonthProvider {

	/**
	 * Formatted system date that the cached instance was built for. buildMonths parses it back
	 * into every Calendar it needs.
	 */
	private static String currentDateKey = "";

	public static CalendarMonthProvider instance = null;
	private final ArrayList<ArrayList<CalendarDay>> months;
	private final int monthCount = 14;

	private CalendarMonthProvider() {
		months = this.buildMonths();
	}

	/**
	 * Counts whole calendar months from start to end and ignores days, so start in month 10 of one
	 * year and end in month 1 of the next gives 12 + (1 - 10) = 3. Returns 0 when either argument
	 * is null.
	 */
	private static int monthsBetween(Calendar start, Calendar end) {
		if (start != null && end != null) {
			return (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12
					+ (end.get(Calendar.MONTH) - start.get(Calendar.MONTH));
		}
		return 0;
	}

	/**
	 * @return singleton instance
	 */
	public static CalendarMonthProvider getInstance(Calendar systemDate) {
		String currentDate = DateUtil.formatCalendar(systemDate, 6);
		// Rebuilds on first use or when the formatted date differs, so a change of day discards
		// the old grid.
		if (instance == null || !currentDateKey.equals(currentDate)) {
			currentDateKey = currentDate;
			instance = new CalendarMonthProvider();
		}
		return instance;
	}

	private ArrayList<ArrayList<CalendarDay>> buildMonths() {
		Calendar today = DateUtil.toCalendar(currentDateKey);
		Calendar tomorrow = DateUtil.toCalendar(currentDateKey);
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		Calendar afterTomorrow = DateUtil.toCalendar(currentDateKey);
		afterTomorrow.add(Calendar.DAY_OF_MONTH, 2);
		boolean afterTomorrowFound = false;
		ArrayList<ArrayList<CalendarDay>> months = new ArrayList<ArrayList<CalendarDay>>();
		// Runs i from -1 to monthCount - 2, so the first month is the one before the current month
		// and 14 months are built in total.
		for (int i = -1; i < (monthCount - 1); i++) {
			ArrayList<CalendarDay> daysInMonth = new ArrayList<CalendarDay>();
			Calendar c = DateUtil.toCalendar(currentDateKey);
			c.add(Calendar.MONTH, i);
			MonthDisplayHelper helper = new MonthDisplayHelper(
					c.get(Calendar.YEAR), c.get(Calendar.MONTH));

			MonthDisplayHelper previousHelper = new MonthDisplayHelper(
					c.get(Calendar.YEAR), c.get(Calendar.MONTH));
			previousHelper.previousMonth();

			MonthDisplayHelper nextHelper = new MonthDisplayHelper(
					c.get(Calendar.YEAR), c.get(Calendar.MONTH));
			nextHelper.nextMonth();

			// Row count is the row of the last day plus one, so a month whose last day falls in
			// row 4 yields 5 rows and 35 cells.
			int nbRows = helper.getRowOf(helper.getNumberOfDaysInMonth()) + 1;
			// Cell j sits at row j / 7 and column j % 7, and every helper call below uses that
			// position.
			for (int j = 0; j < (nbRows * 7); j++) {
				CalendarDay day = new CalendarDay();
				int value, month, year;
				if (helper.isWithinCurrentMonth(j / 7, j % 7)) {
					day.setInMonth(true);
					value = helper.getDayAt(j / 7, j % 7);
					month = helper.getMonth();
					year = helper.getYear();
				} else {
					day.setInMonth(false);
					// Cells before the offset belong to the previous month and take the day in
					// that month's last row at the same column. Later out-of-month cells take the
					// day from the next month's first row.
					if (j < helper.getOffset()) {
						value = previousHelper.getDayAt(
								previousHelper.getRowOf(previousHelper
										.getNumberOfDaysInMonth()), j % 7);
						month = previousHelper.getMonth();
						year = previousHelper.getYear();
					} else {
						value = nextHelper.getDayAt(0, j % 7);
						month = nextHelper.getMonth();
						year = nextHelper.getYear();
					}
				}
				// Starts from the current date, then overwrites year, month, day and time, and
				// zeroes milliseconds so every cell's date is exactly midnight.
				Calendar d = DateUtil.toCalendar(currentDateKey);
				d.set(year, month, value, 0, 0, 0);
				d.set(Calendar.MILLISECOND, 0);
				day.setDate(d);
				String dateKey = DateUtil.formatCalendar(d, 6);
				// The holiday name replaces the key. An empty result means no holiday, and the
				// cell falls through to the plain day number.
				dateKey = DateUtil.getHolidayName(dateKey);
				// Once the day after tomorrow is labelled, afterTomorrowFound skips all three date
				// checks for every later cell.
				if (!afterTomorrowFound
						&& helper.isWithinCurrentMonth(j / 7, j % 7)
                        && year == today.get(Calendar.YEAR)
                        && month == today.get(Calendar.MONTH)
						&& value == today.get(Calendar.DAY_OF_MONTH)) {
					day.setLabel("今天");
					day.setMarked(true);
				} else if (!afterTomorrowFound
						&& helper.isWithinCurrentMonth(j / 7, j % 7)
                        && year == tomorrow.get(Calendar.YEAR)
                        && month == tomorrow.get(Calendar.MONTH)
						&& value == tomorrow.get(Calendar.DAY_OF_MONTH)) {
					day.setLabel("明天");
					day.setMarked(true);
				} else if (!afterTomorrowFound
						&& helper.isWithinCurrentMonth(j / 7, j % 7)
                        && year == afterTomorrow.get(Calendar.YEAR)
                        && month == afterTomorrow.get(Calendar.MONTH)
						&& value == afterTomorrow.get(Calendar.DAY_OF_MONTH)) {
					day.setLabel("后天");
					day.setMarked(true);
					afterTomorrowFound = true;
				}
				else if (!dateKey.equals("")
						&& helper.isWithinCurrentMonth(j / 7, j % 7)) {
					day.setLabel(dateKey);
					day.setHighlighted(true);
				} else {
					day.setLabel(value + "");
				}
				// Out-of-month cells always end with an empty label, whatever branch set it above.
				if (!helper.isWithinCurrentMonth(j / 7, j % 7)) {
					day.setLabel("");
				}
				daysInMonth.add(day);
			}

			months.add(daysInMonth);
		}
		return months;
	}

	/**
	 * Returns the months from the one containing start onward, and a null start means today. The
	 * inner day lists are the cached ones, so changes to them show in later calls.
	 */
	public ArrayList<ArrayList<CalendarDay>> getMonthsFrom(Calendar start) {
		Calendar startDate = start;
		if (startDate == null) {
			startDate = DateUtil
					.toCalendar(currentDateKey);
		}
		ArrayList<ArrayList<CalendarDay>> rv = new ArrayList<ArrayList<CalendarDay>>();
		// Cell 8 is in the second row, which always lies inside its month, so its date identifies
		// the first cached month.
		int between = monthsBetween(months != null && months.size() > 0 ? months.get(0).get(8)
				.getDate() : null, startDate);
		// An offset below zero or past the end resets to 0 and returns every month. An offset
		// equal to the size returns an empty list.
		if (between < 0 || between > months.size()) {
			between = 0;
		}
		rv.addAll(months.subList(between, months.size()));
		return rv;
	}
}
