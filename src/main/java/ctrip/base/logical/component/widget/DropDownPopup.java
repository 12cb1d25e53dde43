/*
 * A modal ListPopupWindow whose width and height are fixed when it is built. The three setters
 * only rename the platform's anchor, vertical offset and background calls.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListPopupWindow;

/** A list that drops down under its anchor view, of a given width and height. */
public class DropDownPopup extends ListPopupWindow {

  public DropDownPopup(Context context, int width, int height) {
    super(context);
    setWidth(width);
    setHeight(height);
    // Modal, so the popup receives all touch and key input while it is shown.
    setModal(true);
  }

  public void setAnchor(View anchor) {
    setAnchorView(anchor);
  }

  public void setOffset(int offset) {
    setVerticalOffset(offset);
  }

  public void setBackground(Drawable background) {
    setBackgroundDrawable(background);
  }
}
