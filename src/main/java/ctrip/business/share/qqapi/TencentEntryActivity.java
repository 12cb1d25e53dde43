/*
 * Runs one QQ or Qzone share. onCreate creates the Tencent SDK objects, takes the share parameters
 * from the launching intent's extras and picks the target from the static shareType that callers
 * set beforehand. Results come back through onActivityResult, which hands them to the Tencent
 * instance, and the outcomes reach uiListener. There, each path logs a statistics trace, notifies
 * the static listener, shows a toast and finishes the activity.
 */
package ctrip.business.share.qqapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import ctrip.business.share.CTShare;
import ctrip.business.share.CTShare.CTShareResult;
import ctrip.business.share.CTShare.CTShareType;
import ctrip.business.share.ShareCallback;
import ctrip.business.share.ShareResourceIds;
import ctrip.business.share.util.ShareStatistics;
import ctrip.business.share.util.ShareUtil;

import org.json.JSONObject;

public class TencentEntryActivity extends Activity {

	private Tencent tencent;
	private QQAuth qqAuth;
	/**
	 * Assigned in onCreate from the QQAuth token and used only for QQ shares; Qzone shares go
	 * through tencent instead.
	 */
	private QQShare qqShare = null;

	/**
	 * Callers must set listener and shareType before starting this activity. The SDK's result
	 * paths skip the listener when it is null, as after the process was recreated.
	 */
	public static ShareCallback listener = null;
	public static CTShareType shareType;

	/**
	 * Each outcome reports to the static listener only when it is non-null and closes this
	 * activity afterwards; success arrives via onComplete, which the base class turns into
	 * onSuccess.
	 */
	IUiListener uiListener = new BaseUiListener(this) {
		@Override
		protected void onSuccess(JSONObject values) {
			Log.i("TencentEntryActivity", "onComplete values:" + values);
			// A completed share counts as success only if a network is available at this moment;
			// offline, the same callback is reported as a failure with the connect-fail message.
			if (ShareUtil.isNetworkAvailable(TencentEntryActivity.this)) {
				ShareStatistics.logTrace("c_share_result_success", CTShare.shareParams);
				if (listener != null) listener.onShareResult(CTShareResult.CTShareResultSuccess, shareType, getString(ShareResourceIds.share_sdk_success));
				ShareUtil.showToast(TencentEntryActivity.this, getString(ShareResourceIds.share_sdk_success));
			} else {
				ShareStatistics.logTrace("c_share_result_failed", CTShare.shareParams);
				if (listener != null) listener.onShareResult(CTShareResult.CTShareResultFail, shareType, getString(ShareResourceIds.share_sdk_connect_fail));
				ShareUtil.showToast(TencentEntryActivity.this, getString(ShareResourceIds.share_sdk_connect_fail));
			}
			// qq分享中间转发页需手动关闭
			finish();
		}

		@Override
		public void onCancel() {
			Log.i("TencentEntryActivity", "onCancel : " + TencentEntryActivity.this.toString());
			super.onCancel();
			ShareStatistics.logTrace("c_share_result_cancel", CTShare.shareParams);
			if (listener != null) listener.onShareResult(CTShareResult.CTShareResultCancel, shareType, getString(ShareResourceIds.share_sdk_cancel));
			ShareUtil.showToast(TencentEntryActivity.this, getString(ShareResourceIds.share_sdk_cancel));
			// qq分享中间转发页需手动关闭
			finish();
		}

		@Override
		public void onComplete(Object response) {
			Log.i("TencentEntryActivity", "onComplete");
			// The base implementation casts the response to JSONObject and calls the onSuccess
			// override above, which does the reporting and finishing.
			super.onComplete(response);
		}

		@Override
		public void onError(UiError e) {
			Log.i("TencentEntryActivity", "onError e:" + e);

			super.onError(e);
			ShareStatistics.logTrace("c_share_result_failed", CTShare.shareParams);
			// The listener gets the SDK's own error message, while the toast shows the generic
			// failure text.
			if (listener != null) listener.onShareResult(CTShareResult.CTShareResultFail, shareType, e.errorMessage);
			ShareUtil.showToast(TencentEntryActivity.this, getString(ShareResourceIds.share_sdk_failure));
			// qq分享中间转发页需手动关闭
			finish();
		}
	};

	private void shareToQQ(Bundle bundle) {
		Log.i("TencentEntryActivity ", "qqShare");
		// A null bundle means the intent carried no extras, so nothing goes to the SDK and a
		// parameter-error failure is reported instead.
		if (bundle == null) {
			ShareStatistics.logTrace("c_share_result_failed", CTShare.shareParams);
			listener.onShareResult(CTShareResult.CTShareResultFail, shareType, getString(ShareResourceIds.share_sdk_param_error));
		} else {
			qqShare.shareToQQ(TencentEntryActivity.this, bundle, uiListener);
		}
	}

	private void shareToQzone(Bundle bundle) {
		Log.i("TencentEntryActivity ", "qzoneShare");
		if (bundle == null) {
			ShareStatistics.logTrace("c_share_result_failed", CTShare.shareParams);
			listener.onShareResult(CTShareResult.CTShareResultFail, shareType, getString(ShareResourceIds.share_sdk_param_error));
		} else {
			tencent.shareToQzone(TencentEntryActivity.this, bundle, uiListener);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("TencentEntryActivity", "TencentEntryActivity onActivityResult requestCode:" + requestCode
				+ " resultCode:" + resultCode);
		// Passing the result to the Tencent instance lets the SDK deliver the share outcome to
		// uiListener.
		if (tencent != null) {
			tencent.onActivityResult(requestCode, resultCode, data);
		}
		// 分享（或取消分享）后结束启动的Activity
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("TencentEntryActivity", "onCreate: " + this.toString());
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID", TencentEntryActivity.this);
		qqAuth = QQAuth.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
		qqShare = new QQShare(TencentEntryActivity.this, qqAuth.getQQToken());
		// getExtras returns null when the intent has no extras; for a shareType other than QQ or
		// Qzone, including null, no share starts and the activity stays open.
		Bundle bundle = getIntent().getExtras();

		// 分享类型选择
		if (shareType == CTShareType.CTShareTypeQQ) {
			shareToQQ(bundle);
		} else if (shareType == CTShareType.CTShareTypeQQZone) {
			shareToQzone(bundle);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
