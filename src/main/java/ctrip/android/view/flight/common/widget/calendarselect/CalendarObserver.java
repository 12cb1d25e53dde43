/*
 * Declares an empty interface; implementing it adds no methods or behaviour.
 */
package ctrip.android.view.flight.common.widget.calendarselect;

public interface CalendarObserver {
}
