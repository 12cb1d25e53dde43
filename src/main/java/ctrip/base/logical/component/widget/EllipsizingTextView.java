/*
 * A TextView that sets end ellipsizing in its constructor. Text longer than the lines it has ends
 * with an ellipsis instead of simply being clipped.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/** A text view that ends its last line with an ellipsis when the text is longer than its lines. */
public class EllipsizingTextView extends TextView {

  public EllipsizingTextView(Context context) {
    this(context, null);
  }

  public EllipsizingTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setEllipsize(TextUtils.TruncateAt.END);
  }
}
