package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CtripCircleImageView extends ImageView {

  public CtripCircleImageView(Context context) {
    this(context, null);
  }

  public CtripCircleImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
