/*
 * An ImageView that acts as an image-load listener: it shows optional placeholder resources when a
 * load starts, finds no image or fails. It reports start, progress and end to its parent when that
 * parent is a CtripImageScrollItemLayout. Every image set through setImageDrawable or
 * setImageBitmap also counts as a load end for the parent, so placeholders trigger that report as
 * well.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import ctrip.base.core.image.listener.ImageLoadListener;

/**
 * 把图片加载状态通知给父容器CtripImageScrollItemLayout的图片控件
 * 
 */
public class CtripImageViewFill extends ImageView implements ImageLoadListener {

	/**
	 * Placeholder resource ids; 0 or less means no placeholder is shown for that state.
	 */
	private int defaultResId = 0;
	private int errorResId = 0;
	private int noImageResId = 0;
	public CtripImageViewFill(Context context,AttributeSet attrs){
		super(context, attrs);
	}
	public CtripImageViewFill(Context context)
	{
		this(context, null);
	}

	@Override
	public void onLoadStart() {
		// The placeholder goes through setImageDrawable, which reports onImageLoadEnd, so with
		// defaultResId set the parent receives an end report just before the start report.
		if (defaultResId > 0) {
			setImageDrawable(getResources().getDrawable(defaultResId));
		}
		if (getParent() != null && getParent() instanceof CtripImageScrollItemLayout) {
			((CtripImageScrollItemLayout) getParent()).onImageLoadStart();
		}
	}
	
	@Override
	public void onLoadProgress(int progress) {
		if (getParent() != null && getParent() instanceof CtripImageScrollItemLayout) {
			((CtripImageScrollItemLayout) getParent()).onImageLoadProgress(progress);
		}
	}

	@Override
	public void onNoImage() {
		// With noImageResId set, the parent receives onImageLoadEnd twice: once from
		// setImageDrawable and once below.
		if (noImageResId > 0) {
			setImageDrawable(getResources().getDrawable(noImageResId));
		}
		if (getParent() != null && getParent() instanceof CtripImageScrollItemLayout) {
			((CtripImageScrollItemLayout) getParent()).onImageLoadEnd();
		}
	}

	@Override
	public void onLoadFailed() {
		if (errorResId > 0) {
			setImageDrawable(getResources().getDrawable(errorResId));
		}
		if (getParent() != null && getParent() instanceof CtripImageScrollItemLayout) {
			((CtripImageScrollItemLayout) getParent()).onImageLoadEnd();
		}
	}

	public int getDefaultID() {
		return defaultResId;
	}
	
	public int getErrorID() {
		return errorResId;
	}
	
	public int getNoImageID() {
		return noImageResId;
	}
	
	public int getSelfDefualt() {
		return defaultResId;
	}
	
	public void setDefaultID(int resId) {
		this.defaultResId = resId;
	}
	
	public void setErrorID(int resId) {
		this.errorResId = resId;
	}
	
	@Override
	public void setImageBitmap(Bitmap bitmap) {
		// Calls super directly, then reports onImageLoadEnd to the parent once the image is set.
		super.setImageDrawable(new BitmapDrawable(this.getResources(), bitmap));
		if (getParent() != null && getParent() instanceof CtripImageScrollItemLayout) {
			((CtripImageScrollItemLayout) getParent()).onImageLoadEnd();
		}
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		if (getParent() != null && getParent() instanceof CtripImageScrollItemLayout) {
			((CtripImageScrollItemLayout) getParent()).onImageLoadEnd();
		}
	}
	
	public void setNoImageID(int resId) {
		this.noImageResId = resId;
	}
}
