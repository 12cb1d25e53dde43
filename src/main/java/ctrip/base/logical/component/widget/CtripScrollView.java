/*
 * A ScrollView subclass that adds no behaviour. Both constructors end in the two-argument one, so
 * it works like the platform ScrollView whether built in code or from a layout.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The framework's scroll view. */
public class CtripScrollView extends ScrollView {

  public CtripScrollView(Context context) {
    this(context, null);
  }

  public CtripScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
