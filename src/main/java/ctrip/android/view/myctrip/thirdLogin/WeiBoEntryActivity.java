/*
 * Starts Sina Weibo single sign-on as soon as the activity is created, then checks the returned
 * token with the server, the same way the WebView flow does. onCreate calls authorize, which
 * builds the lazily cached Weibo and SsoHandler and passes a WeiBoEntryListener to the SSO flow;
 * onActivityResult must forward results to ssoHandler for that flow to finish. A message posted to
 * handler starts checkAccountStatus, whose reply either submits sendAutoBindLogin or opens the
 * bind screen and finishes. Steps share state through the static ThirdPartyLogin fields and the
 * OtherThirdAccountCacheBean singleton.
 */
package ctrip.android.view.myctrip.thirdLogin;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.sina.weibo.sdk.api.IWeiboAPI;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.sso.SsoHandler;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.unicom.R;
import ctrip.android.view.myctrip.ToThirdAccountBindActivity;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.util.ThirdPartyLogin;
import ctrip.business.cache.SessionCache;
import ctrip.business.enumclass.LoginWayEnum;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.LoginSender;
import ctrip.viewcache.login.LoginCacheBean;
import ctrip.viewcache.login.OtherThirdAccountCacheBean;

public class WeiBoEntryActivity extends CtripBaseActivityV2 {

    private SharedPreferences preferences;

    private IWeiboAPI weiboApi = null;

    private Weibo weibo;

    SsoHandler ssoHandler;
    /**
     * Unlike the WebView activity, arg1 is not checked: every message's "access_token" value is
     * sent to the server check.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            String accesstoken = msg.getData().getString("access_token");
            // 用access_token校验是否有绑定的账号
            checkAccountStatus(accesstoken);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferences = PreferenceManager.getDefaultSharedPreferences(CtripBaseApplication.getInstance());

        authorize();
    }

    /**
     * 绑定第三方账号提交登录
     */
    final void sendAutoBindLogin() {
        SenderResultModel sendResultModel = LoginSender.getInstance()
            .sendAutoBindThirdPartyLogin(ThirdPartyLogin.extra, ThirdPartyLogin.sourceType,
                ThirdPartyLogin.loginEntrance, LoginWayEnum.App);
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(sendResultModel);
        builder.setFlagC(false);
        builder.setFlagF(true);
        builder.setFlagD(true);
        // Flag E is false here, where the WebView activity sets it to true; the other flags and
        // the subtitle match.
        builder.setFlagE(false);
        builder.setSubtitle("请稍候...");
        builder.addActivityEntry(new ActivityEntry() {

            @Override
            public void onSuccess(String entryKey, ResponseModel entryObject, boolean isSuccess) {
                SessionCache.getInstance().getUserInfoViewModel();
                CtripBaseApplication.getInstance().setStartupFlag(true);
                finish();
            }

            @Override
            public void onSend(SenderResultModel requestBean) {
            }

            @Override
            public void onFail(String entryKey, ResponseModel entryObject, boolean isSuccess) {
                // The startup flag is reset on failure and on cancel, and set to true only in
                // onSuccess.
                CtripBaseApplication.getInstance().setStartupFlag(false);
                LoginCacheBean.getInstance();
                // Error code 90001 keeps the activity open with a retry toast; a null response or
                // any other code finishes it.
                if (entryObject != null && entryObject.getErrorCode() == 90001) {
                    ToastUtil.show("抱歉！加载失败，请重试。");
                } else {
                    finish();
                }
            }

            @Override
            public void onCancel(String key, ResponseModel entryObject) {
                // Cancelling the login request also closes the activity.
                CtripBaseApplication.getInstance().setStartupFlag(false);
                finish();
            }
        });
        BusinessDialogHelper.sendServer(builder.build(), null, this);
    }

    final void goToBindAccount() {
        Intent intent = new Intent(CtripBaseApplication.getInstance().getApplicationContext(),
            ToThirdAccountBindActivity.class);
        // Without a non-empty ThirdPartyLogin.extra no screen is started; the callers below still
        // finish afterwards.
        if (!TextUtils.isEmpty(ThirdPartyLogin.extra)) {
            startActivity(intent);
        }
    }

    /**
     * Created once with the app key, redirect URL and comma-separated scope list; later calls
     * return the same instance.
     */
    public Weibo getWeibo() {
        if (weibo == null) {
            weibo = Weibo.getInstance("YOUR_WEIBO_APP_KEY",
                "https://accounts.example/Member/SinaLogin/SinaOAuthCallBack2.aspx",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        }
        return weibo;
    }

    /**
     * 使用设置好的token去check服务器端的用户状态
     */
    public void checkAccountStatus(String accesstoken) {
        SenderResultModel sendResultModel = LoginSender.getInstance()
            .sendCheckThirdAccountStatusV2(ThirdPartyLogin.sourceType, accesstoken);
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(sendResultModel);
        builder.setFlagC(false);
        builder.setFlagF(true);
        builder.setFlagD(true);
        builder.setFlagE(false);
        builder.setSubtitle("请稍候...");
        builder.addActivityEntry(new ActivityEntry() {
            @Override
            public void onSuccess(String entryKey, ResponseModel entryObject, boolean isSuccess) {
                OtherThirdAccountCacheBean mCacheBean = OtherThirdAccountCacheBean.getInstance();
                int result = mCacheBean.result;
                // Copied before branching, so sendAutoBindLogin and the bind screen both see the
                // server's token.
                ThirdPartyLogin.extra = mCacheBean.accessToken;
                Log.d("tag", "reuslt success message" + result);
                // Result 0 logs in automatically and leaves finishing to that request's callbacks.
                // Result 1, 2 or any other value opens the bind screen and then finishes this
                // activity at once.
                if (result == 0) {
                    sendAutoBindLogin();
                } else if (result == 1) {
                    goToBindAccount();
                    finish();
                } else if (result == 2) {
                    goToBindAccount();
                    finish();
                } else {
                    goToBindAccount();
                    finish();
                }
            }

            @Override
            public void onSend(SenderResultModel requestBean) {
            }

            @Override
            public void onFail(String entryKey, ResponseModel entryObject, boolean isSuccess) {
                // A non-empty server message is preferred; otherwise a per-source string is shown
                // for sina, qq or renren. The activity finishes either way.
                String msg = OtherThirdAccountCacheBean.getInstance().resultMessage;
                if (!StringUtil.isEmpty(msg)) {
                    ToastUtil.show(msg);
                } else {
                    switch (ThirdPartyLogin.sourceType) {
                        case sina: {
                            ToastUtil.show(getString(R.string.weibo_login_error));
                            break;
                        }
                        case qq: {
                            ToastUtil.show(getString(R.string.qq_login_error));
                            break;
                        }
                        case renren: {
                            ToastUtil.show(getString(R.string.renren_login_error));
                            break;
                        }
                    }
                }
                finishCurrentActivity();
            }

            @Override
            public void onCancel(String key, ResponseModel entryObject) {
            }

        });
        BusinessDialogHelper.sendServer(builder.build(), null, this);
    }

    /**
     * Built from the weibo field, so getWeibo has to run first; authorize keeps that order.
     */
    public SsoHandler getSsoHandler() {
        if (ssoHandler == null) {
            ssoHandler = new SsoHandler(this, weibo);
        }
        return ssoHandler;
    }

    /**
     * The order matters: getWeibo fills the field that getSsoHandler passes to the SsoHandler
     * constructor.
     */
    public void authorize() {
        getWeibo();
        getSsoHandler();
        ssoHandler.authorize(new WeiBoEntryListener(this), null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("goto onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);

        // SSO 授权回调
        // 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResult
        if (ssoHandler != null) {
            // Passes the request code, result code and data to the SDK, which completes the SSO
            // flow and calls the WeiBoEntryListener.
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each resume the activity finishes if the network is available and stays open if it is
        // not.
        if (CtripBaseApplication.getInstance().isNetworkAvailable()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
