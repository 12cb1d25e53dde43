/*
 * Draws one row of up to seven day cells. For each non-null, available day it may first paint a
 * highlight bitmap if the day is today. It then picks a title paint and a subtitle paint from
 * three facts: whether the day lies between the inherited minDate and maxDate, whether it is
 * today, and whether it is selected or a holiday. The paints are built once in the constructor and
 * sized in dp. The layout values (rowHeight, width, cellWidth, scale) and dayList come from the
 * base view.
 */
package ctrip.android.view.flight.common.widget.calendarselect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.util.TypedValue;

import java.util.Calendar;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.foundation.util.StringUtil;

class CalendarDayGridView extends CalendarBaseView
{

	private Paint greyDayPaint;

	private Paint boldWhiteDayPaint;

	private Paint whiteDayPaint;

	private Paint boldDarkGreyPaint;

	private Paint darkGreyPaint;

	private Paint whiteSmallPaint;

	private Paint lightGreySmallPaint;

	private Paint orangeSmallPaint;

	private Paint blueSmallPaint;

	private Paint boldGreyDayPaint;

	protected CalendarDayGridView(Context context)
	{
		super(context);
		initPaints();
	}

	private void initPaints()
	{
		// Converting 1 dip gives pixels per dip, e.g. 2.0 at 320 dpi, so 18 * density makes an
		// 18dp text 36px tall.
		float density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, CtripBaseApplication
				.getInstance().getResources().getDisplayMetrics());

		// Each colour has a bold 18dp paint and a regular 14dp paint. The bold one is used for
		// unselected days and the regular one for selected or in-range days.
		boldGreyDayPaint = new Paint();
		boldGreyDayPaint.setFakeBoldText(true);
		boldGreyDayPaint.setAntiAlias(true);
		boldGreyDayPaint.setTextSize(18 * density);
		boldGreyDayPaint.setARGB(255, 204, 204, 204);
		boldGreyDayPaint.setStyle(Style.FILL);
		boldGreyDayPaint.setTextAlign(Align.CENTER);

		greyDayPaint = new Paint();
		greyDayPaint.setAntiAlias(true);
		greyDayPaint.setTextSize(14 * density);
		greyDayPaint.setARGB(255, 204, 204, 204);
		greyDayPaint.setStyle(Style.FILL);
		greyDayPaint.setTextAlign(Align.CENTER);

		boldWhiteDayPaint = new Paint();
		boldWhiteDayPaint.setFakeBoldText(true);
		boldWhiteDayPaint.setAntiAlias(true);
		boldWhiteDayPaint.setTextSize(18 * density);
		boldWhiteDayPaint.setColor(Color.WHITE);
		boldWhiteDayPaint.setStyle(Style.FILL);
		boldWhiteDayPaint.setTextAlign(Align.CENTER);

		whiteDayPaint = new Paint();
		whiteDayPaint.setAntiAlias(true);
		whiteDayPaint.setTextSize(14 * density);
		whiteDayPaint.setColor(Color.WHITE);
		whiteDayPaint.setStyle(Style.FILL);
		whiteDayPaint.setTextAlign(Align.CENTER);

		boldDarkGreyPaint = new Paint();
		boldDarkGreyPaint.setFakeBoldText(true);
		boldDarkGreyPaint.setAntiAlias(true);
		boldDarkGreyPaint.setTextSize(18 * density);
		boldDarkGreyPaint.setARGB(255, 102, 102, 102);
		boldDarkGreyPaint.setStyle(Style.FILL);
		boldDarkGreyPaint.setTextAlign(Align.CENTER);

		darkGreyPaint = new Paint();
		darkGreyPaint.setAntiAlias(true);
		darkGreyPaint.setTextSize(14 * density);
		darkGreyPaint.setARGB(255, 102, 102, 102);
		darkGreyPaint.setStyle(Style.FILL);
		darkGreyPaint.setTextAlign(Align.CENTER);

		whiteSmallPaint = new Paint();
		whiteSmallPaint.setAntiAlias(true);
		whiteSmallPaint.setTextSize(10 * density);
		whiteSmallPaint.setColor(Color.WHITE);
		whiteSmallPaint.setStyle(Style.FILL);
		whiteSmallPaint.setTextAlign(Align.CENTER);

		lightGreySmallPaint = new Paint();
		lightGreySmallPaint.setAntiAlias(true);
		lightGreySmallPaint.setTextSize(10 * density);
		lightGreySmallPaint.setARGB(255, 204, 204, 204);
		lightGreySmallPaint.setStyle(Style.FILL);
		lightGreySmallPaint.setTextAlign(Align.CENTER);

		orangeSmallPaint = new Paint();
		orangeSmallPaint.setAntiAlias(true);
		orangeSmallPaint.setTextSize(10 * density);
		orangeSmallPaint.setARGB(255, 255, 153, 19);
		orangeSmallPaint.setStyle(Style.FILL);
		orangeSmallPaint.setTextAlign(Align.CENTER);

		blueSmallPaint = new Paint();
		blueSmallPaint.setAntiAlias(true);
		blueSmallPaint.setTextSize(10 * density);
		blueSmallPaint.setARGB(255, 20, 145, 197);
		blueSmallPaint.setStyle(Style.FILL);
		blueSmallPaint.setTextAlign(Align.CENTER);
	}

	@Override
	protected void drawContent(Canvas canvas)
	{
		// Title baseline is half of (rowHeight + title text size). With rowHeight 100 and 28px
		// text, y = 64, and the subtitle baseline monthY = 64 + 20 + 3 = 87.
		int y = (int) ((rowHeight + greyDayPaint.getTextSize()) / 2.0f);
		int monthY = (int) (y + lightGreySmallPaint.getTextSize() + 3);
		int monthTop = rowHeight / 2 - 3;
		for (int i = 0; i < 7; i++)
		{
			// Stops early when the list holds fewer than seven days. Null entries leave their
			// column blank.
			if (i >= dayList.size())
			{
				break;
			}
			if (dayList.get(i) == null)
				continue;
			// Text is centre-aligned in column i of seven equal columns: x = (2i+1)·width/14, so
			// column 0 is at width/14 and column 6 at 13·width/14.
			int x = (i * 2 + 1) * width / 14;
			// Left edge for the today bitmap. Each cell is cellWidth + 2·scale after the previous
			// one, plus 2·scale to clear the first double divider.
			float offset = i * (cellWidth + 2 * scale) + 2 * scale;
			CalendarDay day = dayList.get(i);
			Paint dayPaint;
			// Default subtitle paint, kept for days outside minDate..maxDate. The branches below
			// replace it only inside that range: white for today, blue for holidays, orange
			// otherwise.
			Paint monthPaint = lightGreySmallPaint;
			boolean isToday = false;
			if (day.isAvailable())
			{
				// Today is matched on year and day-of-year only, so the time of day does not
				// matter. A null today disables the highlight.
				if (today != null && today.get(Calendar.YEAR) == day.getDate().get(Calendar.YEAR)
						&& today.get(Calendar.DAY_OF_YEAR) == day.getDate().get(Calendar.DAY_OF_YEAR))
				{
					isToday = true;
					canvas.drawBitmap( calendarFragment.getOBitmap(), offset, 0, orangeTextPaint);
				}
				
				// 决定画笔
				boolean inEnableArea = minDate!=null && maxDate!=null
					&&  !day.getDate().before(minDate) && !day.getDate().after(maxDate);	// 可用区域内部
				// If minDate or maxDate is null, no day counts as inside the range and every day
				// gets the grey paints. Both bounds are inclusive.
				boolean selected = day.isInRange() || day.isSelected();	// 选中状态
				// 日期画笔
				if(inEnableArea && isToday)	{	
					dayPaint = (selected ? whiteDayPaint : boldWhiteDayPaint);
				}
				else if(inEnableArea && !isToday)	{	
					dayPaint = (selected ? darkGreyPaint : boldDarkGreyPaint);
				}
				else	{	
					dayPaint = (selected ? greyDayPaint : boldGreyDayPaint);
				}
				// 副标题画笔
				if(inEnableArea && isToday)	{	
					monthPaint = whiteSmallPaint;
				}
				else if(inEnableArea && !isToday && day.isHoliday())	{	
					monthPaint = blueSmallPaint;
				}
				else if(inEnableArea && !isToday && !day.isHoliday())	{	
					monthPaint = orangeSmallPaint;
				}
				
				// The title is drawn at the same baseline whether or not a subtitle exists. The
				// subtitle is added only when it is non-null and non-empty.
				if (!StringUtil.emptyOrNull(day.getSubtitle()))
				{
					canvas.drawText(day.getTitle(), x, y, dayPaint);
					canvas.drawText(day.getSubtitle(), x, monthY, monthPaint);
				}
				else
				{
					canvas.drawText(day.getTitle(), x, y, dayPaint);
				}
			}
		}
	}

}
