package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CtripCommentGradeView extends LinearLayout {

  public CtripCommentGradeView(Context context) {
    this(context, null);
  }

  public CtripCommentGradeView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
