/*
 * Click handler for the payment agreement link: it records the action-log code for the click and
 * then asks the owning fragment to show the agreement.
 */
package ctrip.base.logical.component.commonview.pay;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class PayTypeFragment$11 implements View.OnClickListener {
    final PayTypeFragment fragment;

    PayTypeFragment$11(PayTypeFragment payTypeFragment) {
        this.fragment = payTypeFragment;
    }
    
    @Override
    public void onClick(View view) {
        // Logging comes first, so the click is recorded even if showing the agreement throws.
        CtripActionLogUtil.logCode("c_pay_payway_agreement");
        this.fragment.showAgreement();
    }
}
