/*
 * Mirrors the WebView's page-loading progress into the owning FAQ list activity's progress bar.
 * The bar is hidden once loading reports 100 percent, so that activity's progressBar must already
 * exist before any page loads.
 */
package ctrip.android.view.myctrip.more;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class FaqWebChromeClient extends WebChromeClient {

    final FAQListActivity activity;

    FaqWebChromeClient(FAQListActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // 加载百分比进度设置
        activity.progressBar.setProgress(newProgress);
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
        super.onProgressChanged(view, newProgress);
    }
}
