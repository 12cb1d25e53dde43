/*
 * A lazy singleton holds the latest lowest-price list. buildMonths starts from the 1st of the
 * given month at midnight, steps forward one month at a time and has buildMonth fill each grid,
 * looking up a price for every in-month day. Because the list is shared state, prices set for one
 * calendar show on every later build until clear() or a new setLowestPriceList replaces them.
 */
package ctrip.base.logical.component.commonview.calendardata;

import ctrip.business.flight.model.LowestPriceModel;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Builds the month grids of the calendar pages: each month is a list of whole weeks, Sunday
 * first, whose cells outside the month are marked not in month. Lowest prices handed in by the
 * flight calendar are shown as the subtitles of their days until cleared.
 */
public class CalendarDataProvider {

	/** The months built: this month and the twelve after it. */
	private static final int MONTH_COUNT = 13;

	/**
	 * Created lazily under the class lock by getInstance.
	 */
	private static CalendarDataProvider instance;

	/**
	 * Never null: both replacing methods put an empty list in its place instead.
	 */
	private ArrayList<LowestPriceModel> lowestPriceList = new ArrayList<LowestPriceModel>();

	public static synchronized CalendarDataProvider getInstance() {
		if (instance == null) {
			instance = new CalendarDataProvider();
		}
		return instance;
	}

	public void setLowestPriceList(ArrayList<LowestPriceModel> lowestPriceList) {
		// A null argument becomes an empty list, so addLowestPrice can iterate without a null
		// check.
		this.lowestPriceList = lowestPriceList != null ? lowestPriceList : new ArrayList<LowestPriceModel>();
	}

	/** Months from the month of the first date to the month of the second, both counted. */
	public int getMonthCount(Calendar from, Calendar to) {
		// Example: from month index 10 of one year to index 1 of the next gives 1*12 + 1 - 10 + 1
		// = 4. The same month gives 1, and a second date earlier than the first gives zero or
		// less.
		return (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12 + to.get(Calendar.MONTH)
				- from.get(Calendar.MONTH) + 1;
	}

	public void clear() {
		lowestPriceList = new ArrayList<LowestPriceModel>();
	}

	/** The months from the month of minDate, or of today when it is null. */
	public ArrayList<ArrayList<CalendarDay>> buildMonths(Calendar minDate) {
		// Cloned, so the caller's Calendar is never changed; the day and time are then set so that
		// every month starts at midnight on the 1st.
		Calendar first = (Calendar) (minDate != null ? minDate : DateUtil.getCurrentCalendar()).clone();
		first.set(Calendar.DAY_OF_MONTH, 1);
		first.set(Calendar.HOUR_OF_DAY, 0);
		first.set(Calendar.MINUTE, 0);
		first.set(Calendar.SECOND, 0);
		first.set(Calendar.MILLISECOND, 0);

		ArrayList<ArrayList<CalendarDay>> months = new ArrayList<ArrayList<CalendarDay>>();
		for (int i = 0; i < MONTH_COUNT; i++) {
			// Each month is offset from the same base clone, so the steps do not build on one
			// another.
			Calendar month = (Calendar) first.clone();
			month.add(Calendar.MONTH, i);
			months.add(buildMonth(month));
		}
		return months;
	}

	private ArrayList<CalendarDay> buildMonth(Calendar firstOfMonth) {
		ArrayList<CalendarDay> days = new ArrayList<CalendarDay>();
		int monthIndex = firstOfMonth.get(Calendar.MONTH);
		Calendar cell = (Calendar) firstOfMonth.clone();
		// Steps back to the Sunday on or before the 1st: if the 1st is a Wednesday (4), it moves
		// back 1 - 4 = -3 days.
		cell.add(Calendar.DATE, Calendar.SUNDAY - firstOfMonth.get(Calendar.DAY_OF_WEEK));
		int lastDay = firstOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Leading days plus the month's days, rounded up to whole weeks: a 31-day month starting
		// on a Saturday (7) needs 6 + 31 = 37 cells, rounded to (37 + 6) / 7 * 7 = 42, which is
		// six rows.
		int cells = firstOfMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + lastDay;
		cells = (cells + 6) / 7 * 7;
		for (int i = 0; i < cells; i++) {
			CalendarDay day = new CalendarDay((Calendar) cell.clone());
			// The month index alone marks the in-month cells; the leading and trailing cells
			// belong to the neighbouring months and get no price.
			day.setInMonth(cell.get(Calendar.MONTH) == monthIndex);
			if (day.isInMonth()) {
				addLowestPrice(day);
			}
			days.add(day);
			// Calendar's own rollover carries the cell across month and year ends.
			cell.add(Calendar.DATE, 1);
		}
		return days;
	}

	/**
	 * The first matching price wins; the match is on year and day of year, so the time of day in
	 * departDate does not matter.
	 */
	private void addLowestPrice(CalendarDay day) {
		for (LowestPriceModel price : lowestPriceList) {
			// A null result is skipped by the check below.
			Calendar date = DateUtil.toCalendar(price.departDate);
			if (date != null && date.get(Calendar.YEAR) == day.getCalendar().get(Calendar.YEAR)
					&& date.get(Calendar.DAY_OF_YEAR) == day.getCalendar().get(Calendar.DAY_OF_YEAR)) {
				// Prefixed with the yuan sign; the price is appended in its own string form.
				day.setSubtitle("¥" + price.price);
				return;
			}
		}
	}
}
