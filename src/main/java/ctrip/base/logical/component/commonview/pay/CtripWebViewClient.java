package ctrip.base.logical.component.commonview.pay;

import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ctrip.android.view.urihandle.UriRouter;
import ctrip.business.util.LogUtil;

/**
 * Reports the result parameter of the pay result page to payResultListener. The first page finish
 * and the first errors are only counted once.
 */
public class CtripWebViewClient extends WebViewClient
{
  private boolean isFirstReceivedError = true;
  private boolean isFirstReceivedSslError = true;
  private boolean isFirstPageFinished = true;
  private String actionCodePrefix;
  private StringPairCallback payResultListener;
  private boolean isFromDetail = false;

  // Returns the value of a query parameter, "" for an empty name and null when it is absent
  public static String getParameter(String paramString1, String paramString2)
  {
    String str1 = "";
    if ((paramString2 == null) || (paramString2.equals(""))) {
      return str1;
    }
    // A plain substring search, so a name that ends another name also matches; for "a=1&b=2" and
    // "b", it gives "2".
    String str2 = paramString2 + "=";
    int i = paramString1.indexOf(str2);
    int j = -1;
    if (i >= 0) {
      int k = i + str2.length();
      j = paramString1.indexOf("&", k);
      if (j == -1) {
        j = paramString1.length();
      }
      str1 = paramString1.substring(k, j);
    } else {
      str1 = null;
    }
    return str1;
  }

  public StringPairCallback getPayResultListener() {
    return this.payResultListener;
  }

  @Override
  public void onLoadResource(WebView paramWebView, String paramString) {
    super.onLoadResource(paramWebView, paramString);
    LogUtil.d("CtripWebViewClient==" + paramString);

    // Success and fail pages are skipped; only the PayResult page is reported, and only when a
    // listener is set.
    if ((paramString.startsWith("https://secure.travelpay.example/wapSecurity/PaySuccess.aspx")) || 
      (paramString.startsWith("https://secure.travelpay.example/wapSecurity/PayFail.aspx")) || 
      (!paramString.startsWith("https://secure.travelpay.example/wapSecurity/PayResult.aspx")) || 
      (this.payResultListener == null))
      return;
    this.payResultListener.onResult(paramString, getParameter(paramString, "result"));
  }

  @Override
  public void onPageFinished(WebView paramWebView, String paramString)
  {
    super.onPageFinished(paramWebView, paramString);
    if (this.isFirstPageFinished)
    {
      this.isFirstPageFinished = false;
      if (this.isFromDetail)
        return;
    }
  }

  @Override
  public void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
    super.onReceivedError(paramWebView, paramInt, paramString1, paramString2);
    LogUtil.d("CtripWebViewClient==" + paramString2);
    if (this.isFirstReceivedError)
    {
      this.isFirstReceivedError = false;
      if (this.isFromDetail) {}
    }
  }

  @Override
  public void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
  {
    if (this.isFirstReceivedSslError)
    {
      this.isFirstReceivedSslError = false;
      if (this.isFromDetail) {}
    }
  }

  public void setActionCodePrefix(String paramString)
  {
    this.actionCodePrefix = paramString;
  }

  public void setFromDetail(boolean paramBoolean) {
    this.isFromDetail = paramBoolean;
  }

  public void setPayResultListener(StringPairCallback paramStringPairCallback) {
    this.payResultListener = paramStringPairCallback;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    // URIs the router handles for outside apps are not loaded in the WebView.
    if (UriRouter.handleOutsideUri(paramString)) {
      return true;
    }
    Log.e("Third_Play", paramString);
    if ((paramString.startsWith("https://secure.travelpay.example/wapSecurity/PaySuccess.aspx")) || 
      (paramString.startsWith("https://secure.travelpay.example/wapSecurity/PayFail.aspx")) || 
      (!paramString.startsWith("https://secure.travelpay.example/wapSecurity/PayResult.aspx")) || 
      (this.payResultListener == null)) {
      return super.shouldOverrideUrlLoading(paramWebView, paramString);
    }
    // After reporting, the URL is still handed to the default handling, so the page keeps loading.
    this.payResultListener.onResult(paramString, getParameter(paramString, "result"));
    return super.shouldOverrideUrlLoading(paramWebView, paramString);
  }
}
