/*
 * Shows the nickname of a user signed in through WeChat and offers two choices: open
 * AccountBindActivity to link an existing account, or bind one automatically. onCreate clears the
 * startup flag and wires the buttons, then calls loadNickName. loadNickName reads a cached name
 * from default SharedPreferences; if none is cached, it fetches the name from the user_info_url
 * extra behind a progress dialog tagged login_tag. The HTTP callbacks pass the nickname, or null,
 * to handler, which removes that dialog and updates the title. autoBindAccount sends the bind
 * request and finishes the screen once it succeeds.
 */
package ctrip.android.view.myctrip;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.unicom.R;
import ctrip.base.core.http.CtripHTTPCallback;
import ctrip.base.core.http.CtripHTTPClientV2;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.base.logical.util.ThirdPartyLogin;
import ctrip.business.enumclass.LoginWayEnum;
import ctrip.business.viewmodel.ThirdPary_SourceType;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.LoginSender;
import ctrip.business.cache.SessionCache;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.viewcache.login.LoginCacheBean;

public class ToAccountBindActivity extends CtripBaseActivityV2 implements
		DialogButtonListener2 {

	TextView nickNameView;
	SharedPreferences prefs;
	/**
	 * Assigned only from the openid field of the HTTP response, so it stays null when the nickname
	 * came from preferences.
	 */
	String openId;

	/**
	 * Created on the thread that builds the activity, so handleMessage runs there. msg.obj is the
	 * nickname string, or null for a network error, an empty body or bad JSON.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Runs before the null check so the login_tag dialog is removed whatever the outcome.
			FragmentUtil.removeFragment(getSupportFragmentManager(), "login_tag");
			if (msg.obj == null) {
				ToastUtil.show(getString(R.string.net_load_error));
				return;
			}
			Log.d("tag", "nickName:" + msg.obj.toString());
			prefs = PreferenceManager
					.getDefaultSharedPreferences(ToAccountBindActivity.this);
			prefs.edit().putString("weixin_nick_name", msg.obj.toString());
			// optString yields an empty string when the nickname key is missing. That case lands
			// in the else branch, which shows a toast and closes the activity. A null result only
			// shows a toast and keeps the screen open.
			if (!TextUtils.isEmpty(msg.obj.toString())) {
				nickNameView.setText(String.format(
						getString(R.string.nick_name_titel), msg.obj.toString()));
			} else {
				ToastUtil.show(getString(R.string.net_load_error));
				ToAccountBindActivity.this.finish();
			}
		}

	};

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.to_account_bind_button:
				Intent intent = new Intent(ToAccountBindActivity.this,
						AccountBindActivity.class);
				// openId is null here if the name was cached or the request has not finished yet.
				intent.putExtra("openid", openId);
				startActivity(intent);
				break;
			case R.id.enter_ctrip_button:
				autoBindAccount();
				break;
			default:
				break;
			}
		}
	};

	private void initViews() {
		nickNameView = (TextView) findViewById(R.id.nickNameTitle);
		toAccountBindButton = (Button) findViewById(R.id.to_account_bind_button);
		enterCtripButton = (Button) findViewById(R.id.enter_ctrip_button);
		toAccountBindButton.setOnClickListener(clickListener);
		enterCtripButton.setOnClickListener(clickListener);
	}

	private Button toAccountBindButton;
	private Button enterCtripButton;

	private void loadNickName() {
		prefs = PreferenceManager
				.getDefaultSharedPreferences(ToAccountBindActivity.this);
		// A cached name skips the network request. The empty default sends control to the intent
		// extra instead.
		String nickName = prefs.getString("weixin_nick_name", "");
		if (!TextUtils.isEmpty(nickName)) {
			nickNameView.setText(String.format(
					getString(R.string.nick_name_titel), nickName));
		} else {
			Bundle bundle = getIntent().getExtras();
			String userInfoUrl = "";
			if (bundle != null) {
				userInfoUrl = bundle.getString("user_info_url");
			}
			// With neither a cached name nor a user_info_url extra, nothing is requested and the
			// title keeps its layout text.
			if (!TextUtils.isEmpty(userInfoUrl)) {

				CtripDialogExchangeModelBuilder dialogExchangeModelBuilder = new CtripDialogExchangeModelBuilder(
						CtripDialogType.PROGRESS, "login_tag");
				dialogExchangeModelBuilder
						.setBussinessCancleable(false)
						.setDialogContext(
								CtripBaseApplication.getInstance()
										.getResources()
										.getString(R.string.waiting_tip));
				// Kept in a final local so both HTTP callbacks can dismiss it.
				final CtripProcessDialogFragment dialog = (CtripProcessDialogFragment) DialogHelper2
						.showDialogFragment(getSupportFragmentManager(),
								dialogExchangeModelBuilder.creat(), null,
								ToAccountBindActivity.this);

				// Each callback path posts exactly one message to handler, so the title and toast
				// updates run on handler's thread rather than inside the callback.
				CtripHTTPClientV2.asyncGet(userInfoUrl, new CtripHTTPCallback() {
					@Override
					public void onError(Exception exception) {
						dialog.dismissSelf();
						Message m = handler.obtainMessage();
						m.obj = null;
						m.sendToTarget();
					}

					@Override
					public void onSuccess(String response) {
						dialog.dismissSelf();
						if (!TextUtils.isEmpty(response)) {
							try {
								JSONObject jsonObject = new JSONObject(response);
								String nickNameFromServer = jsonObject
										.optString("nickname");
								openId = jsonObject.optString("openid");
								Message m = handler.obtainMessage();
								m.obj = nickNameFromServer;
								m.sendToTarget();
							} catch (JSONException e) {
								e.printStackTrace();
								Message m = handler.obtainMessage();
								m.obj = null;
								m.sendToTarget();
							}
						} else {
							Message m = handler.obtainMessage();
							m.obj = null;
							m.sendToTarget();
						}
					}
				});
			}
		}
	}

	final void autoBindAccount() {
		// The network check comes before the request is built. When the network is down, only a
		// toast is shown.
		if (!NetworkUtil2.isNetworkAvailable()) {
			ToastUtil.show(getString(R.string.net_load_error));
		} else {
			// The source type is fixed to WeChat, while extra and loginEntrance are read from
			// ThirdPartyLogin's static fields.
			SenderResultModel sendInterface = LoginSender.getInstance()
					.sendAutoBindThirdPartyLogin(
							ThirdPartyLogin.extra,
							ThirdPary_SourceType.WeChat,
							ThirdPartyLogin.loginEntrance, LoginWayEnum.App);
			BussinessSendModelBuilder builder = new BussinessSendModelBuilder(
					sendInterface);
			// 设置各个标记
			builder.setJumpFirst(false);
			builder.setShowCover(true);
			builder.setShowErrorInfo(true);
			builder.setCancelable(false);
			builder.setSubtitle("请稍候...");
			builder.addActivityEntry(new ActivityEntry() {
				@Override
				public void onFail(String message, ResponseModel responseModel,
						boolean responseStatus) {
					Log.d("tag", "bind account result fail message "
							+ (responseModel == null ? null : responseModel.getErrorInfo()) + "errcode:"
							+ (responseModel == null ? null : responseModel.getErrorCode()));
					// Error code 90001 opens a dialog flagged net_notavailable, whose positive
					// button is handled in onPositiveBtnClick. Any other failure clears the
					// startup flag and toasts LoginCacheBean's regMsgString, or a generic WeChat
					// login error when that string is empty.
					if (responseModel != null
							&& responseModel.getErrorCode() == 90001) {
						CtripDialogExchangeModelBuilder dialogBuilder = new CtripDialogExchangeModelBuilder(
								CtripDialogType.EXCUTE,
								"net_notavailable");
						dialogBuilder
								.setDialogContext(
										getString(R.string.commom_error_net_unconnect))
								.setDialogTitle(
										getString(R.string.commom_error_net_unconnect_title))
								.setPostiveText(
										"拨打电话")
								.setNegativeText(
										getString(R.string.yes_i_konw));
						DialogHelper2.showDialogFragment(getSupportFragmentManager(),
								dialogBuilder.creat(), null,
								ToAccountBindActivity.this);
					} else {
						CtripBaseApplication.getInstance()
								.setStartupFlag(false);
						LoginCacheBean cacheBean = LoginCacheBean
								.getInstance();
						Log.d("tag",
								"cacheBean errcode:" + cacheBean.errorCode);
						if (!TextUtils.isEmpty(cacheBean.regMsgString)) {
							ToastUtil.show(cacheBean.regMsgString);
						} else {
							ToastUtil
									.show(getString(R.string.weixin_login_error));
						}
					}
				}

				@Override
				public void onStart(SenderResultModel senderResultModel) {
				}

				@Override
				public void onCancel(String key, ResponseModel responseModel) {
					Log.d("tag", "bind account result bussinessCancel message "
							+ key);
					// A cancelled request also leaves the startup flag false.
					CtripBaseApplication.getInstance().setStartupFlag(false);
				}

				@Override
				public void onSuccess(String key, ResponseModel responseModel,
						boolean pending) {

					UserInfoViewModel userInfoViewModel = SessionCache
							.getInstance().getUserInfoViewModel();

					Log.d("tag",
							"userId:" + userInfoViewModel.userID + "userName:"
									+ userInfoViewModel.userName);
					// Success is the only path that sets the startup flag true; onCreate, onFail
					// and onCancel set it false.
					CtripBaseApplication.getInstance().setStartupFlag(true);
					ToAccountBindActivity.this.finish();

				}
			});

			BusinessDialogHelper.sendBusinessRequest(builder.build(), null,
					ToAccountBindActivity.this);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Cleared before the layout loads, so the flag stays false unless autoBindAccount later
		// succeeds.
		CtripBaseApplication.getInstance().setStartupFlag(false);
		setContentView(R.layout.to_account_bind);
		// initViews must run first, because loadNickName writes to nickNameView at once when a
		// name is cached.
		initViews();
		loadNickName();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onNegtiveBtnClick(String DialogFlag) {

	}

	@Override
	public void onPositiveBtnClick(String DialogFlag) {
		// Only the net_notavailable dialog shown for error 90001 reacts, by dialing the service
		// phone. Other flags, and every negative click, do nothing.
		if ("net_notavailable".equals(DialogFlag)) {
			ActivityInterruptor.callPhone(
					ServicePhoneUtil.getServicePhone(), true,
					ToAccountBindActivity.this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (CtripBaseApplication.getInstance().isNetworkAvailable()) {
			Log.d("tag", "ToAccountBindActivity finished on Resume");
			finish();
		}

	}
}
