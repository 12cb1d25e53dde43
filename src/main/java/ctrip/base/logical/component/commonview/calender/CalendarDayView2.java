/*
 * Draws one week row of day numbers on top of the inherited cell drawing, marks one chosen day
 * with the header bitmap and an optional label, and colors each in-month day by whether it falls
 * inside a date range. setRange stores the range, the marked day and the label, then invalidates
 * so drawExtra repaints with them; days, cellWidth, rowHeight and the paints are inherited from
 * CalendarDayView.
 */
package ctrip.base.logical.component.commonview.calender;

import android.content.Context;
import android.graphics.Canvas;

import java.util.Calendar;

import ctrip.base.logical.component.commonview.calendardata.CalendarDay;
import ctrip.foundation.util.StringUtil;

class CalendarDayView2 extends CalendarDayView {
	/**
	 * Text drawn under the marked day; when it is empty, the marked day's number keeps its usual
	 * baseline instead of being raised.
	 */
	private String label;
	protected Calendar rangeStart;
	protected Calendar rangeEnd;
	protected Calendar today;

	protected CalendarDayView2(Context context) {
		super(context);
	}

	@Override
	protected void drawExtra(Canvas canvas) {
		super.drawExtra(canvas);
		float textHeight = headerTextPaint.getTextSize();
		// Baseline that vertically centers text of this size in the row: text size 40 and
		// rowHeight 120 give (40 + 120) / 2 = 80.
		int textY = (int) ((textHeight + rowHeight) / 2);

		float lunarHeight = inverseTextPaint.getTextSize();
		int lunarY = (int) ((lunarHeight + rowHeight) / 2);

		// draw days
		for (int i = 0; i < 7 && i < days.size(); i++) {
			if (days.get(i) == null)
				continue;
			// Horizontal center of column i out of seven equal columns: cellWidth 700 gives 50 for
			// i = 0 and 650 for i = 6, with integer division truncating.
			int dayX = cellWidth * (1 + 2 * i) / 14;
			CalendarDay day = days.get(i);

			boolean dateSelected = false;
			// Only days of the shown month are drawn, so other cells stay blank; the marked day
			// matches by year and day of year, so its time of day does not matter.
			if (day.isInMonth()) {
				// 绘制选中当天背景图片
				if (today != null && today.get(Calendar.YEAR) == day.getCalendar().get(Calendar.YEAR)
						&& today.get(Calendar.DAY_OF_YEAR) == day.getCalendar().get(Calendar.DAY_OF_YEAR)) {
					dateSelected = true;
					canvas.drawBitmap(calendarView.getHeaderBitmap(), (cellSize + 2 * scale) * i + 2 * scale, scale,
							holidayTextPaint);
					if (!StringUtil.isEmpty(label)) {
						// Label baseline sits one lunar text height below the row middle, under
						// the day number that is raised for it.
						canvas.drawText(label, dayX, rowHeight / 2 + lunarHeight, lunarSelectedPaint);
					}

				}
				// Inclusive at both ends through Calendar.before/after; if either bound is null,
				// every day counts as out of range.
				boolean inRange = (rangeStart != null && rangeEnd != null && !day.getCalendar().before(rangeStart)
						&& !day.getCalendar().after(rangeEnd));
				// 绘制具体日期
				if (day.isWeekend()) {
					// weekend
					if (inRange) {
						// With a label, the number moves up to the row middle so it sits above the
						// label; without one it stays at lunarY.
						if (dateSelected) {
							if (!StringUtil.isEmpty(label)) {
								canvas.drawText(day.getDayText(), dayX, rowHeight / 2, inverseTextPaint);
							} else {
								canvas.drawText(day.getDayText(), dayX, lunarY, inverseTextPaint);
							}
						} else {
							canvas.drawText(day.getDayText(), dayX, lunarY, holidayTextPaint);
						}
					} else {
						canvas.drawText(day.getDayText(), dayX, lunarY, disabledDayPaint);
					}
				} else if (day.isHoliday()) {
					// holiday
					if (inRange) {
						if (dateSelected) {
							if (!StringUtil.isEmpty(label)) {
								canvas.drawText(day.getDayText(), dayX, rowHeight / 2, inverseTextPaint);
							} else {
								canvas.drawText(day.getDayText(), dayX, lunarY, inverseTextPaint);
							}
						} else {
							canvas.drawText(day.getDayText(), dayX, lunarY, selectedTextPaint);
						}
					} else {
						canvas.drawText(day.getDayText(), dayX, lunarY, disabledDayPaint);
					}
				} else if (day.isInMonth()) {
					// regular day
					if (inRange) {
						if (dateSelected) {
							if (!StringUtil.isEmpty(label)) {
								canvas.drawText(day.getDayText(), dayX, rowHeight / 2, headerTextPaint);
							} else {
								canvas.drawText(day.getDayText(), dayX, textY, headerTextPaint);
							}
						} else {
							canvas.drawText(day.getDayText(), dayX, textY, dayTextPaint);
						}
					} else {
						canvas.drawText(day.getDayText(), dayX, textY, disabledTextPaint);
					}
				} else {
					canvas.drawText(day.getDayText(), dayX, textY, disabledTextPaint);
				}
			}
		}
	}

	/**
	 * Until this is called, every in-month day is drawn with the out-of-range paints and no day is
	 * marked; invalidate only schedules the redraw.
	 */
	protected void setRange(Calendar rangeStart, Calendar rangeEnd, Calendar today, String label) {
		this.rangeStart = rangeStart;
		this.rangeEnd = rangeEnd;
		this.today = today;
		this.label = label;
		invalidate();
	}
}
