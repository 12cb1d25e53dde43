package ctrip.base.logical.component.commonview.pay;

import ctrip.android.activity.callback.BusinessCallback;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.commonview.pay.support.RiskCheckHelper;
import ctrip.business.viewmodel.ResponseModel;

/**
 * Handles the verification result and records it on riskSubtypeInfo.
 */
class RiskControlFragment$6 extends BusinessCallback {
    final RiskControlFragment fragment;

    RiskControlFragment$6(RiskControlFragment riskControlFragment) {
        super();
        this.fragment = riskControlFragment;
    }

    @Override
    public void onSuccess(String tag, ResponseModel responseModel, boolean isCache) {
        this.fragment.riskSubtypeInfo.riskCtrlPassed = true;
        // Stores the code as typed at the time of success. A later edit does not change it.
        this.fragment.riskSubtypeInfo.verifyCodeFromInput = this.fragment.verifyCodeBar.getEditorText();
        // Without a callback the pass is recorded but nobody is notified.
        if (this.fragment.callback != null) {
            RiskCheckHelper.notifyRiskControlPassed(this.fragment, this.fragment.callback, this.fragment.riskSubtypeInfo);
        }
    }

    @Override
    public void onFail(String tag, ResponseModel responseModel, boolean isCache) {
        this.fragment.riskSubtypeInfo.riskCtrlPassed = false;
        // A failure clears any stored code, so a stale code is never kept with riskCtrlPassed
        // false.
        this.fragment.riskSubtypeInfo.verifyCodeFromInput = "";
        if (responseModel != null) {
            ToastUtil.show(responseModel.getErrorInfo());
        }
    }
}
