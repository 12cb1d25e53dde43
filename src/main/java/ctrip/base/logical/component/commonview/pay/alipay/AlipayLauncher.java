/*
 * Binds to a payment app's AIDL service, submits the order string through a blocking Pay call on a
 * worker thread, unbinds, and posts the result to the caller's Handler. The second launch opens a
 * URI with ACTION_VIEW instead and reports only when no app can handle it. Both paths share
 * sendResult, which sends nothing when the handler is null. Each bind that succeeds ends in
 * exactly one message; a failed bind sends a null result at once.
 */
package ctrip.base.logical.component.commonview.pay.alipay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.alipay.android.app.IAlixPay;

import ctrip.business.util.LogUtil;

/**
 * 调起支付宝：绑定支付宝的支付服务并提交订单串，结果串（resultStatus={..};memo={..};result={..}）
 * 以 Message（what 为调用方给定，obj 为结果串，null 表示没有结果）交给 handler
 */
public class AlipayLauncher {

    /**
     * Besides being an action, this value picks the target package: only an exact match pins the
     * intent to ALIPAY_GPHONE_PACKAGE, and any other action goes to ALIPAY_MSP_PACKAGE.
     */
    private static final String ALIPAY_GPHONE_ACTION = "com.eg.android.AlipayGphone.IAlixPay";
    private static final String ALIPAY_GPHONE_PACKAGE = "com.eg.android.AlipayGphone";
    private static final String ALIPAY_MSP_PACKAGE = "com.alipay.android.app";

    /**
     * Each launch overwrites this field. Unbinding uses the callback's own reference (self), so an
     * earlier connection is still released even after a newer launch replaces it.
     */
    private ServiceConnection connection;

    /**
     * 客户端支付：按 serviceAction 绑定支付服务，连上后在工作线程里调用 Pay
     */
    public void launch(final String orderInfo, final Handler handler, final int what, final Activity activity,
                       String serviceAction) {
        // Android requires unbindService to be called on the same context that bound. The
        // application context outlives the activity, so the later unbind on the worker thread
        // still matches.
        final Context context = activity.getApplicationContext();
        Intent intent = new Intent(serviceAction);
        // Setting the package makes the service intent explicit, which bindService needs on
        // Android 5.0 and later. An implicit intent throws there, and that is caught below as a
        // failed bind.
        intent.setPackage(ALIPAY_GPHONE_ACTION.equals(serviceAction) ? ALIPAY_GPHONE_PACKAGE : ALIPAY_MSP_PACKAGE);
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, final IBinder service) {
                final ServiceConnection self = this;
                // onServiceConnected runs on the main thread, and Pay blocks until the payment app
                // returns, so the call runs on a new thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String result = null;
                        try {
                            // A null binder makes asInterface return null, which leaves result
                            // null and still goes on to unbind and report.
                            IAlixPay alixPay = IAlixPay.Stub.asInterface(service);
                            if (alixPay != null) {
                                result = alixPay.Pay(orderInfo);
                            }
                        } catch (Exception e) {
                            // Any failure in Pay leaves result null; the handler still gets its
                            // message below.
                            LogUtil.e("alipay pay error", e);
                        }
                        // The unbind has its own try block, so an unbind error cannot skip
                        // sendResult.
                        try {
                            context.unbindService(self);
                        } catch (Exception e) {
                            LogUtil.e("alipay unbind error", e);
                        }
                        // This sends from the worker thread; the handler delivers the message on
                        // its own looper's thread.
                        sendResult(handler, what, result);
                    }
                }).start();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        boolean bound = false;
        try {
            // bindService returns false when no matching service exists. Exceptions are logged and
            // treated the same way.
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            LogUtil.e("alipay bind error", e);
        }
        // With no binding, onServiceConnected will never run, so this is the only place the caller
        // learns of the failure.
        if (!bound) {
            sendResult(handler, what, null);
        }
    }

    /**
     * 收银台支付：以 uri 打开支付宝；没有能打开它的应用时以无结果通知 handler
     */
    public void launch(Activity activity, String uri, Handler handler, int what) {
        try {
            // When an activity opens, nothing is sent to the handler from here. Only
            // ActivityNotFoundException is turned into a null result.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            sendResult(handler, what, null);
        }
    }

    /**
     * The message carries what as its code and result, which may be null, as obj.
     */
    private static void sendResult(Handler handler, int what, String result) {
        if (handler != null) {
            Message message = handler.obtainMessage(what, result);
            handler.sendMessage(message);
        }
    }
}
