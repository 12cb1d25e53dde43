/*
 * Draws one row of the calendar list in one of three forms picked by the view type from setData: a
 * month title on a banner bitmap, the weekday labels on a second banner, or a white week row with
 * a double bottom line and doubled vertical borders around seven equal cells. Day contents are
 * left to the drawExtra hook. Sizes follow the view width: onMeasure and onSizeChanged derive the
 * cell size from it, and onSizeChanged also builds scaled background bitmaps stored on the shared
 * calendar view, so rows draw the same ones. getDayAt maps a tap x back to a day.
 */
package ctrip.base.logical.component.commonview.calender;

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

import ctrip.android.unicom.R;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.component.commonview.calendardata.CalendarDay;

import java.util.ArrayList;

class CalendarDayView extends View {
    private final int padding8 = 8;
    /**
     * Kept equal to cellSize, so cells are square.
     */
    protected int cellHeight;
    /**
     * Side of one day cell in pixels, (width - 16 * scale) / 7, leaving 16 * scale for the eight
     * double borders; 0 until measured.
     */
    protected int cellSize;
    /**
     * Holds the whole row width, set from the new width in onSizeChanged; title, weekday and grid
     * positions are spread across it.
     */
    protected int cellWidth;
    protected CtripCalendarViewBase calendarView;
    protected Paint dateSubtitlePaint;
    private String dateText;
    /**
     * The days of a week row in column order as given by the adapter; empty for header rows.
     */
    protected ArrayList<CalendarDay> days = new ArrayList();
    protected Paint dayTextPaint;
    private Matrix dayMatrix;
    protected Paint disabledDayPaint;
    protected Paint disabledLunarPaint;
    protected Paint disabledTextPaint;
    private float density;
    protected Paint festivalPaint;
    protected Paint grayLunarPaint;
    protected Paint headerTextPaint;
    private Matrix headerMatrix;
    protected Paint holidayTextPaint;
    protected Paint inverseTextPaint;
    protected Paint lunarHolidayPaint;
    protected Paint lunarPaint;
    protected Paint lunarSelectedPaint;
    private Paint monthTitlePaint;
    /**
     * Row height: estimated from the screen width in the constructor, then cellSize + 2 * scale
     * once the real width is known.
     */
    protected int rowHeight;
    /**
     * Set to 1 in the constructor; serves as the pixel unit for border lines and gaps.
     */
    protected float scale;
    protected Paint selectedSubtitlePaint;
    protected Paint selectedTextPaint;
    private final String shadowColor = "#99000000";
    private final int strokeWidth2 = 2;
    private final int textSize10 = 10;
    private final int textSize12 = 12;
    private final int textSize14 = 14;
    private final int textSize15 = 15;
    private final int textSize18 = 18;
    private Paint weekdayPaint;
    /**
     * Column order of the weekday row, Sunday first.
     */
    private String[] weekdayLabels = new String[]{"日", "一", "二", "三", "四", "五", "六"};
    private Matrix weekHeaderMatrix;
    private Paint dividerPaint;
    private Paint whiteFillPaint;
    /**
     * 0 month title, 1 weekday labels, 2 week row, as returned by the adapter's populateRow.
     */
    private int viewType;

    protected int getViewType() {
        return this.viewType;
    }

    protected CalendarDayView(Context context) {
        super(context);
        this.headerTextPaint = new Paint();
        this.monthTitlePaint = new Paint();
        this.weekdayPaint = new Paint();
        this.whiteFillPaint = new Paint();
        this.dividerPaint = new Paint();
        // Paints and the starting row height are only set up when resources are available.
        if (getResources() != null) {
            // density holds the pixel size of 1dp. Text sizes are
            // then given in dp multiplied by density.
            this.density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, getContext().getResources().getDisplayMetrics());
            float buff = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, getContext().getResources().getDisplayMetrics());
            this.scale = 1.0f;
            initPaints();
            // Before the width is known, the height is estimated from the screen: at width 1080
            // and density 3, buff is 60 and (1080 - 16 - 60) / 7 + 2 truncates to 145.
            this.rowHeight = (int) ((((((float) AppConfigUtil.getScreenWidth()) - ((8.0f * this.scale) * 2.0f)) - buff) / 7.0f) + (this.scale * 2.0f));
        }
    }

    /**
     * Sets up each paint with sizes in dp times density, so 15dp at density 3 is 45 pixels; the
     * protected paints are visible to subclasses, such as in drawExtra.
     */
    private void initPaints() {
        this.monthTitlePaint.setFakeBoldText(true);
        this.monthTitlePaint.setAntiAlias(true);
        this.monthTitlePaint.setTextSize(this.density * 15.0f);
        this.monthTitlePaint.setStyle(Style.FILL);
        this.monthTitlePaint.setColor(Color.WHITE);
        this.monthTitlePaint.setTextAlign(Align.CENTER);
        // A semi-transparent black shadow one pixel below, with a one-pixel blur, sets the white
        // title off the banner.
        this.monthTitlePaint.setShadowLayer(1.0f, 0.0f, 1.0f, Color.parseColor("#99000000"));
        this.weekdayPaint.setFakeBoldText(false);
        this.weekdayPaint.setAntiAlias(true);
        this.weekdayPaint.setTextSize(this.density * 14.0f);
        this.weekdayPaint.setStyle(Style.FILL);
        this.weekdayPaint.setARGB(255, 152, 162, 163);
        this.weekdayPaint.setTextAlign(Align.CENTER);
        this.headerTextPaint.setFakeBoldText(true);
        this.headerTextPaint.setAntiAlias(true);
        this.headerTextPaint.setTextSize(this.density * 18.0f);
        this.headerTextPaint.setColor(Color.WHITE);
        this.headerTextPaint.setStyle(Style.FILL);
        this.headerTextPaint.setTextAlign(Align.CENTER);
        // Replaces the paint made in the constructor; flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.whiteFillPaint = new Paint(1);
        this.whiteFillPaint.setStrokeWidth(this.scale);
        this.whiteFillPaint.setARGB(255, 255, 255, 255);
        this.whiteFillPaint.setAntiAlias(true);
        this.dividerPaint = new Paint(1);
        // Stroke style with width scale, so each border line is one pixel wide at scale 1.
        this.dividerPaint.setStyle(Style.STROKE);
        this.dividerPaint.setStrokeWidth(this.scale);
        this.dividerPaint.setARGB(255, 193, 201, 202);
        this.dividerPaint.setAntiAlias(true);
        this.dayTextPaint = new Paint();
        this.dayTextPaint.setTextSize(this.density * 18.0f);
        this.dayTextPaint.setARGB(255, 81, 92, 104);
        this.dayTextPaint.setAntiAlias(true);
        this.dayTextPaint.setStyle(Style.FILL);
        this.dayTextPaint.setTextAlign(Align.CENTER);
        this.dayTextPaint.setFakeBoldText(true);
        this.selectedTextPaint = new Paint();
        this.selectedTextPaint.setTextSize(this.density * 14.0f);
        this.selectedTextPaint.setARGB(255, 0, 101, 202);
        this.selectedTextPaint.setAntiAlias(true);
        this.selectedTextPaint.setStyle(Style.FILL);
        this.selectedTextPaint.setTextAlign(Align.CENTER);
        this.inverseTextPaint = new Paint();
        this.inverseTextPaint.setTextSize(this.density * 14.0f);
        this.inverseTextPaint.setColor(Color.WHITE);
        this.inverseTextPaint.setAntiAlias(true);
        this.inverseTextPaint.setTextAlign(Align.CENTER);
        this.holidayTextPaint = new Paint();
        this.holidayTextPaint.setTextSize(this.density * 14.0f);
        this.holidayTextPaint.setARGB(255, 255, 101, 0);
        this.holidayTextPaint.setAntiAlias(true);
        this.holidayTextPaint.setStyle(Style.FILL);
        this.holidayTextPaint.setTextAlign(Align.CENTER);
        this.disabledTextPaint = new Paint();
        this.disabledTextPaint.setTextSize(this.density * 18.0f);
        this.disabledTextPaint.setARGB(255, 204, 204, 204);
        this.disabledTextPaint.setAntiAlias(true);
        this.disabledTextPaint.setStyle(Style.FILL);
        this.disabledTextPaint.setTextAlign(Align.CENTER);
        this.disabledTextPaint.setFakeBoldText(true);
        this.disabledDayPaint = new Paint();
        this.disabledDayPaint.setTextSize(this.density * 14.0f);
        this.disabledDayPaint.setARGB(255, 204, 204, 204);
        this.disabledDayPaint.setAntiAlias(true);
        this.disabledDayPaint.setStyle(Style.FILL);
        this.disabledDayPaint.setTextAlign(Align.CENTER);
        this.lunarSelectedPaint = new Paint();
        this.lunarSelectedPaint.setTextSize(this.density * 10.0f);
        this.lunarSelectedPaint.setColor(Color.WHITE);
        this.lunarSelectedPaint.setAntiAlias(true);
        this.lunarSelectedPaint.setStyle(Style.FILL);
        this.lunarSelectedPaint.setTextAlign(Align.CENTER);
        this.lunarHolidayPaint = new Paint();
        this.lunarHolidayPaint.setTextSize(this.density * 10.0f);
        this.lunarHolidayPaint.setARGB(255, 255, 101, 0);
        this.lunarHolidayPaint.setAntiAlias(true);
        this.lunarHolidayPaint.setStyle(Style.FILL);
        this.lunarHolidayPaint.setTextAlign(Align.CENTER);
        this.lunarPaint = new Paint();
        this.lunarPaint.setTextSize(this.density * 10.0f);
        this.lunarPaint.setARGB(255, 81, 92, 104);
        this.lunarPaint.setAntiAlias(true);
        this.lunarPaint.setStyle(Style.FILL);
        this.lunarPaint.setTextAlign(Align.CENTER);
        this.dateSubtitlePaint = new Paint();
        this.dateSubtitlePaint.setTextSize(this.density * 12.0f);
        this.dateSubtitlePaint.setARGB(255, 81, 92, 104);
        this.dateSubtitlePaint.setAntiAlias(true);
        this.dateSubtitlePaint.setStyle(Style.FILL);
        this.dateSubtitlePaint.setTextAlign(Align.CENTER);
        this.selectedSubtitlePaint = new Paint();
        this.selectedSubtitlePaint.setTextSize(this.density * 12.0f);
        this.selectedSubtitlePaint.setARGB(255, 255, 255, 255);
        this.selectedSubtitlePaint.setAntiAlias(true);
        this.selectedSubtitlePaint.setStyle(Style.FILL);
        this.selectedSubtitlePaint.setTextAlign(Align.CENTER);
        this.festivalPaint = new Paint();
        this.festivalPaint.setTextSize(this.density * 10.0f);
        this.festivalPaint.setARGB(255, 255, 101, 0);
        this.festivalPaint.setAntiAlias(true);
        this.festivalPaint.setStyle(Style.FILL);
        this.festivalPaint.setTextAlign(Align.CENTER);
        this.grayLunarPaint = new Paint();
        this.grayLunarPaint.setTextSize(this.density * 10.0f);
        this.grayLunarPaint.setARGB(255, 153, 153, 153);
        this.grayLunarPaint.setAntiAlias(true);
        this.grayLunarPaint.setStyle(Style.FILL);
        this.grayLunarPaint.setTextAlign(Align.CENTER);
        this.disabledLunarPaint = new Paint();
        this.disabledLunarPaint.setTextSize(this.density * 10.0f);
        this.disabledLunarPaint.setARGB(255, 204, 204, 204);
        this.disabledLunarPaint.setAntiAlias(true);
        this.disabledLunarPaint.setStyle(Style.FILL);
        this.disabledLunarPaint.setTextAlign(Align.CENTER);
    }

    /**
     * Paints the shared month banner at the origin first so the title text lands on top of it.
     */
    private void drawMonthTitle(Canvas canvas) {
        // cellWidth * 7 / 14 is half the row width, the centre for the centre-aligned text.
        int x = (this.cellWidth * 7) / 14;
        // Puts the baseline half the text size below the middle of the band from rowHeight / 8 to
        // the bottom, that is 9/16 of the row down: rowHeight 154 and text size 45 give 89.875 +
        // 19.25, truncated to 109.
        int y = (int) ((this.monthTitlePaint.getTextSize() + this.rowHeight * 7 / 8.0f) / 2.0f + this.rowHeight / 8.0f);
        canvas.drawBitmap(this.calendarView.getMonthBitmap(), 0.0f, 0.0f, null);
        canvas.drawText(this.dateText, (float) x, (float) y, this.monthTitlePaint);
    }

    private void drawWeekdays(Canvas canvas) {
        // A baseline at (rowHeight + textSize) / 2 roughly centres the labels vertically: 154 and
        // 42 give 98.
        int y = (int) ((((float) this.rowHeight) + this.weekdayPaint.getTextSize()) / 2.0f);
        canvas.drawBitmap(this.calendarView.getDayBitmap(), 0.0f, 0.0f, null);
        for (int i = 0; i < 7; i++) {
            // (2i + 1) / 14 of the width is the centre of column i in integer pixels: on a
            // 1080-pixel row, 77 for the first label and 1002 for the last.
            canvas.drawText(this.weekdayLabels[i], (float) (((i * 2) + 1) * this.cellWidth / 14), (float) y, this.weekdayPaint);
        }
    }

    /**
     * Runs last for week rows, over the white fill and borders; empty here, and a subclass can
     * override it to paint the days.
     */
    protected void drawExtra(Canvas canvas) {
    }

    /**
     * Two one-pixel lines at rowHeight - 2 * scale and rowHeight - scale form a double bottom
     * border across the row.
     */
    private void drawDividers(Canvas canvas) {
        canvas.drawLine(0.0f, ((float) this.rowHeight) - (2.0f * this.scale), (float) this.cellWidth, ((float) this.rowHeight) - (2.0f * this.scale), this.dividerPaint);
        canvas.drawLine(0.0f, ((float) this.rowHeight) - this.scale, (float) this.cellWidth, ((float) this.rowHeight) - this.scale, this.dividerPaint);
    }

    /**
     * Draws each vertical border as a pair of lines scale apart, the left edge of column i at i *
     * (cellSize + 2 * scale).
     */
    private void drawGrid(Canvas canvas) {
        int x = 0;
        for (int i = 0; i < 7; i++) {
            x = (int) (((float) i) * (((float) this.cellSize) + (2.0f * this.scale)));
            canvas.drawLine((float) x, 0.0f, (float) x, (float) this.rowHeight, this.dividerPaint);
            canvas.drawLine(((float) x) + this.scale, 0.0f, ((float) x) + this.scale, (float) this.rowHeight, this.dividerPaint);
        }
        // The closing border sits cellSize + 4 * scale past the last left edge: at width 1080 and
        // scale 1, cellSize 152 puts edges at 0, 154, ... 924 and the closing pair at 1080, so
        // seven cells and eight borders use 7 * 152 + 16 pixels.
        x = (int) (((float) x) + (((float) this.cellSize) + (4.0f * this.scale)));
        canvas.drawLine((float) x, 0.0f, (float) x, (float) this.rowHeight, this.dividerPaint);
        canvas.drawLine(((float) x) + this.scale, 0.0f, ((float) x) + this.scale, (float) this.rowHeight, this.dividerPaint);
    }

    protected CalendarDay getDayAt(float x) {
        // Divides x by the cell pitch cellSize + 2 * scale: with cellSize 152 and scale 1, x = 500
        // gives column 3, the fourth day, and any x from 1078 gives 7 and so null.
        int i = (int) (x / (((float) this.cellSize) + (2.0f * this.scale)));
        if (this.days == null || i < 0 || i >= this.days.size()) {
            return null;
        }
        return this.days.get(i);
    }

    /**
     * Only stores the values read by onDraw and getDayAt.
     */
    protected void setData(int row, ArrayList<CalendarDay> days, int viewType, String dateText) {
        this.days = days;
        this.viewType = viewType;
        this.dateText = dateText;
    }

    protected void onDraw(Canvas canvas) {
        // Week rows are filled white first, then the borders, then the hook on top; any other type
        // draws nothing.
        switch (this.viewType) {
            case 0:
                drawMonthTitle(canvas);
                return;
            case 1:
                drawWeekdays(canvas);
                return;
            case 2:
                canvas.drawARGB(255, 255, 255, 255);
                drawDividers(canvas);
                drawGrid(canvas);
                drawExtra(canvas);
                return;
            default:
                return;
        }
    }

    /**
     * The first pass, with no measured width yet, takes the parent's offered width and the
     * estimated rowHeight. Later passes, for widths under twice the screen width, size the row
     * from its previous measured width: at 1080 pixels cellSize is 152 and height 154.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getMeasuredWidth() == 0) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), this.rowHeight);
        } else if (getMeasuredWidth() < AppConfigUtil.getScreenWidth() * 2) {
            this.cellSize = (int) ((((float) getMeasuredWidth()) - (16.0f * this.scale)) / 7.0f);
            this.cellHeight = this.cellSize;
            if (this.cellHeight != 0) {
                setMeasuredDimension(getMeasuredWidth(), (int) (((float) this.cellSize) + (2.0f * this.scale)));
            }
        }
    }

    /**
     * Recomputes the cell size and row height from the new width, except for widths of twice the
     * screen width or more, and builds the shared background bitmaps when they are missing.
     */
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        if (w < AppConfigUtil.getScreenWidth() * 2) {
            this.cellWidth = w;
            this.cellSize = (int) ((((float) this.cellWidth) - (16.0f * this.scale)) / 7.0f);
            this.cellHeight = this.cellSize;
            this.rowHeight = (int) (((float) this.cellSize) + (2.0f * this.scale));
            // A new row height lays the view out again at the same left and top with that height,
            // then redraws it.
            if (this.rowHeight != oldH) {
                layout(getLeft(), getTop(), getLeft() + this.cellWidth, getTop() + this.rowHeight);
                invalidate();
            }
            // Rebuilds only while the calendar view lacks its header or footer bitmap, so the
            // first row to get a positive cell size builds the set for all rows sharing that
            // calendar view.
            if ((this.calendarView.getHeaderBitmap() == null || this.calendarView.getFooterBitmap() == null) && this.cellSize > 0 && getResources() != null) {
                // Any bitmaps still held are recycled before new ones are made, and an exception
                // here is swallowed so the rebuild still goes ahead.
                try {
                    if (!(this.calendarView.getHeaderBitmap() == null || this.calendarView.getHeaderBitmap().isRecycled())) {
                        this.calendarView.getHeaderBitmap().recycle();
                    }
                    if (!(this.calendarView.getFooterBitmap() == null || this.calendarView.getFooterBitmap().isRecycled())) {
                        this.calendarView.getFooterBitmap().recycle();
                    }
                    if (!(this.calendarView.getLeftBitmap() == null || this.calendarView.getLeftBitmap().isRecycled())) {
                        this.calendarView.getLeftBitmap().recycle();
                    }
                    if (!(this.calendarView.getRightBitmap() == null || this.calendarView.getRightBitmap().isRecycled())) {
                        this.calendarView.getRightBitmap().recycle();
                    }
                    if (!(this.calendarView.getMonthBitmap() == null || this.calendarView.getMonthBitmap().isRecycled())) {
                        this.calendarView.getMonthBitmap().recycle();
                    }
                    if (!(this.calendarView.getDayBitmap() == null || this.calendarView.getDayBitmap().isRecycled())) {
                        this.calendarView.getDayBitmap().recycle();
                    }
                } catch (Exception e) {
                }
                Bitmap bg_leftbg = BitmapFactory.decodeResource(getResources(), R.drawable.bg_dateblue);
                Bitmap bg_righbg = BitmapFactory.decodeResource(getResources(), R.drawable.bg_date_active);
                Bitmap bg_middlebg = BitmapFactory.decodeResource(getResources(), R.drawable.bg_dategreen);
                Bitmap bg_hotelheader1 = BitmapFactory.decodeResource(getResources(), R.drawable.bg_hoteldatetitle1);
                Bitmap bg_hotelheader2 = BitmapFactory.decodeResource(getResources(), R.drawable.bg_hoteldatetitle2);
                int bg_bgwidth = bg_leftbg.getWidth();
                int bg_bgheight = bg_leftbg.getHeight();
                int h_header1width = bg_hotelheader1.getWidth();
                int h_header1height = bg_hotelheader1.getHeight();
                int h_header2width = bg_hotelheader2.getWidth();
                int h_header2height = bg_hotelheader2.getHeight();
                this.dayMatrix = new Matrix();
                this.dayMatrix.reset();
                // Day backgrounds scale to one cell on each axis: a 100-pixel-square source with
                // cellSize 152 is scaled by 1.52.
                this.dayMatrix.postScale(((float) this.cellSize) / ((float) bg_bgwidth), ((float) this.cellSize) / ((float) bg_bgheight));
                this.headerMatrix = new Matrix();
                this.headerMatrix.reset();
                // Both banners span the row width and cellSize + 4 * scale in height, 156 pixels
                // at cellSize 152.
                this.headerMatrix.postScale(((float) this.cellWidth) / ((float) h_header1width), (((float) this.cellSize) + (4.0f * this.scale)) / ((float) h_header1height));
                this.weekHeaderMatrix = new Matrix();
                this.weekHeaderMatrix.reset();
                this.weekHeaderMatrix.postScale(((float) this.cellWidth) / ((float) h_header2width), (((float) this.cellSize) + (4.0f * this.scale)) / ((float) h_header2height));
                // The scaled bitmaps live on the calendar view, where onDraw reads the banners
                // back through getMonthBitmap and getDayBitmap.
                this.calendarView.setHeaderBitmap(Bitmap.createBitmap(bg_leftbg, 0, 0, bg_bgwidth, bg_bgheight, this.dayMatrix, true));
                this.calendarView.setFooterBitmap(Bitmap.createBitmap(bg_righbg, 0, 0, bg_bgwidth, bg_bgheight, this.dayMatrix, true));
                this.calendarView.setRightBitmap(Bitmap.createBitmap(bg_middlebg, 0, 0, bg_bgwidth, bg_bgheight, this.dayMatrix, true));
                this.calendarView.setMonthBitmap(Bitmap.createBitmap(bg_hotelheader1, 0, 0, h_header1width, h_header1height, this.headerMatrix, true));
                this.calendarView.setDayBitmap(Bitmap.createBitmap(bg_hotelheader2, 0, 0, h_header2width, h_header2height, this.weekHeaderMatrix, true));
                bg_leftbg.recycle();
                bg_righbg.recycle();
                bg_middlebg.recycle();
                bg_hotelheader1.recycle();
                bg_hotelheader2.recycle();
            }
        }
    }

    /**
     * Needs to be set before the first size change or draw, as onSizeChanged and the banner
     * drawing call into calendarView.
     */
    public void setCalendarView(CtripCalendarViewBase calendarView) {
        this.calendarView = calendarView;
    }
}
