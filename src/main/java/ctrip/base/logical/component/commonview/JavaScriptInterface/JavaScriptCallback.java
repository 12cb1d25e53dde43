/*
 * Host actions that JavaScriptWebViewClient triggers from link commands: close page, flight
 * search, error display, intent launch.
 */
package ctrip.base.logical.component.commonview.JavaScriptInterface;

import android.content.Intent;

public interface JavaScriptCallback {

	/**
	 * 返回
	 */
	public void closePage();
	
	/**
	 * 机票查询
	 */
	public void openFlightHome();
	
	/**
	 * 错误
	 */
	public void showNetworkError();
	
	public void launchIntent(Intent intent);
}
