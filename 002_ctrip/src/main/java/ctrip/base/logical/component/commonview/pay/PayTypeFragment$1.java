package ctrip.base.logical.component.commonview.pay;

import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.ServicePhoneUtil;

/**
 * Title bar handler: the right button calls the service phone line, and the logo acts as back
 * after logging the back tap.
 */
class PayTypeFragment$1 extends CtripTitleClickListener {
    final PayTypeFragment fragment;

    PayTypeFragment$1(PayTypeFragment payTypeFragment) {
        super();
        this.fragment = payTypeFragment;
    }
    
    @Override
    public void onButtonClick(View view) {
        // Casts the host activity to CtripBaseActivityV2, so the fragment must be attached to such
        // an activity when tapped.
        ActivityInterruptor.makeCall(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2)this.fragment.getActivity());
    }
    
    @Override
    public void onLogoClick(View view) {
        CtripActionLogUtil.logCode("c_pay_payway_back");
        // KeyboardHelper.goBack is given the fragment, not the activity.
        KeyboardHelper.goBack(this.fragment);
    }
}
