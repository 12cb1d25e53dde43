/*
 * Lays seats out on a fixed grid measured in dp: label strips along the top and left, then square
 * cells spaced by a gap, with the whole grid centred horizontally. A seat's position comes only
 * from its row and column, and each label's position from its own index, so the three lists need
 * not match in length. A gesture detector turns vertical drags into clamped scrolling and single
 * taps into a hit test over the seats. A hit goes to the listener with screen coordinates and the
 * business tag.
 */
package ctrip.android.view.flight.common.widget.seatselect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ctrip.enumclass.FlightSeatStatusEnum;
import ctrip.foundation.util.StringUtil;

/**
 * 值机选座的座位图：顶部是列号（舱位列标），左侧是排号，中间按状态着色的座位格（过道不画）；
 * 上下拖动浏览，点座位通知 OnSeatSelectListener，之后按座位的新状态重画。
 */
public class CtripSeatSelectView extends View
{
    private ArrayList<SeatInfo> seatList = new ArrayList<SeatInfo>();
    private List<RowIndexLabel> rowLabels = new ArrayList<RowIndexLabel>();
    private List<CabinIndexLabel> columnLabels = new ArrayList<CabinIndexLabel>();
    private OnSeatSelectListener listener;
    private String businessTag = "";

    /**
     * Pixels per dp on this screen.
     */
    private final float density;
    /**
     * At density 2, a cell is 72 px, the gap 8 px and the label strip 48 px, so rows and columns
     * repeat every 80 px.
     */
    private final int cellSize;
    private final int gap;
    private final int labelSize;

    private final Paint seatPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF seatRect = new RectF();

    private final GestureDetector gestureDetector;

    public CtripSeatSelectView(Context context)
    {
        this(context, null);
    }

    public CtripSeatSelectView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        cellSize = (int) (36 * density);
        gap = (int) (4 * density);
        labelSize = (int) (24 * density);
        seatPaint.setStyle(Style.FILL);
        labelPaint.setTextSize(12 * density);
        labelPaint.setColor(Color.rgb(102, 102, 102));
        labelPaint.setTextAlign(Align.CENTER);
        tipPaint.setTextSize(9 * density);
        tipPaint.setColor(Color.WHITE);
        tipPaint.setTextAlign(Align.CENTER);
        // onDown returns true so the detector keeps receiving the rest of each gesture.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener()
        {
            @Override
            public boolean onDown(MotionEvent e)
            {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
            {
                // distanceY is positive when the finger moves up, which scrolls further down; the
                // result is kept between 0 and the content overflow.
                scrollTo(0, clampScrollY(getScrollY() + (int) distanceY));
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e)
            {
                // Adds the scroll offset to turn the touch position into content coordinates,
                // which is where rowTop measures from.
                onTap(e.getX(), e.getY() + getScrollY());
                return true;
            }
        });
    }

    public void setBusinessTag(String tag)
    {
        businessTag = tag;
    }

    public void setOnSeatSelectListener(OnSeatSelectListener l)
    {
        listener = l;
    }

    /**
     * Null lists become empty ones. Scroll returns to the top, and layout is requested because the
     * measured size depends on the row and column counts.
     */
    public void setSeatData(ArrayList<SeatInfo> seats, List<RowIndexLabel> rows, List<CabinIndexLabel> columns)
    {
        seatList = seats != null ? seats : new ArrayList<SeatInfo>();
        rowLabels = rows != null ? rows : new ArrayList<RowIndexLabel>();
        columnLabels = columns != null ? columns : new ArrayList<CabinIndexLabel>();
        scrollTo(0, 0);
        requestLayout();
        invalidate();
    }

    /**
     * 滚动到让该排出现在最上方
     */
    public void scrollToRow(int row)
    {
        // At density 2, row 3 gives 3 * 80 = 240 px before clamping; the top label strip then lies
        // above the visible area.
        scrollTo(0, clampScrollY(row * (cellSize + gap)));
    }

    private int contentHeight()
    {
        // At density 2, 30 rows give 48 + 30 * 80 = 2448 px.
        return labelSize + rowLabels.size() * (cellSize + gap);
    }

    private int contentWidth()
    {
        return labelSize + columnLabels.size() * (cellSize + gap);
    }

    private int clampScrollY(int y)
    {
        // When the view is as tall as the content or taller, max is 0 and scrolling stays at 0.
        int max = Math.max(0, contentHeight() - getHeight());
        return Math.max(0, Math.min(y, max));
    }

    private float columnLeft(int column)
    {
        // 座位图在宽度内居中
        float left = Math.max(0, (getWidth() - contentWidth()) / 2.0f);
        // At density 2, a 1080 px width and 6 columns give a content width of 528 and a left
        // margin of 276, so column 0 starts at 324.
        return left + labelSize + column * (cellSize + gap);
    }

    private float rowTop(int row)
    {
        return labelSize + row * (cellSize + gap);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Asks for the full content size, trimmed to whatever the parent's spec allows.
        int width = resolveSize(contentWidth(), widthMeasureSpec);
        int height = resolveSize(contentHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // Lowering the baseline by a third of the text size roughly centres the text vertically in
        // its cell.
        float textOffset = labelPaint.getTextSize() / 3;
        for (CabinIndexLabel label : columnLabels)
        {
            // Drawn in content coordinates, so the column header scrolls together with the seats.
            canvas.drawText(StringUtil.emptyOrNull(label.label) ? "" : label.label,
                    columnLeft(label.index) + cellSize / 2.0f, labelSize / 2.0f + textOffset, labelPaint);
        }
        // Same horizontal centring offset as columnLeft, so the row labels sit in the left strip
        // beside the grid.
        float left = Math.max(0, (getWidth() - contentWidth()) / 2.0f);
        for (RowIndexLabel label : rowLabels)
        {
            canvas.drawText(StringUtil.emptyOrNull(label.label) ? "" : label.label,
                    left + labelSize / 2.0f, rowTop(label.index) + cellSize / 2.0f + textOffset, labelPaint);
        }
        for (SeatInfo seat : seatList)
        {
            // Cells with this status are neither drawn nor tappable.
            if (seat.status == FlightSeatStatusEnum.SEAT_NO_SEAT)
            {
                continue;
            }
            seatPaint.setColor(getSeatColor(seat.status));
            float x = columnLeft(seat.column);
            float y = rowTop(seat.row);
            seatRect.set(x, y, x + cellSize, y + cellSize);
            canvas.drawRoundRect(seatRect, 4 * density, 4 * density, seatPaint);
            // Only the passenger's own seat shows its tip text, in white on the orange cell.
            if (seat.status == FlightSeatStatusEnum.SEAT_SELF_BOOK && !StringUtil.emptyOrNull(seat.seatTip))
            {
                canvas.drawText(seat.seatTip, x + cellSize / 2.0f, y + cellSize / 2.0f + tipPaint.getTextSize() / 3, tipPaint);
            }
        }
    }

    private int getSeatColor(FlightSeatStatusEnum status)
    {
        switch (status)
        {
            case SEAT_CAN_BOOK:
                // 可选：蓝
                return Color.rgb(58, 146, 224);
            case SEAT_SELF_BOOK:
                // 自己的座位：橙
                return Color.rgb(255, 128, 0);
            case SEAT_ALREADY_BOOK:
                // 已被选：深灰
                return Color.rgb(153, 153, 153);
            default:
                // 不可选：浅灰
                return Color.rgb(221, 221, 221);
        }
    }

    /**
     * y is already in content coordinates. The first seat whose cell contains the point wins; a
     * tap on a gap, a label or an empty cell does nothing.
     */
    private void onTap(float x, float y)
    {
        for (SeatInfo seat : seatList)
        {
            if (seat.status == FlightSeatStatusEnum.SEAT_NO_SEAT)
            {
                continue;
            }
            float left = columnLeft(seat.column);
            float top = rowTop(seat.row);
            if (x >= left && x < left + cellSize && y >= top && y < top + cellSize)
            {
                if (listener != null)
                {
                    int[] location = new int[2];
                    getLocationOnScreen(location);
                    // Reports the horizontal centre and the top edge of the tapped seat in screen
                    // coordinates, after removing the current scroll.
                    listener.onSeatSelected(seat, location[0] + (int) (left + cellSize / 2.0f),
                            location[1] + (int) (top - getScrollY()), businessTag);
                }
                invalidate();
                return;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Because onDown returns true, the detector claims every gesture, so the superclass
        // handler is reached only when the detector returns false.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
