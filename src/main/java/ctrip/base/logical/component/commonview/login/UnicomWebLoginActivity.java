/*
 * Hosts a web login page: onCreate builds a signed login URL and loads it in a WebView, while
 * UnicomWebViewClient watches its redirects. On a success redirect the client parses the mobile
 * number with parseMobile, puts it in resultIntent and calls checkMobileBind, whose
 * businessCallback adds the bind outcome, sets the activity result and closes the page. If there
 * is no network at load time, a dialog offers a service call or exit, and load errors are shown
 * through the loading layout. webView, progressBar, loadingLayout and resultIntent are
 * package-visible so that the client can drive them.
 */
package ctrip.base.logical.component.commonview.login;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.BusinessCallback;
import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.unicom.R;
import ctrip.android.view.flight.inland.FlightInlandIntents;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.JavaScriptInterface.JavaScriptCallback;
import ctrip.base.logical.component.commonview.JavaScriptInterface.JavaScriptWebViewClient;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.CtripWebView;
import ctrip.base.logical.component.widget.TitleViewListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.util.MobileNumberParser;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.business.controller.BusinessController;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.system.UnicomSender;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class UnicomWebLoginActivity extends CtripBaseActivityV2 implements DialogButtonListener2, 
													JavaScriptCallback{
	
	/**
	 * Created at the end of onCreate; if its constructor throws, it stays null.
	 */
	private MobileNumberParser mobileParser;
	
	/**
	 * Hides the web content and progress bar, then hands the loading layout a ResponseModel whose
	 * error code depends on the type; an unknown type leaves the code unset. UnicomWebViewClient
	 * passes 2, errorTypeTimeout, when a page finishes after a load error.
	 */
	void showError(int type){
		webView.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		ResponseModel model = new ResponseModel();
		switch (type) {
		case errorTypeCancel:
			model.setErrorCode(90001);
			break;
		case errorTypeFailed:
			model.setErrorCode(90002);
			break;
		case errorTypeTimeout:
			model.setErrorCode(90003);
			break;

		default:
			break;
		}
		loadingLayout.showErrorInfo(model, false);
	}
	
	/**
	 * These are final int fields with literal initializers, which makes them compile-time
	 * constants, so showError's switch can use them as case labels.
	 */
	private final int errorTypeCancel = 0;
	private final int errorTypeFailed = 1;
	private final int errorTypeTimeout = 2;

	/**
	 * Checks connectivity first: offline, it shows the error dialog and loads nothing. Otherwise
	 * it resets the error view, shows loading, turns off the cache so that each login request goes
	 * to the network, and installs fresh clients before loading, replacing those set in onCreate.
	 */
	private void loadPage(String url) {
		if (!NetworkUtil2.isNetworkAvailable()) {
			showNetworkError();
		} else {
			loadingLayout.hideError();
			loadingLayout.showLoading();
			progressBar.setVisibility(View.VISIBLE);
			WebSettings webSettings = webView.getSettings();
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			WebChromeClient chromeClient = new WebChromeClient() {
				@Override
				public void onProgressChanged(WebView view, int newProgress) {
					super.onProgressChanged(view, newProgress);
					progressBar.setProgress(newProgress);
					// Only the bar is hidden here; the loading layout is hidden by
					// UnicomWebViewClient.onPageFinished.
					if (newProgress == 100) {
						progressBar.setVisibility(View.GONE);
					}
				}
			};

			webView.setWebChromeClient(chromeClient);
			webView.setWebViewClient(new UnicomWebViewClient(this, this));
			webView.loadUrl(url);
		}
	}
	
	/**
	 * Builds a dialog with back dismissal off and tags it so that onPositiveBtnClick and
	 * onNegtiveBtnClick, reached because this activity is passed as the listener, can recognise
	 * it. Nothing is shown if the application resources are null.
	 */
	private void showNetErrorDialog(String message, String positiveTex,
			String negavetiveText, String tag) {
		Resources resources = CtripBaseApplication.getInstance().getResources();
		if (resources != null) {
			CtripDialogType ctripDialogType = CtripDialogType.EXCUTE;
			String title = resources
					.getString(R.string.commom_error_net_unconnect_title);
			CtripDialogExchangeModelBuilder dialogExchangeModelBuilder = new CtripDialogExchangeModelBuilder(
					ctripDialogType, tag);
			dialogExchangeModelBuilder.setPostiveText(positiveTex)
					.setDialogContext(message).setNegativeText(negavetiveText);

			dialogExchangeModelBuilder.setDialogTitle(title).setBackable(false)
					.setSpaceable(false);
			if (getSupportFragmentManager() != null) {
				DialogHelper2.showDialogFragment(getSupportFragmentManager(),
						dialogExchangeModelBuilder.creat(), null, this);
			}
		}
	}

	/**
	 * 向服务器发送判断当前手机号是否绑定过携程帐号
	 */
	final void checkMobileBind(String mobileNumber){
		// BusinessDialogHelper sends the request with a loading indicator that cannot be cancelled
		// and with error info turned off, so both outcomes are handled only by businessCallback.
		SenderResultModel result = UnicomSender.getInstance()
				.checkMobileNumberBind(mobileNumber);
		BussinessSendModelBuilder sendModelBuilder = new BussinessSendModelBuilder(
				result);
		sendModelBuilder.setShowErrorInfo(false)
					    .setSubtitle("加载中...")
					    .setCancelable(false)
					    .setShowCover(false)
					    .setShowLoading(true);
		sendModelBuilder.setBusinessCallback(businessCallback);
		BusinessDialogHelper.sendBusiness(
				sendModelBuilder.build(), null, this);
	}
	
	/**
	 * MD5加密
	 */
	private String md5( String args ){
		// Hashes the UTF-8 bytes and formats the digest as lowercase hex, two digits per byte.
		MessageDigest md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
			md5.reset();
			md5.update(args.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			System.out.println("NoSuchAlgorithmException caught!");
			System.exit(-1);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		byte[] byteArray = md5.digest();
		StringBuffer md5StrBuff = new StringBuffer();
		for (int i = 0; i < byteArray.length; i++) {              
			// Masking with 0xFF reads the byte as unsigned; values below 16 give a single hex
			// digit, so a zero is prepended, for example 0x0a becomes 0a and not a.
			if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
				md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
			else
				md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
		}
		return md5StrBuff.toString();
	}
	
	/**
	 * 构造Url
	 */
	final String buildLoginUrl(){
		// Stays empty if any step below throws.
		String loginUrl = "";
		try {
			String spid = "YOUR_SP_ID";
			String key = randomKey();
			String timestamp = currentTimestamp().toString();
			String appid = "YOUR_APP_ID";
			// The timestamp is part of the hashed input, so the same spid and appid give a
			// different session value each second.
			String session = md5(spid+appid+timestamp+"YOUR_SECRET");
			String backurl = Base64.encodeToString("http://m.travel.example/html5/".getBytes(), Base64.NO_WRAP);
			StringBuffer loginUrlBuffer = new StringBuffer();
			String baseAddress = "http://203.0.113.10/oauth/";
			// A fresh key from randomKey goes into the path, so two URLs built within the same
			// second still differ.
			String keyString = "Axon_key/"+key+"/";
			String param = "spid="+ spid +"&timestamp="+ timestamp +"&session="+ session +"&appid="+ appid +"&backurl="+ backurl;
			loginUrl = loginUrlBuffer.append(baseAddress).append(keyString).append("?").append(param).toString();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return loginUrl;
	}
	
	/**
	 * 从被授权跳转的Url中解析出手机号
	 */
	final String parseMobile(String url){
		// Takes everything after the first mob=, URL-decodes it and passes it through
		// mobileParser. Empty input returns null; a URL without mob=, or any exception while
		// decoding or parsing, returns the literal ERROR!. Example: a URL ending in mob=12%2034 is
		// decoded to 12 34 before parsing.
		String mobile = null;
		Log.v("UNICOM_WEB_LOGIN", url);
		if(StringUtil.isEmpty(url)){
			return mobile;
		}
		else if(url.indexOf("mob=") > -1){
			// Adding 4 skips the four characters of mob=.
			mobile = url.substring(url.indexOf("mob=")+4);
			Log.v("UNICOM_WEB_LOGIN", mobile);
			try {
				mobile = URLDecoder.decode(mobile, "UTF-8");
				Log.v("UNICOM_WEB_LOGIN", mobile);
				return mobileParser.parse(mobile);
				
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			Log.v("UNICOM_WEB_LOGIN", mobile);
			return "ERROR!";
		}
		else{
			return "ERROR!";
		}
		
	}
		
	
	/**
	 * Unix time in whole seconds; for example, 12345 ms becomes 12.
	 */
	private Long currentTimestamp(){
		return System.currentTimeMillis() / 1000;
	}	
	
	private String randomKey(){
		// A UUID with its hyphens removed, which leaves 32 hex characters.
		return UUID.randomUUID().toString().replace("-", "");
	}
	
	/**
	 * Clears the loading indicator, the web view and the progress bar first, so that only the
	 * dialog remains; its positive text offers a call and its negative text is an acknowledgement,
	 * matching what the two click handlers do.
	 */
	@Override
	public void showNetworkError() {
		loadingLayout.hideLoading();
		webView.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		showNetErrorDialog(
				CtripBaseApplication.getInstance().getResources()
					.getString(R.string.commom_error_net_unconnect),
				CtripBaseApplication.getInstance().getResources()
					.getString(R.string.myctrip_make_call),
				CtripBaseApplication.getInstance().getResources()
					.getString(R.string.yes_i_konw),
					"TAG_NET_ERROR_DIALOG");
	}

	@Override
	public void launchIntent(Intent intent) {
		this.startActivity(intent);
	}

	@Override
	public void closePage() {
		UnicomWebLoginActivity.this.finishCurrentActivity();
	}

	/**
	 * Finishes this activity after starting the flight home screen, so that back does not return
	 * to the login page.
	 */
	@Override
	public void openFlightHome() {
		Intent intent = new Intent(UnicomWebLoginActivity.this.getApplicationContext() , FlightInlandIntents.getHomeActivityClass());
		intent.putExtra("GLOBAL", false);
		this.startActivity(intent);
		UnicomWebLoginActivity.this.finishCurrentActivity();
	}
	
	
	

	
	CtripWebView webView;
	ProgressBar progressBar;
	boolean bindServerSuccess = false;
	/**
	 * Created by UnicomWebViewClient with MOBILENUM just before checkMobileBind; businessCallback
	 * writes into it, so it must be set before the bind response arrives.
	 */
	Intent resultIntent;
	private CtripTitleView titleView;
	
	CtripLoadingLayout loadingLayout;
	
	private TitleViewListener titleClickListener = new TitleViewListener() {
		
		@Override
		public void onTitleClick(View view) {

			
		}
		
		@Override
		public void onLogoClick(View view) {
			
		}
		
		@Override
		public void onButtonClick(View view) {
			// Taps that ClickUtil reports as a fast double click are ignored.
			if (!ClickUtil.isFastDoubleClick()) {
				UnicomWebLoginActivity.this.closePage();
			}
		}
	};
	
	private View.OnClickListener refreshClickListener= new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(!ClickUtil.isFastDoubleClick())
			{
				loadingLayout.hideError();
				// Builds a new URL instead of reusing loginUrl, so the retry carries a fresh key,
				// timestamp and session.
				loadPage(buildLoginUrl());
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ctrip_ad_promotion_layout);
		webView = (CtripWebView)findViewById(R.id.train_promotion_webview);
		webView.setWebViewClient(new UnicomWebViewClient(this, this));
		progressBar = (ProgressBar)findViewById(R.id.train_promotion_progressbar);
		titleView = (CtripTitleView) findViewById(R.id.train_promotion_title);
		loadingLayout = (CtripLoadingLayout) findViewById(R.id.promotion_loading_content);
	
		titleView.setOnTitleClickListener(titleClickListener);
		loadingLayout.setRefreashClickListener(refreshClickListener);
	
		loginUrl = this.buildLoginUrl();
		pageTitle = "联通认证";
		this.setTitle(loginUrl);
		this.loadPage(loginUrl);
		
		// The parser is needed only later, when a redirect reaches parseMobile.
		try {
			mobileParser = new MobileNumberParser();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	
	/**
	 * Both outcomes store bindServerSuccess as ISBINDSERVERSUCCESS, return result code -1
	 * (Activity.RESULT_OK) and close the page; only success adds ISMEMBER, read from
	 * BusinessController.isBindCtrip.
	 */
	private BusinessCallback businessCallback = new BusinessCallback() {

		@Override
		public void onBusinessSuccess(String businessType,
				ResponseModel responseModel, boolean isFromMemoryCache) {
			LogUtil.e("BusinessController.isBindCtrip bussinessSuccess::::"+BusinessController.isBindCtrip);
			bindServerSuccess = true;
			//通知UI层做跳转
			resultIntent.putExtra("ISMEMBER", BusinessController.isBindCtrip);
			resultIntent.putExtra("ISBINDSERVERSUCCESS", bindServerSuccess);//TYPE:Boolean表明bindServerSuccess状态。
			UnicomWebLoginActivity.this.setResult(-1, resultIntent);
			UnicomWebLoginActivity.this.closePage();
		}

		@Override
		public void onBusinessFail(String businessType, ResponseModel responseModel, boolean isFromMemoryCache) {
			LogUtil.e("BusinessController.isBindCtrip bussinessFail::::"+BusinessController.isBindCtrip);
			bindServerSuccess = false;
			//通知界面层做跳转
			resultIntent.putExtra("ISBINDSERVERSUCCESS", bindServerSuccess);//TYPE:Boolean表明bindServerSuccess状态。
			UnicomWebLoginActivity.this.setResult(-1, resultIntent);
			UnicomWebLoginActivity.this.closePage();
		}
		
	};
	

	
	private String loginUrl;
	private String pageTitle;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The negative button of the network dialog just closes the page; any other tag is ignored.
	 */
	@Override
	public void onNegtiveBtnClick(String tag) {
		if (!StringUtil.isEmpty(tag)) {
			if (tag.equalsIgnoreCase("TAG_NET_ERROR_DIALOG")) {
				UnicomWebLoginActivity.this.finishCurrentActivity();
			}
		}
	}

	@Override
	public void onPositiveBtnClick(String tag) {
		if (!StringUtil.isEmpty(tag)) {
			if (tag.equalsIgnoreCase("TAG_NET_ERROR_DIALOG")) {
				String servicePhone = ServicePhoneUtil.getServicePhone();
				ActivityInterruptor.makeCall(servicePhone, true, this);
				UnicomWebLoginActivity.this.finishCurrentActivity();
			}
		}
	}


	

}
