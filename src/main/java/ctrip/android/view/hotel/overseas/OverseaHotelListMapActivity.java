/*
 * Shows hotel search results as markers on a map page loaded into a WebView and lets the user
 * refine the search from that map. The page talks back through the MapDataDAO bridge. It pulls
 * marker positions, icons and info-window HTML by index from mOverlayItems, and it reports load,
 * center and zoom changes, which become handler messages so that view changes run on the main
 * thread. The filter, location, price/star and sort panels all feed prepareFilterListSearch, which
 * picks the coordinates and entry type before sendListFilterSearchService requests a new list. The
 * screen-search button instead asks the page for its visible area and searches by distance through
 * sendListSearchService. Both success paths write the new query into the shared mListCacheBean,
 * clear and rebuild the markers, and record or restore the view that the reset button returns to.
 */
package ctrip.android.view.hotel.overseas;

import ctrip.android.view.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;
import android.widget.TextView;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.callback.ServerInterface;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.dialog.DialogActionListener;
import ctrip.android.fragment.dialog.DialogButtonListener3;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.location.CTCountryType;
import ctrip.android.location.LocationInfo;
import ctrip.android.location.LocationManager2;
import ctrip.android.location.LocationUtil;
import ctrip.android.view.hotel.common.view.FilterSelectListener;
import ctrip.android.view.hotel.common.view.HotelSortPopWindow;
import ctrip.android.view.hotel.common.view.HotelSortTypeList;
import ctrip.android.view.hotel.common.view.OnSortChangedListener;
import ctrip.android.view.hotel.common.view.PriceStarFilterPopup;
import ctrip.android.view.hotel.common.view.SortTypeItem;
import ctrip.android.view.hotel.inland.HotelDetailActivity;
import ctrip.android.view.hotel.inland.adapter.PopWindowListAdapter;
import ctrip.android.view.hotel.inland.list2.FilterDataStore;
import ctrip.android.view.hotel.inland.list2.FilterFragment;
import ctrip.android.view.hotel.inland.list2.FilterSortPanel;
import ctrip.android.view.hotel.inland.list2.LocationFragment;
import ctrip.android.view.hotel.inland.model.HotelItemModel;
import ctrip.android.view.hotel.inland.model.LatLng;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripWebView;
import ctrip.base.logical.component.widget.DropDownPopup;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.hotel.model.CurrentPosotionEntityModel;
import ctrip.business.util.EnumUtil;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.enumclass.HotelListV2FlagEnum;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.model.HotelSeniorFilterDataModel;
import ctrip.model.HotelSeniorFilterModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.hotel.HotelListSender;
import ctrip.viewcache.hotel.HotelDetailCacheBean;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean.HotelBusinessTypeEnum;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean.HotelListEnterType;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean.SortTypeOfHotel;
import ctrip.viewcache.hotel.HotelListCacheBean;
import ctrip.viewcache.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.viewcache.widget.ScreeningCacheBean;
import ctrip.viewcache.widget.ScreeningCacheBean.HotelDataTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OverseaHotelListMapActivity extends CtripServerActivity
    implements android.view.View.OnClickListener, DialogButtonListener3, DialogActionListener { 
	
	/**
	 * Session tag passed to cancelOtherSession together with each new list request's token, so an
	 * earlier unfinished list request from this screen is cancelled when a new one starts.
	 */
	private static final	String	TAG	= "OverseaHotelListMapActivity";
	/**
	 * Dialog tags. onPositiveBtnClick and onSingleBtnClick compare the tag of the pressed dialog
	 * against these to decide what a button does; DIALOG_ERROR_INFO dialogs only offer a cancel
	 * button and trigger nothing.
	 */
	private static final String DIALOG_NO_NETWORK = "dialog_no_network";
	private static final String DIALOG_LOCATING = "dialog_locating";
	private static final String DIALOG_LOCATE_FAILED = "dialog_locate_failed";
	private static final String DIALOG_ERROR_INFO = "dialog_error_info";
	/**
	 * Message codes for handler. The bridge methods run off the main thread, so they post one of
	 * these codes and the handler does the view work.
	 */
	private static final int SHOW_RESET_AND_CURRENT_SEARCH = 0x00;
	private static final int HIDE_RESET_AND_CURRENT_SEARCH = 0x01;
	private static final int REFRESH_SORT_FILTER_TITLEINFO = 0x02;
	private static final int REFRESH_SORT_FILTER = 0x03;
	private static final int SHOW_TOO_BIG = 0x04;
	private static final int HIDE_TOO_BIG = 0x05;
	private static final int HIDE_TOO_SMALL = 0x06;
	private static final int NO_SEARCH_RESULT = 0x07;
	/**
	 * Zoom level at or below which the map counts as zoomed out too far. At level 9
	 * onMapZoomChanged shows the too-big bubble and hides the reset and screen-search buttons; at
	 * level 10 it refreshes the title bubble and shows the buttons again.
	 */
	private static final int TOO_BIG_THRESHOLD = 9;
	private static final int GOOGLE_MAP_INIT_FINISHED = 0x08;
	private static final int GOOGLE_MAP_INIT_FAILED = 0x09;
	private static final int BRAND_PRICE_CONFICT_MSG = 0x0a;
  
	/**
	 * Read from application resources when the class loads. Entries line up by index with
	 * SORT_ITEM_IMAGE and SORT_ITEM_VALUE, and showHotelSortPop builds its list from this text and
	 * that image array.
	 */
	private static final String[] SORT_ITEM_TEXT = CtripBaseApplication.getInstance().getResources().getStringArray(
            R.array.hotelSortList);
    private static final int[] SORT_ITEM_IMAGE = {R.drawable.ic_sort_up, R.drawable.ic_sort_up, R.drawable.ic_sort_down, 
    		R.drawable.ic_sort_down};
    private static final int[] SORT_ITEM_BTN_IMAGE = {R.drawable.price_high_btn_normal, R.drawable.price_high_btn_normal, R.drawable.price_low_btn_normal, 
    		R.drawable.price_low_btn_normal};
    /**
     * Maps a position in the sort popup to a sort type: position 2 means PRICE_UP.
     * getCurrentSortSelection searches this array to mark the active sort, so its order must match
     * SORT_ITEM_TEXT.
     */
    static final SortTypeOfHotel[] SORT_ITEM_VALUE = {SortTypeOfHotel.SCORE_DOWN, SortTypeOfHotel.PRICE_DOWN, 
    	SortTypeOfHotel.PRICE_UP, SortTypeOfHotel.Distance_UP};
	
	/**
	 * Latest map center and zoom reported by the page, after clamping and wrapping.
	 * restoreCurrentStatus copies them into the init fields after a screen search.
	 */
	double mCurCenterLatitude;
	double mCurCenterLongitude;
	int mCurZoomLevel;

    /**
     * Set by checkShowLocation. Once it is set, goLocationGeo recenters on it directly without
     * asking for a new location.
     */
    private LatLng mMyPosPoint;
    private LocationManager2 mCtLocationManager;
    private View mLocationBtn;
    /**
     * Reset and screen-search buttons. They start visible and are then shown or hidden by the zoom
     * callbacks through SHOW_RESET_AND_CURRENT_SEARCH and HIDE_RESET_AND_CURRENT_SEARCH.
     */
    View  mResetBtn;
    View  mCurrentSearchBtn;
    /**
     * Bubble at the top of the map. It shows the too-big warning, the no-result text, the
     * recommendation text, or the filter and count summary built by refreshTitleInfo.
     */
    TextView mMapShowInfo;
    View mMapShowInfoLayout;
   	private String mCommentTip;
   	/**
   	 * Pin marking the search center, with its label. getStarPositionInfo recomputes both after
   	 * each search; when the point is null, addStarIcon draws nothing and autoZoomToSpan leaves it
   	 * out of the span.
   	 */
   	LatLng  mStarPoint;
   	private String  mStarTitle;
   
   	/**
   	 * Filter bar with location, filter, price/star and sort sections. It is rebound to
   	 * mListCacheBean after every change so its labels follow the cached query.
   	 */
   	FilterSortPanel  mFilterBarHolder;
   
   	DropDownPopup  mPopWindow;
	private PopWindowListAdapter mPopAdapter;
	
	/**
	 * Markers currently on the map. initMapData rebuilds the list with at most 50 entries, and the
	 * page reads it by index through MapDataDAO, so an index the page holds is only valid until
	 * the next rebuild.
	 */
	ArrayList<HotelItemModel> mOverlayItems = new ArrayList<HotelItemModel>(); 	
	/**
	 * True only while the bubble shows the too-big text. HIDE_TOO_BIG checks it so that it never
	 * hides a title or no-result bubble.
	 */
	boolean isShowTooBig=false; 
	/**
	 * View the reset button returns to. Double.MAX_VALUE and -1 mean nothing has been recorded
	 * yet; resetMap sets these markers, and the first center and zoom callbacks after that store
	 * the view the new result settles on.
	 */
	double mInitCenterLatitude = Double.MAX_VALUE;
	double mInitCenterLongitude = Double.MAX_VALUE;
	int mInitZoomLevel = -1;
	/**
	 * Copy of the init view taken by resetMap. restoreInitStatus puts it back when a filter search
	 * returns no hotels and the map therefore does not move.
	 */
	private double mLastCenterLatitude;
	private double mLastCenterLongitude;
	private int mLastZoomLevel;

	/**
	 * Handles taps on the four filter bar sections, ignoring fast repeat taps. Each branch opens
	 * its panel or popup, logs the tap, then rebinds the bar to the cached query so the labels
	 * match what is in effect.
	 */
	private View.OnClickListener mFilterClickListener = new View.OnClickListener()
	{

		@Override
		public void onClick(final View v)
		{
			if(!ClickUtil.isFastDoubleClick())
			{
				if (mFilterBarHolder.locationLayout == v)
				{
					CtripActionLogUtil.logCode("c_region");
					goLocationFilter();
					mFilterBarHolder.setListData(mListCacheBean);
					mFilterBarHolder.setSortText(getResources().getString(R.string.hotelSort_nearby),
							mListCacheBean.sortType);
				}
				else if (mFilterBarHolder.filterLayout == v)
				{
					CtripActionLogUtil.logCode("c_filter");
					showFilterSearchView();
					mFilterBarHolder.setListData(mListCacheBean);
					mFilterBarHolder.setSortText(getResources().getString(R.string.hotelSort_nearby),
							mListCacheBean.sortType);
				}
				else if (mFilterBarHolder.priceLayout == v) 
				{
					popPriceStarWindow( v);
					CtripActionLogUtil.logCode("c_price_star");
					mFilterBarHolder.setListData(mListCacheBean);
					mFilterBarHolder.setSortText(getResources().getString(R.string.hotelSort_nearby),
							mListCacheBean.sortType);
				}
				else if (mFilterBarHolder.sortLayout == v) 
				{
					HotelPopSortWindown(v);
					CtripActionLogUtil.logCode("c_sort");
					mFilterBarHolder.setListData(mListCacheBean);
					mFilterBarHolder.setSortText(getResources().getString(R.string.hotelSort_nearby),
							mListCacheBean.sortType);
				} 
			}
		}
	};
	
	/**
	 * Built with the no-argument Handler, so it runs on the looper of the thread that creates the
	 * activity, the main thread. Bridge callbacks and search results reach the views only through
	 * this handler.
	 */
	Handler handler = new Handler()
    {
      @Override
      public void handleMessage(Message msg)
      {
    	  switch(msg.what){
    	  	case SHOW_RESET_AND_CURRENT_SEARCH:    	 
    	  		mResetBtn.setVisibility(View.VISIBLE);
    	  		mCurrentSearchBtn.setVisibility(View.VISIBLE);  	  			    	  	 
    	  		break;
    	  	case HIDE_RESET_AND_CURRENT_SEARCH:
    	  		mResetBtn.setVisibility(View.GONE);
    	  		mCurrentSearchBtn.setVisibility(View.GONE);
    	  		break;
    	  	// Rebinds the bar and rewrites the bubble from the new result. This is sent when zoom
    	  	// rises above the threshold and after successful searches that found hotels.
    	  	case REFRESH_SORT_FILTER_TITLEINFO:
    	  		mFilterBarHolder.setListData(mListCacheBean);
    	  		mFilterBarHolder.setSortText(getResources().getString(R.string.hotelSort_nearby),
						mListCacheBean.sortType);
    	  		refreshTitleInfo();
    	  		
    	  		break;
    	  	case REFRESH_SORT_FILTER:
    	  		mFilterBarHolder.setListData(mListCacheBean);
    	  		mFilterBarHolder.setSortText(getResources().getString(R.string.hotelSort_nearby),
						mListCacheBean.sortType);
    	  		break;
    	  	// Uses a different bubble background from refreshTitleInfo and sets isShowTooBig, so a
    	  	// later HIDE_TOO_BIG knows the bubble now shows this warning.
    	  	case SHOW_TOO_BIG:
    	  		mMapShowInfo.setText(R.string.menu_default_map_too_big);
    	  		mMapShowInfoLayout.setBackgroundResource(R.drawable.bubble_style); 
    	  		isShowTooBig=true;
    	  		mMapShowInfoLayout.setVisibility(View.VISIBLE);
    	  		break;
    	  	case HIDE_TOO_BIG:
    	  		// Does nothing unless the bubble shows the too-big warning. This keeps the title
    	  		// or no-result text visible when resetMap or the reset button sends this message.
    	  		if(!isShowTooBig)
    	  			break;
    	  		mMapShowInfoLayout.setVisibility(View.GONE);
    	  		isShowTooBig=false;
    	  		break;
    	  	case HIDE_TOO_SMALL:
    	  		mMapShowInfoLayout.setVisibility(View.GONE);    	  	 
    	  		break;
    	  	// Clears isShowTooBig so a following HIDE_TOO_BIG leaves this no-result text on
    	  	// screen.
    	  	case NO_SEARCH_RESULT:
    	  		mMapShowInfo.setText(R.string.menu_default_map_cannot_search);
        		mMapShowInfoLayout.setVisibility(View.VISIBLE);
        		isShowTooBig=false;       		
        		break;
    	  	// Sent by the bridge once the page has loaded. Markers are built from the list already
    	  	// in the cache bean, and the star point is computed before zooming so that the span
    	  	// includes it.
    	  	case GOOGLE_MAP_INIT_FINISHED:
            	initMapData();
            	getStarPositionInfo();
    			autoZoomToSpan(mOverlayItems, mStarPoint);
    			addStarIcon();
    			handler.sendEmptyMessage(REFRESH_SORT_FILTER);
            	break;
    	  	// Shows the recommendation text only when it is non-empty and the hotel list has
    	  	// entries.
    	  	case BRAND_PRICE_CONFICT_MSG:
    	  		if (!StringUtil.isEmpty(mListCacheBean.recommendInfo) && 
                        !mListCacheBean.hotelList.isEmpty())
    	  		{
    	  			mMapShowInfoLayout.setVisibility(View.VISIBLE);
    	  			mMapShowInfo.setText(mListCacheBean.recommendInfo);
    	  		}
    	  		break;
    	  	default:
    	  		break;
        }   
      
       super.handleMessage(msg);
      }
    };
	/**
	 * PageCode and mNeedTabBar are assigned before super.onCreate, so they already hold these
	 * values while the base class's onCreate runs.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		PageCode = "hotel_oversea_listmap";

		mNeedTabBar = true;

		super.onCreate(savedInstanceState);
		mNeedRemoveCacheBean = false;
		setContentView(R.layout.hotel_inland_listmap);
		// The cache bean comes from the view data handed to this screen. The rest of onCreate
		// reads its sortType, so it must be a HotelListCacheBean.
		if ((mViewData != null) && (mViewData instanceof HotelListCacheBean)) {
			mListCacheBean = (HotelListCacheBean) mViewData;
		}
		
		findViewById(R.id.titlebar_back).setOnClickListener(this);
		mWebView = (CtripWebView) findViewById(R.id.map_view_content);
		mMapShowInfo = (TextView)findViewById(R.id.map_show_info_text);
		mMapShowInfoLayout = findViewById(R.id.map_show_info);
        mMapShowInfoLayout.setVisibility(View.GONE);

		mLocationBtn = findViewById(R.id.hotel_map_location);

		mResetBtn = findViewById(R.id.hotel_reset_result);

        mResetBtn.setVisibility(View.VISIBLE);

		mCurrentSearchBtn = findViewById(R.id.map_current_search);

        mCurrentSearchBtn.setVisibility(View.VISIBLE);

		mFilterBarHolder = FilterSortPanel.create();
		mFilterBarHolder.setActivity(this);
		mFilterBarHolder.bindViews((ViewGroup) findViewById(R.id.filter_bar));
		mFilterBarHolder.setClickListener(mFilterClickListener);

		registerListener();
		
        mFilterBarHolder.setListData(mListCacheBean);
        mFilterBarHolder.setSortText(getResources().getString(R.string.hotelSort_nearby),
        		mListCacheBean.sortType);

        // The location and filter panels are added to the back stack. When the last one is popped
        // and the stack is empty, onBringToFront reads the panel's result from FilterDataStore and
        // searches with it.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
			@Override
			public void onBackStackChanged() {
				if(getSupportFragmentManager().getBackStackEntryCount() == 0)
          onBringToFront();
			}
        });

        mCtLocationManager=LocationManager2.getInstance(this);
	}

    /**
     * The bridge objects must be registered before the page loads so its scripts can call console
     * and mapDAO. mIsJSAdded keeps later resumes from loading the page again.
     */
    @Override
    public void onResume() {
      super.onResume();
      if(mJSMapHelper == null) {
        mJSMapHelper = GoogleMapHtmlBuilder.getInstance();
      }
      if((mWebView != null) && !mIsJSAdded) {
        mWebView.addJavascriptInterface(JsConsole.getInstance(), "console");
        mWebView.addJavascriptInterface(new MapDataDAO(this), "mapDAO");
        // Page HTML comes from GoogleMapHtmlBuilder and is loaded with an empty base URL.
        mWebView.loadDataWithBaseURL("", mJSMapHelper.buildHtml(), "text/html", "utf-8", "");
        mIsJSAdded = true;
      }
    }

    /**
     * Limits latitude to the range -90 to 90, for example 95.3 becomes 90.0 and -91.0 becomes
     * -90.0; values already in range pass through unchanged.
     */
    static double clampLatitudeIntoRange(double lat) {
      double ret = lat;

      if(ret < -90.0) {
        ret = -90.0;
      } else if(ret > 90.0) {
        ret = 90.0;
      }

      return ret;
    }

    /**
     * Wraps longitude into the range from -180 inclusive to 180 exclusive by whole turns, for
     * example 190 becomes -170, 180 becomes -180 and -540 becomes -180.
     */
    static double wrapLogitudeIntoRange(double lon) {
      double ret = lon;

      while(ret < -180.0) {
        ret += 360.0;
      }

      while(ret >= 180.0) {
        ret -= 360.0;
      }

      return ret;
    }

    private boolean mIsJSAdded = false;

    /**
     * Single shared instance, exposed to the page under the name console. Script calls to
     * console.log(msg) go to the app's debug log with a js_console_list= prefix.
     */
    public static final class JsConsole {
      private static final JsConsole INSTANCE = new JsConsole();
      private JsConsole() {          
      }

      public static JsConsole getInstance() {
        return INSTANCE;
      }

      @JavascriptInterface
      public void log(String msg) {
        LogUtil.d("js_console_list=" + msg);
      }
    }

    /**
     * Bridge object exposed to the page as mapDAO. Its methods are called by WebView on a
     * background thread, so methods that change views or start requests post work to the
     * activity's handler. The getters read mOverlayItems directly.
     */
    public static final class MapDataDAO {
      public MapDataDAO(OverseaHotelListMapActivity activity) {
        this.activity = activity;
      }

      final  OverseaHotelListMapActivity  activity;

      @JavascriptInterface
      public int getDataSize() {
        // Returns 0 when the list is null, so the page draws no markers.
        return activity.mOverlayItems == null ? 0 : activity.mOverlayItems.size();
      }

      @JavascriptInterface
      public double getItemLat(int idx) {
        // An out-of-range index or a missing position is swallowed and gives 0, so the page gets 0
        // rather than an error.
        double lat = 0;
        try {
          final LatLng latLng = activity.mOverlayItems.get(idx).getLatLng();
          lat = latLng.latitude;
        } catch(Exception e) {}
        return lat;
      }

      @JavascriptInterface
      public double getItemLon(int idx) {
        double lon = 0;
        try {
          final LatLng latLng = activity.mOverlayItems.get(idx).getLatLng();
          lon = latLng.longitude;
        } catch(Exception e) {}
        return lon;
      }

      @JavascriptInterface
      public void onMapLoaded() {
        activity.handler.sendEmptyMessage(GOOGLE_MAP_INIT_FINISHED);
      }

      @JavascriptInterface
      public void onMapLoadFailed() {
        activity.handler.sendEmptyMessage(GOOGLE_MAP_INIT_FAILED);
      }

      /**
       * Normalizes the page's center before storing it. The first center reported after resetMap
       * also becomes the reset target, because the init latitude still holds the Double.MAX_VALUE
       * marker.
       */
      @JavascriptInterface
      public void onMapCenterChanged(double lat, double lon) {
        final double lat_fix = clampLatitudeIntoRange(lat);
        final double lon_fix = wrapLogitudeIntoRange(lon);

        activity.mCurCenterLatitude = lat_fix;
        activity.mCurCenterLongitude = lon_fix;

        if(activity.mInitCenterLatitude == Double.MAX_VALUE) {
          activity.mInitCenterLatitude = lat_fix;
          activity.mInitCenterLongitude = lon_fix;
        }
      }

      /**
       * The first zoom after resetMap is kept as the reset zoom. Every zoom change then switches
       * the bubble and buttons on TOO_BIG_THRESHOLD.
       */
      @JavascriptInterface
      public void onMapZoomChanged(int zoomLevel) {
        activity.mCurZoomLevel = zoomLevel;
        if(activity.mInitZoomLevel == -1) {
          activity.mInitZoomLevel = zoomLevel;
        }

        if(zoomLevel <= TOO_BIG_THRESHOLD) {
          activity.handler.sendEmptyMessage(SHOW_TOO_BIG);
          activity.handler.sendEmptyMessage(HIDE_RESET_AND_CURRENT_SEARCH);
        } else {
          activity.handler.sendEmptyMessage(REFRESH_SORT_FILTER_TITLEINFO);
          activity.handler.sendEmptyMessage(SHOW_RESET_AND_CURRENT_SEARCH);
        }
      }

        /**
         * Called by the page in answer to searchOnMap(), with the visible center and a radius in
         * meters. The radius becomes a distance filter in a fresh filter model, so other filters
         * are dropped and the keyword is cleared. For 2500 m the value is "2.5" and the label is 3
         * km; for 800 m the value is "0.8" and the label is 800 m.
         */
        @JavascriptInterface
        public void searchOnScreenMapBy(double lat, double lon, double distanceM) {
         final double lat_fix = clampLatitudeIntoRange(lat);
         final double lon_fix = wrapLogitudeIntoRange(lon);

         final double distanceK = distanceM / 1e3;
	     final HotelSeniorFilterModel  filterModel = new HotelSeniorFilterModel() ;
	     final String distanceKs = Double.toString(distanceK);
	     
	     FilterSimpleDataModel simregion = new FilterSimpleDataModel();
         simregion.dataName = activity.getDistanceStr(distanceK);
         simregion.dataValue = distanceKs;
         filterModel.isSetDistance = true;
         filterModel.selectDistance = simregion;
         filterModel.isSetKeyword = false;
         filterModel.selectKeywordModel = new FilterSimpleDataModel();
         
         // The page calls in on its own thread; the search shows its dialog from the UI thread.
         activity.handler.post(new Runnable() {
           public void run() {
             activity.sendListSearchService(null, String.valueOf(lat_fix), String.valueOf(lon_fix), filterModel, activity.mListCacheBean.sortType);
           }
         });
        }
        

        /**
         * Builds the info-window HTML for marker idx. Its link calls onInfoWindowClicked(idx), and
         * the name and zone are HTML-encoded. The favorite icon needs both the status bit and a
         * member login. A price of "0.0" counts as no price, and the closing line break is added
         * only if a price or zone was written.
         */
        @JavascriptInterface
        public String getItemName(int idx) {
          StringBuffer buffer = new StringBuffer();
          HotelItemModel item = activity.mOverlayItems.get(idx);
          
          String dotStr="&nbsp;&nbsp;&nbsp;"; 
		  buffer.append("<table align=center>");
		  buffer.append("<tr align=center>");
		  // 0x1000 in the status bitmap marks a favorite hotel
		  if((item.getStatusBitMap() & 0x1000) == 4096
		          && activity.isMemberLogin())
		  {
          buffer.append("<td>");
		  buffer.append("<img src =\"file:///android_asset/hotel_icon_list_fav_normal.png\" />");
          buffer.append("</td>");
          buffer.append("<td>");
		  }
		  buffer.append("<a href=\"#\" onclick=\"window.mapDAO.onInfoWindowClicked(");
		  buffer.append(idx).append(")\">");
		  buffer.append(item.getName() == null ? null : TextUtils.htmlEncode(item.getName()));
		  buffer.append("</a>");
              buffer.append("<br/>");
              boolean isAdd = false;
              if(!StringUtil.isEmpty(item.getPrice()) && !"0.0".equals(item.getPrice())){
                  buffer.append(activity.getString(R.string.hotelInquireCurrencySymbol,
                                                   item.getPrice()));
              buffer.append(dotStr);
                  isAdd = true;
              }

              if(!StringUtil.isEmpty(item.getZoneName())) {
			buffer.append(TextUtils.htmlEncode(item.getZoneName())); 
                  isAdd = true;
              }

              if(isAdd){
                  buffer.append("<br/>");
              }
			buffer.append("</td>"); 
		  buffer.append("</tr>");
		  buffer.append("</table>"); 
          
          return buffer.toString();
        }

        /**
         * Picks a sold-out or normal marker image from the item's state. Any failure, such as a
         * bad index, falls back to the normal image.
         */
        @JavascriptInterface
        public String getMarkerIcon(int idx) {
          String            markerIcon = "file:///android_asset/map_smal_normal.png";

          try {
            final HotelItemModel item = activity.mOverlayItems.get(idx);
          HotelItemModel.HotelState state = item.getState(); 
    		switch(state){        		
    		case Soldout:
    			markerIcon="file:///android_asset/map_smal_full.png";
    			break;
    		case Normal:
    		default:
    			markerIcon ="file:///android_asset/map_smal_normal.png";
    			break;
    		}           
          } catch(Exception e) {}

          return markerIcon;
        }

        @JavascriptInterface
        public void onStarMarkerClicked() {
          
        }


        @JavascriptInterface
        public void onMarkerClicked(int idx) {
        }

        /**
         * Looks up the item before posting, so a bad index throws here and is swallowed and no
         * request starts. The detail request itself is posted to run on the main thread.
         */
        @JavascriptInterface
        public void onInfoWindowClicked(int idx) {
          CtripActionLogUtil.logCode("c_hotel_detail");
          
          try {
            if(activity.mListCacheBean == null ||
               activity.mListCacheBean.hotelList == null ) {
              return;
            }

            final HotelItemModel item = activity.mOverlayItems.get(idx);
            // The page calls in on its own thread; the detail opens from the UI thread.
            activity.handler.post(new Runnable() {
              public void run() {
                activity.sendHotelDetailService(item.getHotelId());
              }
            });
          } catch(Exception e) {
          }
        }
    }

	/**
	 * Adds the fragment into the hotel fragment container under its own tag name, only when a
	 * fragment manager is available.
	 */
	private void gotoFragment(final CtripBaseFragmentV2 fragment) {
		if (getSupportFragmentManager() != null) {
			FragmentTransactionHelper.addFragment(getSupportFragmentManager(), fragment, R.id.hotel_fragment_layout,
					fragment.getTagName());
		}
	}
	
	/**
	 * Member login decides whether favorite hotels get the favorite icon in their info window.
	 */
	final boolean isMemberLogin()
	{
		return ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin;
	}
	
	/**
	 * Shared query and result state. It is read by the bridge and the handler, and its query
	 * fields are overwritten only by the search success callbacks, onActivityResult and
	 * onBringToFront.
	 */
	HotelListCacheBean mListCacheBean;
	private CtripWebView mWebView;
	private GoogleMapHtmlBuilder mJSMapHelper;

	/**
	 * Ignores fast repeat taps. The title bar back button sends a synthetic back key-down so it
	 * behaves like the hardware back key.
	 */
	@Override
	public void onClick(final View v)
	{
		if(!ClickUtil.isFastDoubleClick())
		{
			switch (v.getId()) {
				case R.id.hotel_map_location:
				{
						CtripActionLogUtil.logCode("c_location");
						goLocationGeo();
				}
					break;

				case R.id.hotel_reset_result:
				{
					CtripActionLogUtil.logCode("c_recover_initial_state");
					resetMapToLastResult();
				}
					break;
				case R.id.map_current_search:
				{
					CtripActionLogUtil.logCode("c_inquire_hotel_on_screen");
					goCurrentSearch();
				}
					break;
				case R.id.titlebar_back:
				{
					CtripActionLogUtil.logCode("c_back");
					onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Request code 4117 is the one sendHotelDetailService sets for the detail screen. A new search
	 * with the current filter and sort runs only when the detail screen returned different dates
	 * or a different room count.
	 */
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		if ((resultCode == Activity.RESULT_OK) && (data != null)) {
			if (requestCode == 4117) {
				int iRooms = data.getIntExtra("hotel_room_num", 1);
				String checkInDate = data.getStringExtra("hotel_checkinDate");
				String checkOutDate = data.getStringExtra("hotel_checkoutDate");
				final boolean isTodayBeforeDawn = data.getBooleanExtra("hotel_is_todaybeforedawn", false);
				if (!checkInDate.equals(mListCacheBean.checkInDate) || !checkOutDate.equals(mListCacheBean.checkOutDate)|| 
						mListCacheBean.quantity!= iRooms) {
					// The room count is written to the cache bean before the search. The dates are
					// passed to the search and saved only when it succeeds.
					mListCacheBean.quantity = iRooms;
					prepareFilterListSearch(mListCacheBean.filterModel,
							mListCacheBean.sortType, checkInDate, checkOutDate, isTodayBeforeDawn);
				}
			}
		}
	}
	
	/**
	 * Tries in order: the position already found, then a cached coordinate where -180 in either
	 * field counts as no fix, then fresh locating if location services are on and the network is
	 * up. Otherwise it shows a location-failed dialog.
	 */
	private void goLocationGeo()
	{
		if (mMyPosPoint != null) {
			setMapCenter(mMyPosPoint);
			setMyLocationMarker(mMyPosPoint);
		} else if (LocationUtil.getCachedCoordinate() != null && 
				LocationUtil.getCachedCoordinate().latitude != -180 && LocationUtil.getCachedCoordinate().longitude != -180) {
			checkShowLocation(LocationUtil.getCachedCoordinate());		
		} else if (LocationUtil.isLocationEnabled(this)) {
			if(NetworkUtil2.isNetworkAvailable())
			{
				sendGPSService();
			}
			else
			{
				showNoNetworkDialog();
			}
		} else {
			CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,DIALOG_ERROR_INFO);
			builder.setDialogTitle(getString(R.string.cLocationDialogTitle));
			builder.setDialogContext(getString(R.string.hotelLocateFailed));
			builder.setSingleText(getString(R.string.CancelText));
			builder.setSpaceable(true);
			builder.setBackable(true);
			final CtripDialogExchangeModel exchangeModel = builder.creat();
			DialogHelper2.show(getSupportFragmentManager(), exchangeModel, null, this);
		}
	}

	/**
	 * The tag check keeps the panel from being added twice. Its inputs go through the
	 * FilterDataStore singleton under fixed keys, and adding it to the back stack makes the
	 * listener in onCreate apply the result when it is popped.
	 */
	final void goLocationFilter() {
		if (getSupportFragmentManager().findFragmentByTag("location_fragment") == null) {
			FilterDataStore.getInstance().put("key_business_type", Integer.valueOf(2));
			LocationFragment locationFragment = new LocationFragment();
			FilterDataStore.getInstance().put("key_cityModel", this.mListCacheBean.cityModel);
			FilterDataStore.getInstance().put("key_filterModel", this.mListCacheBean.filterModel);
			FilterDataStore.getInstance().put("Key_CheckIn_Day", this.mListCacheBean.checkInDate);
			FilterDataStore.getInstance().put("Key_checkOut_Day", this.mListCacheBean.checkOutDate);
			FilterDataStore.getInstance().put("key_type", Integer.valueOf(1));
			
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.setCustomAnimations(2130968639, 2130968640, 2130968639, 2130968640);
			fragmentTransaction.add(android.R.id.content, locationFragment, "location_fragment");
			fragmentTransaction.addToBackStack("location_fragment");
			// commitAllowingStateLoss does not throw if the activity state has already been saved.
			fragmentTransaction.commitAllowingStateLoss();
		}
	}
	
	/**
	 * Passes filterModel.clone() to the panel rather than the cached model itself, unlike
	 * goLocationFilter, and skips opening when a filter fragment is already present.
	 */
	final void showFilterSearchView() {
		if (getSupportFragmentManager().findFragmentByTag("filter_fragment") == null) {
			FilterDataStore.getInstance().put("key_filterModel", this.mListCacheBean.filterModel.clone());
			FilterDataStore.getInstance().put("key_cityModel", this.mListCacheBean.cityModel);
			FilterDataStore.getInstance().put("key_business_type", Integer.valueOf(2));
			FilterDataStore.getInstance().put("Key_CheckIn_Day", this.mListCacheBean.checkInDate);
			FilterDataStore.getInstance().put("Key_checkOut_Day", this.mListCacheBean.checkOutDate);
			FilterFragment filterFragment = new FilterFragment();
			
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.add(android.R.id.content, filterFragment, "filter_fragment");
			fragmentTransaction.setCustomAnimations(2130968639, 2130968640, 2130968639, 2130968640);
			fragmentTransaction.addToBackStack("filter_fragment");
			fragmentTransaction.show(filterFragment);
			fragmentTransaction.commitAllowingStateLoss();
		}
	}
	
	/**
	 * Takes the standard price and star lists for inland or overseas hotels from
	 * ScreeningCacheBean, based on the cached business type. Nothing opens when those lists are
	 * missing. A selection searches with the current sort and dates.
	 */
	final void popPriceStarWindow(final View v) {
		HashMap standFilterDataList = ScreeningCacheBean.getInstance().standardFilterList;
		HotelSeniorFilterDataModel filterDataModel = null;
		boolean isOverSea = false;
		if(standFilterDataList != null){
			if(mListCacheBean.hotelBusinessTypeEnum == HotelBusinessTypeEnum.HOTEL_INLAND){
				filterDataModel = (HotelSeniorFilterDataModel)standFilterDataList.get(HotelDataTypeEnum.INLAND_HOTEL);
			}else {
				filterDataModel = (HotelSeniorFilterDataModel)standFilterDataList.get(HotelDataTypeEnum.OVERSEAS_HOTEL);
				isOverSea = true;
			}
		}
        if (filterDataModel != null) {
			PriceStarFilterPopup popWindow = new PriceStarFilterPopup(this, this.mListCacheBean.filterModel,
					filterDataModel.standardPriceList, filterDataModel.standardStarList, isOverSea);
			popWindow.setBackground(new ColorDrawable(Color.parseColor("#b0000000")));
			popWindow.showAsDropDown(v);
			popWindow.show();
			popWindow.setFilterSelectListener(new FilterSelectListener() {
				@Override
				public void onFilterSelected(final HotelSeniorFilterModel filterModel) {
					prepareFilterListSearch(filterModel, mListCacheBean.sortType, mListCacheBean.checkInDate, mListCacheBean.checkOutDate, mListCacheBean.isTodayBeforeDawn);
				}
			});
        }
    }

	/**
	 * Sort popup built from sort list type 2. On change, the bar is rebound while
	 * mListCacheBean.sortType still holds the old sort; the new sort is saved only when the search
	 * succeeds.
	 */
	final void HotelPopSortWindown(final View mAnchor) {
		HotelSortTypeList hotellist = new HotelSortTypeList(2);
		HotelSortPopWindow pop = new HotelSortPopWindow(this, hotellist.generateSortListByType(2),
				true, mListCacheBean.sortType);
		pop.showAsDropDown(mAnchor);
		pop.setOnSortChangedListener(new OnSortChangedListener() {
			@Override
			public void onSortChanged(final SortTypeItem item) {
				mFilterBarHolder.setListData(mListCacheBean);
				mFilterBarHolder.logSortClick(item.getSortType(), false, true);
				mFilterBarHolder.setSortText(getResources().getString(R.string.hotelSort_nearby),
						mListCacheBean.sortType);
				prepareFilterListSearch(mListCacheBean.filterModel, item.getSortType(),
						mListCacheBean.checkInDate, mListCacheBean.checkOutDate, mListCacheBean.isTodayBeforeDawn);
			}
		});
	}

	/**
	 * Turns a new filter and sort into search coordinates and an entry type, then sends the
	 * request. It starts from the cached coordinates and entry type and drops keyword conditions
	 * that conflict with the new location or brand. Nothing in the cache bean's query is replaced
	 * until the request succeeds.
	 */
	final void prepareFilterListSearch(final HotelSeniorFilterModel newFilterModel,
                                       final SortTypeOfHotel sortType, final String checkInDate,
                                       final String checkOutDate, final boolean isTodayBeforeDawn) {
  	String lat = mListCacheBean.latitude;
		String lon = mListCacheBean.longitude;
		
		HotelListEnterType enterType = mListCacheBean.enterType;
		HotelSeniorFilterModel filterModel = mListCacheBean.filterModel;

		CurrentPosotionEntityModel oldPosiModel = mListCacheBean.currentPositionModel;
		//品牌不能与酒店名同时使用，如果同时使用则清空keytype
        if(newFilterModel.isSetBrand && oldPosiModel.keywordType == 2)
        {
        	newFilterModel.isSetKeyword = false;
        	newFilterModel.selectKeywordModel = new FilterSimpleDataModel();
        	oldPosiModel.keywordType = 0;
        }
        
		
		// With a location of type 7 or 8, the keyword is dropped unless the cached position came
		// from a keyword, that is, unless keywordType is non-zero.
		if(newFilterModel.isSetLocation)
		{
			if(newFilterModel.locationType.equals("8")|| newFilterModel.locationType.equals("7"))
			{
				if(oldPosiModel.keywordType == 0)
				{
					newFilterModel.isSetKeyword = false;
					newFilterModel.selectKeywordModel = new FilterSimpleDataModel();
				}
				if(sortType==SortTypeOfHotel.CTRIP)
				{
				}
			}
			
			// When a location is set, a keyword of type 5, 7 or 8, a type 1 keyword with a value,
			// or type -1 while the cached keywordType is positive and not 2, is cleared. For
			// example, a type 1 keyword with value "12" is dropped, but one with an empty value is
			// kept.
			if(newFilterModel.isSetKeyword)
			{
				if((newFilterModel.selectKeywordModel != null) && (((newFilterModel.selectKeywordModel.dataType.equals("-1") && oldPosiModel.keywordType > 0 && oldPosiModel.keywordType != 2))
				   || (newFilterModel.selectKeywordModel.dataType.equals("1"))
				   || (newFilterModel.selectKeywordModel.dataType.equals("5"))
				   || (newFilterModel.selectKeywordModel.dataType.equals("7"))
				   || (newFilterModel.selectKeywordModel.dataType.equals("8"))))
				{
					if(newFilterModel.selectKeywordModel.dataType.equals("1"))
					{
						if(!StringUtil.isEmpty(newFilterModel.selectKeywordModel.dataValue))
						{
							newFilterModel.isSetKeyword = false;
							newFilterModel.selectKeywordModel = new FilterSimpleDataModel();
						}
					}
					else
					{
						newFilterModel.isSetKeyword = false;
						newFilterModel.selectKeywordModel = new FilterSimpleDataModel();
					}
				}
			}							
		}
		
		// Leaving a type 7 or 8 location for any other location or none clears the cached
		// coordinates, so the search no longer centers on the old point.
		if(filterModel.isSetLocation)
			if(filterModel.locationType.equals("7")|| filterModel.locationType.equals("8"))
				if(!newFilterModel.isSetLocation || !(newFilterModel.locationType.equals("7") || newFilterModel.locationType.equals("8")))
				{
					lat="";
					lon="";
				}
			
		// Coordinates from the new filter win: with at least two entries the search goes around
		// them as LANDMARK, whatever the previous entry type.
		String[] latlon = newFilterModel.getLngLatStr();
		CityModel cityModel = null;
		// Current-position and located entries keep their coordinates unless a location, or a
		// keyword of type 3, 4 or 6, is chosen; then the search switches to the city center with
		// the cached city and no coordinates.
		if((enterType==HotelListEnterType.CURRENT) || (enterType==HotelListEnterType.LOCATION))
		{						
			if((latlon != null) && (latlon.length >= 2))
			{
				lat = latlon[0];
				lon = latlon[1];
				enterType = HotelListEnterType.LANDMARK;
			}
			else if(newFilterModel.isSetLocation || ((newFilterModel.isSetKeyword && newFilterModel.selectKeywordModel!=null) &&
					(newFilterModel.selectKeywordModel.dataType.equals("3") ||                
					newFilterModel.selectKeywordModel.dataType.equals("4") ||                
					newFilterModel.selectKeywordModel.dataType.equals("6")                )))
			{
				cityModel = mListCacheBean.cityModel;
				lat = "";
				lon = "";
				enterType = HotelListEnterType.CITY_CENTER;
			}							
			else if (enterType==HotelListEnterType.CURRENT)
			{
				enterType = HotelListEnterType.CURRENT;
			}
			else if (enterType==HotelListEnterType.LOCATION)
			{
				enterType = HotelListEnterType.LOCATION;
			}
		}
		else
		{
			// Any other entry type without filter coordinates always falls back to a city-center
			// search in the cached city.
			if((latlon != null) && (latlon.length >= 2))
			{
				lat = latlon[0];
				lon = latlon[1];
				enterType = HotelListEnterType.LANDMARK;
			}
			else				
			{
				cityModel = mListCacheBean.cityModel;
				lat = "";
				lon = "";
				enterType = HotelListEnterType.CITY_CENTER;
			}
		}
		
		sendListFilterSearchService(cityModel, lat, lon, newFilterModel, 
				               sortType, enterType, checkInDate, checkOutDate, isTodayBeforeDawn);
	}
	
	/**
	 * Builds the bubble text: a summary of selected filters when any count, then the hotel count.
	 * With 120 hotels and 50 markers the more-results text gets both numbers; with 30 only the
	 * total is shown. A non-empty recommendation, when the list has hotels, replaces all of this.
	 */
	final void refreshTitleInfo() {
		StringBuilder builder = new StringBuilder();
		if (mListCacheBean.filterModel != null) {
		int num = mListCacheBean.filterModel.getFilterConditionNumForOverseas();
		if(mListCacheBean.filterModel.isEnglishNameFirst) 
		   	  num = num -1;//如果只选了英文名优先不显示筛选条件
		  if (num > 0) {        
			  builder.append(getString(R.string.hotelFilter_already_selected)
		        		+ mListCacheBean.filterModel.getFilterShowText());
			  // Appends a full-width full stop after the filter summary.
			  builder.append('。');
		  }  
		}	
        int hotelCount = mListCacheBean.hotelTotal;
        if (hotelCount > 50) {
            builder.append(getResources().getString(
                    R.string.hotel_map_list_show_tips_with_more_result_1,
                    hotelCount, mOverlayItems.size()));
        } else {
            builder.append(getResources().getString(
                    R.string.hotel_map_list_show_tips_with_no_more_result_1, 
                    String.valueOf(hotelCount)));
        }
        
        if (!StringUtil.isEmpty(mListCacheBean.recommendInfo) && 
                !mListCacheBean.hotelList.isEmpty()){
            mMapShowInfoLayout.setBackgroundResource(R.drawable.bubble_style_2); 
            mMapShowInfo.setTextAppearance(getApplicationContext(), R.style.bubble_hot_tips);
            mMapShowInfo.setText(mListCacheBean.recommendInfo);                  
        
        } else {
            mMapShowInfoLayout.setBackgroundResource(R.drawable.bubble_style_2); 
            mMapShowInfo.setText(builder);
        }            
        // The bubble now shows title text, so a later HIDE_TOO_BIG must leave it alone.
        isShowTooBig=false;
		if(mMapShowInfoLayout.getVisibility()!=View.VISIBLE)    					
   		   mMapShowInfoLayout.setVisibility(View.VISIBLE);        				 
        
	}	
	
	private void registerListener() {
		mLocationBtn.setOnClickListener(this);
		mResetBtn.setOnClickListener(this);
		mCurrentSearchBtn.setOnClickListener(this);
	}

    /**
     * Does not search directly. It asks the page for its visible area, and the page answers
     * through searchOnScreenMapBy.
     */
    private void goCurrentSearch() {
      if(!NetworkUtil2.isNetworkAvailable())
			{
				showNoNetworkDialog();
			}
			else
			{
				searchOnScreenMap();
			}
    }

    /**
     * Map commands are sent as javascript: URLs; doubles are written with Java's default
     * formatting, so they arrive as number literals.
     */
    private void setMapCenter(final LatLng pos) {
      if((mWebView != null)) {
        mWebView.loadUrl("javascript:setMapCenter(" + pos.latitude + "," + pos.longitude + ")");
      }
    }

    private void setMapCenterAndZoom(final LatLng pos, int zoomLevel) {
      if((mWebView != null)) {
        mWebView.loadUrl("javascript:setMapCenterAndZoom(" + pos.latitude + "," + pos.longitude + "," + zoomLevel + ")");
      }
    }

    private void zoomToSpan(double minLat, double minLon, double maxLat, double maxLon) {
      if((mWebView != null)) {
        mWebView.loadUrl("javascript:zoomToSpan(" + minLat + "," + minLon + "," + maxLat + "," + maxLon + ")");
      }
    }

    private void disPlayInfoWindow() {
      mWebView.loadUrl("javascript:disPlayInfoWindow()");
    }

    private void searchOnScreenMap() {
      if((mWebView != null)) {
        mWebView.loadUrl("javascript:searchOnMap()");
      }
    }

    private void setMyLocationMarker(final LatLng pos) {
      if((mWebView != null) && (pos != null)) {
        mWebView.loadUrl("javascript:setMyLocation(" + pos.latitude + "," + pos.longitude + ")");
      }
    }

    /**
     * Strings are escaped and wrapped in single quotes because they end up inside the JavaScript
     * call text; the numbers go in unquoted.
     */
    private void addStar(double latitude, double longitude, String title, String markerIcon) {
      if((mWebView != null)) {
        title = strParamEncode(title);
        markerIcon = strParamEncode(markerIcon);
        mWebView.loadUrl("javascript:addStar(" + latitude + "," + longitude + ",'" + title + "','" + markerIcon + "')");
      }
    }

    private void clearMarkerOnMap() {
      if((mWebView != null)) {
        mWebView.loadUrl("javascript:clearMarker()");
      }
    }

    private void addMarkerToMap() {
      if((mWebView != null)) {
        mWebView.loadUrl("javascript:addMarker()");
      }
    }

    // escapes a value for use inside a quoted JavaScript string literal
    private static final String strParamEncode(String value) {
      // Backslashes are doubled first, so the backslashes added for quotes are not doubled again;
      // for example it's becomes it\'s.
      return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("'", "\\'");
    }

    /**
     * Saves the current reset target for restoreInitStatus, then puts back the not-recorded
     * markers so the next center and zoom callbacks record the new result's view. It also clears
     * the markers, so it must run before initMapData adds the new ones.
     */
    final void resetMap() {
    	mLastCenterLatitude=mInitCenterLatitude;
    	mLastCenterLongitude=mInitCenterLongitude;
    	mLastZoomLevel=mInitZoomLevel;
    	mInitCenterLatitude = Double.MAX_VALUE;
    	mInitCenterLongitude = Double.MAX_VALUE;
    	mInitZoomLevel = -1;
    	handler.sendEmptyMessage(HIDE_TOO_BIG);
    	clearMarkerOnMap();
    }
    
    /**
     * Moves the map back to the view recorded for the latest result and hides a too-big warning.
     */
    private void resetMapToLastResult()
    {
      handler.sendEmptyMessage(HIDE_TOO_BIG);
      setMapCenterAndZoom(new LatLng(mInitCenterLatitude, mInitCenterLongitude), mInitZoomLevel);	
    }

    /**
     * After a screen search the map does not move, so the view the user searched becomes the reset
     * target.
     */
    final void restoreCurrentStatus() {
      mInitCenterLatitude = mCurCenterLatitude;
      mInitCenterLongitude = mCurCenterLongitude;
      mInitZoomLevel = mCurZoomLevel;
    }

    /**
     * Used when a filter search finds no hotels. The map does not move then, so the reset target
     * saved by resetMap is put back.
     */
    final void restoreInitStatus() {
    	mInitCenterLatitude=mLastCenterLatitude;
    	mInitCenterLongitude=mLastCenterLongitude;
    	mInitZoomLevel=mLastZoomLevel;
    }

    
    /**
     * Runs when the panel back stack empties. Only when edit_status holds true does it apply the
     * result: a jurisdiction with city info switches to that city's center without coordinates,
     * reset_latlng clears the coordinates, and result_filter is then searched.
     */
    final void onBringToFront() {
        HotelSeniorFilterModel tempFilterModel = (HotelSeniorFilterModel) FilterDataStore.getInstance().get("result_filter");
        Object editStatus = FilterDataStore.getInstance().get("edit_status");
        if (editStatus != null && (Boolean) editStatus){
        	FilterSimpleDataModel jurisdicModel = (FilterSimpleDataModel) FilterDataStore.getInstance().get("jurisdic_filter");
        	if (jurisdicModel != null && jurisdicModel.matchCityInfo != null){
        		mListCacheBean.cityModel = HotelDBUtils.getCityModel(jurisdicModel.matchCityInfo);
        		mListCacheBean.cityModel.cityName = mListCacheBean.cityModel.cityName_Combine;
    			mListCacheBean.longitude = "";
    			mListCacheBean.latitude = "";
    			mListCacheBean.enterType = HotelListEnterType.CITY_CENTER;
        	}
        	if (FilterDataStore.getInstance().contains("reset_latlng") && (Boolean) FilterDataStore.getInstance().get("reset_latlng")) {
        		mListCacheBean.latitude = "";
        		mListCacheBean.longitude = "";
        	}
        	finishSelectHotelFilterClicked(tempFilterModel);
          
        }
    }    
    
  /**
   * Both entry points search with the given filter and the cached sort, dates and before-dawn
   * flag.
   */
  public void setHotelSeniorFilterModel(HotelSeniorFilterModel filterModel) {
	  prepareFilterListSearch(filterModel, this.mListCacheBean.sortType, this.mListCacheBean.checkInDate, this.mListCacheBean.checkOutDate, this.mListCacheBean.isTodayBeforeDawn);
  }

public void finishSelectHotelFilterClicked(HotelSeniorFilterModel filterModel) {
	prepareFilterListSearch(filterModel, this.mListCacheBean.sortType, this.mListCacheBean.checkInDate, this.mListCacheBean.checkOutDate, this.mListCacheBean.isTodayBeforeDawn);
}  
	
	public void onNegtiveBtnClick(String tag) {
		
	}

	/**
	 * Requests an overseas list built from the cache bean and these arguments. The query is copied
	 * into the cache bean only in onSuccess, so a failed or cancelled search leaves the previous
	 * query in place.
	 */
	private void sendListFilterSearchService(final CityModel cityModel, final String latitude,
                                             final String longitude, final HotelSeniorFilterModel filterModel,
                                             final SortTypeOfHotel sortType, final HotelListEnterType enterType,
                                             final String checkInDate, final String checkOutDate,
                                             final boolean isTodayBeforeDawn) {

		SenderResultModel resultModel = HotelListSender.getInstance().sendGetHotelList(this.mListCacheBean,
				cityModel, latitude, longitude, filterModel, sortType, checkInDate, checkOutDate, isTodayBeforeDawn, 2,
				CTCountryType.OVERSEA);// 海外
		// 取消未处理过的网络请求
		cancelOtherSession(TAG, resultModel.getToken());
		// Shows a cancelable progress cover and does not jump to another screen.
		BussinessSendModelBuilder builder = new BussinessSendModelBuilder(resultModel);
		builder.setJumpFirst(false).setShowProcess(true).setShowCover(true).setCancelable(true).setProcessText("查询中...");
        CtripBussinessExchangeModel exchangeModel = builder.build();
        exchangeModel.setActionCallback(new ActionCallback() {
            @Override
            public void onSuccess(String tag, ResponseModel response, boolean isSyncRequest) {
                          mListCacheBean.isNeedRefreshList = true;
                          mListCacheBean.latitude = latitude;
                          mListCacheBean.longitude = longitude;
                          mListCacheBean.filterModel = filterModel;
                          mListCacheBean.sortType = sortType;
                          mListCacheBean.enterType = enterType;
                          mListCacheBean.checkInDate = checkInDate;
                          mListCacheBean.checkOutDate = checkOutDate;
                          mListCacheBean.isTodayBeforeDawn = isTodayBeforeDawn;
                          
                          // Order matters: resetMap clears the old markers and the reset target,
                          // initMapData rebuilds the markers from the new list, and the star point
                          // is computed before zooming so the span includes it.
                          resetMap();
                          initMapData();
                          getStarPositionInfo();                          
                          // With no hotels there is no zoom, so no new view would be recorded;
                          // restoreInitStatus keeps the previous reset target.
                          if (mOverlayItems.size() == 0){
                                restoreInitStatus();
                              	handler.sendEmptyMessage(REFRESH_SORT_FILTER_TITLEINFO);
                          }
                          else{                          
                              autoZoomToSpan(mOverlayItems, mStarPoint);     
                              handler.sendEmptyMessage(REFRESH_SORT_FILTER_TITLEINFO);
                          }
           		          addStarIcon();
            }

            @Override
            public void onFailed(String tag, ResponseModel errorResponse, boolean isSyncRequest) {
                mListCacheBean.isNeedRefreshList = true;
                DialogHelper2.showErrorDialog(errorResponse, null, OverseaHotelListMapActivity.this, true);
            }

        });
		BusinessDialogHelper.navigate(exchangeModel, null, this);
	}

	/**
	 * Screen search around the given center. It uses the cached dates and passes false for the
	 * before-dawn flag.
	 */
	final void sendListSearchService(final CityModel cityModel, final String latitude, final String longitude,
                                     final HotelSeniorFilterModel filterModel, final SortTypeOfHotel sortType) {
		String checkInDate = mListCacheBean.checkInDate;
		String checkOutDate = mListCacheBean.checkOutDate;
		SenderResultModel resultModel = HotelListSender.getInstance().sendGetHotelList(this.mListCacheBean,
				cityModel, latitude, longitude, filterModel, sortType, checkInDate, checkOutDate, false, 2,
				CTCountryType.OVERSEA);
		cancelOtherSession(TAG, resultModel.getToken());
		BussinessSendModelBuilder builder = new BussinessSendModelBuilder(resultModel);
		builder.setShowCover(true).setCancelable(true).setJumpFirst(false).setShowProcess(true);
		builder.setProcessText(getString(2131560798));
		// Only onSuccess and onFailed act; start and cancel are ignored.
		builder.setServerInterface(new ServerInterface() {
			public void onStart(SenderResultModel senderResultModel) {
			}

			public void onCancel(String tag, ResponseModel response) {
			}

			public void onSuccess(String tag, ResponseModel response, boolean isSyncRequest) {
				// If the cached business type is inland, it is switched to overseas in both the
				// cache bean and the view data, and a dialog is shown instead of drawing the
				// result.
				if (mListCacheBean.hotelBusinessTypeEnum == HotelBusinessTypeEnum.HOTEL_INLAND) {
					HotelListCacheBean viewData = (HotelListCacheBean) mViewData;
					mListCacheBean.hotelBusinessTypeEnum = HotelBusinessTypeEnum.HOTEL_OVERSEA;
					viewData.hotelBusinessTypeEnum = HotelBusinessTypeEnum.HOTEL_OVERSEA;
					String message = getResources().getString(2131561016);
					CtripDialogExchangeModelBuilder dialogBuilder = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,
							DIALOG_ERROR_INFO);
					dialogBuilder.setDialogContext(message);
					dialogBuilder.setSingleText(getString(R.string.CancelText));
					DialogHelper2.show(getSupportFragmentManager(), dialogBuilder.creat(), null, OverseaHotelListMapActivity.this);
				} else {
					mListCacheBean.isNeedRefreshList = true;
					mListCacheBean.latitude = latitude;
					mListCacheBean.longitude = longitude;
					mListCacheBean.filterModel = filterModel;
					mListCacheBean.sortType = sortType;
					mListCacheBean.enterType = HotelListEnterType.CURRENT;
					// City comes from the argument when it has a positive ID and a name. Otherwise
					// it comes from the city ID in the response, through setCityModel, when that
					// gives a usable city.
					if (cityModel != null && cityModel.cityID > 0 && !StringUtil.isEmpty(cityModel.cityName)) {
						mListCacheBean.cityModel = cityModel;
					} else if (mListCacheBean.cityIDFromResponse > 0) {
						CityModel responseCityModel = setCityModel(mListCacheBean.cityIDFromResponse);
						if (responseCityModel.cityID > 0 && !StringUtil.isEmpty(responseCityModel.cityName)) {
							mListCacheBean.cityModel = responseCityModel;
						}
					}
					// The map stayed where the user searched, so after the markers are rebuilt the
					// current view becomes the reset target.
					resetMap();
					initMapData();
					restoreCurrentStatus();
					// With no hotels, the no-result bubble is shown and only the bar is refreshed;
					// a title refresh would overwrite the bubble.
					if (mOverlayItems.size() == 0) {
						handler.sendEmptyMessage(NO_SEARCH_RESULT);
						handler.sendEmptyMessage(REFRESH_SORT_FILTER);
					} else {
						handler.sendEmptyMessage(REFRESH_SORT_FILTER_TITLEINFO);
					}
					getStarPositionInfo();
					addStarIcon();
				}
			}

			public void onFailed(String tag, ResponseModel response, boolean isSyncRequest) {
				mListCacheBean.isNeedRefreshList = true;
			}
		});
		BusinessDialogHelper.navigate(builder.build(), null, this);
	}

	/**
	 * Finds the list entry with this hotel ID; if none matches, nothing happens. Request code 4117
	 * brings the detail screen's date and room changes back to onActivityResult.
	 */
	final void sendHotelDetailService(int hotelId) {
		WiseHotelInfoViewModel hotelModel = null;
		if (mListCacheBean != null && mListCacheBean.hotelList != null) {
			for (WiseHotelInfoViewModel item : mListCacheBean.hotelList) {
				if (item.hotelBasicInfo.hotelID == hotelId) {
					hotelModel = item;
					break;
				}
			}
		}
		if (hotelModel != null) {
			mListCacheBean.selectHotelViewModel = hotelModel;
			HotelDetailCacheBean detailCacheBean = new HotelDetailCacheBean();
			mListCacheBean.saveViewData("hotel_inland_list#hotel_inland_detail#hotel_inland_list", detailCacheBean);
			String checkInDate = mListCacheBean.checkInDate;
			String checkOutDate = mListCacheBean.checkOutDate;
			SenderResultModel resultModel = HotelListSender.getInstance().sendGetHotelDetail(detailCacheBean,
					hotelModel.hotelBasicInfo.hotelID, checkInDate, checkOutDate);
			BussinessSendModelBuilder builder = new BussinessSendModelBuilder(resultModel);
			builder.setRequestCode(4117).setTargetActivity(ActivityRegistry.getInstance().resolve(HotelDetailActivity.class));
			builder.setShowCover(true).setCancelable(true).setJumpFirst(true).setShowProcess(false).setViewData(detailCacheBean);
			BusinessDialogHelper.navigate(builder.build(), null, this);
		}
	}
	
	/**
	 * A null entry type is treated as city center. City-center searches place the star at the
	 * cached position model's coordinates, and other entry types use the cached search
	 * coordinates; the star is cleared when no usable coordinates exist.
	 */
	final void getStarPositionInfo() {
		if (mListCacheBean == null) {
			return;
		}
		HotelListEnterType enterType = mListCacheBean.enterType;
		if (enterType == null) {
			enterType = HotelListEnterType.CITY_CENTER;
		}
		if (enterType == HotelListEnterType.CITY_CENTER){
			if (!StringUtil.isEmpty(mListCacheBean.currentPositionModel.coordinateInfoModel.latitude) 
				&& !StringUtil.isEmpty(mListCacheBean.currentPositionModel.coordinateInfoModel.longitude)){
				double clat = StringUtil.toDouble(mListCacheBean.currentPositionModel.coordinateInfoModel.latitude);
				double clon = StringUtil.toDouble(mListCacheBean.currentPositionModel.coordinateInfoModel.longitude);
				if (LocationUtil.isValidCoordinate(clat, clon)) {
					mStarPoint = new LatLng(clat, clon);
					mStarTitle = StringUtil.isEmpty(mListCacheBean.currentPositionModel.positionRemark) 
						? getString(R.string.hotelCityCenter) : mListCacheBean.currentPositionModel.positionRemark;
					mStarTitle = getPositionInfo();
				}			
			}
			else{
				mStarPoint = null;
			}
		}
		else{
			double clat = StringUtil.toDouble(mListCacheBean.latitude);
			double clon = StringUtil.toDouble(mListCacheBean.longitude);
			if (LocationUtil.isValidCoordinate(clat, clon)) {
				mStarPoint = new LatLng(clat, clon);
				mStarTitle = getPositionInfo();
			}
			else
				mStarPoint = null;
		}					
	}	
	
	/**
	 * The star is added after the marker clear done in resetMap, so it survives the rebuild.
	 */
	final void addStarIcon() {
		if(mStarPoint != null){
			addStar(mStarPoint.latitude, mStarPoint.longitude, mStarTitle, "file:///android_asset/ico_map_pin_small.png");
		}
	}
	
	/**
	 * Shows a cancelable progress dialog tagged DIALOG_LOCATING, then starts locating with a
	 * listener that holds this activity.
	 */
	private void sendGPSService()
	{
		CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS,DIALOG_LOCATING);
		builder.setBussinessCancleable(true).setSpaceable(false).setBackable(true);
		builder.setDialogContext(getString(R.string.hotelLocateProgressDialogmsg));
		final CtripDialogExchangeModel exchangeModel = builder.creat();
		DialogHelper2.show(getSupportFragmentManager(), exchangeModel,null,this);		
		mCtLocationManager.startLocating(new OverseaHotelListMapLocationListener(this));	
	}

	/**
	 * Its positive button is handled in onPositiveBtnClick under DIALOG_LOCATE_FAILED, which
	 * checks the location service and network again before retrying.
	 */
	final void handleGPSFailed()
	{
		CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,DIALOG_LOCATE_FAILED);
		builder.setDialogTitle("");
		builder.setDialogContext(getString(2131561536));
		builder.setPostiveText(getString(2131562412));
		builder.setNegativeText(getString(2131563959));
		builder.setBackable(true);
		builder.setSpaceable(true);
		DialogHelper2.show(getSupportFragmentManager(), builder.creat(), null, this);
	}
	
	/**
	 * Cannot be dismissed by back or an outside tap; the positive button opens the wireless
	 * settings.
	 */
	private void showNoNetworkDialog()
	{
		CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,DIALOG_NO_NETWORK);
		builder.setDialogTitle(getString(R.string.FlightNoNetTitle));
		builder.setDialogContext(getString(R.string.queryflightnodatestip));
		builder.setPostiveText(getString(R.string.restartNetWork));
		builder.setNegativeText(getString(2131563959));
		builder.setBackable(false);
		builder.setSpaceable(false);
		
		DialogHelper2.show(getSupportFragmentManager(), builder.creat(), null, this);
	}

	public void onPositiveBtnClick(String tag) 
	{		
		if(DIALOG_NO_NETWORK.equals(tag))
		{
			startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
		}
		else if (DIALOG_LOCATE_FAILED.equals(tag)) {
			if (LocationUtil.isLocationEnabled(this)) { // 定位服务开启
				if(NetworkUtil2.isNetworkAvailable())
				{
					sendGPSService();
				}
				else
				{
					showNoNetworkDialog();
				}
			} else {
				CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,DIALOG_ERROR_INFO);
				builder.setDialogTitle(getString(R.string.cLocationDialogTitle));
				builder.setDialogContext(getString(R.string.hotelLocateFailed));
				builder.setBackable(true);
				builder.setSpaceable(true);
				builder.setSingleText(getString(R.string.CancelText));
				final CtripDialogExchangeModel exchangeModel = builder.creat();

				DialogHelper2.show(getSupportFragmentManager(), exchangeModel, null, this);
			}
		}
	}

	/**
	 * Looks the city up by ID and accepts it only with a positive ID and a non-empty name;
	 * otherwise it returns the cache bean's compensate city.
	 */
	final CityModel setCityModel(int cityID) {
		CityModel  tempCityModel = HotelDBUtils.getCityModelById(cityID);		
		if (tempCityModel != null && tempCityModel.cityID > 0 && !StringUtil.isEmpty(tempCityModel.cityName)){
			return tempCityModel;
		}
		return mListCacheBean.getCompensateCityModel();
	}

	/**
	 * Stores the position so later location taps recenter without locating again, then centers the
	 * map on it and draws the position marker.
	 */
	final void checkShowLocation(final LocationInfo locInfo) {
		mMyPosPoint = new LatLng(locInfo.latitude,locInfo.longitude);
		if(mMyPosPoint !=null){
			setMapCenter(mMyPosPoint);
			setMyLocationMarker(mMyPosPoint);
		}else {
			CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,
					DIALOG_ERROR_INFO);
			builder.setDialogContext(getString(R.string.hotelCannotPositionNow));
			builder.setBackable(true);
			builder.setSpaceable(true);
			builder.setSingleText(getString(R.string.CancelText));
			CtripDialogExchangeModel exchangeModel = builder.creat();
			DialogHelper2.show(getSupportFragmentManager(), exchangeModel, null, this);
		}

	}

	public void onSingleBtnClick(String tag) 
	{
		if(DIALOG_LOCATING.equals(tag))
		{
		}	
	}
	
	/**
	 * Any entry type other than city center counts as a coordinate search. A city-center entry
	 * counts only when its position has both coordinates and keyword type 1, 5, 7 or 8.
	 */
	private boolean isSearchByLatLng()
	{
		HotelListEnterType enterType = mListCacheBean.enterType;
		if (enterType == null) {
			enterType = HotelListEnterType.CITY_CENTER;
		}
		if (enterType == HotelListEnterType.CITY_CENTER){
			String clat = mListCacheBean.currentPositionModel.coordinateInfoModel.latitude;
			String clon = mListCacheBean.currentPositionModel.coordinateInfoModel.longitude;
			int type = mListCacheBean.currentPositionModel.keywordType; 
			if (StringUtil.isEmpty(clat) || StringUtil.isEmpty(clon))
				return false;
			
			return (type == 1 || type == 5 || type == 7 || type == 8);
		}
		else
		{
			return true;
		}
		
	}

	/**
	 * Same rules as isSearchByLatLng, but returns the point itself, or null when the coordinates
	 * are not valid.
	 */
	private LatLng getSearchLatLng()
	{
		HotelListEnterType enterType = mListCacheBean.enterType;
		if (enterType == null) {
			enterType = HotelListEnterType.CITY_CENTER;
		}
		if (enterType == HotelListEnterType.CITY_CENTER){
			String clat = mListCacheBean.currentPositionModel.coordinateInfoModel.latitude;
			String clon = mListCacheBean.currentPositionModel.coordinateInfoModel.longitude;
			int type = mListCacheBean.currentPositionModel.keywordType;
			if (StringUtil.isEmpty(clat) || StringUtil.isEmpty(clon))
				return null;
			// only these keyword types search around the keyword's coordinates
			if (type != 1 && type != 5 && type != 7 && type != 8)
				return null;
			double lat = StringUtil.toDouble(clat);
			double lon = StringUtil.toDouble(clon);
			return LocationUtil.isValidCoordinate(lat, lon) ? new LatLng(lat, lon) : null;
		}
		else
		{
			double lat = StringUtil.toDouble(mListCacheBean.latitude);
			double lon = StringUtil.toDouble(mListCacheBean.longitude);
			return LocationUtil.isValidCoordinate(lat, lon) ? new LatLng(lat, lon) : null;
		}
	}
	
	
	/**
	 * Distances of 1 km or more round to whole kilometers, for example 2.5 gives 3 with the km
	 * label; shorter ones are given in meters, for example 0.35 gives 350 with the m label.
	 */
	final String getDistanceStr(double lastDistance) {
		return lastDistance>=1?
				String.valueOf(Math.round(lastDistance))+getString(R.string.hotel_distance_kilo):Math.round(1000*lastDistance)+getString(R.string.hotel_distance_kilo_m);
	}
	
	/**
	 * Label for the star pin. It uses the position remark when present; otherwise it builds text
	 * from the entry type: the city name with a fixed city-center suffix, the device address, or
	 * the selected landmarks joined with commas. The default position text is the last fallback.
	 */
	private String getPositionInfo(){
		
		String positionStr = mListCacheBean.currentPositionModel.positionRemark;
		
		HotelListEnterType enterType = mListCacheBean.enterType;
		
		if (enterType == null) {
			enterType = HotelListEnterType.CITY_CENTER; //海外的进入城市中心
		}
		CityModel cityModel = mListCacheBean.cityModel;
		
		if(StringUtil.isEmpty(positionStr))
		{
			switch (enterType) {
				case CITY_CENTER:
					if (cityModel != null){
						positionStr = cityModel.cityName + "市(市中心)";
					}
					break;
				case CURRENT:
					positionStr = 
							getResources().getString(R.string.hotel_default_position);
					break;
				case LOCATION:
					positionStr = LocationUtil.getAddressText();
                    if(TextUtils.isEmpty(positionStr)) {
                        positionStr = getResources().getString(R.string.hotel_default_position);
                    }
					break;	
				case LANDMARK:
					HotelSeniorFilterModel filterModel = mListCacheBean.filterModel;
					if (filterModel != null && filterModel.isSetLocation){
						for (FilterSimpleDataModel simpleModel : filterModel.selectLocationList){
							positionStr += simpleModel.dataName + ",";
						}
						// Drops the comma left after the last landmark name.
						positionStr = positionStr.subSequence(0, positionStr.length() - 1).toString();
					}
					else if (filterModel != null && filterModel.isSetKeyword){
						positionStr = filterModel.selectKeywordModel.dataName;
					}
					break;
				default:
					break;
			}			
		}
		if (StringUtil.isEmpty(positionStr)) {
			positionStr = getResources().getString(R.string.hotel_default_position);
		}
		return positionStr;
	}

	/**
	 * For each hotel, takes the first valid coordinate of type GG and skips hotels without one.
	 * Full-room hotels get the sold-out state and the price comes from customerPoint. The page is
	 * then told to add markers, and it reads them back through MapDataDAO.
	 */
	final void initMapData() {
		mOverlayItems.clear();
		if(mListCacheBean != null && mListCacheBean.hotelList != null) {
			List<WiseHotelInfoViewModel> dataList = mListCacheBean.hotelList;
			for (WiseHotelInfoViewModel hotelModel : dataList) {
				LatLng latLng = null;
				if (hotelModel.hotelActiveInfoModel.coordinateItemList != null) {
		            for (BasicCoordinateModel coordinateItem : hotelModel.hotelActiveInfoModel.coordinateItemList) {
		                double lat = StringUtil.toDouble(coordinateItem.latitude);
		                double lon = StringUtil.toDouble(coordinateItem.longitude);
		                if (LocationUtil.isValidCoordinate(lat, lon)) {
		                    if (coordinateItem.coordinateEType == BasicCoordinateTypeEnum.GG) {
		                        latLng = new LatLng(lat, lon);
		                        break;
		                    }
		                }
		            }
				}
				if (latLng != null) {
					
					HotelItemModel.HotelState state = HotelItemModel.HotelState.Normal;
					if(EnumUtil.isContainEnum(hotelModel.hotelStatusBitMap, HotelListV2FlagEnum.FullRoom))
	                {
	                    state = HotelItemModel.HotelState.Soldout;
	                }
					
					String name = hotelModel.hotelBasicInfo.hotelName;
					String price = hotelModel.hotelAddInfo.customerPoint;
					String zoneName = hotelModel.hotelBasicInfo.zoneName;
					int hotelStatusBitMap=hotelModel.hotelStatusBitMap;
					
					HotelItemModel item = new HotelItemModel(hotelModel.hotelBasicInfo.hotelID,
	                							name, latLng,
	                							state,price, zoneName,hotelStatusBitMap);
					mOverlayItems.add(item);
				}	
				// Checked after each hotel, so the list never holds more than 50: 80 hotels give
				// 50 markers, and refreshTitleInfo then reports both numbers.
				if (mOverlayItems.size()>=50) {
			           break;
			        }
			}
		}
		addMarkerToMap();			
	}
	
	/**
	 * Two or more markers, or one marker with a star, zoom to their bounding box. A lone marker
	 * without a star is centered at zoom 13. With no markers the view centers at zoom 10 on the
	 * distance-search point or the city position, and otherwise falls back to a wide zoom 2 view.
	 */
	final void autoZoomToSpan(ArrayList<HotelItemModel> items, LatLng starPoint) {
		if(items != null && (items.size() > 1 || (items.size() == 1 && starPoint != null))) {
			// Seeds lie outside any valid coordinate, so the first point always replaces all four
			// bounds.
			double maxLatitude = -1024;
			double minLatitude = 1024;
			double maxLongitude = -1024;
			double minLongitude = 1024;
			
			for(int i = 0; i < items.size(); i++) {
				LatLng ll = items.get(i).getLatLng();
				double latitude = ll.latitude;
				double longitude = ll.longitude;
				if(latitude > maxLatitude) {
					maxLatitude = latitude;
				}
				if(latitude < minLatitude) {
					minLatitude = latitude;
				}
				if(longitude > maxLongitude) {
					maxLongitude = longitude;
				}
				if(longitude < minLongitude) {
					minLongitude = longitude;
				}
			}
			if(starPoint != null) {
				if(starPoint.latitude > maxLatitude) {
					maxLatitude = starPoint.latitude;
				}
				if(starPoint.latitude < minLatitude) {
					minLatitude = starPoint.latitude;
				}
				if(starPoint.longitude > maxLongitude) {
					maxLongitude = starPoint.longitude;
				}
				if(starPoint.longitude < minLongitude) {
					minLongitude = starPoint.longitude;
				}
			}
			zoomToSpan(minLatitude, minLongitude, maxLatitude, maxLongitude);
		} else if(items != null && items.size() == 1 && starPoint == null) {
			setMapCenterAndZoom(mOverlayItems.get(0).getLatLng(), 13);
		} else {
			LatLng loc = null;
			if(isSearchByLatLng() && mListCacheBean.filterModel != null && mListCacheBean.filterModel.isSetDistance) {
				loc = getSearchLatLng();
			} else if(mListCacheBean.cityModel != null) {
				double lat = StringUtil.toDouble(mListCacheBean.currentPositionModel.coordinateInfoModel.latitude);
				double lon = StringUtil.toDouble(mListCacheBean.currentPositionModel.coordinateInfoModel.longitude);
				if (LocationUtil.isValidCoordinate(lat, lon)) {
					loc = new LatLng(lat, lon);
				}
			}

			if(loc != null && LocationUtil.isValidCoordinate(loc.latitude, loc.longitude)) {
				setMapCenterAndZoom(loc, 10);
			} else {
				setMapCenterAndZoom(new LatLng(21.9, 110.1), 2);
			}
		}
	}
	
	 /**
	  * Index of the cached sort in SORT_ITEM_VALUE, or -1 when it is not one of those four.
	  */
	 private int getCurrentSortSelection() {
		 SortTypeOfHotel currentSelection = mListCacheBean.sortType;
	        for(int i = 0; i < SORT_ITEM_VALUE.length; i++) {
	            if(SORT_ITEM_VALUE[i].equals(currentSelection)) {
	                return i;
	            }
	        }
	        return -1;
	}
	 
	/**
	 * Replaces any open sort popup with a new one 100 dp wide. A tap logs the sort chosen,
	 * searches with it and the cached filter and dates, and closes the popup; the current sort is
	 * shown as selected.
	 */
	private void showHotelSortPop(final View anchorView) {
		if (mPopWindow != null && mPopWindow.isShowing()) {
			mPopWindow.dismiss();
		}
		mPopWindow = null;
        mPopAdapter = null;
        int width = DensityUtil.dipToPixel(getResources().getDisplayMetrics(), 100.0f);
        mPopWindow = new DropDownPopup(getApplicationContext(), width,
                                       ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setBackground(new ColorDrawable(Color.parseColor("#b0000000")));
        mPopWindow.setAnchor(anchorView);
        mPopWindow.setVerticalOffset(-24);
        mPopWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(final AdapterView<?> parent, final View view,
					final int position, final long id) {
				switch(SORT_ITEM_VALUE[position]){
	    	    case SCORE_DOWN:
	    	    	 CtripActionLogUtil.logCode("c_grade_down"); 	    		
	    		    break;
	    	    case PRICE_DOWN:
	    	    	 CtripActionLogUtil.logCode("c_price_down");
	    		    break;
	    	        case PRICE_UP:
	    	    	 CtripActionLogUtil.logCode("c_price_up");
	    	        break;
	    	    case Distance_UP:             	        	
	    	    	 CtripActionLogUtil.logCode("c_distance_sort");
	    		    break;               
	    	    default:
	    	        break;
	    	}
				prepareFilterListSearch(mListCacheBean.filterModel, SORT_ITEM_VALUE[position],
						mListCacheBean.checkInDate, mListCacheBean.checkOutDate, mListCacheBean.isTodayBeforeDawn);
               
				mPopWindow.dismiss();
            }
        });

        mPopAdapter = new PopWindowListAdapter(SORT_ITEM_TEXT, SORT_ITEM_IMAGE);
        mPopAdapter.setSelectedPosition(getCurrentSortSelection());
        if (mPopWindow != null) {
			mPopWindow.setAdapter(mPopAdapter);
			mPopWindow.show();
		}
    }
}
