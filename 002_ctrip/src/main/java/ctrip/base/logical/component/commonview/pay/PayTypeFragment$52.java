package ctrip.base.logical.component.commonview.pay;

import android.view.animation.Animation;

import ctrip.android.unicom.R;

/**
 * End of the collapse: it clears the animation flags, restores the scroll position saved when
 * expanding, and flips the arrows down.
 */
class PayTypeFragment$52
  implements Animation.AnimationListener
{
  final PayTypeFragment fragment;
  
  PayTypeFragment$52(PayTypeFragment paramPayTypeFragment)
  {
    this.fragment = paramPayTypeFragment;
  }
  
  @Override
  public void onAnimationEnd(Animation paramAnimation)
  {
    this.fragment.isAnimating = false;
    this.fragment.isCollapsing = false;
    this.fragment.scrollView.smoothScrollTo(0, this.fragment.savedScrollY);
    this.fragment.orderDetailLayout.setVisibility(8);
    this.fragment.arrowIcon.setImageResource(R.drawable.btn_arrow_down);
    this.fragment.titleArrowIcon.setImageResource(R.drawable.btn_arrow_down);
  }
  
  @Override
  public void onAnimationRepeat(Animation paramAnimation) {}
  
  @Override
  public void onAnimationStart(Animation paramAnimation) {}
}
