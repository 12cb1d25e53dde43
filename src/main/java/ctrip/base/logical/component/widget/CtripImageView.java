/*
 * An ImageView that resizes itself to the aspect ratio of each image it is given. Wide or square
 * images are stretched to the screen width read at construction, and tall ones are set to a height
 * of maxSize. A view without layout params keeps its measured width. setImageResource sends
 * resources through the same resizing path.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Ctrip通用的标准图片显示控件
 */

public class CtripImageView extends ImageView {
	/**
	 * Screen width in pixels, read once in the constructor; wide images take this as their width.
	 */
	private int screenWidth;
	private int maxSize = 480;

	/**
	 * 使用代码初始化控件
	 * @param context
	 */
	public CtripImageView(Context context) {
		this(context, null);
	}
	
	/**
	 * 使用xml文件初始化控件
	 * @param context
	 * @param attrs
	 */
	public CtripImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
	}

	
	/**
	 * 设置图片，并按图片的宽高比调整控件尺寸
	 */
	@Override
	public void setImageDrawable(Drawable drawable) {
		// A null drawable clears the image without touching the view's size.
		if (drawable == null) {
			super.setImageDrawable(null);
		} else {
			ViewGroup.LayoutParams layout = this.getLayoutParams();
			float originalW = 0, originalH = 0;
			if (drawable instanceof BitmapDrawable) {
				originalW = ((BitmapDrawable) drawable).getIntrinsicWidth();
				originalH = ((BitmapDrawable) drawable).getIntrinsicHeight();
			} else if (drawable instanceof TransitionDrawable) {
				// For a transition, the size comes from its second layer, index 1.
				BitmapDrawable bmp = (BitmapDrawable) ((TransitionDrawable) drawable).getDrawable(1);
				originalW = bmp.getIntrinsicWidth();
				originalH = bmp.getIntrinsicHeight();
			}
			// Drawables without a known bitmap size keep the view's current dimensions.
			if (originalW <= 0 || originalH <= 0) {
				super.setImageDrawable(drawable);
				return;
			}
			if (layout == null) {
				int w = this.getMeasuredWidth();
				this.setMeasuredDimension(w, (int) (w * 1.0f / originalW * originalH));
			} else if (originalW >= originalH) {
				layout.height = (int) (originalH * screenWidth / originalW);
				layout.width = screenWidth;
				this.setLayoutParams(layout);
			} else if (originalW < originalH) {
				layout.width = (int) (originalW * maxSize / originalH);
				layout.height = maxSize;
				this.setLayoutParams(layout);
			}
			super.setImageDrawable(drawable);
		}
	}
	
	/**
	 * 设置当前控件图像的资源
	 */
	@Override
	public void setImageResource(int resId) {
		// Routed through setImageDrawable so resources are resized too; a null drawable leaves the
		// current image.
		Drawable drawable = getResources().getDrawable(resId);
		if (drawable != null) {
			setImageDrawable(drawable);
		}
	}
}
