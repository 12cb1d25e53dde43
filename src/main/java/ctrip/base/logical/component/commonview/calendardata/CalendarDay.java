/*
 * Mutable holder: setCalendar fills the day-number text from the date unless a text is already
 * set, and isWeekend and isSelectable derive from the date and the flags. getCalendar and getDate
 * return the same stored object, so changing it changes the cell.
 */
package ctrip.base.logical.component.commonview.calendardata;

import java.util.Calendar;

/**
 * One day cell of the common calendars (month grids of the calendar pages and the travel
 * schedule): its date, the text drawn for it and the flags the painters read.
 */
public class CalendarDay {

	// 日期
	private Calendar calendar;

	// 显示的数字
	private String dayText = "";

	// 副标题（节日、价格等）
	private String subtitle = "";

	// 是否属于当前月
	private boolean inMonth = true;

	// 是否为节假日
	private boolean holiday = false;

	// 副标题是否为节日名
	private boolean holidaySubtitle = false;

	// 是否可选
	public boolean available = true;

	/**
	 * Leaves the date null; dayText stays empty until setCalendar or setDayText.
	 */
	public CalendarDay() {
	}

	/**
	 * Goes through setCalendar, so the day-number text is filled at once.
	 */
	public CalendarDay(Calendar calendar) {
		setCalendar(calendar);
	}

	public void setCalendar(Calendar calendar) {
		this.calendar = calendar;
		// Only a null or empty text is filled, e.g. a date on the 5th gives "5"; a custom text set
		// earlier is kept, and a later new date does not update the number.
		if (calendar != null && (dayText == null || dayText.length() == 0)) {
			dayText = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
		}
	}

	public Calendar getCalendar() {
		return calendar;
	}

	public Calendar getDate() {
		return calendar;
	}

	public void setDayText(String dayText) {
		this.dayText = dayText;
	}

	public String getDayText() {
		return dayText;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setInMonth(boolean inMonth) {
		this.inMonth = inMonth;
	}

	public boolean isInMonth() {
		return inMonth;
	}

	public void setHoliday(boolean holiday) {
		this.holiday = holiday;
	}

	public boolean isHoliday() {
		return holiday;
	}

	public void setHolidaySubtitle(boolean holidaySubtitle) {
		this.holidaySubtitle = holidaySubtitle;
	}

	public boolean isHolidaySubtitle() {
		return holidaySubtitle;
	}

	/** Saturday or Sunday of its date. */
	public boolean isWeekend() {
		// A cell without a date is never a weekend.
		if (calendar == null) {
			return false;
		}
		int week = calendar.get(Calendar.DAY_OF_WEEK);
		return week == Calendar.SATURDAY || week == Calendar.SUNDAY;
	}

	public void setAvailable(boolean available) {
		this.available = available;
	}

	/** A day can be picked when it belongs to the month shown and is available. */
	public boolean isSelectable() {
		// The holiday flag plays no part: a holiday that is in the month and available can still
		// be picked.
		return inMonth && available;
	}

}
