/*
 * getRiskSubtypes picks at most one travel-ticket entry and one wallet entry that still need SMS
 * verification. startVerify makes sure the account's phone number has been fetched into
 * cacheBean.riskCtrlInfo, then adds RiskControlFragment under TAG_RISK_CONTROL.
 * notifyRiskControlPassed removes the page by that same tag and hands the subtype to the callback.
 * cacheBean.riskCtrlInfo is the state shared between the phone lookup and the verification page.
 */
package ctrip.base.logical.component.commonview.pay.support;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.BusinessCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.base.logical.component.commonview.pay.RiskControlFragment;
import ctrip.business.enumclass.BasicPayTypeEnum;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.business.handle.PriceType;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.enumclass.TravelTicketTypeEnum;
import ctrip.sender.pay.model.RiskControlInfo;
import ctrip.sender.pay.model.RiskSubtypeInfo;
import ctrip.sender.pay.model.TravelTicketPaymentModel;
import ctrip.sender.pay.sender.CtripPaymentSender;

import java.util.ArrayList;
import java.util.List;

/**
 * 风控（短信验证码）校验：找出需要验证的支付方式，打开验证页，验证通过后回调
 */
public class RiskCheckHelper {

    /**
     * Both the add in startVerify and the removal in notifyRiskControlPassed use this tag, so they
     * must stay the same.
     */
    public static final String TAG_RISK_CONTROL = RiskControlFragment.class.getName();

    /**
     * 已选、可用且需要风控的券（任我行/任我游记为 Traval，钱包记为 Wallet），已通过的不再验证。
     * 指纹支付时身份已由指纹确认，不再要短信验证。
     */
    public static List<RiskSubtypeInfo> getRiskSubtypes(boolean isUseFingerPay,
                                                        ArrayList<TravelTicketPaymentModel> travelTicketList,
                                                        RiskControlInfo riskCtrlInfo) {
        // The result is never null; it is empty for finger pay or a null list.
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
            // Type W entries count as wallet and every other type as Traval. Only the first
            // eligible entry of each kind is kept. Example: [T1, W1, T2], all eligible and none
            // passed, gives Traval(T1), Wallet(W1); T2 is skipped.
            if (ticketModel.ticketType == TravelTicketTypeEnum.W) {
                // Once the wallet type has passed, every W entry is skipped and no wallet subtype
                // is created.
                if (walletInfo == null && !isPassed(riskCtrlInfo, BasicPayTypeEnum.Wallet)) {
                    walletInfo = createSubtype(BasicPayTypeEnum.Wallet, riskCtrlInfo);
                    walletInfo.selectWalletModel = ticketModel;
                }
            } else if (ticketInfo == null && !isPassed(riskCtrlInfo, BasicPayTypeEnum.Traval)) {
                ticketInfo = createSubtype(BasicPayTypeEnum.Traval, riskCtrlInfo);
                ticketInfo.selectTravelTicketModel = ticketModel;
            }
        }
        // Ticket comes before wallet in the result, whatever the order of the input list.
        if (ticketInfo != null) {
            result.add(ticketInfo);
        }
        if (walletInfo != null) {
            result.add(walletInfo);
        }
        return result;
    }

    /**
     * With no info, a null map, or no entry for payType, the type counts as not passed.
     */
    private static boolean isPassed(RiskControlInfo riskCtrlInfo, BasicPayTypeEnum payType) {
        if (riskCtrlInfo == null || riskCtrlInfo.riskTypeInfoMap == null) {
            return false;
        }
        RiskSubtypeInfo info = riskCtrlInfo.riskTypeInfoMap.get(payType);
        return info != null && info.riskCtrlPassed;
    }

    /**
     * The phone number is copied only when phoneNOBy1501 is set; otherwise riskCtrlPhoneNum keeps
     * RiskSubtypeInfo's default.
     */
    private static RiskSubtypeInfo createSubtype(BasicPayTypeEnum payType, RiskControlInfo riskCtrlInfo) {
        RiskSubtypeInfo info = new RiskSubtypeInfo();
        info.risk_PayType = payType;
        if (riskCtrlInfo != null && riskCtrlInfo.phoneNOBy1501 != null) {
            info.riskCtrlPhoneNum = riskCtrlInfo.phoneNOBy1501;
        }
        return info;
    }

    /**
     * 打开风控验证页（RiskControlFragment），金额以分为单位传入。账户的手机号还没取过时，先在宿主的
     * 会话里向服务取号（sendGetRiskPhoneNum），取到后再打开
     */
    public static void startVerify(final Fragment host, final RiskVerifyCallback callback, final PaymentCacheBean cacheBean,
                                   final String sessionTag, final RiskSubtypeInfo riskSubtypeInfo, final PriceType amount) {
        // These early returns never call the callback.
        if (host == null || host.getFragmentManager() == null || riskSubtypeInfo == null) {
            return;
        }
        // With no riskCtrlInfo or the flag still false, the number is requested first. On success,
        // startVerify runs again with the same arguments and reaches the page only if riskCtrlInfo
        // then exists with the flag true.
        if (cacheBean.riskCtrlInfo == null || !cacheBean.riskCtrlInfo.alreadySendGotPhoneNOService) {
            SenderResultModel resultModel = CtripPaymentSender.getInstance().sendGetRiskPhoneNum(cacheBean);
            // For CtripServiceFragment hosts, other requests under sessionTag are cancelled in
            // favour of this lookup's token.
            if (host instanceof CtripServiceFragment) {
                ((CtripServiceFragment) host).cancelOtherSession(sessionTag, resultModel.getToken());
            }
            BussinessSendModelBuilder builder = new BussinessSendModelBuilder(resultModel);
            // The user cannot cancel the lookup, and errors are shown. Only onSuccess is handled,
            // so a failed lookup opens no page and never calls the callback.
            builder.setCancelable(false).setShowErrorInfo(true).setJumpFirst(false).setShowProcess(true).setProcessText("");
            CtripBussinessExchangeModel exchangeModel = builder.create();
            exchangeModel.setCallback(new BusinessCallback() {
                @Override
                public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
                    // The subtype may have been built before the number was known, so it is filled
                    // in before the page opens.
                    riskSubtypeInfo.riskCtrlPhoneNum = cacheBean.riskCtrlInfo.phoneNOBy1501;
                    startVerify(host, callback, cacheBean, sessionTag, riskSubtypeInfo, amount);
                }
            });
            // The host must sit in a CtripBaseActivityV2; any other activity fails this cast.
            BusinessDialogHelper.sendRequest(exchangeModel, host, (CtripBaseActivityV2) host.getActivity());
            return;
        }
        RiskControlFragment fragment = new RiskControlFragment();
        Bundle bundle = new Bundle();
        // A null amount passes 0 to the page.
        bundle.putInt("RISK_CTRL_AMOUNT_BUSINESS", amount != null ? amount.priceValue : 0);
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
        // If the page is already detached, removal is skipped, but the callback still runs.
        FragmentManager fragmentManager = fragment.getFragmentManager();
        if (fragmentManager != null) {
            FragmentUtil.removeFragmentByTag(fragmentManager, TAG_RISK_CONTROL);
        }
        callback.onVerified(riskSubtypeInfo);
    }
}
