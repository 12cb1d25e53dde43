/*
 * Serves a web page's request for the current member through the JavaScript bridge, always
 * answering on the UI thread through callBackToH5. A logged-in session answers at once with the
 * converted user info. Otherwise a one-shot listener is parked on the container and the login
 * screen is opened. That listener then answers with the user info or with the -201 failure text,
 * and clears itself from the container.
 */
package ctrip.android.view.h5.plugin;

import android.webkit.JavascriptInterface;

import ctrip.android.activity.helper.LoginHelper;
import ctrip.android.view.h5.activity.AddCardAnimationListener;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.base.logical.model.exchangeModel.CtripLoginModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.SessionCache;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.sender.system.help.json.impl.UserInfoViewModelConverter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The member of the app for a page: memberLogin answers the logged-in member's information, and
 * when nobody is logged in it opens the member login first (the container gets its result as
 * request 16385 and hands it to memberLoginInterface).
 */
public class H5UserPlugin extends H5Plugin {
	public static final String TAG = "User_a";

	public H5UserPlugin(H5Container container) {
		super(container);
	}

	/**
	 * Builds a fresh JSON object from the session's user view model; with no model, or a
	 * conversion error that is only printed, the page can get an empty object instead of an error.
	 */
	final JSONObject getUserInfo() {
		JSONObject userInfo = new JSONObject();
		UserInfoViewModel model = SessionCache.getInstance().getUserInfoViewModel();
		if (model != null) {
			try {
				new UserInfoViewModelConverter().putData(userInfo, model);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return userInfo;
	}

	@JavascriptInterface
	public void memberLogin(String commandString) {
		writeLog(commandString);
		final H5URLCommand command = new H5URLCommand(commandString);
		// The login check, the listener swap and the login start all run on the UI thread,
		// whichever thread the bridge call came in on.
		h5Container.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
					callBackToH5(command.getCallbackTagName(), getUserInfo());
					return;
				}
				h5Container.memberLoginInterface = new AddCardAnimationListener() {
					@Override
					public void finishedMemberLogin(boolean isSuccess) {
						// Cleared before answering, so a later login result cannot answer this
						// command a second time.
						h5Container.memberLoginInterface = null;
						if (isSuccess) {
							callBackToH5(command.getCallbackTagName(), getUserInfo());
						} else {
							callBackToH5(command.getCallbackTagName(), "(-201)登录失败或已取消", null);
						}
					}
				};
				// Page type 1 is the member login page.
				LoginHelper.goLogin(new CtripLoginModel.LoginModelBuilder(1, "").creat(), h5Container);
			}
		});
	}
}
