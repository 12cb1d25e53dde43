package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CtripVercialScrollView extends ScrollView {

  public CtripVercialScrollView(Context context) {
    this(context, null);
  }

  public CtripVercialScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
