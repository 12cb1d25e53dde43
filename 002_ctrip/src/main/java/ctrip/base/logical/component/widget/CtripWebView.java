package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CtripWebView extends WebView {

  public CtripWebView(Context context) {
    this(context, null);
  }

  public CtripWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
