package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CtripImageScrollViewForHotel extends CtripImageScrollView {

  public CtripImageScrollViewForHotel(Context context) {
    this(context, null);
  }

  public CtripImageScrollViewForHotel(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
