/*
 * Hosts a web page in a WebView inside a payment-capable activity and bridges it to native code
 * through JavaScript interface plugins. onCreate reads the URL and display flags from the
 * launching Intent and tags the URL. It then starts a background loader that unzips local
 * resources, and loadWebview configures the WebView, registers the plugins and a broadcast
 * receiver, and loads the page. Native events such as page finished, network change, page
 * reappearing, back presses and payment results reach the page as URL-encoded JSON through
 * __bridge_callback, gated by isLegalURL. WebViewClient callbacks, the receiver and lifecycle
 * methods share loadURL, anchorPoint and isFinishedLoadWebPage; lastCallBackInfo and
 * pageTitleInterface are static and so shared by every instance.
 */
package ctrip.android.view.h5.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.activity.helper.H5JumpUtil;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.view.destination.h5.H5GSPlugin;
import ctrip.android.view.h5.plugin.H5BusinessPlugin;
import ctrip.android.view.h5.plugin.H5EncryptPlugin;
import ctrip.android.view.h5.plugin.H5FilePath;
import ctrip.android.view.h5.plugin.H5FilePlugin;
import ctrip.android.view.h5.plugin.H5LocatePlugin;
import ctrip.android.view.h5.plugin.H5NavBarPlugin;
import ctrip.android.view.h5.plugin.H5PagePlugin;
import ctrip.android.view.h5.plugin.H5PayPlugin;
import ctrip.android.view.h5.plugin.H5PipePlugin;
import ctrip.android.view.h5.plugin.H5Plugin;
import ctrip.android.view.h5.plugin.H5SamSungWalletPlugin;
import ctrip.android.view.h5.plugin.H5SharePlugin;
import ctrip.android.view.h5.plugin.H5UserPlugin;
import ctrip.android.view.h5.plugin.H5UtilPlugin;
import ctrip.android.view.h5.plugin.H5UtilPlugin.JavaScriptExecuteResultListener;
import ctrip.android.view.h5.url.H5MyCtripURL;
import ctrip.android.view.h5.url.WebAppPaths;
import ctrip.android.view.urihandle.UriRouter;
import ctrip.base.logical.component.commonview.invoicetitle.InvoiceTitleListBaseFragment;
import ctrip.base.logical.component.commonview.pay.PayForOrderBaseActivity;
import ctrip.base.logical.component.commonview.pay.PayResultListener;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.database.H5IncreaseDao;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.pay.model.OrderSubmitPaymentModel;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses change loading behaviour through shouldOverrideUrlLoadingForSubClass,
 * onPageFinishedForSubClass and onReceivedErrorForSubClass, which do nothing by default.
 */
@SuppressLint({"NewApi", "SetJavaScriptEnabled", "ResourceAsColor"})
public class H5Container extends PayForOrderBaseActivity implements
		LoaderManager.LoaderCallbacks<Object>, View.OnClickListener, DialogButtonListener2, PayResultListener {
	
	// Intent extra keys read in onCreate; the key strings contain spaces, so senders must use
	// these constants rather than retyping them.
	public static final String SHOW_TOOL_BAR = "show tool bar";
	public static final String SHOW_H5_LOADING_PAGE = "show h5 loading page";
	public static final String PAGE_NAME = "page name";
	// Loader id passed to initLoader in onCreate; onCreateLoader ignores the id and always builds
	// the unzip loader.
	private final int UNZIPEXISTFILE = 0X0101;
	// Request code matched in onActivityResult to hand a chosen file back to mUploadMessage.
	private static final int FILECHOOSER_RESULTCODE = 332;
	// Request code for picking a contact; the result goes to
	// h5BusinessPlugin.callbackAddressToHybrid, or null on cancel or missing data.
	public static final int REQUEST_CODE_obtain_contacts = 0xff01;
	// Marker query parameter appended once to every URL that is not a short link.
	private final String kAppendingURLFlag = "from_native_page=1";
	// When an http(s) URL carries this key, addFromFlagForURL inserts a seconds value right after
	// it so each load has a distinct URL.
	private final String kDisableWebviewCacheKey = "disable_webview_cache_key=1";

	public static final String URL_LOAD = "load url";
	public static final String URL_TITLE = "url title";
	// Doubles as a broadcast action handled by broadcastReceiver.
	public static final String UPDATEWEBVIEW = "update web view";
	public static final String NO_MEMBER = "no member login";
	public static final String NO_MEMBER_ERROR = "no member error";
	public View mLeftBtn;
	public View goNext;
	public View goPre;
	public View reFresh;
	public TextView mCenterTitle;
	public TextView mSetBtn;
	public TextView consoleText;
	public ViewGroup mTitleView;
	public boolean isShowToolbar;
	protected boolean isShowH5LoadingPage;
	public WebView mWebView = null;
	public ViewGroup bottomBinner;
	public static final String ISFROMHOME = "ISFROMHOME";
	// Fragment kept by onReceivedError when a URL with '#' fails; onPageFinished assigns it to
	// window.location.hash and then empties it.
	String anchorPoint = "";
	public AddCardAnimationListener  memberLoginInterface;
	// Static, so a listener set for one container is used by every later one; readPageTitleIfNeed
	// only reads the title when it is set.
	public static AddCardPageChangeListener pageTitleInterface;
	// Static value from the UPDATEWEBVIEW broadcast; onStart sends it to the page as
	// callbackString and then empties it, and onCreate also resets it.
	public static String lastCallBackInfo = "";
	public static final String FROM_ADEXTRA = "from ad extra";
	
	public boolean isUseH5Back;
	// Set to true on the first onPageFinished and never reset; network callbacks and the onStart
	// callback wait for it, and clearLocalH5CacheIfNeed acts only while it is still false.
	boolean isFinishedLoadWebPage = false;
	public boolean isFromHome = false;
	Handler handler = new Handler();
	public static final String NETWORK_NOTAVAILABLE = "net_notavailable";
	
	// Holds the tagged URL; isLegalURL checks this value, not the URL currently shown.
	protected String loadURL = "";
	// Untagged URL from the Intent, kept only for the comparison in onOptionsItemSelected.
	private String originalLoadURL = "";
	private String loadTitle = "";
	String pageName = "";
	private H5BusinessPlugin h5BusinessPlugin;
	private H5PayPlugin h5PayPlugin;
	public H5UtilPlugin h5UtilPlugin;
	private InvoiceTitleListBaseFragment invoiceTitleFragment;
	// Every registered plugin is kept here so onDestroy can call clear() on each.
	private ArrayList<H5Plugin> pluginList = new ArrayList<H5Plugin>();
	// Pending file-chooser callback; onActivityResult answers it once and then nulls it so it
	// cannot be answered twice.
	private ValueCallback<Uri> mUploadMessage;

	/**
	 * add from flag for h5 pages from native pages
	 */
	private String addFromFlagForURL(String url) {
		if (StringUtil.isEmpty(url))
			return "";
		boolean isShortURL = false;
		// A URI that fails to parse leaves isShortURL false, so it still gets the marker.
		try {
			URI uri = new URI(url);
			String host = uri.getHost();
			if (!StringUtil.isEmpty(host)) {
				// URLs on the two short-link hosts are returned unchanged, with no marker and no
				// timestamp.
				if (host.equalsIgnoreCase("t.cn") || host.equalsIgnoreCase("t.voyago.example")) {
					isShortURL = true;
				}
			}
		} catch (Exception e) {
			// not a parsable URI, treat it as a normal URL
		}
		if (!isShortURL) {
			// Skipping URLs that already contain the marker keeps it from being added twice.
			boolean isEncryptURL = url.contains(kAppendingURLFlag);
			if (!isEncryptURL) {
				if (url.contains("?")) {
					url += "&" + kAppendingURLFlag;
				} else {
					url += "?" + kAppendingURLFlag;
				}
			}
			
			// The prefix check is case-insensitive and also matches https. Example: at 1234567 ms,
			// randomMills is 1234 and "disable_webview_cache_key=1" becomes
			// "disable_webview_cache_key=11234"; replace changes every occurrence.
			if(url.toLowerCase().startsWith("http") && url.contains(kDisableWebviewCacheKey))
			{
				//add time to identify the request is new
				long milliseconds = DateUtil.getCurrentCalendar().getTimeInMillis();
				long randomMills = milliseconds / 1000;
				String randomMillsStr = randomMills + "";
				url = url.replace(kDisableWebviewCacheKey, kDisableWebviewCacheKey+randomMillsStr);
			}
		}
		return url;
	}

	// Each plugin gets this activity and is exposed to page scripts as a global object named by
	// its TAG or by the literal given. h5UtilPlugin, h5BusinessPlugin and h5PayPlugin are also
	// kept in fields that later native callbacks use, so those callbacks must not run before this
	// method.
	private void addPlugins() {
		h5UtilPlugin = new H5UtilPlugin(this);
		h5BusinessPlugin = new H5BusinessPlugin(this);
		h5PayPlugin = new H5PayPlugin(this);
		H5SamSungWalletPlugin h5SWPPlugin = new H5SamSungWalletPlugin(this);
		H5EncryptPlugin h5EncryptPlugin = new H5EncryptPlugin(this);
		H5LocatePlugin h5Locate = new H5LocatePlugin(this);
		H5UserPlugin h5UserPlugin = new H5UserPlugin(this);
		H5GSPlugin gsPlugin = new H5GSPlugin(this);
		H5PipePlugin pipePlugin = new H5PipePlugin(this);
		H5FilePlugin filePlugin = new H5FilePlugin(this);
		H5NavBarPlugin navbarPlugin = new H5NavBarPlugin(this);
		H5PagePlugin pagePlugin = new H5PagePlugin(this);
		H5SharePlugin sharePlugin = new H5SharePlugin(this);
		
		// Renaming any interface name here changes the JavaScript global the page has to call.
		mWebView.addJavascriptInterface(h5UtilPlugin, H5UtilPlugin.TAG);
		mWebView.addJavascriptInterface(h5BusinessPlugin, "Business_a");
		mWebView.addJavascriptInterface(h5PayPlugin, H5PayPlugin.TAG);
		mWebView.addJavascriptInterface(h5SWPPlugin, H5SamSungWalletPlugin.TAG);
		mWebView.addJavascriptInterface(h5EncryptPlugin, H5EncryptPlugin.TAG);
		mWebView.addJavascriptInterface(h5Locate, H5LocatePlugin.TAG);
		mWebView.addJavascriptInterface(h5UserPlugin, H5UserPlugin.TAG);
		mWebView.addJavascriptInterface(gsPlugin, H5GSPlugin.TAG);
		mWebView.addJavascriptInterface(pipePlugin, H5PipePlugin.TAG);
		mWebView.addJavascriptInterface(filePlugin, "File_a");
		mWebView.addJavascriptInterface(navbarPlugin, H5NavBarPlugin.TAG);
		mWebView.addJavascriptInterface(pagePlugin, "Page_a");
		mWebView.addJavascriptInterface(sharePlugin, "Share_a");
		
		
		pluginList.add(h5UtilPlugin);
		pluginList.add(h5BusinessPlugin);
		pluginList.add(h5PayPlugin);
		pluginList.add(h5SWPPlugin);
		pluginList.add(h5EncryptPlugin);
		pluginList.add(h5Locate);
		pluginList.add(h5UserPlugin);
		pluginList.add(gsPlugin);
		pluginList.add(pipePlugin);
		pluginList.add(filePlugin);
		pluginList.add(navbarPlugin);
		pluginList.add(pagePlugin);
		pluginList.add(sharePlugin);
	}

	// Order matters: the layout must be set before findViewById, and the URL and flags must be
	// read before loadWebview uses them.
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The resource manager is initialized before the unzip loader and the page load, which
		// both use it.
		H5ResourceManager.getInstance(null).initialize();
		// Clears a value a previous container may have left in the static field.
		lastCallBackInfo = "";

		setContentView(R.layout.acitvity_h5container_layout);

		mWebView = (WebView) findViewById(R.id.h5_webview);
		// Opaque light grey background shown before the page paints.
		mWebView.setBackgroundColor(0xfff5f5f5);
		mLeftBtn = findViewById(R.id.common_titleview_btn_left);
		mLeftBtn.setOnClickListener(this);
		mCenterTitle = (TextView) findViewById(R.id.common_titleview_text);
		ImageView rightBtn1 = (ImageView) findViewById(R.id.common_titleview_btn_right1);
		// The right title buttons are hidden only when the layout contains them.
		if (rightBtn1 != null)
			rightBtn1.setVisibility(View.INVISIBLE);
		ImageView rightBtn2 = (ImageView) findViewById(R.id.common_titleview_btn_right2);
		if (rightBtn2 != null)
			rightBtn2.setVisibility(View.INVISIBLE);

		bottomBinner = (ViewGroup) findViewById(R.id.bottom_binner);
		goNext = findViewById(R.id.btn_goNext);
		goPre = findViewById(R.id.btn_goPre);
		reFresh = findViewById(R.id.btn_refresh);
		goNext.setOnClickListener(this);
		goPre.setOnClickListener(this);
		reFresh.setOnClickListener(this);

		mTitleView = (ViewGroup) findViewById(R.id.h5container_titleview);

		Intent intent = getIntent();
		this.loadURL = intent.getStringExtra(URL_LOAD);
		// The raw URL is saved before tagging. A missing extra leaves loadURL empty, and
		// loadURLWithCustomHeaderIfCan then returns without loading.
		this.originalLoadURL = loadURL;
		
		this.loadURL = addFromFlagForURL(this.loadURL);
		
		setPageName(intent.getStringExtra(PAGE_NAME));
		this.loadTitle = intent.getStringExtra(URL_TITLE);
		this.isShowToolbar = intent.getBooleanExtra(SHOW_TOOL_BAR, false);
		isShowH5LoadingPage = intent
				.getBooleanExtra(SHOW_H5_LOADING_PAGE, false);
		isFromHome = intent.getBooleanExtra(ISFROMHOME, false);
		if (this.isShowToolbar) {
			bottomBinner.setVisibility(View.VISIBLE);
		} else {
			bottomBinner.setVisibility(View.GONE);
		}
		if (!StringUtil.isEmpty(loadTitle))
			mCenterTitle.setText(this.loadTitle);

		// forceLoad starts the unzip task now; it runs alongside the page load that loadWebview
		// starts next.
		getSupportLoaderManager().initLoader(UNZIPEXISTFILE, null, this).forceLoad();
		addDebugTool();
		loadWebview();
	}

	// Plugins are registered and JavaScript is enabled before any URL is loaded, since loadWebview
	// calls this first.
	@SuppressWarnings("deprecation")
	protected void initWebView() {
		// File-URL access flags are set only on API 16 and above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
			mWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
		}
		addPlugins();
		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.setHorizontalScrollBarEnabled(true);
		// The user agent gets getCustomAppName's value, a product tag and the app version
		// appended, so pages can detect this container.
		mWebView.getSettings().setUserAgentString(
				mWebView.getSettings().getUserAgentString()
						+ getCustomAppName() + "VoyagoWireless_"
						+ H5UtilPlugin.getAppVersion(this));
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			mWebView.getSettings().setAllowContentAccess(true);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setDomStorageEnabled(true);
		// The app-private "database" directory serves as both the web database path and the app
		// cache path; the cache is capped at 5 * 1024 * 1024 = 5,242,880 bytes.
		String dir = this.getApplicationContext()
				.getDir("database", MODE_PRIVATE).getPath();
		mWebView.getSettings().setDatabasePath(dir);
		mWebView.getSettings().setAppCacheEnabled(true);
		mWebView.getSettings().setAppCacheMaxSize(5 * 1024 * 1024);
		mWebView.getSettings().setAppCachePath(dir);
		mWebView.getSettings().setUseWideViewPort(false);
		mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		mWebView.getSettings().setAppCacheEnabled(true);
		mWebView.getSettings().setAppCacheMaxSize(5 * 1024 * 1024);
		mWebView.getSettings().setAppCachePath(dir);
		CookieManager.getInstance().setAcceptCookie(true);
		// Console output is formatted with its line number and source id and passed to writeLog,
		// which does nothing unless a subclass overrides it.
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
				StringBuffer sb = new StringBuffer();
				sb.append(consoleMessage.message());
				sb.append("\u884c\u53f7: " + consoleMessage.lineNumber());
				sb.append(", sourceID: " + consoleMessage.sourceId());
				writeLog(sb.toString());
				return super.onConsoleMessage(consoleMessage);
			}
		});
		mWebView.setWebViewClient(getWebClient());
	}

	// The client's callbacks read and write the activity's fields directly and end in the subclass
	// hooks.
	private WebViewClient getWebClient() {
		return new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				HashMap<String, String> nameValuePairs = new HashMap<String, String>();
				nameValuePairs.put("url", url);
				CtripActionLogUtil.logTrace("o_webview_load_success",
						nameValuePairs);
				// Runs on every finished page, so the page receives web_view_finished_load after
				// each navigation, not just the first.
				callbackForWebViewLoadedIfNeed();
				// This call must stay before isFinishedLoadWebPage is set, because it acts only
				// while the flag is still false, that is, on the first finished page.
				clearLocalH5CacheIfNeed();
				isFinishedLoadWebPage = true;
				logPageFinished();
				writeLog("\u9875\u9762\u52a0\u8f7d\u5b8c\u6210: " + url);
				// Finishes the anchor jump set up by onReceivedError.
				if (!StringUtil.isEmpty(anchorPoint)) {
					executeJS("window.location.hash=\'" + anchorPoint + "\'");
					anchorPoint = "";
				}
				// Re-evaluates the toolbar buttons after each navigation, since history can change
				// without a button press.
				if (mWebView != null && !mWebView.canGoForward()) {
					goNext.setClickable(false);
				} else
					goNext.setClickable(true);
				if (mWebView != null && !mWebView.canGoBack()) {
					goPre.setClickable(false);
				} else
					goPre.setClickable(true);
				readPageTitleIfNeed();
				onPageFinishedForSubClass(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				writeLog("\u9875\u9762\u5f00\u59cb\u52a0\u8f7d: " + url);

				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				HashMap<String, String> nameValuePairs = new HashMap<String, String>();
				nameValuePairs.put("url", failingUrl);
				CtripActionLogUtil.logTrace("o_webview_load_failed",
						nameValuePairs);
				StringBuffer sb = new StringBuffer();
				sb.append("\u52a0\u8f7d\u5931\u8d25 :");
				sb.append(failingUrl);
				sb.append("\n");
				sb.append("\u539f\u56e0 :");
				sb.append(description);
				writeLog(sb.toString());
				if (failingUrl.contains("#")) {
					StringBuffer sbDes = new StringBuffer();
					sbDes.append("P9994 errorcode = ");
					sbDes.append(errorCode);
					sbDes.append(" url=");
					sbDes.append(failingUrl);
					sbDes.append("description :");
					sbDes.append(description);
					writeLog(sbDes.toString());
					String[] urls = failingUrl.split("#");
					// reload without the anchor and jump to it once the page is loaded
					if (urls != null && urls.length > 1) {
						view.loadUrl(urls[0]);
						anchorPoint = urls[1];
					}
				} else {
					StringBuffer sbDes = new StringBuffer();
					sbDes.append("P9995 errorcode = ");
					sbDes.append(errorCode);
					sbDes.append(" url=");
					sbDes.append(failingUrl);
					sbDes.append("description :");
					sbDes.append(description);
					writeLog(sbDes.toString());
				}
				// Subclasses are notified for both the anchored and the plain failure case.
				onReceivedErrorForSubClass(failingUrl, errorCode);
			}

			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				// The default WebViewClient handling cancels the load; this override only adds a
				// log entry.
				super.onReceivedSslError(view, handler, error);
				writeLog("SSL\u9519\u8bef: " + error.toString());
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				writeLog("\u52a0\u8f7dURL :" + url);
				// UriRouter gets the first chance at each URL, then the subclass hook; a true
				// result from either stops the WebView from loading it.
				boolean isOverided = UriRouter.handleOutsideUri(url);
				if(!isOverided)
				{
					isOverided = shouldOverrideUrlLoadingForSubClass(url);
				}
				
				return isOverided ? true : super.shouldOverrideUrlLoading(view,
						url);
			}
		};
	}

	
	// Sink for all debug text in this class; it discards everything unless a subclass overrides
	// it.
	public void writeLog(String log) {

	}

	@Override
	protected String getActionPrefix() {
		return "H5Container_Prefix";
	}

	@Override
	protected String getFragmentTag() {
		return "H5Container";
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent intent) 
	{
		super.onActivityResult(requestCode, resultCode, intent);
		// member login
		if(requestCode == 16385)
		{
			if (resultCode == RESULT_OK) 
			{
				if (memberLoginInterface != null) 
				{
					memberLoginInterface.finishedMemberLogin(true);
				}
			}
			else
			{
				if (memberLoginInterface != null) 
				{
					memberLoginInterface.finishedMemberLogin(false);
				}
			}
		}
		else if (requestCode == FILECHOOSER_RESULTCODE)
        {
            // A null callback means no chooser is pending, so a stray result is ignored.
            if (null == mUploadMessage) return;
            Uri  result = null;
            // A canceled or empty result is delivered as null, which still completes the page's
            // pending request.
            if(intent != null && resultCode == RESULT_OK) {
            	result = intent.getData();
            }
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
		else if (requestCode == REQUEST_CODE_obtain_contacts) {
			if (resultCode == RESULT_OK && intent != null && intent.getData() != null) {
					Uri contactData = intent.getData();
					h5BusinessPlugin.callbackAddressToHybrid(contactData);
			} else {
				h5BusinessPlugin.callbackAddressToHybrid(null);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Forward and back first move the WebView's history and then disable the button once there
		// is no further entry.
		if (v == mLeftBtn) {
			backButtonClickAction();
		} else if (v == goNext) {
			if (mWebView != null && mWebView.canGoForward())
				mWebView.goForward();
			if (mWebView != null && !mWebView.canGoForward() && goNext != null)
				goNext.setClickable(false);
		} else if (v == goPre) {
			if (mWebView != null && mWebView.canGoBack())
				mWebView.goBack();
			if (mWebView != null && !mWebView.canGoBack() && goPre != null)
				goPre.setClickable(false);
		} else if (v == reFresh) {
			if (mWebView != null) {
				mWebView.reload();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// The page is removed from H5JumpUtil, matching the registration made in setPageName.
		super.onDestroy();
		H5JumpUtil.removePage(this);
        try
        {
        	// Unregistering throws if registration failed earlier, so the exception is swallowed.
        	unregisterReceiver(broadcastReceiver);
        }
        catch(Exception e)
        {
        	// receiver was not registered
        }
		if(pluginList != null)
		{
			// Each plugin is told to release its state after the activity is gone.
			for(int i = 0; i<pluginList.size(); i++)
			{
				pluginList.get(i).clear();
			}
		}
	}

    // Receiver for four actions: a named native-page update, a web view update, connectivity
    // changes and the end of unzipping local hybrid files.
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, android.content.Intent intent) 
        {
            String action = intent.getAction();
            if ("TAG_UPDATE_NATIVE_PAGE".equalsIgnoreCase(action)) 
            {
            	String pageName = intent.getStringExtra("pageName");
            	// Reloads only when this container has a page name and it matches the broadcast's
            	// pageName, ignoring case.
            	if((!StringUtil.isEmpty(H5Container.this.pageName))&&
            			H5Container.this.pageName.equalsIgnoreCase(pageName))
            	{
            		mWebView.reload();
            	}
            }
            else if(UPDATEWEBVIEW.equalsIgnoreCase(action))
            {
            	String value = intent.getStringExtra("userInfo");
				// A non-empty userInfo is held for the next onStart callback instead of reloading;
				// an empty one reloads the page now.
				if(!StringUtil.isEmpty(value))
				{
					H5Container.lastCallBackInfo = value;
				}
				else
				{
					mWebView.reload();
				}
            }
            else if(ConnectivityManager.CONNECTIVITY_ACTION.equalsIgnoreCase(action)) 
            {
            	// Network changes are forwarded only after the first page has loaded, so the
            	// bridge script is already present.
            	if(isFinishedLoadWebPage)
            	{
            		callBackToH5("network_did_changed", H5UtilPlugin.getNetworkInfo());
            	}
            }
            else if("TAG_UNZIP_HYBRID_SUCCESS".equalsIgnoreCase(action))
            {
            	loadURLWithCustomHeaderIfCan(loadURL);
            }
        };
    };
    
    // Configures the WebView, registers the receiver and loads the page.
    private void loadWebview() 
    {
		initWebView();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(UPDATEWEBVIEW);
		intentFilter.addAction("TAG_UPDATE_NATIVE_PAGE");
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		intentFilter.addAction("TAG_UNZIP_HYBRID_SUCCESS");
		// Unregistering first keeps the receiver from being registered twice if this method runs
		// again.
		try {
			H5Container.this.unregisterReceiver(broadcastReceiver);
		} catch (Exception e) {
			// receiver was not registered yet
		}
		
		try {
			H5Container.this.registerReceiver(broadcastReceiver, intentFilter);
		} catch (Exception e) {
			// ignore registration failures
		}
		loadURLWithCustomHeaderIfCan(loadURL);
    }
	public void onPause() {
		// Stops any load in progress when the activity leaves the foreground; loading does not
		// resume on its own.
		if (mWebView != null) {
			mWebView.stopLoading();
		}
		super.onPause();
	}

	@Override
	public void onPositiveBtnClick(String fragmentTag) {
		// Only these dialog tags are forwarded to h5UtilPlugin; clicks from other dialogs are
		// ignored here.
		if (!StringUtil.isEmpty(fragmentTag)
				&& (fragmentTag.equalsIgnoreCase("update_version_dialog")
						|| fragmentTag
								.equalsIgnoreCase("H5UtilPlugin_go_weixin")
						|| fragmentTag
								.equalsIgnoreCase("H5UtilPlugin_NetWork_Unconnect")
						|| fragmentTag.equalsIgnoreCase("FORCE_UPDATE_TAG") || fragmentTag
							.equalsIgnoreCase("NEW_VERSION_ZERO_TAG")
						)) {
			h5UtilPlugin.onPositiveBtnClick(fragmentTag);
		}
	}

	@Override
	public void onNegtiveBtnClick(String fragmentTag) {
		// The negative button forwards a smaller set of tags than the positive one.
		if (!StringUtil.isEmpty(fragmentTag)
				&& (fragmentTag.equalsIgnoreCase("H5UtilPlugin_go_weixin")
						|| fragmentTag.equalsIgnoreCase("FORCE_UPDATE_TAG") || fragmentTag
							.equalsIgnoreCase("update_version_dialog"))) {
			h5UtilPlugin.onNegtiveBtnClick(fragmentTag);
		}
	}

    // While a fragment is set, the back key closes it instead of navigating; onKeyDown clears this
    // field.
    public void setInvoiceTitleFragment(
    		InvoiceTitleListBaseFragment invoiceTitleFragment) {
    	this.invoiceTitleFragment = invoiceTitleFragment;
    }

	private void addDebugTool() 
	{
	}

	/**
	 * Runs the given script in the web view on the UI thread.
	 * @param script JS
	 */
	final void executeJS(String script) {
		if (script == null || script.length() == 0)
			return;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mWebView.loadUrl("javascript:" + script);
				writeLog("\u6267\u884cjs\uff1a" + Uri.decode(script));
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Only the first back press is handled; repeated back events and the invoice case return
		// false without calling super.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if(invoiceTitleFragment != null)
			{
				result =false;
				FragmentUtil.removeFragmentByTag(getSupportFragmentManager(), invoiceTitleFragment.getTag());
				// The page is told that no invoice title was chosen when the fragment is closed
				// with back.
				h5BusinessPlugin.emptyInvoiceTitleCallback();
				invoiceTitleFragment = null;
			}
			else
			{
				backButtonClickAction();
				return true;
			}
		}
		else
			result = super.onKeyDown(keyCode, event);
		return result;
	}

	// Asks the page first by calling __bridge_callback with an encoded
	// {"tagname":"back","param":""} event. Only a result that parses as "true" means the page
	// handled it; anything else, including null, goes back in history or finishes the activity.
	private void backButtonClickAction() {
		StringBuffer sb = new StringBuffer();
		sb.append("__bridge_callback(\"");
		String backEventString = "{\"tagname\":\"back\",\"param\":\"\"}";
		sb.append(Uri.encode(backEventString));
		sb.append("\")");
		h5UtilPlugin.asyncExcuteJS(sb.toString(), new JavaScriptExecuteResultListener() {
			
			@Override
			public void onResult(String value) {
				boolean result = Boolean.parseBoolean(value);
				if (!result) {
					if (mWebView != null && mWebView.canGoBack()) {
						mWebView.goBack();
					} else {
						finish();
					}
				}
			}
		});
	}

	@Override
	public boolean creditCardPayFailed(long orderID, OrderSubmitPaymentModel info,
			int payScenarioType, String errorCode) {
		return false;
	}

	@Override
	public void creditCardPaySuccess(long orderID,
			OrderSubmitPaymentModel info) {
		
	}

	// Loads the web app's pay-success page with the path kept by h5PayPlugin; an empty path leaves
	// the current page as it is.
	@Override
	public void thirdPaySuccess(long orderID, OrderSubmitPaymentModel info) {
		String paySuccessURL = h5PayPlugin.getPaySuccessURL();
		if(!StringUtil.isEmpty(paySuccessURL))
		{
			loadURLWithCustomHeaderIfCan(WebAppPaths.getWebAppFileUrl() + paySuccessURL);
		}
	}

	// A failed or canceled third-party payment both lead to the order detail page.
	@Override
	public void thirdPayFail(long orderID, OrderSubmitPaymentModel info) {
		loadOrderDetailPage();
	}

	@Override
	public void thirdPayCancel(long orderID, OrderSubmitPaymentModel info) {
		loadOrderDetailPage();
	}
	
	private void loadOrderDetailPage()
	{
		String orderDetailURL = h5PayPlugin.getOrderDetailURL();
		if(!StringUtil.isEmpty(orderDetailURL))
		{
			loadURLWithCustomHeaderIfCan(WebAppPaths.getWebAppFileUrl() + orderDetailURL);
		}
	}

	public static final int BTN_ICON_DEFAULT_SIZE = 22;

	
	// Sends version, platform "2", extSouceID and an osVersion such as "Android_19" for API level
	// 19; a JSONException only prints the stack trace and sends nothing.
	final void callbackForWebViewLoadedIfNeed() {

		try {
			JSONObject jsonObj = new JSONObject();
			String versionName = H5UtilPlugin.getAppVersion(H5Container.this);
			jsonObj.put("version", versionName);
			jsonObj.put("platform","2");
			jsonObj.put("extSouceID",ApplicationCache.getInstance().getValidExtSourceStr());
			jsonObj.put("osVersion","Android_" + Build.VERSION.SDK_INT);
			callBackToH5("web_view_finished_load", jsonObj);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void callBackToH5(String tagName, JSONObject customJsonObj)
	{
		callBackToH5(tagName, null, customJsonObj);
	}
	
	// Nothing is sent when loadURL is not allowed by isLegalURL or tagName is empty. Example: tag
	// "network_did_changed" with param {"a":1} becomes JSON, is URL-encoded with each '+' turned
	// into "%20" because URLEncoder encodes spaces as '+', and is wrapped in a JavaScript
	// try/catch. If encoding fails, encodeStr stays null and executeJS skips it.
	public void callBackToH5(String tagName, String error_code, JSONObject customJsonObj) {
		if (!isLegalURL())
			return;
		if (tagName == null || tagName.length() == 0)
			return;

		// Key order in the JSON follows HashMap iteration, so the page must look keys up by name.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tagname", tagName);
		if(customJsonObj != null) {
			map.put("param", customJsonObj);
		}
		if(!StringUtil.isEmpty(error_code))
		{
			map.put("error_code", error_code);
		}
		
		JSONObject json = new JSONObject(map);
		String jsonText = json.toString();
		String encodeStr = null;
		try {
			encodeStr = URLEncoder.encode(jsonText, "UTF-8");
			if(!StringUtil.isEmpty(encodeStr))
			{
				encodeStr = encodeStr.replace("+", "%20");
			}
			encodeStr = "try { __bridge_callback('" + encodeStr + "');} catch(e) {console.log('bridge_callback_error:'+e);}";
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		executeJS(encodeStr);
	}

	private boolean isLegalURL() {
		return !StringUtil
				.isEmpty(this.loadURL)
				&& (this.loadURL.startsWith("file://")
						|| this.loadURL.toLowerCase().contains("devtester") || StringUtil
							.isInternalUrl(this.loadURL));
	}

	public String getLoadURL() {
		return this.loadURL;
	}

	// Also registers the name with H5JumpUtil; the receiver matches TAG_UPDATE_NATIVE_PAGE
	// broadcasts against this name.
	public void setPageName(String pageName) {
		this.pageName = pageName;
		H5JumpUtil.setPageName(pageName, this);
	}

	// Reads document.title only when a static listener exists. The title fills the header only
	// when the header is still empty, and is cut to 9 characters plus "..", so a 12-character
	// title shows as 11 characters; the listener gets the same shortened value.
	final void readPageTitleIfNeed() 
	{
		if(pageTitleInterface != null)
		{
			h5UtilPlugin.asyncExcuteJS("document.title", new JavaScriptExecuteResultListener() {
				
				@Override
				public void onResult(String value) {
					if(!TextUtils.isEmpty(value) && TextUtils.isEmpty(mCenterTitle.getText()))
					{
						if(value.length()> 9)
						{
							value = value.substring(0, 9) + "..";
						}
						mCenterTitle.setText(value);
					}
					pageTitleInterface.onPageTitleLoaded(loadURL,value);
				}
			});
		}
	}

	public boolean shouldOverrideUrlLoadingForSubClass(String url) {
		return false;
	}

	public void onPageFinishedForSubClass(WebView view, String url) {

	}

	public void onReceivedErrorForSubClass(String failingUrl, int errorCode) {
		
	}

	// Null is ignored, so once set the static listener cannot be cleared through this setter.
	public static void setH5ContainerTitleInterface(
			AddCardPageChangeListener pageTitleInterface) {
		if (pageTitleInterface != null) {
			H5Container.pageTitleInterface = pageTitleInterface;
		}
	}
	
	@Override
	public void onLoaderReset(Loader<Object> loader) {
		
	}
	
	// Text appended to the user agent in initWebView.
	public static String getCustomAppName()
	{
		return "_Voyago_";
	}

	@Override
	protected void onStart() {
		super.onStart();
		// On the first start the page has not loaded yet, so web_view_did_appear is sent only when
		// the activity comes back to the foreground, carrying pageName and any stored callback
		// info.
		if (isFinishedLoadWebPage) {
			JSONObject param = null;
			try {
				
				param = new JSONObject();
				param.put("pageName", pageName);
					
				param.put("callbackString", lastCallBackInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			callBackToH5("web_view_did_appear", param);
			lastCallBackInfo = "";
		}
	}
    
	// Runs only on the first finished page and only while the feature flag is on. It empties the
	// page's USERINFO local storage and then turns the flag off globally, so later containers skip
	// this step.
	final void clearLocalH5CacheIfNeed()
	{
		if (!isFinishedLoadWebPage
				&& H5IncreaseDao.isH5IncreaseEnabled()) {
			executeJS("__writeLocalStorage('USERINFO','');");
			H5IncreaseDao.setH5IncreaseEnabled(false);
		}
	}
	final void logPageFinished()
	{
		long endLoadTimeStamp = System.currentTimeMillis();
		// Seconds since the last explicit load, for example start 1000 ms and end 3500 ms gives
		// 2.5. Link navigations do not reset startLoadTimestamp, so later pages report time since
		// that load.
		double loadTime = (endLoadTimeStamp - startLoadTimestamp)/1000.0f;
		String loadedFile = "";
		String result = H5FilePath.getRelativeFilePath(loadURL);
		// The metric name follows the scheme of loadURL, not of the URL that just finished.
		if(loadURL.startsWith("file"))
		{
			loadedFile="o_load_local_h5_time";
		}
		else
		{
			loadedFile="o_load_http_h5_time";
		}
		
		java.util.HashMap<String, String> extension = new java.util.HashMap<String, String>();
		extension.put("networkType", NetworkUtil2.getNetworkTypeName());
		extension.put("URL", result);
		CtripActionLogUtil.logMetrics(loadedFile, loadTime, extension);
	}
	private long startLoadTimestamp;
	
	// The loader unzips existing resource files off the UI thread and returns null; onLoadFinished
	// ignores that result.
	public Loader<Object> onCreateLoader(int id,
			Bundle args) {
		Loader<Object> loader = new ctrip.android.activity.task.CtripTaskLoader<Object>(
				H5Container.this) {
			@Override
			@SuppressWarnings("deprecation")
			public Object onLoad(int id) {
				
				H5ResourceManager.getInstance(null).unzipExistFile();
				
				return null;
			}
		};
		return loader;
	}
	
	// The parameter shadows the field: the field is set only when it is still empty, so later
	// loads such as the payment pages keep the original loadURL for isLegalURL and the metrics.
	protected void loadURLWithCustomHeaderIfCan(String loadURL) {
		if(StringUtil.isEmpty(loadURL))
		{
			return;
		}
		if(StringUtil.isEmpty(this.loadURL))
		{
			this.loadURL = loadURL;
		}
		String clientID = BusinessController
				.getAttribute(CacheKeyEnum.client_id);
		Map<String, String> map = null;
		// The mClientID header is sent only when a client id is cached; otherwise the map stays
		// null.
		if (!StringUtil.isEmpty(clientID)) {
			map = new HashMap<String, String>();
			map.put("mClientID", clientID);
		}
		this.startLoadTimestamp = System.currentTimeMillis();		
		boolean isNetworkAvailable = H5ResourceManager.getInstance(null).isNetworkAvailable();
		if (isNetworkAvailable || loadURL.startsWith("file://")) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
				mWebView.loadUrl(loadURL, map);
			} else {
				mWebView.loadUrl(loadURL);
			}
		}
	}
	
	@Override
	public void onLoadFinished(Loader<Object> loader,
			Object data) {
		handler.post(new Runnable() {

			@Override
			public void run() {
			}
		});

	}

	@Override
	public void finish() {
		super.finish();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// For this menu item the page reloads only when it was opened with the all-orders URL;
		// otherwise the item goes to the superclass.
		if(item != null && item.getItemId() == 4103)
		{
			String url = H5MyCtripURL.getMyCtripUrl(H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_AllOrders, null);
			if(!StringUtil.isEmpty(url) && url.equals(this.originalLoadURL))
			{
				if(mWebView != null)
				{
					mWebView.reload();
				}
				return true;
			}
		}
		return super.onOptionsItemSelected(item);
	}
	
}
