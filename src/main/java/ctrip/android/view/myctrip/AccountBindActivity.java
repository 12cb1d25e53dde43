/*
 * Lets a user link an existing account to a pending third-party sign-in by typing an account name
 * and password. A click on the bind button reads both fields, and validateAndBind rejects empty
 * input with a toast. Otherwise sendBindRequest hands a bind request, built from the static
 * ThirdPartyLogin fields, to BusinessDialogHelper behind a cancelable progress cover.
 * BindResultEntry receives the outcome: success sets the application startup flag to true and
 * closes the page, while cancel and failure set it to false and, on failure, toast the server
 * message. The activity is also the dialog button listener and dials the service phone from the
 * network-unavailable dialog.
 */
package ctrip.android.view.myctrip;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.unicom.R;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.TitleViewListener;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.base.logical.util.ThirdPartyLogin;
import ctrip.business.cache.SessionCache;
import ctrip.business.enumclass.LoginWayEnum;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.LoginSender;
import ctrip.viewcache.login.LoginCacheBean;

/**
 * app端账号绑定页面
 */
public class AccountBindActivity extends CtripBaseActivityV2 implements DialogButtonListener2 {

    private Button bindButton;
    CtripEditableInfoBar accountInfoBar;
    CtripEditableInfoBar passwordInfoBar;

    /**
     * Created when the activity is constructed; it holds this activity so a click can read
     * accountInfoBar and passwordInfoBar.
     */
    private View.OnClickListener bindClickListener = new BindClickListener(this);

    /**
     * Every callback in TitleClickListener is empty, so taps on the title bar do nothing on this
     * page.
     */
    private TitleViewListener titleClickListener = new TitleClickListener(this);

    /**
     * Must run after setContentView, since every lookup here searches the account_bind layout;
     * both bars get the same 75 dp label width, converted to pixels, so their edit fields line up.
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

    /**
     * Assigned in initViews, not at declaration.
     */
    private CtripTitleView titleView;

    /**
     * The account is checked before the password, so when both are empty only the account prompt
     * is shown and nothing is sent; a request goes out only when StringUtil.isEmpty is false for
     * both values.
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
        // Without a network only a load-error toast appears, and no request is sent and no result
        // callback runs.
        if (NetworkUtil2.isNetworkAvailable()) {
            // The bind reuses the extra data, source type and entrance held in the static
            // ThirdPartyLogin fields, so those must be filled by the third-party sign-in step
            // before this page sends.
            SenderResultModel resultModel = LoginSender.getInstance()
                    .sendBindCtripAccountThirdPartyLogin(ThirdPartyLogin.extra, account, password, ThirdPartyLogin.sourceType, ThirdPartyLogin.loginEntrance, LoginWayEnum.App);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
            // The request shows a cover with the wait text and can be cancelled or backed out of;
            // a cancel ends in BindResultEntry.businessCancel.
            builder.setJumpFirst(false);
            builder.setShowCover(true);
            builder.setCancelable(true);
            builder.setBackable(true);
            builder.setProcessText("请稍候...");

            // BindResultEntry is the only callback registered for the outcome of this request.
            builder.addActivityEntry(new BindResultEntry(this));
            BusinessDialogHelper.sendBusiness(builder.build(), null, this);
        } else {
            ToastUtil.show(getString(R.string.net_load_error));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views.
        setContentView(R.layout.account_bind);
        initViews();
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // Only the dialog tagged "net_notavailable" reacts; its positive button calls the number
        // from ServicePhoneUtil, and any other tag is ignored.
        if ("net_notavailable".equals(tag)) {
            ActivityInterruptor.callServicePhone(ServicePhoneUtil.getServicePhone(), true, this);
        }
    }

    /**
     * No dialog needs an action for its negative button.
     */
    @Override
    public void onNegtiveBtnClick(String tag) {

    }

    static class BindClickListener implements View.OnClickListener {

        BindClickListener(AccountBindActivity accountBindActivity) {
            activity = accountBindActivity;
        }

        public void onClick(View v) {

            // Any view other than the bind button falls to the default branch and is ignored.
            switch (v.getId()) {
                case R.id.account_bind_button: {
                    String accountName = activity.accountInfoBar.getEditorText();
                    String password = activity.passwordInfoBar.getEditorText();
                    // Only the account name is logged; the password is passed on without being
                    // logged.
                    Log.d("tag", "userId:" + accountName);
                    activity.validateAndBind(accountName, password);
                    break;
                }

                default:
                    break;
            }
        }

        final AccountBindActivity activity;
    }

    static class TitleClickListener implements TitleViewListener {

        public void onTitleClick(View title) {
        }

        public void onLogoClick(View logo) {
        }

        public void onButtonClick(View button) {
        }

        TitleClickListener(AccountBindActivity accountBindActivity) {
            activity = accountBindActivity;
        }

        final AccountBindActivity activity;
    }

    static class BindResultEntry implements ActivityEntry {

        public void businessStart(SenderResultModel senderResultModel) {
        }

        public void businessCancel(String message, ResponseModel responseModel) {
            // A cancelled bind clears the startup flag, the same as a failure.
            CtripBaseApplication.getInstance().setStartupFlag(false);
            Log.d("tag", "bind account result bussinessCancel message " + message);
        }

        public void businessSuccess(String message, ResponseModel responseModel, boolean isFromCache) {
            // The user info from SessionCache is read only for the log line before the page
            // closes.
            UserInfoViewModel infoViewModel = SessionCache.getInstance().getUserInfoViewModel();
            Log.d("tag", "success userId: " + infoViewModel.userID + "userName: " + infoViewModel.userName);
            // Success is the only outcome that sets the startup flag to true and finishes this
            // activity.
            CtripBaseApplication.getInstance().setStartupFlag(true);
            activity.finish();
        }

        public void businessFail(String message, ResponseModel responseModel, boolean isFromCache) {
            LoginCacheBean loginCacheBean = LoginCacheBean.getInstance();
            // The toast text comes from LoginCacheBean.regMsgString, not from responseModel, which
            // may be null and is only logged when present.
            Log.d("tag", "login error message:" + loginCacheBean.regMsgString);
            CtripBaseApplication.getInstance().setStartupFlag(false);
            ToastUtil.show(loginCacheBean.regMsgString);
            if (responseModel != null)
                Log.d("tag", "bind account result fail message " + responseModel.getErrorInfo() + "errcode:" + responseModel.getErrorCode());
        }

        final AccountBindActivity activity;

        BindResultEntry(AccountBindActivity accountBindActivity) {
            activity = accountBindActivity;
        }
    }
}
