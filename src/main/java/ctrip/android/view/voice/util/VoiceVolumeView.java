/*
 * Draws a translucent filled circle and a ring whose radius follows volumes fed in through
 * setVolume. setVolume pushes readings into a VoiceVolumeSampler, and the FrameAnimator started by
 * startAnimation invalidates the view every frame. Each onDraw then reads the sampler, smooths the
 * value and redraws. With no running animator nothing triggers a redraw, so new volumes show only
 * between startAnimation and stopAnimation.
 */
package ctrip.android.view.voice.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import ctrip.android.res.Styleable;
import ctrip.base.logical.component.animator.core.FrameAnimator;
import ctrip.base.logical.component.animator.core.FrameUpdateListener;

public class VoiceVolumeView extends View {
    private VoiceVolumeSampler volumeSampler;

    private final Paint strokePaint;
    private RectF circleBounds;
    private final Paint fillPaint;
    private final int offsetX;
    private final int offsetY;
    private final Paint ringPaint;
    private final int minRadius;
    private int fillColor;
    private final FrameAnimator animator;

    private int peakVolume;
    private int peakHoldFrames;
    private int smoothedVolume;

    public VoiceVolumeView(Context context) {
        this(context, null);
    }

    public VoiceVolumeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceVolumeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.fillPaint = new Paint();
        this.ringPaint = new Paint();
        this.volumeSampler = new VoiceVolumeSampler();
        this.strokePaint = new Paint();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.VoiceVolumeView, defStyle, 0);
        this.strokePaint.setColor(typedArray.getColor(7, -65536));
        this.strokePaint.setStrokeWidth(typedArray.getDimensionPixelSize(8, 1));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setAntiAlias(true);
        this.circleBounds = new RectF();
        this.offsetX = typedArray.getDimensionPixelOffset(5, 0);
        this.offsetY = typedArray.getDimensionPixelOffset(6, 0);
        this.minRadius = typedArray.getDimensionPixelOffset(4, 0);
        this.fillColor = typedArray.getColor(2, Color.parseColor("#FFF0DC"));
        typedArray.recycle();
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStrokeWidth(1.0F);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setFilterBitmap(true);
        this.ringPaint.setAntiAlias(true);
        this.ringPaint.setStrokeWidth(3.0F);// 环的宽度
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.ringPaint.setFilterBitmap(true);
        this.animator = new FrameAnimator();
        // Each frame only invalidates; all volume logic is in onDraw, so the frame rate sets how
        // fast the smoothing advances.
        this.animator.setFrameUpdateListener(new FrameUpdateListener() {
            @Override
            public void onFrameUpdate(FrameAnimator animation, long totalTime, long deltaTime) {
                VoiceVolumeView.this.invalidate();
            }
        });
    }

    public void startAnimation() {
        // Prevents restarting an animator that is already running.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void setVolume(int volume) {
        // The sampler is recreated lazily if missing.
        if (volumeSampler == null) {
            volumeSampler = new VoiceVolumeSampler();
        }
        volumeSampler.addVolume(volume);
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int volume = volumeSampler.getVolume();

        if (volume > peakVolume) {
            peakVolume = volume;
            peakHoldFrames = 25;
        } else if (peakHoldFrames == 0) {
            peakVolume = Math.max(0, peakVolume - 2);
        } else {
            peakHoldFrames -= 1;
        }

        // The smoothed value falls by 5% per frame and rises by a quarter of the gap. For example,
        // smoothed 40 becomes 50 with volume 80, and 38 with volume 30.
        if (volume <= smoothedVolume) {
            smoothedVolume = (int) (0.95F * smoothedVolume);
        } else {
            smoothedVolume += (volume - smoothedVolume) / 4;
        }

        // The offsets move the centre away from the middle of the view.
        int centerX = this.offsetX + getWidth() / 2;
        int centerY = this.offsetY + getHeight() / 2;
        // 圆的半径   smoothedVolume 的大小决定半径大小
        int radius = this.minRadius + (centerX - this.minRadius) * smoothedVolume / 100;
        // For the radius above: minRadius 20, centerX 120 and smoothed 50 give 20 + 100 * 50 / 100
        // = 70, and smoothed 100 reaches centerX.
        circleBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        fillPaint.setColor(this.fillColor);
        // setAlpha after setColor replaces the colour's own alpha, so the fill is always drawn at
        // 220 of 255.
        fillPaint.setAlpha(220);

        canvas.drawOval(circleBounds, fillPaint);

        ringPaint.setColor(0x00fee5c3);
        // The ring colour's zero alpha byte is replaced by 230 here, and the ring is stroked over
        // the same bounds as the fill.
        ringPaint.setAlpha(230);
        canvas.drawOval(circleBounds, ringPaint);
    }
}
