/*
 * Gathers the risk-control state for one payment attempt: per-payment-type entries in
 * riskTypeInfoMap, whether the phone number lookup has been sent and its result, and the activated
 * cards. reset returns all of it to the initial state.
 */
package ctrip.sender.pay.model;

import ctrip.business.enumclass.BasicPayTypeEnum;
import ctrip.business.payment.model.ActivatedCardInformationModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 本次支付的风控信息：各支付方式的验证状态、取到的手机号、已激活的卡
 */
public class RiskControlInfo {
    public HashMap<BasicPayTypeEnum, RiskSubtypeInfo> riskTypeInfoMap = new HashMap<BasicPayTypeEnum, RiskSubtypeInfo>();
    public boolean alreadySendGotPhoneNOService = false;
    public String phoneNOBy1501 = "";
    public ArrayList<ActivatedCardInformationModel> activatedCardList = new ArrayList<ActivatedCardInformationModel>();

    public void reset() {
        riskTypeInfoMap.clear();
        alreadySendGotPhoneNOService = false;
        phoneNOBy1501 = "";
        // The card list is replaced rather than cleared, so a list already handed out keeps its
        // contents.
        activatedCardList = new ArrayList<ActivatedCardInformationModel>();
    }
}
