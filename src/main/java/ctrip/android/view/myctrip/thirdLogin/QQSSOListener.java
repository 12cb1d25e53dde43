/*
 * Bridges the QQ SDK's IUiListener callbacks to the entry activity. Only success is left to
 * subclasses; error and cancel both end the activity here.
 */
package ctrip.android.view.myctrip.thirdLogin;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import ctrip.android.unicom.R;
import ctrip.base.core.util.ToastUtil;

/**
 * Answer of the QQ sign-in: a JSON response goes to {@link #handleResult}, which the entry
 * activity supplies; an error shows the QQ login error and a cancel closes the entry activity.
 */
public abstract class QQSSOListener implements IUiListener {
	final QQSSOEntryActivity activity;

	public QQSSOListener(QQSSOEntryActivity activity) {
		this.activity = activity;
	}

	protected abstract void handleResult(JSONObject jsonObject);

	@Override
	public void onComplete(Object response) {
		// A response that is not a JSONObject, null included, is dropped with no further action,
		// so the activity stays open.
		if (response instanceof JSONObject) {
			handleResult((JSONObject) response);
		}
	}

	@Override
	public void onError(UiError e) {
		ToastUtil.show(activity.getString(R.string.qq_login_error));
		activity.finish();
	}

	@Override
	public void onCancel() {
		activity.finish();
	}
}
