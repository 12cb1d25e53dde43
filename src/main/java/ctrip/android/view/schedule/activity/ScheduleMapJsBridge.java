/*
 * Connects the JavaScript map page in a WebView with TravelScheduleMapOverseaActivity, reading and
 * writing that activity's fields directly. Getter methods run on the calling thread and return
 * marker coordinates, icons, sizes and counts, falling back to 0 when lists are missing or values
 * can't be read. Event callbacks wrap their work in a Runnable passed to runOnUiThread, so
 * activity state and popups change on the UI thread. Placing a popup can take two steps:
 * onMapingScreenLocation may pan the map and set a flag, and the next onMapCenterChanged clears
 * that flag and calls mapingScreenLocation again.
 */
package ctrip.android.view.schedule.activity;

import android.view.View;
import android.webkit.JavascriptInterface;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;

import ctrip.android.view.schedule.map.MapCoordinateUtils;
import ctrip.android.view.schedule.util.TraceLog;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.basic.model.RecommendPoiModel;

final class ScheduleMapJsBridge {
	/**
	 * The one activity whose lists, selection index, flags and popups every method here reads or
	 * updates.
	 */
	final TravelScheduleMapOverseaActivity activity;
	
	ScheduleMapJsBridge(TravelScheduleMapOverseaActivity activity) { this.activity = activity; }
	
	// Methods below are called by name from the map page's JavaScript
	
	@JavascriptInterface
	public String getAroundPoiMarkerIcon()
	{
		return "file:///android_asset/ico_map_small_coordinate.png";
	}
	
	@JavascriptInterface
	public double getAroundPoiMarkerLat(int index)
	{
		// Stays 0 when the list is null or the latitude value can't be parsed, so the page gets a
		// usable number instead of an exception.
		double ret = 0;
		
		if (activity.recommendPoiList != null)
		{
			// Only the parse sits inside the try, so an out-of-range index throws from get rather
			// than returning 0.
			RecommendPoiModel current = activity.recommendPoiList.get(index);
			try
			{
			    ret = Double.valueOf(current.locationInfoModel.latitude);
			}
			catch(Exception e) {}
		}
		
		return ret;
	}

	@JavascriptInterface
	public double getAroundPoiMarkerLon(int index)
	{
		double ret = 0;
		
		if (activity.recommendPoiList != null)
		{
			RecommendPoiModel current = activity.recommendPoiList.get(index);
			try
			{
			    ret = Double.valueOf(current.locationInfoModel.longitude);
			}
			catch(Exception e) {}
		}
		
		return ret;
	}
	
	@JavascriptInterface
	public int getAroundPoiMarkerSize()
	{
		return activity.recommendPoiList == null ? 0 : activity.recommendPoiList.size();
	}
	
	@JavascriptInterface
	public int getDataSize()
	{
		return activity.mTravelMapList == null ? 0 : activity.mTravelMapList.size();
	}

	@JavascriptInterface
	public double getItemLat(int index)
	{
		// The try also covers a null list, an out-of-range index and a null LatLng; each of these
		// yields 0.
		double ret = 0;
		try
		{
		    ret = Double.valueOf(activity.mTravelMapList.get(index).getLatLng().latitude);
		}
		catch(Exception e) {}
		
		TraceLog.logDebug("getItemLat::ret " + ret);
	    return ret;
	}

	@JavascriptInterface
	public double getItemLon(int index)
	{
		double ret = 0;
		try
		{
		    ret = Double.valueOf(activity.mTravelMapList.get(index).getLatLng().longitude);
		}
		catch(Exception e) {}
		
		TraceLog.logDebug("getItemLon::ret " + ret);
		return ret;
	}
	
	@JavascriptInterface
	public String getMarkerIcon(int indexLog)
	{
		TraceLog.logDebug("Entry getMarkerIcon");
		// The index passed by the page looks up mTravelScheduleList here, while coordinates come
		// from mTravelMapList at the same index, so the two lists have to stay in the same order.
		String ret = activity.getMarkIcon(activity.mTravelScheduleList.get(indexLog), indexLog);
		TraceLog.logDebug("Leave getMarkerIcon");

		TraceLog.logDebug("getMarkerIcon::ret " + ret);
		return ret;
	}
	
	@JavascriptInterface
	public int getMarkerIconHeight(int index)
	{
		// The selected item gets the larger icon: 162 high by 144 wide, against 110 by 96 for the
		// others; the scaled sizes below are exactly half of these (81 by 72, 55 by 48).
		return (activity.mCurrentTravelItemIndex == index) ? 162 : 110;
	}
	
	@JavascriptInterface
	public int getMarkerIconWidth(int index)
	{
		return activity.mCurrentTravelItemIndex == index ? 144 : 96;
	}

	@JavascriptInterface
	public int getMarkerzIndex(int index)
	{
		// A z-index of 999 draws the selected marker above all others, which use 1.
		return activity.mCurrentTravelItemIndex == index ? 999 : 1;
	}

	@JavascriptInterface
	public String getMyLocationIcon()
	{
		return "file:///android_asset/ico_map_small_location.png";
	}

	@JavascriptInterface
	public int getScaledMarkerIconHeight(int index)
	{
		return (activity.mCurrentTravelItemIndex == index) ? 81 : 55;
	}

	@JavascriptInterface
	public int getScaledMarkerIconWidth(int index)
	{
		return (activity.mCurrentTravelItemIndex == index) ? 72 : 48;
	}

	@JavascriptInterface
	public void onAroundPoiMarkerClicked(final int index)
	{
		Runnable exec = new Runnable()
		{
			@Override
			public void run() {
				// The bounds check runs inside run, so it tests the list as it is when the UI
				// thread executes the work.
				if (activity.recommendPoiList != null && index < activity.recommendPoiList.size())
				{
				    CtripActionLogUtil.logCode("c_click_surounding_poi_daymap");
				    // Kept so onMapCenterChanged can call mapingScreenLocation for the same POI
				    // again after a pan.
				    activity.mCurrentClickedAroundMarkPoiIndex = index;
				    RecommendPoiModel current = activity.recommendPoiList.get(index);
				    activity.mapingScreenLocation(index);
				}				
			}
		};
		
		activity.runOnUiThread(exec);
	}

	@JavascriptInterface
	public void onMapCenterChanged(final double latitude, final double longitude)
	{
		Runnable exec = new Runnable()
		{
			@Override
			public void run() {
				
				TraceLog.logDebug("Entry onMapCenterChanged");
				// Adds latitudeDiff back, undoing the southward shift applied in
				// onScreenDistance2Lat.
				activity.mapCenterlatitude = latitude + activity.latitudeDiff;
				activity.mapCenterlongitude = longitude;
				TraceLog.logDebug("onMapCenterChanged::latitude:" + latitude + " longitude:" + longitude);

				// Only one pending flag is handled per call, and the schedule-marker flag comes
				// first.
				if (activity.isNeedWaitonMapCenterChanged_PoiMark)
				{
					activity.isNeedWaitonMapCenterChanged_PoiMark = false;
					activity.showMarkPopUpWindowsInResizeCenter(activity.screenDiffY, activity.rootView, activity);
				}
				else if (activity.isNeedWaitonMapCenterChanged_AroundPoiMark)
				{
					activity.isNeedWaitonMapCenterChanged_AroundPoiMark = false;
					activity.mapingScreenLocation(activity.mCurrentClickedAroundMarkPoiIndex);
				}
				
				TraceLog.logDebug("Leave onMapCenterChanged");
			}
		};

		activity.runOnUiThread(exec);
	}

	@JavascriptInterface
	public void onMapClicked()
	{
		Runnable exec = new Runnable()
		{
			@Override
			public void run() {
				activity.dismissAllPopUpWindows();
			}
		};
		
		activity.runOnUiThread(exec);
	}

	@JavascriptInterface
	public void onMapDClicked()
	{
		Runnable exec = new Runnable()
		{
			@Override
			public void run() {
				TraceLog.logDebug("onMapDClicked");
				activity.dismissAllPopUpWindows();
			}
		};
		
		activity.runOnUiThread(exec);
	}
	
	@JavascriptInterface
	public void onMapDrag()
	{
		Runnable exec = new Runnable()
		{
			@Override
			public void run() {
				TraceLog.logDebug("onMapDrag");
				activity.dismissAllPopUpWindows();
			}
		};
		
		activity.runOnUiThread(exec);
	}

	@JavascriptInterface
	public void onMapLoaded()
	{
		Runnable exec = new Runnable()
		{
			@Override
			public void run() {
				activity.mIsMapLoaded = true;
				if (activity.mDataInitial)
				{
				    activity.refreshMapView(false, true, true, false);
				    activity.setMyLocationMarker();
				}
				
				TraceLog.logDebug("onMapLoaded startloadTravelSchduleMap");
			}
		};
		
		activity.runOnUiThread(exec);
	}

	@JavascriptInterface
	public void onMapMoved()
	{
		Runnable exec = new Runnable()
		{
			@Override
			public void run() {
				TraceLog.logDebug("onMapMoved");
				activity.dismissAllPopUpWindows();
			}
		};
		
		activity.runOnUiThread(exec);
	}
	
	@JavascriptInterface
	public void onMapZoomChanged(int newZoomLevel)
	{
		TraceLog.logDebug("onMapZoomChanged::newZoomLevel:" + newZoomLevel);
	}

	@JavascriptInterface
	public void onMapingScreenLocation(final int index, final double nelat, final double nelng, final double swlat, final double swlng, final double lat, final double lng)
	{
		Runnable exec = new Runnable()
		{
			@Override
			public void run() {
				TraceLog.logDebug("onMapingScreenLocation::nelat:" + nelat + " nelng:" + nelng + " swlat:" + swlat + " swlng:" + swlng);
				TraceLog.logDebug("onMapingScreenLocation::lat:" + lat + " lng:" + lng);
				RecommendPoiModel current = activity.recommendPoiList.get(index);
				LatLng center = MapCoordinateUtils.createLatLng(lat, lng);
				
				// Top and bottom take the north-east and south-west latitudes at the point's
				// longitude; left and right take the two edge longitudes at the point's latitude,
				// so each distance runs from the point to one screen edge.
				LatLng top = MapCoordinateUtils.createLatLng(nelat, lng);
				LatLng bottom = MapCoordinateUtils.createLatLng(swlat, lng);
				LatLng left = MapCoordinateUtils.createLatLng(lat, nelng);
				LatLng right = MapCoordinateUtils.createLatLng(lat, swlng);
				
				float toplen = AMapUtils.calculateLineDistance(top, center);
				float bottomlen = AMapUtils.calculateLineDistance(bottom, center);
				float leftlen = AMapUtils.calculateLineDistance(left, center);
				float rightlen = AMapUtils.calculateLineDistance(right, center);
				
				TraceLog.logDebug("onMapingScreenLocation::topline:" + toplen + " bottomline:" + bottomlen + " leftline:" + leftlen + " rightline:" + rightlen);
				TraceLog.logDebug("onMapingScreenLocation::screenWidth:" + activity.mScreenWidth + " screenHeight:" + activity.mScreenHeight);
				
				// Screen position is the point's share of the edge distances minus fixed offsets;
				// e.g. height 1000, toplen 300, bottomlen 700 gives y = 1000 * 0.3 - 36 = 264, and
				// width 720, rightlen 180, leftlen 540 gives x = 720 * 0.25 - 24 = 156.
				double y = activity.mScreenHeight * toplen / (toplen + bottomlen) - 36;
				double x = activity.mScreenWidth * rightlen / (rightlen + leftlen) - 24;
				
				int scrollX = 0, scrollY = 0;

				// Both horizontal cases pan by mMinimumX, negative near the left limit and
				// positive past mMaxmumX; vertically, only a point above mMinimumY triggers a pan.
				if (x <= activity.mMinimumX)
				{
			    	scrollX = -activity.mMinimumX;
				}
				else if(x >= activity.mMaxmumX)
				{
					scrollX = activity.mMinimumX;
				}
					
				if (y < activity.mMinimumY)
				{
					scrollY = -activity.mMinimumY;
				}

				TraceLog.logDebug("onMapingScreenLocation::x:" + x + " y:" + y);
				TraceLog.logDebug("onMapingScreenLocation::scrollX:" + scrollX + " scrollY:" + scrollY);

				// After a pan the popup isn't shown yet; the flag makes the next
				// onMapCenterChanged call mapingScreenLocation again with the stored index. The
				// coordinates are truncated to int when the popup is shown.
				if (scrollY != 0 || scrollX != 0)
				{
					activity.isNeedWaitonMapCenterChanged_AroundPoiMark = true;
					activity.panMapBy(scrollX, scrollY);
				}
				else
				{
					activity.showAroundPoiMarkPopUpWindow(current, (int)x, (int)y);
				}
			}
		};

		activity.runOnUiThread(exec);
	}
	
	@JavascriptInterface
	public void onMarkerClicked(final int index)
	{
		// Taps flagged by ClickUtil.isFastDoubleClick are dropped before anything is logged or
		// posted.
		if (activity.mWebView != null && !ClickUtil.isFastDoubleClick())
		{
			CtripActionLogUtil.logCode("c_click_schedule_annotation_daymap");
			Runnable exec = new Runnable()
			{
				@Override
				public void run() {
					// The first tap on a different marker selects it and refreshes the map, so the
					// size and z-index getters return the selected values; a tap on the already
					// selected marker opens its popup.
					if (activity.mCurrentTravelItemIndex != index)
					{
						activity.mCurrentTravelItemIndex = index;
						
						// This runs while already on the UI thread, where runOnUiThread executes
						// the Runnable at once instead of queueing it.
						Runnable exec = new Runnable()
						{
							@Override
							public void run() {
								activity.refreshMapView(true, false, true, true);
							}
						};
						
						activity.runOnUiThread(exec);
					}
					else
					{
				        activity.showPoiPopUpWindow(activity.mTravelMapList.get(index));
					}
				}
			};
		
			activity.runOnUiThread(exec);
		}		
	}
	
	@JavascriptInterface
	public void onScreenDistance2Lat(final double nelat, final double swlat)
	{
		Runnable exec = new Runnable()
		{
			@Override
			public void run() {				
				// Half the current card height, in pixels, is how far the selected item is shifted
				// from the screen center.
				activity.screenDiffY = activity.rootView.getCurrentCardHeight() / 2;

				// Distance between the north and south edge latitudes at longitude 0 gives the
				// visible map height in meters.
				float toplen = AMapUtils.calculateLineDistance(MapCoordinateUtils.createLatLng(nelat, 0), MapCoordinateUtils.createLatLng(swlat, 0));
				TraceLog.logDebug("onScreenDistance2Lat::nelat:" + nelat + " swlat:" + swlat);
				// Converts the pixel offset to meters; e.g. toplen 10000, screenDiffY 300 and
				// mScreenHeight 1200 give 2500 meters, which toLatitude turns into degrees.
				float distanceInY = toplen * activity.screenDiffY / activity.mScreenHeight;
				activity.latitudeDiff = MapCoordinateUtils.toLatitude(0, distanceInY);
				
				TraceLog.logDebug("onScreenDistance2Lat::distanceInY:" + distanceInY + " latitude:" + activity.latitudeDiff);
				if (activity.mTravelMapList != null && activity.mCurrentTravelItemIndex < activity.mTravelMapList.size())
				{
					LatLng current = activity.mTravelMapList.get(activity.mCurrentTravelItemIndex).getLatLng();
			        // Centering south of the item by latitudeDiff places the item screenDiffY
			        // pixels above the screen center.
			        current = MapCoordinateUtils.createLatLng(current.latitude - activity.latitudeDiff, current.longitude);
			        activity.setMapCenter(current);
				}
			}
		};

		activity.runOnUiThread(exec);
	}

	@JavascriptInterface
	public void onShowAroundPoiMarkPopUpWindow(final int index, final int index2)
	{
		Runnable exec = new Runnable()
		{
			@Override
			public void run() {
				if (activity.mAroundPoiMarkPopWindow != null)
				{
			        // Shown only if the popup already exists; it is centered on rootView.
			        activity.mAroundPoiMarkPopWindow.showAtCenter((View) activity.rootView);
				}				
			}
		};

		activity.runOnUiThread(exec);
	}

	@JavascriptInterface
	public void searchOnScreenMapBy(double leftlat, double lefglon, double rightLat)
	{
	}
}
