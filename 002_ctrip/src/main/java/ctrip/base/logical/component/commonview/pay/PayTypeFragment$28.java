package ctrip.base.logical.component.commonview.pay;

import ctrip.base.logical.component.commonview.pay.risk.RiskVerifyListener;
import ctrip.business.enumclass.BasicUseTypeEnum;
import ctrip.sender.pay.model.RiskSubtypeInfo;

/**
 * After risk verification, the payment is started again with a debit or credit title.
 */
class PayTypeFragment$28 implements RiskVerifyListener {
    final PayTypeFragment fragment;

    PayTypeFragment$28(PayTypeFragment payTypeFragment) {
        this.fragment = payTypeFragment;
    }
    
    @Override
    public void onRiskVerify(final RiskSubtypeInfo riskSubtypeInfo) {
        String titleString;
        if (PayTypeFragment.isDebitCard(this.fragment, this.fragment.payCache)) {
            titleString = "\u9a8c\u8bc1\u50a8\u84c4\u5361...";
        }
        else {
            titleString = "\u9a8c\u8bc1\u4fe1\u7528\u5361...";
        }
        // Guarantee orders use BasicUseTypeEnum.Guarantee; all others use Pay.
        this.fragment.startPay(this.fragment.payCache.isGurantee ? BasicUseTypeEnum.Guarantee : BasicUseTypeEnum.Pay, this.fragment.payCache.orderSubmitPaymentModel, titleString);
    }
}
