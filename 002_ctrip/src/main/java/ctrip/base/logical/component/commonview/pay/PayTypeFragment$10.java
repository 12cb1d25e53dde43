package ctrip.base.logical.component.commonview.pay;

import ctrip.business.util.LogUtil;
import ctrip.foundation.util.DensityUtil;

/**
 * Scrolls just far enough that the submit view's bottom plus 10dp shows on screen.
 */
class PayTypeFragment$10 implements Runnable {
    final PayTypeFragment fragment;

    PayTypeFragment$10(PayTypeFragment payTypeFragment) {
        this.fragment = payTypeFragment;
    }
    
    @Override
    public void run() {
        int n2;
        int n = this.fragment.submitView.getBottom();
        // A bottom of zero or less means the view has no layout yet, so there is nothing to scroll
        // to.
        if (n > 0) {
            // Example: bottom 1500, viewport height 1000 and scrollY 300 give 1500-1000-300+10dp,
            // about 230 pixels down.
            n2 = n - this.fragment.scrollView.getHeight() - this.fragment.scrollView.getScrollY() + DensityUtil.dipToPixel(10.0f);
            if (n2 > 0) {
                LogUtil.i("TTTAG:submit submitY= " + n + " y= " + n2);
                this.fragment.scrollView.scrollBy(0, n2);
            }
        }
    }
}
