/*
 * Draws one horizontal strip of a calendar: depending on drawType it paints a month title over a
 * shared banner bitmap, a bar of seven weekday labels, or a row of seven day cells with double
 * grid lines and a drawContent hook for subclasses. Row and cell sizes come from the view width in
 * onMeasure and onSizeChanged, with scale fixed at 1 so grid offsets are plain pixels. The
 * background bitmaps live on the shared CtripHotelCalendarViewBase, so setCalendarViewBase must be
 * called before the view is sized or drawn. The first strip sized while those bitmaps are missing
 * builds them, and the other strips reuse them.
 */
package ctrip.android.view.hotel.common.widget;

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

import ctrip.android.view.R;
import ctrip.base.logical.component.ScreenUtil;

public class CalendarMonthView extends View {

	/**
	 * Layout sizes in pixels, recomputed in onSizeChanged; width is the strip width and rowHeight
	 * its height, while dayWidth and cellWidth are always assigned together to the same cell size.
	 */
	protected int width;
	protected int rowHeight;
	protected int dayWidth;
	protected int cellWidth;

	/**
	 * Multiplier for grid line widths and gaps; the constructor sets it to 1, so 16 * scale means
	 * 16 pixels.
	 */
	protected float scale;

	/**
	 * Shared owner of the scaled background bitmaps; it must be non-null before onSizeChanged or
	 * onDraw run.
	 */
	protected CtripHotelCalendarViewBase viewBase;

	private Matrix matrixDay;
	private Matrix matrixWeekRow;
	private Matrix matrixHighlight;

	private final int margin = 8;
	private final int borderWidth = 2;
	/**
	 * The text sizes are in dp and are multiplied by density in initPaints.
	 */
	private final int textSizeSmall = 10;
	private final int textSizeMedium = 12;
	private final int textSizeNormal = 14;
	private final int textSizeMonth = 15;
	private final int textSizeLarge = 18;
	private final String shadowColor = "#99000000";

	/**
	 * Day models for a type 2 row, indexed by column for getDayAtX; setDayData and setmDayNumbers
	 * store the caller's list itself, not a copy.
	 */
	protected ArrayList<CalendarDay> dayModels = new ArrayList<CalendarDay>();

	/**
	 * Left protected for subclasses drawing cells in drawContent; these paints are created in
	 * initPaints, so they stay null if the constructor returns early.
	 */
	protected Paint paintDayNumber;	
	protected Paint paintHolidayText;
	protected Paint paintSelectedText;
	protected Paint paintAccent;
	protected Paint paintDisabledDay;
	protected Paint paintDisabledText;
	protected Paint paintLabelWhite;
	protected Paint paintLabelOrange;
	protected Paint paintTagLight;
	protected Paint paintDayDark;
	protected Paint paintDayWhite;
	protected Paint paintTagOrange;
	protected Paint paintTagGray;
	protected Paint paintLabelDark;
	protected Paint paintTodayText = new Paint();

	private Paint paintMonthTitle = new Paint();
	private Paint paintWeekdayText = new Paint();
	private Paint paintCellBackground = new Paint();
	private Paint paintGridLine = new Paint();

	/**
	 * One label per column, indexed 0 to 6 by drawWeekdays.
	 */
	private String[] weekdayLabels = new String[] { "日", "一", "二", "三", "四",
			"五", "六" };

	/**
	 * Selects what onDraw paints: 0 month title, 1 weekday bar, 2 day row; any other value draws
	 * nothing.
	 */
	private int drawType;
	private String monthTitle;


	/**
	 * Computes density before initPaints because every text size is multiplied by it. When no
	 * resources are available it returns early, leaving the paints unconfigured and rowHeight at
	 * 0.
	 */
	protected CalendarMonthView(final Context context) {
		super(context);
		
		if(getResources() == null){
			return;
		}
		
		density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
				getContext().getResources().getDisplayMetrics());

		float weekHeaderHeight = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				20,
				getContext().getResources().getDisplayMetrics());
		
		scale = 1;
		initPaints();

		// Initial row height before any measurement: the screen width minus 16 px and a 20 dp
		// header, split into seven, plus 2 px; e.g. a 1080 px screen at density 3 gives (1080 - 16
		// - 60) / 7 + 2 = 145.
		rowHeight = (int) ((ScreenUtil.getScreenWidth() - 16 * scale - weekHeaderHeight) / 7 + 2 * scale);
	}

	/**
	 * Configures the paints with a dp text size times density; paintCellBackground and
	 * paintGridLine are replaced here, so their field initializers are discarded.
	 */
	private void initPaints() {
		paintMonthTitle.setFakeBoldText(true);
		paintMonthTitle.setAntiAlias(true);
		paintMonthTitle.setTextSize(density * textSizeMonth);
		paintMonthTitle.setStyle(Style.FILL);
		paintMonthTitle.setColor(0xFFFFFFFF);
		paintMonthTitle.setTextAlign(Align.CENTER);
		paintMonthTitle.setShadowLayer(1, 0, 1, Color.parseColor(shadowColor));

		paintWeekdayText.setFakeBoldText(false);
		paintWeekdayText.setAntiAlias(true);
		paintWeekdayText.setTextSize(density * textSizeNormal);
		paintWeekdayText.setStyle(Style.FILL);
		paintWeekdayText.setARGB(255, 152, 162, 163);
		paintWeekdayText.setTextAlign(Align.CENTER);

		paintTodayText.setFakeBoldText(true);
		paintTodayText.setAntiAlias(true);
		paintTodayText.setTextSize(density * textSizeLarge);
		paintTodayText.setColor(0xFFFFFFFF);
		paintTodayText.setStyle(Style.FILL);

		paintTodayText.setTextAlign(Align.CENTER);

		paintCellBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintCellBackground.setStrokeWidth(scale);
		paintCellBackground.setARGB(255, 255, 255, 255);
		paintCellBackground.setAntiAlias(true);

		// The grid paint strokes 1-pixel lines that drawHorizontalLines and drawVerticalLines pair
		// up into 2-pixel borders.
		paintGridLine = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintGridLine.setStyle(Style.STROKE);
		paintGridLine.setStrokeWidth(scale);
		paintGridLine.setARGB(255, 193, 201, 202);
		paintGridLine.setAntiAlias(true);

		paintDayNumber = new Paint();
		paintDayNumber.setTextSize(density * textSizeLarge);
		paintDayNumber.setARGB(255, 81, 92, 104);
		paintDayNumber.setAntiAlias(true);
		paintDayNumber.setStyle(Style.FILL);
		paintDayNumber.setTextAlign(Align.CENTER);
		paintDayNumber.setFakeBoldText(true);

		paintHolidayText = new Paint();
		paintHolidayText.setTextSize(density * textSizeNormal);
		paintHolidayText.setARGB(255, 0, 101, 202);
		paintHolidayText.setAntiAlias(true);
		paintHolidayText.setStyle(Style.FILL);
		paintHolidayText.setTextAlign(Align.CENTER);

		paintSelectedText = new Paint();
		paintSelectedText.setTextSize(density * textSizeNormal);
		paintSelectedText.setColor(Color.WHITE);
		paintSelectedText.setAntiAlias(true);
		paintSelectedText.setTextAlign(Align.CENTER);

		paintAccent = new Paint();
		paintAccent.setTextSize(density * textSizeNormal);
		paintAccent.setARGB(255, 255, 101, 0);
		paintAccent.setAntiAlias(true);
		paintAccent.setStyle(Style.FILL);
		paintAccent.setTextAlign(Align.CENTER);

		paintDisabledDay = new Paint();
		paintDisabledDay.setTextSize(density * textSizeLarge);
		paintDisabledDay.setARGB(255, 204, 204, 204);
		paintDisabledDay.setAntiAlias(true);
		paintDisabledDay.setStyle(Style.FILL);
		paintDisabledDay.setTextAlign(Align.CENTER);
		paintDisabledDay.setFakeBoldText(true);

		paintDisabledText = new Paint();
		paintDisabledText.setTextSize(density * textSizeNormal);
		paintDisabledText.setARGB(255, 204, 204, 204);
		paintDisabledText.setAntiAlias(true);
		paintDisabledText.setStyle(Style.FILL);
		paintDisabledText.setTextAlign(Align.CENTER);

		paintLabelWhite = new Paint();
		paintLabelWhite.setTextSize(density * textSizeSmall);
		paintLabelWhite.setColor(Color.WHITE);
		paintLabelWhite.setAntiAlias(true);
		paintLabelWhite.setStyle(Style.FILL);
		paintLabelWhite.setTextAlign(Align.CENTER);

		paintLabelOrange = new Paint();
		paintLabelOrange.setTextSize(density * textSizeSmall);
		paintLabelOrange.setARGB(255, 255, 101, 0);
		paintLabelOrange.setAntiAlias(true);
		paintLabelOrange.setStyle(Style.FILL);
		paintLabelOrange.setTextAlign(Align.CENTER);

		paintLabelDark = new Paint();
		paintLabelDark.setTextSize(density * textSizeSmall);
		paintLabelDark.setARGB(255, 81, 92, 104);
		paintLabelDark.setAntiAlias(true);
		paintLabelDark.setStyle(Style.FILL);
		paintLabelDark.setTextAlign(Align.CENTER);

		paintDayDark = new Paint();
		paintDayDark.setTextSize(density * textSizeMedium);
		paintDayDark.setARGB(255, 81, 92, 104);
		paintDayDark.setAntiAlias(true);
		paintDayDark.setStyle(Style.FILL);
		paintDayDark.setTextAlign(Align.CENTER);

		paintDayWhite = new Paint();
		paintDayWhite.setTextSize(density * textSizeMedium);
		paintDayWhite.setARGB(255, 255, 255, 255);
		paintDayWhite.setAntiAlias(true);
		paintDayWhite.setStyle(Style.FILL);
		paintDayWhite.setTextAlign(Align.CENTER);

		paintTagOrange = new Paint();
		paintTagOrange.setTextSize(density * textSizeSmall);
		paintTagOrange.setARGB(255, 255, 101, 0);
		paintTagOrange.setAntiAlias(true);
		paintTagOrange.setStyle(Style.FILL);
		paintTagOrange.setTextAlign(Align.CENTER);

		paintTagGray = new Paint();
		paintTagGray.setTextSize(density * textSizeSmall);
		paintTagGray.setARGB(255, 153, 153, 153);
		paintTagGray.setAntiAlias(true);
		paintTagGray.setStyle(Style.FILL);
		paintTagGray.setTextAlign(Align.CENTER);

		paintTagLight = new Paint();
		paintTagLight.setTextSize(density * textSizeSmall);
		paintTagLight.setARGB(255, 204, 204, 204);
		paintTagLight.setAntiAlias(true);
		paintTagLight.setStyle(Style.FILL);
		paintTagLight.setTextAlign(Align.CENTER);

	}

	/**
	 * The value named textX is passed as the baseline y: it centres the text in the upper seven
	 * eighths of the row and pushes it down by one eighth, e.g. text size 45 and rowHeight 154
	 * give (45 + 134.75) / 2 + 19.25 = 109. rectX is the horizontal centre, width / 2.
	 */
	private void drawMonthTitle(Canvas canvas) {
		int textX = (int) ((paintMonthTitle.getTextSize() + rowHeight * 7 / 8.0F) / 2 + rowHeight / 8.0F);
		int rectX = width * 7 / 14;
		// The banner must already exist on viewBase; onSizeChanged builds it.
		canvas.drawBitmap(viewBase.getMonthTitleBitmap(), 0, 0, null);
		canvas.drawText(monthTitle, rectX, textX, paintMonthTitle);

	}

	private void drawWeekdays(Canvas canvas) {
		// Baseline that roughly centres the labels vertically: half of text size plus row height.
		int dayTop = (int) ((paintWeekdayText.getTextSize() + rowHeight) / 2);
		canvas.drawBitmap(viewBase.getWeekBarBitmap(), 0, 0, null);
		for (int i = 0; i < 7; i++) {

			// Column centres sit at odd fourteenths of the width; e.g. a 1080 px strip puts label
			// 0 at 77 and label 6 at 1002.
			int dayLeft = ((2 * i) + 1) * width / 14;
			canvas.drawText(weekdayLabels[i], dayLeft, dayTop,
					paintWeekdayText);
		}
	}

	/**
	 * Two 1-pixel lines at the bottom edge form a 2-pixel bottom border for the day row.
	 */
	private void drawHorizontalLines(Canvas canvas) {
		canvas.drawLine(0, rowHeight - 2.f * scale, width,
				rowHeight - 2.f * scale, paintGridLine);
		canvas.drawLine(0, rowHeight - scale, width,
				rowHeight - scale, paintGridLine);
	}

	/**
	 * Each column's left border is a pair of 1-pixel lines at i * (dayWidth + 2 * scale), the same
	 * pitch getDayAtX uses.
	 */
	private void drawVerticalLines(Canvas canvas) {

		int left = 0;
		for (int i = 0; i < 7; i++) {
			left = (int) (i * (dayWidth + 2 * scale));
			canvas.drawLine(left, 0, left, rowHeight, paintGridLine);
			canvas.drawLine(left + scale, 0, left + scale, rowHeight, paintGridLine);
		}
		// After the loop left is the seventh column's border; adding one cell plus 4 pixels gives
		// the right edge, e.g. dayWidth 152: 6 * 154 = 924, then 924 + 156 = 1080.
		left += (int) (dayWidth + scale * 4);
		canvas.drawLine(left, 0, left, rowHeight, paintGridLine);
		canvas.drawLine(left + scale, 0, left + scale, rowHeight, paintGridLine);
	}

	/**
	 * Maps a touch x to a column using the grid's cell pitch; e.g. x 500 with dayWidth 152 gives
	 * 500 / 154 = 3. Returns null when the list is null or the index falls outside it.
	 */
	protected CalendarDay getDayAtX(float x) {
		int index = 0;
		index = (int) (x / (dayWidth + 2 * scale));
		if (dayModels != null && index >= 0 && index < dayModels.size()) {
			return dayModels.get(index);
		}
		return null;
	}

	/**
	 * Stores the row's days, draw type and title text; the list is kept by reference.
	 */
	protected void setDayData(int position, ArrayList<CalendarDay> daysModel,
			int type, String name) {
		this.dayModels = daysModel;
		this.drawType = type;
		this.monthTitle = name;
	}

	/**
	 * Override and implement this method to draw your own content. The starting
	 * point is at the top left of the drawable area.
	 * 
	 * @param canvas
	 *            Draw to this canvas
	 */
	protected void drawContent(Canvas canvas) {

	}

	public CtripHotelCalendarViewBase getCalendarViewBase() {
		return viewBase;
	}

	protected int getType() {
		return this.drawType;
	}

	protected ArrayList<CalendarDay> getmDayNumbers() {
		return this.dayModels;
	}

	/**
	 * Pixels per dp, set once in the constructor.
	 */
	private float density;
	/**
	 * Each view draws a single layer chosen by drawType; for day rows the white fill comes first
	 * so the lines and subclass content paint over it.
	 */
	@Override
	protected void onDraw(final Canvas canvas) {
		
		switch (this.drawType) {
		case 0:
			this.drawMonthTitle(canvas);
			break;
		case 1:
			this.drawWeekdays(canvas);
			break;
		case 2:
			canvas.drawARGB(255, 255, 255, 255);
			this.drawHorizontalLines(canvas);
			this.drawVerticalLines(canvas);
			this.drawContent(canvas);
			break;
		default:
			break;
		}
	}

	/**
	 * On the first pass, with no measured width yet, it takes the spec width and the constructor's
	 * rowHeight. Later, widths of at least twice the screen width are ignored; otherwise the
	 * height becomes one square cell plus 2 px, e.g. 1080 gives (1080 - 16) / 7 = 152 and a height
	 * of 154.
	 */
	@Override
	protected void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec) {
		if (getMeasuredWidth() == 0) {
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
					rowHeight);
		} else if (getMeasuredWidth() >= ScreenUtil.getScreenWidth() * 2) {
			return;
		} else {
			dayWidth = (int) ((getMeasuredWidth() - 16 * scale) / 7);
			cellWidth = dayWidth;
			// A zero cell width keeps the previous measured size.
			if (cellWidth != 0)
				setMeasuredDimension(getMeasuredWidth(),
						(int) (dayWidth + 2 * scale));
		}
	}

	/**
	 * Recomputes the layout from the new width, skipping widths of at least twice the screen
	 * width, and lays the view out again when the row height differs from the old height.
	 */
	@Override
	protected void onSizeChanged(final int w, final int h, final int oldw,
			final int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		if(w >= ScreenUtil.getScreenWidth() * 2){
			return;
		}
		width = w;
		dayWidth = (int) ((width - 16 * scale) / 7);

		cellWidth = dayWidth;
		rowHeight = (int) (dayWidth + 2 * scale);

		// 如果row的高度不等于预设的高度 就重新布局
		if (rowHeight != oldh) {
			layout(getLeft(), getTop(), getLeft() + width, getTop() + rowHeight);
			invalidate();
		}

		// The bitmaps are shared on viewBase, so they are only built while the normal or clicked
		// bitmap is missing; strips sized later reuse them.
		if (viewBase.getDayNormalBitmap() == null || viewBase.getDayClickedBitmap() == null) {
			
			// The cell width is the scale target for the day bitmaps, so a non-positive value
			// can't produce them.
			if(dayWidth <=0 ){
				return;
			}
			if (getResources() == null) {
				return;
			}

			// Any old shared bitmaps are recycled before being replaced; an exception here is only
			// logged, and building continues.
			try {
				if (viewBase.getDayNormalBitmap() != null && !viewBase.getDayNormalBitmap().isRecycled()) {
					viewBase.getDayNormalBitmap().recycle();
				}
				if (viewBase.getDayClickedBitmap() != null && !viewBase.getDayClickedBitmap().isRecycled()) {
					viewBase.getDayClickedBitmap().recycle();
				}
				if (viewBase.getDaySelectedBitmap() != null && !viewBase.getDaySelectedBitmap().isRecycled()) {
					viewBase.getDaySelectedBitmap().recycle();
				}
				if (viewBase.getExtraDayBitmap() != null && !viewBase.getExtraDayBitmap().isRecycled()) {
					viewBase.getExtraDayBitmap().recycle();
				}
				if (viewBase.getMonthTitleBitmap() != null && !viewBase.getMonthTitleBitmap().isRecycled()) {
					viewBase.getMonthTitleBitmap().recycle();
				}
				if (viewBase.getWeekBarBitmap() != null && !viewBase.getWeekBarBitmap().isRecycled()) {
					viewBase.getWeekBarBitmap().recycle();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.calendar_bg_normal);

			Bitmap bitmapClick = BitmapFactory.decodeResource(getResources(),
					R.drawable.calendar_bg_clicked);

			Bitmap bitmapSelect = BitmapFactory.decodeResource(getResources(),
					R.drawable.calendar_bg_selected);

			Bitmap bit5 = BitmapFactory.decodeResource(getResources(),
					R.drawable.daywheel_contain_cover);
			Bitmap bit6 = BitmapFactory.decodeResource(getResources(),
					R.drawable.calendar_week_cover);
			int bitmapW = bitmap.getWidth();
			int bitmapH = bitmap.getHeight();
			int bit5W = bit5.getWidth();
			int bit5H = bit5.getHeight();
			int bit6W = bit6.getWidth();
			int bit6H = bit6.getHeight();

			// 创建操作图片用的Matrix对象
			matrixDay = new Matrix();
			// matrixDay scales the cell backgrounds to a dayWidth square; e.g. a 100 px source
			// with dayWidth 152 scales by 1.52.
			matrixDay.reset();
			matrixDay.postScale(dayWidth / (float) bitmapW, dayWidth
					/ (float) bitmapH);

			matrixWeekRow = new Matrix();
			matrixWeekRow.reset();
			// The banner and the week bar are stretched to the full strip width and to one cell
			// plus 4 px in height.
			matrixWeekRow.postScale(width / (float) bit5W, (dayWidth + 4
					* scale)
					/ bit5H);

			matrixHighlight = new Matrix();
			matrixHighlight.reset();
			matrixHighlight.postScale(width / (float) bit6W, (dayWidth + 4
					* scale)
					/ bit6H);

			viewBase.setDayNormalBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmapW, bitmapH,
					matrixDay, true));
			viewBase.setDayClickedBitmap(Bitmap.createBitmap(bitmapClick, 0, 0, bitmapW,
					bitmapH, matrixDay, true));

			viewBase.setDaySelectedBitmap(Bitmap.createBitmap(bitmapSelect, 0, 0,
					bitmapW, bitmapH, matrixDay, true));

			viewBase
					.setMonthTitleBitmap(Bitmap.createBitmap(bit5, 0, 0, bit5W, bit5H,
							matrixWeekRow, true));
			viewBase.setWeekBarBitmap(Bitmap.createBitmap(bit6, 0, 0, bit6W, bit6H,
					matrixHighlight, true));

			// The decoded sources are recycled after the scaled copies are stored on viewBase.
			bitmap.recycle();
			bitmapClick.recycle();
			bitmapSelect.recycle();
			bit5.recycle();
			bit6.recycle();
		}
	}

	/**
	 * Must be called before the view is sized or drawn.
	 */
	public void setCalendarViewBase(CtripHotelCalendarViewBase viewBase) {
		this.viewBase = viewBase;
	}

	protected void setType(int type) {
		this.drawType = type;
	}

	/**
	 * Replaces the day list by reference, like setDayData.
	 */
	protected void setmDayNumbers(ArrayList<CalendarDay> dayNumbers) {
		this.dayModels = dayNumbers;
	}

}
