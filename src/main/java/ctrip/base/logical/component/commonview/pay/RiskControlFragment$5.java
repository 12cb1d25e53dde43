package ctrip.base.logical.component.commonview.pay;

import ctrip.android.activity.callback.BusinessCallback;
import ctrip.base.core.util.ToastUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

/**
 * Handles the request for an SMS code.
 */
class RiskControlFragment$5 extends BusinessCallback {
    final RiskControlFragment fragment;

    RiskControlFragment$5(RiskControlFragment riskControlFragment) {
        super();
        this.fragment = riskControlFragment;
    }

    @Override
    public void onSuccess(String tag, ResponseModel responseModel, boolean isCache) {
        // The countdown starts even when the cache reports the send failed. In that case the
        // button is reset right after.
        this.fragment.phoneVerifyView.startCountdown();
        if (!this.fragment.paymentCache.verifyCodeReulst) {
            if (!StringUtil.isEmpty(this.fragment.paymentCache.verifyCodeReulstMessage)) {
                ToastUtil.show(this.fragment.paymentCache.verifyCodeReulstMessage);
            }
            this.fragment.phoneVerifyView.resetSendButton();
        }
    }

    @Override
    public void onFail(String tag, ResponseModel responseModel, boolean isCache) {
        // On failure the loading state is cleared and the button can be pressed again.
        this.fragment.phoneVerifyView.hideLoading();
        this.fragment.phoneVerifyView.resetSendButton();
    }
}
