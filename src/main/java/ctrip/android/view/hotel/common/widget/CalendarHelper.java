/*
 * Declares an empty package-private class with no members.
 */
package ctrip.android.view.hotel.common.widget;

class CalendarHelper {
}
