/*
 * An input bar type that turns the clean button on at construction; the button still shows only
 * while the editor is enabled, focused and holding text.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;

/** An input bar whose clean button is always on while it has text and focus. */
public class CtripEditableInfoBarWithClearButton extends CtripEditableInfoBar {

  public CtripEditableInfoBarWithClearButton(Context context) {
    this(context, null);
  }

  public CtripEditableInfoBarWithClearButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    setCleanButtonVisible(true);
  }
}
