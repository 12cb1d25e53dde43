/*
 * A Switch subclass that adds nothing; its one-argument constructor passes null attributes to the
 * two-argument one.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/** Another on/off toggle of the framework. */
public class SwitchWidget extends Switch {

  public SwitchWidget(Context context) {
    this(context, null);
  }

  public SwitchWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
