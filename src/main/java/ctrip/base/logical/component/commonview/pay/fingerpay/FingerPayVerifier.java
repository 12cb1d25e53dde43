/*
 * shouldUseFingerPay decides whether fingerprint verification applies. startFingerPay then runs
 * identification through FingerIdentifyManager. On success, FingerPayHelper fetches finger-pay
 * data asynchronously into the shared cacheBean, and its Handler message triggers the callback
 * with cacheBean.touchPayInfoModel.token. On failure, or when identification cannot start, finger
 * pay is cancelled on cacheBean and the callback gets null, so the caller falls back to the
 * password.
 */
package ctrip.base.logical.component.commonview.pay.fingerpay;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import ctrip.base.logical.component.commonview.pay.fingeridentify.FingerIdentifyListener;
import ctrip.base.logical.component.commonview.pay.fingeridentify.FingerIdentifyManager;
import ctrip.base.logical.component.commonview.pay.fingeridentify.FingerPayHelper;
import ctrip.business.pay.model.CreditCardViewPageModel;
import ctrip.business.util.LogUtil;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.model.OrderSubmitPaymentModel;

/**
 * 提交前的指纹验证：用了钱包或券并选了指纹支付时先验指纹；设备不支持或验证不通过时不用指纹，
 * 按支付密码继续
 */
public class FingerPayVerifier {

    /**
     * 选了指纹支付、本机支持指纹，且本次用到钱包或券
     */
    public static boolean shouldUseFingerPay(boolean isUseFingerPay, OrderSubmitPaymentModel paymentModel,
                                             PaymentCacheBean cacheBean) {
        // If any argument is null or the user did not choose fingerprint, the answer is false.
        if (!isUseFingerPay || paymentModel == null || cacheBean == null) {
            return false;
        }
        // Example: device support true, isUseWallet false, isUseTravelMoney true gives true; with
        // both false the answer is false even when the device supports it.
        return cacheBean.isNativeSupportFinger && (paymentModel.isUseWallet || paymentModel.isUseTravelMoney);
    }

    /**
     * 调起指纹验证；通过后取指纹支付信息再回调，不通过或无法验证时取消指纹支付后回调（fingerInfo 为 null）
     */
    public static void startFingerPay(FingerPayHost host, final FingerPayCallback callback,
                                      final PaymentCacheBean cacheBean, CreditCardViewPageModel cardViewPageModel,
                                      final String sessionTag) {
        // These early returns never invoke the callback, so the caller gets no answer at all.
        if (host == null || callback == null || cacheBean == null) {
            return;
        }
        LogUtil.d(sessionTag + " start finger pay, new card = "
                + (cardViewPageModel != null && cardViewPageModel.isNewCard));
        FragmentActivity activity = host.getActivity();
        FingerIdentifyManager manager = FingerIdentifyManager.getInstance(activity);
        // The checks short-circuit in order: support, an enrolled fingerprint, then
        // startIdentify's own return value. The first false leaves started false.
        boolean started = activity != null && manager.isSupported(activity) && manager.hasRegisteredFinger(activity)
                && manager.startIdentify(activity, true, new FingerIdentifyListener() {
            @Override
            public void onSuccess(int code) {
                // The no-argument Handler binds to the current thread's Looper, so onSuccess must
                // run on a thread that has one.
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // Any message triggers the callback, whatever its contents. The token is
                        // read only when the message arrives, so it is whatever touchPayInfoModel
                        // holds then; a null model gives null, the same as not using fingerprint.
                        callback.onVerified(cacheBean.touchPayInfoModel != null
                                ? cacheBean.touchPayInfoModel.token : null);
                    }
                };
                FingerPayHelper.startFingerPayAsync(cacheBean, handler);
            }

            @Override
            public void onFailed(int code) {
                LogUtil.d(sessionTag + " finger pay failed: " + code);
                // Cancellation runs before the callback, so the caller sees cacheBean after finger
                // pay has been cancelled.
                FingerPayHelper.cancelFingerPay(cacheBean);
                callback.onVerified(null);
            }

            @Override
            public void onWarning(int code) {
                // Warnings are only logged: identification continues and the callback is not
                // called.
                LogUtil.d(sessionTag + " finger pay warning: " + code);
            }
        });
        // When identification never started, this takes the same cancel-then-null path as
        // onFailed.
        if (!started) {
            FingerPayHelper.cancelFingerPay(cacheBean);
            callback.onVerified(null);
        }
    }
}
