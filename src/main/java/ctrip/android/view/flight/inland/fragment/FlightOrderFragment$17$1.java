/*
 * Toggles the notice text between two views. Collapsed shows three lines ending in an ellipsis;
 * expanded has no line limit. The tip label and its icon are swapped to match.
 */
package ctrip.android.view.flight.inland.fragment;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

class FlightOrderFragment$17$1
  implements View.OnClickListener
{
  final FlightOrderFragment$17 outer;
  
  FlightOrderFragment$17$1(FlightOrderFragment$17 param17)
  {
    this.outer = param17;
  }
  
  @Override
  public void onClick(View v)
  {
    Resources res = this.outer.fragment.getResources();
    // Icon size factor: density plus 0.5, or 2 when there is no activity or no metrics. For
    // density 3.0 the factor is 3.5, which is cast to 3 before multiplying, giving 30-pixel icons;
    // the default gives 20.
    double scale = 2.0D;
    if ((this.outer.fragment.getActivity() != null) && (this.outer.fragment.getResources() != null))
    {
      DisplayMetrics dm = this.outer.fragment.getActivity().getResources().getDisplayMetrics();
      if (dm != null) {
        scale = dm.density + 0.5D;
      }
    }
    // Text that is not currently truncated is taken to be expanded, so the click collapses it;
    // truncated text is expanded.
    if (!this.outer.fragment.noticeTextView.isEllipsed())
    {
      this.outer.fragment.noticeTextView.setMaxLines(3);
      this.outer.fragment.noticeTextView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
      Drawable drawable = res.getDrawable(2130839583);
      this.outer.fragment.tipView.setCompoundDrawable(drawable, 2, (int)scale * 10, (int)scale * 10);
      this.outer.fragment.tipView.setText("更多");
    }
    else
    {
      this.outer.fragment.noticeTextView.setMaxLines(2147483647);
      this.outer.fragment.noticeTextView.setEllipsize(null);
      Drawable drawable = res.getDrawable(2130839587);
      this.outer.fragment.tipView.setText("收起");
      this.outer.fragment.tipView.setCompoundDrawable(drawable, 2, (int)scale * 10, (int)scale * 10);
    }
  }
}
