package ctrip.base.logical.component.commonview.pay;

import ctrip.android.activity.callback.BusinessCallback;
import ctrip.android.unicom.R;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.pay.model.PaymentType;
import ctrip.business.viewmodel.FlightOperationCodeEnum;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.base.core.util.ToastUtil;
import ctrip.sender.pay.model.ThirdPayViewModel;

/**
 * Payment submit callback. On success it starts third-party pay or reports a card success; on
 * failure it maps error codes to UI.
 */
class PayTypeFragment$27 extends BusinessCallback {
    final PayTypeFragment fragment;

    PayTypeFragment$27(PayTypeFragment payTypeFragment) {
        super();
        this.fragment = payTypeFragment;
    }
    
    @Override
    public void onSuccess(String s, ResponseModel responseModel, boolean b) {
        // Used pay info is stored only for members who are logged in.
        if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
            PasswordDialogLauncher.saveUsedPayInfo(this.fragment.payCache, "location");
        }
        // All success handling below needs a PayForOrderBaseActivity host.
        if (this.fragment.getActivity() != null && this.fragment.getActivity() instanceof PayForOrderBaseActivity) {
            ((PayForOrderBaseActivity)this.fragment.getActivity()).setOrderId(this.fragment.payCache.orderInfoModel.orderID);
            ((PayForOrderBaseActivity)this.fragment.getActivity()).setOrderSubmitPaymentModel(this.fragment.payCache.orderSubmitPaymentModel);
            // Pay type 4 goes through startAlipay and pay type 8 through startWeChatPay. Any other
            // type is a direct card success.
            if (PaymentType.containPayType(this.fragment.payCache.selectPayType, 4)) {
                final ThirdPayViewModel thirdPayModel = this.fragment.payCache.thirdPayModel;
                if (thirdPayModel != null && this.fragment.getActivity() instanceof PayResultListener3) {
                    PasswordDialogLauncher.startAlipay(thirdPayModel.url, this.fragment.payCache.alipay_type, "", (PayResultListener3)this.fragment.getActivity());
                }
            }
            else if (PaymentType.containPayType(this.fragment.payCache.selectPayType, 8)) {
                final ThirdPayViewModel thirdPayModel2 = this.fragment.payCache.thirdPayModel;
                // startWeChatPay requires the same host type already checked above.
                if (thirdPayModel2 != null && this.fragment.getActivity() != null && this.fragment.getActivity() instanceof PayForOrderBaseActivity) {
                    PasswordDialogLauncher.startWeChatPay(thirdPayModel2.weichatPayURL, (PayForOrderBaseActivity)this.fragment.getActivity());
                }
            }
            else if (this.fragment.payResultListener != null && this.fragment.payCache.orderInfoModel != null) {
                this.fragment.payResultListener.creditCardPaySuccess(this.fragment.payCache.orderInfoModel.orderID, this.fragment.payCache.orderSubmitPaymentModel);
            }
        }
    }
    
    @Override
    public void onFailed(String s, ResponseModel responseModel, boolean b) {
        if (responseModel != null) {
            final String errorInfo = responseModel.getErrorInfo();
            // If the listener returns true, it has handled the failure, and the dialogs and toast
            // below are skipped.
            boolean creditCardPayFailed = false;
            final FlightOperationCodeEnum flightErrorCode = this.fragment.payCache.flightErrorCode;
            if (flightErrorCode != null && flightErrorCode != FlightOperationCodeEnum.noOperation) {
                final int value = flightErrorCode.getValue();
                if (this.fragment.payResultListener != null) {
                    creditCardPayFailed = this.fragment.payResultListener.creditCardPayFailed(this.fragment.payCache.orderInfoModel.orderID, this.fragment.payCache.orderSubmitPaymentModel, value, errorInfo);
                }
            }
            // Error 4 is logged whether or not the listener handled it.
            if (this.fragment.payCache.errorCode == 4) {
                CtripActionLogUtil.logCode("c_pay_error_repeat");
            }
            if (!creditCardPayFailed) {
                switch (this.fragment.payCache.errorCode) {
                    // Codes 11 and 9 do not set the flag, so the toast still shows after their
                    // handling.
                    case 11:
                        CtripActionLogUtil.logCode("c_pay_bank_maintenance");
                        break;
                    // Codes 7 and 10 share the risk-control dialog.
                    case 7:
                    case 10:
                        PasswordDialogLauncher.showErrorDialog(this.fragment, errorInfo, this.fragment.getString(R.string.btn_confirm), "ERROR_TAG_NEED_RISKCTRL");
                        creditCardPayFailed = true;
                        break;
                    case 5:
                        PasswordDialogLauncher.showErrorDialog(this.fragment, errorInfo, this.fragment.getString(R.string.btn_confirm), "ERROR_TAG_REFRESH_GIFT_CARD");
                        creditCardPayFailed = true;
                        break;
                    case 9:
                        this.fragment.handlePayError();
                        break;
                }
            }
            // Only one error UI is shown: a dialog or a toast, not both.
            if (!creditCardPayFailed) {
                ToastUtil.show(errorInfo);
            }
        }
    }
}
