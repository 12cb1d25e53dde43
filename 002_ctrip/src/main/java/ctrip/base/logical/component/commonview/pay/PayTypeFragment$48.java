package ctrip.base.logical.component.commonview.pay;

import android.view.View;

import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * Toggles the order detail, ignoring fast repeat taps and clicks during an animation.
 */
class PayTypeFragment$48
  implements View.OnClickListener
{
  final PayTypeFragment fragment;
  
  PayTypeFragment$48(PayTypeFragment paramPayTypeFragment)
  {
    this.fragment = paramPayTypeFragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    if (ClickUtil.isFastDoubleClick()) {
      return;
    }
    if ((this.fragment.isCollapsing) || (this.fragment.isExpanding)) {
      return;
    }
    // A pending refresh runs before the toggle, so that the expanded content is current.
    if (this.fragment.pendingRefresh) {
      this.fragment.refresh();
    }
    if (this.fragment.canExpand) {
      // Only GONE (8) and VISIBLE (0) toggle; INVISIBLE does nothing.
      if (this.fragment.orderDetailLayout.getVisibility() == 8)
      {
        this.fragment.expandSection();
        CtripActionLogUtil.logCode("c_order_expand");
      }
      else if (this.fragment.orderDetailLayout.getVisibility() == 0)
      {
        this.fragment.collapseSection();
      }
    }
  }
}
