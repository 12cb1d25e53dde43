package ctrip.base.logical.component.commonview.pay;

import android.view.View;

import ctrip.base.logical.component.commonview.pay.orderdetail.OrderDetailScrollListener;
import ctrip.base.logical.component.commonview.pay.orderdetail.OrderDetailScrollView;

/**
 * Keeps the fragment's atBottom flag up to date as the order detail view scrolls.
 */
class PayTypeFragment$18 implements OrderDetailScrollListener {
    final PayTypeFragment fragment;

    PayTypeFragment$18(PayTypeFragment payTypeFragment) {
        this.fragment = payTypeFragment;
    }
    
    @Override
    public void onScrollChanged(OrderDetailScrollView OrderDetailScrollView, int n, int n2, int n3, int n4) {
        // Takes the last child, so the view must have at least one child or this throws.
        View child = OrderDetailScrollView.getChildAt(OrderDetailScrollView.getChildCount() - 1);
        // An exact 0 is needed; a one-pixel overscroll or rounding leaves atBottom false.
        if (child.getBottom() - (OrderDetailScrollView.getHeight() + OrderDetailScrollView.getScrollY()) == 0) {
            this.fragment.atBottom = true;
        }
        else {
            this.fragment.atBottom = false;
        }
    }
}
