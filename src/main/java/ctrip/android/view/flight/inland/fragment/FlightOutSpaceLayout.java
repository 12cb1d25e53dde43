/*
 * Wraps scrollable content in a focusable panel. The constructor inflates a layout into this view
 * and keeps its scroll view and the inner linear layout that callers fill, pad and attach click
 * and touch listeners to.
 */
package ctrip.android.view.flight.inland.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import ctrip.foundation.util.DensityUtil;

public class FlightOutSpaceLayout
  extends LinearLayout
{
  private LinearLayout innerLayout;
  private View contentView;
  private View scrollView;
  
  public FlightOutSpaceLayout(Context context)
  {
    super(context);
    setFocusable(true);
    setFocusableInTouchMode(true);
    contentView = View.inflate(context, 2130903319, this);
    scrollView = contentView.findViewById(2131363403);
    innerLayout = ((LinearLayout)scrollView.findViewById(2131363404));
  }
  
  /**
   * The arguments are dip values, converted to pixels before they are applied as padding.
   */
  public void setContentPadding(int left, int top, int right, int bottom)
  {
    innerLayout.setPadding(DensityUtil.dipToPixel(left), DensityUtil.dipToPixel(top), DensityUtil.dipToPixel(right), DensityUtil.dipToPixel(bottom));
  }
  
  /**
   * Content is stacked at full width and wrapped height. With clearOld false, the new view is
   * appended below the existing ones.
   */
  public void setContent(View view, boolean clearOld)
  {
    if (clearOld) {
      innerLayout.removeAllViews();
    }
    innerLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
  }
  
  /**
   * Only clicks that reach the inner layout fire this listener.
   */
  public void setOnClickeOutSpaceListener(View.OnClickListener listener)
  {
    innerLayout.setOnClickListener(listener);
  }
  
  public void setScrollClick(View.OnTouchListener listener)
  {
    scrollView.setOnTouchListener(listener);
  }
}
