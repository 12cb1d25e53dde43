/*
 * Turns a start and end Calendar into hour-long time slots grouped by day, then tracks the day and
 * slot a user picks and converts that pick back into two Calendars. setRange fills an
 * insertion-ordered map from "MM/dd" keys to slot strings and records each end's year. selectDate
 * must precede selectTime, since the slot lookup uses selectedDate. getSelectedCalendars then
 * rebuilds full timestamps in the Asia/Shanghai zone.
 */
package ctrip.android.view.flight.d;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.TimeZone;

import ctrip.foundation.util.DateUtil;

public class TimeSlotSelector
{
    /**
     * Insertion order keeps the first day ahead of the second in dateKeys; setRange adds entries
     * without clearing earlier ones.
     */
    private HashMap<String, String[]> timeSlotsByDate = new LinkedHashMap<String, String[]>();
    private String[] dateKeys;
    private int[] years;

    public String selectedDate;
    public String selectedTime;

    /**
     * Counts slots from hour fields only, and the start's minutes carry into every slot: a 09:30
     * start and 12:00 end give three slots starting 09:30, 10:30 and 11:30. An end hour below the
     * start hour gives a negative array size and throws.
     */
    private String[] buildTimeSlots(Calendar startCal, Calendar endCal)
    {
        int sh = startCal.get(Calendar.HOUR_OF_DAY);
        int eh = endCal.get(Calendar.HOUR_OF_DAY);
        String[] timeSlots = new String[eh - sh]; // [sh, sh+1, ..., eh-1]

        Calendar c = (Calendar) startCal.clone();
        for (int i = 0; i < timeSlots.length; i++)
        {
            String startTime = DateUtil.formatCalendar(c, 13);
            c.add(Calendar.HOUR_OF_DAY, 1);
            String endTime = DateUtil.formatCalendar(c, 13);
            timeSlots[i] = startTime + " - " + endTime;
        }
        return timeSlots;
    }

    /**
     * An out-of-range index, or no range set yet, clears the selection to null.
     */
    public void selectDate(int index)
    {
        if (index >= 0 && dateKeys != null && index < dateKeys.length)
            selectedDate = dateKeys[index];
        else
            selectedDate = null;
    }

    /**
     * 设置可选时间范围
     *
     * @param cal1 starting calendar
     * @param cal2 ending calendar
     */
    public void setRange(Calendar cal1, Calendar cal2)
    {
        if (cal1 == null || cal2 == null)
            return;

        if (timeSlotsByDate == null)
            timeSlotsByDate = new LinkedHashMap<String, String[]>();

        SimpleDateFormat f = new SimpleDateFormat("MM/dd");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));

        // A non-zero day difference is split into only two days: the first runs until 23:00 and
        // the second starts at 07:00 (no slots if it ends earlier); any days in between get no slots.
        long dayDiff = DateUtil.compareCalendar((Calendar) cal1.clone(), (Calendar) cal2.clone(), 2);
        if (dayDiff == 0)
        {
            timeSlotsByDate.put(f.format(cal1.getTime()), buildTimeSlots(cal1, cal2));
        }
        else
        {
            Calendar c;

            c = (Calendar) cal1.clone();
            // The first day runs to 23:00: a 21:15 start yields two slots, and a start at 23:00 or
            // later yields none.
            c.set(Calendar.HOUR_OF_DAY, 23);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            timeSlotsByDate.put(f.format(cal1.getTime()), buildTimeSlots(cal1, c));

            c = (Calendar) cal2.clone();
            // The second day starts at 07:00, or at the end hour if that is earlier, which gives
            // zero slots; ending at 10:00 gives slots at 07, 08 and 09.
            c.set(Calendar.HOUR_OF_DAY, Math.min(7, cal2.get(Calendar.HOUR_OF_DAY)));
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            timeSlotsByDate.put(f.format(cal2.getTime()), buildTimeSlots(c, cal2));
        }

        // years[0] and years[1] pair with the first and second date keys, which
        // getSelectedCalendars relies on.
        years = new int[2];
        years[0] = cal1.get(Calendar.YEAR);
        years[1] = cal2.get(Calendar.YEAR);

        dateKeys = new String[timeSlotsByDate.size()];
        timeSlotsByDate.keySet().toArray(dateKeys);
    }

    public String[] getDateKeys()
    {
        return dateKeys;
    }

    public String[] getTimeSlots(String date)
    {
        return timeSlotsByDate.get(date);
    }

    public String[] getTimeSlotsAt(int index)
    {
        // Reads dateKeys without a null check, so setRange must have run first.
        if (index >= 0 && index < dateKeys.length)
            return getTimeSlots(dateKeys[index]);
        return null;
    }

    public void selectTime(int index)
    {
        if (index >= 0 && selectedDate != null)
        {
            String[] slots = timeSlotsByDate.get(selectedDate);
            if (slots != null && index < slots.length)
                selectedTime = slots[index];
            else
                selectedTime = null;
        }
        else
        {
            selectedTime = null;
        }
    }

    public Calendar[] getSelectedCalendars()
    {
        Date d1, d2;
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));

        int year1, year2;
        if (years != null && years.length == 2)
        {
            // The second year is used only when the selected date equals the second key, so each
            // day of a range that crosses a year end gets its own year.
            year1 = (dateKeys != null && dateKeys.length > 1 && dateKeys[1].equals(selectedDate)) ? years[1] : years[0];
            year2 = year1;
        }
        else
        {
            year1 = Calendar.getInstance().get(Calendar.YEAR);
            year2 = year1;
        }

        String startTime = "";
        String endTime = "";
        if (selectedTime != null)
        {
            // Splits on '-', so a slot needs exactly one hyphen for both start and end to be read.
            String[] ts = selectedTime.split("-");
            if (ts != null && ts.length == 2)
            {
                startTime = ts[0].trim();
                endTime = ts[1].trim();
            }
        }

        // Start and end both use the year of the day the selected date belongs to.
        String d1Str = year1 + "/" + selectedDate + " " + startTime + ":00";
        String d2Str = year2 + "/" + selectedDate + " " + endTime + ":00";

        Calendar[] ret = new Calendar[2];
        try
        {
            // With no selected date or time the string no longer fits the pattern; the
            // ParseException is caught and the unparsed entries stay null.
            d1 = f.parse(d1Str);
            if (d1 != null)
            {
                ret[0] = Calendar.getInstance();
                ret[0].setTime(d1);
            }

            d2 = f.parse(d2Str);
            if (d2 != null)
            {
                ret[1] = Calendar.getInstance();
                ret[1].setTime(d2);
            }
        }
        catch (ParseException pe)
        {
            pe.printStackTrace();
        }
        return ret;
    }
}
