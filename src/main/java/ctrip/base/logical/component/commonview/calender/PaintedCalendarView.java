/*
 * Replaces the inherited drawing of a week row with its own: each in-month day gets a day number
 * and, when present, a subtitle below it. Paints are chosen by whether the day is the marked one,
 * whether it lies in the range, and whether it is a weekend or holiday. It reuses the range,
 * marked day, header bitmap and geometry kept by CalendarDayView2, but builds ten paints of its
 * own once in the constructor. Because drawExtra does not call super, none of the parent's drawing
 * runs for this view.
 */
package ctrip.base.logical.component.commonview.calender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.util.TypedValue;

import java.util.Calendar;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.calendardata.CalendarDay;
import ctrip.foundation.util.StringUtil;

class PaintedCalendarView extends CalendarDayView2 {
	private Paint mutedBoldPaint;
	private Paint mutedSmallPaint;
	private Paint selectedBoldPaint;
	private Paint selectedPaint;
	private Paint dayBoldPaint;
	private Paint dayPaint;
	private Paint selectedLunarPaint;
	private Paint lunarPaint2;
	private Paint festivalPaint2;
	private Paint holidayPaint;

	protected PaintedCalendarView(Context context) {
		super(context);
		initPaints();
	}

	/**
	 * Sizes are given in dp and converted to pixels with the app's display metrics, so text keeps
	 * its physical size across screen densities: 18dp bold for ordinary day numbers, 14dp regular
	 * for weekend and holiday numbers, and 10dp for subtitles. Every paint centers text on the x
	 * passed to drawText.
	 */
	private void initPaints() {
		float oneDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
				CtripBaseApplication.getInstance().getResources().getDisplayMetrics());

		mutedBoldPaint = new Paint();
		mutedBoldPaint.setFakeBoldText(true);
		mutedBoldPaint.setAntiAlias(true);
		mutedBoldPaint.setTextSize(oneDp * 18);
		// Equal red, green and blue channels give a grey; this lighter grey marks out-of-range
		// days and subtitles, while the 0x66 paints below give a darker grey for in-range days.
		mutedBoldPaint.setARGB(0xff, 0xcc, 0xcc, 0xcc);
		mutedBoldPaint.setStyle(Style.FILL);
		mutedBoldPaint.setTextAlign(Align.CENTER);

		mutedSmallPaint = new Paint();
		mutedSmallPaint.setAntiAlias(true);
		mutedSmallPaint.setTextSize(oneDp * 14);
		mutedSmallPaint.setARGB(0xff, 0xcc, 0xcc, 0xcc);
		mutedSmallPaint.setStyle(Style.FILL);
		mutedSmallPaint.setTextAlign(Align.CENTER);

		selectedBoldPaint = new Paint();
		selectedBoldPaint.setFakeBoldText(true);
		selectedBoldPaint.setAntiAlias(true);
		selectedBoldPaint.setTextSize(oneDp * 18);
		selectedBoldPaint.setColor(Color.WHITE);
		selectedBoldPaint.setStyle(Style.FILL);
		selectedBoldPaint.setTextAlign(Align.CENTER);

		selectedPaint = new Paint();
		selectedPaint.setAntiAlias(true);
		selectedPaint.setTextSize(oneDp * 14);
		selectedPaint.setColor(Color.WHITE);
		selectedPaint.setStyle(Style.FILL);
		selectedPaint.setTextAlign(Align.CENTER);

		dayBoldPaint = new Paint();
		dayBoldPaint.setFakeBoldText(true);
		dayBoldPaint.setAntiAlias(true);
		dayBoldPaint.setTextSize(oneDp * 18);
		dayBoldPaint.setARGB(0xff, 0x66, 0x66, 0x66);
		dayBoldPaint.setStyle(Style.FILL);
		dayBoldPaint.setTextAlign(Align.CENTER);

		dayPaint = new Paint();
		dayPaint.setAntiAlias(true);
		dayPaint.setTextSize(oneDp * 14);
		dayPaint.setARGB(0xff, 0x66, 0x66, 0x66);
		dayPaint.setStyle(Style.FILL);
		dayPaint.setTextAlign(Align.CENTER);

		selectedLunarPaint = new Paint();
		selectedLunarPaint.setAntiAlias(true);
		selectedLunarPaint.setTextSize(oneDp * 10f);
		selectedLunarPaint.setColor(Color.WHITE);
		selectedLunarPaint.setStyle(Style.FILL);
		selectedLunarPaint.setTextAlign(Align.CENTER);

		lunarPaint2 = new Paint();
		lunarPaint2.setAntiAlias(true);
		lunarPaint2.setTextSize(oneDp * 10);
		lunarPaint2.setARGB(0xff, 0xcc, 0xcc, 0xcc);
		lunarPaint2.setStyle(Style.FILL);
		lunarPaint2.setTextAlign(Align.CENTER);

		festivalPaint2 = new Paint();
		festivalPaint2.setAntiAlias(true);
		festivalPaint2.setTextSize(oneDp * 10);
		festivalPaint2.setARGB(0xff, 0xff, 0x99, 0x13);
		festivalPaint2.setStyle(Style.FILL);
		festivalPaint2.setTextAlign(Align.CENTER);

		holidayPaint = new Paint();
		holidayPaint.setAntiAlias(true);
		holidayPaint.setTextSize(oneDp * 10);
		holidayPaint.setARGB(0xff, 0x14, 0x91, 0xc5);
		holidayPaint.setStyle(Style.FILL);
		holidayPaint.setTextAlign(Align.CENTER);
	}

	@Override
	protected void drawExtra(Canvas canvas) {
		// Baseline for day numbers, taken from the 14dp size so bold and regular numbers share one
		// baseline.
		int dateTextY = (int) ((mutedSmallPaint.getTextSize() + rowHeight) / 2);
		// Subtitle baseline sits one subtitle height plus 3 pixels below the day number: with
		// rowHeight 120, a 42px day size and a 30px subtitle size, dateTextY is 81 and this is 30
		// + 81 + 3 = 114.
		int lunarTextY = (int) (lunarPaint2.getTextSize() + dateTextY + 3);
		int lunarSelectY = rowHeight / 2 - 3;
		// # draw day of month numbers
		for (int i = 0; i < 7 && i < days.size(); i++) {
			if (days.get(i) == null)
				continue;
			int dayX = cellWidth * (1 + 2 * i) / 14;
			CalendarDay day = days.get(i);
			boolean selected = false;
			if (day.isInMonth()) {
				// Left edge of cell i, where the header bitmap goes; here the bitmap is drawn at y
				// 0 rather than at scale as in the parent.
				float base = (cellSize + 2 * scale) * i + 2 * scale;
				if (today != null && today.get(Calendar.YEAR) == day.getCalendar().get(Calendar.YEAR)
						&& today.get(Calendar.DAY_OF_YEAR) == day.getCalendar().get(Calendar.DAY_OF_YEAR)) {
					selected = true;
					canvas.drawBitmap(calendarView.getHeaderBitmap(), base, 0, holidayTextPaint);
				}
				// Inclusive at both ends; a null bound makes every day out of range, so all
				// numbers take the muted paints.
				boolean inRange = (rangeStart != null && rangeEnd != null && !day.getCalendar().before(rangeStart)
						&& !day.getCalendar().after(rangeEnd));
				// start drawing
				Paint textPaint = mutedBoldPaint;
				boolean specialDate = day.isWeekend() || day.isHoliday(); // weekend or holiday
				// A marked in-range day gets white text over the header bitmap, while a marked day
				// outside the range is drawn muted like any other out-of-range day. In each case,
				// weekend and holiday numbers take the smaller regular-weight paint.
				if (inRange && selected) {
					textPaint = specialDate ? selectedPaint : selectedBoldPaint;
				} else if (inRange && !selected) {
					textPaint = specialDate ? dayPaint : dayBoldPaint;
				} else {
					textPaint = specialDate ? mutedSmallPaint : mutedBoldPaint;
				}
				// start draw lunar date
				Paint lunarTextPaint = lunarPaint2;
				// Subtitles follow the same order: white when marked and in range, holidayPaint or
				// festivalPaint2 (chosen by isHolidaySubtitle) when in range but not marked, and
				// the grey lunarPaint2 otherwise.
				if (inRange && selected) {
					lunarTextPaint = selectedLunarPaint;
				} else if (inRange && !selected && day.isHolidaySubtitle()) {
					lunarTextPaint = holidayPaint;
				} else if (inRange && !selected && !day.isHolidaySubtitle()) {
					lunarTextPaint = festivalPaint2;
				}
				// draw
				if (!StringUtil.isEmpty(day.getSubtitle())) {
					canvas.drawText(day.getDayText(), dayX, dateTextY, textPaint);
					canvas.drawText(day.getSubtitle(), dayX, lunarTextY, lunarTextPaint);
				} else {
					canvas.drawText(day.getDayText(), dayX, dateTextY, textPaint);
				}
			}
		}
	}
}
