package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class HomeButtonView extends LinearLayout {

  public HomeButtonView(Context context) {
    this(context, null);
  }

  public HomeButtonView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
