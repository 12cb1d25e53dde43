package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CtripFilterButton extends TextView {

  public CtripFilterButton(Context context) {
    this(context, null);
  }

  public CtripFilterButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
