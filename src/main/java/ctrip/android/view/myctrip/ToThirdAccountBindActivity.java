/*
 * Offers a user signed in through a third-party source, read from ThirdPartyLogin.sourceType, two
 * choices: open AccountBindActivity to link an existing account, or bind one automatically.
 * onCreate inflates the shared to_account_bind layout and wires both buttons. loadNickName then
 * titles the screen with a fixed label chosen by sourceType. autoBindAccount sends the bind
 * request with that same sourceType and finishes the activity after a successful bind.
 */
package ctrip.android.view.myctrip;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.unicom.R;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.base.logical.util.ThirdPartyLogin;
import ctrip.business.enumclass.LoginWayEnum;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.LoginSender;
import ctrip.business.cache.SessionCache;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.viewcache.login.LoginCacheBean;

public class ToThirdAccountBindActivity extends CtripBaseActivityV2 implements
		DialogButtonListener2 {

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.to_account_bind_button:
				Intent intent = new Intent(ToThirdAccountBindActivity.this,
						AccountBindActivity.class);
				// No openid extra is added; AccountBindActivity receives a bare intent.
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

	private TextView nickNameView;
	private Button toAccountBindButton;
	private Button enterCtripButton;

	private void loadNickName() {
		// No nickname is fetched; the title gets a fixed label for sina, qq or renren. WeChat and
		// any other value reach default, which shows a toast and finishes.
		switch (ThirdPartyLogin.sourceType) {
		case sina: {
			nickNameView.setText(String.format(
					getString(R.string.nick_name_titel), "微博用户"));
			break;
		}
		case qq: {
			nickNameView.setText(String.format(
					getString(R.string.nick_name_titel), "QQ用户"));
			break;
		}
		case renren: {
			nickNameView.setText(String.format(
					getString(R.string.nick_name_titel), "人人用户"));
			break;
		}
		default:
			ToastUtil.show("加载失败，请稍后重试");
			finish();
			break;
		}

	}

	final void autoBindAccount() {
		if (!NetworkUtil2.isNetworkAvailable()) {
			// With no network only a toast appears and no request is built.
			ToastUtil.show("加载失败，请稍后重试");
		} else {
			SenderResultModel sendInterface = LoginSender.getInstance()
					.sendAutoBindThirdPartyLogin(
							ThirdPartyLogin.extra,
							ThirdPartyLogin.sourceType,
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
					// responseModel can be null, so both the log and the 90001 check guard it.
					if (responseModel != null) {
						Log.d("tag", "bind account result fail message "
								+ responseModel.getErrorInfo() + "errcode:"
								+ responseModel.getErrorCode());
					}
					// Error 90001 opens the net_notavailable dialog handled in onPositiveBtnClick;
					// other failures toast LoginCacheBean's regMsgString.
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
								ToThirdAccountBindActivity.this);
					} else {
						// This path neither changes the startup flag nor substitutes a default
						// message when regMsgString is empty.
						LoginCacheBean cacheBean = LoginCacheBean
								.getInstance();
						Log.d("tag",
								"cacheBean errcode:" + cacheBean.errorCode);
						ToastUtil.show(cacheBean.regMsgString);
					}
				}

				@Override
				public void onStart(SenderResultModel senderResultModel) {
				}

				@Override
				public void onCancel(String key, ResponseModel responseModel) {
					// Cancelling only logs; the startup flag keeps its value.
					Log.d("tag", "bind account result bussinessCancel message "
							+ key);
				}

				@Override
				public void onSuccess(String key, ResponseModel responseModel,
						boolean pending) {

					UserInfoViewModel userInfoViewModel = SessionCache
							.getInstance().getUserInfoViewModel();

					Log.d("tag",
							"userId:" + userInfoViewModel.userID + "userName:"
									+ userInfoViewModel.userName);
					// This is the only place this class changes the startup flag.
					CtripBaseApplication.getInstance().setStartupFlag(true);
					ToThirdAccountBindActivity.this.finish();

				}
			});

			BusinessDialogHelper.sendBusinessRequest(builder.build(), null,
					ToThirdAccountBindActivity.this);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.to_account_bind);
		// initViews must come first, because loadNickName writes to nickNameView immediately.
		initViews();
		loadNickName();
	}

	@Override
	public void onNegtiveBtnClick(String DialogFlag) {

	}

	@Override
	public void onPositiveBtnClick(String DialogFlag) {
		// Only the net_notavailable dialog reacts, by dialing the service phone; negative clicks
		// do nothing.
		if ("net_notavailable".equals(DialogFlag)) {
			ActivityInterruptor.callPhone(
					ServicePhoneUtil.getServicePhone(), true,
					ToThirdAccountBindActivity.this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag read here is the start flag, not the network: the login page sets it false and
		// only a successful bind sets it true, so the screen closes when it resumes after a bind.
		if (CtripBaseApplication.getInstance().isNetworkAvailable()) {
			Log.d("tag", "ToAccountBindActivity finished on Resume");
			finish();
		}

	}
}
