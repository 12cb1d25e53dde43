/*
 * Parses the server's all-digit date strings into calendars in the Asia/Shanghai zone, formats
 * calendars by a numbered pattern, and compares them at a chosen precision. toCalendar is the one
 * parser: the String overloads run their input through it and pass a null from bad text on to the
 * Calendar versions, which then return "", 0, false or -1. compareCalendar cuts both calendars
 * down with truncate before subtracting, and the before, after, same and today checks and the day
 * labels all build on that difference. The only shared state is serverTimeOffset, which shifts
 * every reading of now.
 */
package ctrip.foundation.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates of the app. The server writes dates as digits: yyyyMMdd, yyyyMMddHHmm or yyyyMMddHHmmss
 * (and HHmm for a time alone), in China time (Asia/Shanghai), and are read and written in it.
 * "Now" is the server's clock once {@link #setServerTime} has been given it, else the device's.
 * Formats are chosen by number, levels of comparison by number: level 1 compares months, 2 days,
 * 3 hours, 4 minutes, 5 seconds; any other level compares the full time.
 */
public class DateUtil {

    /**
     * Indexed by format number; unused numbers stay null and make formatCalendar return "".
     * Formats 9 and 10 differ only by a trailing space.
     */
    private static final String[] FORMATS = new String[18];

    static {
        FORMATS[1] = "yyyyMMddHHmmss";
        FORMATS[2] = "yyyyMMddHHmm";
        FORMATS[3] = "yyyy-MM-dd HH:mm:ss.SSS";
        FORMATS[4] = "MM-dd HH:mm";
        FORMATS[6] = "yyyyMMdd";
        FORMATS[7] = "yyyy-MM-dd";
        FORMATS[8] = "yyyy年MM月dd日";
        FORMATS[9] = "MM月dd日 ";
        FORMATS[10] = "MM月dd日";
        FORMATS[11] = "MM-dd";
        FORMATS[13] = "HH:mm";
        FORMATS[14] = "yyyy-MM-dd HH:mm:ss";
        FORMATS[16] = "yyyy-MM-dd HH:mm";
        FORMATS[17] = "M月d日";
    }

    /**
     * Ordered from Sunday, so getWeekIndex can index it directly.
     */
    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** Server clock minus device clock, in milliseconds. */
    private static long serverTimeOffset = 0;

    public static void setServerTime(long serverTimeMillis) {
        // Only the difference is kept, so later readings of now still move with the device clock;
        // a server 1000 ms ahead gives an offset of 1000.
        serverTimeOffset = serverTimeMillis - System.currentTimeMillis();
    }

    public static Calendar getCurrentCalendar() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        // Each call makes a new calendar, so callers may change the one they get.
        calendar.setTimeInMillis(System.currentTimeMillis() + serverTimeOffset);
        return calendar;
    }

    public static Calendar ensureCalendar(Calendar calendar) {
        return calendar != null ? calendar : getCurrentCalendar();
    }

    /** Today as yyyyMMdd. */
    public static String getCurrentDate() {
        return formatCalendar(getCurrentCalendar(), 6);
    }

    /** Tomorrow as yyyyMMdd. */
    public static String getTomorrowDate() {
        // Adding 1 to Calendar.DATE rolls over month and year ends, so the last day of a month
        // gives the first day of the next.
        return formatCalendar(addToCalendar(getCurrentCalendar(), Calendar.DATE, 1), 6);
    }

    /** Now as yyyyMMddHHmmss. */
    public static String getCurrentTime() {
        return formatCalendar(getCurrentCalendar(), 1);
    }

    /** The calendar as the number yyyyMMddHHmmss. */
    public static long DateTime2Long(Calendar calendar) {
        if (calendar == null) {
            return 0;
        }
        // Format 1 is 14 digits, which always fits in a long.
        return Long.parseLong(formatCalendar(calendar, 1));
    }

    /** The calendar in the numbered format; "" for none or an unknown number. */
    public static String formatCalendar(Calendar calendar, int format) {
        if (calendar == null || format < 0 || format >= FORMATS.length || FORMATS[format] == null) {
            return "";
        }
        // A new SimpleDateFormat on each call means no formatter is shared between threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat(FORMATS[format], Locale.CHINA);
        // The calendar is printed in its own zone, so its fields show as they are set even if that
        // zone is not Asia/Shanghai.
        dateFormat.setTimeZone(calendar.getTimeZone());
        return dateFormat.format(calendar.getTime());
    }

    public static String formatDate(Calendar calendar, int format) {
        return formatCalendar(calendar, format);
    }

    /** A server date (or date and time) in the numbered format; "" when it does not parse. */
    public static String formatDate(String date, int format) {
        return formatCalendar(toCalendar(date), format);
    }

    /** A server date as yyyy-MM-dd. */
    public static String formatDate(String date) {
        return formatDate(date, 7);
    }

    public static String formatDate(Calendar calendar) {
        return formatCalendar(calendar, 10);
    }

    /** The time of a server date and time (or of a time HHmm) as HH:mm. */
    public static String formatTime(String dateTime) {
        // Format 13 gives HH:mm, so an 8-digit date with no time prints 00:00.
        return formatDate(dateTime, 13);
    }

    public static String formatTime(String dateTime, int format) {
        return formatDate(dateTime, format);
    }

    /**
     * yyyyMMdd, yyyyMMddHH, yyyyMMddHHmm, yyyyMMddHHmmss or HHmm (today's date) as a calendar;
     * null for other text or a day or time that does not exist.
     */
    public static Calendar toCalendar(String date) {
        if (date == null) {
            return null;
        }
        // The trimmed length picks the pattern; any length other than 4, 8, 10, 12 or 14 returns
        // null.
        String text = date.trim();
        String pattern;
        switch (text.length()) {
            case 4:
                // A bare HHmm time is put after today's yyyyMMdd, so "0930" parses as today at
                // 09:30.
                text = getCurrentDate() + text;
                pattern = "yyyyMMddHHmm";
                break;
            case 8:
                pattern = "yyyyMMdd";
                break;
            case 10:
                pattern = "yyyyMMddHH";
                break;
            case 12:
                pattern = "yyyyMMddHHmm";
                break;
            case 14:
                pattern = "yyyyMMddHHmmss";
                break;
            default:
                return null;
        }
        // Only text for which StringUtil.checkDigits returns 1 goes on to be parsed.
        if (StringUtil.checkDigits(text) != 1) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        // Starting from the current calendar gives the Asia/Shanghai zone; setTime then replaces
        // its time completely, so the server offset has no part in the result.
        Calendar calendar = getCurrentCalendar();
        dateFormat.setTimeZone(calendar.getTimeZone());
        // Non-lenient parsing rejects a month 13, a day past the end of its month or an hour 24
        // instead of rolling them over.
        dateFormat.setLenient(false);
        try {
            calendar.setTime(dateFormat.parse(text));
        } catch (ParseException e) {
            return null;
        }
        return calendar;
    }

    public static boolean isValidDate(String date) {
        return toCalendar(date) != null;
    }

    /** A calendar is a valid date when it is given. */
    public static boolean isValidDate(Calendar date) {
        return date != null;
    }

    /** True when the date does not parse or lies after now at the given level. */
    public static boolean isDateInvalid(String date, int level) {
        Calendar calendar = toCalendar(date);
        // A date that does not parse counts as invalid, and so does a date after now once both are
        // cut at the level; at level 2 any time today is still valid.
        return calendar == null || compareCalendar(calendar, getCurrentCalendar(), level) > 0;
    }

    /** A copy of the calendar moved by amount in the Calendar field; null stays null. */
    public static Calendar addToCalendar(Calendar calendar, int field, int amount) {
        if (calendar == null) {
            return null;
        }
        // Cloned so the caller's calendar is left unchanged.
        Calendar result = (Calendar) calendar.clone();
        result.add(field, amount);
        return result;
    }

    /** A server date moved by amount in the Calendar field, in the form it came in. */
    public static String addToCalendar(String date, int field, int amount) {
        Calendar calendar = toCalendar(date);
        if (calendar == null) {
            return "";
        }
        // The output follows the input length: 8 digits stay yyyyMMdd, 12 stay yyyyMMddHHmm, and
        // 4, 10 or 14 come back as 14 digits; e.g. "0930" returns today's yyyyMMdd followed by
        // 093000.
        int format = date.trim().length() == 8 ? 6 : date.trim().length() == 12 ? 2 : 1;
        return formatCalendar(addToCalendar(calendar, field, amount), format);
    }

    public static String addToDateStr(String date, int field, int amount) {
        return addToCalendar(date, field, amount);
    }

    /** A yyyyMMdd date moved by days. */
    public static String addDays(String date, int days) {
        return addToCalendar(date, Calendar.DATE, days);
    }

    /** The calendar cut after the level: level 2 keeps the day and drops the time, and so on. */
    private static Calendar truncate(Calendar calendar, int level) {
        Calendar result = (Calendar) calendar.clone();
        switch (level) {
            // Cases fall through: each level clears its own field and every smaller one, so level
            // 1 sets day 1 and zeroes the whole time, while level 5 only zeroes the milliseconds.
            case 1:
                result.set(Calendar.DAY_OF_MONTH, 1);
            case 2:
                result.set(Calendar.HOUR_OF_DAY, 0);
            case 3:
                result.set(Calendar.MINUTE, 0);
            case 4:
                result.set(Calendar.SECOND, 0);
            case 5:
                result.set(Calendar.MILLISECOND, 0);
                break;
            // Any other level keeps the full time down to the millisecond.
            default:
                break;
        }
        return result;
    }

    /** first minus second in milliseconds, both cut at the level; 0 when one is missing. */
    public static long compareCalendar(Calendar first, Calendar second, int level) {
        if (first == null || second == null) {
            return 0;
        }
        // At level 2, 23:59 on one day against 00:01 on the next gives 86400000, one whole day,
        // not two minutes.
        return truncate(first, level).getTimeInMillis() - truncate(second, level).getTimeInMillis();
    }

    public static long compareCalendar(String first, String second, int level) {
        return compareCalendar(toCalendar(first), toCalendar(second), level);
    }

    public static long compareCalendar(String first, Calendar second, int level) {
        return compareCalendar(toCalendar(first), second, level);
    }

    public static long compareCalendar(Calendar first, String second, int level) {
        return compareCalendar(first, toCalendar(second), level);
    }

    /** Whole minutes from the first server date and time to the second. */
    public static int minutesBetween(String first, String second) {
        // Level 4 drops the seconds first, so from 10:00:59 to 10:01:00 counts as 1 minute; a date
        // that does not parse makes the result 0.
        return (int) (compareCalendar(second, first, 4) / 60000L);
    }

    public static boolean isAfter(Calendar first, Calendar second, int level) {
        // The null checks matter because compareCalendar returns 0 for a missing calendar, and
        // that 0 would otherwise pass for a comparison result.
        return first != null && second != null && compareCalendar(first, second, level) > 0;
    }

    public static boolean isAfter(String first, String second, int level) {
        return isAfter(toCalendar(first), toCalendar(second), level);
    }

    public static boolean isAfter(String first, Calendar second, int level) {
        return isAfter(toCalendar(first), second, level);
    }

    public static boolean isNotAfter(Calendar first, Calendar second, int level) {
        return first != null && second != null && compareCalendar(first, second, level) <= 0;
    }

    public static boolean isBefore(Calendar first, Calendar second, int level) {
        return first != null && second != null && compareCalendar(first, second, level) < 0;
    }

    /** A date never chosen (empty) is before any date, so callers move it to their default. */
    public static boolean isBefore(String first, String second, int level) {
        // Only a null or blank first date gets this; a non-empty first date that does not parse
        // returns false below.
        if ((first == null || first.trim().length() == 0) && toCalendar(second) != null) {
            return true;
        }
        return isBefore(toCalendar(first), toCalendar(second), level);
    }

    public static boolean isBeforeToday(String date, int level) {
        // At level 2, a time earlier today is not before today.
        return isBefore(toCalendar(date), getCurrentCalendar(), level);
    }

    public static boolean isSameByLevel(Calendar first, Calendar second, int level) {
        // Without the null checks, a missing calendar would compare as the same, because
        // compareCalendar returns 0 for it.
        return first != null && second != null && compareCalendar(first, second, level) == 0;
    }

    public static boolean isToday(Calendar calendar) {
        return isSameByLevel(calendar, getCurrentCalendar(), 2);
    }

    public static boolean isToday(String date, int level) {
        return isSameByLevel(toCalendar(date), getCurrentCalendar(), level);
    }

    /** 0 for Sunday to 6 for Saturday; -1 for none. */
    public static int getWeekIndex(Calendar calendar) {
        if (calendar == null) {
            return -1;
        }
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so subtracting SUNDAY gives 0 to 6 in
        // WEEK_NAMES order.
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    /** "周一" … "周日"; "" for none. */
    public static String getWeekName(Calendar calendar) {
        int index = getWeekIndex(calendar);
        return index < 0 ? "" : WEEK_NAMES[index];
    }

    public static String getWeekName(String date) {
        return getWeekName(toCalendar(date));
    }

    /** "今天", "明天" or "后天" for a day from today on; "" for other days. */
    public static String getDayLabel(Calendar calendar) {
        if (calendar == null) {
            return "";
        }
        // Both calendars are cut to midnight, so the gap is a whole number of days: tomorrow at
        // any hour gives 1. Past days come out negative and fall through to "".
        long days = compareCalendar(calendar, getCurrentCalendar(), 2) / 86400000L;
        if (days == 0) {
            return "今天";
        }
        if (days == 1) {
            return "明天";
        }
        if (days == 2) {
            return "后天";
        }
        return "";
    }

    public static String getDayLabel(String date) {
        return getDayLabel(toCalendar(date));
    }

    /** Days from today: 0 "今天", 1 "明天", 2 "后天"; "" for others. */
    public static String getDayLabel(int daysFromToday) {
        // Negative counts and counts above 2 give "".
        return getDayLabel(addToCalendar(getCurrentCalendar(), Calendar.DATE, daysFromToday));
    }

    /** The name of a holiday that falls on the same day every year (yyyyMMdd); "" for others. */
    public static String getHolidayName(String date) {
        if (date == null || date.length() < 8) {
            return "";
        }
        // Only characters 4 to 8 (MMdd) are read; the year is ignored and the text is not checked
        // for digits.
        String monthDay = date.substring(4, 8);
        if ("0101".equals(monthDay)) {
            return "元旦";
        }
        if ("0214".equals(monthDay)) {
            return "情人节";
        }
        if ("0501".equals(monthDay)) {
            return "劳动节";
        }
        if ("0601".equals(monthDay)) {
            return "儿童节";
        }
        if ("1001".equals(monthDay)) {
            return "国庆节";
        }
        if ("1225".equals(monthDay)) {
            return "圣诞节";
        }
        return "";
    }
}
