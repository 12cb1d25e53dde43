/*
 * Runs on a worker thread to upload one serialized service XML, then sends message 1 to the
 * fragment's handler on a non-null result code, or 2 on null.
 */
package ctrip.android.view.myctrip.fragment;

import ctrip.business.baffle.CtripDataServerUtil;

class UploadRunnable implements Runnable {
	final String serviceNumber;
	final String uploadKey;
	final SettingXmlUploadFragment fragment;
	
	UploadRunnable(SettingXmlUploadFragment uploadFragment, String number, String key) {
		fragment = uploadFragment;
		serviceNumber = number;
		uploadKey = key;
	}

	@Override
	public void run() {
		// The service number is passed both as the service code and as the batch argument.
		String resultCode = CtripDataServerUtil.uploadServiceXml(serviceNumber, uploadKey, serviceNumber);
		if (resultCode != null) {
			fragment.handler.sendEmptyMessage(1);
		} else {
			fragment.handler.sendEmptyMessage(2);
		}
	}
}
