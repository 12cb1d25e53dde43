/*
 * Runnable that scrolls a given view vertically by a pixel amount fixed at construction.
 */
package ctrip.base.logical.component.commonview.pay;

import android.view.View;

class PayTypeFragment$15 implements Runnable {
    final PayTypeFragment fragment;
    final View scrollView;
    final int height;

    PayTypeFragment$15(PayTypeFragment payTypeFragment, View scrollView, int i) {
        this.fragment = payTypeFragment;
        this.scrollView = scrollView;
        this.height = i;
    }
    
    @Override
    public void run() {
        // Positive values raise scrollY and move content up, negative values move it down, and the
        // horizontal position is left unchanged.
        this.scrollView.scrollBy(0, this.height);
    }
}
