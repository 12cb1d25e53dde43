package ctrip.base.logical.component.commonview.pay;

import android.view.View;

import ctrip.android.unicom.R;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;

/**
 * Send-SMS handler. It chooses the phone number, validates it and then submits the card info.
 */
class PayTypeFragment$22 implements View.OnClickListener {
    final PayTypeFragment fragment;

    PayTypeFragment$22(PayTypeFragment payTypeFragment) {
        this.fragment = payTypeFragment;
    }
    
    @Override
    public void onClick(View view) {
        CtripActionLogUtil.logCode("c_pay_payway_sms");
        // Priority order: the edited number first, then PhoneNONew, then phoneNO. The empty
        // default falls through to the empty-number toast.
        String phoneNumber = "";
        if (this.fragment.phoneVerifyView.isPhoneEdited()) {
            phoneNumber = this.fragment.phoneVerifyView.getPhoneNo();
        }
        else if (!StringUtil.isEmpty(this.fragment.cardModel.PhoneNONew)) {
            phoneNumber = this.fragment.cardModel.PhoneNONew;
        }
        else if (!StringUtil.isEmpty(this.fragment.cardModel.phoneNO)) {
            phoneNumber = this.fragment.cardModel.phoneNO;
        }
        // The network check comes before validation, so an offline tap shows only the no-network
        // toast.
        if (!NetworkUtil2.isNetworkAvailable()) {
            ToastUtil.show(this.fragment.getString(R.string.pay_no_network));
        }
        else {
            if (StringUtil.isEmpty(phoneNumber)) {
                ToastUtil.show(this.fragment.getString(R.string.pay_no_phone_no));
                this.fragment.phoneVerifyView.setSelected(true);
                return;
            }
            // Only the length is checked: exactly 11 characters, with no digit check.
            if (phoneNumber.length() != 11) {
                ToastUtil.show(this.fragment.getString(R.string.pay_incorrect_phone_no));
                this.fragment.phoneVerifyView.setSelected(true);
                return;
            }
            // Clears the error highlight before sending starts.
            this.fragment.phoneVerifyView.setSelected(false);
            this.fragment.phoneVerifyView.startSending();
            this.fragment.showLoading();
            // Without both cached models the loading indicator is shown but no request goes out.
            if (this.fragment.payCache.cardViewPageModel != null && this.fragment.payCache.orderInfoModel != null) {
                this.fragment.submitCardInfo(this.fragment.payCache.orderInfoModel, this.fragment.payCache.cardViewPageModel);
            }
        }
    }
}
