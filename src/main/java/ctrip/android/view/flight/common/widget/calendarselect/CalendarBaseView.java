/*
 * Draws one week row of a single-date picker, with each day in one of seven equal columns. Each
 * day takes one of four styles, checked in order: selected, today, in range, or out of range.
 * Selected and today draw a bitmap behind white text, and in-range subtitles turn orange on
 * holidays. setDateRange stores the range and the selection and triggers a redraw.
 */
package ctrip.android.view.flight.common.widget.calendarselect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Calendar;

import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

/**
 * 单选日期日历的一行（一周）：可选范围 [minDate, maxDate] 内的日期可点；今天和所选日期画底图，所选日期下写 departText（如“出发”）。
 */
class CalendarBaseView extends CalendarMonthView
{
	/**
	 * Captured once when the view is built and never refreshed afterwards.
	 */
	protected Calendar today;

	protected Calendar minDate;

	protected Calendar maxDate;

	protected Calendar selectedDate;

	protected String departText = "";

	protected CalendarBaseView(Context context)
	{
		super(context);
		today = DateUtil.getCurrentCalendar();
	}

	/**
	 * 可选范围、所选日期及其下方的文字
	 */
	public void setDateRange(Calendar minDate, Calendar maxDate, Calendar selectedDate, String departText)
	{
		this.minDate = minDate;
		this.maxDate = maxDate;
		this.selectedDate = selectedDate;
		// Null becomes empty, so drawContent falls back to the day's own subtitle.
		this.departText = departText == null ? "" : departText;
		invalidate();
	}

	private boolean isSameDay(Calendar first, Calendar second)
	{
		// Compares the calendar day only and ignores the time of day; a null on either side never
		// counts as the same day.
		return first != null && second != null && first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
				&& first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
	}

	@Override
	protected void drawContent(Canvas canvas)
	{
		// Baseline that roughly centres the day number in the row; for example, row height 100 and
		// text size 40 give 70. The subtitle sits one small-text height plus 3 below it.
		int y = (int) ((rowHeight + boldDarkTextPaint.getTextSize()) / 2.0f);
		int subtitleY = (int) (y + darkSmallTextPaint.getTextSize() + 3);
		for (int i = 0; i < 7 && i < dayList.size(); i++)
		{
			CalendarDay day = dayList.get(i);
			// Unavailable or dateless entries leave their column blank.
			if (day == null || !day.isAvailable() || day.getDate() == null)
			{
				continue;
			}
			// Centre of the i-th of seven equal columns: i = 0 gives width/14 and i = 6 gives
			// 13*width/14.
			int x = (i * 2 + 1) * width / 14;
			float offset = i * (cellWidth + 2 * scale) + 2 * scale;
			// Inclusive on both ends; while minDate or maxDate is unset, every day is drawn in the
			// grey style.
			boolean inEnableArea = minDate != null && maxDate != null
					&& !day.getDate().before(minDate) && !day.getDate().after(maxDate);
			// A day is highlighted if it matches selectedDate or carries its own selected flag,
			// and this check wins over the today style.
			boolean selected = isSameDay(day.getDate(), selectedDate) || day.isSelected();
			boolean isToday = isSameDay(day.getDate(), today);
			Paint dayPaint;
			Paint subtitlePaint;
			String subtitle = day.getSubtitle();
			if (inEnableArea && selected)
			{
				// 所选日期：选中底图，白字，副标题为 departText
				canvas.drawBitmap(calendarFragment.getPBitmap(), offset, 0, null);
				dayPaint = whiteTextPaint;
				subtitlePaint = whiteSmallTextPaint;
				if (!StringUtil.emptyOrNull(departText))
				{
					subtitle = departText;
				}
			}
			else if (inEnableArea && isToday)
			{
				canvas.drawBitmap(calendarFragment.getOBitmap(), offset, 0, null);
				dayPaint = boldWhiteTextPaint;
				subtitlePaint = whiteSmallTextPaint;
			}
			else if (inEnableArea)
			{
				dayPaint = boldDarkTextPaint;
				subtitlePaint = day.isHoliday() ? orangeSmallTextPaint : darkSmallTextPaint;
			}
			else
			{
				dayPaint = boldGreyTextPaint;
				subtitlePaint = lightGreySmallTextPaint;
			}
			canvas.drawText(day.getTitle(), x, y, dayPaint);
			if (!StringUtil.emptyOrNull(subtitle))
			{
				canvas.drawText(subtitle, x, subtitleY, subtitlePaint);
			}
		}
	}
}
