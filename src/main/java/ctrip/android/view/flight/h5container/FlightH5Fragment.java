/*
 * Hosts a WebView page inside a service fragment. onCreate builds the page address; onCreateView
 * inflates the layout, configures the WebView and then loads that address. configureWebView
 * enables JavaScript, DOM storage and cookies, sets a private database path, appends an app token
 * and version to the user agent, and routes console messages to logConsoleMessage, which does
 * nothing here. loadUrl adds the cached client id as a request header when one exists. Subclasses
 * may override configureWebView, loadUrl and logConsoleMessage.
 */
package ctrip.android.view.flight.h5container;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.view.R;
import ctrip.android.view.h5.plugin.H5UtilPlugin;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.http.HttpHelper;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class FlightH5Fragment extends CtripServiceFragment{
	
	/**
	 * Stays null until onCreateView runs, so the configuration and loading methods depend on the
	 * view being created first.
	 */
	public WebView webView = null;	
	
	protected String url = "";		//页面Url地址
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// Set before the view is created, so initWebView finds a non-empty address when it loads
		// the page.
		url = HttpHelper.toServerUrl(String.format("http://%s:5389/webapp/flighttrain/index.html#lowpriceAssistant?from_native_page=1", "203.0.113.10"));
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fragment_gat, null);
		webView = (WebView)view.findViewById(R.id.fragment_gat_webview);
		// Opaque light grey in ARGB, shown while the page loads.
		webView.setBackgroundColor(0xfff5f5f5);
		
		setupViews(view);
		initWebView();
		
		return view;
	}	
			
	private void setupViews(View view) 
	{
		
	}

	/**
	 * Settings are applied before the load so the first request already uses them.
	 */
	private void initWebView() {					
		this.configureWebView();		
		loadUrl(url);
	}
	
	protected void configureWebView() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
    		webView.getSettings().setAllowFileAccessFromFileURLs(true);
    		webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
    	}
    	webView.setVerticalScrollBarEnabled(false);
    	webView.setHorizontalScrollBarEnabled(true);
        // The user agent becomes the default string followed by "_Ctrip_", "CtripWireless_" and
        // the app version.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + getUaToken()
        								+ "CtripWireless_" +H5UtilPlugin.getAppVersion(getActivity()));
    	if (Build.VERSION.SDK_INT >= 11) {
    		webView.getSettings().setAllowContentAccess(true);
    	}
    	
        webView.getSettings().setJavaScriptEnabled(true);//设置允许js动作        
        webView.getSettings().setDomStorageEnabled(true);//dom storage 是无需插件的 本地存储机制。
        
        // getDir returns, and creates if needed, an app-private directory named "database".
        String dir = getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
    	webView.getSettings().setDatabasePath(dir);
        webView.getSettings().setUseWideViewPort(false);//不允许使用 wide view port 		
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);//设置渲染的优先级
        CookieManager.getInstance().setAcceptCookie(true);
        
        webView.setWebChromeClient(new WebChromeClient(){
			@Override
			public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
				
				// Produces text such as "msg行号: 12, sourceID: a.js" and still passes the message
				// to the default handler.
				String message = consoleMessage.message()+"行号: "
	                    + consoleMessage.lineNumber()+", sourceID: "+consoleMessage.sourceId();
					logConsoleMessage(message);
				return super.onConsoleMessage(consoleMessage);
			}
        });
	}

	protected void loadUrl(String url) {
		// An empty address is ignored and nothing loads.
		if(!StringUtil.isEmpty(url)){//url for opening the webpage
			// this.url is set only when it is still empty. Because onCreate has already set it,
			// later calls load the given address without changing the stored one.
			if (StringUtil.isEmpty(this.url)) {
				//url not set means first time loading
				this.url = url;
			}
			Map<String,String> header = null;
			
			String clientID = BusinessController.getAttribute(CacheKeyEnum.client_id);
			// The header map stays null when no client id is cached.
			if (!StringUtil.isEmpty(clientID) ) {				
				header = new HashMap<String,String>();
				header.put("mClientID", clientID);
			}
			// The overload that takes headers needs API level 8, so older devices load the page
			// without the client id header.
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO){
				webView.loadUrl(url, header);
			}else{
				webView.loadUrl(url);
			}
		}		
	}

	public static String getUaToken(){
	    return "_Ctrip_";
	}
	
	/**
	 * Empty hook; console text is dropped unless a subclass overrides this.
	 */
	public void logConsoleMessage(String message) {
		
	}
	
}
