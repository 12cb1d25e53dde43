package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CtripFlightCitySelectTitleView extends RelativeLayout {

  public CtripFlightCitySelectTitleView(Context context) {
    this(context, null);
  }

  public CtripFlightCitySelectTitleView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
