package ctrip.sender.pay.sender;

import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.pay.model.RiskSubtypeInfo;

/**
 * Checks the code before the risk info, so an empty code is reported even when both are missing.
 */
class CtripPaymentSender$22 implements Sender.CheckValueInterface {
    final CtripPaymentSender sender;
    final String verifyCode;
    final RiskSubtypeInfo riskSubtypeInfo;
    
    CtripPaymentSender$22(final CtripPaymentSender sender, final String verifyCode, final RiskSubtypeInfo riskSubtypeInfo) {
        this.sender = sender;
        this.verifyCode = verifyCode;
        this.riskSubtypeInfo = riskSubtypeInfo;
    }
    
    @Override
    public boolean checkValue(final String s, final StringBuilder sb) {
        if (StringUtil.emptyOrNull(verifyCode)) {
            sb.append("verifyCode cannot be emptyOrNull");
            return false;
        }
        if (riskSubtypeInfo == null) {
            sb.append("riskSubInfo cannot be emptyOrNull");
            return false;
        }
        return true;
    }
}
