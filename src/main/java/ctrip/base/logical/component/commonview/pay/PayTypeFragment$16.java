/*
 * Runnable that returns a view to its top by scrolling by minus its current scrollY, so a scrollY
 * of 120 becomes 0.
 */
package ctrip.base.logical.component.commonview.pay;

import android.view.View;

class PayTypeFragment$16 implements Runnable {
    final PayTypeFragment fragment;
    final View scrollView;

    PayTypeFragment$16(PayTypeFragment payTypeFragment, View scrollView) {
        this.fragment = payTypeFragment;
        this.scrollView = scrollView;
    }
    
    @Override
    public void run() {
        // The horizontal scroll position is left as it is.
        this.scrollView.scrollBy(0, -this.scrollView.getScrollY());
    }
}
