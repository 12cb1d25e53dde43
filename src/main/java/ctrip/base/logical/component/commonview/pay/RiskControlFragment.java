/*
 * Shows a payment risk-control screen where the user confirms a transaction with an SMS code. The
 * caller must set riskSubtypeInfo, paymentCache and the callback before the view is built:
 * initViews reads riskSubtypeInfo, and the send-code result reads paymentCache. The send button
 * calls requestVerifyCode, and SendCodeCallback then drives the button's countdown or reset. The
 * finish button checks that a code was entered and sends it through verifyRiskCtrlCode.
 * VerifyCodeCallback writes the outcome into riskSubtypeInfo and, on success, passes it to
 * RiskCheckHelper with the callback.
 */
package ctrip.base.logical.component.commonview.pay;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.BusinessCallback;
import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.fragment.dialog.DialogDismissListener;
import ctrip.android.unicom.R;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.pay.support.PayBackInterceptFragment;
import ctrip.base.logical.component.commonview.pay.support.RiskCheckHelper;
import ctrip.base.logical.component.commonview.pay.support.RiskVerifyCallback;
import ctrip.base.logical.component.widget.CtripEditableInfoBarWithClearButton;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.business.enumclass.BasicPayTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.model.RiskSubtypeInfo;
import ctrip.sender.pay.sender.CtripPaymentSender;

public class RiskControlFragment extends CtripServiceFragment implements DialogButtonListener2, DialogDismissListener, PayBackInterceptFragment {
    PayPhoneGetVerifyView phoneVerifyView;
    PaymentCacheBean paymentCache;
    private BusinessCallback sendCodeCallback = new SendCodeCallback(this);
    CtripEditableInfoBarWithClearButton verifyCodeBar;
    private BusinessCallback verifyCallback = new VerifyCodeCallback(this);
    private PriceType priceType;
    RiskVerifyCallback callback;
    RiskSubtypeInfo riskSubtypeInfo;

    @Override
    public boolean interceptBack() {
        return false;
    }

    /**
     * The arguments bundle must be set, because getInt is called on it directly. A missing amount
     * key gives a PriceType built from 0.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.mExtraData = getArguments();
        this.priceType = new PriceType(this.mExtraData.getInt("RISK_CTRL_AMOUNT_BUSINESS", 0));
    }

    /**
     * The three dialog button callbacks are empty, so dialog clicks routed here cause no action.
     */
    @Override
    public void onNegtiveBtnClick(String tag) {
    }

    @Override
    public void onPositiveBtnClick(String tag) {
    }

    @Override
    public void onSingleBtnClick(String tag) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.pay_risk_ctrl_layout, null);
        initViews(view);
        return view;
    }

    /**
     * Returns null when there are no arguments or the key is absent.
     */
    private String getExtraString(String key) {
        String value = null;
        if (mExtraData != null) {
            value = mExtraData.getString(key);
        }
        return value;
    }

    private void initViews(View view) {
        // One pixel width, converted from 88dp, is used for both the phone row label and the code
        // row label so the two line up.
        int labelWidth = DensityUtil.dipToPixel(88.0f);
        View titleView = view.findViewById(R.id.risk_title);
        ((TextView) titleView.findViewById(R.id.common_titleview_text)).setText(getString(R.string.pay_riskctrl_title));
        ImageView callImageView = (ImageView) titleView.findViewById(R.id.common_titleview_btn_right2);
        callImageView.setImageResource(R.drawable.icon_title_phone_selector);
        callImageView.setOnClickListener(new CallPhoneClickListener(this));
        ((FrameLayout) titleView.findViewById(R.id.common_titleview_btn_left)).setOnClickListener(new BackClickListener(this));
        TextView head = (TextView) view.findViewById(R.id.pay_riskctrl_tips_head);
        String headString = getResources().getString(R.string.pay_riskctrl_tips_head);
        String businessString = getExtraString("RISK_CTRL_TIPS_BUSINESS");
        // The tips head falls back to a fixed default text when the caller supplies none.
        if (businessString == null) {
            businessString = "交易需要短信确认";
        }
        // The second format argument is a fixed word for the Wallet and Traval pay types and an
        // empty string for all others.
        head.setText(String.format(headString, new Object[]{businessString, this.riskSubtypeInfo.risk_PayType == BasicPayTypeEnum.Wallet || this.riskSubtypeInfo.risk_PayType == BasicPayTypeEnum.Traval ? "短信" : ""}));
        this.phoneVerifyView = (PayPhoneGetVerifyView) view.findViewById(R.id.vPhoneGetVerify);
        // The phone row is display only and shows the number with stars; only its send button
        // reacts to input.
        this.phoneVerifyView.setEditable(false);
        this.phoneVerifyView.setClickable(false);
        this.phoneVerifyView.setHasArrow(false);
        this.phoneVerifyView.setLabelWidth(labelWidth);
        this.phoneVerifyView.setValueGravity(8388627);
        this.phoneVerifyView.setPhoneNOWithStar(this.riskSubtypeInfo.riskCtrlPhoneNum);
        this.phoneVerifyView.setSendButtonClickListener(new SendCodeClickListener(this));
        TextView descTextView = (TextView) view.findViewById(R.id.pay_riskctrl_tips_bottom);
        // The bottom tips are shown only for Wallet and Traval; other pay types hide the view.
        if (this.riskSubtypeInfo.risk_PayType == BasicPayTypeEnum.Wallet || this.riskSubtypeInfo.risk_PayType == BasicPayTypeEnum.Traval) {
            descTextView.setText((getString(R.string.dot) + "若您已更换手机，请致电示例客服：10100000 转8") + "\n" + getString(R.string.dot) + "若您暂时无法进行手机验证，为不影响您支付，建议返回支付方式页面，更换其他支付方式");
        } else {
            descTextView.setVisibility(View.GONE);
        }
        this.verifyCodeBar = (CtripEditableInfoBarWithClearButton) view.findViewById(R.id.ceibPhoneVerifyCode);
        this.verifyCodeBar.setLabelWidth(labelWidth);
        ((TextView) view.findViewById(R.id.pay_finish)).setOnClickListener(new FinishClickListener(this));
    }

    /**
     * checkVerifyCodeInput returns an empty string when input is present, so an empty result means
     * the code can be sent.
     */
    final void submitVerifyCode() {
        String errorMessage = checkVerifyCodeInput();
        if (!StringUtil.isEmpty(errorMessage)) {
            ToastUtil.show(errorMessage);
        } else {
            verifyRiskCtrlCode(this.verifyCodeBar.getEditorText());
        }
    }

    private void verifyRiskCtrlCode(String verifyCode) {
        // The sender builds the request from the typed code and riskSubtypeInfo. Its token is then
        // passed to cancelOtherSession under the key this fragment also uses for send-code
        // requests.
        SenderResultModel resultModel = CtripPaymentSender.getInstance().sendVerifyRiskCtrlCode(verifyCode, this.riskSubtypeInfo);
        cancelOtherSession("SESSION_RISKCONTROLFRAGMENT", resultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        // The request cannot be cancelled, and it shows a progress dialog with verifying text
        // while the code is checked.
        builder.setCancelable(false).setShowErrorInfo(true).setJumpFirst(false).setShowProcess(true).setProcessText(CtripBaseApplication.getInstance().getResources().getString(R.string.verifing));
        CtripBussinessExchangeModel exchangeModel = builder.create();
        exchangeModel.setCallback(this.verifyCallback);
        BusinessDialogHelper.sendRequest(exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    // Simulates a back key press on the hosting activity
    final void goBack() {
        CtripBaseActivityV2 activity = (CtripBaseActivityV2) getActivity();
        // This fails with a ClassCastException if the host is not a CtripBaseActivityV2.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Returns the localized empty-code message when nothing was typed, and an empty string
     * otherwise.
     */
    private String checkVerifyCodeInput() {
        return StringUtil.isEmpty(this.verifyCodeBar.getEditorText()) ? getString(R.string.empty_verify_code) : "";
    }

    /**
     * The request uses paymentCache, riskSubtypeInfo and the priceType built in onCreate, so all
     * three must be set before the send button is pressed.
     */
    final void requestVerifyCode() {
        SenderResultModel resultModel = CtripPaymentSender.getInstance().sendGetRiskCtrlVerifyCode(this.paymentCache, this.riskSubtypeInfo, this.priceType);
        cancelOtherSession("SESSION_RISKCONTROLFRAGMENT", resultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        // This request can be cancelled and shows no progress dialog; SendCodeClickListener puts
        // the send button into its loading state instead.
        builder.setCancelable(true).setShowErrorInfo(true).setJumpFirst(false).setShowProcess(false).setProcessText("");
        CtripBussinessExchangeModel exchangeModel = builder.create();
        exchangeModel.setCallback(this.sendCodeCallback);
        BusinessDialogHelper.sendRequest(exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Receives the pass notification. If it is null, a passed verification is recorded in
     * riskSubtypeInfo but not forwarded.
     */
    public void setRiskControlCallback(RiskVerifyCallback callback) {
        this.callback = callback;
    }

    public void setPaymentCacheBean(PaymentCacheBean paymentCache) {
        this.paymentCache = paymentCache;
    }

    public void setRiskSubtypeInfo(RiskSubtypeInfo riskSubtypeInfo) {
        this.riskSubtypeInfo = riskSubtypeInfo;
    }

    static class CallPhoneClickListener implements View.OnClickListener {
        final RiskControlFragment fragment;

        CallPhoneClickListener(RiskControlFragment riskControlFragment) {
            this.fragment = riskControlFragment;
        }

        @Override
        public void onClick(View v) {
            // Opens a call to the fixed service hotline, using the host activity, which must be a
            // CtripBaseActivityV2.
            ActivityInterruptor.callPhone("10100000", true, (CtripBaseActivityV2) this.fragment.getActivity());
        }
    }

    static class BackClickListener implements View.OnClickListener {
        final RiskControlFragment fragment;

        BackClickListener(RiskControlFragment riskControlFragment) {
            this.fragment = riskControlFragment;
        }

        @Override
        public void onClick(View v) {
            // The soft keyboard is hidden before the simulated back key, so it is not left open
            // after this screen goes.
            KeyboardHelper.hideKeyboardOfFragment(this.fragment);
            this.fragment.goBack();
        }
    }

    static class SendCodeClickListener implements View.OnClickListener {
        final RiskControlFragment fragment;

        SendCodeClickListener(RiskControlFragment riskControlFragment) {
            this.fragment = riskControlFragment;
        }

        @Override
        public void onClick(View v) {
            // Without a network the request is not sent and only a toast is shown, so the button
            // never enters its loading state.
            if (NetworkUtil2.isNetworkAvailable()) {
                // The send button is deselected and shows loading before the request starts; the
                // callbacks later restore it.
                this.fragment.phoneVerifyView.setSelected(false);
                this.fragment.phoneVerifyView.showLoading();
                this.fragment.requestVerifyCode();
                return;
            }
            ToastUtil.show(this.fragment.getString(R.string.pay_no_network));
        }
    }

    static class FinishClickListener implements View.OnClickListener {
        final RiskControlFragment fragment;

        FinishClickListener(RiskControlFragment riskControlFragment) {
            this.fragment = riskControlFragment;
        }

        @Override
        public void onClick(View v) {
            this.fragment.submitVerifyCode();
        }
    }

    static class SendCodeCallback extends BusinessCallback {
        final RiskControlFragment fragment;

        SendCodeCallback(RiskControlFragment riskControlFragment) {
            super();
            this.fragment = riskControlFragment;
        }

        /**
         * The countdown starts on every successful response. If paymentCache reports the code was
         * not sent, its message is shown when present and the button is reset.
         */
        @Override
        public void onSuccess(String tag, ResponseModel responseModel, boolean isCache) {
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
            // On failure the loading state is cleared and the button is reset, so the user can
            // request a code again at once.
            this.fragment.phoneVerifyView.hideLoading();
            this.fragment.phoneVerifyView.resetSendButton();
        }
    }

    static class VerifyCodeCallback extends BusinessCallback {
        final RiskControlFragment fragment;

        VerifyCodeCallback(RiskControlFragment riskControlFragment) {
            super();
            this.fragment = riskControlFragment;
        }

        @Override
        public void onSuccess(String tag, ResponseModel responseModel, boolean isCache) {
            // The typed code is kept in riskSubtypeInfo together with the passed flag, so the
            // receiver of the notification gets both values.
            this.fragment.riskSubtypeInfo.riskCtrlPassed = true;
            this.fragment.riskSubtypeInfo.verifyCodeFromInput = this.fragment.verifyCodeBar.getEditorText();
            if (this.fragment.callback != null) {
                RiskCheckHelper.notifyRiskControlPassed(this.fragment, this.fragment.callback, this.fragment.riskSubtypeInfo);
            }
        }

        @Override
        public void onFail(String tag, ResponseModel responseModel, boolean isCache) {
            // A failed check clears both the passed flag and any stored code. The server's error
            // text is shown only when a response model arrived.
            this.fragment.riskSubtypeInfo.riskCtrlPassed = false;
            this.fragment.riskSubtypeInfo.verifyCodeFromInput = "";
            if (responseModel != null) {
                ToastUtil.show(responseModel.getErrorInfo());
            }
        }
    }
}
