package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CtripPullDownView extends LinearLayout {

  public CtripPullDownView(Context context) {
    this(context, null);
  }

  public CtripPullDownView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
