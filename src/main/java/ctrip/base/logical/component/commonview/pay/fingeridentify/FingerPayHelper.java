/*
 * Fills a payment's touch-pay fields for fingerprint payment and clears them on cancel.
 * startFingerPayAsync marks the bean as using finger pay at once, then on a new thread reads the
 * stored GUIDs, device model, Wi-Fi MAC and IMEI and encrypts the pay token. The optional Handler
 * receives message 0 when the thread ends, whether or not the fields were filled.
 */
package ctrip.base.logical.component.commonview.pay.fingeridentify;

import android.os.Handler;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.payment.model.TouchPayInfoModel;
import ctrip.sender.pay.cachebean.PaymentCacheBean;

import java.io.IOException;

/**
 * help util for finger pay
 *
 */
public class FingerPayHelper {

	/**
	 * start FingerPay
	 */
	public static void startFingerPay(PaymentCacheBean paymentCacheBean) {
		// With no Handler the caller gets no completion signal, so the fields may still be
		// unfilled when this returns.
		startFingerPayAsync(paymentCacheBean, null);
	}

	/**
	 * start FingerPay async
	 */
	public static void startFingerPayAsync(final PaymentCacheBean bean,
			final Handler handler) {
		// Set synchronously, before the worker thread runs, so callers see the flag as soon as
		// this returns.
		bean.isUseFingerPay = true;

		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// Fields are filled only when the model and its device info already exist;
					// otherwise the thread just signals completion.
					if (bean != null && bean.touchPayInfoModel != null
							&& bean.touchPayInfoModel.deviceInfoModel != null) {
						bean.touchPayInfoModel.keyGUID = FingerSecurityUtil
								.getKeyGuid();
						bean.touchPayInfoModel.deviceInfoModel.deviceGUID = FingerSecurityUtil
								.getDeviceGuid();
						bean.touchPayInfoModel.deviceInfoModel.deviceModel = FingerSecurityUtil
								.getDeviceModel();
						bean.touchPayInfoModel.deviceInfoModel.wiFiMac = FingerSecurityUtil
								.getWifiMacAddress(CtripBaseApplication
										.getInstance().getApplicationContext());
						bean.touchPayInfoModel.deviceInfoModel.iMEI = FingerSecurityUtil
								.getImei(CtripBaseApplication.getInstance()
										.getApplicationContext());
						bean.touchPayInfoModel.token = FingerSecurityUtil
								.encryptToken(bean.payToken);
					}
				} catch (IOException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} finally {
					// Sent from finally, so the Handler hears back even when reading a stored file
					// threw.
					if (handler != null)
						handler.sendEmptyMessage(0);
				}
			}
		}).start();
	}

	/**
	 * cancel touch pay info
	 */
	public static void cancelFingerPay(PaymentCacheBean bean) {
		bean.isUseFingerPay = false;
		// The model is swapped for a fresh TouchPayInfoModel only when it has device info; a model
		// without device info is left as it is.
		if (bean.touchPayInfoModel != null
				&& bean.touchPayInfoModel.deviceInfoModel != null)
			bean.touchPayInfoModel = new TouchPayInfoModel();
	}
}
