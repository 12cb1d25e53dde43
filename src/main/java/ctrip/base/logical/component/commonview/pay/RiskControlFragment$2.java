package ctrip.base.logical.component.commonview.pay;

import android.view.View;

import ctrip.android.activity.helper.KeyboardHelper;

/**
 * Title bar back button. It hides the keyboard first, then simulates a back key press.
 */
class RiskControlFragment$2 implements View.OnClickListener {
    final RiskControlFragment fragment;

    RiskControlFragment$2(RiskControlFragment riskControlFragment) {
        this.fragment = riskControlFragment;
    }

    @Override
    public void onClick(View v) {
        KeyboardHelper.hideKeyboardOfFragment(this.fragment);
        this.fragment.goBack();
    }
}
