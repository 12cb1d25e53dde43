package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class CtripSwitch extends CompoundButton {

  public CtripSwitch(Context context) {
    this(context, null);
  }

  public CtripSwitch(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
