package ctrip.base.logical.component.commonview.pay;

import android.view.View;

/**
 * Click handler on the parent frame that plays the hide animation on the layout.
 */
class PayTypeFragment$6$1 implements View.OnClickListener {
    final PayTypeFragment$6 layoutListener;

    PayTypeFragment$6$1(PayTypeFragment$6 payTypeFragment$6) {
        this.layoutListener = payTypeFragment$6;
    }

    @Override
    public void onClick(View view) {
        this.layoutListener.layout.startAnimation(this.layoutListener.hideAnimation);
    }
}
