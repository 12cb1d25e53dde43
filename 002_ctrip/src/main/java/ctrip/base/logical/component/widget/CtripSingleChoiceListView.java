package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CtripSingleChoiceListView extends ListView {

  public CtripSingleChoiceListView(Context context) {
    this(context, null);
  }

  public CtripSingleChoiceListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
