/*
 * A Switch subclass that adds no behaviour. Both constructors end in the two-argument one, so it
 * behaves like the platform Switch.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/** The framework's on/off toggle. */
public class CtripSwitch extends Switch {

  public CtripSwitch(Context context) {
    this(context, null);
  }

  public CtripSwitch(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
