package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CtripDateTextView extends TextView {

  public CtripDateTextView(Context context) {
    this(context, null);
  }

  public CtripDateTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
