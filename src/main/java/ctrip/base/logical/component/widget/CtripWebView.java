/*
 * A WebView that turns on JavaScript and DOM storage in its constructor. Every instance has both
 * on, whether it is built in code or from a layout.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The framework's web view, with scripts and DOM storage on for the app's pages. */
public class CtripWebView extends WebView {

  public CtripWebView(Context context) {
    this(context, null);
  }

  public CtripWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    getSettings().setJavaScriptEnabled(true);
    getSettings().setDomStorageEnabled(true);
  }
}
