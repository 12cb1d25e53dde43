/*
 * Runs QQ single sign-on and turns its result into an app login. onCreate creates the QQ SDK
 * objects and starts loginWithQq. The login listener pulls the access token out of the login JSON
 * and posts it through handler, which then calls checkAccountStatus. That request chooses between
 * bindAccount, which logs in at once, and startBindActivity, which opens the bind screen. The
 * steps share state through the static ThirdPartyLogin fields: sourceType is set before the check
 * request, and extra is set from its response before either branch reads it.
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

import com.tencent.connect.auth.QQAuth;
import com.tencent.tauth.Tencent;

import org.json.JSONException;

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
import ctrip.business.viewmodel.ThirdPary_SourceType;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.LoginSender;
import ctrip.viewcache.login.LoginCacheBean;
import ctrip.viewcache.login.OtherThirdAccountCacheBean;

public class QQSSOEntryActivity extends CtripBaseActivityV2 {

	/**
	 * Held in a static field, so the instance created in onCreate outlives this activity and is
	 * replaced on each onCreate.
	 */
	public static QQAuth qqAuth;


	/**
	 * Assigned in onCreate; loginWithQq dereferences it, so it must be set before that call.
	 */
	public Tencent tencent;

	private SharedPreferences prefs;

	/**
	 * Created when the activity is constructed, so it is bound to the looper of the constructing
	 * thread. The QQ listener posts the token here so that checkAccountStatus runs on that thread
	 * rather than inside the SDK callback. The bundle must carry the key access_token, which
	 * handleResult sets.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Bundle bundle = msg.getData();
			String token = bundle.getString("access_token");
			checkAccountStatus(token);
		}

	};



	/**
	 * Asks the server to log in with the token stored in ThirdPartyLogin.extra, so it only makes
	 * sense after checkAccountStatus has filled that field. Success marks the startup flag true
	 * and closes the activity; cancel marks it false and closes.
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
		buider.setFlagE(false);
		buider.setSubtitle("请稍候...");

		buider.addActivityEntry(new ActivityEntry() {

			@Override
			public void onStart(SenderResultModel senderResultModel) {
			}

			@Override
			public void onCancel(String modelName,
					ResponseModel responseModel) {
				CtripBaseApplication.getInstance().setStartupFlag(false);
				QQSSOEntryActivity.this.finish();
			}

			@Override
			public void onSuccess(String modelName,
					ResponseModel responseModel, boolean IsQuick) {
				SessionCache.getInstance().getUserInfoViewModel();
				CtripBaseApplication.getInstance().setStartupFlag(true);
				QQSSOEntryActivity.this.finish();
			}

			@Override
			public void onFail(String modelName,
					ResponseModel responseModel, boolean IsQuick) {
				CtripBaseApplication.getInstance().setStartupFlag(false);
				LoginCacheBean tempCache = LoginCacheBean.getInstance();
				// Error code 90001 keeps the activity open with a retry toast; any other failure,
				// including a null response, closes it.
				if (responseModel != null
						&& responseModel.getErrorCode() == 90001) {
					ToastUtil.show("抱歉！加载失败，请重试。");
				} else {
					QQSSOEntryActivity.this.finish();
				}
			}

		});
		BusinessDialogHelper.send(buider.build(), null,
				QQSSOEntryActivity.this);
	}

	/**
	 * Does nothing when ThirdPartyLogin.extra is empty, so with no token from the check response
	 * the caller's finish just closes this screen without opening the bind page.
	 */
	final void startBindActivity() {
		// 到绑定页面去绑定一个已有账号
		Intent i = new Intent(CtripBaseApplication.getInstance()
				.getApplicationContext(), ToThirdAccountBindActivity.class);
		if (!TextUtils.isEmpty(ThirdPartyLogin.extra)) {
			this.startActivity(i);
		}

	}

	public void loginWithQq() {
		QQSSOListener loginListener   = new QQSSOListener(this) {
			protected void handleResult(org.json.JSONObject jsonObject) {
				try {
					// The source type is set first because checkAccountStatus and its failure
					// toast both read it.
					ThirdPartyLogin.sourceType = ThirdPary_SourceType.qq;
					// Each getString throws JSONException when its key is missing. If any of the
					// eight keys is absent, the token is never posted and the flow stops at the
					// stack trace. Only accessToken is used afterwards.
					String ret = jsonObject.getString("ret");
					String payToken = jsonObject.getString("pay_token");
					String pf = jsonObject.getString("pf");
					String expiresIn = jsonObject.getString("expires_in");
					String openId = jsonObject.getString("openid");
					String key = jsonObject.getString("pfkey");
					String message = jsonObject.getString("msg");
					String accessToken = jsonObject.getString("access_token");
					// Handing the token to handler moves the follow-up request onto the handler's
					// looper.
					Message msg = handler.obtainMessage();
					Bundle bundle = new Bundle();
					bundle.putString("access_token", accessToken);
					msg.setData(bundle);
					msg.sendToTarget();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			};
		};
		tencent.login(this, "all", loginListener);
	}


	/**
	 * 检查第三方平台的账号是否和已有账号绑定过,结果为0时自动绑定登录,否则进入绑定页面
	 *
	 * @param accessToken 第三方平台返回的access token
	 */
	public void checkAccountStatus(final String accessToken) {
		// Sends the token with the source type set in handleResult; the outcome comes back through
		// the callbacks below.
		SenderResultModel senderResultModel = LoginSender.getInstance()
				.sendCheckThirdAccountStatusV2(ThirdPartyLogin.sourceType,
						accessToken);
		BussinessSendModelBuilder buider = new BussinessSendModelBuilder(
				senderResultModel);
		buider.setFlagC(false);
		buider.setFlagF(true);
		buider.setFlagD(true);
		buider.setFlagE(false);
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
				// The outcome is read from the OtherThirdAccountCacheBean singleton rather than
				// from responseModel. Its token is copied to ThirdPartyLogin.extra for bindAccount
				// or the bind screen to use. A result of 0 logs in directly; any other value, for
				// example 1, opens the bind screen and closes this activity.
				int result = cache.result;
				ThirdPartyLogin.extra = cache.accessToken;
				Log.d("tag", "reuslt success message"+result);

				if (result == 0) {
					bindAccount();
				}
				else {
					startBindActivity();
					QQSSOEntryActivity.this.finish();
				}

			}

			@Override
			public void onFail(String modelName,
					ResponseModel responseModel, boolean IsQuick) {
				String resultMessage = OtherThirdAccountCacheBean
						.getInstance().resultMessage;
				if (!StringUtil.isEmpty(resultMessage)) {
					ToastUtil.show(resultMessage);
				} else {
					// With no server message, a fallback toast is chosen by source; for qq that is
					// qq_login_error, and a source not listed shows nothing. The screen closes
					// either way.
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

				QQSSOEntryActivity.this.finishCurrentActivity();
			}

		});
		BusinessDialogHelper.send(buider.build(), null,
				QQSSOEntryActivity.this);
	}

	@Override
	public void finish() {
		super.finish();

	}




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = PreferenceManager.getDefaultSharedPreferences(CtripBaseApplication.getInstance());
		qqAuth = QQAuth.createInstance(
				"YOUR_QQ_APP_ID",
				CtripBaseApplication.getInstance()
				.getApplicationContext());
		// tencent must exist before loginWithQq runs, since that call uses it at once.
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
		loginWithQq();
	}




	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (CtripBaseApplication.getInstance().isNetworkAvailable()) {
			finish();
		}
	}

}
