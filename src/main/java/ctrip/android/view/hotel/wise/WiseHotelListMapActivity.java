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

/**
 * Map screen for the wise hotel list. It draws the hotels held in cacheBean as plain or clustered
 * markers, lets the user filter, sort and search the visible area, and writes each successful
 * query back into cacheBean.
 */
public class WiseHotelListMapActivity extends CtripBaseMapActivity
  implements View.OnClickListener, DialogActionListener, DialogButtonListener2
{
  private static String[] resourceNames;
  private static final int[] sortIconsActive = { 2130839807, 2130839807, 2130839815, 2130839807, 2130839815 };
  private static final int[] sortIconsInactive = { 2130839144, 2130839144, 2130839156, 2130839144, 2130839156 };
  private static final HotelInquireMainCacheBean.SortTypeOfHotel[] sortTypes = { HotelInquireMainCacheBean.SortTypeOfHotel.SCORE_DOWN, HotelInquireMainCacheBean.SortTypeOfHotel.DISCOUNT_UP, HotelInquireMainCacheBean.SortTypeOfHotel.PRICE_UP, HotelInquireMainCacheBean.SortTypeOfHotel.PRICE_DOWN, HotelInquireMainCacheBean.SortTypeOfHotel.Distance_UP };
  HotelInfoMarkerManager clusterOverlay;
  private Marker infoMarker;
  private Marker centerMarker;
  FilterSortPanel topBar;
  private Object locationRequestId;
  TextView mapShowInfo;
  private View infoBar;
  private View locateButton;
  private View resetButton;
  private View searchButton;
  private ArrayList<WiseHotelInfoViewModel> hotelInfoList;
  private ArrayList<HotelMapItem> pointList;
  WiseHotelListCacheBean cacheBean;
  private LatLng userLocation;
  float currentZoom = 0.0F;
  private boolean isPaused = false;
  boolean controlsVisible = false;
  private boolean isClusterMode = false;
  private boolean isInfoBarCompact = false;
  boolean isQueryDialogDismissed = false;
  private boolean wasInfoWindowShown = true;
  private HotelMarkerManager markerOverlay;
  GeoAddress reverseGeoResult = null;
  boolean isTimeoutFired = false;
  boolean isQueryCompleted = false;
  boolean isMapInitial = true;
  Handler mainHandler = new Handler(Looper.getMainLooper())
  {
    @Override
    public void handleMessage(Message paramMessage)
    {
      switch (paramMessage.what)
      {
      // reverse geocoding of the camera target has finished
      case 4096:
      {
        LatLng localLatLng = getCameraTarget();
        if (localLatLng != null)
          queryHotelsAt(String.valueOf(localLatLng.latitude), String.valueOf(localLatLng.longitude));
        break;
      }
      default:
        break;
      }
    }
  };
  private View.OnClickListener filterClickListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View paramView)
    {
      if (!ClickUtil.isFastDoubleClick())
      {
        if (WiseHotelListMapActivity.this.topBar.locationLayout == paramView)
        {
          CtripActionLogUtil.logCode("c_region");
          WiseHotelListMapActivity.this.showLocationFragment();
          WiseHotelListMapActivity.this.topBar.setWiseListData(WiseHotelListMapActivity.this.cacheBean);
          WiseHotelListMapActivity.this.topBar.setSortText(getResources().getString(2131562696), WiseHotelListMapActivity.this.cacheBean.sortType);
        }
        else if (WiseHotelListMapActivity.this.topBar.filterLayout == paramView)
        {
          CtripActionLogUtil.logCode("c_filter");
          WiseHotelListMapActivity.this.showFilterFragment();
          WiseHotelListMapActivity.this.topBar.setWiseListData(WiseHotelListMapActivity.this.cacheBean);
          WiseHotelListMapActivity.this.topBar.setSortText(getResources().getString(2131562696), WiseHotelListMapActivity.this.cacheBean.sortType);
        }
        else if (WiseHotelListMapActivity.this.topBar.priceLayout == paramView)
        {
          WiseHotelListMapActivity.this.showPriceStarFilter(paramView);
          CtripActionLogUtil.logCode("c_price_star");
          WiseHotelListMapActivity.this.topBar.setWiseListData(WiseHotelListMapActivity.this.cacheBean);
          WiseHotelListMapActivity.this.topBar.setSortText(getResources().getString(2131562696), WiseHotelListMapActivity.this.cacheBean.sortType);
        }
        else if (WiseHotelListMapActivity.this.topBar.sortLayout == paramView)
        {
          WiseHotelListMapActivity.this.showSortPopup(paramView);
          CtripActionLogUtil.logCode("c_sort");
          WiseHotelListMapActivity.this.topBar.setWiseListData(WiseHotelListMapActivity.this.cacheBean);
          WiseHotelListMapActivity.this.topBar.setSortText(getResources().getString(2131562696), WiseHotelListMapActivity.this.cacheBean.sortType);
        }
      }
    }
  };
  private HotelSelectListener hotelSelectListener = new HotelSelectListener()
  {
    public void onSelect(WiseHotelInfoViewModel paramAnonymousWiseHotelInfoViewModel)
    {
      if (!ClickUtil.isFastDoubleClick())
        openHotelDetail(paramAnonymousWiseHotelInfoViewModel);
    }
  };
  Runnable queryTimeoutTask = new Runnable()
  {
    @Override
    public void run()
    {
      // Does nothing once the dialog was dismissed or the query already finished, so a late
      // timeout cannot start a second request.
      if ((!WiseHotelListMapActivity.this.isQueryDialogDismissed) && (!WiseHotelListMapActivity.this.isQueryCompleted))
      {
        WiseHotelListMapActivity.this.isTimeoutFired = true;
        LatLng localLatLng = getCameraTarget();
        if (localLatLng != null)
          queryHotelsAt(String.valueOf(localLatLng.latitude), String.valueOf(localLatLng.longitude));
      }
    }
  };
  private LocationListener locationCallback = new LocationListener()
  {
    @Override
    public void onLocationFail(CTLocation.CTLocationFailType paramAnonymousCTLocationFailType)
    {
      super.onLocationFail(paramAnonymousCTLocationFailType);
      FragmentTransactionHelper.dismissDialog(WiseHotelListMapActivity.this.getSupportFragmentManager(), "location_dialog");
      if (paramAnonymousCTLocationFailType == CTLocation.CTLocationFailType.CTLocationFailTypeCoordinate)
        WiseHotelListMapActivity.this.showGpsFailureDialog();
    }

    @Override
    public void onCoordinateSuccess(LocationInfo paramAnonymousLocationInfo)
    {
      super.onCoordinateSuccess(paramAnonymousLocationInfo);
      FragmentTransactionHelper.dismissDialog(WiseHotelListMapActivity.this.getSupportFragmentManager(), "location_dialog");
      WiseHotelListMapActivity.this.onLocationReceived(paramAnonymousLocationInfo);
    }


    @Override
    public void onGeoAddressSuccess(GeoAddress paramAnonymousCityInfo)
    {
      super.onGeoAddressSuccess(paramAnonymousCityInfo);
    }
  };

  final boolean isZoomChanged()
  {
    boolean changed = false;
    // The first call only records the zoom and reports no change. A zoom of exactly 0 is treated
    // as "not yet recorded".
    if (this.currentZoom == 0.0F)
      this.currentZoom = getZoomLevel();
    else if (this.currentZoom != getZoomLevel())
      changed = true;
    return changed;
  }

  private void resetToInitialState()
  {
    updateMarkers();
  }

  final void showFilterFragment()
  {
    // Guard against stacking a second filter fragment on a repeated tap.
    if (getSupportFragmentManager().findFragmentByTag("filter_fragment") != null)
      return;
    // The filter screen gets a clone of the model, while showLocationFragment puts the bean's own
    // model. The choice is returned through "result_filter" and applied in applyFilterResult.
    FilterDataStore.getInstance().put("key_filterModel", this.cacheBean.filterModel.clone());
    FilterDataStore.getInstance().put("key_cityModel", this.cacheBean.cityModel);
    FilterDataStore.getInstance().put("key_business_type", Integer.valueOf(3));
    FilterDataStore.getInstance().put("Key_CheckIn_Day", this.cacheBean.checkInDate);
    FilterDataStore.getInstance().put("Key_checkOut_Day", this.cacheBean.checkOutDate);
    // Number of nights from the millisecond gap. Check-in on the 1st and check-out on the 3rd
    // gives 172800000 / 86400000 = 2.
    int i = (int)(DateUtil.compareCalendar(DateUtil.toCalendar(this.cacheBean.checkOutDate), DateUtil.toCalendar(this.cacheBean.checkInDate), 2) / 86400000L);
    FilterDataStore.getInstance().put("check_in_days", Integer.valueOf(i));
    FilterFragment localFilterFragment = new FilterFragment();
    FragmentTransaction localFragmentTransaction = getSupportFragmentManager().beginTransaction();
    localFragmentTransaction.add(android.R.id.content, localFilterFragment, "filter_fragment");
    localFragmentTransaction.setCustomAnimations(2130968639, 2130968640, 2130968639, 2130968640);
    localFragmentTransaction.addToBackStack("filter_fragment");
    localFragmentTransaction.show(localFilterFragment);
    localFragmentTransaction.commit();
  }

  final void showLocationFragment()
  {
    if (getSupportFragmentManager().findFragmentByTag("location_fragment") != null)
      return;
    FilterDataStore.getInstance().put("key_business_type", Integer.valueOf(3));
    LocationFragment localLocationFragment = new LocationFragment();
    FilterDataStore.getInstance().put("key_cityModel", this.cacheBean.cityModel);
    FilterDataStore.getInstance().put("key_filterModel", this.cacheBean.filterModel);
    FilterDataStore.getInstance().put("Key_CheckIn_Day", this.cacheBean.checkInDate);
    FilterDataStore.getInstance().put("Key_checkOut_Day", this.cacheBean.checkOutDate);
    FilterDataStore.getInstance().put("key_type", Integer.valueOf(1));
    FragmentTransaction localFragmentTransaction = getSupportFragmentManager().beginTransaction();
    localFragmentTransaction.setCustomAnimations(2130968639, 2130968640, 2130968639, 2130968640);
    localFragmentTransaction.add(android.R.id.content, localLocationFragment, "location_fragment");
    localFragmentTransaction.addToBackStack("location_fragment");
    localFragmentTransaction.commit();
  }

  private void queryHotelsOnScreen()
  {
    if (!NetworkUtil2.isNetworkAvailable())
    {
      showExecuteDialog(getResources().getString(2131558805), getResources().getString(2131558804), "net_connected_dialog", false, false, getResources().getString(2131560791), getResources().getString(2131563959));
      return;
    }
    final LatLng localLatLng = getCameraTarget();
    if (localLatLng == null)
      return;
    // Resets the race flags for this query. The background geocode, the 30 s timeout and a user
    // dismissal each check these flags, so only one of them leads to queryHotelsAt.
    this.isQueryDialogDismissed = false;
    this.isTimeoutFired = false;
    this.isQueryCompleted = false;
    this.reverseGeoResult = null;
    showProgressDialog("", getString(2131558822), "list_map_query_dialog", false, true, false);
    // If geocoding has not finished after 30 seconds, the timeout queries anyway with whatever
    // reverseGeoResult holds, which may be null. A null result means the default filter sorted by
    // CTRIP.
    this.mainHandler.postDelayed(this.queryTimeoutTask, 30000L);
    new Thread(new Runnable()
    {
      @Override
      public void run()
      {
        // Runs off the main thread, and the result is read on the main thread after message 4096.
        // The timeout is cancelled before posting so the query is not sent twice.
        WiseHotelListMapActivity.this.reverseGeoResult = LocationUtil.reverseGeocode(getApplication(), localLatLng.latitude, localLatLng.longitude);
        // Stop here if the user dismissed the progress dialog or the timeout already started a
        // query.
        if ((WiseHotelListMapActivity.this.isQueryDialogDismissed) || (WiseHotelListMapActivity.this.isTimeoutFired))
          return;
        WiseHotelListMapActivity.this.mainHandler.removeCallbacks(WiseHotelListMapActivity.this.queryTimeoutTask);
        Message localMessage = WiseHotelListMapActivity.this.mainHandler.obtainMessage(4096);
        WiseHotelListMapActivity.this.mainHandler.sendMessage(localMessage);
      }
    }).start();
  }

  private void locateCurrent()
  {
    if (this.userLocation != null)
    {
      setCenterMarker(this.userLocation);
      moveToCenter(this.userLocation);
      return;
    }
    // A coordinate of -180 is treated as "no fix". The order is: the known user location, then the
    // last fix, then a new request.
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

  final void showGpsFailureDialog()
  {
    showExecuteDialog("", getString(2131561536), "gps_failure_handle_dialog", true, true, getString(2131562412), getString(2131563959));
  }

  private void startLocating()
  {
    showProgressDialog("", "正在定位……", "location_dialog", false, true, false);
    this.locationRequestId = LocationManager2.getInstance(CtripBaseApplication.getInstance()).startLocating(this.locationCallback);
  }

  private String getPositionRemark()
  {
    String str1 = this.cacheBean.positionRemark;
    HotelInquireMainCacheBean.HotelListEnterType localHotelListEnterType = this.cacheBean.enterType;
    CityModel localCityModel = this.cacheBean.cityModel;
    if (StringUtil.isEmpty(str1))
    {
      // A null entry type is handled as CITY_CENTER. Any path that ends empty falls back to the
      // default label below.
      HotelInquireMainCacheBean.HotelListEnterType localHotelListEnterType1 = localHotelListEnterType == null ? HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER : localHotelListEnterType;
      switch (localHotelListEnterType1)
      {
      case CITY_CENTER:
        if (localCityModel != null)
          str1 = localCityModel.cityName + "市(市中心)";
        break;
      case LOCATION:
      {
        String str2 = LocationUtil.getAddressText();
        if (TextUtils.isEmpty(str2))
          str2 = str1;
        if (StringUtil.isEmpty(str2))
        {
          str1 = getResources().getString(2131561034);
          break;
        }
        str1 = str2;
        break;
      }
      case LANDMARK:
      {
        HotelSeniorFilterModel localHotelSeniorFilterModel = this.cacheBean.filterModel;
        if (localHotelSeniorFilterModel != null)
        {
          if (localHotelSeniorFilterModel.isSetLocation)
          {
            // For several selected locations the last one's name wins.
            for (FilterSimpleDataModel localFilterSimpleDataModel : (ArrayList<FilterSimpleDataModel>) (ArrayList) localHotelSeniorFilterModel.selectLocationList)
              str1 = localFilterSimpleDataModel.dataName;
            break;
          }
          if (localHotelSeniorFilterModel.isSetKeyword)
            str1 = localHotelSeniorFilterModel.selectKeywordModel.dataName;
        }
        break;
      }
      case CURRENT:
        str1 = this.cacheBean.distanceInfo;
        break;
      default:
        break;
      }
    }
    return StringUtil.isEmpty(str1) ? getResources().getString(2131561034) : str1;
  }

  private void clearOverlays()
  {
    if (this.markerOverlay != null)
      this.markerOverlay.reset();
    if (this.clusterOverlay != null)
      this.clusterOverlay.clearAll();
  }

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
   * Values of 1 or more are rounded to whole km. Below 1 the value is shown in metres, so 0.35
   * becomes 350.
   */
  private String formatDistance(float paramFloat1)
  {
    if (paramFloat1 >= 1.0F)
      return String.valueOf(Math.round(paramFloat1)) + getString(2131560966);
    return Math.round(paramFloat1 * 1000.0F) + getString(2131561044);
  }

  private void showSortPopup(View paramView)
  {
    List<SortTypeItem> localList = new HotelSortTypeList(4).generateSortListByType(4);
    HotelSortPopWindow localHotelSortPopWindow = new HotelSortPopWindow(this, localList, true, this.cacheBean.sortType);
    localHotelSortPopWindow.showAt(paramView);
    localHotelSortPopWindow.setOnSortChangedListener(new OnSortChangedListener()
    {
      @Override
      public void onSortChanged(SortTypeItem paramAnonymousSortTypeItem)
      {
        WiseHotelListMapActivity.this.topBar.setWiseListData(WiseHotelListMapActivity.this.cacheBean);
        WiseHotelListMapActivity.this.topBar.logSortClick(paramAnonymousSortTypeItem.getSortType(), false, true);
        WiseHotelListMapActivity.this.topBar.setSortText(getResources().getString(2131562696), WiseHotelListMapActivity.this.cacheBean.sortType);
        applyFilter(WiseHotelListMapActivity.this.cacheBean.filterModel, paramAnonymousSortTypeItem.getSortType());
      }
    });
  }

  private void showCenterMarker(final LatLng paramLatLng, final boolean paramBoolean)
  {
    // Only one labeled marker exists at a time; the old one and its window are removed first.
    if (this.infoMarker != null)
    {
      if (this.infoMarker.isInfoWindowShown())
        this.infoMarker.hideInfoWindow();
      this.infoMarker.remove();
    }
    if (this.cacheBean.enterType != HotelInquireMainCacheBean.HotelListEnterType.LOCATION)
    {
      addLabeledMarker(paramBoolean, getPositionRemark(), paramLatLng);
      return;
    }
    String str = this.cacheBean.positionRemark;
    if (TextUtils.isEmpty(str))
    {
      // When the current-location flag is set and no address is cached, a 15 s location request
      // supplies the label. A failure labels the marker with a fixed text instead.
      Object localObject = FilterDataStore.getInstance().peek("is_current_location");
      if ((localObject != null) && ((Boolean) localObject))
      {
        str = LocationUtil.getAddressText();
        if (TextUtils.isEmpty(str))
        {
          LocationManager2.getInstance(CtripBaseApplication.getInstance()).startLocating(15000, new LocationListener()
          {
            @Override
            public void onLocationFail(CTLocation.CTLocationFailType paramAnonymousCTLocationFailType)
            {
              WiseHotelListMapActivity.this.addLabeledMarker(paramBoolean, "目的地", paramLatLng);
            }

            @Override
            public void onGeoAddressSuccess(GeoAddress paramAnonymousCityInfo)
            {
              super.onGeoAddressSuccess(paramAnonymousCityInfo);
              if (paramAnonymousCityInfo != null)
              {
                String str = paramAnonymousCityInfo.addrs;
                WiseHotelListMapActivity.this.addLabeledMarker(paramBoolean, str, paramLatLng);
              }
            }
          });
          return;
        }
      }
      else
      {
        // Otherwise the stored coordinates are geocoded off the main thread and the marker is
        // added back on it. A null result adds no marker.
        new Thread(new Runnable()
        {
          @Override
          public void run()
          {
            GeoAddress localCityInfo = LocationUtil.reverseGeocode(CtripBaseApplication.getInstance(), StringUtil.toDouble(WiseHotelListMapActivity.this.cacheBean.latitude), StringUtil.toDouble(WiseHotelListMapActivity.this.cacheBean.longitude));
            if (localCityInfo != null)
            {
              String str = localCityInfo.addrs;
              WiseHotelListMapActivity.this.mainHandler.post(new Runnable()
              {
                @Override
                public void run()
                {
                  WiseHotelListMapActivity.this.addLabeledMarker(paramBoolean, str, paramLatLng);
                }
              });
            }
          }
        }).start();
        return;
      }
    }
    addLabeledMarker(paramBoolean, str, paramLatLng);
  }

  private void onLocationReceived(LocationInfo paramLocationInfo)
  {
    this.userLocation = new LatLng(paramLocationInfo.latitude, paramLocationInfo.longitude);
    setCenterMarker(this.userLocation);
    if (this.userLocation != null)
    {
      moveToCenter(this.userLocation);
      return;
    }
    showSingleDialog("location_failure", "", getResources().getString(2131560976), "", true, true);
  }

  private void requestHotelList(CityModel paramCityModel, final String paramString1, final String paramString2, final HotelSeniorFilterModel paramHotelSeniorFilterModel, final HotelInquireMainCacheBean.SortTypeOfHotel paramSortTypeOfHotel)
  {
    SenderResultModel localSenderResultModel = WiseHotelListSender.getInstance().sendGetWiseHotelList(this.cacheBean, paramCityModel, paramString1, paramString2, this.cacheBean.checkInDate, this.cacheBean.checkOutDate, paramSortTypeOfHotel, paramHotelSeniorFilterModel, 2);
    cancelOtherSession("WiseHotelListMapActivity", localSenderResultModel.getToken());
    CtripBussinessExchangeModel.BussinessSendModelBuilder localBussinessSendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(localSenderResultModel);
    localBussinessSendModelBuilder.setJumpFirst(false).setShowErrorInfo(true).setShowCover(true).setCancelable(true).setProcessText("查询中...");
    CtripBussinessExchangeModel localCtripBussinessExchangeModel = localBussinessSendModelBuilder.create();
    localCtripBussinessExchangeModel.setCallback(new ActionCallback()
    {
      @Override
      public void onSuccess(String paramAnonymousString, ResponseModel paramAnonymousResponseModel, boolean paramAnonymousBoolean)
      {
        WiseHotelListMapActivity.this.cacheBean.isNeedRefreshList = true;
        WiseHotelListMapActivity.this.cacheBean.latitude = paramString1;
        WiseHotelListMapActivity.this.cacheBean.longitude = paramString2;
        WiseHotelListMapActivity.this.cacheBean.filterModel = paramHotelSeniorFilterModel;
        WiseHotelListMapActivity.this.cacheBean.sortType = paramSortTypeOfHotel;
        // A successful area query always switches to CURRENT, so later centre lookups use these
        // coordinates rather than the city centre.
        WiseHotelListMapActivity.this.cacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.CURRENT;
        CityModel localCityModel = WiseHotelListMapActivity.this.cacheBean.getCompensateCityModel();
        // Adopt the compensated city only when it has a positive id and a name; otherwise the
        // previous city stays.
        if ((localCityModel.cityID > 0) && (!StringUtil.isEmpty(localCityModel.cityName)))
          WiseHotelListMapActivity.this.cacheBean.cityModel = localCityModel;
        loadMarkers(false);
        WiseHotelListMapActivity.this.topBar.setWiseListData(WiseHotelListMapActivity.this.cacheBean);
        WiseHotelListMapActivity.this.topBar.setSortText(getResources().getString(2131562696), WiseHotelListMapActivity.this.cacheBean.sortType);
        showResultText();
      }

      @Override
      public void onFailure(String paramAnonymousString, ResponseModel paramAnonymousResponseModel, boolean paramAnonymousBoolean)
      {
        WiseHotelListMapActivity.this.cacheBean.isNeedRefreshList = true;
        DialogHelper2.showErrorDialog(paramAnonymousResponseModel, null, WiseHotelListMapActivity.this, true);
      }
    });
    BusinessDialogHelper.navigate(localCtripBussinessExchangeModel, null, this);
  }

  private void requestHotelListWithType(CityModel paramCityModel, final String paramString1, final String paramString2, final HotelSeniorFilterModel paramHotelSeniorFilterModel, final HotelInquireMainCacheBean.SortTypeOfHotel paramSortTypeOfHotel, final HotelInquireMainCacheBean.HotelListEnterType paramHotelListEnterType)
  {
    String str1 = this.cacheBean.checkInDate;
    String str2 = this.cacheBean.checkOutDate;
    SenderResultModel localSenderResultModel = WiseHotelListSender.getInstance().sendGetWiseHotelList(this.cacheBean, paramCityModel, paramString1, paramString2, str1, str2, paramSortTypeOfHotel, paramHotelSeniorFilterModel, 2);
    cancelOtherSession("WiseHotelListMapActivity", localSenderResultModel.getToken());
    CtripBussinessExchangeModel.BussinessSendModelBuilder localBussinessSendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(localSenderResultModel);
    localBussinessSendModelBuilder.setJumpFirst(false).setShowErrorInfo(true).setShowCover(true).setCancelable(true).setProcessText("查询中...");
    CtripBussinessExchangeModel localCtripBussinessExchangeModel = localBussinessSendModelBuilder.create();
    localCtripBussinessExchangeModel.setCallback(new ActionCallback()
    {
      @Override
      public void onSuccess(String paramAnonymousString, ResponseModel paramAnonymousResponseModel, boolean paramAnonymousBoolean)
      {
        WiseHotelListMapActivity.this.cacheBean.latitude = paramString1;
        WiseHotelListMapActivity.this.cacheBean.longitude = paramString2;
        WiseHotelListMapActivity.this.cacheBean.filterModel = paramHotelSeniorFilterModel;
        WiseHotelListMapActivity.this.cacheBean.sortType = paramSortTypeOfHotel;
        WiseHotelListMapActivity.this.cacheBean.enterType = paramHotelListEnterType;
        // true also refits the camera via updateMarkers, unlike the screen-area query that keeps
        // the user's view.
        loadMarkers(true);
        WiseHotelListMapActivity.this.topBar.setWiseListData(WiseHotelListMapActivity.this.cacheBean);
        WiseHotelListMapActivity.this.topBar.setSortText(getResources().getString(2131562696), WiseHotelListMapActivity.this.cacheBean.sortType);
        showMapInfo(buildResultText(), 1);
        WiseHotelListMapActivity.this.cacheBean.isNeedRefreshList = true;
      }

      @Override
      public void onFailure(String paramAnonymousString, ResponseModel paramAnonymousResponseModel, boolean paramAnonymousBoolean)
      {
        WiseHotelListMapActivity.this.cacheBean.isNeedRefreshList = true;
        DialogHelper2.showErrorDialog(paramAnonymousResponseModel, null, WiseHotelListMapActivity.this, true);
      }
    });
    BusinessDialogHelper.navigate(localCtripBussinessExchangeModel, null, this);
  }

  private void applyFilter(HotelSeniorFilterModel paramHotelSeniorFilterModel, HotelInquireMainCacheBean.SortTypeOfHotel paramSortTypeOfHotel)
  {
    String str2 = this.cacheBean.latitude;
    String str1 = this.cacheBean.longitude;
    HotelInquireMainCacheBean.HotelListEnterType localHotelListEnterType1 = this.cacheBean.enterType;
    HotelSeniorFilterModel localHotelSeniorFilterModel = this.cacheBean.filterModel;
    // Leaving a location of type "7" or "8" for any other location drops the stored coordinates,
    // so the old point does not carry into the new query.
    if ((localHotelSeniorFilterModel.isSetLocation) && ((localHotelSeniorFilterModel.locationType.equals("7")) || (localHotelSeniorFilterModel.locationType.equals("8"))) && ((!paramHotelSeniorFilterModel.isSetLocation) || ((!paramHotelSeniorFilterModel.locationType.equals("7")) && (!paramHotelSeniorFilterModel.locationType.equals("8")))))
    {
      str2 = "";
      str1 = "";
    }
    String[] arrayOfString = paramHotelSeniorFilterModel.getLngLatStr();
    CityModel localCityModel;
    // For entry types other than CURRENT/LOCATION, a filter with coordinates becomes a LANDMARK
    // search around them; otherwise it falls back to the city centre with empty coordinates.
    if ((localHotelListEnterType1 != HotelInquireMainCacheBean.HotelListEnterType.CURRENT) && (localHotelListEnterType1 != HotelInquireMainCacheBean.HotelListEnterType.LOCATION))
    {
      if ((arrayOfString != null) && (arrayOfString.length >= 2))
      {
        str2 = arrayOfString[0];
        str1 = arrayOfString[1];
        localHotelListEnterType1 = HotelInquireMainCacheBean.HotelListEnterType.LANDMARK;
        localCityModel = null;
      }
      else
      {
        localCityModel = this.cacheBean.cityModel;
        str2 = "";
        localHotelListEnterType1 = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
        str1 = "";
      }
    }
    else if ((arrayOfString != null) && (arrayOfString.length >= 2))
    {
      str2 = arrayOfString[0];
      str1 = arrayOfString[1];
      localHotelListEnterType1 = HotelInquireMainCacheBean.HotelListEnterType.LANDMARK;
      localCityModel = null;
    }
    else if ((!paramHotelSeniorFilterModel.isSetLocation) && ((!paramHotelSeniorFilterModel.isSetKeyword) || (paramHotelSeniorFilterModel.selectKeywordModel == null) || ((!paramHotelSeniorFilterModel.selectKeywordModel.dataType.equals("3")) && (!paramHotelSeniorFilterModel.selectKeywordModel.dataType.equals("4")) && (!paramHotelSeniorFilterModel.selectKeywordModel.dataType.equals("6")))))
    {
      if (localHotelListEnterType1 == HotelInquireMainCacheBean.HotelListEnterType.CURRENT)
      {
        localHotelListEnterType1 = HotelInquireMainCacheBean.HotelListEnterType.CURRENT;
        localCityModel = null;
      }
      else if (localHotelListEnterType1 == HotelInquireMainCacheBean.HotelListEnterType.LOCATION)
      {
        localHotelListEnterType1 = HotelInquireMainCacheBean.HotelListEnterType.LOCATION;
        localCityModel = null;
      }
      else
      {
        localCityModel = null;
      }
    }
    else
    {
      localCityModel = this.cacheBean.cityModel;
      str2 = "";
      localHotelListEnterType1 = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
      str1 = "";
    }
    requestHotelListWithType(localCityModel, str2, str1, paramHotelSeniorFilterModel, paramSortTypeOfHotel, localHotelListEnterType1);
  }

  private void openHotelDetail(WiseHotelInfoViewModel paramWiseHotelInfoViewModel)
  {
    this.cacheBean.selectWiseHotelModel = paramWiseHotelInfoViewModel;
    // The selection is stored before the null check. Price types 0 and 4 open the inland detail, 1
    // opens the wise detail and 2 opens the group page. Other types do nothing.
    if (paramWiseHotelInfoViewModel.hotelBasicInfo == null)
      return;
    String str = "";
    HotelDetailCacheBean localHotelDetailCacheBean;
    SenderResultModel localSenderResultModel;
    switch (paramWiseHotelInfoViewModel.hotelBasicInfo.hotelPriceType)
    {
    case 0:
    case 4:
      CtripActionLogUtil.logCode("c_inland_hotel_detaill");
      localHotelDetailCacheBean = new HotelDetailCacheBean();
      str = ActivityRegistry.getInstance().getKey(HotelDetailActivity.class);
      this.cacheBean.saveViewData("hotel_wise_list#hotel_wise_detail#hotel_wise_list", localHotelDetailCacheBean);
      localSenderResultModel = WiseHotelListSender.getInstance().sendGetHotelDetail(localHotelDetailCacheBean, paramWiseHotelInfoViewModel.hotelBasicInfo.hotelID, this.cacheBean.checkInDate, this.cacheBean.checkOutDate);
      break;
    case 1:
      CtripActionLogUtil.logCode("c_wise_holt_detail");
      localHotelDetailCacheBean = new HotelDetailCacheBean();
      str = ActivityRegistry.getInstance().getKey(WiseHotelDetailActivity.class);
      this.cacheBean.saveViewData("hotel_wise_list#hotel_wise_detail#hotel_wise_list", localHotelDetailCacheBean);
      localSenderResultModel = WiseHotelListSender.getInstance().sendGetHotelDetail(localHotelDetailCacheBean, paramWiseHotelInfoViewModel.hotelBasicInfo.hotelID, this.cacheBean.checkInDate, this.cacheBean.checkOutDate);
      break;
    case 2:
    {
      CtripActionLogUtil.logCode("c_group_hotel_detial");
      H5JumpModel.H5JumpModelBuilder localH5JumpModelBuilder = new H5JumpModel.H5JumpModelBuilder();
      localH5JumpModelBuilder.type = "tuan";
      localH5JumpModelBuilder.hotelPageType = H5HotelURL.eH5HotelType.H5HotelType_Group;
      localH5JumpModelBuilder.hotelActionType = H5HotelURL.eH5HotelURLType.H5GrouponURLType_GroupDetail_FromWiseList;
      localH5JumpModelBuilder.modelType = 1;
      localH5JumpModelBuilder.cacheBean = this.cacheBean;
      H5JumpUtil.openPage(this, localH5JumpModelBuilder.creator());
      return;
    }
    default:
      localHotelDetailCacheBean = null;
      localSenderResultModel = null;
      break;
    }
    if ((localSenderResultModel != null) && (!StringUtil.isEmpty(str)))
    {
      CtripBussinessExchangeModel.BussinessSendModelBuilder localBussinessSendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(localSenderResultModel);
      localBussinessSendModelBuilder.setTargetPage(str).setJumpFirst(true).setCacheBean(localHotelDetailCacheBean);
      BusinessDialogHelper.navigate(localBussinessSendModelBuilder.create(), null, this);
    }
  }

  private void showMapInfo(String paramString, int paramInt)
  {
    this.mapShowInfo.setText(paramString);
    if (paramInt == 1)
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
    // The line count is only valid after layout, so gravity is adjusted in a posted task: left for
    // multi-line text, centred for a single line.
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

  private void queryHotelsAt(String paramString1, String paramString2)
  {
    FragmentTransactionHelper.dismissDialog(getSupportFragmentManager(), "list_map_query_dialog");
    // With a geocoded city equal to the current one, the user's filter is kept but its location
    // and keyword parts are cleared, so only the screen-radius distance limits the results. A
    // different city, or no city name, starts a fresh filter sorted by distance.
    if (this.reverseGeoResult != null)
    {
      CityModel localCityModel = LocationCityProvider.getCityByAddress(this.reverseGeoResult, "hotelLocation");
      if ((localCityModel != null) && (!StringUtil.isEmpty(localCityModel.cityName)))
      {
        CityModel localCityModel1 = this.cacheBean.cityModel;
        CityModel localCityModel2 = localCityModel1 == null ? new CityModel() : localCityModel1;
        if (localCityModel.cityName.equals(localCityModel2.cityName))
        {
          HotelSeniorFilterModel localHotelSeniorFilterModel = this.cacheBean.filterModel.clone();
          localHotelSeniorFilterModel.isSetLocation = false;
          localHotelSeniorFilterModel.locationType = "";
          localHotelSeniorFilterModel.selectMetroLine = new FilterSimpleDataModel();
          localHotelSeniorFilterModel.selectLocationList = new ArrayList();
          localHotelSeniorFilterModel.isSetKeyword = false;
          localHotelSeniorFilterModel.selectKeywordModel = new FilterSimpleDataModel();
          setDistanceFilter(localHotelSeniorFilterModel);
          requestHotelList(this.cacheBean.cityModel, paramString1, paramString2, localHotelSeniorFilterModel, this.cacheBean.sortType);
        }
        else
        {
          HotelSeniorFilterModel localHotelSeniorFilterModel = new HotelSeniorFilterModel();
          setDistanceFilter(localHotelSeniorFilterModel);
          requestHotelList(localCityModel, paramString1, paramString2, localHotelSeniorFilterModel, HotelInquireMainCacheBean.SortTypeOfHotel.Distance_UP);
        }
      }
      else
      {
        HotelSeniorFilterModel localHotelSeniorFilterModel = new HotelSeniorFilterModel();
        setDistanceFilter(localHotelSeniorFilterModel);
        requestHotelList((CityModel)null, paramString1, paramString2, localHotelSeniorFilterModel, HotelInquireMainCacheBean.SortTypeOfHotel.Distance_UP);
      }
      // distanceInfo becomes the label shown for the CURRENT entry type in getPositionRemark.
      this.cacheBean.distanceInfo = this.reverseGeoResult.addrs;
      return;
    }
    HotelSeniorFilterModel localObject = new HotelSeniorFilterModel();
    setDistanceFilter(localObject);
    // Without a geocode result there is no city, so the query goes out with coordinates only, the
    // default sort and an empty label.
    requestHotelList((CityModel)null, paramString1, paramString2, localObject, HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP);
    this.cacheBean.distanceInfo = "";
  }

  private void loadMarkers(boolean paramBoolean)
  {
    this.hotelInfoList = this.cacheBean.hotelInfoList;
    this.pointList = new ArrayList<HotelMapItem>();
    if ((this.hotelInfoList != null) && (!this.hotelInfoList.isEmpty()))
    {
      int j = this.hotelInfoList.size();
      for (int i = 0; i < j; i++)
      {
        WiseHotelInfoViewModel localWiseHotelInfoViewModel = this.hotelInfoList.get(i);
        Iterator localIterator = localWiseHotelInfoViewModel.hotelActiveInfoModel.coordinateItemList.iterator();
        LatLng localLatLng = null;
        // first valid GD (AMap) coordinate of the hotel
        while (localIterator.hasNext())
        {
          BasicCoordinateModel localBasicCoordinateModel = (BasicCoordinateModel) localIterator.next();
          if (localBasicCoordinateModel.coordinateEType != BasicCoordinateTypeEnum.GD)
            continue;
          String str1 = localBasicCoordinateModel.latitude;
          String str2 = localBasicCoordinateModel.longitude;
          if (LocationUtil.isValidCoordinate(str1, str2))
          {
            localLatLng = new LatLng(StringUtil.toDouble(str1), StringUtil.toDouble(str2));
            break;
          }
        }
        if (localLatLng != null)
        {
          HotelMapItem localMapMarkerItem = new HotelMapItem(localLatLng, localWiseHotelInfoViewModel, this.hotelInfoList.indexOf(localWiseHotelInfoViewModel));
          this.pointList.add(localMapMarkerItem);
        }
      }
      trimHotelList();
      // Up to 20 points are drawn as plain markers, more as clusters.
      if (this.pointList.size() <= 20)
        showPlainMarkers(this.pointList);
      else
        showClusterMarkers(this.pointList);
      ensureCenterLocation();
      redrawAfterLoad();
      if (paramBoolean)
        updateMarkers();
      return;
    }
    clearOverlays();
    ensureCenterLocation();
    redrawAfterLoad();
    if (paramBoolean)
      updateMarkers();
  }

  final void addLabeledMarker(boolean paramBoolean, String paramString, LatLng paramLatLng)
  {
    if ((this.map == null) || (paramLatLng == null))
      return;
    BitmapDescriptor localBitmapDescriptor = BitmapDescriptorFactory.fromResource(2130839310);
    // Without a title no info window can show, so the marker is added bare.
    if (StringUtil.isEmpty(paramString))
    {
      MarkerOptions localMarkerOptions = new MarkerOptions().position(paramLatLng).icon(localBitmapDescriptor);
      this.infoMarker = this.map.addMarker(localMarkerOptions);
      return;
    }
    MarkerOptions localMarkerOptions = new MarkerOptions().position(paramLatLng).icon(localBitmapDescriptor).title(paramString);
    this.infoMarker = this.map.addMarker(localMarkerOptions);
    if (paramBoolean)
      this.infoMarker.showInfoWindow();
  }

  private void showPriceStarFilter(View paramView)
  {
    HashMap localHashMap = ScreeningCacheBean.getInstance().standardFilterList;
    if (localHashMap == null)
      return;
    HotelSeniorFilterDataModel localObject = (HotelSeniorFilterDataModel)localHashMap.get(ScreeningCacheBean.HotelDataTypeEnum.WISE_HOTEL);
    if (localObject == null)
      return;
    PriceStarFilterPopup localPriceStarFilterPopup = new PriceStarFilterPopup(this, this.cacheBean.filterModel, localObject.standardPriceList, localObject.standardStarList, false);
    localPriceStarFilterPopup.showAt(paramView);
    localPriceStarFilterPopup.setBackground(new ColorDrawable(Color.parseColor("#b0000000")));
    localPriceStarFilterPopup.show();
    localPriceStarFilterPopup.setFilterSelectListener(new FilterSelectListener()
    {
      @Override
      public void onFilterSelected(HotelSeniorFilterModel paramAnonymousHotelSeniorFilterModel)
      {
        WiseHotelListMapActivity.this.topBar.setWiseListData(WiseHotelListMapActivity.this.cacheBean);
        WiseHotelListMapActivity.this.topBar.setSortText(getResources().getString(2131562696), WiseHotelListMapActivity.this.cacheBean.sortType);
        applyFilter(paramAnonymousHotelSeniorFilterModel, WiseHotelListMapActivity.this.cacheBean.sortType);
      }
    });
  }

  private void setCenterMarker(LatLng paramLatLng)
  {
    if (this.centerMarker != null)
      this.centerMarker.remove();
    if (this.map == null)
      return;
    MarkerOptions localMarkerOptions = new MarkerOptions().position(paramLatLng).icon(BitmapDescriptorFactory.fromResource(2130839309)).anchor(0.5F, 0.5F);
    this.centerMarker = this.map.addMarker(localMarkerOptions);
  }

  private void setDistanceFilter(HotelSeniorFilterModel paramHotelSeniorFilterModel)
  {
    // getScreenRadius is read as metres and stored in km. For example, 2400 m gives the value
    // "2.4" and a label rounded to "2" with the km unit.
    float f = getScreenRadius() / 1000.0F;
    FilterSimpleDataModel localFilterSimpleDataModel = new FilterSimpleDataModel();
    localFilterSimpleDataModel.dataName = formatDistance(f);
    localFilterSimpleDataModel.dataValue = String.valueOf(f);
    paramHotelSeniorFilterModel.isSetDistance = true;
    paramHotelSeniorFilterModel.selectDistance = localFilterSimpleDataModel;
  }

  private void redrawMarkers(boolean paramBoolean)
  {
    showCenterMarker(getSearchCenter(), paramBoolean);
  }

  private void showPlainMarkers(ArrayList<HotelMapItem> paramArrayList)
  {
    if (this.clusterOverlay != null)
      this.clusterOverlay.clearAll();
    if (this.markerOverlay != null)
      this.markerOverlay.setHotels(paramArrayList);
    this.isClusterMode = false;
  }

  private void showClusterMarkers(ArrayList<HotelMapItem> paramArrayList)
  {
    if (this.markerOverlay != null)
      this.markerOverlay.reset();
    if (this.clusterOverlay != null)
      this.clusterOverlay.setHotels(paramArrayList);
    this.isClusterMode = true;
  }

  final void applyFilterResult()
  {
    HotelSeniorFilterModel localHotelSeniorFilterModel = (HotelSeniorFilterModel)FilterDataStore.getInstance().get("result_filter");
    Object localObject = FilterDataStore.getInstance().get("edit_status");
    // Only act when the fragment flagged an edit. Choosing a jurisdiction switches to that city's
    // centre and drops the old coordinates.
    if ((localObject != null) && ((Boolean) localObject))
    {
      FilterSimpleDataModel localFilterSimpleDataModel = (FilterSimpleDataModel)FilterDataStore.getInstance().get("jurisdic_filter");
      if ((localFilterSimpleDataModel != null) && (localFilterSimpleDataModel.matchCityInfo != null))
      {
        this.cacheBean.cityModel = HotelDBUtils.getCityModel(localFilterSimpleDataModel.matchCityInfo);
        this.cacheBean.cityModel.cityName = this.cacheBean.cityModel.cityName_Combine;
        this.cacheBean.longitude = "";
        this.cacheBean.latitude = "";
        this.cacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
      }
      if ((FilterDataStore.getInstance().contains("reset_latlng")) && ((Boolean)FilterDataStore.getInstance().get("reset_latlng")))
      {
        this.cacheBean.latitude = "";
        this.cacheBean.longitude = "";
      }
      HotelLogHelper.logSearch(this.cacheBean);
      onFilterChanged(localHotelSeniorFilterModel);
    }
  }

  private void initMap()
  {
    this.map = ((SupportMapFragment)getSupportFragmentManager().findFragmentById(2131366312)).getMap();
    this.map.setOnCameraChangeListener(new AMap.OnCameraChangeListener()
    {
      @Override
      public void onCameraChange(CameraPosition paramAnonymousCameraPosition)
      {
      }

      @Override
      public void onCameraChangeFinish(CameraPosition paramAnonymousCameraPosition)
      {
        LogUtil.d("WiseHotelListMapActivity  --- > setOnCameraChangeListener" + paramAnonymousCameraPosition.toString());
        if (isZoomChanged())
        {
          WiseHotelListMapActivity.this.currentZoom = getZoomLevel();
          onZoomSettled();
        }
        // Zoom 10 is the cut-off. Below it the hint text replaces the result summary and the
        // search/reset buttons are hidden.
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
      public void onMapClick(LatLng paramAnonymousLatLng)
      {
        LogUtil.d("WiseHotelListMapActivity  --- > setOnCameraChangeListener" + paramAnonymousLatLng.toString());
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

  private void goBack()
  {
    // Sends a synthetic BACK key so the usual back handling, including popping fragments, applies.
    onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
  }

  final void showControls()
  {
    // When the flag is false, this call keeps the buttons hidden and only arms the flag.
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

  final void showResultText()
  {
    // With no hotels, exactly zoom 10 shows neither hint but still hides the controls.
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

  final String buildResultText()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    int j = this.cacheBean.hotelTotal;
    if ((this.cacheBean.filterModel != null) && (this.cacheBean.filterModel.getFilterConditionNumForWiseHotel(false) > 0))
    {
      localStringBuilder.append(getString(2131561033) + this.cacheBean.filterModel.getFilterShowText());
      localStringBuilder.append(" ");
    }
    // Falls back to 50 when no points were built, so the summary still has a shown-count. Totals
    // of 50 or less use the single-number text.
    int i = this.pointList != null ? this.pointList.size() : 50;
    if (j > 50)
      localStringBuilder.append(getResources().getString(2131560997, Integer.valueOf(j), Integer.valueOf(i)));
    else
      localStringBuilder.append(getResources().getString(2131560996, "" + j));
    return localStringBuilder.toString();
  }

  // keeps at most 50 points, centred around the first position passed in the extras
  private void trimHotelList()
  {
    // Keeps at most 50 points in a window around "Key_Hotel_First_Position". With 80 points: a
    // position of 10 (≤24) keeps indices 0..49; a position of 70 (80-70=10 ≤25) keeps 30..79; a
    // position of 30 keeps 6..55, which puts the position 24 slots into the window.
    int i = 0;
    if ((this.pointList == null) || (this.pointList.size() <= 50))
      return;
    ArrayList<HotelMapItem> localArrayList = new ArrayList<HotelMapItem>();
    int i1 = this.pointList.size();
    int j;
    if (this.mExtraData != null)
      j = this.mExtraData.getInt("Key_Hotel_First_Position", 0);
    else
      j = 0;
    if (j <= 24)
    {
      for (; i < 50; i++)
        localArrayList.add(this.pointList.get(i));
    }
    else if (i1 - j <= 25)
    {
      for (int k = i1 - 50; k < i1; k++)
        localArrayList.add(this.pointList.get(k));
    }
    else
    {
      j -= 24;
      while (i < 50)
      {
        localArrayList.add(this.pointList.get(j));
        i++;
        j++;
      }
    }
    this.pointList = localArrayList;
  }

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

  private void updateMarkers()
  {
    // Outside city-centre mode with a distance filter, zoom to that radius around the search
    // centre; otherwise fit all points.
    if ((isNotCityCenter()) && (this.cacheBean.filterModel != null) && (this.cacheBean.filterModel.isSetDistance))
    {
      zoomToRange(getSearchCenter(), StringUtil.toFloat(this.cacheBean.filterModel.selectDistance.dataValue));
      return;
    }
    zoomToFitItems(this.pointList);
  }

  /**
   * Returns null for city-centre mode when the city coordinate is missing or invalid. A null entry
   * type counts as city centre.
   */
  private LatLng getSearchCenter()
  {
    HotelInquireMainCacheBean.HotelListEnterType localHotelListEnterType1 = this.cacheBean.enterType;
    HotelInquireMainCacheBean.HotelListEnterType localHotelListEnterType2 = localHotelListEnterType1;
    if (localHotelListEnterType1 == null)
      localHotelListEnterType2 = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
    LatLng localLatLng;
    if (localHotelListEnterType2 == HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER)
    {
      BasicCoordinateModel localBasicCoordinateModel = this.cacheBean.coordinateInfo;
      if (localBasicCoordinateModel != null)
      {
        String str1 = localBasicCoordinateModel.latitude;
        String str2 = localBasicCoordinateModel.longitude;
        if (LocationUtil.isValidCoordinate(str1, str2))
          return MapCoordinateUtils.parseLatLng(str1, str2);
      }
      localLatLng = null;
    }
    else
    {
      localLatLng = MapCoordinateUtils.parseLatLng(this.cacheBean.latitude, this.cacheBean.longitude);
    }
    return localLatLng;
  }

  private boolean isNotCityCenter()
  {
    HotelInquireMainCacheBean.HotelListEnterType localHotelListEnterType1 = this.cacheBean.enterType;
    HotelInquireMainCacheBean.HotelListEnterType localHotelListEnterType2 = localHotelListEnterType1;
    if (localHotelListEnterType1 == null)
      localHotelListEnterType2 = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
    return localHotelListEnterType2 != HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
  }

  final void dismissInfoWindow()
  {
    if ((this.infoMarker != null) && (this.infoMarker.isInfoWindowShown()))
      this.infoMarker.hideInfoWindow();
    if (this.clusterOverlay != null)
      this.clusterOverlay.dismissInfoWindow();
  }

  final void onZoomSettled()
  {
    if (this.infoMarker != null)
      this.wasInfoWindowShown = this.infoMarker.isInfoWindowShown();
    int i = countVisibleItems(this.pointList);
    // The thresholds are asymmetric: clustering turns off below 20 visible items and on above 20.
    // At exactly 20 the current mode stays, which stops the markers flipping on small zoom
    // changes.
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
    if (this.isInfoBarCompact)
      clearInfoBar();
    this.controlsVisible = true;
    showControls();
  }

  public void initView()
  {
    // The cache bean is kept after this screen closes; the bean is only taken when it is the
    // wise-list type.
    this.mNeedRemoveCacheBean = false;
    if ((this.mViewData != null) && ((this.mViewData instanceof WiseHotelListCacheBean)))
      this.cacheBean = ((WiseHotelListCacheBean)this.mViewData);
  }

  public void onFilterChanged(HotelSeniorFilterModel paramHotelSeniorFilterModel)
  {
    HotelInquireMainCacheBean.SortTypeOfHotel localSortTypeOfHotel = this.cacheBean.sortType;
    if (((!paramHotelSeniorFilterModel.locationType.equals("7")) && (!paramHotelSeniorFilterModel.locationType.equals("8"))) || (localSortTypeOfHotel == HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP))
    {
    }
    applyFilter(paramHotelSeniorFilterModel, localSortTypeOfHotel);
  }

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
    initMap();
    clearInfoBar();
    this.topBar.setWiseListData(this.cacheBean);
    this.topBar.setSortText(getResources().getString(2131562696), this.cacheBean.sortType);
    loadMarkers(false);
    bindClickListeners();
  }

  public void onBeforeDestroy()
  {
  }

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
    // No points to fit: use the distance radius, or 15 around a valid city coordinate. Otherwise
    // show a fixed wide view at zoom 4.
    LatLng localLatLng = null;
    float f;
    if ((isNotCityCenter()) && (this.cacheBean.filterModel != null) && (this.cacheBean.filterModel.isSetDistance))
    {
      localLatLng = getSearchCenter();
      f = StringUtil.toFloat(this.cacheBean.filterModel.selectDistance.dataValue);
    }
    else if (this.cacheBean.cityModel != null)
    {
      BasicCoordinateModel localBasicCoordinateModel = this.cacheBean.coordinateInfo;
      if (LocationUtil.isValidCoordinate(localBasicCoordinateModel.latitude, localBasicCoordinateModel.longitude))
        localLatLng = MapCoordinateUtils.parseLatLng(localBasicCoordinateModel.latitude, localBasicCoordinateModel.longitude);
      f = 15.0F;
    }
    else
    {
      f = 0.0F;
    }
    if ((localLatLng != null) && (f > 0.0F))
      zoomToRange(localLatLng, f);
    else
      zoomTo(MapCoordinateUtils.parseLatLng("39.755775", "105.977537"), 4.0F);
  }

  @Override
  public void onClick(View paramView)
  {
    if (ClickUtil.isFastDoubleClick())
      return;
    switch (paramView.getId())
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
  protected void onCreate(Bundle paramBundle)
  {
    this.mNeedTabBar = true;
    super.onCreate(paramBundle);
    // When the last filter or location fragment is popped, any result they stored is applied.
    getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener()
    {
      public void onBackStackChanged()
      {
        if (WiseHotelListMapActivity.this.getSupportFragmentManager().getBackStackEntryCount() == 0)
          applyFilterResult();
      }
    });
  }

  @Override
  public void onNegtiveBtnClick(String paramString)
  {
    if ((!"error dialog with call".equals(paramString)) && ("net_connected_dialog".equals(paramString)))
    {
    }
  }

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
      // Remember whether the info window was open so onResume and zoom redraws can restore it. The
      // marker itself is removed because map.clear() below drops everything.
      this.wasInfoWindowShown = this.infoMarker.isInfoWindowShown();
      this.infoMarker.hideInfoWindow();
      this.infoMarker.remove();
    }
    if (this.map != null)
      this.map.clear();
  }

  @Override
  public void onPositiveBtnClick(String paramString)
  {
    if (paramString.equals("gps_failure_handle_dialog"))
      relocate();
    else if ("error dialog with call".equals(paramString))
      ErrorDialogHelper.showCallDialog(ServicePhoneUtil.getServicePhone(), true, this);
    super.onPositiveBtnClick(paramString);
  }

  @Override
  public void onResume()
  {
    super.onResume();
    if (this.isPaused)
    {
      LocationUtilMap.refreshMap(this.map);
      this.isPaused = false;
      int i = countVisibleItems(this.pointList);
      // After a pause the mode is chosen fresh, with 20 or fewer going plain. onPause cleared both
      // overlays and the map, so both paths must redraw the labeled marker too.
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
  public void onSingleBtnClick(String paramString)
  {
    // Marks the query dialog as dismissed so the background geocode and the timeout both skip the
    // query.
    if (paramString.equals("list_map_query_dialog"))
      this.isQueryDialogDismissed = true;
    else if (paramString.equals("location_dialog"))
      LocationManager2.getInstance(getApplication()).cancelLocating(this.locationRequestId);
    super.onSingleBtnClick(paramString);
  }
}
