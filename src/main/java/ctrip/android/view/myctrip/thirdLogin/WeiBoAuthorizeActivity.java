/*
 * Runs Sina Weibo OAuth authorization inside a WebView, then asks the server how the resulting
 * token maps to a local account. onCreate shows either a progress dialog tagged "weiboAuth" or a
 * network-error dialog tagged "net_error", then loads the static startUrl. handleAuthUrl parses a
 * callback URL and routes it to authListener as completion, cancellation or an exception. A
 * handler message with arg1 0 carries the token into checkAccountStatus, whose reply leads either
 * to sendAutoBindLogin or to the bind screen; these steps share state through the static
 * ThirdPartyLogin fields and the OtherThirdAccountCacheBean singleton.
 */
package ctrip.android.view.myctrip.thirdLogin;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.util.Utility;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.fragment.dialog.DialogDismissListener;
import ctrip.android.unicom.R;
import ctrip.android.view.myctrip.ToThirdAccountBindActivity;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.base.logical.util.ThirdPartyLogin;
import ctrip.business.enumclass.LoginWayEnum;
import ctrip.business.cache.SessionCache;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.LoginSender;
import ctrip.viewcache.login.LoginCacheBean;
import ctrip.viewcache.login.OtherThirdAccountCacheBean;

/**
 * 在WebView中进行新浪微博授权
 */
public class WeiBoAuthorizeActivity extends CtripBaseActivityV2 implements DialogButtonListener2, DialogDismissListener {

    private SharedPreferences preferences;
    private Weibo weibo;
    /**
     * Built with this activity as its argument; handleAuthUrl reports every parsed callback to it
     * through onComplete, onCancel or onWeiboException.
     */
    public WeiBoAuthorizeListener authListener = new WeiBoAuthorizeListener(this);
    /**
     * Static, so the value is shared by all instances and must be assigned before onCreate runs,
     * because setupWebView loads it; the default is an empty string.
     */
    public static String startUrl = "";
    /**
     * 访问令牌
     */
    Oauth2AccessToken accessToken;
    WebView webView;
    /**
     * Dispatches on msg.arg1: 0 reads "access_token" from the message's data bundle and starts the
     * server check, 1 and 2 show the String in msg.obj as a toast when it is not empty, and any
     * other value is ignored. Messages arriving while the activity is finishing are dropped, so no
     * request or toast follows teardown.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) {
                return;
            }
            switch (msg.arg1) {
                case 0: {
                    String accesstoken = msg.getData().getString("access_token");
                    // 用access_token校验是否有绑定的账号
                    checkAccountStatus(accesstoken);
                    break;
                }
                case 1:
                case 2:
                    String message = (String) msg.obj;
                    if (!StringUtil.isEmpty(message)) {
                        ToastUtil.show(message);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weibo_auth_layout);

        // 取得AppKey,及回调地址
        weibo = Weibo.getInstance("YOUR_WEIBO_APP_KEY",
            "https://accounts.example/Member/SinaLogin/SinaOAuthCallBack2.aspx",
            "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        preferences = PreferenceManager.getDefaultSharedPreferences(CtripBaseApplication.getInstance());
        // The network state chooses the dialog, and the dialog's tag decides what the button
        // callbacks at the end of this class do.
        if (NetworkUtil2.isNetworkAvailable()) {
            CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS,
                "weiboAuth");
            builder.setDialogContext(getString(R.string.weibo_loading_auth_page)).setBackable(false)
                .setSpaceable(false);
            CtripDialogExchangeModel mModel = builder.creat();
            // This activity is passed as the listener, so clicks on the dialog arrive in
            // onSingleBtnClick, onPositiveBtnClick or onNegtiveBtnClick with the tag set above.
            DialogHelper2.showDialogFragment(getSupportFragmentManager(), mModel, null, this);
        } else {
            // An execute dialog with two buttons: the positive "dial" button reaches
            // onPositiveBtnClick, which calls the service phone, and the negative button reaches
            // onNegtiveBtnClick, which finishes.
            CtripDialogExchangeModelBuilder mBuilder = new CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,
                "net_error");
            mBuilder.setDialogTitle(getString(R.string.commom_error_net_unconnect_title))
                .setDialogContext(getString(R.string.commom_error_net_unconnect))
                .setPostiveText(
                    CtripBaseApplication.getInstance().getApplicationContext().getString(R.string.dial))
                .setNegativeText(getString(R.string.yes_i_konw));
            CtripDialogExchangeModel mModel = mBuilder.creat();
            DialogHelper2.showDialogFragment(getSupportFragmentManager(), mModel, null, this);
        }
        // Runs in both branches, so the page load is attempted even when no network was detected.
        setupWebView();
    }

    private void setupWebView() {
        webView = (WebView) this.findViewById(R.id.webview);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // JavaScript is enabled for the authorization page, while the WebView is told not to save
        // form data or passwords.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSavePassword(false);
        // The custom client is attached only if the network is available at this moment; otherwise
        // the WebView keeps its default client.
        if (NetworkUtil2.isNetworkAvailable()) {
            webView.setWebViewClient(new WeiBoAuthorizeWebViewClient(
                    this));
        }
        webView.loadUrl(startUrl);
        webView.requestFocus();
    }

    final void handleAuthUrl(WebView view, String url) {
        // 解析回调URL中的参数
        try {
            // Utility.parseUrl turns the URL's parameters into a Bundle. For example, a callback
            // ending in "?error=x&error_code=5" yields error "x" and error_code "5" and goes to
            // the final branch with code 5.
            Bundle values = Utility.parseUrl(url);
            // 获取错误信息:如果获取错误信息,则认为授权失败,否则就是授权成功
            String error = values.getString("error"); // 错误原因
            String error_code = values.getString("error_code");
            // Success requires both keys to be absent, so a URL carrying only error_code still
            // counts as a failure.
            if (error == null && error_code == null) {
                // 授权成功,无错误信息
                authListener.onComplete(values);
            } else if ("access_denied".equals(error)) {
                // 用户或授权服务器拒绝授予数据访问权限
                authListener.onCancel();
            } else {
                authListener.onWeiboException(new WeiboException(error, StringUtil.toInt(error_code)));
            }
        } catch (Exception e) {
            // Any exception from parsing or from the listener is only printed; the listener hears
            // nothing and the screen stays as it is.
            e.printStackTrace();
        }
    }

    /** 授权页面加载超时处理 */
    Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) {
                return;
            }
            // A progress below 100 means the page is still loading: a toast is shown, the
            // "weiboAuth" progress dialog is removed by tag and the activity finishes. A fully
            // loaded page leaves everything unchanged.
            if (webView != null && webView.getProgress() < 100) {
                Toast.makeText(WeiBoAuthorizeActivity.this, "连接超时", 1000).show();
                FragmentUtil.removeFragment(getSupportFragmentManager(), "weiboAuth");
                removeTimeoutAndFinish(this);
            }
        }
    };

    /**
     * Removes any pending post of the given runnable from handler before finishing, so it cannot
     * fire again on a finishing activity.
     */
    private void removeTimeoutAndFinish(Runnable run) {
        handler.removeCallbacks(run);
        finishCurrentActivity();
    }

    /**
     * 绑定第三方账号提交登录
     */
    final void sendAutoBindLogin() {

        // ThirdPartyLogin.extra is the token that checkAccountStatus copies from the server reply,
        // so this request only makes sense after that check succeeded.
        SenderResultModel sendResultModel = LoginSender.getInstance()
            .sendAutoBindThirdPartyLogin(ThirdPartyLogin.extra, ThirdPartyLogin.sourceType,
                ThirdPartyLogin.loginEntrance, LoginWayEnum.App);
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(sendResultModel);
        builder.setFlagC(false);
        builder.setFlagF(true);
        builder.setFlagD(true);
        builder.setFlagE(true);
        builder.setSubtitle("请稍候...");
        builder.addActivityEntry(new ActivityEntry() {

            @Override
            public void onSuccess(String entryKey, ResponseModel entryObject, boolean isSuccess) {
                SessionCache.getInstance().getUserInfoViewModel();
                // The startup flag is set to true only on a successful login, just before the
                // activity closes.
                CtripBaseApplication.getInstance().setStartupFlag(true);
                finish();
            }

            @Override
            public void onSend(SenderResultModel requestBean) {
            }

            @Override
            public void onFail(String entryKey, ResponseModel entryObject, boolean isSuccess) {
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
            }
        });
        BusinessDialogHelper.sendServer(builder.build(), null, this);
    }

    /**
     * The bind screen starts only when ThirdPartyLogin.extra is non-empty; with an empty value
     * nothing happens and this activity stays open.
     */
    final void goToBindAccount() {
        Intent intent = new Intent(CtripBaseApplication.getInstance().getApplicationContext(),
            ToThirdAccountBindActivity.class);
        if (!TextUtils.isEmpty(ThirdPartyLogin.extra)) {
            startActivity(intent);
        }
    }

    /**
     * 使用设置好的token去check服务器端的用户状态
     */
    public void checkAccountStatus(String accesstoken) {
        // The source type comes from the static ThirdPartyLogin state. The callbacks read the
        // reply from the OtherThirdAccountCacheBean singleton rather than from entryObject.
        SenderResultModel sendResultModel = LoginSender.getInstance()
            .sendCheckThirdAccountStatusV2(ThirdPartyLogin.sourceType, accesstoken);
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(sendResultModel);
        builder.setFlagC(false);
        builder.setFlagF(true);
        builder.setFlagD(true);
        builder.setFlagE(true);
        builder.setSubtitle("请稍候...");
        builder.addActivityEntry(new ActivityEntry() {
            @Override
            public void onSuccess(String entryKey, ResponseModel entryObject, boolean isSuccess) {
                OtherThirdAccountCacheBean mCacheBean = OtherThirdAccountCacheBean.getInstance();
                int result = mCacheBean.result;
                // Overwritten before branching, so both sendAutoBindLogin and the bind screen see
                // the server's token.
                ThirdPartyLogin.extra = mCacheBean.accessToken;
                Log.d("tag", "reuslt success message" + result);
                // Result 0 logs in automatically. Result 1, 2 or any other value opens the bind
                // screen, and this activity is not finished here.
                if (result == 0) {
                    sendAutoBindLogin();
                } else if (result == 1) {
                    goToBindAccount();
                } else if (result == 2) {
                    goToBindAccount();
                } else {
                    goToBindAccount();
                }
            }

            @Override
            public void onSend(SenderResultModel requestBean) {
            }

            @Override
            public void onFail(String entryKey, ResponseModel entryObject, boolean isSuccess) {
                // A non-empty server message is preferred. Otherwise a per-source string is shown
                // for sina, qq or renren, and other source types show no toast. The activity
                // finishes in every case.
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

    @Override
    public void onNegtiveBtnClick(String tag) {
        // Finishes for any dialog tag.
        finish();
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // Only the network-error dialog's positive button dials; the number comes from
        // ServicePhoneUtil.
        if ("net_error".equals(tag)) {
            ActivityInterruptor.callPhone(ServicePhoneUtil.getServicePhone(), true, this);
        }
    }

    @Override
    public void onSingleBtnClick(String tag) {
        // A single-button click on either progress dialog cancels the timeout task and closes the
        // activity.
        if ("weiboAuth".equals(tag) || "weiboAuthorizing".equals(tag)) {
            removeTimeoutAndFinish(timeoutTask);
        }
    }
}
