package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CtripCommonInfoBar extends LinearLayout {

  public CtripCommonInfoBar(Context context) {
    this(context, null);
  }

  public CtripCommonInfoBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
