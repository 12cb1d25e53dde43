package ctrip.base.logical.component.commonview.pay;

import android.view.View;

import ctrip.android.unicom.R;
import ctrip.base.core.util.ToastUtil;
import ctrip.foundation.util.NetworkUtil2;

/**
 * Send code button. Without a network it only shows a toast, so the button stays usable.
 */
class RiskControlFragment$3 implements View.OnClickListener {
    final RiskControlFragment fragment;

    RiskControlFragment$3(RiskControlFragment riskControlFragment) {
        this.fragment = riskControlFragment;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtil2.isNetworkAvailable()) {
            // Sets the button to loading before sending; sendCodeCallback has to reset it.
            this.fragment.phoneVerifyView.setSelected(false);
            this.fragment.phoneVerifyView.showLoading();
            this.fragment.requestVerifyCode();
            return;
        }
        ToastUtil.show(this.fragment.getString(R.string.pay_no_network));
    }
}
