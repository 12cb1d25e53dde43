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
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.fragment.dialog.DialogDismissListener;
import ctrip.android.unicom.R;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.pay.support.PayBackInterceptFragment;
import ctrip.base.logical.component.commonview.pay.support.RiskVerifyCallback;
import ctrip.base.logical.component.widget.CtripEditableInfoBarWithClearButton;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.business.enumclass.BasicPayTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.model.RiskSubtypeInfo;
import ctrip.sender.pay.sender.CtripPaymentSender;

/**
 * Screen for SMS verification during risk control. setRiskSubtypeInfo must be called before the
 * view is created, because initViews reads riskSubtypeInfo without a null check. Set the payment
 * cache too before a code is requested.
 */
public class RiskControlFragment extends CtripServiceFragment implements DialogButtonListener2, DialogDismissListener, PayBackInterceptFragment {
    PayPhoneGetVerifyView phoneVerifyView;
    PaymentCacheBean paymentCache;
    private BusinessCallback sendCodeCallback = new RiskControlFragment$5(this);
    CtripEditableInfoBarWithClearButton verifyCodeBar;
    private BusinessCallback verifyCallback = new RiskControlFragment$6(this);
    private PriceType priceType;
    RiskVerifyCallback callback;
    RiskSubtypeInfo riskSubtypeInfo;

    @Override
    public boolean interceptBack() {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getArguments must be non-null here, or the getInt below throws.
        this.mExtraData = getArguments();
        // The amount defaults to 0 when RISK_CTRL_AMOUNT_BUSINESS is absent.
        this.priceType = new PriceType(this.mExtraData.getInt("RISK_CTRL_AMOUNT_BUSINESS", 0));
    }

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
        View view = inflater.inflate(R.layout.pay_risk_ctrl_layout, null);
        initViews(view);
        return view;
    }

    /**
     * Returns null when there are no arguments or the key is missing.
     */
    private String getExtraString(String key) {
        String value = null;
        if (mExtraData != null) {
            value = mExtraData.getString(key);
        }
        return value;
    }

    private void initViews(View view) {
        int labelWidth = DensityUtil.dipToPixel(88.0f);
        View titleView = view.findViewById(R.id.risk_title);
        ((TextView) titleView.findViewById(R.id.common_titleview_text)).setText(getString(R.string.pay_riskctrl_title));
        ImageView callImageView = (ImageView) titleView.findViewById(R.id.common_titleview_btn_right2);
        callImageView.setImageResource(R.drawable.icon_title_phone_selector);
        callImageView.setOnClickListener(new RiskControlFragment$1(this));
        ((FrameLayout) titleView.findViewById(R.id.common_titleview_btn_left)).setOnClickListener(new RiskControlFragment$2(this));
        TextView head = (TextView) view.findViewById(R.id.pay_riskctrl_tips_head);
        String headString = getResources().getString(R.string.pay_riskctrl_tips_head);
        String businessString = getExtraString("RISK_CTRL_TIPS_BUSINESS");
        // Falls back to a fixed default tip text when the caller supplies none.
        if (businessString == null) {
            businessString = "交易需要短信确认";
        }
        // Fills the two placeholders in the header format string. The second one is the SMS word
        // only for Wallet and Traval pay types, and empty for all others.
        head.setText(String.format(headString, new Object[]{businessString, this.riskSubtypeInfo.risk_PayType == BasicPayTypeEnum.Wallet || this.riskSubtypeInfo.risk_PayType == BasicPayTypeEnum.Traval ? "短信" : ""}));
        this.phoneVerifyView = (PayPhoneGetVerifyView) view.findViewById(R.id.vPhoneGetVerify);
        // The phone row only shows the masked number and cannot be edited or tapped; only its send
        // button acts.
        this.phoneVerifyView.setEditable(false);
        this.phoneVerifyView.setClickable(false);
        this.phoneVerifyView.setHasArrow(false);
        this.phoneVerifyView.setLabelWidth(labelWidth);
        // 8388627 is Gravity.START | Gravity.CENTER_VERTICAL.
        this.phoneVerifyView.setValueGravity(8388627);
        this.phoneVerifyView.setPhoneNOWithStar(this.riskSubtypeInfo.riskCtrlPhoneNum);
        this.phoneVerifyView.setSendButtonClickListener(new RiskControlFragment$3(this));
        TextView descTextView = (TextView) view.findViewById(R.id.pay_riskctrl_tips_bottom);
        // The bottom tips are shown only for Wallet and Traval; other pay types hide the view (8
        // is View.GONE).
        if (this.riskSubtypeInfo.risk_PayType == BasicPayTypeEnum.Wallet || this.riskSubtypeInfo.risk_PayType == BasicPayTypeEnum.Traval) {
            descTextView.setText((getString(R.string.dot) + "若您已更换手机，请致电示例客服：10100000 转8") + "\n" + getString(R.string.dot) + "若您暂时无法进行手机验证，为不影响您支付，建议返回支付方式页面，更换其他支付方式");
        } else {
            descTextView.setVisibility(8);
        }
        this.verifyCodeBar = (CtripEditableInfoBarWithClearButton) view.findViewById(R.id.ceibPhoneVerifyCode);
        this.verifyCodeBar.setLabelWidth(labelWidth);
        ((TextView) view.findViewById(R.id.pay_finish)).setOnClickListener(new RiskControlFragment$4(this));
    }

    /**
     * Shows the input error as a toast and sends nothing. An empty string means the input passed
     * the check.
     */
    final void submitVerifyCode() {
        String errorMessage = checkVerifyCodeInput();
        if (!StringUtil.isEmpty(errorMessage)) {
            ToastUtil.show(errorMessage);
        } else {
            verifyRiskCtrlCode(this.verifyCodeBar.getEditorText());
        }
    }

    /**
     * Sends the entered code for checking; verifyCallback handles the result.
     */
    private void verifyRiskCtrlCode(String verifyCode) {
        SenderResultModel resultModel = CtripPaymentSender.getInstance().sendVerifyRiskCtrlCode(verifyCode, this.riskSubtypeInfo);
        // Cancels any earlier request under the same session key, so only the newest one delivers
        // a callback.
        cancelOtherSession("SESSION_RISKCONTROLFRAGMENT", resultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        // Not cancelable and shows a progress dialog, so the user cannot leave while the code is
        // being checked.
        builder.setCancelable(false).setShowErrorInfo(true).setJumpFirst(false).setShowProcess(true).setProcessText(CtripBaseApplication.getInstance().getResources().getString(R.string.verifing));
        CtripBussinessExchangeModel exchangeModel = builder.create();
        exchangeModel.setCallback(this.verifyCallback);
        BusinessDialogHelper.sendRequest(exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    // Simulates a back key press on the hosting activity
    final void goBack() {
        CtripBaseActivityV2 activity = (CtripBaseActivityV2) getActivity();
        // 4 is KeyEvent.KEYCODE_BACK and 0 is ACTION_DOWN. This fails with a ClassCastException if
        // the host is not a CtripBaseActivityV2.
        activity.onKeyDown(4, new KeyEvent(0, 4));
    }

    /**
     * Returns an error message, or "" when the input is present.
     */
    private String checkVerifyCodeInput() {
        return StringUtil.isEmpty(this.verifyCodeBar.getEditorText()) ? getString(R.string.empty_verify_code) : "";
    }

    /**
     * Asks for an SMS code. Unlike verification, this request is cancelable and shows no progress
     * dialog, since the send button shows its own loading state.
     */
    final void requestVerifyCode() {
        SenderResultModel resultModel = CtripPaymentSender.getInstance().sendGetRiskCtrlVerifyCode(this.paymentCache, this.riskSubtypeInfo, this.priceType);
        cancelOtherSession("SESSION_RISKCONTROLFRAGMENT", resultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builder.setCancelable(true).setShowErrorInfo(true).setJumpFirst(false).setShowProcess(false).setProcessText("");
        CtripBussinessExchangeModel exchangeModel = builder.create();
        exchangeModel.setCallback(this.sendCodeCallback);
        BusinessDialogHelper.sendRequest(exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    public void setRiskControlCallback(RiskVerifyCallback callback) {
        this.callback = callback;
    }

    public void setPaymentCacheBean(PaymentCacheBean paymentCache) {
        this.paymentCache = paymentCache;
    }

    public void setRiskSubtypeInfo(RiskSubtypeInfo riskSubtypeInfo) {
        this.riskSubtypeInfo = riskSubtypeInfo;
    }
}
