package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class SwitchWidget extends CompoundButton {

  public SwitchWidget(Context context) {
    this(context, null);
  }

  public SwitchWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
