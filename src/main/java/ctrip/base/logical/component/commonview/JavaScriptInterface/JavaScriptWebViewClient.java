/*
 * Turns links loaded in a WebView into calls on a JavaScriptCallback. A URL that UriRouter does
 * not handle is checked, when a listener exists, first as a tel: link, which becomes a dial intent
 * passed to launchIntent, and otherwise by searching its decoded text for command keywords.
 * GoFlightSearch, GoBack and error reach the listener, while the other listed keywords return true
 * without a callback. Only a URL matching no keyword returns false and is loaded by the WebView;
 * all other paths return true, including decoding failures and a missing listener.
 */
package ctrip.base.logical.component.commonview.JavaScriptInterface;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ctrip.android.view.urihandle.UriRouter;
import ctrip.foundation.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据URL中的指令回调JavaScriptCallback的WebViewClient
 *
 */

public class JavaScriptWebViewClient extends WebViewClient {

	private JavaScriptCallback listener;
	
	protected int pageState;
	
	public JavaScriptWebViewClient(JavaScriptCallback l) {
		listener = l;
		pageState = 0;
	}
	
	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}
	@Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) 
    { 
	     if(!UriRouter.handleOutsideUri(url))
		    {
				 // With no listener, a URL the router did not take is still consumed by returning
				 // true.
				 if(listener != null)
				  {
		              try{
		            	  // A case-sensitive prefix test on the undecoded URL, so "TEL:" falls
		            	  // through to keyword matching.
		            	  if(url.startsWith("tel:")){
		            		  
		            		    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
		            		    listener.launchIntent(intent);
		            	  }else{
		            		  // A malformed % escape throws IllegalArgumentException here; it is
		            		  // caught below and the link is consumed.
		            		  String decodeUrl = URLDecoder.decode(url,"UTF-8");
				            	// Keywords are substring tests taken in order, so the first one
				            	// found anywhere wins: a URL containing both GoBack and error
				            	// closes the page.
				            	if(decodeUrl.contains("GoFlightSearch")){
		                			
		                			listener.openFlightHome();
				            	}else if(decodeUrl.contains("GoBack")){
		                			
		                			listener.closePage();
				            	}else if(decodeUrl.contains("GoHomePage")||decodeUrl.contains("GoSecondHomePage")
				            			||decodeUrl.contains("GoHotelSearch")){
		                			
				            	}else if(decodeUrl.contains("GoHotelList")){
		                			// The JSON is the text after the first '#'; the bound check
		                			// skips a '#' at the very end, e.g. "GoHotelList#{\"a\":1}"
		                			// parses {"a":1}.
		                			int pos = decodeUrl.indexOf("#");
				        			if(pos>=0 && pos+1<decodeUrl.length()){	
			                			try {
											JSONObject object=new JSONObject(decodeUrl.substring(pos+1));
											
										} catch (JSONException e) {
											e.printStackTrace();
										}
				        			}    
				            	}else if(decodeUrl.contains("GoHotelDetial")){
		                			int pos = decodeUrl.indexOf("#");
				        			if(pos>=0 && pos+1<decodeUrl.length()){
			                			try {
											JSONObject object=new JSONObject(decodeUrl.substring(pos+1));
										} catch (JSONException e) {
											e.printStackTrace();
										}
				        			}    
				            	}else if(decodeUrl.contains("GoNearbySearch")){
		                			
				            	}else if(decodeUrl.contains("GoFlightList")){
		                			int pos = decodeUrl.indexOf("#");
				        			if(pos>=0 && pos+1<decodeUrl.length()){
			                			try {
											JSONObject object=new JSONObject(decodeUrl.substring(pos+1));
											// getString throws JSONException when backDate is
											// absent; it is printed and the link is still
											// consumed.
											String backDate=object.getString("backDate");
											StringUtil.parseDate(backDate);

										} catch (JSONException e) {
											e.printStackTrace();
										}
				        			}    
				            	}else if(decodeUrl.contains("GoInternationalFlightSearch")){
		                			
				            	}else if(decodeUrl.contains("GoInternationalFlightList")){
		                			int pos = decodeUrl.indexOf("#");
				        			if(pos>=0 && pos+1<decodeUrl.length()){	
			                			try {
											JSONObject object=new JSONObject(decodeUrl.substring(pos+1));
											String backDate=object.getString("backDate");
											StringUtil.parseDate(backDate);

										} catch (JSONException e) {
											e.printStackTrace();
										}
				        			}    
				            	}else if(decodeUrl.contains("GoTrainSearch")){
		                			
				            	}else if(decodeUrl.contains("GoTrainList")){
		                			int pos = decodeUrl.indexOf("#");
				        			if(pos>=0 && pos+1<decodeUrl.length()){
			                			try {
											JSONObject object=new JSONObject(decodeUrl.substring(pos+1));
										} catch (JSONException e) {
											e.printStackTrace();
										}
				        			}    
				            	}else if(decodeUrl.contains("GoFlightMessageDetial")){
		                			int pos = decodeUrl.indexOf("#");
				        			if(pos>=0 && pos+1<decodeUrl.length()){
			                			try {
											JSONObject object=new JSONObject(decodeUrl.substring(pos+1));
										} catch (JSONException e) {
											e.printStackTrace();
										}
				        			}    
				            	}else if(decodeUrl.contains("GoSpeak")){
				            		
				            	}else if(decodeUrl.contains("GoHelp")){
				            		
				            	}else if(decodeUrl.contains("error")){
				            		// A plain substring match, so any unmatched URL whose decoded
				            		// text contains "error", such as a path ending in
				            		// "/errorpage", triggers this.
				            		listener.showNetworkError();
		                		}else{
		            	        	// The only path that lets the WebView load the URL itself.
		            	        	return false;
		                       }
		            	  }
		              }catch (UnsupportedEncodingException e1) {
			            	// Decoding failures only print and fall through to return true, so the
			            	// link is dropped without a callback.
			            	e1.printStackTrace();
	                  }catch (IllegalArgumentException e2) {
			            	e2.printStackTrace();
	                  }
				  }
		    }
     return true;
	}
}
