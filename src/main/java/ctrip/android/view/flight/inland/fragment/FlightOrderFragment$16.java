package ctrip.android.view.flight.inland.fragment;

import android.view.MotionEvent;
import android.view.View;

import ctrip.foundation.util.DensityUtil;

class FlightOrderFragment$16
  implements View.OnTouchListener
{
  final FlightOrderFragment fragment;
  float lastY = 0.0F;
  
  FlightOrderFragment$16(FlightOrderFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public boolean onTouch(View view, MotionEvent motionEvent)
  {
    // Any touch marks a pending action, whatever the event type.
    this.fragment.isPendingAction = true;
    switch (motionEvent.getAction())
    {
    // A press records where the finger went down.
    case MotionEvent.ACTION_DOWN: 
      this.lastY = motionEvent.getY();
      break;
    case MotionEvent.ACTION_UP: 
      // treat as a tap only if the finger barely moved
      float thresholdY = DensityUtil.dipToPixel(10.0F);
      // On a release, under 10 dp of vertical travel opens the dialog, while a scroll
      // does not.
      if (Math.abs(motionEvent.getY() - this.lastY) < thresholdY) {
        this.fragment.showDialogByTag("tag_customer_view_2");
      }
    }
    // Returns false so the view still handles scrolling and clicks.
    return false;
  }
}
