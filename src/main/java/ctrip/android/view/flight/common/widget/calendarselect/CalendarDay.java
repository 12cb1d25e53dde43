/*
 * Holds what one calendar cell needs for drawing: its date, title and subtitle text, and flags for
 * selection, range membership, holiday and availability. It only stores and returns values and
 * checks none of them. The date starts null, and the grid view reads it for every available day,
 * so it must be set for those.
 */
package ctrip.android.view.flight.common.widget.calendarselect;

import java.util.Calendar;

/**
 * 日历视图的一天
 * 
 * 
 */
public class CalendarDay
{

	// 日期
	private Calendar date;

	// 是否处于选中
	private boolean selected = false;

	// 是否处于区间内
	private boolean inRange = false;

	// 是否为节假日
	private boolean holiday = false;

	/**
	 * Package-private and true by default, so a day counts as available unless setAvailable(false)
	 * is called. The grid view draws nothing at all for an unavailable day.
	 */
	boolean available = true;

	// 显示的数字
	private String title = "";

	private String subtitle = "";

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setDate(Calendar date)
	{
		this.date = date;
	}

	public void setAvailable(boolean available)
	{
		this.available = available;
	}

	public boolean isAvailable()
	{
		return available;
	}

	public Calendar getDate()
	{
		return date;
	}

	// 副标题的设置
	public void setSubtitle(String subtitle)
	{
		this.subtitle = subtitle;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	public String getTitle()
	{
		return title;
	}

	public void setInRange(boolean inRange)
	{
		this.inRange = inRange;
	}

	public void setHoliday(boolean holiday)
	{
		this.holiday = holiday;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public boolean isInRange()
	{
		return inRange;
	}

	public boolean isHoliday()
	{
		return holiday;
	}

	// 副标题的获得
	public String getSubtitle()
	{
		return subtitle;
	}

}
