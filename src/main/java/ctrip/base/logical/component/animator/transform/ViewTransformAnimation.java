/*
 * Keeps one zero-length, fill-after Animation per view that holds rotation, scale, translation,
 * pivot and alpha values and reapplies them each time the view is drawn, so the view appears
 * transformed while its layout stays put. forView reuses the cached instance only while it is
 * still the view's current animation; otherwise it builds and attaches a fresh one with default
 * values. Geometry setters record the old transformed bounds with captureBounds, change the field,
 * then invalidateDirty asks the parent to redraw the union of old and new bounds. The view is held
 * weakly, so methods do nothing or return 0 once it is gone.
 */
package ctrip.base.logical.component.animator.transform;

import android.annotation.SuppressLint;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * An {@link Animation Animation} that applies rotation, scale, translation and alpha
 * to a view through a {@link Matrix}, so these values can be changed on API levels
 * that have no such view properties.
 * 
 * @see Animation
 *
 */
@SuppressLint("NewApi")
public final class ViewTransformAnimation extends Animation {
	/**
	 * If it's earlier than API 11.
	 */
	public static final boolean isLegacy = Integer.valueOf(Build.VERSION.SDK).intValue() < Build.VERSION_CODES.HONEYCOMB;
	
	/**
	 * One animation per view; the weak keys let an entry drop once the view is otherwise
	 * unreachable.
	 */
	private static final WeakHashMap<View, ViewTransformAnimation> animators = 
			new WeakHashMap<View, ViewTransformAnimation>();
	
	/**
	 * Reused for every rotation; save and restore in applyMatrix keep rotations from accumulating
	 * between calls.
	 */
	private final Camera camera = new Camera();
	
	public static ViewTransformAnimation forView(View v){		
		ViewTransformAnimation ret = animators.get(v);
		// A cached instance whose view's animation was changed or cleared elsewhere would no
		// longer be drawn, so it is replaced, and the replacement starts again from default
		// values.
		if(ret == null || ret != v.getAnimation()){
			ret = new ViewTransformAnimation(v);
			animators.put(v,ret);
		}
		return ret;
	}
	
	private ViewTransformAnimation(View v){
		// Zero duration plus fill-after makes the animation end at once and keep applying its end
		// state, so it acts as a standing transform.
		setDuration(0);
		setFillAfter(true);
		v.setAnimation(this);
		viewRef = new WeakReference<View>(v);
	}
	
	/**
	 * False until a pivot setter runs; until then the pivot is the center, recomputed from the
	 * current size on every applyMatrix. Setting only pivotX leaves pivotY at 0.
	 */
	private boolean hasPivot;
	
	private float pivotX,pivotY;
	private float rotationX,rotationY,rotationZ;
	private float scaleX = 1f,scaleY = 1f;
	private float alpha = 1f;
	private float translationX,translationY;

	private final WeakReference<View> viewRef;

	/**
	 * When there is no rotation only post-concatenations touch tempMatrix, so it must arrive as
	 * identity; computeBounds resets its matrix first.
	 */
	private void applyMatrix(Matrix tempMatrix, View target){		
		float w = target.getWidth();
		float h = target.getHeight();
		float pvX = hasPivot ? pivotX : (w / 2f);
		float pvY = hasPivot ? pivotY : (h / 2f);
		float rx = rotationX;
		float ry = rotationY;
		float rz = rotationZ;
		
		/*
		 * Order of transforming is:
		 * Rotation -> Scale -> Translation.
		 * 
		 */		
		if(rx != 0.0f || ry != 0.0f || rz != 0.0f) {
            camera.save();
            camera.rotateX(rx);
            camera.rotateY(ry);
            camera.rotateZ(-rz);
            camera.getMatrix(tempMatrix);
            camera.restore();

            // Moving the pivot to the origin before rotating and back afterwards makes the
            // rotation turn about the pivot, e.g. about (50, 50) on a 100x100 view.
            tempMatrix.preTranslate(-pvX, -pvY);
            tempMatrix.postTranslate(pvX, pvY);
        }		
		float sx = scaleX;
		float sy = scaleY;

		if(sx != 1.0f || sy != 1.0f){
			tempMatrix.postScale(sx, sy);
			// Scaling happens about the origin, so this shifts the pivot back by pv*(s-1): with
			// w=100, pvX=50, sx=2, postScale moves the pivot to 100 and the shift of -50 returns
			// it to 50.
			tempMatrix.postTranslate(-(pvX / w) * (sx * w - w), -(pvY / h) * (sy * h - h));
		}		
		// Applied last, so translation moves the rotated, scaled result and is itself neither
		// scaled nor rotated.
		tempMatrix.postTranslate(translationX, translationY);
	}

	/**
	 * Reused buffers: dirtyBounds holds the bounds before a change, invalidateRect the bounds
	 * after it.
	 */
	private final RectF dirtyBounds = new RectF();
	private final RectF invalidateRect = new RectF();
	private final Matrix matrix = new Matrix();
	private void computeBounds(RectF result, View target){
		
		result.set(0, 0, target.getWidth(), target.getHeight());
		Matrix m = this.matrix;
		m.reset();
		applyMatrix(m, target);
		// mapRect works in the view's own coordinates; the offset below moves the box into the
		// parent's coordinates, which the parent's invalidate expects.
		m.mapRect(result);
		result.offset(target.getLeft(), target.getTop());
		
		// Keeps left<=right and top<=bottom so the union and the outward rounding in
		// invalidateDirty get a well-formed box.
		if(result.right < result.left){
	        final float f = result.right;
	        result.right = result.left;
	        result.left = f;
	    }
	    if(result.bottom < result.top){
	        final float f = result.top;
	        result.top = result.bottom;
	        result.bottom = f;
	    }
	}
	/**
	 * Must run before a field changes so dirtyBounds describes where the view was last drawn.
	 */
	private void captureBounds(){
		View v = viewRef.get();
		if(v != null){			
			computeBounds(dirtyBounds, v);
		}
	}
	private void invalidateDirty(){
		View v = viewRef.get();
		// With no parent nothing is invalidated; the new value is still stored and shows at the
		// next draw.
		if(v != null && v.getParent() != null){			
			RectF r = invalidateRect;
			computeBounds(r, v);
			// The union covers both old and new positions so the old image is erased; floor and
			// ceil round outward to keep partial pixels inside.
			r.union(dirtyBounds);			
			((View)v.getParent()).invalidate(
					(int) Math.floor(r.left),(int) Math.floor(r.top),
					(int) Math.ceil(r.right),(int) Math.ceil(r.bottom));						
		}
	}		
	
	public float getAlpha() { return alpha; 	  	}
	public void setAlpha(float v){
		// Alpha leaves the bounds unchanged, so only the view itself is invalidated.
		if(alpha != v){
			alpha = v;
			View target = viewRef.get();
			if(target != null)
				target.invalidate();
		}
	}

	/**
	 * The values are fixed state, so interpolatedTime is ignored; alpha and the matrix are copied
	 * into the transformation on each draw.
	 */
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		View v = viewRef.get();
		if(v != null){
			t.setAlpha(alpha);
			applyMatrix(t.getMatrix(), v);			
		}
	}	

	public float getPivotX() {	return pivotX; 	}
	public void setPivotX(float v) {
		// The first call always runs, even for 0, because it switches from the center pivot to an
		// explicit one.
		if(!hasPivot || this.pivotX != v){
			captureBounds();
			hasPivot = true;
			this.pivotX = v;
			invalidateDirty();
		}		
	}
	public float getPivotY() { return pivotY; 	}
	public void setPivotY(float v) {
		if(!hasPivot || this.pivotY != v){
			captureBounds();
			hasPivot = true;
			this.pivotY = v;
			invalidateDirty();
		}		
	}

	public float getRotationZ() { 	return rotationZ; 	}
	
	public void setRotationZ(float v) {
		if(this.rotationZ != v){
			captureBounds();
			this.rotationZ = v;
			invalidateDirty();
		}
	}
	
	public float getRotationX() { return rotationX; 	}

	public void setRotationX(float v){
		if(this.rotationX != v){
			captureBounds();
			this.rotationX = v;
			invalidateDirty();
		}
	}
	
	public float getRotationY() {	return rotationY; 	}

	public void setRotationY(float v) {
		if(this.rotationY != v){
			captureBounds();
			this.rotationY = v;
			invalidateDirty();
		}
	}

	public float getScaleX() { 	return scaleX; 	}

	public void setScaleX(float v) {
		if(this.scaleX != v){
			captureBounds();
			this.scaleX = v;
			invalidateDirty();
		}
	}
	public float getScaleY() { return scaleY; 	}

	public void setScaleY(float v) {
		if(this.scaleY != v){
			captureBounds();
			this.scaleY = v;
			invalidateDirty();
		}
	}

	public int getScrollX() {
		View v = viewRef.get();
		return v == null ? 0 : v.getScrollX();
	}	

	public void setTranslationX(float v) {
		if(this.translationX != v){
			captureBounds();
			this.translationX = v;
			invalidateDirty();
		}
	}
	public int getScrollY() {
		View v = viewRef.get();
		return v == null ? 0 : v.getScrollY();
	}	

	public void setTranslationY(float v) {
		if(this.translationY != v){
			captureBounds();
			this.translationY = v;
			invalidateDirty();
		}
	}	

	public float getTranslationX() {
		return translationX;
	}
	/**
	 * Turns a position in the parent into a translation from the layout edge: left 20 and setX(50)
	 * give translationX 30; getX reverses this.
	 */
	public void setX(float v) {
		View view = viewRef.get();
		if(view == null)
			return;
		setTranslationX(v - view.getLeft());
	}
	public float getTranslationY() {
		return translationY;
	}
	public void setY(float v) {
		View view = viewRef.get();
		if(view == null)
			return;
		setTranslationY(v - view.getTop());
	}
	public float getX() {
		View view = viewRef.get();
		return view == null ? 0 : view.getLeft() + translationX;
	}	
	public float getY() {
		View view = viewRef.get();
		return view == null ? 0 : view.getTop() + translationY;
	}	
}
