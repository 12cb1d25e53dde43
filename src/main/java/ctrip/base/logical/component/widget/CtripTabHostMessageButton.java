/*
 * A RelativeLayout with a centred CtripTextView title and an 8dp point view pinned to the
 * top-right corner, which is hidden until setMessageIconVisible(true). The icon is placed on the
 * title through CtripTextView.setCompoundDrawable.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import ctrip.android.unicom.R;
import ctrip.foundation.util.DensityUtil;

/**
 * A tab button: an icon with its title, coloured as home's other tab labels, and a red point in its
 * corner when there is news.
 */
public class CtripTabHostMessageButton extends RelativeLayout {

  private final CtripTextView textView;
  private final View messageIcon;

  public CtripTabHostMessageButton(Context context) {
    this(context, null);
  }

  public CtripTabHostMessageButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    textView = new CtripTextView(context);
    textView.setGravity(Gravity.CENTER);
    // Passes the button's pressed and selected states to the title, so its colour list follows the
    // tab's state.
    textView.setDuplicateParentStateEnabled(true);
    textView.setTextColor(getResources().getColorStateList(R.color.tab_group_text));
    LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    textParams.addRule(CENTER_IN_PARENT);
    // Added before the point view, so the point is drawn on top of the title where they overlap.
    addView(textView, textParams);
    messageIcon = new View(context);
    messageIcon.setBackgroundResource(R.drawable.shape_message_red_point);
    int size = DensityUtil.dipToPixel(8.0F);
    LayoutParams iconParams = new LayoutParams(size, size);
    iconParams.addRule(ALIGN_PARENT_TOP);
    iconParams.addRule(ALIGN_PARENT_RIGHT);
    addView(messageIcon, iconParams);
    messageIcon.setVisibility(View.GONE);
  }

  public void setMessageIconVisible(boolean visible) {
    messageIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /** Position as in CtripTextView: 0 left, 1 top, 2 right, 3 bottom of the title. */
  public void setIconDrawable(Drawable drawable, int position, int width, int height) {
    // A width or height of 0 or less keeps the drawable's own size, and every other position is
    // cleared.
    textView.setCompoundDrawable(drawable, position, width, height);
  }

  public void setText(String text) {
    textView.setText(text);
  }
}
