/*
 * Draws the image through two matrices: baseMatrix fits the whole drawable into the area,
 * zoomMatrix holds the user's zoom and pan, and applyMatrix combines them. Pinches and double taps
 * go through zoomBy, which clamps the scale and sets the ZoomViewPager's flags while zoomed. Drags
 * pan only when the scale is above 1.
 */
package ctrip.android.view.destination.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image shown whole, centred in the screen area set (screen_W x screen_H), that two fingers
 * zoom (up to 4 times the limit size) and a double tap zooms in and out; zoomed in, a drag moves
 * it and the pager holding it stops swiping. A single tap goes to the ControlsToggleListener.
 */
public class ZoomImageView extends ImageView {

	private static final float DOUBLE_TAP_SCALE = 2f;
	private static final float MAX_LIMIT_FACTOR = 4f;

	private ControlsToggleListener callBack;
	private Activity mActivity;
	private ZoomViewPager noSwipeViewPager;
	private int limitSize;
	private int screen_W;
	private int screen_H;
	/**
	 * Total zoom over the fitted image; 1 means unzoomed, and zoomBy never lets it fall below 1.
	 */
	private float scale = 1f;
	private final Matrix baseMatrix = new Matrix();
	private final Matrix zoomMatrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;

	public ZoomImageView(Context context) {
		this(context, null);
	}

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				if (callBack != null) {
					callBack.onControlsToggle();
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// Any zoom is reset; otherwise zooms by 2 around the tap, still capped by the
				// maximum scale.
				if (scale > 1f) {
					resetZoom();
				} else {
					zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
				}
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				if (scale > 1f) {
					// distanceX and distanceY point against the finger's movement, so negating
					// them moves the image with the finger.
					zoomMatrix.postTranslate(-distanceX, -distanceY);
					applyMatrix();
					return true;
				}
				return false;
			}
		});
	}

	public void setCallBack(ControlsToggleListener callBack) {
		this.callBack = callBack;
	}

	public void setmActivity(Activity activity) {
		this.mActivity = activity;
	}

	public Activity getmActivity() {
		return mActivity;
	}

	/** The width the image may be zoomed to is 4 times this size. */
	public void setLimitSize(int limitSize) {
		this.limitSize = limitSize;
	}

	public void setNoSwipeViewPager(ZoomViewPager viewPager) {
		this.noSwipeViewPager = viewPager;
	}

	public void setScreen_W(int width) {
		this.screen_W = width;
		fitImage();
	}

	public void setScreen_H(int height) {
		this.screen_H = height;
		fitImage();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// The check matters when the ImageView constructor sets a drawable, because this class's
		// fields are initialised only after the super constructor returns.
		if (baseMatrix != null) {
			fitImage();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitImage();
	}

	/** The whole image, centred in the screen area (or the view, before the area is known). */
	private void fitImage() {
		Drawable drawable = getDrawable();
		// Screen sizes take priority once set. A 1000x500 drawable in a 500x800 area gets fit =
		// min(0.5, 1.6) = 0.5, so it is 500x250 and moved down (800 - 250) / 2 = 275.
		int areaWidth = screen_W > 0 ? screen_W : getWidth();
		int areaHeight = screen_H > 0 ? screen_H : getHeight();
		baseMatrix.reset();
		if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
				&& areaWidth > 0 && areaHeight > 0) {
			float fit = Math.min((float) areaWidth / drawable.getIntrinsicWidth(),
					(float) areaHeight / drawable.getIntrinsicHeight());
			baseMatrix.postScale(fit, fit);
			baseMatrix.postTranslate((areaWidth - drawable.getIntrinsicWidth() * fit) / 2f,
					(areaHeight - drawable.getIntrinsicHeight() * fit) / 2f);
		}
		applyMatrix();
	}

	private void zoomBy(float factor, float focusX, float focusY) {
		// Without a positive limitSize or a drawable width, the zoom stays uncapped.
		float maxScale = Float.MAX_VALUE;
		Drawable drawable = getDrawable();
		if (limitSize > 0 && drawable != null && drawable.getIntrinsicWidth() > 0) {
			float[] values = new float[9];
			baseMatrix.getValues(values);
			float fittedWidth = drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X];
			if (fittedWidth > 0) {
				// The cap lets the fitted width reach 4 times limitSize: fittedWidth 500 and
				// limitSize 250 give 4 * 250 / 500 = 2, and it never drops below 1.
				maxScale = Math.max(1f, MAX_LIMIT_FACTOR * limitSize / fittedWidth);
			}
		}
		float newScale = Math.max(1f, Math.min(scale * factor, maxScale));
		// factor is recomputed from the clamped scale, so the matrix scales only by what was
		// allowed: at 1.8 with a cap of 2, a pinch of 1.5 applies 2 / 1.8 ≈ 1.11.
		factor = newScale / scale;
		scale = newScale;
		zoomMatrix.postScale(factor, factor, focusX, focusY);
		if (scale <= 1f) {
			// At scale 1 any leftover pan is dropped, so the image returns exactly to its fitted
			// place.
			zoomMatrix.reset();
		}
		applyMatrix();
		if (noSwipeViewPager != null) {
			noSwipeViewPager.noSwipe = scale > 1f;
			noSwipeViewPager.zoomedView = scale > 1f ? this : null;
		}
	}

	/** Back to the whole image, unzoomed. */
	public void resetZoom() {
		scale = 1f;
		zoomMatrix.reset();
		applyMatrix();
		// The pager's flags are cleared only when it tracks this view, so resetting another page's
		// image does not re-enable swiping under a zoomed one.
		if (noSwipeViewPager != null && noSwipeViewPager.zoomedView == this) {
			noSwipeViewPager.noSwipe = false;
			noSwipeViewPager.zoomedView = null;
		}
	}

	private void applyMatrix() {
		Matrix matrix = new Matrix(baseMatrix);
		matrix.postConcat(zoomMatrix);
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Both detectors see every event; returning true keeps the rest of each gesture coming to
		// this view.
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		return true;
	}
}
