/*
 * On each global layout pass, shows the tip view and attaches its expand/collapse click handler
 * when the notice text is truncated; otherwise it hides the tip view.
 */
package ctrip.android.view.flight.inland.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

class FlightOrderFragment$17
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final FlightOrderFragment fragment;
  
  FlightOrderFragment$17(FlightOrderFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onGlobalLayout()
  {
    if (this.fragment.noticeTextView.isEllipsed())
    {
      this.fragment.tipView.setVisibility(View.VISIBLE);
      this.fragment.tipView.setOnClickListener(new FlightOrderFragment$17$1(this));
    }
    else
    {
      // INVISIBLE keeps the tip's space in the layout, so hiding it does not shift the views
      // around it.
      this.fragment.tipView.setVisibility(View.INVISIBLE);
    }
  }
}
