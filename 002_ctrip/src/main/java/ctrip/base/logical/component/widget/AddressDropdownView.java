package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AddressDropdownView extends LinearLayout {

  public AddressDropdownView(Context context) {
    this(context, null);
  }

  public AddressDropdownView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
