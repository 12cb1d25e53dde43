/*
 * Adds to CtripInfoBar an overload that sets the value's gravity and then replaces only the right
 * padding of the value text.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The info bar of the account and order pages: a CtripInfoBar whose value may sit off the arrow. */
public class CtripCommonInfoBar extends CtripInfoBar {

  public CtripCommonInfoBar(Context context) {
    super(context);
  }

  public CtripCommonInfoBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Value alignment, and the space in pixels kept between the value and the bar's right end. */
  public void setValueGravity(int gravity, int rightPadding) {
    setValueGravity(gravity);
    // valueText belongs to the parent. Its left, top and bottom padding are read back and kept
    // unchanged.
    valueText.setPadding(valueText.getPaddingLeft(), valueText.getPaddingTop(), rightPadding, valueText.getPaddingBottom());
  }
}
