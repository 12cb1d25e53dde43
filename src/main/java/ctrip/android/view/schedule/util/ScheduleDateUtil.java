/*
 * Small date helpers over DateUtil for the schedule cards: comparing days by their leading eight
 * digits, formatting time and month-day text, and counting calendar days between two dates.
 */
package ctrip.android.view.schedule.util;

import java.util.Calendar;

import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

/**
 * Date text of the schedule cards. Order dates come from the server as digits, yyyyMMddHHmm or
 * yyyyMMddHHmmss (yyyyMMdd for a day alone).
 */
public class ScheduleDateUtil {

	/**
	 * True when both texts name the same day (their first 8 digits agree); false when either is
	 * empty or shorter than a day.
	 */
	public static boolean isSameDateString(String first, String second) {
		if (StringUtil.isEmpty(first) || StringUtil.isEmpty(second) || first.length() < 8 || second.length() < 8) {
			return false;
		}
		// Only the day part is compared, so a 12-digit time and the 8-digit day it falls on give
		// true.
		return first.substring(0, 8).equals(second.substring(0, 8));
	}

	/**
	 * The date in one of DateUtil's numbered formats; "" when it does not parse.
	 */
	public static String formatDate(String date, int format) {
		return DateUtil.formatDate(date, format);
	}

	/**
	 * The time of day as HH:mm; "" for a date without a time or text that does not parse.
	 */
	public static String formatTime(String dateTime) {
		// The length is measured after trimming, so 8 digits padded with spaces still count as a
		// bare day and give "".
		if (StringUtil.isEmpty(dateTime) || dateTime.trim().length() <= 8) {
			return "";
		}
		return DateUtil.formatTime(dateTime);
	}

	/**
	 * The day as MM-dd, the key the schedule map groups its days by.
	 */
	public static String formatMonthDay(String date) {
		return DateUtil.formatDate(date, 11);
	}

	/**
	 * Whole calendar days from the first date to the second (negative when the second is earlier);
	 * 0 when either does not parse.
	 */
	public static long getDayDiff(String first, String second) {
		Calendar start = DateUtil.toCalendar(first);
		Calendar end = DateUtil.toCalendar(second);
		if (start == null || end == null) {
			return 0;
		}
		// The clones keep the parsed calendars unchanged while their time fields are cleared.
		Calendar startDay = (Calendar) start.clone();
		Calendar endDay = (Calendar) end.clone();
		clearTime(startDay);
		clearTime(endDay);
		long millis = endDay.getTimeInMillis() - startDay.getTimeInMillis();
		// Rounding rather than truncating keeps the count whole across a 23- or 25-hour
		// daylight-saving day; with times cleared, 23:00 on one day to 01:00 on the next gives 1,
		// not 0.
		return Math.round(millis / (24 * 60 * 60 * 1000.0));
	}

	private static void clearTime(Calendar calendar) {
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
	}
}
