/*
 * setCompoundDrawable sizes the drawable by setting its bounds and installs it at one position,
 * clearing the other three. setCompoundDrawableWithSize and setDrawable are aliases that do the
 * same thing.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that places one compound drawable at a given size. Positions are those of
 * getCompoundDrawables(): 0 left, 1 top, 2 right, 3 bottom; a width or height of 0 (or less)
 * keeps the drawable's own size.
 */
public class CtripTextView extends TextView {

  public CtripTextView(Context context) {
    this(context, null);
  }

  public CtripTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CtripTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setCompoundDrawable(Drawable drawable, int position, int width, int height) {
    if (drawable != null) {
      // For example, a width of 0 and a height of 32 on a 48-pixel-wide drawable give bounds of 48
      // by 32.
      int w = width > 0 ? width : drawable.getIntrinsicWidth();
      int h = height > 0 ? height : drawable.getIntrinsicHeight();
      // Intrinsic sizes are -1 for drawables that have none, so they are raised to 0.
      drawable.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
    }
    // A fresh array, so each call replaces all four compound drawables at once.
    Drawable[] drawables = new Drawable[4];
    // An out-of-range position leaves every slot empty and clears all four.
    if (position >= 0 && position < 4) {
      drawables[position] = drawable;
    }
    setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
  }

  public void setCompoundDrawableWithSize(Drawable drawable, int position, int width, int height) {
    setCompoundDrawable(drawable, position, width, height);
  }

  public void setDrawable(Drawable drawable, int position, int width, int height) {
    setCompoundDrawable(drawable, position, width, height);
  }
}
