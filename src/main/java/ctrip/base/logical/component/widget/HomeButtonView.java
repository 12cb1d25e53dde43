/*
 * A FrameLayout that, when created, adds a hidden TextView badge in its top-right corner; the
 * button's own content comes from the layout or the caller. setMessageStyle styles the badge from
 * one style resource, covering both its text look and its background. setMessageCount decides
 * whether the badge shows and what it says.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ctrip.foundation.util.DensityUtil;

/**
 * A button of the home grid that carries a message count badge in its corner; the badge's look
 * comes from a text appearance style and shows only for a count above 0 ("99+" above 99).
 */
public class HomeButtonView extends FrameLayout implements MessageCountView {

  private final TextView countView;

  public HomeButtonView(Context context) {
    this(context, null);
  }

  public HomeButtonView(Context context, AttributeSet attrs) {
    super(context, attrs);
    countView = new TextView(context);
    // Hidden until setMessageCount gets a count above 0.
    countView.setVisibility(View.GONE);
    int padding = DensityUtil.dipToPixel(3.0F);
    countView.setPadding(padding, 0, padding, 0);
    LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    params.gravity = android.view.Gravity.TOP | android.view.Gravity.RIGHT;
    addView(countView, params);
  }

  /** Clicks anywhere on the button, badge included, go to the listener. */
  public void setOnClickListenerToSelf(OnClickListener listener) {
    setOnClickListener(listener);
    // The badge gets the same listener, so a tap on the badge runs the same action as a tap on the
    // button.
    countView.setOnClickListener(listener);
  }

  @Override
  public void setMessageStyle(int styleResId) {
    countView.setTextAppearance(getContext(), styleResId);
    // Reads the style's android:background, which setTextAppearance does not apply, so the badge's
    // background can come from the same style.
    TypedArray a = getContext().obtainStyledAttributes(styleResId, new int[] { android.R.attr.background });
    if (a.hasValue(0)) {
      countView.setBackgroundDrawable(a.getDrawable(0));
    }
    // The TypedArray is recycled whether or not the style has a background.
    a.recycle();
  }

  @Override
  public void setMessageCount(int count) {
    if (count <= 0) {
      countView.setVisibility(View.GONE);
    } else {
      // Example: 7 shows "7" and 150 shows "99+". 0 or a negative count hides the badge instead.
      countView.setText(count > 99 ? "99+" : String.valueOf(count));
      countView.setVisibility(View.VISIBLE);
    }
  }
}
