/*
 * Drawn entirely in onDraw: a grey full ring, a coloured progress arc over it, and the percentage
 * in the middle. setProgress clamps the value and redraws. onMeasure asks for an 80 dp square,
 * which the parent's spec can shrink or fix.
 */
package ctrip.android.view.destination.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress: a ring filled clockwise from the top by the progress (0 to 100) and the
 * percentage in its middle.
 */
public class CircleProgressView extends View {

    private static final int DEFAULT_SIZE_DP = 80;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    private int progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        ringPaint.setColor(Color.GRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setColor(Color.rgb(0x09, 0x9f, 0xde));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
        textPaint.setColor(Color.DKGRAY);
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: 150 draws as 100% and -5 as 0%.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For wrap_content, resolveSize keeps 80 dp, or less if the parent offers less. For an
        // exact spec it takes the parent's size.
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring is inset by a whole stroke width on each side, inside the top-left square whose
        // side is the smaller of width and height. A stroke is centred on the oval's edge, so it
        // stays clear of the view's border.
        float inset = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        ringBounds.set(inset, inset, size - inset, size - inset);
        canvas.drawOval(ringBounds, ringPaint);
        // -90 degrees is the top, and the sweep is 360 × progress / 100, so progress 25 sweeps 90
        // degrees clockwise to the right side.
        canvas.drawArc(ringBounds, -90, 360f * progress / 100, false, progressPaint);
        // Centres the text vertically. ascent is negative, so with ascent -15 and descent 4 the
        // baseline sits 5.5 px below the ring's centre.
        float textY = ringBounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "%", ringBounds.centerX(), textY, textPaint);
    }
}
