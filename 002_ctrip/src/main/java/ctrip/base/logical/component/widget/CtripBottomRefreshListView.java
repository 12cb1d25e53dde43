package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CtripBottomRefreshListView extends ListView {

  public CtripBottomRefreshListView(Context context) {
    this(context, null);
  }

  public CtripBottomRefreshListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
