/*
 * Gets the subtype that passed risk verification from notifyRiskControlPassed.
 */
package ctrip.base.logical.component.commonview.pay.support;

import ctrip.sender.pay.model.RiskSubtypeInfo;

/**
 * 风控验证通过后的回调；不需要验证时 riskSubtypeInfo 为 null
 */
public interface RiskVerifyCallback {

    void onVerified(RiskSubtypeInfo riskSubtypeInfo);
}
