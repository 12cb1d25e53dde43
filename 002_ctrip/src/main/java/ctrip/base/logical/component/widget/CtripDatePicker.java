package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CtripDatePicker extends FrameLayout {

  public CtripDatePicker(Context context) {
    this(context, null);
  }

  public CtripDatePicker(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
