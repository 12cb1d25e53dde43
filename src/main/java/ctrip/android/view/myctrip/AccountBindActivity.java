package ctrip.android.view.myctrip;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.unicom.R;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.TitleViewListener;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.base.logical.util.ThirdPartyLogin;
import ctrip.business.enumclass.LoginWayEnum;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.LoginSender;

/**
 * app端账号绑定页面
 */
public class AccountBindActivity extends CtripBaseActivityV2 implements DialogButtonListener2 {

    /**
     * Account-binding page: takes an account and password and binds them to the pending
     * third-party login.
     */
    private Button bindButton;
    CtripEditableInfoBar accountInfoBar;
    CtripEditableInfoBar passwordInfoBar;

    /**
     * Reads both info bars and passes their text to validateAndBind.
     */
    private View.OnClickListener bindClickListener = new AccountBindActivity$1(this);

    private TitleViewListener titleClickListener = new AccountBindActivity$2(this);

    /**
     * Must run after setContentView, because findViewById only finds views in the current layout.
     */
    private void initViews() {
        titleView = (CtripTitleView) findViewById(R.id.bind_title_view);
        accountInfoBar = (CtripEditableInfoBar) findViewById(R.id.account_edInfoBar);
        passwordInfoBar = (CtripEditableInfoBar) findViewById(R.id.password_edInfoBar);
        //setEditLabelWidth
        accountInfoBar.setLabelWidth(DensityUtil.dipToPixel(75.0F));
        passwordInfoBar.setLabelWidth(DensityUtil.dipToPixel(75.0F));
        bindButton = (Button) findViewById(R.id.account_bind_button);
        bindButton.setOnClickListener(bindClickListener);
        titleView.setOnTitleClickListener(titleClickListener);
    }

    private CtripTitleView titleView;

    /**
     * Checks the account before the password, so at most one toast is shown. A request is sent
     * only when both are non-empty.
     */
    final void validateAndBind(String account, String password) {
        String mInfo = "";
        if (StringUtil.isEmpty(account)) {
            mInfo = "请输入账号";
            ToastUtil.show(mInfo);
        } else if (StringUtil.isEmpty(password)) {
            mInfo = "请输入密码";
            ToastUtil.show(mInfo);
        } else
            sendBindRequest(account, password);
    }

    private void sendBindRequest(String account, String password) {
        // Without a network the only result is a toast, and no request is made.
        if (NetworkUtil2.isNetworkAvailable()) {
            // The third-party login data is read from ThirdPartyLogin's static fields at the
            // moment of sending.
            SenderResultModel resultModel = LoginSender.getInstance()
                    .sendBindCtripAccountThirdPartyLogin(ThirdPartyLogin.extra, account, password, ThirdPartyLogin.sourceType, ThirdPartyLogin.loginEntrance, LoginWayEnum.App);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
            builder.setJumpFirst(false);
            // Shows a cover with the process text while waiting. The user may cancel or go back.
            builder.setShowCover(true);
            builder.setCancelable(true);
            builder.setBackable(true);
            builder.setProcessText("请稍候...");

            // The result entry finishes this activity only on success.
            builder.addActivityEntry(new AccountBindActivity$3(this));
            BusinessDialogHelper.sendBusiness(builder.build(), null, this);
        } else {
            ToastUtil.show(getString(R.string.net_load_error));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_bind);
        initViews();
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // Only the "net_notavailable" tag dials the service phone. Every other tag is ignored.
        if ("net_notavailable".equals(tag)) {
            ActivityInterruptor.callServicePhone(ServicePhoneUtil.getServicePhone(), true, this);
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {

    }
}
