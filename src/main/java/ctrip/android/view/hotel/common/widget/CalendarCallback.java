/*
 * Declares an empty interface with no methods to implement.
 */
package ctrip.android.view.hotel.common.widget;

public interface CalendarCallback {
}
