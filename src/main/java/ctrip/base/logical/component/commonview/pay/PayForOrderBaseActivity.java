/*
 * Receives third-party payment results from Alipay launches, web-pay activity results and wx-pay
 * intents, and turns each into a success, fail or cancel call on the registered PayResultListener.
 * Every result path goes through blockingWaitForActive, which holds the callback back until
 * onResume has set isActive, so listeners run only while the activity is in the foreground. The
 * order id and payment model set by subclasses are passed unchanged with every callback. Back-key
 * handling is routed to a PayBackInterceptFragment on top of the stack, and a DialogShower can
 * take the place of removing the pay-type fragment.
 */
package ctrip.base.logical.component.commonview.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.alipay.android.app.IAlixPay;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.base.logical.component.commonview.pay.alipay.AlipayLauncher;
import ctrip.base.logical.component.commonview.pay.support.PayBackInterceptFragment;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.pay.model.OrderSubmitPaymentModel;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class PayForOrderBaseActivity extends CtripServerActivity implements AlipayListener {

    public static final String WX_ERR_CODE = "err_code";
    public static final String WX_IS_FROM_WXPAY = "is_from_wxpay";

    /**
     * Internal operation codes, passed only from blockingWaitForActive to doOperation; they are
     * separate from the external result codes handled below.
     */
    private final static int OPERATION_CODE_PAY_SUCCESS = 1;
    private final static int OPERATION_CODE_PAY_FAIL = 2;
    private final static int OPERATION_CODE_PAY_CANCEL = 3;

    /**
     * Both are forwarded untouched to every PayResultListener callback and stay 0 and null if
     * never set.
     */
    private long mOrderId;
    private OrderSubmitPaymentModel mOrderSubmitPaymentModel;

    /**
     * Held weakly, so the activity does not keep the listener alive; once it has been collected,
     * getOnPayCallback returns null and results are dropped.
     */
    private WeakReference<PayResultListener> mOnPayCallback;

    public DialogShower iLeavePayPageListener = null;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                PasswordDialogLauncher.dispatchMessage(msg,
                        getActionPrefix(), PayForOrderBaseActivity.this);
                super.handleMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Deprecated
    protected String getActionPrefix() {
        return "";
    }

    @Deprecated
    protected String getFragmentTag() {
        return "";
    }

    public PayResultListener getOnPayCallback() {
        return (mOnPayCallback != null ? mOnPayCallback.get() : null);
    }

    public void setOnPayCallback(PayResultListener l) {
        mOnPayCallback = new WeakReference<PayResultListener>(l);
    }

    /**
     * True only between onResume and onPause.
     */
    private boolean isActive = false;

    /**
     * Does not block: while the activity is paused it posts itself again after 100 ms and keeps
     * re-checking until onResume sets isActive, then dispatches once. For example, a success that
     * arrives while another app is in front is retried every 100 ms and delivered right after the
     * user returns.
     */
    final void blockingWaitForActive(final int operationCode) {
        if (isActive) {
            doOperation(operationCode);
        } else {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    blockingWaitForActive(operationCode);
                }
            }, 100);
        }
    }

    private void doOperation(int operationCode) {
        switch (operationCode) {
            case OPERATION_CODE_PAY_SUCCESS:
                internalPaySuccess();
                break;
            case OPERATION_CODE_PAY_FAIL:
                internalPayFail();
                break;
            case OPERATION_CODE_PAY_CANCEL:
                internalPayCancel();
                break;
        }
    }

    /**
     * Maps the wx result code: 0 succeeds, -2 cancels, -1, -3, -4 and -5 fail, and any other value
     * only logs.
     */
    private void handleWxPay(int errCode) {
        LogUtil.d("handleWxPay, errCode = " + errCode);
        switch (errCode) {
            /** * 返回成功 */
            case 0:
                blockingWaitForActive(OPERATION_CODE_PAY_SUCCESS);
                break;
            /** * 返回取消 */
            case -2:
                blockingWaitForActive(OPERATION_CODE_PAY_CANCEL);
                break;
            /** * 返回错误 */
            case -3:
            case -5:
            case -4:
            case -1:
                blockingWaitForActive(OPERATION_CODE_PAY_FAIL);
                break;
            default:
                break;
        }

    }


    @Override
    public void alipayLocalFail(String message) {
        blockingWaitForActive(OPERATION_CODE_PAY_FAIL);
    }

    @Override
    public void alipayLocalSuccess(String message) {
        blockingWaitForActive(OPERATION_CODE_PAY_SUCCESS);
    }

    @Override
    public void alipayLocalCancel(String message) {
        blockingWaitForActive(OPERATION_CODE_PAY_CANCEL);
    }


    /**
     * Prefers the installed Gphone app's service, then the IAlixPay plugin; with an empty URI or
     * neither installed, nothing launches and no callback fires.
     */
    @Override
    public void goAliPayLocal(String uriString) {
        AlipayLauncher launcher = new AlipayLauncher();
        if (StringUtil.isEmpty(uriString))
            return;
        if (PasswordDialogLauncher.isAlipayGphoneInstalled()) {
            launcher.launch(uriString,
                    mHandler, 1,
                    this, "com.eg.android.AlipayGphone.IAlixPay");
        } else {
            if (PasswordDialogLauncher.isIAlixInstalled()) {
                launcher.launch(uriString, mHandler,
                        1, this,
                        IAlixPay.class.getName());
            }
        }
    }

    @Override
    public void goAliPayForSimpleCounter(String aliPayURI) {
        AlipayLauncher launcher = new AlipayLauncher();
        if (StringUtil.isEmpty(aliPayURI))
            return;
        launcher.launch(this, aliPayURI, mHandler,
                3);
    }

    /**
     * A null intent is ignored; otherwise the result comes back to onActivityResult under request
     * code 7.
     */
    @Override
    public void goAliPayWap(Intent intent) {
        if (null != intent) {
            startActivityForResult(intent,
                    7);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 7 with RESULT_OK, a case-insensitive "success" in the result extra
        // means success and anything else failure; any other result code, RESULT_CANCELED
        // included, also reports failure, not cancel.
        if (RESULT_OK == resultCode) {
            if (7 == requestCode) {
                String result = data.getStringExtra("result");
                if (result.equalsIgnoreCase("success")) {
                    blockingWaitForActive(OPERATION_CODE_PAY_SUCCESS);
                } else {
                    blockingWaitForActive(OPERATION_CODE_PAY_FAIL);
                }
            }

        } else {
            if (7 == requestCode) {
                blockingWaitForActive(OPERATION_CODE_PAY_FAIL);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            // Only intents flagged as coming from wx pay are handled; a missing err_code defaults
            // to -1 and so reports failure.
            boolean isFromWX = bundle.getBoolean(WX_IS_FROM_WXPAY, false);
            if (isFromWX) {
                int errCode = bundle.getInt(WX_ERR_CODE, -1);
                handleWxPay(errCode);
            }
        }
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
    }

    /**
     * 支付页面回退事件 <br>
     *
     * @return true消费完事件，false事件没有被处理
     */
    public boolean onPayPageBackEvent() {
        boolean isHandled = false;
        FragmentManager fragmentManager = getSupportFragmentManager();
        PayTypeFragment fragment = (PayTypeFragment) fragmentManager
                .findFragmentByTag(PayTypeFragment.class.getName());
        List<Fragment> fragmentList = FragmentUtil.getFragmentList(fragmentManager);

        // Acts only when the pay-type fragment exists and the last fragment in the list is a
        // resumed, visible PayBackInterceptFragment; that fragment may consume back itself,
        // otherwise the superclass runs back with a synthesized key-down. Either way the event
        // counts as handled.
        if (fragment != null
                && fragmentList != null && fragmentList.size() > 0) {
            Fragment rechFrag = fragmentList.get(fragmentList.size() - 1);
            if (rechFrag instanceof PayBackInterceptFragment
                    && rechFrag.isResumed() && rechFrag.isVisible()) {
                if (!((PayBackInterceptFragment) rechFrag).interceptBack()) {
                    super.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(
                            KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                }

                isHandled = true;
            }
        }
        return isHandled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
    }

    public void setOrderId(long orderId) {
        this.mOrderId = orderId;
    }

    private void internalPayCancel() {
        if (getOnPayCallback() != null) {
            getOnPayCallback().thirdPayCancel(mOrderId, mOrderSubmitPaymentModel);
        }
    }

    private void internalPayFail() {
        if (getOnPayCallback() != null) {
            getOnPayCallback().thirdPayFail(mOrderId, mOrderSubmitPaymentModel);
        }
    }

    private void internalPaySuccess() {
        if (getOnPayCallback() != null) {
            getOnPayCallback().thirdPaySuccess(mOrderId, mOrderSubmitPaymentModel);
        }
    }

    public void setOrderSubmitPaymentModel(OrderSubmitPaymentModel orderSubmitPaymentModel) {
        this.mOrderSubmitPaymentModel = orderSubmitPaymentModel;
    }

    /**
     * The pay-type fragment's tag goes to the DialogShower when one is set, which may leave the
     * fragment in place; any other tag, or no shower, removes the fragment directly.
     */
    protected void removeFragment(FragmentManager fragmentManager, String tag) {
        if (iLeavePayPageListener != null && (PayTypeFragment.class.getName().equals(tag))) {
            iLeavePayPageListener.show(fragmentManager, tag);
        } else {
            FragmentUtil.removeFragmentByTag(fragmentManager, tag);
        }
    }

    public void setiLeavePayPageListener(DialogShower iLeavePayPageListener) {
        this.iLeavePayPageListener = iLeavePayPageListener;
    }

}
