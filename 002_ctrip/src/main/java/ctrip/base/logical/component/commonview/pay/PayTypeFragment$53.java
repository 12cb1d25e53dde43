package ctrip.base.logical.component.commonview.pay;

import android.view.GestureDetector;
import android.view.MotionEvent;

import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * Gesture handling that opens or closes the order detail when the user scrolls.
 */
class PayTypeFragment$53
  extends GestureDetector.SimpleOnGestureListener
{
  final PayTypeFragment fragment;
  
  PayTypeFragment$53(PayTypeFragment paramPayTypeFragment)
  {
    this.fragment = paramPayTypeFragment;
  }
  
  // A vertical scroll past the threshold collapses or expands the order detail
  @Override
  public boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
  {
    // While the detail is open, an upward swipe larger than touchSlop that is mainly vertical
    // collapses it.
    if ((this.fragment.isAnimating) && (paramFloat2 > this.fragment.touchSlop) && (Math.abs(paramFloat2) > Math.abs(paramFloat1)))
    {
      this.fragment.collapseSection();
      return true;
    }
    // Gestures are consumed, not acted on, during an expand or collapse.
    if ((this.fragment.isCollapsing) || (this.fragment.isExpanding)) {
      return true;
    }
    // A downward drag beyond touchSlop expands the detail, but only when gestures are enabled and
    // the detail is hidden.
    if ((!this.fragment.isAnimating) && (-paramFloat2 > this.fragment.touchSlop) && (this.fragment.gestureEnabled))
    {
      if ((this.fragment.canExpand) && (this.fragment.orderDetailLayout.getVisibility() == 8))
      {
        this.fragment.expandSection();
        CtripActionLogUtil.logCode("c_s_c_order_expand");
      }
      return true;
    }
    return false;
  }
}
