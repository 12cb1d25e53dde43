package ctrip.base.logical.component.commonview.pay;

import android.view.View;

import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * Agreement dialog link, ignoring rapid repeat taps.
 */
class PayTypeFragment$13 implements View.OnClickListener {
    final PayTypeFragment fragment;

    PayTypeFragment$13(PayTypeFragment payTypeFragment) {
        this.fragment = payTypeFragment;
    }
    
    @Override
    public void onClick(View view) {
        // The double-click guard stops a fast second tap from opening two dialogs.
        if (!ClickUtil.isFastDoubleClick()) {
            CtripActionLogUtil.logCode("c_pay_payway_agreement");
            this.fragment.showAgreementDialog();
        }
    }
}
