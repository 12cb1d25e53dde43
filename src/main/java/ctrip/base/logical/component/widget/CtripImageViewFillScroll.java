/*
 * A load-listening image view that also picks a scale type per image: nine-patch drawables are
 * stretched with FIT_XY to fill the view, and every other drawable or bitmap is scaled with
 * FIT_CENTER. Placeholders for start, no image and failure are shown from resource ids. Load
 * start, progress and end are forwarded to a CtripImageScrollItemLayout parent, and any image set,
 * placeholders included, counts as a load end.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import ctrip.base.core.image.listener.ImageLoadListener;
import ctrip.base.logical.component.AppConfigUtil;

/**
 * 把图片加载状态通知给父容器CtripImageScrollItemLayout的图片控件，
 * 点九图拉伸铺满，其他图片居中缩放
 * 
 */
public class CtripImageViewFillScroll extends ImageView implements ImageLoadListener {

	/**
	 * Placeholder resource ids; only values above 0 are shown.
	 */
	private int defaultResId = 0;
	private int errorResId = 0;
	private int noImageResId = 0;
	/**
	 * Read from AppConfigUtil as each instance's fields are initialized, not from this view's
	 * context.
	 */
	public int screenWidth = AppConfigUtil.getScreenWidth();
	/**
	 * Three quarters of the screen width, truncated: 1080 pixels gives 810.
	 */
	public int threeQuarterWidth = (int)(screenWidth*0.75);
	public CtripImageViewFillScroll(Context context,AttributeSet attrs){
		super(context, attrs);
	}
	public CtripImageViewFillScroll(Context context)
	{
		this(context, null);
	}

	@Override
	public void onLoadStart() {
		if (defaultResId > 0) {
			// setImageDrawable reports onImageLoadEnd, so the parent gets that end report before
			// the start report below.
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
		if (noImageResId > 0) {
			// The parent is told onImageLoadEnd by setImageDrawable here and again below.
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
		// Bitmaps scale to fit, centred, keeping their aspect ratio. Calls super directly, then
		// reports onImageLoadEnd to the parent once the image is set.
		setScaleType(ScaleType.FIT_CENTER);
		super.setImageDrawable(new BitmapDrawable(this.getResources(), bitmap));
		if (getParent() != null && getParent() instanceof CtripImageScrollItemLayout) {
			((CtripImageScrollItemLayout) getParent()).onImageLoadEnd();
		}
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		// The scale type is set before the drawable so the first draw already uses it.
		if(drawable instanceof NinePatchDrawable){
			setScaleType(ScaleType.FIT_XY);
		}else{
			setScaleType(ScaleType.FIT_CENTER);
		}
		super.setImageDrawable(drawable);
		if (getParent() != null && getParent() instanceof CtripImageScrollItemLayout) {
			((CtripImageScrollItemLayout) getParent()).onImageLoadEnd();
		}
	}
	
	public void setNoImageID(int resId) {
		this.noImageResId = resId;
	}
}
