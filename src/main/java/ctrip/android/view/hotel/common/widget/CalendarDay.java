/*
 * Holds the state of one calendar grid cell: its date, a display label, and flags that the month
 * provider sets and the range view reads to choose a paint.
 */
package ctrip.android.view.hotel.common.widget;

import java.util.Calendar;

/**
 * Data model class for CalendarMonthView.
 * 
 */
public class CalendarDay {
	private Calendar date;

	private boolean holiday;
	private boolean highlighted = false;
	private boolean marked = false;
	private boolean pinned = false;
	/**
	 * Defaults to true. The month provider sets it to false for cells that pad the grid with days
	 * from the previous or next month.
	 */
	private boolean inMonth = true;
	private String label = "";
	private String note = "";

	public void setLabel(String label) {
		this.label = label;
	}

	public void setDate(Calendar date) {
		this.date = date;
	}

	public void setInMonth(boolean b) {
		this.inMonth = b;
	}

	public boolean isInMonth() {
		return inMonth;
	}

	public Calendar getDate() {
		return date;
	}

	public void setHighlighted(boolean b) {
		this.highlighted = b;
	}

	public String getLabel() {
		return label;
	}

	public void setMarked(boolean b) {
		marked = b;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	public boolean isMarked() {
		return marked;
	}

	public boolean isHoliday() {
		return holiday;
	}
}
