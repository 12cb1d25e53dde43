/*
 * Plain public fields that CalendarPicker reads and writes directly, with the night count starting
 * at 1; clone gives a copy whose calendars are independent of the original.
 */
package ctrip.android.view.hotel.common.view;

import java.util.Calendar;

import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;

/**
 * The stay shown and changed on a {@link CalendarPicker}: check-in and check-out day, the nights
 * between them, and the hotel whose local date limits the first day.
 */
public class CalendarPickerModel implements Cloneable {
    public final CalendarPicker picker;
    public Calendar checkInCalendar;
    public Calendar checkOutCalendar;
    public boolean isSingleSelection;
    public HotelOrderDetailCacheBean.HotelDataType hotelDataType;
    public boolean isTaiwanHotel;
    public int cityId;
    public int nightCount = 1;

    public CalendarPickerModel(CalendarPicker picker) {
        this.picker = picker;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies the fields shallowly, so the calendars are cloned below and changes
        // to the copy's dates leave the original alone; picker and hotelDataType stay shared.
        CalendarPickerModel model = (CalendarPickerModel) super.clone();
        if (checkInCalendar != null) {
            model.checkInCalendar = (Calendar) checkInCalendar.clone();
        }
        if (checkOutCalendar != null) {
            model.checkOutCalendar = (Calendar) checkOutCalendar.clone();
        }
        return model;
    }
}
