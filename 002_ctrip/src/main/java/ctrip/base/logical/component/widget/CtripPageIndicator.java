package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CtripPageIndicator extends LinearLayout {

  public CtripPageIndicator(Context context) {
    this(context, null);
  }

  public CtripPageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
