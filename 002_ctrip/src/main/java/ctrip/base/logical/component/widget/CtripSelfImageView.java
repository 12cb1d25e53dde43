package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CtripSelfImageView extends ImageView {

  public CtripSelfImageView(Context context) {
    this(context, null);
  }

  public CtripSelfImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
