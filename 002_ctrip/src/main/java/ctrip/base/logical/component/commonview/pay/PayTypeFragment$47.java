package ctrip.base.logical.component.commonview.pay;

import android.view.View;

/**
 * A field gaining or losing focus collapses an open order detail; gaining focus also scrolls the
 * field into view.
 */
class PayTypeFragment$47
  implements View.OnFocusChangeListener
{
  final PayTypeFragment fragment;
  
  PayTypeFragment$47(PayTypeFragment paramPayTypeFragment)
  {
    this.fragment = paramPayTypeFragment;
  }
  
  @Override
  public void onFocusChange(View paramView, boolean paramBoolean)
  {
    if (this.fragment.isAnimating) {
      this.fragment.hideOrderDetail();
    }
    if (paramBoolean) {
      this.fragment.scrollToFocusedView(paramView);
    }
  }
}
