package ctrip.base.logical.component.commonview.pay;

import android.view.View;

/**
 * Forwards the finish button click to submitVerifyCode.
 */
class RiskControlFragment$4 implements View.OnClickListener {
    final RiskControlFragment fragment;

    RiskControlFragment$4(RiskControlFragment riskControlFragment) {
        this.fragment = riskControlFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.submitVerifyCode();
    }
}
