package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CtripTabGroupButton extends LinearLayout {

  public CtripTabGroupButton(Context context) {
    this(context, null);
  }

  public CtripTabGroupButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
