/*
 * Runs on the Looper it was created on and turns worker-thread messages into UI changes: what 1
 * and 2 show upload success or failure toasts, what 3 passes a Float fraction to updateProgress.
 */
package ctrip.android.view.myctrip.fragment;

import android.os.Handler;
import android.os.Message;

import ctrip.base.core.util.ToastUtil;

class UploadHandler extends Handler {

	final SettingXmlUploadFragment fragment;
	
	UploadHandler(SettingXmlUploadFragment uploadFragment) {
		super();
		fragment = uploadFragment;
	}
	@Override
	public void handleMessage(Message msg) {
		// Dismissed on every message, including each progress step; null until a single-code
		// upload has started.
		if (SettingXmlUploadFragment.progressDialog != null) {
			SettingXmlUploadFragment.progressDialog.dismiss();
		}
		switch (msg.what) {
		case 1:
			ToastUtil.show("上传成功，请登录挡板系统比较结果");
			break;
		case 2:
			ToastUtil.show("上传失败！");

			break;
		case 3:
			fragment.updateProgress((Float) msg.obj);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
	
}
