/*
 * Receives the picker's own model object, which later edits in the picker go on changing.
 */
package ctrip.android.view.hotel.common.view;

/** Told the dates confirmed on a {@link CalendarPicker}. */
public interface CalendarPickerListener {

    void onDateSelected(CalendarPickerModel calendarModel);
}
