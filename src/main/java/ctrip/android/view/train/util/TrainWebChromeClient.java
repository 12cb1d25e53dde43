/*
 * Drives the progressBar field of the given TrainProgressWebView directly, so that view and its
 * bar must exist before any page starts loading.
 */
package ctrip.android.view.train.util;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Moves the progress bar of a TrainProgressWebView with the page's loading progress and hides it
 * once the page has loaded.
 */
public class TrainWebChromeClient extends WebChromeClient
{
    final TrainProgressWebView webView;

    public TrainWebChromeClient(TrainProgressWebView webView)
    {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        if (newProgress == 100)
        {
            webView.progressBar.setVisibility(View.GONE);
        } else
        {
            // Only GONE is switched back to VISIBLE, so the bar reappears on a new load. For
            // example, 100 hides the bar and a later 10 shows it again at 10.
            if (webView.progressBar.getVisibility() == View.GONE)
                webView.progressBar.setVisibility(View.VISIBLE);
            webView.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
