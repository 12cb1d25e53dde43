/*
 * Copies the date, label, in-month, highlighted and marked values of an existing CalendarDay into
 * a new day. It adds a selectable flag that is fixed once the day is constructed.
 */
package ctrip.android.view.hotel.common.widget;

/**
 * A day of the hotel calendar: a CalendarDay that also knows whether it may be picked.
 */
public class HotelCalendarDay extends CalendarDay {
	private boolean selectable = false;

	/**
	 * The source day's values are read once here. The day object itself is not kept, so later
	 * changes to it do not reach this one.
	 */
	public HotelCalendarDay(CalendarDay day, boolean selectable) {
		setDate(day.getDate());
		setLabel(day.getLabel());
		setInMonth(day.isInMonth());
		setHighlighted(day.isHighlighted());
		setMarked(day.isMarked());
		this.selectable = selectable;
	}

	public boolean isSelectable() {
		return selectable;
	}
}
