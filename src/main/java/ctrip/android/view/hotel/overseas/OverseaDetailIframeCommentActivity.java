/*
 * Opens a JavaScript-enabled web view on a comment page chosen by the launching intent.
 */
package ctrip.android.view.hotel.overseas;

import android.os.Bundle;
import android.webkit.WebViewClient;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.base.logical.component.widget.CtripWebView;

/**
 * Third-party comments of a hotel: shows the page at the "commentUrl" extra under the "title"
 * extra, as the comment list opens it.
 */
public class OverseaDetailIframeCommentActivity extends CtripBaseActivityV2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        CtripWebView webView = new CtripWebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links on the page open inside this view instead of being
        // handed to a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // Without extras the view stays blank under the default title.
        if (extras != null) {
            setTitle(extras.getString("title"));
            webView.loadUrl(extras.getString("commentUrl"));
        }
    }
}
