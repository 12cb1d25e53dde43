/*
 * Draws one strip of the month calendar, chosen by viewType: the month header (0), the weekday bar
 * (1), or a row of day cells with grid lines (2). The day content in that row is left to
 * subclasses through drawContent. The view sizes itself from the screen width in the constructor,
 * then recomputes cellWidth and rowHeight from its real width in onMeasure and onSizeChanged. On a
 * size change with a positive cell width, while the fragment lacks the cell backgrounds, it
 * decodes background images, scales them to cell and row sizes, and stores them on the fragment,
 * where the drawing code reads them. Call setCalendarViewBase before the view is sized or drawn.
 * setData supplies the day list, type and header text.
 */
package ctrip.android.view.flight.common.widget.calendarselect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;

import ctrip.base.logical.component.ScreenUtil;

/**
 * 日历view
 * 
 * 
 */
public class CalendarMonthView extends View
{
	// 缩放系数
	private float density;

	/**
	 * Fixed at 1.0, so every "2 * scale" gap or stroke is two pixels.
	 */
	protected float scale;

	// 日历的行高(scaled)
	protected int rowHeight;

	//日单元格宽度（scaled）
	protected int cellWidth;

	/**
	 * Always assigned together with cellWidth and equal to it.
	 */
	protected int cellSize;
	
	/**
	 * View width in pixels, set only in onSizeChanged. Until then it is 0 and every column centre
	 * is 0.
	 */
	protected int width;

	private final int paddingSmall = 8;

	private final int gap = 2;

	/**
	 * These sizes are in dp; initPaints multiplies them by density.
	 */
	private final int textSizeTiny = 10;

	private final int textSizeSmall = 12;

	private final int textSizeNormal = 14;

	private final int textSizeTitle = 15;

	private final int textSizeLarge = 18;

	private final String shadowColor = "#99000000";

	/**
	 * setData and setmDayNumbers replace this by reference, so the view shares the caller's list.
	 */
	protected ArrayList<CalendarDay> dayList = new ArrayList<CalendarDay>();
	
	/**
	 * Holds the scaled background bitmaps. onSizeChanged and the header and weekday drawing
	 * dereference it without a null check.
	 */
	protected FlightCalendarSelectFragmentBase calendarFragment;

	protected Paint boldWhiteTextPaint = new Paint();

	protected Paint whiteTextPaint;

	protected Paint boldDarkTextPaint;

	protected Paint greyTextPaint;

	protected Paint boldGreyTextPaint;

	protected Paint orangeTextPaint;
	
	protected Paint blueTextPaint;

	protected Paint whiteSmallTextPaint;

	protected Paint greySmallTextPaint;

	protected Paint darkSmallTextPaint;

	protected Paint lightGreySmallTextPaint;

	protected Paint orangeSmallTextPaint;

	protected Paint whiteMediumTextPaint;

	protected Paint darkMediumTextPaint;

	protected Paint orangeDotPaint;
	
	private Paint boldWhiteTitlePaint = new Paint();
	
	private Paint weekdayPaint = new Paint();
	
	private Paint whiteStrokePaint = new Paint();
	
	private Paint greyStrokePaint = new Paint();

	/**
	 * 0 is the header, 1 the weekday bar, 2 a day row. Any other value draws nothing.
	 */
	private int viewType;

	private String headerText;

	private Matrix dayScaleMatrix;
	
	private Matrix weekBarMatrix;
	
	private Matrix footerMatrix;

	/**
	 * Sunday first; label i sits over day column i.
	 */
	private String[] weekdayLabels = { "日", "一", "二", "三", "四", "五", "六" };

	protected CalendarMonthView(Context context)
	{
		super(context);
		// Without resources, density, scale and rowHeight stay 0 and the paints set up in
		// initPaints keep their defaults.
		if(this.getResources() != null){
			density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,getContext().getResources().getDisplayMetrics());
			float horizontalMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,getContext().getResources().getDisplayMetrics());
			scale = 1.0f;
			initPaints();
			// Row height before measurement: (screen width − 16·scale − 20dp margin)/7 + gap. On a
			// 1080px screen at density 3 that is (1080 − 16 − 60)/7 + 2 = 145.43, truncated to
			// 145.
			rowHeight = (int) ((ScreenUtil.getScreenWidth() - 16 * scale - horizontalMargin) / 7.0f + gap * scale);
		}
	}

	private void initPaints()
	{
		boldWhiteTitlePaint.setFakeBoldText(true);
		boldWhiteTitlePaint.setAntiAlias(true);
		boldWhiteTitlePaint.setTextSize(textSizeTitle * density);
		boldWhiteTitlePaint.setStyle(Style.FILL);
		boldWhiteTitlePaint.setColor(Color.WHITE);
		boldWhiteTitlePaint.setTextAlign(Align.CENTER);
		boldWhiteTitlePaint.setShadowLayer(1, 0, 1, Color.parseColor(shadowColor));

		weekdayPaint.setFakeBoldText(false);
		weekdayPaint.setAntiAlias(true);
		weekdayPaint.setTextSize(textSizeNormal * density);
		weekdayPaint.setStyle(Style.FILL);
		weekdayPaint.setARGB(255, 152, 162, 163);
		weekdayPaint.setTextAlign(Align.CENTER);

		boldWhiteTextPaint.setFakeBoldText(true);
		boldWhiteTextPaint.setAntiAlias(true);
		boldWhiteTextPaint.setTextSize(textSizeLarge * density);
		boldWhiteTextPaint.setColor(Color.WHITE);
		boldWhiteTextPaint.setStyle(Style.FILL);
		boldWhiteTextPaint.setTextAlign(Align.CENTER);

		// Replaces the Paint from the field initializer. The same happens for greyStrokePaint
		// below.
		whiteStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);//外边线（白）
		whiteStrokePaint.setStrokeWidth(scale);
		whiteStrokePaint.setARGB(255, 255, 255, 255);
		whiteStrokePaint.setAntiAlias(true);

		greyStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);//内部框线（灰）
		greyStrokePaint.setStyle(Style.STROKE);
		greyStrokePaint.setStrokeWidth(scale);
		greyStrokePaint.setARGB(255, 193, 201, 202);
		greyStrokePaint.setAntiAlias(true);
		
		boldDarkTextPaint = new Paint();

		boldDarkTextPaint.setTextSize(textSizeLarge * density);
		boldDarkTextPaint.setARGB(255, 81, 92, 104);
		boldDarkTextPaint.setAntiAlias(true);
		boldDarkTextPaint.setStyle(Style.FILL);
		boldDarkTextPaint.setTextAlign(Align.CENTER);
		boldDarkTextPaint.setFakeBoldText(true);

		blueTextPaint = new Paint();
		blueTextPaint.setTextSize(textSizeNormal * density);
		blueTextPaint.setARGB(255, 0, 101, 202);
		blueTextPaint.setAntiAlias(true);
		blueTextPaint.setStyle(Style.FILL);
		blueTextPaint.setTextAlign(Align.CENTER);

		whiteTextPaint = new Paint();

		whiteTextPaint.setTextSize(textSizeNormal * density);
		whiteTextPaint.setColor(Color.WHITE);
		whiteTextPaint.setAntiAlias(true);
		whiteTextPaint.setTextAlign(Align.CENTER);

		orangeTextPaint = new Paint();

		orangeTextPaint.setTextSize(textSizeNormal * density);
		orangeTextPaint.setARGB(255, 255, 101, 0);
		orangeTextPaint.setAntiAlias(true);
		orangeTextPaint.setStyle(Style.FILL);
		orangeTextPaint.setTextAlign(Align.CENTER);

		boldGreyTextPaint = new Paint();

		boldGreyTextPaint.setTextSize(textSizeLarge * density);
		boldGreyTextPaint.setARGB(255, 204, 204, 204);
		boldGreyTextPaint.setAntiAlias(true);
		boldGreyTextPaint.setStyle(Style.FILL);
		boldGreyTextPaint.setTextAlign(Align.CENTER);
		boldGreyTextPaint.setFakeBoldText(true);

		greyTextPaint = new Paint();

		greyTextPaint.setTextSize(textSizeNormal * density);
		greyTextPaint.setARGB(255, 204, 204, 204);
		greyTextPaint.setAntiAlias(true);
		greyTextPaint.setStyle(Style.FILL);
		greyTextPaint.setTextAlign(Align.CENTER);

		whiteSmallTextPaint = new Paint();
		whiteSmallTextPaint.setTextSize(textSizeTiny * density);
		whiteSmallTextPaint.setColor(Color.WHITE);
		whiteSmallTextPaint.setAntiAlias(true);
		whiteSmallTextPaint.setStyle(Style.FILL);
		whiteSmallTextPaint.setTextAlign(Align.CENTER);

		orangeSmallTextPaint = new Paint();
		orangeSmallTextPaint.setTextSize(textSizeTiny * density);
		orangeSmallTextPaint.setARGB(255, 255, 101, 0);
		orangeSmallTextPaint.setAntiAlias(true);
		orangeSmallTextPaint.setStyle(Style.FILL);
		orangeSmallTextPaint.setTextAlign(Align.CENTER);

		darkSmallTextPaint = new Paint();
		darkSmallTextPaint.setTextSize(textSizeTiny * density);
		darkSmallTextPaint.setARGB(255, 81, 92, 104);
		darkSmallTextPaint.setAntiAlias(true);
		darkSmallTextPaint.setStyle(Style.FILL);
		darkSmallTextPaint.setTextAlign(Align.CENTER);

		darkMediumTextPaint = new Paint();
		darkMediumTextPaint.setTextSize(textSizeSmall * density);
		darkMediumTextPaint.setARGB(255, 81, 92, 104);
		darkMediumTextPaint.setAntiAlias(true);
		darkMediumTextPaint.setStyle(Style.FILL);
		darkMediumTextPaint.setTextAlign(Align.CENTER);

		whiteMediumTextPaint = new Paint();
		whiteMediumTextPaint.setTextSize(textSizeSmall * density);
		whiteMediumTextPaint.setARGB(255, 255, 255, 255);
		whiteMediumTextPaint.setAntiAlias(true);
		whiteMediumTextPaint.setStyle(Style.FILL);
		whiteMediumTextPaint.setTextAlign(Align.CENTER);

		orangeDotPaint = new Paint();
		orangeDotPaint.setTextSize(textSizeTiny * density);
		orangeDotPaint.setARGB(255, 255, 101, 0);
		orangeDotPaint.setAntiAlias(true);
		orangeDotPaint.setStyle(Style.FILL);
		orangeDotPaint.setTextAlign(Align.CENTER);

		greySmallTextPaint = new Paint();
		greySmallTextPaint.setTextSize(textSizeTiny * density);
		greySmallTextPaint.setARGB(255, 153, 153, 153);
		greySmallTextPaint.setAntiAlias(true);
		greySmallTextPaint.setStyle(Style.FILL);
		greySmallTextPaint.setTextAlign(Align.CENTER);

		lightGreySmallTextPaint = new Paint();
		lightGreySmallTextPaint.setTextSize(textSizeTiny * density);
		lightGreySmallTextPaint.setARGB(255, 204, 204, 204);
		lightGreySmallTextPaint.setAntiAlias(true);
		lightGreySmallTextPaint.setStyle(Style.FILL);
		lightGreySmallTextPaint.setTextAlign(Align.CENTER);
	}

	private void drawMonthTitle(Canvas canvas)
	{
		// Text is centred horizontally. Its baseline sits centred in the lower seven-eighths of
		// the row: rowHeight 145 with 45px text gives (126.875 + 45)/2 + 18.125 = 104.
		int x = width * 7 / 14;
		int y = (int) ((rowHeight * 7 / 8.0f + boldWhiteTitlePaint.getTextSize()) / 2 + rowHeight / 8.0f);
		// The background goes first at the origin so the title lands on top of it.
		canvas.drawBitmap(calendarFragment.getTBitmap(), 0, 0, null);
		canvas.drawText(headerText, x, y, boldWhiteTitlePaint);
	}

	private void drawWeekdays(Canvas canvas)
	{
		// Uses the same column centres as the day row, so each label lines up with its column.
		int y = (int) ((rowHeight + weekdayPaint.getTextSize()) / 2);
		canvas.drawBitmap(calendarFragment.getSBitmap(), 0, 0, null);
		for (int i = 0; i < 7; i++)
		{
			int x = (i * 2 + 1) * width / 14;
			canvas.drawText(weekdayLabels[i], x, y, weekdayPaint);
		}
	}
	/**
	 * 画水平线
	 * @param canvas
	 */
	private void drawHorizontalLines(Canvas canvas)
	{
		// Two lines one scale apart form a 2px rule along the bottom of the row.
		canvas.drawLine(0, rowHeight - 2 * scale, width, rowHeight - 2 * scale, greyStrokePaint);
		canvas.drawLine(0, rowHeight - scale, width, rowHeight - scale, greyStrokePaint);
	}

	/**
	 * 画竖线
	 * @param canvas
	 */
	private void drawVerticalLines(Canvas canvas)
	{
		int x = 0;
		for (int i = 0; i < 7; i++)
		{
			// Each column starts cellWidth + 2·scale after the previous one. Each divider is a
			// pair of lines one scale apart.
			x = (int) (i * (cellWidth + 2*scale));
			canvas.drawLine(x, 0, x, rowHeight, greyStrokePaint);
			canvas.drawLine(x+scale, 0, x+scale, rowHeight, greyStrokePaint);
		} 
		//最后一个
		x =(int) (x + (cellWidth + 4*scale));
		// Closing divider after the seventh cell: the last loop x plus cellWidth + 4·scale. With
		// cellWidth 100 that is 612 + 104 = 716.
		canvas.drawLine(x, 0, x, rowHeight, greyStrokePaint);
		canvas.drawLine(x+scale, 0, x+scale, rowHeight, greyStrokePaint);
	
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// On the first pass the measured width is still 0, so the view takes the full spec width
		// and the constructor's screen-based rowHeight.
		if (getMeasuredWidth() == 0)
		{
			int width = MeasureSpec.getSize(widthMeasureSpec);
			int height = rowHeight;
			setMeasuredDimension(width, height);
		}
		else if (getMeasuredWidth() < ScreenUtil.getScreenWidth() * 2)
		{
			// On later passes, widths under twice the screen width give square cells of (width −
			// 16·scale)/7. The height is then one cell plus 2·scale, e.g. width 1020 gives
			// cellWidth 143 and height 145.
			cellWidth = (int) ((getMeasuredWidth() - 16 * scale) / 7.0f);
			cellSize = cellWidth;
			if (cellSize == 0)
			{
				return;
			}
			setMeasuredDimension(getMeasuredWidth(), (int) (cellWidth +  2*scale));
		}

	}


	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		// Widths of twice the screen width or more change nothing here.
		if (w < ScreenUtil.getScreenWidth() * 2)
		{
			width = w;
			cellWidth = (int) ((width - 16 * scale) / 7.0f);
			cellSize = cellWidth;
			// rowHeight now follows the real width instead of the constructor's screen-based
			// estimate.
			rowHeight = (int) (cellWidth + 2 * scale);
			// If the derived height differs from the old height, the view lays itself out again at
			// the new height and redraws.
			if (rowHeight != oldh)
			{
				layout(getLeft(), getTop(), getLeft() + width, getTop() + rowHeight);
				invalidate();
			}
			
	
			// Runs only while the fragment lacks either scaled cell background and cellWidth is
			// positive. Any bitmaps it still holds are recycled first so their memory is released
			// before new ones are decoded.
			if((calendarFragment.getOBitmap() == null || calendarFragment.getPBitmap() == null) && cellWidth > 0){
				if(getResources()==null)	return;
				// Failures while recycling are swallowed, so decoding still goes ahead.
				try {
					if (calendarFragment.getOBitmap()!= null && !calendarFragment.getOBitmap().isRecycled()) {
						calendarFragment.getOBitmap().recycle();
					}
					if (calendarFragment.getPBitmap() != null && !calendarFragment.getPBitmap().isRecycled()) {
						calendarFragment.getPBitmap().recycle(); 
					}
					if (calendarFragment.getQBitmap() != null && !calendarFragment.getQBitmap().isRecycled()) {
						calendarFragment.getQBitmap().recycle();	
					}
					if (calendarFragment.getRBitmap() != null && !calendarFragment.getRBitmap().isRecycled()) {
						calendarFragment.getRBitmap().recycle(); 	
					}
					if (calendarFragment.getTBitmap() != null && !calendarFragment.getTBitmap().isRecycled()) {
						calendarFragment.getTBitmap().recycle();	
					}
					if (calendarFragment.getSBitmap() != null && !calendarFragment.getSBitmap().isRecycled()) {
						calendarFragment.getSBitmap().recycle(); 	
					}
				} catch (Exception e) {
				}
				// 日期格子的三种背景图
				Bitmap obitmap = BitmapFactory.decodeResource(getResources(), 2130837776);
				Bitmap pbitmap = BitmapFactory.decodeResource(getResources(), 2130837775);
				Bitmap rbitmap = BitmapFactory.decodeResource(getResources(), 2130837777);
				// 表头与星期栏的背景图
				Bitmap tbitmap = BitmapFactory.decodeResource(getResources(), 2130837832);
				Bitmap sbitmap = BitmapFactory.decodeResource(getResources(), 2130837833);
				int obitmapWidth = obitmap.getWidth();
				int obitmapHeight = obitmap.getHeight();
				int tbitmapWidth = tbitmap.getWidth();
				int tbitmapHeight = tbitmap.getHeight();
				int sbitmapWidth = sbitmap.getWidth();
				int sbitmapHeight = sbitmap.getHeight();
				// 创建操作图片用的Matrix对象   
				dayScaleMatrix = new Matrix();   
		        
		        // Scales the cell images to cellWidth × cellWidth; a 96px source with cellWidth
		        // 144 is scaled by 1.5 on both axes.
		        dayScaleMatrix.reset();  
		     // 缩放原图   
		        dayScaleMatrix.postScale(((float) cellWidth / obitmapWidth),
		        		(((float) cellWidth / obitmapHeight)));
		        
		        weekBarMatrix  = new Matrix();   
		        
		        // The header and weekday images stretch to the full view width and cellWidth +
		        // 4·scale tall, which is 2·scale taller than rowHeight.
		        weekBarMatrix.reset();  
		     // 缩放原图   
		        weekBarMatrix.postScale(((float) width / tbitmapWidth),
		        		(((cellWidth+4*scale) / tbitmapHeight)));
		        
		        
		        footerMatrix  = new Matrix();   
		        
		        footerMatrix.reset();  
		     // 缩放原图   
		        footerMatrix.postScale(((float) width / sbitmapWidth),
		        		(((cellWidth+4*scale) / sbitmapHeight)));
		        
		        // The scaled results are stored on the fragment, where drawContent, drawMonthTitle
		        // and drawWeekdays fetch them at draw time.
		        calendarFragment.setOBitmap(Bitmap.createBitmap(obitmap, 0, 0, obitmapWidth, obitmapHeight,
		        		dayScaleMatrix, true)); 
		        calendarFragment.setPBitmap(Bitmap.createBitmap(pbitmap, 0, 0, obitmapWidth, obitmapHeight,
		        		dayScaleMatrix, true));
		        calendarFragment.setRBitmap(Bitmap.createBitmap(rbitmap, 0, 0, obitmapWidth, obitmapHeight,
		        		dayScaleMatrix, true)); 
		        calendarFragment.setTBitmap(Bitmap.createBitmap(tbitmap, 0, 0, tbitmapWidth, tbitmapHeight,
		        		weekBarMatrix, true));
		        calendarFragment.setSBitmap(Bitmap.createBitmap(sbitmap, 0, 0, sbitmapWidth, sbitmapHeight,
		        		footerMatrix, true));
		        
		        obitmap.recycle(); 
		        pbitmap.recycle();
		        rbitmap.recycle();
		        tbitmap.recycle();
		        sbitmap.recycle();
			}
			
		}
	}
	
	protected CalendarDay getDayAt(float x)
	{
		// Column from a touch x: x divided by the column pitch cellWidth + 2·scale, truncated. For
		// example, x 300 with cellWidth 143 gives 300/145, i.e. column 2. Returns null past the
		// list end, and the list's own null entries come back as null.
		int position = (int) (x / (cellWidth + 2 * scale));
		if (dayList != null && position >= 0 && position < dayList.size())
		{
			return dayList.get(position);
		}
		else
		{
			return null;
		}
	}

	protected void setData(int top, ArrayList<CalendarDay> list, int type, String title)
	{
		// Stores the list, type and title without invalidating, so the caller must ask for a
		// redraw.
		dayList = list;
		viewType = type;
		headerText = title;
	}

	/**
	 * Called by onDraw for day rows after the white fill and grid lines, so anything drawn here
	 * appears on top. The default draws nothing.
	 */
	protected void drawContent(Canvas canvas)
	{
	}

	public FlightCalendarSelectFragmentBase getCalendarViewBase()
	{
		return calendarFragment;
	}

	protected int getType()
	{
		return viewType;
	}

	protected ArrayList<CalendarDay> getmDayNumbers()
	{
		return dayList;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		//根据type绘制各种view
		switch (viewType)
		{
		//本月表头
		case 0:
			drawMonthTitle(canvas);
			break;
		//星期栏
		case 1:
			drawWeekdays(canvas);
			break;
		//日历格子内容区
		case 2:
			// An opaque white fill clears the row before the lines and content are drawn.
			canvas.drawARGB(255, 255, 255, 255);
			drawHorizontalLines(canvas);
			drawVerticalLines(canvas);
			drawContent(canvas);
			break;
		default:
			break;
		}
	}

	public void setCalendarViewBase(FlightCalendarSelectFragmentBase calendarViewBase)
	{
		this.calendarFragment = calendarViewBase;
	}

	protected void setType(int type)
	{
		viewType = type;
	}

	protected void setmDayNumbers(ArrayList<CalendarDay> days)
	{
		dayList = days;
	}
}
