package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

public class CtripImageViewFlow extends AdapterView<android.widget.Adapter> {

  public CtripImageViewFlow(Context context) {
    this(context, null);
  }

  public CtripImageViewFlow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
