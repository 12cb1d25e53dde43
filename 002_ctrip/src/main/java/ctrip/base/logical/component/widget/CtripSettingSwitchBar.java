package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CtripSettingSwitchBar extends LinearLayout {

  public CtripSettingSwitchBar(Context context) {
    this(context, null);
  }

  public CtripSettingSwitchBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
