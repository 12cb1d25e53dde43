package ctrip.base.logical.component.commonview.pay;

import android.view.animation.Animation;

import ctrip.android.unicom.R;

/**
 * Listener for the expand animation: it saves the scroll position at the start and, at the end,
 * scrolls to the top and flips the arrows up.
 */
class PayTypeFragment$50
  implements Animation.AnimationListener
{
  final PayTypeFragment fragment;
  
  PayTypeFragment$50(PayTypeFragment paramPayTypeFragment)
  {
    this.fragment = paramPayTypeFragment;
  }
  
  @Override
  public void onAnimationEnd(Animation paramAnimation)
  {
    this.fragment.isExpanding = false;
    this.fragment.scrollView.smoothScrollTo(0, 0);
    this.fragment.arrowIcon.setImageResource(R.drawable.btn_arrow_up);
    this.fragment.titleArrowIcon.setImageResource(R.drawable.btn_arrow_up);
    // fullyExpanded is set only when the content fits the container without clipping.
    if (this.fragment.orderDetailContent.getHeight() == this.fragment.orderDetailContainer.getHeight()) {
      this.fragment.fullyExpanded = true;
    }
  }
  
  @Override
  public void onAnimationRepeat(Animation paramAnimation) {}
  
  @Override
  public void onAnimationStart(Animation paramAnimation)
  {
    // isAnimating stays true until the collapse ends, marking the detail as open.
    this.fragment.isAnimating = true;
    this.fragment.savedScrollY = this.fragment.scrollView.getScrollY();
  }
}
