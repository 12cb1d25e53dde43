package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CtripGrouponInfoBar extends LinearLayout {

  public CtripGrouponInfoBar(Context context) {
    this(context, null);
  }

  public CtripGrouponInfoBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
