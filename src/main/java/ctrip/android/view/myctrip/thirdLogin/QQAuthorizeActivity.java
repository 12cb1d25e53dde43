/*
 * Runs a third-party authorization page in a WebView and turns its result into a logged-in
 * session. onCreate shows either a progress dialog or a network-error dialog, then loads the
 * static url. Redirects passed to handleRedirectUrl are parsed and routed to QQAuthorizeListener
 * as success, cancel or error. timeoutHandler receives messages by arg1; case 0 checks the access
 * token's account status on the server. A result of 0 leads to automatic binding, any other result
 * to the bind screen. Both paths read and write ThirdPartyLogin's static fields.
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
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.base.logical.util.ThirdPartyLogin;
import ctrip.business.enumclass.LoginWayEnum;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.business.cache.SessionCache;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.LoginSender;
import ctrip.viewcache.login.LoginCacheBean;
import ctrip.viewcache.login.OtherThirdAccountCacheBean;

public class QQAuthorizeActivity  extends CtripBaseActivityV2
implements DialogButtonListener2, DialogDismissListener {
	/**
	 * Static, so callers set it before launching; initWebView loads whatever it holds at creation.
	 */
	public static String url = "";
	WebView webView;
	SharedPreferences preferences;
	private QQAuthorizeListener authListener = new QQAuthorizeListener(this); 

	/**
	 * arg1 0 carries the access token in the data bundle and starts the status check. arg1 1 and 2
	 * carry an optional message in obj, shown as a toast. Messages that arrive while finishing are
	 * dropped.
	 */
	Handler timeoutHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(isFinishing()){
				return;
			}
			switch (msg.arg1) {
			case 0: 
				Bundle values = msg.getData();
				String accessToken = values.getString("access_token");
				checkThirdAccountStatus(accessToken);
				break;
			case 1:
			case 2:
				String message = (String) msg.obj;
				if (!StringUtil.isEmpty(message)) {
					ToastUtil.show(message);
				}
				break;
			default:
				break;
			}
		}
		
	};
	
	/**
	 * Does nothing once the page has fully loaded (progress 100), the WebView is missing or the
	 * activity is finishing. Otherwise it reports the timeout, closes the qqAuth progress dialog
	 * and finishes.
	 */
	Runnable timeoutRunnable = new Runnable() {
		@Override
		public void run() {
			if(isFinishing() || webView == null || webView.getProgress() >= 100){
				return;
			}
			Toast.makeText(QQAuthorizeActivity.this, "连接超时", 1000).show();
			FragmentUtil.dismissDialogByTag(getSupportFragmentManager(), "qqAuth");
			// Passing itself removes any pending post of this runnable before the activity
			// finishes.
			cancelTimeoutAndFinish(this);
		}
	};
	
	private void initWebView() {
		webView = (WebView) findViewById(R.id.webview);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setSaveFormData(false);
		webView.getSettings().setSavePassword(false);
		// The redirect-handling client is installed only when a network is available; otherwise
		// the page loads without it.
		if (NetworkUtil2.isNetworkAvailable()) {
			webView.setWebViewClient(new QQAuthorizeWebViewClient(this));
		}
		webView.loadUrl(url);
		webView.requestFocus();
	}
	
	final void handleRedirectUrl(WebView view, String url) {
		try {
			// The parameters decide the outcome. No error and no error_code means success, error
			// access_denied means cancel, and any other error becomes a WeiboException with the
			// numeric code. Parse failures are only logged.
			Bundle values = Utility.parseUrl(url);
			String error = values.getString("error");
			String error_code = values.getString("error_code");
			if (error == null && error_code == null) {
				authListener.onComplete(values);
			} else if ("access_denied".equals(error)) {
				authListener.onCancel();
			} else {
				WeiboException ex = new WeiboException(error, StringUtil
						.toInt(error_code));
				authListener.onWeiboException(ex);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void cancelTimeoutAndFinish(Runnable runnable){
		timeoutHandler.removeCallbacks(runnable);
		finishCurrentActivity();
	}

	/**
	 * Sends the auto-bind login using the token held in ThirdPartyLogin.extra. Success loads the
	 * user info, sets the startup flag and finishes. A failure with error code 90001 shows a toast
	 * and keeps the activity open; any other failure finishes it.
	 */
	final void autoBindThirdPartyLogin() {
		SenderResultModel senderResultModel = LoginSender.getInstance().sendAutoBindThirdPartyLogin(ThirdPartyLogin.extra, ThirdPartyLogin.sourceType, ThirdPartyLogin.loginEntrance, LoginWayEnum.App);
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
		builder.setFlagC(false);
		builder.setFlagF(true);
		builder.setFlagD(true);
		builder.setFlagE(true);
		builder.setSubtitle("请稍候...");
		builder.addActivityEntry(new ActivityEntry(){
			@Override
			public void onBusinessStart(SenderResultModel model) {}
			@Override
			public void onBusinessCancel(String className, ResponseModel model) {}
			@Override
			public void onBusinessSuccess(String className, ResponseModel model, boolean isEmpty) {
				SessionCache.getInstance().getUserInfoViewModel();
				CtripBaseApplication.getInstance().setStartupFlag(true);
				QQAuthorizeActivity.this.finish();
			}
			@Override
			public void onBusinessFail(String className, ResponseModel model, boolean isEmpty) {
                LoginCacheBean.getInstance();
                if((model != null) && model.getErrorCode() == 90001){
                    ToastUtil.show("抱歉！加载失败，请重试。");
                }else{
                    QQAuthorizeActivity.this.finish();
                }
			}
		});
		BusinessDialogHelper.send(builder.build(), null, this);
	}

	/**
	 * Opens the bind screen only when ThirdPartyLogin.extra holds a token; this activity stays
	 * open in either case.
	 */
	final void goToBindAccount() {
		Intent intent = new Intent(CtripBaseApplication.getInstance().getApplicationContext(), ToThirdAccountBindActivity.class);
		if (!TextUtils.isEmpty(ThirdPartyLogin.extra)) {
			startActivity(intent);
		}
	}

	public void checkThirdAccountStatus(String sourceUserName) {
		// The argument here is the access token taken from the timeoutHandler message.
		SenderResultModel senderResultModel = LoginSender.getInstance().sendCheckThirdAccountStatusV2(ThirdPartyLogin.sourceType, sourceUserName);
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
		builder.setFlagC(false);
		builder.setFlagF(true);
		builder.setFlagD(true);
		builder.setFlagE(true);
		builder.setSubtitle("请稍候...");
		builder.addActivityEntry(new ActivityEntry(){
			@Override
			public void onBusinessStart(SenderResultModel model) {}
			@Override
			public void onBusinessCancel(String className, ResponseModel model) {}
			@Override
			public void onBusinessSuccess(String className, ResponseModel model, boolean isEmpty) {
				OtherThirdAccountCacheBean otherThirdAccountCacheBean = OtherThirdAccountCacheBean.getInstance();
				int result = otherThirdAccountCacheBean.result;
				// The returned token replaces ThirdPartyLogin.extra before branching, because both
				// autoBindThirdPartyLogin and goToBindAccount read it.
				ThirdPartyLogin.extra = otherThirdAccountCacheBean.accessToken;
				Log.d("tag", "reuslt success message" + result);
				if (result == 0) {
					autoBindThirdPartyLogin();
				} else {
					goToBindAccount();
				}
			}
			@Override
			public void onBusinessFail(String className, ResponseModel model, boolean isEmpty) {
				OtherThirdAccountCacheBean other = OtherThirdAccountCacheBean
						.getInstance();
				String message = other.resultMessage;
				// A server message takes priority. Without one, a per-source fallback text is
				// shown, and other sources show nothing. The activity finishes in every case.
				if (!StringUtil.isEmpty(message)) {
					ToastUtil.show(message);
				} else {
					switch (ThirdPartyLogin.sourceType) {
					case sina:
						ToastUtil.show(getString(R.string.weibo_login_error));
						break;
					case qq:
						ToastUtil.show(getString(R.string.qq_login_error));
						break;
					case renren:
						ToastUtil.show(getString(R.string.renren_login_error));
						break;
					default:
						break;
					}
				}
				finishCurrentActivity();
			}
		});
		BusinessDialogHelper.send(builder.build(), null, this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weibo_auth_layout);
		preferences = PreferenceManager.getDefaultSharedPreferences(CtripBaseApplication.getInstance());
		// The progress dialog is tagged qqAuth so that the timeout runnable and onSingleBtnClick
		// can refer to it. The net_error dialog offers to dial the service phone or to close.
		if (NetworkUtil2.isNetworkAvailable()) {
			CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS,"qqAuth");
			builder.setDialogContext(getString(R.string.weibo_loading_auth_page))
			.setBackable(false).setSpaceable(false);
			CtripDialogExchangeModel exchangeModel = builder.creat();
			DialogHelper2.showDialog(getSupportFragmentManager(), exchangeModel, null, this);
		}else{
			CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,"net_error");
			builder.setDialogTitle(getString(R.string.commom_error_net_unconnect_title))
			.setDialogContext(getString(R.string.commom_error_net_unconnect))
			.setPostiveText(CtripBaseApplication.getInstance().getApplicationContext().getString(R.string.dial))
			.setNegativeText(getString(R.string.yes_i_konw));
			CtripDialogExchangeModel exchangeModel = builder.creat();
			DialogHelper2.showDialog(getSupportFragmentManager(), exchangeModel, null, this);
		}
		// The WebView is set up in both branches, even when no network is available.
		initWebView();
	}
	@Override
	public void onNegtiveBtnClick(String tag) {
		// The negative button of either dialog closes the activity.
		finish();
	}
	@Override
	public void onPositiveBtnClick(String tag) {
		// Only the net_error dialog's positive button dials the service phone.
		if("net_error".equals(tag)){
			ActivityInterruptor.dial(ServicePhoneUtil.getServicePhone(), true, this);
		}
	}
	@Override
	public void onSingleBtnClick(String tag) {
		// The single button on the qqAuth progress dialog cancels the timeout and leaves the
		// activity.
		if("qqAuth".equals(tag)){
			cancelTimeoutAndFinish(timeoutRunnable);
		}
	}
	
}
