package ctrip.base.logical.component.commonview.pay;

import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInterruptor;

/**
 * Title bar phone button; the second argument to callPhone is passed as true.
 */
class RiskControlFragment$1 implements View.OnClickListener {
    final RiskControlFragment fragment;

    RiskControlFragment$1(RiskControlFragment riskControlFragment) {
        this.fragment = riskControlFragment;
    }

    @Override
    public void onClick(View v) {
        ActivityInterruptor.callPhone("10100000", true, (CtripBaseActivityV2) this.fragment.getActivity());
    }
}
