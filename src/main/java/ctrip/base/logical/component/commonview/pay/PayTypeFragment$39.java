/*
 * Hides the fragment's overlayView once the animation this listener is attached to finishes; start
 * and repeat events are ignored.
 */
package ctrip.base.logical.component.commonview.pay;

import android.view.animation.Animation;

class PayTypeFragment$39
  implements Animation.AnimationListener
{
  final PayTypeFragment fragment;
  
  PayTypeFragment$39(PayTypeFragment paramPayTypeFragment)
  {
    this.fragment = paramPayTypeFragment;
  }
  
  @Override
  public void onAnimationEnd(Animation paramAnimation)
  {
    // 8 is View.GONE, so the overlay takes no layout space and receives no touches.
    this.fragment.overlayView.setVisibility(8);
  }
  
  @Override
  public void onAnimationRepeat(Animation paramAnimation) {}
  
  @Override
  public void onAnimationStart(Animation paramAnimation) {}
}
