/*
 * Click listener that forwards every click to PayTypeFragment.onSubmitClick on the fragment passed
 * in.
 */
package ctrip.base.logical.component.commonview.pay;

import android.view.View;

class PayTypeFragment$58 implements View.OnClickListener {
    final PayTypeFragment fragment;

    PayTypeFragment$58(PayTypeFragment payTypeFragment) {
        this.fragment = payTypeFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onSubmitClick();
    }
}
