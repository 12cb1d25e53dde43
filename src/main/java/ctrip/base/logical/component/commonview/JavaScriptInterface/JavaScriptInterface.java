/*
 * Exposes methods that page script can call to log a link, set a title and show or hide up to
 * three WebViews. Each UI change is posted through the activity's runOnUiThread, because bridge
 * calls arrive off the UI thread and views may be touched only there. The constructor used decides
 * which of webView2 and alipayIcon are set; the others stay null, so calls that need them change
 * nothing.
 */
package ctrip.base.logical.component.commonview.JavaScriptInterface;

import android.app.Activity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import ctrip.android.view.h5.activity.H5Container;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.StringUtil;

public class JavaScriptInterface{
	Activity activity;
	WebView  webView2;
	WebView webView;
	/**
	 * Set only by the four-argument constructor, so getDivType("2") has a visible effect only
	 * after that one is used.
	 */
	private WebView alipayIcon;
	
	
	/**
	 * Leaves webView2 and alipayIcon null.
	 */
	public JavaScriptInterface(Activity activity, WebView webView) {
	    this.webView = webView;
	    this.activity= activity;
	}
	
	public JavaScriptInterface(Activity activity, WebView webView, WebView webView2) {
		this.webView = webView;
		this.webView2= webView2;
		this.activity=activity;
	}
	
	public JavaScriptInterface(Activity activity, WebView webView, WebView webView2,WebView alipayIcon) {
	    this.webView = webView;
	    this.webView2= webView2;
	    this.activity=activity;
	    this.alipayIcon=alipayIcon;
	}
	
	@JavascriptInterface
	public void showHref(String str){
		 // Only logs the string and changes no view.
		 LogUtil.e("JavaScriptInterface  Href=="+str);
	}
	@JavascriptInterface
	public void setTitle(final String title) {
		// Ignored unless the activity is an H5Container.
		if(activity instanceof H5Container){
			activity.runOnUiThread(new Runnable() {
				public void run() {
					((H5Container) activity).mCenterTitle.setText(title);
				}
			});
		}
	}
	
	@JavascriptInterface
	public void showTitle(final String title) {
		// Hides on "close" in any case, or on any title containing lowercase "close". Every other
		// title shows the views.
		if (title.equalsIgnoreCase("close") || title.contains("close")) {
			// Both views are hidden in one runnable, so they change together on the same UI-thread
			// pass.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					// webView2 is optional; webView is not checked.
					if (webView2 != null)
						webView2.setVisibility(View.GONE);
					webView.setVisibility(View.GONE);
				}
			});
		} else {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					if (webView2 != null)
						webView2.setVisibility(View.VISIBLE);
					webView.setVisibility(View.VISIBLE);
				}
			});

		}
	}
	@JavascriptInterface
	public void getDivType(final String str){
		// "1" shows webView2, "2" shows alipayIcon, and other values change nothing.
		activity.runOnUiThread(new Runnable() {
			public void run() {
		// The string is parsed inside the runnable, on the UI thread, and parsed again for the
		// second comparison.
		if(StringUtil.toInt(str)==1){
			if(webView2!=null){
			   webView2.setVisibility(View.VISIBLE);
			}
		}else if(StringUtil.toInt(str)==2){
			if(alipayIcon!=null){
			 alipayIcon.setVisibility(View.VISIBLE);
			}
		}
			}
		});
	}
}
