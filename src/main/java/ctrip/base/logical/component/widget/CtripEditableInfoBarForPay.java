/*
 * Gives the payment pages their own type of input bar; both constructors pass straight to
 * CtripEditableInfoBar, so it lays out and behaves just as that bar does.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The input bar of the payment pages, where the focus moves from one bar's editor to the next. */
public class CtripEditableInfoBarForPay extends CtripEditableInfoBar {

  public CtripEditableInfoBarForPay(Context context) {
    this(context, null);
  }

  public CtripEditableInfoBarForPay(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
