/*
 * Password recovery page. The mobile number is pre-filled from the arguments. The send button
 * validates it, sends the get-password request through BusinessDialogHelper and, on success, shows
 * where the password went and starts a countdown timer bound to this fragment. Validation errors
 * and server failures show a single-button dialog, and the timer is cancelled when the view is
 * destroyed.
 */
package ctrip.base.logical.component.commonview.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.BusinessCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.unicom.R;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.LoginSender;
import ctrip.sender.widget.PersonUtil;

/**
 * Password recovery: the server sends a new password by SMS to the mobile number (argument
 * "username ", with its trailing space); the send button then counts down before it can resend.
 */
public class CopyOfGetPasswordBackFragment extends CtripBaseFragmentV2 {
    protected View rootView;
    protected CtripEditableInfoBar phoneBar;
    protected TextView tipText;
    TextView resendButton;
    /**
     * Checked before each send; this class only reads it and starts it at false.
     */
    boolean counting = false;
    private GetPasswordCountDownTimer countDownTimer;

    public static CopyOfGetPasswordBackFragment newInstance(Bundle arguments) {
        CopyOfGetPasswordBackFragment fragment = new CopyOfGetPasswordBackFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private BusinessCallback getPasswordCallback = new BusinessCallback() {

        @Override
        public void onBussinessSuccess(String bussinessTag, ResponseModel responseModel, boolean fromCache) {
            // The number shown is read from the field again at success time, so an edit made
            // during the request shows up here.
            tipText.setText("新密码已发送至" + phoneBar.getEditorText());
            // 60000 ms in 1000 ms steps gives 60 ticks. Each success creates a new timer bound to
            // this fragment.
            countDownTimer = new GetPasswordCountDownTimer(CopyOfGetPasswordBackFragment.this, 60000L, 1000L);
            countDownTimer.start();
        }

        @Override
        public void onBussinessFail(String bussinessTag, ResponseModel responseModel, boolean fromCache) {
            // The server's error text is shown as it is, in a single-button dialog.
            showSingleDialog("get password error", responseModel.getErrorInfo());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.PageCode = "widget_login_getpassword";
        this.rootView = inflater.inflate(R.layout.base_get_password_back_layout, null);
        this.phoneBar = (CtripEditableInfoBar) this.rootView.findViewById(R.id.get_password_phone_edInfoBar);
        this.resendButton = (TextView) this.rootView.findViewById(R.id.get_password_resend_button);
        this.tipText = (TextView) this.rootView.findViewById(R.id.get_password_tip_text);
        this.phoneBar.setEditorHint(getString(R.string.login_phone_hint));
        // The key is "username " with a trailing space, matching the key the login page writes. A
        // null or empty value leaves the field showing its hint.
        if (getArguments() != null && !StringUtil.emptyOrNull(getArguments().getString("username "))) {
            this.phoneBar.setEditorText(getArguments().getString("username "));
        }
        this.resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!counting) {
                    sendGetPassword();
                }
            }
        });
        return this.rootView;
    }

    /**
     * An empty or wrong mobile number stops with a dialog; otherwise the request is sent.
     */
    final void sendGetPassword() {
        String mobile = this.phoneBar.getEditorText();
        if (StringUtil.emptyOrNull(mobile)) {
            showSingleDialog("get password check value error", "请填写手机号码");
            return;
        }
        // Any result other than 1 from PersonUtil.isMobileNumber counts as a wrong number.
        if (PersonUtil.isMobileNumber(mobile) != 1) {
            showSingleDialog("get password check value error", "请填写正确的手机号码");
            return;
        }
        // A detached fragment sends nothing, since the send helper needs the host activity.
        if (getActivity() != null) {
            SenderResultModel senderResultModel = LoginSender.getInstance().sendGetPassword(mobile);
            CtripBussinessExchangeModel ctripBussinessExchangeModel = new BussinessSendModelBuilder(senderResultModel).setFlagC(false)
                    .setSubtitle("加载中...").setFlagE(false).setFlagF(true).setFlagD(true).build();
            // getPasswordCallback is attached to the model before sending, so success and failure
            // reach it.
            ctripBussinessExchangeModel.addActivityEntry(getPasswordCallback);
            BusinessDialogHelper.sendBusiness(ctripBussinessExchangeModel, this, (CtripBaseActivityV2) getActivity());
        }
    }

    final void showSingleDialog(String tag, String text) {
        // Without an activity no dialog is shown, so callbacks that arrive after detach do
        // nothing.
        if (getActivity() == null) {
            return;
        }
        CtripDialogExchangeModel model = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag).setBackable(true).setSpaceable(true)
                .setDialogContext(text).creat();
        DialogHelper2.showDialogFragment(getFragmentManager(), model, this, (CtripBaseActivityV2) getActivity());
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops ticks from reaching views that are gone. The timer is null if no
        // request ever succeeded.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        super.onDestroyView();
    }
}
