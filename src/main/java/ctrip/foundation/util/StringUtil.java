/*
 * Static helpers with no shared state: emptiness tests, lenient conversion of text to numbers,
 * pattern checks, cutting and formatting, and a few helpers for dates, addresses, hashes and
 * distances. emptyOrNull is the common gate. The numeric parsers, validateRequired,
 * getExtensionValue, parseBitFlag and the address checks all run it first, so blank text and the
 * word "null" count as empty wherever they apply.
 */
package ctrip.foundation.util;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * String checks and conversions shared by all parts of the app. Conversions of text to numbers
 * answer -1 (or the given default) when the text is empty or not a number.
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /** Null, empty, only blanks, or the text "null". */
    public static boolean emptyOrNull(String str) {
        // Both tests trim first, so "  NULL " counts as empty, and the word match ignores case.
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    public static boolean hasEmpty(String[] values) {
        if (values == null) {
            return true;
        }
        for (String value : values) {
            if (emptyOrNull(value)) {
                return true;
            }
        }
        return false;
    }

    public static int toInt(String str) {
        return toInt(str, -1);
    }

    /**
     * Blanks around the number are trimmed before parsing. Text outside the int range, e.g.
     * "3000000000", fails to parse and gives the default.
     */
    public static int toInt(String str, int defaultValue) {
        if (emptyOrNull(str)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Same trim-then-parse rule as toInt, with -1 as the fixed fallback.
     */
    public static long toLong(String str) {
        if (emptyOrNull(str)) {
            return -1;
        }
        try {
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Double.parseDouble also accepts forms such as "1e3" or "NaN", and these come back as parsed
     * values.
     */
    public static double toDouble(String str) {
        if (emptyOrNull(str)) {
            return -1;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static float toFloat(String str) {
        if (emptyOrNull(str)) {
            return -1;
        }
        try {
            return Float.parseFloat(str.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** 1 when every character is a digit (an empty text too), else 0. */
    public static int checkDigits(String str) {
        if (str == null) {
            return 0;
        }
        // Character.isDigit accepts Unicode digits as well as ASCII 0-9, so full-width digits also
        // give 1.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return 0;
            }
        }
        return 1;
    }

    /** 1 for a whole number, 2 for a decimal number, 0 for anything else. */
    public static int getNumberType(String str) {
        if (emptyOrNull(str)) {
            return 0;
        }
        // matches tests the whole text and str is not trimmed here. So " 12" gives 0 because of
        // its blank, and "12." or ".5" give 0 because one side of the point has no digits.
        if (str.matches("[0-9]+")) {
            return 1;
        }
        if (str.matches("[0-9]+\\.[0-9]+")) {
            return 2;
        }
        return 0;
    }

    /** 1 when the name is letters, digits and underscores (a mobile number is one), else 0. */
    public static int checkUserName(String name) {
        if (!emptyOrNull(name) && name.matches("[A-Za-z0-9_]+")) {
            return 1;
        }
        return 0;
    }

    public static boolean isNumberOrLetter(String str) {
        return !emptyOrNull(str) && str.matches("[A-Za-z0-9]+");
    }

    public static boolean containsChinese(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c >= '\u4e00' && c <= '\u9fa5') {
                return true;
            }
        }
        return false;
    }

    /** Length where a Chinese character counts as two. */
    public static int getLength(CharSequence str) {
        if (str == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Characters in the range the code treats as Chinese add 2 and all others add 1, e.g.
            // "ab中" gives 1 + 1 + 2 = 4.
            length += (c >= '\u4e00' && c <= '\u9fa5') ? 2 : 1;
        }
        return length;
    }

    /** Each pair is {value, name}; the names of empty values go into the error text. */
    public static boolean validateRequired(String[][] pairs, StringBuilder error) {
        boolean result = true;
        if (pairs == null) {
            return true;
        }
        for (String[] pair : pairs) {
            // Null pairs and pairs with no value slot are skipped. Every pair is checked, so all
            // empty names are listed, not only the first. For example, {{"", "Name"}, {"x",
            // "Age"}} gives false with "Name is empty;".
            if (pair != null && pair.length > 0 && emptyOrNull(pair[0])) {
                result = false;
                if (error != null) {
                    error.append(pair.length > 1 ? pair[1] : "").append(" is empty;");
                }
            }
        }
        return result;
    }

    public static String toSafeString(Object str) {
        return str == null ? "" : str.toString();
    }

    public static String[] split(String str, String separator) {
        if (str == null) {
            return new String[0];
        }
        List<String> parts = new ArrayList<String>();
        int start = 0;
        int index;
        // The loop runs only for a non-empty separator; with a null or empty one, the whole text
        // comes back as one part. The separator is taken literally and empty parts are kept, e.g.
        // split("a,,b,", ",") gives "a", "", "b", "".
        while (separator != null && separator.length() > 0 && (index = str.indexOf(separator, start)) >= 0) {
            parts.add(str.substring(start, index));
            start = index + separator.length();
        }
        parts.add(str.substring(start));
        return parts.toArray(new String[parts.size()]);
    }

    public static String insert(String str, String insert, int position) {
        // A position equal to the length appends at the end. A position outside 0 to length
        // returns the text unchanged.
        if (str == null || position < 0 || position > str.length()) {
            return str;
        }
        return str.substring(0, position) + insert + str.substring(position);
    }

    public static String left(String str, int length) {
        if (str == null || str.length() <= length) {
            return str;
        }
        return str.substring(0, length);
    }

    public static String truncate(String str, int length) {
        return left(str, length);
    }

    /** The first length characters followed by the suffix when the text is longer. */
    public static String truncate(String str, int length, String suffix) {
        if (str == null || str.length() <= length) {
            return str;
        }
        // The suffix is added on top of length, e.g. truncate("abcdef", 3, "...") gives "abc...".
        return str.substring(0, length) + suffix;
    }

    /** A ticket number: 13 digits, or a 3-digit carrier code, a dash and 10 digits. */
    public static boolean matches(String str) {
        // The text is trimmed before the full-match test, so blanks around the number are allowed.
        return str != null && str.trim().matches("[0-9]{13}|[0-9]{3}-[0-9]{10}");
    }

    public static String getArrayItem(String[] array, int index) {
        if (array == null || index < 0 || index >= array.length) {
            return "";
        }
        return array[index];
    }

    /** Cuts the airport suffix from a name, e.g. "首都国际机场" gives "首都". */
    public static String formatAirportName(String name) {
        if (name == null) {
            return "";
        }
        // The four-character suffix is tested before the two-character one, which it ends with; in
        // the other order the longer suffix would only lose its last two characters.
        if (name.endsWith("国际机场")) {
            return name.substring(0, name.length() - 4);
        }
        if (name.endsWith("机场")) {
            return name.substring(0, name.length() - 2);
        }
        return name;
    }

    public static String getCurrencySymbol(String currency) {
        // Empty input also gives the yuan sign. Any other code comes back unchanged, e.g. "JPY"
        // gives "JPY".
        if (emptyOrNull(currency) || "RMB".equalsIgnoreCase(currency) || "CNY".equalsIgnoreCase(currency)) {
            return "¥";
        }
        if ("USD".equalsIgnoreCase(currency)) {
            return "$";
        }
        if ("HKD".equalsIgnoreCase(currency)) {
            return "HK$";
        }
        if ("EUR".equalsIgnoreCase(currency)) {
            return "€";
        }
        return currency;
    }

    /** A number without a trailing ".0": 12.0 gives "12", 12.5 gives "12.5". */
    public static String formatFloat(double value) {
        // 12.0 equals its long cast 12, so the whole form is printed without a point. 12.5 fails
        // the test and goes through trimDecimal.
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return trimDecimal(String.valueOf(value));
    }

    /** Drops trailing zeros after the decimal point, and the point itself when nothing is left. */
    public static String trimDecimal(String str) {
        if (str == null || str.indexOf('.') < 0) {
            return str;
        }
        // These steps run only when a point exists, so "100" keeps its zeros. "12.500" becomes
        // "12.5", and "12.00" becomes "12." and then "12".
        while (str.endsWith("0")) {
            str = str.substring(0, str.length() - 1);
        }
        if (str.endsWith(".")) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /** A price in cents as yuan, e.g. 12350 gives "123.5". */
    public static String toDecimalString(long cents) {
        // BigDecimal keeps the cents exact: movePointLeft(2) turns 12350 into "123.50", and
        // trimDecimal drops the trailing zero.
        return trimDecimal(new java.math.BigDecimal(cents).movePointLeft(2).toPlainString());
    }

    /** A point score kept to one decimal, e.g. "4.56" gives "4.6"; other text stays. */
    public static String formatPoint(String point) {
        if (emptyOrNull(point)) {
            return point;
        }
        try {
            // HALF_UP rounds a final 5 upward, so "4.45" gives "4.5". A whole number such as "4"
            // gains a decimal place and gives "4.0".
            return new java.math.BigDecimal(point.trim()).setScale(1, java.math.RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return point;
        }
    }

    /** "1,2,5" (bit positions) gives the OR of 1 << position; a plain number is taken as is. */
    public static int parseBitFlag(String str) {
        if (emptyOrNull(str)) {
            return 0;
        }
        if (str.indexOf(',') < 0) {
            // Text without commas is taken as a finished flag value, and negatives or non-numbers
            // give 0.
            return Math.max(toInt(str, 0), 0);
        }
        int flag = 0;
        for (String part : split(str, ",")) {
            int bit = toInt(part, -1);
            if (bit >= 0) {
                // Parts that are not numbers, or are negative, are skipped. For example, "1,2,5"
                // gives 2 | 4 | 32 = 38.
                flag |= 1 << bit;
            }
        }
        return flag;
    }

    /** Reads key from text "key1=value1&key2=value2" (also ';' or ',' separated). */
    public static String getExtensionValue(String extension, String key) {
        if (emptyOrNull(extension) || emptyOrNull(key)) {
            return "";
        }
        // Pairs are cut at &, ;, comma or |. Inside a pair, = is used and : is taken only when
        // there is no =. Keys must match exactly after trimming, and the first match wins, e.g.
        // key "b" in "a=1;b: 2" gives "2".
        for (String pair : extension.split("[&;,|]")) {
            int index = pair.indexOf('=');
            if (index < 0) {
                index = pair.indexOf(':');
            }
            if (index > 0 && pair.substring(0, index).trim().equals(key)) {
                return pair.substring(index + 1).trim();
            }
        }
        return "";
    }

    /** Distance in metres between two points (haversine). */
    public static double getDistance(double lat1, double lon1, double lat2, double lon2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lon1) - Math.toRadians(lon2);
        // s is the central angle in radians, and it is scaled by a radius of 6378137 metres. For
        // example, points one degree of longitude apart on the equator give about 111 km.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * 6378137.0;
    }

    /** yyyyMMdd (or yyyyMM) that names a real date. */
    public static boolean isValidDate(String str) {
        return parseDate(str) != null;
    }

    /** yyyyMMdd text as a calendar, or null when it is no real date. */
    public static Calendar parseDate(String str) {
        // Six digits are read as yyyyMM with day 1. In non-lenient mode, getTimeInMillis throws on
        // an out-of-range field, e.g. month 02 with day 30, and that case becomes null.
        if (str == null || (str.length() != 8 && str.length() != 6) || checkDigits(str) != 1) {
            return null;
        }
        int year = Integer.parseInt(str.substring(0, 4));
        int month = Integer.parseInt(str.substring(4, 6));
        int day = str.length() == 8 ? Integer.parseInt(str.substring(6, 8)) : 1;
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, so the calendar holds midnight instead of the current time
        // of day.
        calendar.clear();
        calendar.setLenient(false);
        calendar.set(year, month - 1, day);
        try {
            calendar.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            return null;
        }
        return calendar;
    }

    /** yyyyMMdd of a year, a month (0 to 11, as date pickers give it) and a day. */
    public static String formatDate(int year, int month, int day) {
        // month is zero-based and is shifted by one, so month 0 is written as "01".
        return String.format("%04d%02d%02d", year, month + 1, day);
    }

    /** An http or https address. */
    public static boolean isValidUrl(String url) {
        return !emptyOrNull(url) && (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://"));
    }

    /** An address of the app itself: its own scheme or a host of the app's domain. */
    public static boolean isInternalUrl(String url) {
        if (emptyOrNull(url)) {
            return false;
        }
        String lower = url.toLowerCase();
        // The app's own scheme returns true before any parsing. Otherwise the host must be the
        // domain itself or end with a dot followed by it, so a host that shares only the last
        // letters, with no dot, does not count.
        if (lower.startsWith("ctrip://")) {
            return true;
        }
        android.net.Uri uri = android.net.Uri.parse(lower);
        String host = uri.getHost();
        return host != null && (host.equals("ctrip.com") || host.endsWith(".ctrip.com"));
    }

    public static boolean isExternalUrl(String url) {
        return isValidUrl(url) && !isInternalUrl(url);
    }

    public static String getMD5(byte[] bytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] md5 = digest.digest(bytes);
            StringBuilder builder = new StringBuilder();
            for (byte b : md5) {
                // Each byte is masked to 0-255 and written as two lowercase hex digits, giving 32
                // characters. Any exception gives "".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Seconds as mm:ss, or hh:mm:ss from an hour on. */
    public static String formatDuration(long seconds) {
        // Minutes are counted within the hour, e.g. 3725 gives 1 hour, 2 minutes and 5 seconds,
        // "01:02:05", while 125 gives "02:05".
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long rest = seconds % 60;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, rest);
        }
        return String.format("%02d:%02d", minutes, rest);
    }
}
