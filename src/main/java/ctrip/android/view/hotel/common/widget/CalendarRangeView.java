/*
 * Draws day labels over the CalendarMonthView base drawing and greys out days outside a selected
 * range. setRange stores the range ends, today's date and an optional top label, then invalidates
 * so that drawContent repaints. drawContent walks up to seven day models of one row. On today's
 * cell it draws a background bitmap and the top label. For each cell it picks a paint by whether
 * the day is marked, highlighted or plain and whether it falls inside the range.
 */
package ctrip.android.view.hotel.common.widget;

import android.content.Context;
import android.graphics.Canvas;

import java.util.Calendar;

import ctrip.foundation.util.StringUtil;

/**
 * Range selection calendar view.
 *
 * sub class of CalendarMonthView
 */
public class CalendarRangeView extends CalendarMonthView {

	protected Calendar rangeStart;
	protected Calendar rangeEnd;
	protected Calendar todayCal;
	private String topLabel;
	/**
	 * Reset to true for each cell, then set from the range test for in-month days.
	 */
	private boolean inRange;

	public CalendarRangeView(Context context) {
		super(context);
	}

	@Override
	protected void drawContent(Canvas canvas) {
		super.drawContent(canvas);
		// Baseline for plain day numbers, centring text of the today paint's size within the row.
		int baseline = (int) ((paintTodayText.getTextSize() + rowHeight) / 2);
		float labelBase = paintSelectedText.getTextSize();
		// Baseline for marked and highlighted labels, centred using the selected-text size.
		int dayTop = (int) ((labelBase + rowHeight) / 2);

		for (int i = 0; i < 7 && i < dayModels.size(); i++) {
			if (dayModels.get(i) == null) {
				continue;
			}
			// Horizontal centre of column i, with the row width split into 14 halves, so column 0
			// is at width/14 and column 6 is at 13*width/14.
			int dayLeft = ((2 * i) + 1) * width / 14;
			CalendarDay currentDay = dayModels.get(i);
			boolean isToday = false;
			inRange = true;
			if (currentDay.isInMonth()) {
				// A cell counts as today only when both year and day of year match and the cell
				// has a non-empty label.
				if (todayCal != null
						&& todayCal.get(Calendar.YEAR) == currentDay.getDate().get(
						Calendar.YEAR)
                        && todayCal.get(Calendar.DAY_OF_YEAR) == currentDay.getDate().get(
                        Calendar.DAY_OF_YEAR) && !StringUtil.isEmpty(currentDay.getLabel())) {
					isToday = true;
					canvas.drawBitmap(viewBase.getDayNormalBitmap(), 2 * scale
							+ i * (dayWidth + 2 * scale), scale,
							paintAccent);
					if (!StringUtil.isEmpty(topLabel)) {
						canvas.drawText(topLabel, dayLeft, rowHeight / 2
								+ labelBase, paintLabelWhite);
					}
				}

				// Both ends are inclusive. If either end is null, every day fails this test and is
				// drawn with a disabled paint.
				if (rangeStart != null && rangeEnd != null
						&& !currentDay.getDate().before(rangeStart)
						&& !currentDay.getDate().after(rangeEnd)) {
					inRange = true;
				} else if (currentDay.isHoliday()) {
					inRange = false;
				} else {
					inRange = false;
				}

				if (currentDay.isMarked()) {

					if (inRange) {
						if (isToday) {
							// With a top label, today's text is raised to a baseline at half the
							// row height, and the label itself sits one text size lower.
							if (!StringUtil.isEmpty(topLabel)) {
								canvas.drawText(currentDay.getLabel(), dayLeft,
										rowHeight / 2, paintSelectedText);
							} else {
								canvas.drawText(currentDay.getLabel(), dayLeft,
										dayTop, paintSelectedText);
							}

						} else {
							canvas.drawText(currentDay.getLabel(), dayLeft, dayTop,
									paintAccent);
						}
					} else {
						canvas.drawText(currentDay.getLabel(), dayLeft, dayTop,
								paintDisabledText);
					}

				} else if (currentDay.isHighlighted()) {

					if (inRange) {
						if (isToday) {
							if (!StringUtil.isEmpty(topLabel)) {
								canvas.drawText(currentDay.getLabel(), dayLeft,
										rowHeight / 2, paintSelectedText);
							} else {
								canvas.drawText(currentDay.getLabel(), dayLeft,
										dayTop, paintSelectedText);
							}

						} else {
							canvas.drawText(currentDay.getLabel(), dayLeft, dayTop,
									paintHolidayText);
						}
					} else {
						canvas.drawText(currentDay.getLabel(), dayLeft, dayTop,
								paintDisabledText);
					}
				} else if (currentDay.isInMonth()) {
					if (inRange) {
						if (isToday) {
							if (!StringUtil.isEmpty(topLabel)) {
								canvas.drawText(currentDay.getLabel(), dayLeft,
										rowHeight / 2, paintTodayText);
							} else {
								canvas.drawText(currentDay.getLabel(), dayLeft,
										baseline, paintTodayText);
							}

						} else {
							canvas.drawText(currentDay.getLabel(), dayLeft, baseline,
									paintDayNumber);
						}
					} else {
						canvas.drawText(currentDay.getLabel(), dayLeft, baseline,
								paintDisabledDay);
					}
				} else {
					canvas.drawText(currentDay.getLabel(), dayLeft, baseline,
							paintDisabledDay);
				}
			}

		}
	}

	/**
	 * Stores the range and today's date as given and requests a redraw. A null today removes the
	 * today marker, and a null range end disables every day.
	 */
	public void setRange(Calendar start, Calendar end, Calendar today,
			String label) {
		rangeStart = start;
		rangeEnd = end;
		todayCal = today;
		this.topLabel = label;
		invalidate();
	}
}
