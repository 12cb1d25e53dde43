/*
 * Watches the login WebView for UnicomWebLoginActivity. A load error hides the page and is
 * reported when loading finishes. A redirect containing result=0 triggers mobile parsing and the
 * bind check, and any other result= value shows a failure toast and closes the page. The inherited
 * pageState carries the error code from onReceivedError to onPageFinished.
 */
package ctrip.base.logical.component.commonview.login;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import ctrip.base.logical.component.commonview.JavaScriptInterface.JavaScriptCallback;
import ctrip.base.logical.component.commonview.JavaScriptInterface.JavaScriptWebViewClient;
import ctrip.business.controller.BusinessController;
import ctrip.foundation.util.StringUtil;

class UnicomWebViewClient extends JavaScriptWebViewClient {
	
	final UnicomWebLoginActivity activity;

	public UnicomWebViewClient(UnicomWebLoginActivity activity, JavaScriptCallback callback) {
		super(callback);
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// 0 means no error has been recorded; any recorded error code is shown as showError(2),
		// the timeout type.
		if (pageState == 0) {
			view.setVisibility(View.VISIBLE);
			activity.loadingLayout.hideLoading();
		} else {
			// timeout error
			activity.showError(2);
			view.setVisibility(View.GONE);
		}
		
		super.onPageFinished(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		this.pageState = errorCode;
		activity.webView.setVisibility(View.GONE);
		activity.loadingLayout.hideLoading();
		
		super.onReceivedError(view, errorCode, description, failingUrl);
	}


	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.v("UNICOM_WEB_LOGIN", url);
		// result=0 must be tested first, because the result= check below would also match it.
		if(url.contains("result=0")){
			String mobile = activity.parseMobile(url);
			Log.v("UNICOM_WEB_LOGIN", activity.parseMobile(url));
			if(!StringUtil.isEmpty(mobile)){
				//保存当前手机号到全局
				BusinessController.UnicomMobileNumber = mobile;
			}
			
			activity.resultIntent = new Intent().putExtra("MOBILENUM", mobile);
			activity.checkMobileBind(mobile);
			
			// false lets the WebView go on loading the success URL while the bind check runs; the
			// failure branch returns true to stop the load.
			return false;
			
		}
		else if(url.contains("result=")){
			Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT).show();
			activity.closePage();
			return true;
		}
		return false;
	}

}
