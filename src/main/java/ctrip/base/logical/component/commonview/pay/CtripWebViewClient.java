/*
 * Watches the URLs a payment web page loads and reports a result page to a listener.
 * onLoadResource and shouldOverrideUrlLoading both send the full URL and its "result" query value
 * to payResultListener. They do so only for the result page address, not for the success or fail
 * pages, and only when a listener is set. shouldOverrideUrlLoading first offers the URL to
 * UriRouter and stops if the router handles it. The first-error, first-SSL-error and
 * first-page-finished flags each turn false on their first call.
 */
package ctrip.base.logical.component.commonview.pay;

import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ctrip.android.view.urihandle.UriRouter;
import ctrip.business.util.LogUtil;

public class CtripWebViewClient extends WebViewClient
{
  private boolean isFirstReceivedError = true;
  private boolean isFirstReceivedSslError = true;
  private boolean isFirstPageFinished = true;
  private String actionCodePrefix;
  private StringPairCallback payResultListener;
  private boolean isFromDetail = false;

  // Returns the value of a query parameter, "" for an empty name and null when it is absent
  public static String getParameter(String url, String name)
  {
    String value = "";
    if ((name == null) || (name.equals(""))) {
      return value;
    }
    String key = name + "=";
    // Matches the first "name=" anywhere in url, which must be non-null. For "a?result=1&b=2" this
    // returns "1", for "a?result=" it returns "", and with no match it returns null.
    int i = url.indexOf(key);
    int j = -1;
    if (i >= 0) {
      int k = i + key.length();
      j = url.indexOf("&", k);
      if (j == -1) {
        j = url.length();
      }
      value = url.substring(k, j);
    } else {
      value = null;
    }
    return value;
  }

  public StringPairCallback getPayResultListener() {
    return this.payResultListener;
  }

  @Override
  public void onLoadResource(WebView view, String url) {
    super.onLoadResource(view, url);
    LogUtil.d("CtripWebViewClient==" + url);

    // Reports only URLs under the result page prefix that are not the success or fail pages, and
    // only when a listener is set.
    if ((url.startsWith("https://secure.travelpay.example/wapSecurity/PaySuccess.aspx")) || 
      (url.startsWith("https://secure.travelpay.example/wapSecurity/PayFail.aspx")) || 
      (!url.startsWith("https://secure.travelpay.example/wapSecurity/PayResult.aspx")) || 
      (this.payResultListener == null))
      return;
    this.payResultListener.onResult(url, getParameter(url, "result"));
  }

  @Override
  public void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
    if (this.isFirstPageFinished)
    {
      this.isFirstPageFinished = false;
      if (this.isFromDetail)
        return;
    }
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    super.onReceivedError(view, errorCode, description, failingUrl);
    LogUtil.d("CtripWebViewClient==" + failingUrl);
    if (this.isFirstReceivedError)
    {
      this.isFirstReceivedError = false;
      if (this.isFromDetail) {}
    }
  }

  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
  {
    if (this.isFirstReceivedSslError)
    {
      this.isFirstReceivedSslError = false;
      if (this.isFromDetail) {}
    }
  }

  public void setActionCodePrefix(String prefix)
  {
    this.actionCodePrefix = prefix;
  }

  public void setFromDetail(boolean fromDetail) {
    this.isFromDetail = fromDetail;
  }

  public void setPayResultListener(StringPairCallback listener) {
    this.payResultListener = listener;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    // URIs the router handles are consumed here and not loaded in the web view.
    if (UriRouter.handleOutsideUri(url)) {
      return true;
    }
    Log.e("Third_Play", url);
    if ((url.startsWith("https://secure.travelpay.example/wapSecurity/PaySuccess.aspx")) || 
      (url.startsWith("https://secure.travelpay.example/wapSecurity/PayFail.aspx")) || 
      (!url.startsWith("https://secure.travelpay.example/wapSecurity/PayResult.aspx")) || 
      (this.payResultListener == null)) {
      return super.shouldOverrideUrlLoading(view, url);
    }
    // Even after reporting, the URL goes on to the default handling, so the web view still loads
    // the result page.
    this.payResultListener.onResult(url, getParameter(url, "result"));
    return super.shouldOverrideUrlLoading(view, url);
  }
}
