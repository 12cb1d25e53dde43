package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DropdownView extends LinearLayout {

  public DropdownView(Context context) {
    this(context, null);
  }

  public DropdownView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
