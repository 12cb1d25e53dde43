package ctrip.base.logical.component.commonview.pay;

/**
 * Phone verification callback that resets the fragment's phone verification view once the phone
 * has been verified.
 */
class PayTypeFragment$24 implements PhoneVerifyListener {
    final PayTypeFragment fragment;

    PayTypeFragment$24(PayTypeFragment payTypeFragment) {
        this.fragment = payTypeFragment;
    }
    
    @Override
    public void onPhoneVerified() {
        this.fragment.phoneVerifyView.resetState();
    }
}
