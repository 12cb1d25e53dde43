package ctrip.sender.pay.sender;

import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.pay.model.RiskSubtypeInfo;

/**
 * Requires risk info with a non-empty phone number before sending; the first failure found is the
 * only message appended.
 */
class CtripPaymentSender$20 implements Sender.CheckValueInterface {
    final CtripPaymentSender sender;
    final RiskSubtypeInfo riskSubtypeInfo;
    
    CtripPaymentSender$20(final CtripPaymentSender sender, final RiskSubtypeInfo riskSubtypeInfo) {
        this.sender = sender;
        this.riskSubtypeInfo = riskSubtypeInfo;
    }
    
    @Override
    public boolean checkValue(final String s, final StringBuilder sb) {
        if (riskSubtypeInfo == null) {
            sb.append("riskSubInfo cannot be emptyOrNull");
            return false;
        }
        if (StringUtil.emptyOrNull(riskSubtypeInfo.riskCtrlPhoneNum)) {
            sb.append("payCacheBean.riskCtrlInfo.riskCtrlPhoneNum cannot be emptyOrNull");
            return false;
        }
        return true;
    }
}
