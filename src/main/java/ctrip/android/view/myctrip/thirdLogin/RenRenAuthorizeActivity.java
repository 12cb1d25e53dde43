/*
 * Runs a Renren authorization in a WebView and turns the result into an app login. onCreate shows
 * a loading dialog, or an error dialog when there is no network, and then loads the static url.
 * handleRedirect parses a redirect URL and routes it to authorizeListener. handler receives
 * messages keyed by arg1, and a token message starts checkAccountStatus, which either logs in
 * through bindAccount or opens the bind screen. The steps share the static ThirdPartyLogin fields:
 * extra is set from the check response before bindAccount or startBindActivity reads it.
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
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.base.logical.util.ThirdPartyLogin;
import ctrip.business.cache.SessionCache;
import ctrip.business.enumclass.LoginWayEnum;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.LoginSender;
import ctrip.viewcache.login.LoginCacheBean;
import ctrip.viewcache.login.OtherThirdAccountCacheBean;

public class RenRenAuthorizeActivity extends CtripBaseActivityV2 implements DialogButtonListener2, DialogDismissListener {

	/**
	 * Starts empty; initWebView loads whatever value it holds when onCreate runs, so it must be
	 * assigned before the activity is started.
	 */
	public static String url = "";
	WebView webView;
	/**
	 * Created along with the activity; handleRedirect passes it each parsed redirect result.
	 */
	public RenRenAuthorizeListener authorizeListener = new RenRenAuthorizeListener(
			this);
	private SharedPreferences prefs;

	/**
	 * Messages are dropped once the activity is finishing, so a late token cannot start a request
	 * for a closed screen. arg1 selects the action: 0 carries the token in the access_token bundle
	 * entry, while 1 and 2 carry an error text in obj that is toasted unless empty. Other values
	 * are ignored.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (isFinishing()) {
				return;
			}

			switch (msg.arg1) {

			case 0:
				Bundle bundle = msg.getData();
				String token = bundle.getString("access_token");
				checkAccountStatus(token);
				break;
			case 1:
				String error = (String) msg.obj;
				if (!StringUtil.isEmpty(error)) {
					ToastUtil.show(error);
				}
				break;
			case 2:
				error = (String) msg.obj;
				if (!StringUtil.isEmpty(error)) {
					ToastUtil.show(error);
				}
				break;
			}
		}

	};
	/**
	 * Closes the auth screen only while the page is below 100 percent progress. If the page has
	 * fully loaded or the activity is finishing, it does nothing. cancelTimeout both unschedules
	 * the runnable and finishes the activity.
	 */
	Runnable timeoutRunnable	=		new Runnable() {

		@Override
		public void run() {
			if (!isFinishing() && webView != null && webView.getProgress() < 100) {
				Toast.makeText(RenRenAuthorizeActivity.this, "连接超时", 1000).show();
				FragmentUtil.removeFragment(
						RenRenAuthorizeActivity.this.getSupportFragmentManager(),
						"renrenAuth");
				cancelTimeout(timeoutRunnable);
			}
		}
	};

	private void initWebView() {
		webView = (WebView) findViewById(R.id.webview);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setJavaScriptEnabled(true);
		// 允许使用WebView缩放功能
		webView.getSettings().setSupportZoom(true);
		// 设置不需要存储表单信息
		webView.getSettings().setSaveFormData(false);
		// 设置不需要存储密码
		webView.getSettings().setSavePassword(false);
		
		// The custom client is installed only when a network is available, so without one the url
		// still loads but redirects are not routed through RenRenAuthorizeWebViewClient.
		if (NetworkUtil2.isNetworkAvailable()) {
			webView.setWebViewClient(new RenRenAuthorizeWebViewClient(this));
		}
		webView.loadUrl(url);
		webView.requestFocus();
	}

	/**
	 * Utility.parseUrl turns the redirect URL into a Bundle. With neither error nor error_code,
	 * the values go to onComplete. An error of access_denied goes to onCancel. Any other error
	 * becomes a WeiboException whose code comes from StringUtil.toInt. Any exception, such as one
	 * from a malformed url, is only printed.
	 */
	final void handleRedirect(WebView view, String url) {
		try {
			Bundle values = Utility.parseUrl(url);
			String error = values.getString("error");
			String error_code = values.getString("error_code");
			if (error == null && error_code == null) {
				authorizeListener.onComplete(values);
			} else if ("access_denied".equals(error)) {

				authorizeListener.onCancel();
			} else {
				authorizeListener.onWeiboException(new WeiboException(error,
						StringUtil.toInt(error_code)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Besides removing the pending runnable, this always finishes the activity, so every caller
	 * ends the screen.
	 */
	private void cancelTimeout(Runnable runnable) {
		handler.removeCallbacks(runnable);
		finishCurrentActivity();
	}

	/**
	 * Logs in with the token in ThirdPartyLogin.extra, so it must follow the success callback of
	 * checkAccountStatus. Success sets the startup flag and finishes; cancel does nothing and
	 * leaves the screen open.
	 */
	final void bindAccount() {

		SenderResultModel senderResultModel = LoginSender
				.getInstance()
				.sendAutoBindThirdPartyLogin(
						ThirdPartyLogin.extra,
						ThirdPartyLogin.sourceType,
						ThirdPartyLogin.loginEntrance,
						LoginWayEnum.App);
		BussinessSendModelBuilder buider = new BussinessSendModelBuilder(
				senderResultModel);
		buider.setFlagC(false);
		buider.setFlagF(true);
		buider.setFlagD(true);
		buider.setFlagE(true);
		buider.setSubtitle("请稍候...");

		buider.addActivityEntry(new ActivityEntry() {

			@Override
			public void onStart(SenderResultModel senderResultModel) {
			}

			@Override
			public void onCancel(String modelName,
					ResponseModel responseModel) {
			}

			@Override
			public void onSuccess(String modelName,
					ResponseModel responseModel, boolean IsQuick) {
				SessionCache.getInstance().getUserInfoViewModel();
				CtripBaseApplication.getInstance().setStartupFlag(true);
				RenRenAuthorizeActivity.this.finish();
			}

			@Override
			public void onFail(String modelName,
					ResponseModel responseModel, boolean IsQuick) {
				LoginCacheBean tempCache = LoginCacheBean.getInstance();
				// Error code 90001 keeps the screen open with a retry toast; every other failure,
				// including a null response, finishes it.
				if (responseModel != null
						&& responseModel.getErrorCode() == 90001) {
					ToastUtil.show("抱歉！加载失败，请重试。");
				} else {
					RenRenAuthorizeActivity.this.finish();
				}
			}

		});
		BusinessDialogHelper.send(buider.build(), null,
				RenRenAuthorizeActivity.this);
	}

	/**
	 * Opens the bind screen only when ThirdPartyLogin.extra holds a token; with an empty one
	 * nothing happens.
	 */
	final void startBindActivity() {
		// 到绑定页面去绑定一个已有账号
		Intent i = new Intent(CtripBaseApplication.getInstance()
				.getApplicationContext(), ToThirdAccountBindActivity.class);
		if (!TextUtils.isEmpty(ThirdPartyLogin.extra)) {
			this.startActivity(i);
		}

	}

	/**
	 * 检查第三方平台的账号是否和已有账号绑定过,结果为0时自动绑定登录,否则进入绑定页面
	 * 
	 * @param accessToken 第三方平台返回的access token
	 */
	public void checkAccountStatus(final String accessToken) {
		// Uses the source type already held in ThirdPartyLogin; nothing in this class sets it, so
		// it must be set before the token arrives.
		SenderResultModel senderResultModel = LoginSender.getInstance()
				.sendCheckThirdAccountStatusV2(ThirdPartyLogin.sourceType,
						accessToken);
		BussinessSendModelBuilder buider = new BussinessSendModelBuilder(
				senderResultModel);
		buider.setFlagC(false);
		buider.setFlagF(true);
		buider.setFlagD(true);
		buider.setFlagE(true);
		buider.setSubtitle("请稍候...");

		buider.addActivityEntry(new ActivityEntry() {

			@Override
			public void onStart(SenderResultModel senderResultModel) {
			}

			@Override
			public void onCancel(String modelName,
					ResponseModel responseModel) {
			}

			@Override
			public void onSuccess(String modelName,
					ResponseModel responseModel, boolean IsQuick) {
				OtherThirdAccountCacheBean cache = OtherThirdAccountCacheBean
						.getInstance();
				// The outcome comes from the OtherThirdAccountCacheBean singleton, and its token
				// is copied to ThirdPartyLogin.extra. A result of 0 logs in automatically; any
				// other value, such as 1, opens the bind screen while this activity stays open.
				int result = cache.result;
				ThirdPartyLogin.extra = cache.accessToken;
				Log.d("tag", "reuslt success message"+result);
				if (result == 0) {
					bindAccount();
				} else {
					startBindActivity();
				}

			}

			@Override
			public void onFail(String modelName,
					ResponseModel responseModel, boolean IsQuick) {
				String resultMessage = OtherThirdAccountCacheBean
						.getInstance().resultMessage;
				// A server message wins. Otherwise a per-source toast is chosen, for example
				// renren_login_error when the source is renren, and a source not listed shows
				// none. The screen closes either way.
				if (!StringUtil.isEmpty(resultMessage)) {
					ToastUtil.show(resultMessage);
				} else {
					switch (ThirdPartyLogin.sourceType) {
					case sina:
						ToastUtil
						.show(getString(R.string.weibo_login_error));
						break;
					case qq:
						ToastUtil.show(getString(R.string.qq_login_error));
						break;
					case renren:
						ToastUtil
						.show(getString(R.string.renren_login_error));
						break;
					default:
						break;
					}
				}

				RenRenAuthorizeActivity.this.finishCurrentActivity();
			}

		});
		BusinessDialogHelper.send(buider.build(), null,
				RenRenAuthorizeActivity.this);
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weibo_auth_layout);
		prefs = PreferenceManager.getDefaultSharedPreferences(CtripBaseApplication.getInstance());
		// With a network, a non-backable progress dialog tagged renrenAuth is shown. Without one,
		// a net_error dialog offers a dial button and an acknowledge button. initWebView runs in
		// both cases.
		if (NetworkUtil2.isNetworkAvailable()) {
			CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(
					CtripDialogType.PROGRESS, "renrenAuth");
			builder.setDialogContext(getString(R.string.weibo_loading_auth_page))
			.setBackable(false).setSpaceable(false);
			CtripDialogExchangeModel model = builder.creat();
			DialogHelper2.showDialogFragment(getSupportFragmentManager(), model,
					null, this);
		} else {
			CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(
					CtripDialogType.EXCUTE, "net_error");
			builder.setDialogTitle(getString(R.string.commom_error_net_unconnect_title))
			.setDialogContext(
					getString(R.string.commom_error_net_unconnect))
					.setPostiveText(CtripBaseApplication.getInstance().getApplicationContext().getString(R.string.dial))
					.setNegativeText(getString(R.string.yes_i_konw));
			CtripDialogExchangeModel model = builder.creat();
			DialogHelper2.showDialogFragment(getSupportFragmentManager(), model,
					null, this);
		}
		initWebView();
	}

	@Override
	public void onNegtiveBtnClick(String tag) {
		// A negative button click closes the activity, whatever the dialog's tag.
		finish();

	}

	@Override
	public void onPositiveBtnClick(String tag) {
		// Only the net_error dialog'tag positive button dials customer service. Its negative button
		// closes the activity through onNegtiveBtnClick.
		if ("net_error".equals(tag)) {
			ActivityInterruptor.callPhone(ServicePhoneUtil.getServicePhone(), true, this);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onSingleBtnClick(String tag) {
		// A single-button click on the loading dialog ends the flow, because cancelTimeout
		// finishes the activity.
		if ("renrenAuth".equals(tag)) {
			cancelTimeout(timeoutRunnable);
		}

	}

}
