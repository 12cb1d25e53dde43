/*
 * Layout that draws a flight progress bar behind its children. setProgress clamps and stores a
 * value from 0 to 1 and invalidates. onDraw then derives the plane's position from that value and
 * the current width.
 */
package ctrip.android.view.flight.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import ctrip.foundation.util.DensityUtil;

/**
 * 看板详情的飞行进度：出发与到达两个圆点之间一条线，已飞过的一段着色，飞机所在处一个圆点
 */
public class CtripFightCircleProcessLayout extends RelativeLayout {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint passedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 0 未起飞，1 已到达 */
    private float progress = 0f;

    public CtripFightCircleProcessLayout(Context context) {
        this(context, null);
    }

    public CtripFightCircleProcessLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layouts skip onDraw by default; this turns drawing on.
        setWillNotDraw(false);
        linePaint.setColor(Color.parseColor("#cccccc"));
        linePaint.setStrokeWidth(DensityUtil.dipToPixel(2));
        passedPaint.setColor(Color.parseColor("#1491c5"));
        passedPaint.setStrokeWidth(DensityUtil.dipToPixel(2));
    }

    /**
     * 背景色，如 "#f5f5f5"
     */
    public void setBackground(String color) {
        setBackgroundColor(Color.parseColor(color));
    }

    public float getProgress() {
        return progress;
    }

    /**
     * 飞行进度，0 到 1 之外的值按两端算
     */
    public void setProgress(float progress) {
        // Example: 1.3 becomes 1 and -0.2 becomes 0.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = DensityUtil.dipToPixel(5);
        float startX = DensityUtil.dipToPixel(20);
        float endX = getWidth() - startX;
        float y = getHeight() / 2f;
        // Worked number: at density 1 and width 400, startX is 20 and endX is 380, so progress 0.5
        // puts the plane at 200.
        float planeX = startX + (endX - startX) * progress;
        canvas.drawLine(startX, y, endX, y, linePaint);
        // The grey full line is drawn first, so the coloured passed part covers it.
        canvas.drawLine(startX, y, planeX, y, passedPaint);
        canvas.drawCircle(startX, y, radius, passedPaint);
        // The arrival dot turns coloured only once progress reaches 1.
        canvas.drawCircle(endX, y, radius, progress >= 1f ? passedPaint : linePaint);
        canvas.drawCircle(planeX, y, radius * 1.6f, passedPaint);
    }
}
