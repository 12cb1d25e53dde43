/*
 * Draws a week row for picking a start and an end date. The start day gets the header bitmap, the
 * end day the footer bitmap, and days strictly between them the right bitmap; each in-month day
 * number is then colored by whether it lies in the allowed range. Two allowed ranges are kept, and
 * calendarView.isDepartSelecting() picks the alternative one. setRange stores both ranges, the two
 * chosen dates and two labels, then invalidates so drawExtra repaints; the labels show under the
 * chosen dates only when both are non-empty.
 */
package ctrip.base.logical.component.commonview.calender;

import android.content.Context;
import android.graphics.Canvas;

import java.util.Calendar;

import ctrip.base.logical.component.commonview.calendardata.CalendarDay;
import ctrip.foundation.util.StringUtil;

class RangeCalendarView extends CalendarDayView {
	private Calendar rangeStart;
	private Calendar rangeEnd;
	private Calendar altRangeStart;
	private Calendar altRangeEnd;
	private Calendar startDate;
	private Calendar endDate;
	private String startLabel;
	private String endLabel;

	protected RangeCalendarView(Context context, boolean isSingle) {
		super(context);
	}

	@Override
	protected void drawExtra(Canvas canvas) {
		super.drawExtra(canvas);
		float textHeight = headerTextPaint.getTextSize();
		// Baseline that centers text of this size in the row: size 40 and rowHeight 120 give 80.
		int textY = (int) ((textHeight + rowHeight) / 2);

		float lunarHeight = inverseTextPaint.getTextSize();
		int lunarY = (int) ((lunarHeight + rowHeight) / 2);

		// draw days
		for (int i = 0; i < 7 && i < days.size(); i++) {
			if (days.get(i) == null)
				continue;
			// Center of column i of seven: cellWidth 700 gives 50 for i = 0 and 650 for i = 6.
			int dayX = cellWidth * (1 + 2 * i) / 14;
			CalendarDay day = days.get(i);

			boolean dateSelected = false;
			// Chosen dates match a day by year and day of year only, so their time of day does not
			// matter; days outside the shown month get nothing drawn.
			if (day.isInMonth()) {
				// 选中开始日期
				if (startDate != null && startDate.get(Calendar.YEAR) == day.getCalendar().get(Calendar.YEAR)
						&& startDate.get(Calendar.DAY_OF_YEAR) == day.getCalendar().get(Calendar.DAY_OF_YEAR)) {
					dateSelected = true;
					canvas.drawBitmap(calendarView.getHeaderBitmap(), (cellSize + 2 * scale) * i + 2 * scale, scale,
							holidayTextPaint);
					if (!StringUtil.isEmpty(startLabel) && !StringUtil.isEmpty(endLabel)) {
						// Start label baseline sits one lunar text height below the row middle,
						// under the raised day number.
						canvas.drawText(startLabel, dayX, rowHeight / 2 + lunarHeight, lunarSelectedPaint);
					}

				}
				// 选中结束日期
				if (endDate != null && startDate != null && !endDate.before(startDate)
						&& endDate.get(Calendar.YEAR) == day.getCalendar().get(Calendar.YEAR)
						&& endDate.get(Calendar.DAY_OF_YEAR) == day.getCalendar().get(Calendar.DAY_OF_YEAR)) {
					// The end date is marked only when a start date exists and the end is not
					// before it. If both fall on the same day, the footer bitmap and end label are
					// drawn afterwards, over the header bitmap and start label.
					dateSelected = true;
					canvas.drawBitmap(calendarView.getFooterBitmap(), (cellSize + 2 * scale) * i + 2 * scale, scale,
							holidayTextPaint);
					if (!StringUtil.isEmpty(startLabel) && !StringUtil.isEmpty(endLabel)) {
						canvas.drawText(endLabel, dayX, rowHeight / 2 + lunarHeight, lunarSelectedPaint);
					}
				}
				// 绘制中间颜色背景
				if (endDate != null && startDate != null && day.getCalendar().before(endDate)
						&& day.getCalendar().after(startDate)) {
					// Strict before/after comparisons keep the start and end cells out of the
					// in-between fill.
					canvas.drawBitmap(calendarView.getRightBitmap(), (cellSize + 2 * scale) * i + 2 * scale, scale,
							holidayTextPaint);
				}
				boolean inRange = false;
				// When the chosen pair of bounds has a null, inRange stays false and the day takes
				// the disabled paints.
				if (!calendarView.isDepartSelecting()) {
					// 默认
					inRange = (rangeStart != null && rangeEnd != null && !day.getCalendar().before(rangeStart)
							&& !day.getCalendar().after(rangeEnd));
				} else {
					// 备用
					inRange = (altRangeStart != null && altRangeEnd != null && !day.getCalendar().before(altRangeStart)
							&& !day.getCalendar().after(altRangeEnd));
				}
				// 绘制具体日期
				if (day.isWeekend()) {
					// weekend
					if (inRange) {
						// With both labels present, a chosen day's number moves up to the row
						// middle, above its label; otherwise it stays at lunarY.
						if (dateSelected) {
							if (!StringUtil.isEmpty(startLabel) && !StringUtil.isEmpty(endLabel)) {
								canvas.drawText(day.getDayText(), dayX, rowHeight / 2, inverseTextPaint);
							} else {
								canvas.drawText(day.getDayText(), dayX, lunarY, inverseTextPaint);
							}
						} else {
							canvas.drawText(day.getDayText(), dayX, lunarY, holidayTextPaint);
						}
					} else {
						// Out-of-range chosen days keep the disabled paint but still rise when
						// labels exist, so the number does not overlap the label.
						if (dateSelected) {
							if (!StringUtil.isEmpty(startLabel) && !StringUtil.isEmpty(endLabel)) {
								canvas.drawText(day.getDayText(), dayX, rowHeight / 2, disabledDayPaint);
							} else {
								canvas.drawText(day.getDayText(), dayX, lunarY, disabledDayPaint);
							}
						} else {
							canvas.drawText(day.getDayText(), dayX, lunarY, disabledDayPaint);
						}
					}
				} else if (day.isHoliday()) {
					// holiday
					if (inRange) {
						if (dateSelected) {
							if (!StringUtil.isEmpty(startLabel) && !StringUtil.isEmpty(endLabel)) {
								canvas.drawText(day.getDayText(), dayX, rowHeight / 2, inverseTextPaint);
							} else {
								canvas.drawText(day.getDayText(), dayX, lunarY, inverseTextPaint);
							}
						} else {
							canvas.drawText(day.getDayText(), dayX, lunarY, selectedTextPaint);
						}
					} else {
						if (dateSelected) {
							if (!StringUtil.isEmpty(startLabel) && !StringUtil.isEmpty(endLabel)) {
								canvas.drawText(day.getDayText(), dayX, rowHeight / 2, disabledDayPaint);
							} else {
								canvas.drawText(day.getDayText(), dayX, lunarY, disabledDayPaint);
							}
						} else {
							canvas.drawText(day.getDayText(), dayX, lunarY, disabledDayPaint);
						}

					}
				} else if (day.isInMonth()) {
					// regular day
					if (inRange) {
						if (dateSelected) {
							if (!StringUtil.isEmpty(startLabel) && !StringUtil.isEmpty(endLabel)) {
								canvas.drawText(day.getDayText(), dayX, rowHeight / 2, headerTextPaint);
							} else {
								canvas.drawText(day.getDayText(), dayX, textY, headerTextPaint);
							}
						} else {
							canvas.drawText(day.getDayText(), dayX, textY, dayTextPaint);
						}
					} else {
						if (dateSelected) {
							if (!StringUtil.isEmpty(startLabel) && !StringUtil.isEmpty(endLabel)) {
								canvas.drawText(day.getDayText(), dayX, rowHeight / 2, disabledTextPaint);
							} else {
								canvas.drawText(day.getDayText(), dayX, textY, disabledTextPaint);
							}
						} else {
							canvas.drawText(day.getDayText(), dayX, textY, disabledTextPaint);
						}
					}
				} else {
					canvas.drawText(day.getDayText(), dayX, textY, disabledTextPaint);
				}
			}
		}
	}

	/**
	 * Argument order is the alternative range first, then the default range, then the start and
	 * end dates; holiday becomes startLabel and scaleInfo2 becomes endLabel.
	 */
	protected void setRange(Calendar altRangeStart, Calendar altRangeEnd, Calendar rangeStart, Calendar rangeEnd,
			Calendar seleDate, Calendar seleEndDate, boolean useHolidays, String holiday, String scaleInfo2) {
		this.altRangeStart = altRangeStart;
		this.altRangeEnd = altRangeEnd;
		this.rangeStart = rangeStart;
		this.rangeEnd = rangeEnd;
		this.startDate = seleDate;
		this.endDate = seleEndDate;
		this.startLabel = holiday;
		this.endLabel = scaleInfo2;
		invalidate();
	}
}
