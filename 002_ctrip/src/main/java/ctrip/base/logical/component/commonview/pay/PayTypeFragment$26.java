package ctrip.base.logical.component.commonview.pay;

import ctrip.android.activity.callback.BusinessCallback;
import ctrip.base.core.util.ToastUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

/**
 * Callback for sending the verify code. Transport success may still carry a failed verify result.
 */
class PayTypeFragment$26 extends BusinessCallback {
    final PayTypeFragment fragment;

    PayTypeFragment$26(PayTypeFragment payTypeFragment) {
        super();
        this.fragment = payTypeFragment;
    }
    
    @Override
    public void onSuccess(String s, ResponseModel responseModel, boolean b) {
        // onSendSuccess runs even when verifyCodeReulst is false; the failure is reported
        // afterwards.
        this.fragment.phoneVerifyView.onSendSuccess();
        if (!this.fragment.payCache.verifyCodeReulst) {
            if (!StringUtil.isEmpty(this.fragment.payCache.verifyCodeReulstMessage)) {
                ToastUtil.show(this.fragment.payCache.verifyCodeReulstMessage);
            }
            if (this.fragment.verifyCodeListener != null) {
                this.fragment.verifyCodeListener.onVerifyFailed();
            }
        }
    }
    
    @Override
    public void onFailed(String s, ResponseModel responseModel, boolean b) {
        this.fragment.phoneVerifyView.onSendFailed();
    }
}
