package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FlightCtripCityChangeView extends RelativeLayout {

  public FlightCtripCityChangeView(Context context) {
    this(context, null);
  }

  public FlightCtripCityChangeView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
