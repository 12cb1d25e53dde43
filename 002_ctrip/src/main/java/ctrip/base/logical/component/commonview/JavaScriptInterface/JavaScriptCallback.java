package ctrip.base.logical.component.commonview.JavaScriptInterface;

import android.content.Intent;

public interface JavaScriptCallback {

	/**
	 * 返回
	 */
	public void onBack();
	
	/**
	 * 机票查询
	 */
	public void onFlightSearch();
	
	/**
	 * 错误
	 */
	public void onError();
	
	/**
	 * Receives the dial intent built for "tel:" links.
	 */
	public void handleIntent(Intent intent);
}
