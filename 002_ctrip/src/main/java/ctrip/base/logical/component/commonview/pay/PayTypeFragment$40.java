package ctrip.base.logical.component.commonview.pay;

import android.view.ViewTreeObserver;

class PayTypeFragment$40
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final PayTypeFragment fragment;
  
  PayTypeFragment$40(PayTypeFragment paramPayTypeFragment)
  {
    this.fragment = paramPayTypeFragment;
  }
  
  @Override
  public void onGlobalLayout()
  {
    // once measured, the container is capped at cashNoticeHeight
    if ((!this.fragment.detailHeightMeasured) && (this.fragment.orderDetailContent.getMeasuredHeight() > 0))
    {
      // Example: with a cap of 300 and content measuring 200, the container height is set to 200.
      int i = PayTypeFragment.cashNoticeHeight;
      if (this.fragment.orderDetailContent.getMeasuredHeight() < i) {
        i = this.fragment.orderDetailContent.getMeasuredHeight();
      }
      this.fragment.orderDetailContainer.getLayoutParams().height = i;
      this.fragment.detailHeight = i;
      this.fragment.detailHeightMeasured = true;
    }
  }
}
