/*
 * A Button subclass with no behaviour of its own. The two-argument constructor lets layouts
 * inflate it; the one-argument one passes null attributes.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** The framework's button. */
public class CtripButton extends Button {

  public CtripButton(Context context) {
    this(context, null);
  }

  public CtripButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
