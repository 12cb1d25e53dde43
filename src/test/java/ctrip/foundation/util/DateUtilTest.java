/*
 * Checks DateUtil's parsing of compact digit strings into Calendar, its numbered output formats,
 * and comparison at the day level. Each test builds its Calendars through toCalendar, so the
 * format and compare cases depend on that parse succeeding.
 */
package ctrip.foundation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class DateUtilTest {

    @Test
    public void parsesServerDatesAndRejectsOthers() {
        // A 14-digit string reads as yyyyMMddHHmmss; the month field is zero-based, hence
        // Calendar.MARCH for "03".
        Calendar c = DateUtil.toCalendar("20150302143005");
        assertEquals(2015, c.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, c.get(Calendar.MONTH));
        assertEquals(2, c.get(Calendar.DAY_OF_MONTH));
        assertEquals(14, c.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, c.get(Calendar.SECOND));
        // February 30 does not exist, so this, like the dashed form and null, is expected to give
        // null rather than a rolled-over date.
        assertNull(DateUtil.toCalendar("20150230"));
        assertNull(DateUtil.toCalendar("2015-03-02"));
        assertNull(DateUtil.toCalendar(null));
    }

    @Test
    public void formatsByNumber() {
        // A 12-digit string carries no seconds; format 1 below pads them as "00".
        Calendar c = DateUtil.toCalendar("201503021405");
        assertEquals("20150302", DateUtil.formatCalendar(c, 6));
        assertEquals("20150302140500", DateUtil.formatCalendar(c, 1));
        assertEquals("2015-03-02", DateUtil.formatCalendar(c, 7));
        assertEquals("14:05", DateUtil.formatTime("201503021405"));
        // An unknown format number yields the empty string, not null.
        assertEquals("", DateUtil.formatCalendar(c, 99));
        // 2016 is a leap year, so one day after February 29 is March 1.
        assertEquals("20160301", DateUtil.addDays("20160229", 1));
    }

    @Test
    public void comparesAtTheDayLevel() {
        Calendar morning = DateUtil.toCalendar("201503020800");
        Calendar evening = DateUtil.toCalendar("201503022300");
        assertEquals(0, DateUtil.compareCalendar(evening, morning, 2));
        assertTrue(DateUtil.compareCalendar(evening, morning, 4) > 0);
        // The string overload returns a difference in milliseconds: one day is 24 × 3600 × 1000 =
        // 86400000.
        assertEquals(86400000L, DateUtil.compareCalendar("20150303", "20150302", 2));
        assertFalse(DateUtil.isAfter(evening, morning, 2));
        // March 2, 2015 fell on a Monday.
        assertEquals("周一", DateUtil.getWeekName(morning));
    }
}
