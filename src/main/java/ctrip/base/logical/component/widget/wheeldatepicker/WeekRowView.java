/*
 * Draws one week row of the scrolling calendar list and turns taps in it back into dates. The
 * adapter calls bind with a week index, the selected weekday and the displayed month. bind steps
 * the calendar view's shared scratch calendar through the week to fill the labels, the in-month
 * flags, the week's first date and its end month. onMeasure gives the row an equal share of the
 * list height, and onSizeChanged stores the width and recomputes the selected cell's edges. onDraw
 * then paints the selection background, labels, separator line and selection bars, in that order.
 */
package ctrip.base.logical.component.widget.wheeldatepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日历行中的一周
 *
 */
class WeekRowView extends View {
    public WeekRowView(CtripWheelCalendarView c, Context context) {
        super(context);
        calendarView = c;
        initPaints();
    }

    private final Rect bounds = new Rect();
    private int width;
    private int height;
    /**
     * One flag per cell, true where that day falls in the displayed month; drawDayLabels uses it
     * to choose the focused or unfocused date color.
     */
    private boolean[] selected;
    /**
     * Copy of the week's first day, taken in bind; pickDate adds the tapped column to it.
     */
    private Calendar calendar;
    private final Paint paint = new Paint();
    private final Paint boldPaint = new Paint();
    private int month = -1;
    private int endMonth = -1;
    private int weekIndex = -1;
    boolean hasSelection = false;
    /**
     * Selected weekday as a Calendar DAY_OF_WEEK value, or -1; selectionLeft and selectionRight
     * are the pixel edges of its cell, recomputed on bind and on width changes.
     */
    private int selectedDay = -1;
    private int selectionLeft = -1;
    private int selectionRight = -1;
    private int dayCount;
    private String[] labels;
    final CtripWheelCalendarView calendarView;
    /**
     * 记录此行是否包含当月的日期
     */
    boolean anyInMonth;
    /**
     * 记录此行是否不包含当月的日期(即第一行或最后一行有可能为true)
     */
    boolean noneInMonth;

    /**
     * 充填某一周对象(条目类型)以进行呈现,主要是计算range内的边界
     *
     * @param weekIndex    自最小日期起的第几周
     * @param selectedDay  选中日期是星期几，无选中时为-1
     * @param displayMonth 当前显示的月份，属于该月的日期以不同颜色绘制
     */
    public void bind(int weekIndex, int selectedDay, int displayMonth) {
        this.selectedDay = selectedDay;
        // Only the row holding the selected date gets a weekday; the adapter passes -1 to every
        // other row.
        hasSelection = this.selectedDay != -1;
        dayCount = calendarView.showWeekNumber ? calendarView.daysPerWeek + 1 : calendarView.daysPerWeek;
        this.weekIndex = weekIndex;
        // tempDate is scratch state shared with the calendar view and the adapter's touch
        // handling; bind overwrites it, moving it to minDate plus weekIndex weeks.
        calendarView.tempDate.setTimeInMillis(calendarView.minDate.getTimeInMillis());
        calendarView.tempDate.add(Calendar.WEEK_OF_YEAR, this.weekIndex);
        calendarView.tempDate.setFirstDayOfWeek(calendarView.firstDayOfWeek);
        labels = new String[dayCount];
        selected = new boolean[dayCount];
        int effectiveDayIndex = 0; // 显示周号时，第一个label为周号
        if (calendarView.showWeekNumber) {
            labels[effectiveDayIndex++] = String.format(Locale.getDefault(), "%d",
                    calendarView.tempDate.get(Calendar.WEEK_OF_YEAR));
        }
        // Shifts to the configured first day of the week; for example, firstDayOfWeek Sunday (1)
        // and a Thursday (5) give -4, which moves back four days.
        int i = calendarView.firstDayOfWeek - calendarView.tempDate.get(Calendar.DAY_OF_WEEK);
        calendarView.tempDate.add(Calendar.DATE, i);
        // The clone keeps the stored week start fixed while the shared tempDate keeps moving.
        calendar = (Calendar) calendarView.tempDate.clone();
        month = calendarView.tempDate.get(Calendar.MONTH);
        noneInMonth = true;// 初始没有当月信息
        for (; effectiveDayIndex < dayCount; ++effectiveDayIndex) {
            boolean dayInMonth = calendarView.tempDate.get(Calendar.MONTH) == displayMonth;
            selected[effectiveDayIndex] = dayInMonth; // 是否属于当前显示的月
            anyInMonth |= dayInMonth; // 是否包含当月信息
            noneInMonth &= !dayInMonth; // 各元素均不是当月信息
            // Days outside minDate..maxDate keep their cell but get an empty label; their in-month
            // flag was already set above.
            if (calendarView.tempDate.before(calendarView.minDate)
                    || calendarView.tempDate.after(calendarView.maxDate)) {
                labels[effectiveDayIndex] = "";
            } else {
                labels[effectiveDayIndex] = String.format(
                        Locale.getDefault(), "%d",
                        calendarView.tempDate.get(Calendar.DAY_OF_MONTH));
            }
            calendarView.tempDate.add(Calendar.DATE, 1);
        }
        // After the loop tempDate is the day after the row; if that is a 1st, stepping back one
        // day makes endMonth the month of the row's last shown day.
        if (calendarView.tempDate.get(Calendar.DAY_OF_MONTH) == 1) {
            calendarView.tempDate.add(Calendar.DATE, -1);
        }
        endMonth = calendarView.tempDate.get(Calendar.MONTH);
        updateSelectionBounds();
    }

    public int getEndMonth() {
        return endMonth;
    }

    /**
     * 用户有点击事件时，从此行选中日期
     *
     * @param xCenter 手指放下时的x坐标
     * @param outCal  用于返回选中的日期
     * @return A date was found
     */
    public boolean pickDate(float xCenter, Calendar outCal) {
        final boolean isLayoutRtl = calendarView.isRtlLayout();
        int edgeLeft = 0;
        int edgeRight = 0;
        // In right-to-left layout the columns are reversed and the week-number cell sits on the
        // right; the edges bound only the day cells.
        if (isLayoutRtl) {
            edgeRight = calendarView.showWeekNumber ? width - width / dayCount
                    : width; // 包含周号视图，需要去掉
        } else {
            edgeLeft = calendarView.showWeekNumber ? width / dayCount : 0;
            edgeRight = width;
        }

        if (xCenter < edgeLeft || xCenter > edgeRight) { // 不在星期区域
            outCal.clear();
            return false;
        }
        // Scales x into daysPerWeek columns. For example, left-to-right with 8 cells and width 800
        // gives a day area of 100..800, and x 450 gives 350*7/700 = 3. In right-to-left the area
        // is 0..700, x 450 gives 4, and that is mirrored to 7-1-4 = 2.
        int index = (int) (((xCenter - edgeLeft) * calendarView.daysPerWeek)
                / (edgeRight - edgeLeft));
        index = isLayoutRtl ? calendarView.daysPerWeek - 1 - index : index;
        outCal.setTimeInMillis(calendar.getTimeInMillis());
        outCal.add(Calendar.DATE, index);
        return true;
    }

    public Calendar getStartDate() {
        return calendar;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawSelection(canvas);
        drawDayLabels(canvas);
        drawTopLine(canvas);
        drawEdgeMarkers(canvas);
    }

    /**
     * @param canvas The canvas to draw on
     */
    private void drawSelection(Canvas canvas) {
        // Fills the day area except the selected cell: one rectangle ends 2 px before
        // selectionLeft and another starts 3 px after selectionRight. The week-number cell is left
        // unfilled.
        if (hasSelection) {
            paint.setColor(calendarView.selectedWeekBackgroundColor);
            bounds.top = calendarView.weekSeparatorLineWidth;
            bounds.bottom = height;
            final boolean rtl = calendarView.isRtlLayout();
            // 选择器左侧
            if (rtl) {
                bounds.left = 0;
                bounds.right = selectionLeft - 2;
            } else {
                bounds.left = calendarView.showWeekNumber ? width / dayCount : 0;
                bounds.right = selectionLeft - 2;
            }
            canvas.drawRect(bounds, paint);
            // 选择器右侧
            if (rtl) {
                bounds.left = selectionRight + 3;
                bounds.right = calendarView.showWeekNumber ? width - width / dayCount
                        : width;
            } else {
                bounds.left = selectionRight + 3;
                bounds.right = width;
            }
            canvas.drawRect(bounds, paint);
        }
    }

    /**
     * @param canvas The calendar's canvas to draw on
     */
    private void drawDayLabels(Canvas canvas) {
        // The baseline centers text vertically from the paint's current text size, lifted by the
        // separator line width.
        int y = (int) ((height + paint.getTextSize()) / 2)
                - calendarView.weekSeparatorLineWidth;
        int nDays = dayCount;
        int divisor = 2 * nDays;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(calendarView.dateTextSize);
        int i = 0;
        if (calendarView.isRtlLayout()) {
            // In right-to-left, screen cell i shows labels[nDays-1-i]; when the week number is
            // shown, the last screen cell is kept for labels[0].
            for (; i < (calendarView.showWeekNumber ? nDays - 1 : nDays); i++) {
                boldPaint.setColor(selected[i] ? calendarView.focusedMonthDateColor
                        : calendarView.unfocusedMonthDateColor);
                // x is the center of cell i, (2i+1)*width/(2*nDays); for example, width 800, 8
                // cells and i 1 give 150.
                int x = (2 * i + 1) * width / divisor;
                canvas.drawText(labels[nDays - 1 - i], x, y, boldPaint);
            }
            // 最右侧显示周号
            if (calendarView.showWeekNumber) {
                paint.setColor(calendarView.weekNumberColor);
                int x = width - width / divisor;
                canvas.drawText(labels[0], x, y, paint);
            }
        } else {
            if (calendarView.showWeekNumber) {
                paint.setColor(calendarView.weekNumberColor);
                int x = width / divisor;
                canvas.drawText(labels[0], x, y, paint);
                i++;
            }
            for (; i < nDays; i++) {
                boldPaint.setColor(selected[i] ? calendarView.focusedMonthDateColor
                        : calendarView.unfocusedMonthDateColor);
                int x = (2 * i + 1) * width / divisor;
                canvas.drawText(labels[i], x, y, boldPaint);
            }
        }
    }

    private void drawTopLine(Canvas canvas) {
        // 获取当前显示主窗口第一个可见item的索引值和与之相应的view
        final int topPosition = calendarView.listView
                .getFirstVisiblePosition();
        final View firstChild = calendarView.listView.getChildAt(0);
        final int firstVisit;
        if (firstChild.getTop() < 0) {
            firstVisit = topPosition + 1;
        } else {
            firstVisit = topPosition;
        }
        if (firstVisit != weekIndex) {
            paint.setColor(calendarView.weekSeparatorLineColor);
            paint.setStrokeWidth(calendarView.weekSeparatorLineWidth);
            float edgeLeft = 0.0f;
            float edgeRight = 0.0f;
            if (calendarView.isRtlLayout()) {
                edgeRight = calendarView.showWeekNumber ? width - width / dayCount : width;
            } else {
                edgeLeft = calendarView.showWeekNumber ? width / dayCount : 0;
                edgeRight = width;
            }
            canvas.drawLine(edgeLeft, 0.0f, edgeRight, 0.0f, paint);
        }
    }

    private void initPaints() { // 用于画笔的初始化
        paint.setFakeBoldText(false);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        boldPaint.setFakeBoldText(true);
        boldPaint.setAntiAlias(true);
        boldPaint.setStyle(Paint.Style.FILL);
        boldPaint.setTextAlign(Paint.Align.CENTER);
        boldPaint.setTextSize(calendarView.dateTextSize);
    }

    private void drawEdgeMarkers(Canvas canvas) {
        // Draws the bar drawable twice, centered on selectionLeft and on selectionRight, each
        // reaching from below the separator line to the row bottom.
        if (hasSelection) {
            calendarView.selectedDateVerticalBar.setBounds(selectionLeft
                            - calendarView.selectedDateVerticalBarWidth / 2,
                    calendarView.weekSeparatorLineWidth,
                    selectionLeft + calendarView.selectedDateVerticalBarWidth / 2,
                    height);
            calendarView.selectedDateVerticalBar.draw(canvas);
            calendarView.selectedDateVerticalBar.setBounds(selectionRight
                            - calendarView.selectedDateVerticalBarWidth / 2,
                    calendarView.weekSeparatorLineWidth,
                    selectionRight + calendarView.selectedDateVerticalBarWidth / 2,
                    height);
            calendarView.selectedDateVerticalBar.draw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each row takes an equal share of the list's inner height; for example, 700 px and
        // shownWeekCount 6 give 116 px by integer division.
        height = (calendarView.listView.getHeight()
                - calendarView.listView.getPaddingTop() - calendarView.listView
                .getPaddingBottom()) / calendarView.shownWeekCount;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Bounds computed in bind before layout used the old width, so they are redone here.
        width = w;
        updateSelectionBounds();
    }

    // 计算选中日期在本行中的左右边界
    private void updateSelectionBounds() {
        if (hasSelection) {
            final boolean isLayoutRtl = calendarView.isRtlLayout();
            // The selected weekday's column counted from firstDayOfWeek, wrapped into 0..6 by
            // adding 7; in left-to-right with the week number shown, one is added to skip that
            // cell.
            final int index = selectedDay - calendarView.firstDayOfWeek;
            int selectedIndex = index < 0 ? index + 7 : index;
            // 获取要选中的日在周行中的下标
            selectedIndex = calendarView.showWeekNumber && !isLayoutRtl ? selectedIndex + 1
                    : selectedIndex;
            // Right-to-left mirrors the column. For example, with 8 cells, width 800, Sunday first
            // and Wednesday (4) selected, left-to-right gives column 4 and 400..500, while
            // right-to-left gives (6-3)*100, so 300..400.
            if (isLayoutRtl) {
                selectionLeft = ((calendarView.daysPerWeek - 1) - selectedIndex)
                        * width / dayCount;
            } else {
                selectionLeft = selectedIndex * width / dayCount;
            }
            selectionRight = selectionLeft + width / dayCount;
        }
    }

    public int getMonth() {
        return month;
    }
}
