/*
 * Draws a two-column flight panel straight onto the canvas, one row per non-empty field, wrapping
 * each text to its column width and stacking rows downwards. The setters only store values and
 * redraw nothing themselves. Each onDraw adds up the drawn height and stores it as contentHeight,
 * then asks for a new layout when that height changed. onMeasure reads contentHeight, so the next
 * pass catches up and the second draw settles. The listener then gets that height, the width and
 * the top of the last text block.
 */
package ctrip.android.view.flight.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * 看板详情的航班信息图：出发（左）与到达（右）两列，城市、航站楼、时间、天气、延误提示、值机信息，
 * 其下为全球航班提示与航班本身的动态；每次绘制后把内容高度告诉 OnInfoViewDrawListener
 */
public class CtripFlightFocusInfoView2 extends View {

    /** 左右与上下留白（dp） */
    private static final int MARGIN_DP = 10;

    private final TextPaint titlePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final TextPaint tipPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

    private OnInfoViewDrawListener drawListener;
    private boolean bIsGlobal = false;
    private String departCity = "";
    private String arriveCity = "";
    private String departTerminal = "";
    private String arriveTerminal = "";
    /** 时间行：说明、出发、到达 */
    private final ArrayList<String[]> timeRows = new ArrayList<String[]>();
    private String departWeather = "";
    private String arriveWeather = "";
    private String departLate = "";
    private String arriveLate = "";
    /** 值机信息行：出发一侧、到达一侧 */
    private final ArrayList<String[]> gateRows = new ArrayList<String[]>();
    private CharSequence tip = "";
    private String perInfo = "";
    /**
     * Pixel height of the last drawn content, bottom margin included; zero until the first draw.
     */
    private int contentHeight = 0;

    public CtripFlightFocusInfoView2(Context context) {
        this(context, null);
    }

    public CtripFlightFocusInfoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        titlePaint.setColor(Color.parseColor("#333333"));
        titlePaint.setTextSize(DensityUtil.dipToPixel(18));
        titlePaint.setFakeBoldText(true);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(DensityUtil.dipToPixel(14));
        tipPaint.setColor(Color.parseColor("#999999"));
        tipPaint.setTextSize(DensityUtil.dipToPixel(12));
    }

    public void setInfoViewOnDrawListener(OnInfoViewDrawListener listener) {
        this.drawListener = listener;
    }

    /** 左右与上下留白（dp） */
    public int getMargin() {
        return MARGIN_DP;
    }

    public void setbIsGlobal(boolean bIsGlobal) {
        this.bIsGlobal = bIsGlobal;
    }

    public void setCityNames(String departCity, String arriveCity) {
        this.departCity = departCity;
        this.arriveCity = arriveCity;
    }

    public void setTerminals(String departTerminal, String arriveTerminal) {
        this.departTerminal = departTerminal;
        this.arriveTerminal = arriveTerminal;
    }

    /** 清掉时间行后再逐行加入 */
    public void clearTimeRows() {
        timeRows.clear();
    }

    public void addTimeRow(String label, String departTime, String arriveTime) {
        timeRows.add(new String[] { label, departTime, arriveTime });
    }

    public void setWeather(String departWeather, String arriveWeather) {
        this.departWeather = departWeather;
        this.arriveWeather = arriveWeather;
    }

    public void setDepartLate(String departLate) {
        this.departLate = departLate;
    }

    public void setArriveLate(String arriveLate) {
        this.arriveLate = arriveLate;
    }

    /** 清掉值机信息后再逐行加入 */
    public void clearGateRows() {
        gateRows.clear();
    }

    public void addGateRow(String departText, String arriveText) {
        gateRows.add(new String[] { departText, arriveText });
    }

    public void setTip(CharSequence tip) {
        this.tip = tip;
    }

    public void setPerInfo(String perInfo) {
        this.perInfo = perInfo;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The full width of the spec is taken in every measure mode. Before the first draw,
        // contentHeight is zero, so the height falls back to the suggested minimum.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = Math.max(contentHeight, getSuggestedMinimumHeight());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int margin = DensityUtil.dipToPixel(MARGIN_DP);
        int width = getWidth();
        // Three margins (left, middle, right) come off the width and the rest is split in two. For
        // example, 1080 px wide with a 30 px margin gives (1080 - 90) / 2 = 495 px per column, and
        // the right column starts at 30 * 2 + 495 = 555 px. The floor of 1 keeps the width
        // positive on a view narrower than three margins.
        int columnWidth = Math.max((width - margin * 3) / 2, 1);
        float y = margin;
        y = drawColumns(canvas, departCity, arriveCity, titlePaint, margin, columnWidth, y);
        y = drawColumns(canvas, departTerminal, arriveTerminal, textPaint, margin, columnWidth, y);
        for (String[] row : timeRows) {
            y = drawColumns(canvas, row[0] + row[1], row[0] + row[2], textPaint, margin, columnWidth, y);
        }
        y = drawColumns(canvas, departWeather, arriveWeather, textPaint, margin, columnWidth, y);
        y = drawColumns(canvas, departLate, arriveLate, tipPaint, margin, columnWidth, y);
        for (String[] row : gateRows) {
            y = drawColumns(canvas, row[0], row[1], textPaint, margin, columnWidth, y);
        }
        // The tip spans the whole inner width and is drawn only for a global flight.
        if (bIsGlobal) {
            y = drawText(canvas, tip, tipPaint, margin, width - margin * 2, y);
        }
        // offset records where the perInfo block starts, before that block is drawn.
        float offset = y;
        y = drawText(canvas, perInfo, textPaint, margin, width - margin * 2, y);
        y += margin;
        // Only a change calls requestLayout, so the draw–measure cycle stops once the height is
        // stable; without this check every draw would ask for another layout.
        if ((int) y != contentHeight) {
            contentHeight = (int) y;
            requestLayout();
        }
        if (drawListener != null) {
            drawListener.onInfoViewDraw(y, width, offset);
        }
    }

    /** 左右两列各画一段文字，返回下一行的上边 */
    private float drawColumns(Canvas canvas, String left, String right, TextPaint paint, int margin, int columnWidth, float y) {
        if (StringUtil.emptyOrNull(left) && StringUtil.emptyOrNull(right)) {
            return y;
        }
        float leftBottom = drawText(canvas, left, paint, margin, columnWidth, y);
        float rightBottom = drawText(canvas, right, paint, margin * 2 + columnWidth, columnWidth, y);
        return Math.max(leftBottom, rightBottom);
    }

    /** 在 x 处按宽度折行画文字，返回画完后的下边（空文字不占地方） */
    private float drawText(Canvas canvas, CharSequence text, TextPaint paint, int x, int width, float y) {
        if (text == null || text.length() == 0 || width <= 0) {
            return y;
        }
        // Line spacing multiplier 1.0, no extra spacing and no font padding.
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false);
        canvas.save();
        canvas.translate(x, y);
        layout.draw(canvas);
        canvas.restore();
        // Each drawn block moves y down by its layout height plus a 4 dp gap.
        return y + layout.getHeight() + DensityUtil.dipToPixel(4);
    }
}
