/*
 * A single static slot for the H5 page waiting on native payment. show fills it,
 * dismissWithMessage loads a URL in that page, and dismiss empties it. A later show replaces the
 * earlier page, so only one page can wait at a time.
 */
package ctrip.base.logical.component.commonview.pay.support;

import java.lang.ref.WeakReference;

import ctrip.android.view.h5.activity.H5Container;
import ctrip.foundation.util.StringUtil;

/**
 * 由 H5 页面调起的客户端支付页：记下等待支付结果的页面；支付页关闭时，页面打开支付页回传的地址
 */
public class PaymentDialogHelper {

    /**
     * Held weakly so a finished container can be collected. get() then gives null and the URL is
     * dropped.
     */
    private static WeakReference<H5Container> waitingContainer;

    /** 页面调起支付页，等待支付结果 */
    public static void show(H5Container h5Container) {
        waitingContainer = new WeakReference<H5Container>(h5Container);
    }

    /** 支付页关闭，等待的页面打开回传的地址（带支付结果） */
    public static void dismissWithMessage(final String url) {
        final H5Container h5Container = waitingContainer == null ? null : waitingContainer.get();
        if (h5Container == null || StringUtil.emptyOrNull(url)) {
            return;
        }
        // This may be called off the UI thread, and WebView must be used on the UI thread. The
        // slot is not cleared here, so each repeated call loads again until dismiss.
        h5Container.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (h5Container.mWebView != null) {
                    h5Container.mWebView.loadUrl(url);
                }
            }
        });
    }

    /** 支付页关闭，不再有等待结果的页面 */
    public static void dismiss() {
        waitingContainer = null;
    }
}
