package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CtripImageScrollView extends FrameLayout {

  public CtripImageScrollView(Context context) {
    this(context, null);
  }

  public CtripImageScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
