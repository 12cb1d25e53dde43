package ctrip.base.logical.component.commonview.pay.support;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import ctrip.android.fragment.util.FragmentUtil;
import ctrip.base.logical.component.commonview.pay.RiskControlFragment;
import ctrip.business.enumclass.BasicPayTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.enumclass.TravelTicketTypeEnum;
import ctrip.sender.pay.model.RiskControlInfo;
import ctrip.sender.pay.model.RiskSubtypeInfo;
import ctrip.sender.pay.model.TravelTicketPaymentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 风控（短信验证码）校验：找出需要验证的支付方式，打开验证页，验证通过后回调
 */
public class RiskCheckHelper {

    public static final String TAG_RISK_CONTROL = RiskControlFragment.class.getName();

    /**
     * 已选、可用且需要风控的券（任我行/任我游记为 Traval，钱包记为 Wallet），已通过的不再验证。
     * 指纹支付时身份已由指纹确认，不再要短信验证。
     */
    public static List<RiskSubtypeInfo> getRiskSubtypes(boolean isUseFingerPay,
                                                        ArrayList<TravelTicketPaymentModel> travelTicketList,
                                                        RiskControlInfo riskCtrlInfo) {
        List<RiskSubtypeInfo> result = new ArrayList<RiskSubtypeInfo>();
        if (isUseFingerPay || travelTicketList == null) {
            return result;
        }
        RiskSubtypeInfo ticketInfo = null;
        RiskSubtypeInfo walletInfo = null;
        for (TravelTicketPaymentModel ticketModel : travelTicketList) {
            if (ticketModel == null || !ticketModel.isSelected || !ticketModel.isAvailab || !ticketModel.isNeedRiskCtrl) {
                continue;
            }
            if (ticketModel.ticketType == TravelTicketTypeEnum.W) {
                if (walletInfo == null && !isPassed(riskCtrlInfo, BasicPayTypeEnum.Wallet)) {
                    walletInfo = createSubtype(BasicPayTypeEnum.Wallet, riskCtrlInfo);
                    walletInfo.selectWalletModel = ticketModel;
                }
            } else if (ticketInfo == null && !isPassed(riskCtrlInfo, BasicPayTypeEnum.Traval)) {
                ticketInfo = createSubtype(BasicPayTypeEnum.Traval, riskCtrlInfo);
                ticketInfo.selectTravelTicketModel = ticketModel;
            }
        }
        if (ticketInfo != null) {
            result.add(ticketInfo);
        }
        if (walletInfo != null) {
            result.add(walletInfo);
        }
        return result;
    }

    private static boolean isPassed(RiskControlInfo riskCtrlInfo, BasicPayTypeEnum payType) {
        if (riskCtrlInfo == null || riskCtrlInfo.riskTypeInfoMap == null) {
            return false;
        }
        RiskSubtypeInfo info = riskCtrlInfo.riskTypeInfoMap.get(payType);
        return info != null && info.riskCtrlPassed;
    }

    private static RiskSubtypeInfo createSubtype(BasicPayTypeEnum payType, RiskControlInfo riskCtrlInfo) {
        RiskSubtypeInfo info = new RiskSubtypeInfo();
        info.risk_PayType = payType;
        if (riskCtrlInfo != null && riskCtrlInfo.phoneNOBy1501 != null) {
            info.riskCtrlPhoneNum = riskCtrlInfo.phoneNOBy1501;
        }
        return info;
    }

    /**
     * 打开风控验证页（RiskControlFragment），金额以分为单位传入
     */
    public static void startVerify(Fragment host, RiskVerifyCallback callback, PaymentCacheBean cacheBean,
                                   String sessionTag, RiskSubtypeInfo riskSubtypeInfo, PriceType amount) {
        if (host == null || host.getFragmentManager() == null || riskSubtypeInfo == null) {
            return;
        }
        RiskControlFragment fragment = new RiskControlFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("RISK_CTRL_AMOUNT_BUSINESS", amount != null ? (int) amount.priceValue : 0);
        bundle.putString("RISK_CTRL_SESSION", sessionTag);
        fragment.setArguments(bundle);
        fragment.setPaymentCacheBean(cacheBean);
        fragment.setRiskSubtypeInfo(riskSubtypeInfo);
        fragment.setRiskControlCallback(callback);
        FragmentUtil.addFragment(host.getFragmentManager(), fragment, TAG_RISK_CONTROL);
    }

    /**
     * 验证通过：关闭验证页，把结果交给回调
     */
    public static void notifyRiskControlPassed(RiskControlFragment fragment, RiskVerifyCallback callback,
                                               RiskSubtypeInfo riskSubtypeInfo) {
        FragmentManager fragmentManager = fragment.getFragmentManager();
        if (fragmentManager != null) {
            FragmentUtil.removeFragmentByTag(fragmentManager, TAG_RISK_CONTROL);
        }
        callback.onVerified(riskSubtypeInfo);
    }
}
