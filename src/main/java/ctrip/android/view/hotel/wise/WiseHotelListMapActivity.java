/*
 * Shows hotels held in a shared WiseHotelListCacheBean as markers on an AMap map. It switches
 * between single markers and clustered markers depending on how many hotels are in view, and it
 * keeps a labeled search-center marker and a user-location marker. The top bar's location, filter,
 * price/star and sort pickers all feed applyFilter; the request's success callback writes the new
 * query back into the cache bean and redraws the markers. The search-this-area button
 * reverse-geocodes the camera target on a worker thread, racing a 30-second timeout, then queries
 * hotels within the on-screen radius. Full-screen picker fragments exchange data through
 * FilterDataStore, and their result is applied once the back stack empties.
 */
package ctrip.android.view.hotel.wise;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.H5JumpUtil;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.fragment.dialog.DialogActionListener;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.location.GeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.LocationManager2;
import ctrip.android.location.LocationInfo;
import ctrip.android.location.LocationListener;
import ctrip.android.location.LocationUtil;
import ctrip.android.view.h5.url.H5HotelURL;
import ctrip.android.view.hotel.common.view.FilterSelectListener;
import ctrip.android.view.hotel.common.view.HotelSortPopWindow;
import ctrip.android.view.hotel.common.view.HotelSortTypeList;
import ctrip.android.view.hotel.common.view.OnSortChangedListener;
import ctrip.android.view.hotel.common.view.PriceStarFilterPopup;
import ctrip.android.view.hotel.common.view.SortTypeItem;
import ctrip.android.view.hotel.log.HotelLogHelper;
import ctrip.android.view.hotel.inland.HotelDetailActivity;
import ctrip.android.view.hotel.inland.list2.FilterDataStore;
import ctrip.android.view.hotel.inland.list2.FilterFragment;
import ctrip.android.view.hotel.inland.list2.FilterSortPanel;
import ctrip.android.view.hotel.inland.list2.LocationFragment;
import ctrip.android.view.schedule.map.MapCoordinateUtils;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.H5JumpModel;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.map.CtripBaseMapActivity;
import ctrip.base.logical.util.map.HotelInfoMarkerManager;
import ctrip.base.logical.util.map.HotelMapItem;
import ctrip.base.logical.util.map.HotelMarkerManager;
import ctrip.base.logical.util.map.HotelSelectListener;
import ctrip.base.logical.util.map.LocationUtilMap;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.city.LocationCityProvider;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.model.HotelSeniorFilterDataModel;
import ctrip.model.HotelSeniorFilterModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.hotel.WiseHotelListSender;
import ctrip.viewcache.hotel.HotelDetailCacheBean;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean;
import ctrip.viewcache.hotel.WiseHotelListCacheBean;
import ctrip.viewcache.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.viewcache.widget.ScreeningCacheBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class WiseHotelListMapActivity extends CtripBaseMapActivity
  implements View.OnClickListener, DialogActionListener, DialogButtonListener2
{
  /**
   * Filled from a string array resource in initData.
   */
  private static String[] resourceNames;
  private static final int[] sortIconsActive = { 2130839807, 2130839807, 2130839815, 2130839807, 2130839815 };
  private static final int[] sortIconsInactive = { 2130839144, 2130839144, 2130839156, 2130839144, 2130839156 };
  /**
   * Five sort orders; the two icon tables above also hold five entries each, one per position
   * here.
   */
  private static final HotelInquireMainCacheBean.SortTypeOfHotel[] sortTypes = { HotelInquireMainCacheBean.SortTypeOfHotel.SCORE_DOWN, HotelInquireMainCacheBean.SortTypeOfHotel.DISCOUNT_UP, HotelInquireMainCacheBean.SortTypeOfHotel.PRICE_UP, HotelInquireMainCacheBean.SortTypeOfHotel.PRICE_DOWN, HotelInquireMainCacheBean.SortTypeOfHotel.Distance_UP };
  /**
   * Draws clustered hotel markers and is used when more than 20 points are shown. Only one of this
   * and markerOverlay holds hotels at a time, and isClusterMode records which.
   */
  HotelInfoMarkerManager clusterOverlay;
  /**
   * Labeled marker at the search center, created by addLabeledMarker. showCenterMarker replaces
   * it, and onPause removes it.
   */
  private Marker infoMarker;
  /**
   * Marker at the user's own position; setCenterMarker removes the previous one before adding a
   * new one.
   */
  private Marker centerMarker;
  FilterSortPanel topBar;
  /**
   * Token returned by startLocating, handed back to cancelLocating when the location progress
   * dialog's button is pressed.
   */
  private Object locationRequestId;
  TextView mapShowInfo;
  private View infoBar;
  private View locateButton;
  private View resetButton;
  private View searchButton;
  /**
   * Mirrors cacheBean.hotelInfoList after each loadMarkers; showResultText uses it to decide
   * whether any hotels were found.
   */
  private ArrayList<WiseHotelInfoViewModel> hotelInfoList;
  /**
   * Hotels that have a usable map coordinate, trimmed to at most 50 by trimHotelList.
   */
  private ArrayList<HotelMapItem> pointList;
  WiseHotelListCacheBean cacheBean;
  /**
   * Once set, by a location fix or by the cached coordinate in ensureCenterLocation, locateCurrent
   * reuses it instead of locating again.
   */
  private LatLng userLocation;
  /**
   * Zero means no zoom recorded yet; isZoomChanged stores the first reading instead of reporting a
   * change.
   */
  float currentZoom = 0.0F;
  /**
   * Set in onPause so that onResume knows the overlays were torn down and must be rebuilt.
   */
  private boolean isPaused = false;
  boolean controlsVisible = false;
  private boolean isClusterMode = false;
  /**
   * True while the info bar shows a type-2 message (any type other than 1); onZoomSettled clears
   * such a bar once the zoom is back at 10 or more.
   */
  private boolean isInfoBarCompact = false;
  /**
   * Set when the user presses the query progress dialog's button; both the worker thread and the
   * timeout task then skip the query.
   */
  boolean isQueryDialogDismissed = false;
  /**
   * Starts true so that the first rebuild after resume opens the center marker's info window.
   */
  private boolean wasInfoWindowShown = true;
  private HotelMarkerManager markerOverlay;
  /**
   * Written by the reverse-geocoding worker thread and read by queryHotelsAt on the main thread.
   * It is reset to null at the start of each screen query, so null there means no address arrived.
   */
  GeoAddress reverseGeoResult = null;
  /**
   * Set by the timeout task so that a late geocoding result from the worker is dropped instead of
   * starting a second query.
   */
  boolean isTimeoutFired = false;
  /**
   * Reset at the start of each screen query; the timeout task runs only while this and
   * isQueryDialogDismissed are both false.
   */
  boolean isQueryCompleted = false;
  boolean isMapInitial = true;
  /**
   * Bound to the main looper, so the query triggered by message 4096 and the timeout task both run
   * on the UI thread.
   */
  Handler mainHandler = new Handler(Looper.getMainLooper())
  {
    @Override
    public void handleMessage(Message message)
    {
      switch (message.what)
      {
      // reverse geocoding of the camera target has finished
      case 4096:
      {
        // The camera target is read again here rather than passed in the message.
        LatLng latLng = getCameraTarget();
        if (latLng != null)
          queryHotelsAt(String.valueOf(latLng.latitude), String.valueOf(latLng.longitude));
        break;
      }
      default:
        break;
      }
    }
  };
  /**
   * Handles the four top-bar sections. Each opens its own picker, logs a code, then refreshes the
   * top bar's data and sort text from cacheBean.
   */
  private View.OnClickListener filterClickListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View view)
    {
      // Repeated taps within the debounce window are ignored, so a picker is not opened twice.
      if (!ClickUtil.isFastDoubleClick())
      {
        if (WiseHotelListMapActivity.this.topBar.locationLayout == view)
        {
          CtripActionLogUtil.logCode("c_region");
          WiseHotelListMapActivity.this.showLocationFragment();
          WiseHotelListMapActivity.this.topBar.setWiseListData(WiseHotelListMapActivity.this.cacheBean);
          WiseHotelListMapActivity.this.topBar.setSortText(getResources().getString(2131562696), WiseHotelListMapActivity.this.cacheBean.sortType);
        }
        else if (WiseHotelListMapActivity.this.topBar.filterLayout == view)
        {
          CtripActionLogUtil.logCode("c_filter");
          WiseHotelListMapActivity.this.showFilterFragment();
          WiseHotelListMapActivity.this.topBar.setWiseListData(WiseHotelListMapActivity.this.cacheBean);
          WiseHotelListMapActivity.this.topBar.setSortText(getResources().getString(2131562696), WiseHotelListMapActivity.this.cacheBean.sortType);
        }
        else if (WiseHotelListMapActivity.this.topBar.priceLayout == view)
        {
          WiseHotelListMapActivity.this.showPriceStarFilter(view);
          CtripActionLogUtil.logCode("c_price_star");
          WiseHotelListMapActivity.this.topBar.setWiseListData(WiseHotelListMapActivity.this.cacheBean);
          WiseHotelListMapActivity.this.topBar.setSortText(getResources().getString(2131562696), WiseHotelListMapActivity.this.cacheBean.sortType);
        }
        else if (WiseHotelListMapActivity.this.topBar.sortLayout == view)
        {
          WiseHotelListMapActivity.this.showSortPopup(view);
          CtripActionLogUtil.logCode("c_sort");
          WiseHotelListMapActivity.this.topBar.setWiseListData(WiseHotelListMapActivity.this.cacheBean);
          WiseHotelListMapActivity.this.topBar.setSortText(getResources().getString(2131562696), WiseHotelListMapActivity.this.cacheBean.sortType);
        }
      }
    }
  };
  /**
   * Shared by both overlay managers, so tapping a hotel opens its detail the same way in plain and
   * cluster mode.
   */
  private HotelSelectListener hotelSelectListener = new HotelSelectListener()
  {
    public void onSelect(WiseHotelInfoViewModel hotel)
    {
      if (!ClickUtil.isFastDoubleClick())
        openHotelDetail(hotel);
    }
  };
  /**
   * Posted 30 seconds after a screen query starts. If the worker has not finished by then, it sets
   * isTimeoutFired and queries with whatever reverseGeoResult holds, which takes the no-address
   * branch of queryHotelsAt while it is still null.
   */
  Runnable queryTimeoutTask = new Runnable()
  {
    @Override
    public void run()
    {
      if ((!WiseHotelListMapActivity.this.isQueryDialogDismissed) && (!WiseHotelListMapActivity.this.isQueryCompleted))
      {
        WiseHotelListMapActivity.this.isTimeoutFired = true;
        LatLng latLng = getCameraTarget();
        if (latLng != null)
          queryHotelsAt(String.valueOf(latLng.latitude), String.valueOf(latLng.longitude));
      }
    }
  };
  /**
   * Serves the user-location request started by startLocating.
   */
  private LocationListener locationCallback = new LocationListener()
  {
    @Override
    public void onLocationFail(CTLocation.CTLocationFailType failType)
    {
      super.onLocationFail(failType);
      // The progress dialog is dismissed on every failure, but only a coordinate failure offers
      // the retry dialog.
      FragmentTransactionHelper.dismissDialog(WiseHotelListMapActivity.this.getSupportFragmentManager(), "location_dialog");
      if (failType == CTLocation.CTLocationFailType.CTLocationFailTypeCoordinate)
        WiseHotelListMapActivity.this.showGpsFailureDialog();
    }

    @Override
    public void onCoordinateSuccess(LocationInfo locationInfo)
    {
      super.onCoordinateSuccess(locationInfo);
      FragmentTransactionHelper.dismissDialog(WiseHotelListMapActivity.this.getSupportFragmentManager(), "location_dialog");
      // Address results are not used here; only the coordinate is acted upon.
      WiseHotelListMapActivity.this.onLocationReceived(locationInfo);
    }


    @Override
    public void onGeoAddressSuccess(GeoAddress geoAddress)
    {
      super.onGeoAddressSuccess(geoAddress);
    }
  };

  /**
   * The first call only records the zoom and returns false. Later calls compare without updating,
   * so the caller must store the new zoom itself. Example: stored 12, map now at 13, so it returns
   * true, and onCameraChangeFinish sets currentZoom to 13.
   */
  final boolean isZoomChanged()
  {
    boolean changed = false;
    if (this.currentZoom == 0.0F)
      this.currentZoom = getZoomLevel();
    else if (this.currentZoom != getZoomLevel())
      changed = true;
    return changed;
  }

  /**
   * Only re-fits the camera to the current search; no new request is sent.
   */
  private void resetToInitialState()
  {
    updateMarkers();
  }

  /**
   * Opens the full filter page over the whole screen, seeding FilterDataStore with the current
   * query.
   */
  final void showFilterFragment()
  {
    // Returns early if the fragment is already showing, so a second tap does not stack two filter
    // pages.
    if (getSupportFragmentManager().findFragmentByTag("filter_fragment") != null)
      return;
    // The filter page receives a clone of the filter model, whereas showLocationFragment passes
    // the cache bean's own object.
    FilterDataStore.getInstance().put("key_filterModel", this.cacheBean.filterModel.clone());
    FilterDataStore.getInstance().put("key_cityModel", this.cacheBean.cityModel);
    FilterDataStore.getInstance().put("key_business_type", Integer.valueOf(3));
    FilterDataStore.getInstance().put("Key_CheckIn_Day", this.cacheBean.checkInDate);
    FilterDataStore.getInstance().put("Key_checkOut_Day", this.cacheBean.checkOutDate);
    // Stay length in whole days: the calendar difference in milliseconds is divided by the
    // milliseconds in a day, so a difference of 172800000 gives 2.
    int i = (int)(DateUtil.compareCalendar(DateUtil.toCalendar(this.cacheBean.checkOutDate), DateUtil.toCalendar(this.cacheBean.checkInDate), 2) / 86400000L);
    FilterDataStore.getInstance().put("check_in_days", Integer.valueOf(i));
    FilterFragment filterFragment = new FilterFragment();
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // Added over android.R.id.content and put on the back stack; when the back stack empties
    // again, the listener set in onCreate calls applyFilterResult.
    transaction.add(android.R.id.content, filterFragment, "filter_fragment");
    transaction.setCustomAnimations(2130968639, 2130968640, 2130968639, 2130968640);
    transaction.addToBackStack("filter_fragment");
    transaction.show(filterFragment);
    transaction.commit();
  }

  /**
   * Opens the location picker the same way as the filter page, with key_type set to 1, and guards
   * against opening it twice.
   */
  final void showLocationFragment()
  {
    if (getSupportFragmentManager().findFragmentByTag("location_fragment") != null)
      return;
    FilterDataStore.getInstance().put("key_business_type", Integer.valueOf(3));
    LocationFragment locationFragment = new LocationFragment();
    FilterDataStore.getInstance().put("key_cityModel", this.cacheBean.cityModel);
    FilterDataStore.getInstance().put("key_filterModel", this.cacheBean.filterModel);
    FilterDataStore.getInstance().put("Key_CheckIn_Day", this.cacheBean.checkInDate);
    FilterDataStore.getInstance().put("Key_checkOut_Day", this.cacheBean.checkOutDate);
    FilterDataStore.getInstance().put("key_type", Integer.valueOf(1));
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.setCustomAnimations(2130968639, 2130968640, 2130968639, 2130968640);
    transaction.add(android.R.id.content, locationFragment, "location_fragment");
    transaction.addToBackStack("location_fragment");
    transaction.commit();
  }

  /**
   * Searches around the camera center. The address lookup runs on a new thread while a 30-second
   * timeout runs on mainHandler, and whichever comes first calls queryHotelsAt.
   */
  private void queryHotelsOnScreen()
  {
    if (!NetworkUtil2.isNetworkAvailable())
    {
      showExecuteDialog(getResources().getString(2131558805), getResources().getString(2131558804), "net_connected_dialog", false, false, getResources().getString(2131560791), getResources().getString(2131563959));
      return;
    }
    final LatLng latLng = getCameraTarget();
    if (latLng == null)
      return;
    // All race flags and the previous address are reset so that an earlier query's state cannot
    // suppress or feed this one.
    this.isQueryDialogDismissed = false;
    this.isTimeoutFired = false;
    this.isQueryCompleted = false;
    this.reverseGeoResult = null;
    showProgressDialog("", getString(2131558822), "list_map_query_dialog", false, true, false);
    // The timeout is posted before the thread starts, so it is already pending when the worker
    // tries to remove it.
    this.mainHandler.postDelayed(this.queryTimeoutTask, 30000L);
    new Thread(new Runnable()
    {
      @Override
      public void run()
      {
        // Blocking network lookup, kept off the main thread.
        WiseHotelListMapActivity.this.reverseGeoResult = LocationUtil.reverseGeocode(getApplication(), latLng.latitude, latLng.longitude);
        // Once the user has dismissed the dialog or the timeout has already queried, the result is
        // dropped so only one query goes out.
        if ((WiseHotelListMapActivity.this.isQueryDialogDismissed) || (WiseHotelListMapActivity.this.isTimeoutFired))
          return;
        // Removing the pending timeout stops it from firing a second query after this message.
        WiseHotelListMapActivity.this.mainHandler.removeCallbacks(WiseHotelListMapActivity.this.queryTimeoutTask);
        Message message = WiseHotelListMapActivity.this.mainHandler.obtainMessage(4096);
        WiseHotelListMapActivity.this.mainHandler.sendMessage(message);
      }
    }).start();
  }

  /**
   * Prefers the in-memory fix, then the cached coordinate, and only then a fresh location request.
   * It falls back to a network or enable-location dialog when a request cannot be made.
   */
  private void locateCurrent()
  {
    if (this.userLocation != null)
    {
      setCenterMarker(this.userLocation);
      moveToCenter(this.userLocation);
      return;
    }
    // A value of -180 from the cached getters is treated as having no cached position.
    if ((LocationUtil.getCachedCoordinate() != null) && (-180.0D != LocationUtil.getCachedLongitude()) && (-180.0D != LocationUtil.getCachedLatitude()))
    {
      onLocationReceived(LocationUtil.getCachedCoordinate());
      return;
    }
    if (LocationUtil.isLocationEnabled(getApplicationContext()))
    {
      if (NetworkUtil2.isNetworkAvailable())
        startLocating();
      else
        showExecuteDialog(getResources().getString(2131558805), getResources().getString(2131558804), "net_connected_dialog", false, false, getResources().getString(2131560791), getResources().getString(2131563959));
    }
    else
      showSingleDialog("enable_location_dialog", getString(2131561537), getString(2131561538), getString(2131560807), true, true);
  }

  /**
   * The positive button of this dialog, tagged gps_failure_handle_dialog, leads to relocate in
   * onPositiveBtnClick.
   */
  final void showGpsFailureDialog()
  {
    showExecuteDialog("", getString(2131561536), "gps_failure_handle_dialog", true, true, getString(2131562412), getString(2131563959));
  }

  /**
   * The dialog tag location_dialog is what the location callbacks dismiss and what
   * onSingleBtnClick uses to cancel the request.
   */
  private void startLocating()
  {
    showProgressDialog("", "正在定位……", "location_dialog", false, true, false);
    this.locationRequestId = LocationManager2.getInstance(CtripBaseApplication.getInstance()).startLocating(this.locationCallback);
  }

  /**
   * Builds the center marker's label. A stored positionRemark wins; otherwise the label depends on
   * enterType, with null treated as CITY_CENTER, and a string resource is the final fallback.
   */
  private String getPositionRemark()
  {
    String remark = this.cacheBean.positionRemark;
    HotelInquireMainCacheBean.HotelListEnterType enterType = this.cacheBean.enterType;
    CityModel cityModel = this.cacheBean.cityModel;
    if (StringUtil.isEmpty(remark))
    {
      HotelInquireMainCacheBean.HotelListEnterType effectiveEnterType = enterType == null ? HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER : enterType;
      switch (effectiveEnterType)
      {
      case CITY_CENTER:
        if (cityModel != null)
          remark = cityModel.cityName + "市(市中心)";
        break;
      case LOCATION:
      {
        String address = LocationUtil.getAddressText();
        // remark is empty in this branch, so an empty address text leads to the resource fallback.
        if (TextUtils.isEmpty(address))
          address = remark;
        if (StringUtil.isEmpty(address))
        {
          remark = getResources().getString(2131561034);
          break;
        }
        remark = address;
        break;
      }
      case LANDMARK:
      {
        HotelSeniorFilterModel filterModel = this.cacheBean.filterModel;
        if (filterModel != null)
        {
          if (filterModel.isSetLocation)
          {
            // With several selected locations, the last one's name is kept; an empty list leaves
            // remark empty.
            for (FilterSimpleDataModel location : (ArrayList<FilterSimpleDataModel>) (ArrayList) filterModel.selectLocationList)
              remark = location.dataName;
            // A set location always ends this case, so the keyword is used only when no location
            // is set.
            break;
          }
          if (filterModel.isSetKeyword)
            remark = filterModel.selectKeywordModel.dataName;
        }
        break;
      }
      case CURRENT:
        // distanceInfo holds the address that queryHotelsAt stored from the last screen query.
        remark = this.cacheBean.distanceInfo;
        break;
      default:
        break;
      }
    }
    return StringUtil.isEmpty(remark) ? getResources().getString(2131561034) : remark;
  }

  /**
   * Empties both overlays without changing isClusterMode.
   */
  private void clearOverlays()
  {
    if (this.markerOverlay != null)
      this.markerOverlay.reset();
    if (this.clusterOverlay != null)
      this.clusterOverlay.clearAll();
  }

  /**
   * Requests a fresh fix with no reuse of a stored or cached position; called from the GPS failure
   * dialog.
   */
  private void relocate()
  {
    if (LocationUtil.isLocationEnabled(getApplicationContext()))
    {
      if (NetworkUtil2.isNetworkAvailable())
        startLocating();
      else
        showExecuteDialog(getResources().getString(2131558805), getResources().getString(2131558804), "net_connected_dialog", false, false, getResources().getString(2131560791), getResources().getString(2131563959));
    }
    else
      showSingleDialog("enable_location_dialog", getString(2131561537), getString(2131561538), getString(2131560807), true, true);
  }

  /**
   * One kilometre or more rounds to whole kilometres; below that, the value is converted to metres
   * and rounded. Example: 2.6 gives 3 and 0.4567 gives 457, each followed by its unit string
   * resource.
   */
  private String formatDistance(float distanceKm)
  {
    if (distanceKm >= 1.0F)
      return String.valueOf(Math.round(distanceKm)) + getString(2131560966);
    return Math.round(distanceKm * 1000.0F) + getString(2131561044);
  }

  /**
   * The sort popup starts on cacheBean.sortType.
   */
  private void showSortPopup(View anchor)
  {
    List<SortTypeItem> sortItems = new HotelSortTypeList(4).generateSortListByType(4);
    HotelSortPopWindow sortPopup = new HotelSortPopWindow(this, sortItems, true, this.cacheBean.sortType);
    sortPopup.showAt(anchor);
    sortPopup.setOnSortChangedListener(new OnSortChangedListener()
    {
      @Override
      public void onSortChanged(SortTypeItem sortItem)
      {
        // The top bar is refreshed before the request, while cacheBean.sortType still holds the
        // old sort; the chosen sort is stored only when the request succeeds.
        WiseHotelListMapActivity.this.topBar.setWiseListData(WiseHotelListMapActivity.this.cacheBean);
        WiseHotelListMapActivity.this.topBar.logSortClick(sortItem.getSortType(), false, true);
        WiseHotelListMapActivity.this.topBar.setSortText(getResources().getString(2131562696), WiseHotelListMapActivity.this.cacheBean.sortType);
        applyFilter(WiseHotelListMapActivity.this.cacheBean.filterModel, sortItem.getSortType());
      }
    });
  }

  /**
   * Replaces the labeled search-center marker. For LOCATION searches without a stored remark, the
   * label may come from an asynchronous location or geocoding call, and then the marker is added
   * later from that callback.
   */
  private void showCenterMarker(final LatLng latLng, final boolean openInfoWindow)
  {
    if (this.infoMarker != null)
    {
      if (this.infoMarker.isInfoWindowShown())
        this.infoMarker.hideInfoWindow();
      this.infoMarker.remove();
    }
    // Every enter type other than LOCATION is labeled through getPositionRemark.
    if (this.cacheBean.enterType != HotelInquireMainCacheBean.HotelListEnterType.LOCATION)
    {
      addLabeledMarker(openInfoWindow, getPositionRemark(), latLng);
      return;
    }
    String label = this.cacheBean.positionRemark;
    if (TextUtils.isEmpty(label))
    {
      Object isCurrentLocation = FilterDataStore.getInstance().peek("is_current_location");
      // A missing flag counts as false and takes the reverse-geocoding branch below.
      if ((isCurrentLocation != null) && ((Boolean) isCurrentLocation))
      {
        label = LocationUtil.getAddressText();
        // When the address text is already known, control falls through to the final
        // addLabeledMarker call.
        if (TextUtils.isEmpty(label))
        {
          LocationManager2.getInstance(CtripBaseApplication.getInstance()).startLocating(15000, new LocationListener()
          {
            @Override
            public void onLocationFail(CTLocation.CTLocationFailType failType)
            {
              // On failure the marker still appears, with a fixed fallback label.
              WiseHotelListMapActivity.this.addLabeledMarker(openInfoWindow, "目的地", latLng);
            }

            @Override
            public void onGeoAddressSuccess(GeoAddress geoAddress)
            {
              super.onGeoAddressSuccess(geoAddress);
              // A null address adds no marker.
              if (geoAddress != null)
              {
                String address = geoAddress.addrs;
                WiseHotelListMapActivity.this.addLabeledMarker(openInfoWindow, address, latLng);
              }
            }
          });
          return;
        }
      }
      else
      {
        new Thread(new Runnable()
        {
          @Override
          public void run()
          {
            GeoAddress geoAddress = LocationUtil.reverseGeocode(CtripBaseApplication.getInstance(), StringUtil.toDouble(WiseHotelListMapActivity.this.cacheBean.latitude), StringUtil.toDouble(WiseHotelListMapActivity.this.cacheBean.longitude));
            if (geoAddress != null)
            {
              String address = geoAddress.addrs;
              // The marker is added through mainHandler because map objects are touched on the
              // main thread everywhere else in this class.
              WiseHotelListMapActivity.this.mainHandler.post(new Runnable()
              {
                @Override
                public void run()
                {
                  WiseHotelListMapActivity.this.addLabeledMarker(openInfoWindow, address, latLng);
                }
              });
            }
          }
        }).start();
        return;
      }
    }
    addLabeledMarker(openInfoWindow, label, latLng);
  }

  /**
   * Stores the fix, marks it and moves the camera there.
   */
  private void onLocationReceived(LocationInfo locationInfo)
  {
    this.userLocation = new LatLng(locationInfo.latitude, locationInfo.longitude);
    setCenterMarker(this.userLocation);
    if (this.userLocation != null)
    {
      moveToCenter(this.userLocation);
      return;
    }
    showSingleDialog("location_failure", "", getResources().getString(2131560976), "", true, true);
  }

  /**
   * Search used by the on-screen query. It cancels this page's other pending sessions so an older
   * answer cannot overwrite a newer one. Nothing in cacheBean changes until the request succeeds.
   */
  private void requestHotelList(CityModel cityModel, final String latitude, final String longitude, final HotelSeniorFilterModel filterModel, final HotelInquireMainCacheBean.SortTypeOfHotel sortType)
  {
    SenderResultModel senderResult = WiseHotelListSender.getInstance().sendGetWiseHotelList(this.cacheBean, cityModel, latitude, longitude, this.cacheBean.checkInDate, this.cacheBean.checkOutDate, sortType, filterModel, 2);
    cancelOtherSession("WiseHotelListMapActivity", senderResult.getToken());
    CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResult);
    builder.setJumpFirst(false).setShowErrorInfo(true).setShowCover(true).setCancelable(true).setProcessText("查询中...");
    CtripBussinessExchangeModel exchangeModel = builder.create();
    exchangeModel.setCallback(new ActionCallback()
    {
      @Override
      public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache)
      {
        // The search becomes a CURRENT search around the given coordinates, so getPositionRemark
        // later uses distanceInfo as the label.
        WiseHotelListMapActivity.this.cacheBean.isNeedRefreshList = true;
        WiseHotelListMapActivity.this.cacheBean.latitude = latitude;
        WiseHotelListMapActivity.this.cacheBean.longitude = longitude;
        WiseHotelListMapActivity.this.cacheBean.filterModel = filterModel;
        WiseHotelListMapActivity.this.cacheBean.sortType = sortType;
        WiseHotelListMapActivity.this.cacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.CURRENT;
        CityModel compensatedCity = WiseHotelListMapActivity.this.cacheBean.getCompensateCityModel();
        // The compensated city is adopted only when it has a positive id and a name; otherwise the
        // previous city stays.
        if ((compensatedCity.cityID > 0) && (!StringUtil.isEmpty(compensatedCity.cityName)))
          WiseHotelListMapActivity.this.cacheBean.cityModel = compensatedCity;
        // false keeps the camera where it is, because the user chose this view before searching.
        loadMarkers(false);
        WiseHotelListMapActivity.this.topBar.setWiseListData(WiseHotelListMapActivity.this.cacheBean);
        WiseHotelListMapActivity.this.topBar.setSortText(getResources().getString(2131562696), WiseHotelListMapActivity.this.cacheBean.sortType);
        showResultText();
      }

      @Override
      public void onFailure(String tag, ResponseModel responseModel, boolean isFromCache)
      {
        WiseHotelListMapActivity.this.cacheBean.isNeedRefreshList = true;
        DialogHelper2.showErrorDialog(responseModel, null, WiseHotelListMapActivity.this, true);
      }
    });
    BusinessDialogHelper.navigate(exchangeModel, null, this);
  }

  /**
   * Same request as requestHotelList, but it stores the caller's enterType, keeps the current city
   * and re-fits the camera to the new results.
   */
  private void requestHotelListWithType(CityModel cityModel, final String latitude, final String longitude, final HotelSeniorFilterModel filterModel, final HotelInquireMainCacheBean.SortTypeOfHotel sortType, final HotelInquireMainCacheBean.HotelListEnterType enterType)
  {
    String checkInDate = this.cacheBean.checkInDate;
    String checkOutDate = this.cacheBean.checkOutDate;
    SenderResultModel senderResult = WiseHotelListSender.getInstance().sendGetWiseHotelList(this.cacheBean, cityModel, latitude, longitude, checkInDate, checkOutDate, sortType, filterModel, 2);
    cancelOtherSession("WiseHotelListMapActivity", senderResult.getToken());
    CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResult);
    builder.setJumpFirst(false).setShowErrorInfo(true).setShowCover(true).setCancelable(true).setProcessText("查询中...");
    CtripBussinessExchangeModel exchangeModel = builder.create();
    exchangeModel.setCallback(new ActionCallback()
    {
      @Override
      public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache)
      {
        WiseHotelListMapActivity.this.cacheBean.latitude = latitude;
        WiseHotelListMapActivity.this.cacheBean.longitude = longitude;
        WiseHotelListMapActivity.this.cacheBean.filterModel = filterModel;
        WiseHotelListMapActivity.this.cacheBean.sortType = sortType;
        WiseHotelListMapActivity.this.cacheBean.enterType = enterType;
        loadMarkers(true);
        WiseHotelListMapActivity.this.topBar.setWiseListData(WiseHotelListMapActivity.this.cacheBean);
        WiseHotelListMapActivity.this.topBar.setSortText(getResources().getString(2131562696), WiseHotelListMapActivity.this.cacheBean.sortType);
        showMapInfo(buildResultText(), 1);
        // The list page is flagged for refresh on both success and failure.
        WiseHotelListMapActivity.this.cacheBean.isNeedRefreshList = true;
      }

      @Override
      public void onFailure(String tag, ResponseModel responseModel, boolean isFromCache)
      {
        WiseHotelListMapActivity.this.cacheBean.isNeedRefreshList = true;
        DialogHelper2.showErrorDialog(responseModel, null, WiseHotelListMapActivity.this, true);
      }
    });
    BusinessDialogHelper.navigate(exchangeModel, null, this);
  }

  /**
   * Decides the search center for a new filter and sort, then sends it through
   * requestHotelListWithType. Example: enterType CURRENT with a new filter setting only price
   * keeps CURRENT and the cached coordinates, with a null city.
   */
  private void applyFilter(HotelSeniorFilterModel newFilter, HotelInquireMainCacheBean.SortTypeOfHotel sortType)
  {
    String latitude = this.cacheBean.latitude;
    String longitude = this.cacheBean.longitude;
    HotelInquireMainCacheBean.HotelListEnterType enterType = this.cacheBean.enterType;
    HotelSeniorFilterModel oldFilter = this.cacheBean.filterModel;
    // Leaving a location of type 7 or 8 drops the coordinates that came with it.
    if ((oldFilter.isSetLocation) && ((oldFilter.locationType.equals("7")) || (oldFilter.locationType.equals("8"))) && ((!newFilter.isSetLocation) || ((!newFilter.locationType.equals("7")) && (!newFilter.locationType.equals("8")))))
    {
      latitude = "";
      longitude = "";
    }
    // Element 0 is used as latitude and element 1 as longitude; fewer than two entries means the
    // filter carries no point.
    String[] coordinates = newFilter.getLngLatStr();
    CityModel cityModel;
    // Any type other than CURRENT or LOCATION, including null, becomes LANDMARK when the filter
    // has a point and CITY_CENTER otherwise.
    if ((enterType != HotelInquireMainCacheBean.HotelListEnterType.CURRENT) && (enterType != HotelInquireMainCacheBean.HotelListEnterType.LOCATION))
    {
      if ((coordinates != null) && (coordinates.length >= 2))
      {
        latitude = coordinates[0];
        longitude = coordinates[1];
        enterType = HotelInquireMainCacheBean.HotelListEnterType.LANDMARK;
        cityModel = null;
      }
      else
      {
        cityModel = this.cacheBean.cityModel;
        latitude = "";
        enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
        longitude = "";
      }
    }
    else if ((coordinates != null) && (coordinates.length >= 2))
    {
      latitude = coordinates[0];
      longitude = coordinates[1];
      enterType = HotelInquireMainCacheBean.HotelListEnterType.LANDMARK;
      cityModel = null;
    }
    else if ((!newFilter.isSetLocation) && ((!newFilter.isSetKeyword) || (newFilter.selectKeywordModel == null) || ((!newFilter.selectKeywordModel.dataType.equals("3")) && (!newFilter.selectKeywordModel.dataType.equals("4")) && (!newFilter.selectKeywordModel.dataType.equals("6")))))
    {
      if (enterType == HotelInquireMainCacheBean.HotelListEnterType.CURRENT)
      {
        enterType = HotelInquireMainCacheBean.HotelListEnterType.CURRENT;
        cityModel = null;
      }
      else if (enterType == HotelInquireMainCacheBean.HotelListEnterType.LOCATION)
      {
        enterType = HotelInquireMainCacheBean.HotelListEnterType.LOCATION;
        cityModel = null;
      }
      else
      {
        cityModel = null;
      }
    }
    else
    {
      // A location, or such a keyword, without coordinates falls back to a city-center search in
      // the current city.
      cityModel = this.cacheBean.cityModel;
      latitude = "";
      enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
      longitude = "";
    }
    requestHotelListWithType(cityModel, latitude, longitude, newFilter, sortType, enterType);
  }

  /**
   * Routes by hotelPriceType: 0 and 4 go to the hotel detail page, 1 to the wise-hotel detail
   * page, and 2 to an H5 group page. Any other value does nothing.
   */
  private void openHotelDetail(WiseHotelInfoViewModel hotel)
  {
    // The selection is recorded even when the hotel has no basic info and nothing opens.
    this.cacheBean.selectWiseHotelModel = hotel;
    if (hotel.hotelBasicInfo == null)
      return;
    String targetPage = "";
    HotelDetailCacheBean detailCacheBean;
    SenderResultModel senderResult;
    switch (hotel.hotelBasicInfo.hotelPriceType)
    {
    case 0:
    case 4:
      CtripActionLogUtil.logCode("c_inland_hotel_detaill");
      detailCacheBean = new HotelDetailCacheBean();
      targetPage = ActivityRegistry.getInstance().getKey(HotelDetailActivity.class);
      // The new detail cache bean is saved under a list-detail-list key before the detail request
      // fills it.
      this.cacheBean.saveViewData("hotel_wise_list#hotel_wise_detail#hotel_wise_list", detailCacheBean);
      senderResult = WiseHotelListSender.getInstance().sendGetHotelDetail(detailCacheBean, hotel.hotelBasicInfo.hotelID, this.cacheBean.checkInDate, this.cacheBean.checkOutDate);
      break;
    case 1:
      CtripActionLogUtil.logCode("c_wise_holt_detail");
      detailCacheBean = new HotelDetailCacheBean();
      targetPage = ActivityRegistry.getInstance().getKey(WiseHotelDetailActivity.class);
      this.cacheBean.saveViewData("hotel_wise_list#hotel_wise_detail#hotel_wise_list", detailCacheBean);
      senderResult = WiseHotelListSender.getInstance().sendGetHotelDetail(detailCacheBean, hotel.hotelBasicInfo.hotelID, this.cacheBean.checkInDate, this.cacheBean.checkOutDate);
      break;
    case 2:
    {
      CtripActionLogUtil.logCode("c_group_hotel_detial");
      H5JumpModel.H5JumpModelBuilder jumpBuilder = new H5JumpModel.H5JumpModelBuilder();
      jumpBuilder.type = "tuan";
      jumpBuilder.hotelPageType = H5HotelURL.eH5HotelType.H5HotelType_Group;
      jumpBuilder.hotelActionType = H5HotelURL.eH5HotelURLType.H5GrouponURLType_GroupDetail_FromWiseList;
      jumpBuilder.modelType = 1;
      jumpBuilder.cacheBean = this.cacheBean;
      H5JumpUtil.openPage(this, jumpBuilder.creator());
      // The H5 page opens directly, so the native navigation below is skipped.
      return;
    }
    default:
      detailCacheBean = null;
      senderResult = null;
      break;
    }
    // Only the native branches set both a request and a target page.
    if ((senderResult != null) && (!StringUtil.isEmpty(targetPage)))
    {
      CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResult);
      builder.setTargetPage(targetPage).setJumpFirst(true).setCacheBean(detailCacheBean);
      BusinessDialogHelper.navigate(builder.create(), null, this);
    }
  }

  /**
   * Type 1 is the result-count style; any other type uses the alternate background and marks the
   * bar compact.
   */
  private void showMapInfo(String text, int textType)
  {
    this.mapShowInfo.setText(text);
    if (textType == 1)
    {
      this.infoBar.setBackgroundResource(2130840266);
      this.mapShowInfo.setTextAppearance(getApplicationContext(), 2131624423);
      this.isInfoBarCompact = false;
    }
    else
    {
      this.infoBar.setBackgroundResource(2130840267);
      this.mapShowInfo.setGravity(Gravity.CENTER);
      this.mapShowInfo.setTextAppearance(getApplicationContext(), 2131624423);
      this.isInfoBarCompact = true;
    }
    if (this.infoBar.getVisibility() != View.VISIBLE)
      this.infoBar.setVisibility(View.VISIBLE);
    // Posted to run after layout, so getLineCount reflects the new text. Wrapped text is
    // left-aligned and single-line text is centered.
    this.mapShowInfo.post(new Runnable()
    {
      @Override
      public void run()
      {
        LogUtil.e(">>>>>>>>LineCount at HotelListMapActivity mMapShowInfo.getLineCount = " + WiseHotelListMapActivity.this.mapShowInfo.getLineCount());
        if (WiseHotelListMapActivity.this.mapShowInfo.getLineCount() > 1)
        {
          WiseHotelListMapActivity.this.mapShowInfo.setGravity(Gravity.LEFT);
          return;
        }
        WiseHotelListMapActivity.this.mapShowInfo.setGravity(Gravity.CENTER);
      }
    });
  }

  /**
   * Ends a screen query. The filter and city are chosen by whether the camera target's address
   * resolves to the current city, and every branch adds a distance filter equal to the on-screen
   * radius.
   */
  private void queryHotelsAt(String latitude, String longitude)
  {
    FragmentTransactionHelper.dismissDialog(getSupportFragmentManager(), "list_map_query_dialog");
    if (this.reverseGeoResult != null)
    {
      CityModel geoCity = LocationCityProvider.getCityByAddress(this.reverseGeoResult, "hotelLocation");
      if ((geoCity != null) && (!StringUtil.isEmpty(geoCity.cityName)))
      {
        CityModel currentCity = this.cacheBean.cityModel;
        // A null current city is replaced by an empty CityModel so the name comparison has an
        // object to read.
        CityModel comparedCity = currentCity == null ? new CityModel() : currentCity;
        if (geoCity.cityName.equals(comparedCity.cityName))
        {
          // Same city: the current filters and sort are kept on a clone, but location and keyword
          // are cleared so only the distance limits the area.
          HotelSeniorFilterModel filterModel = this.cacheBean.filterModel.clone();
          filterModel.isSetLocation = false;
          filterModel.locationType = "";
          filterModel.selectMetroLine = new FilterSimpleDataModel();
          filterModel.selectLocationList = new ArrayList();
          filterModel.isSetKeyword = false;
          filterModel.selectKeywordModel = new FilterSimpleDataModel();
          setDistanceFilter(filterModel);
          requestHotelList(this.cacheBean.cityModel, latitude, longitude, filterModel, this.cacheBean.sortType);
        }
        else
        {
          // A different city starts from an empty filter, with the resolved city and a
          // nearest-first sort.
          HotelSeniorFilterModel filterModel = new HotelSeniorFilterModel();
          setDistanceFilter(filterModel);
          requestHotelList(geoCity, latitude, longitude, filterModel, HotelInquireMainCacheBean.SortTypeOfHotel.Distance_UP);
        }
      }
      else
      {
        HotelSeniorFilterModel filterModel = new HotelSeniorFilterModel();
        setDistanceFilter(filterModel);
        requestHotelList((CityModel)null, latitude, longitude, filterModel, HotelInquireMainCacheBean.SortTypeOfHotel.Distance_UP);
      }
      // Kept as the label for the new CURRENT search.
      this.cacheBean.distanceInfo = this.reverseGeoResult.addrs;
      return;
    }
    HotelSeniorFilterModel filterModel = new HotelSeniorFilterModel();
    setDistanceFilter(filterModel);
    // Without an address, no city is sent, and a sort constant different from the distance sort is
    // used.
    requestHotelList((CityModel)null, latitude, longitude, filterModel, HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP);
    this.cacheBean.distanceInfo = "";
  }

  /**
   * Rebuilds pointList from cacheBean and draws it. Hotels without a valid GD coordinate get no
   * marker; up to 20 points are drawn plainly and more are clustered. refitCamera moves the camera
   * to the new results.
   */
  private void loadMarkers(boolean refitCamera)
  {
    this.hotelInfoList = this.cacheBean.hotelInfoList;
    this.pointList = new ArrayList<HotelMapItem>();
    if ((this.hotelInfoList != null) && (!this.hotelInfoList.isEmpty()))
    {
      int j = this.hotelInfoList.size();
      for (int i = 0; i < j; i++)
      {
        WiseHotelInfoViewModel hotel = this.hotelInfoList.get(i);
        Iterator iterator = hotel.hotelActiveInfoModel.coordinateItemList.iterator();
        LatLng latLng = null;
        // first valid GD (AMap) coordinate of the hotel
        while (iterator.hasNext())
        {
          BasicCoordinateModel coordinate = (BasicCoordinateModel) iterator.next();
          if (coordinate.coordinateEType != BasicCoordinateTypeEnum.GD)
            continue;
          String latitude = coordinate.latitude;
          String longitude = coordinate.longitude;
          if (LocationUtil.isValidCoordinate(latitude, longitude))
          {
            latLng = new LatLng(StringUtil.toDouble(latitude), StringUtil.toDouble(longitude));
            break;
          }
        }
        if (latLng != null)
        {
          // The item keeps the hotel's index in the full hotelInfoList, not its position in
          // pointList.
          HotelMapItem mapItem = new HotelMapItem(latLng, hotel, this.hotelInfoList.indexOf(hotel));
          this.pointList.add(mapItem);
        }
      }
      // Trimming runs before the plain-or-cluster choice, so the choice is made on at most 50
      // points.
      trimHotelList();
      if (this.pointList.size() <= 20)
        showPlainMarkers(this.pointList);
      else
        showClusterMarkers(this.pointList);
      ensureCenterLocation();
      redrawAfterLoad();
      if (refitCamera)
        updateMarkers();
      return;
    }
    // With no hotels, the overlays are emptied but the center markers and camera handling still
    // run.
    clearOverlays();
    ensureCenterLocation();
    redrawAfterLoad();
    if (refitCamera)
      updateMarkers();
  }

  /**
   * Does nothing without a map or a position. Without a title, the marker gets no info window even
   * when openInfoWindow is true.
   */
  final void addLabeledMarker(boolean openInfoWindow, String title, LatLng latLng)
  {
    if ((this.map == null) || (latLng == null))
      return;
    BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(2130839310);
    if (StringUtil.isEmpty(title))
    {
      MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(icon);
      this.infoMarker = this.map.addMarker(markerOptions);
      return;
    }
    MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(icon).title(title);
    this.infoMarker = this.map.addMarker(markerOptions);
    if (openInfoWindow)
      this.infoMarker.showInfoWindow();
  }

  /**
   * Needs the wise-hotel entry of the standard filter data; if that or the map holding it is
   * missing, the popup is not shown.
   */
  private void showPriceStarFilter(View anchor)
  {
    HashMap standardFilters = ScreeningCacheBean.getInstance().standardFilterList;
    if (standardFilters == null)
      return;
    HotelSeniorFilterDataModel wiseFilterData = (HotelSeniorFilterDataModel)standardFilters.get(ScreeningCacheBean.HotelDataTypeEnum.WISE_HOTEL);
    if (wiseFilterData == null)
      return;
    PriceStarFilterPopup popup = new PriceStarFilterPopup(this, this.cacheBean.filterModel, wiseFilterData.standardPriceList, wiseFilterData.standardStarList, false);
    popup.showAt(anchor);
    // Semi-transparent black backdrop behind the popup.
    popup.setBackground(new ColorDrawable(Color.parseColor("#b0000000")));
    popup.show();
    popup.setFilterSelectListener(new FilterSelectListener()
    {
      @Override
      public void onFilterSelected(HotelSeniorFilterModel filterModel)
      {
        // As with sorting, the chosen filter reaches cacheBean only after the request succeeds.
        WiseHotelListMapActivity.this.topBar.setWiseListData(WiseHotelListMapActivity.this.cacheBean);
        WiseHotelListMapActivity.this.topBar.setSortText(getResources().getString(2131562696), WiseHotelListMapActivity.this.cacheBean.sortType);
        applyFilter(filterModel, WiseHotelListMapActivity.this.cacheBean.sortType);
      }
    });
  }

  /**
   * The old marker is removed before the map check, so it disappears even when no new one can be
   * drawn.
   */
  private void setCenterMarker(LatLng latLng)
  {
    if (this.centerMarker != null)
      this.centerMarker.remove();
    if (this.map == null)
      return;
    // A centered anchor puts the middle of the icon on the position.
    MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(2130839309)).anchor(0.5F, 0.5F);
    this.centerMarker = this.map.addMarker(markerOptions);
  }

  /**
   * Turns the on-screen radius into a distance filter. Example: a radius of 2500 gives 2.5, stored
   * as dataValue "2.5" with the name produced by formatDistance(2.5), which rounds to 3.
   */
  private void setDistanceFilter(HotelSeniorFilterModel filterModel)
  {
    float radiusKm = getScreenRadius() / 1000.0F;
    FilterSimpleDataModel distance = new FilterSimpleDataModel();
    distance.dataName = formatDistance(radiusKm);
    distance.dataValue = String.valueOf(radiusKm);
    filterModel.isSetDistance = true;
    filterModel.selectDistance = distance;
  }

  /**
   * Re-adds the labeled marker at the current search center.
   */
  private void redrawMarkers(boolean openInfoWindow)
  {
    showCenterMarker(getSearchCenter(), openInfoWindow);
  }

  /**
   * Clears the cluster overlay first so that hotels never appear in both overlays.
   */
  private void showPlainMarkers(ArrayList<HotelMapItem> items)
  {
    if (this.clusterOverlay != null)
      this.clusterOverlay.clearAll();
    if (this.markerOverlay != null)
      this.markerOverlay.setHotels(items);
    this.isClusterMode = false;
  }

  private void showClusterMarkers(ArrayList<HotelMapItem> items)
  {
    if (this.markerOverlay != null)
      this.markerOverlay.reset();
    if (this.clusterOverlay != null)
      this.clusterOverlay.setHotels(items);
    this.isClusterMode = true;
  }

  /**
   * Runs each time the fragment back stack empties, including after the location picker closes.
   * Nothing happens unless the fragment stored a true edit_status.
   */
  final void applyFilterResult()
  {
    HotelSeniorFilterModel resultFilter = (HotelSeniorFilterModel)FilterDataStore.getInstance().get("result_filter");
    Object editStatus = FilterDataStore.getInstance().get("edit_status");
    if ((editStatus != null) && ((Boolean) editStatus))
    {
      FilterSimpleDataModel jurisdiction = (FilterSimpleDataModel)FilterDataStore.getInstance().get("jurisdic_filter");
      // Choosing a jurisdiction switches to that city's center and drops the stored coordinates.
      if ((jurisdiction != null) && (jurisdiction.matchCityInfo != null))
      {
        this.cacheBean.cityModel = HotelDBUtils.getCityModel(jurisdiction.matchCityInfo);
        // The displayed name becomes the combined city name.
        this.cacheBean.cityModel.cityName = this.cacheBean.cityModel.cityName_Combine;
        this.cacheBean.longitude = "";
        this.cacheBean.latitude = "";
        this.cacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
      }
      // A true reset_latlng flag clears the coordinates even when no city was chosen.
      if ((FilterDataStore.getInstance().contains("reset_latlng")) && ((Boolean)FilterDataStore.getInstance().get("reset_latlng")))
      {
        this.cacheBean.latitude = "";
        this.cacheBean.longitude = "";
      }
      HotelLogHelper.logSearch(this.cacheBean);
      onFilterChanged(resultFilter);
    }
  }

  /**
   * Expects the map fragment in the layout to exist. It creates both overlay managers that
   * loadMarkers fills later.
   */
  private void initMap()
  {
    this.map = ((SupportMapFragment)getSupportFragmentManager().findFragmentById(2131366312)).getMap();
    this.map.setOnCameraChangeListener(new AMap.OnCameraChangeListener()
    {
      @Override
      public void onCameraChange(CameraPosition position)
      {
      }

      @Override
      public void onCameraChangeFinish(CameraPosition position)
      {
        LogUtil.d("WiseHotelListMapActivity  --- > setOnCameraChangeListener" + position.toString());
        // Markers are re-chosen only when the zoom changed; panning alone skips onZoomSettled.
        if (isZoomChanged())
        {
          WiseHotelListMapActivity.this.currentZoom = getZoomLevel();
          onZoomSettled();
        }
        // At zoom 10 or closer the result text and controls are shown; below that a zoom-in
        // message replaces them.
        if (WiseHotelListMapActivity.this.currentZoom >= 10.0F)
        {
          WiseHotelListMapActivity.this.controlsVisible = true;
          showResultText();
          showControls();
          return;
        }
        showMapInfo(getString(2131560998), 2);
        hideControls();
      }
    });
    this.map.setOnMapClickListener(new AMap.OnMapClickListener()
    {
      @Override
      public void onMapClick(LatLng latLng)
      {
        LogUtil.d("WiseHotelListMapActivity  --- > setOnCameraChangeListener" + latLng.toString());
        // Tapping empty map closes both the search-center window and any cluster window.
        dismissInfoWindow();
      }
    });
    this.map.setInfoWindowAdapter(new WiseHotelListInfoWindowAdapter(this));
    this.markerOverlay = new HotelMarkerManager(this, this.map);
    this.clusterOverlay = new HotelInfoMarkerManager(this, this.map);
    this.markerOverlay.setListener(this.hotelSelectListener);
    this.clusterOverlay.setListener(this.hotelSelectListener);
  }

  private void bindClickListeners()
  {
    this.locateButton.setOnClickListener(this);
    this.resetButton.setOnClickListener(this);
    this.searchButton.setOnClickListener(this);
  }

  /**
   * Sends a synthetic back key press through onKeyDown, so it is handled exactly like the hardware
   * back key.
   */
  private void goBack()
  {
    onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
  }

  /**
   * Shows the reset and search buttons when controlsVisible is true. Otherwise it hides them and
   * sets the flag, so the next call shows them. Callers in this class set the flag first.
   */
  final void showControls()
  {
    if (this.controlsVisible)
    {
      this.resetButton.setVisibility(View.VISIBLE);
      this.searchButton.setVisibility(View.VISIBLE);
      return;
    }
    this.resetButton.setVisibility(View.GONE);
    this.searchButton.setVisibility(View.GONE);
    this.controlsVisible = true;
  }

  final void hideControls()
  {
    this.resetButton.setVisibility(View.GONE);
    this.searchButton.setVisibility(View.GONE);
  }

  /**
   * Without hotels, a zoom above 10 and one below 10 get different messages; at exactly 10 the bar
   * keeps its text. The controls are hidden in every empty case.
   */
  final void showResultText()
  {
    if ((this.hotelInfoList != null) && (!this.hotelInfoList.isEmpty()))
    {
      showMapInfo(buildResultText(), 1);
      return;
    }
    if (getZoomLevel() > 10.0F)
      showMapInfo(getString(2131560999), 2);
    else if (getZoomLevel() < 10.0F)
      showMapInfo(getString(2131560998), 2);
    hideControls();
  }

  private void clearInfoBar()
  {
    this.mapShowInfo.setText("");
    this.infoBar.setVisibility(View.GONE);
  }

  /**
   * Result banner text. Active filters add a prefix. A total over 50 uses the two-number form,
   * total and shown; for example 120 found with 50 points passes 120 and 50.
   */
  final String buildResultText()
  {
    StringBuilder builder = new StringBuilder();
    int j = this.cacheBean.hotelTotal;
    if ((this.cacheBean.filterModel != null) && (this.cacheBean.filterModel.getFilterConditionNumForWiseHotel(false) > 0))
    {
      builder.append(getString(2131561033) + this.cacheBean.filterModel.getFilterShowText());
      builder.append(" ");
    }
    // With no point list, 50 is used as the shown count.
    int i = this.pointList != null ? this.pointList.size() : 50;
    if (j > 50)
      builder.append(getResources().getString(2131560997, Integer.valueOf(j), Integer.valueOf(i)));
    else
      builder.append(getResources().getString(2131560996, "" + j));
    return builder.toString();
  }

  // keeps at most 50 points, centred around the first position passed in the extras
  private void trimHotelList()
  {
    int i = 0;
    // Fifty or fewer points are left untouched.
    if ((this.pointList == null) || (this.pointList.size() <= 50))
      return;
    ArrayList<HotelMapItem> trimmed = new ArrayList<HotelMapItem>();
    int count = this.pointList.size();
    int j;
    if (this.mExtraData != null)
      j = this.mExtraData.getInt("Key_Hotel_First_Position", 0);
    else
      j = 0;
    // Near the start the first 50 are kept, and near the end the last 50. Otherwise a window puts
    // the position at index 24. Example: 200 points with position 100 keeps 76 to 125; position
    // 190 keeps 150 to 199.
    if (j <= 24)
    {
      for (; i < 50; i++)
        trimmed.add(this.pointList.get(i));
    }
    else if (count - j <= 25)
    {
      for (int k = count - 50; k < count; k++)
        trimmed.add(this.pointList.get(k));
    }
    else
    {
      j -= 24;
      while (i < 50)
      {
        trimmed.add(this.pointList.get(j));
        i++;
        j++;
      }
    }
    this.pointList = trimmed;
  }

  /**
   * Uses the cached coordinate only when no user position is set yet, and only when neither cached
   * value is -180.
   */
  private void ensureCenterLocation()
  {
    if ((this.userLocation == null) && (-180.0D != LocationUtil.getCachedLongitude()) && (-180.0D != LocationUtil.getCachedLatitude()))
    {
      this.userLocation = new LatLng(LocationUtil.getCachedLatitude(), LocationUtil.getCachedLongitude());
      setCenterMarker(this.userLocation);
    }
  }

  private void redrawAfterLoad()
  {
    redrawMarkers(true);
  }

  /**
   * A non-city-center search with a distance filter zooms to that radius around the search center,
   * for example a dataValue of "2.5". Other searches fit all points.
   */
  private void updateMarkers()
  {
    if ((isNotCityCenter()) && (this.cacheBean.filterModel != null) && (this.cacheBean.filterModel.isSetDistance))
    {
      zoomToRange(getSearchCenter(), StringUtil.toFloat(this.cacheBean.filterModel.selectDistance.dataValue));
      return;
    }
    zoomToFitItems(this.pointList);
  }

  /**
   * City-center searches use the city's coordinate and return null when it is missing or invalid.
   * Other searches parse the stored latitude and longitude strings.
   */
  private LatLng getSearchCenter()
  {
    HotelInquireMainCacheBean.HotelListEnterType enterType = this.cacheBean.enterType;
    HotelInquireMainCacheBean.HotelListEnterType effectiveType = enterType;
    if (enterType == null)
      effectiveType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
    LatLng center;
    if (effectiveType == HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER)
    {
      BasicCoordinateModel coordinate = this.cacheBean.coordinateInfo;
      if (coordinate != null)
      {
        String latitude = coordinate.latitude;
        String longitude = coordinate.longitude;
        if (LocationUtil.isValidCoordinate(latitude, longitude))
          return MapCoordinateUtils.parseLatLng(latitude, longitude);
      }
      center = null;
    }
    else
    {
      center = MapCoordinateUtils.parseLatLng(this.cacheBean.latitude, this.cacheBean.longitude);
    }
    return center;
  }

  /**
   * A null enter type counts as a city-center search, as in getSearchCenter.
   */
  private boolean isNotCityCenter()
  {
    HotelInquireMainCacheBean.HotelListEnterType enterType = this.cacheBean.enterType;
    HotelInquireMainCacheBean.HotelListEnterType effectiveType = enterType;
    if (enterType == null)
      effectiveType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
    return effectiveType != HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
  }

  final void dismissInfoWindow()
  {
    if ((this.infoMarker != null) && (this.infoMarker.isInfoWindowShown()))
      this.infoMarker.hideInfoWindow();
    if (this.clusterOverlay != null)
      this.clusterOverlay.dismissInfoWindow();
  }

  /**
   * Swaps overlays with a gap: cluster becomes plain below 20 visible points and plain becomes
   * cluster above 20, so exactly 20 keeps the current mode. The info-window state is read first so
   * the redraw can restore it.
   */
  final void onZoomSettled()
  {
    if (this.infoMarker != null)
      this.wasInfoWindowShown = this.infoMarker.isInfoWindowShown();
    int i = countVisibleItems(this.pointList);
    if ((this.isClusterMode) && (i < 20))
    {
      showPlainMarkers(this.pointList);
      redrawMarkers(this.wasInfoWindowShown);
    }
    else if ((!this.isClusterMode) && (i > 20))
    {
      showClusterMarkers(this.pointList);
      redrawMarkers(this.wasInfoWindowShown);
    }
    if (this.currentZoom < 10.0F)
    {
      showMapInfo(getString(2131560998), 2);
      hideControls();
      return;
    }
    // Leaving the zoomed-out state removes the zoom-in message.
    if (this.isInfoBarCompact)
      clearInfoBar();
    this.controlsVisible = true;
    showControls();
  }

  /**
   * The cache bean comes from the view data passed to this page; it stays null if that data is of
   * another type.
   */
  public void initView()
  {
    this.mNeedRemoveCacheBean = false;
    if ((this.mViewData != null) && ((this.mViewData instanceof WiseHotelListCacheBean)))
      this.cacheBean = ((WiseHotelListCacheBean)this.mViewData);
  }

  /**
   * The current sort is kept, and the filter goes through the same center-choosing logic as the
   * pickers.
   */
  public void onFilterChanged(HotelSeniorFilterModel filterModel)
  {
    HotelInquireMainCacheBean.SortTypeOfHotel sortType = this.cacheBean.sortType;
    if (((!filterModel.locationType.equals("7")) && (!filterModel.locationType.equals("8"))) || (sortType == HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP))
    {
    }
    applyFilter(filterModel, sortType);
  }

  /**
   * Sets the layout and finds the views. The top bar is bound to its container before its click
   * listener is set.
   */
  public void initData()
  {
    this.PageCode = "hotel_wise_listmap";
    setContentView(2130903876);
    resourceNames = getResources().getStringArray(2131165293);
    findViewById(2131366062).setOnClickListener(this);
    this.mapShowInfo = ((TextView)findViewById(2131366306));
    this.infoBar = findViewById(2131366305);
    this.locateButton = findViewById(2131365392);
    this.resetButton = findViewById(2131366308);
    this.searchButton = findViewById(2131366309);
    this.topBar = FilterSortPanel.create();
    this.topBar.setActivity(this);
    this.topBar.bindViews((ViewGroup)findViewById(2131366175));
    this.topBar.setClickListener(this.filterClickListener);
  }

  public void initListeners()
  {
    // The map and overlays must exist before loadMarkers draws into them.
    initMap();
    // The info bar stays hidden until a result or zoom message is shown.
    clearInfoBar();
    this.topBar.setWiseListData(this.cacheBean);
    this.topBar.setSortText(getResources().getString(2131562696), this.cacheBean.sortType);
    loadMarkers(false);
    bindClickListeners();
  }

  public void onBeforeDestroy()
  {
  }

  /**
   * With points already loaded, the camera fits them. Otherwise it tries the distance radius, then
   * the city center with range 15 in the distance filter's unit, and finally a fixed point at zoom
   * 4.
   */
  @Override
  public void onMapFinished()
  {
    super.onMapFinished();
    LogUtil.d("WiseHotelListMapActivity  --- > onMapLoaded");
    if ((this.pointList != null) && (!this.pointList.isEmpty()))
    {
      updateMarkers();
      return;
    }
    LatLng center = null;
    float range;
    if ((isNotCityCenter()) && (this.cacheBean.filterModel != null) && (this.cacheBean.filterModel.isSetDistance))
    {
      center = getSearchCenter();
      range = StringUtil.toFloat(this.cacheBean.filterModel.selectDistance.dataValue);
    }
    else if (this.cacheBean.cityModel != null)
    {
      BasicCoordinateModel coordinate = this.cacheBean.coordinateInfo;
      if (LocationUtil.isValidCoordinate(coordinate.latitude, coordinate.longitude))
        center = MapCoordinateUtils.parseLatLng(coordinate.latitude, coordinate.longitude);
      range = 15.0F;
    }
    else
    {
      range = 0.0F;
    }
    if ((center != null) && (range > 0.0F))
      zoomToRange(center, range);
    else
      zoomTo(MapCoordinateUtils.parseLatLng("39.755775", "105.977537"), 4.0F);
  }

  @Override
  public void onClick(View view)
  {
    if (ClickUtil.isFastDoubleClick())
      return;
    // The ids are those of the locate, back, reset and search views found in initData.
    switch (view.getId())
    {
    case 2131365392:
      CtripActionLogUtil.logCode("c_location");
      locateCurrent();
      break;
    case 2131366062:
      CtripActionLogUtil.logCode("c_back");
      goBack();
      break;
    case 2131366308:
      CtripActionLogUtil.logCode("c_recover_initial_state");
      resetToInitialState();
      break;
    case 2131366309:
      CtripActionLogUtil.logCode("c_inquire_hotel_on_screen");
      queryHotelsOnScreen();
      break;
    default:
      break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // Set before super.onCreate so the base activity sees it during creation.
    this.mNeedTabBar = true;
    super.onCreate(savedInstanceState);
    getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener()
    {
      public void onBackStackChanged()
      {
        // A count of zero means the last picker fragment was popped, so its result is applied.
        if (WiseHotelListMapActivity.this.getSupportFragmentManager().getBackStackEntryCount() == 0)
          applyFilterResult();
      }
    });
  }

  @Override
  public void onNegtiveBtnClick(String tag)
  {
    if ((!"error dialog with call".equals(tag)) && ("net_connected_dialog".equals(tag)))
    {
    }
  }

  /**
   * Clears every overlay and marker and remembers whether the info window was open; onResume
   * redraws from pointList.
   */
  @Override
  public void onPause()
  {
    super.onPause();
    this.isPaused = true;
    if (this.markerOverlay != null)
      this.markerOverlay.reset();
    if (this.clusterOverlay != null)
      this.clusterOverlay.clearAll();
    if (this.infoMarker != null)
    {
      this.wasInfoWindowShown = this.infoMarker.isInfoWindowShown();
      this.infoMarker.hideInfoWindow();
      this.infoMarker.remove();
    }
    if (this.map != null)
      this.map.clear();
  }

  @Override
  public void onPositiveBtnClick(String tag)
  {
    // The GPS failure dialog's retry requests a fresh fix. The error dialog offers a call to the
    // service phone.
    if (tag.equals("gps_failure_handle_dialog"))
      relocate();
    else if ("error dialog with call".equals(tag))
      ErrorDialogHelper.showCallDialog(ServicePhoneUtil.getServicePhone(), true, this);
    super.onPositiveBtnClick(tag);
  }

  /**
   * Rebuilds only after a pause. Here exactly 20 points are drawn plainly, unlike the unchanged
   * mode at 20 in onZoomSettled.
   */
  @Override
  public void onResume()
  {
    super.onResume();
    if (this.isPaused)
    {
      LocationUtilMap.refreshMap(this.map);
      this.isPaused = false;
      int i = countVisibleItems(this.pointList);
      if (i <= 20)
      {
        showPlainMarkers(this.pointList);
        redrawMarkers(this.wasInfoWindowShown);
      }
      else if (i > 20)
      {
        showClusterMarkers(this.pointList);
        redrawMarkers(this.wasInfoWindowShown);
      }
    }
  }

  @Override
  public void onSingleBtnClick(String tag)
  {
    // Dismissing the query dialog stops both the worker and the timeout from querying; dismissing
    // the location dialog cancels the pending request by its id.
    if (tag.equals("list_map_query_dialog"))
      this.isQueryDialogDismissed = true;
    else if (tag.equals("location_dialog"))
      LocationManager2.getInstance(getApplication()).cancelLocating(this.locationRequestId);
    super.onSingleBtnClick(tag);
  }
}
