/*
 * Every map action is a JavaScript call on the web view through loadJs, and the page's answers
 * come back through the bridge. The base class owns the item list, the selection index and the
 * popups. startloadTravelSchduleMap draws straight away only when mIsMapLoaded is already set;
 * otherwise it only records in mDataInitial that the items are present.
 * isNeedWaitonMapCenterChanged_PoiMark marks a menu that is waiting for the page to report a new
 * centre.
 */
package ctrip.android.view.schedule.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

import ctrip.android.unicom.R;
import ctrip.android.view.schedule.map.AroundPoiMarkCallback;
import ctrip.android.view.schedule.map.MarkerInfoWindow;
import ctrip.android.view.schedule.map.TravelMapHelper;
import ctrip.android.view.schedule.map.TravelMapItem;
import ctrip.base.core.util.ToastUtil;
import ctrip.business.basic.model.RecommendPoiModel;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.foundation.util.StringUtil;

/**
 * The day map of the schedule on a Google map in a web view (TravelMapHelper.GoogleMapHelper
 * writes the page, ScheduleMapJsBridge answers its script as "mapDAO"): a marker per schedule
 * item, the selected one larger, the places found near it, and the selected item's card at the
 * bottom.
 */
public class TravelScheduleMapOverseaActivity extends TravelScheduleBaseMapActivity implements View.OnClickListener,
		AroundPoiMarkCallback {

	/** The screen's root; it knows the height of the item card over the bottom of the map. */
	public static class MapRootLayout extends FrameLayout {
		View cardView;

		public MapRootLayout(Context context) {
			super(context);
		}

		public MapRootLayout(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		/**
		 * Returns 0 before cardView is set and before the card has been laid out, since getHeight
		 * stays 0 until layout.
		 */
		public int getCurrentCardHeight() {
			return cardView == null ? 0 : cardView.getHeight();
		}
	}

	WebView mWebView;
	MapRootLayout rootView;
	TextView cardTitleView;
	TextView cardAddressView;
	boolean mIsMapLoaded;
	boolean mDataInitial;
	/**
	 * The map centre as last known to this activity; showPoiPopUpWindow compares an item's
	 * position with it, and nothing in this class updates it.
	 */
	double mapCenterlatitude;
	double mapCenterlongitude;
	double latitudeDiff;
	/**
	 * Passed on to showMarkPopUpWindowsInResizeCenter when the item is already centred.
	 */
	int screenDiffY;
	boolean isNeedWaitonMapCenterChanged_PoiMark;
	boolean isNeedWaitonMapCenterChanged_AroundPoiMark;

	@SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_schedule_map_oversea_layout);
		rootView = (MapRootLayout) findViewById(R.id.schedule_map_root);
		// The card must be attached to the root here, or getCurrentCardHeight reports 0.
		rootView.cardView = findViewById(R.id.schedule_map_card);
		cardTitleView = (TextView) findViewById(R.id.schedule_map_card_title);
		cardAddressView = (TextView) findViewById(R.id.schedule_map_card_address);
		findViewById(R.id.schedule_map_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishCurrentActivity();
			}
		});
		mWebView = (WebView) findViewById(R.id.schedule_map_webview);
		// JavaScript is enabled and the bridge added before the page loads, so the page script can
		// find mapDAO from its first run.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.addJavascriptInterface(new ScheduleMapJsBridge(this), "mapDAO");
		// The asset base URL lets the generated page reach files under the app's assets, such as
		// the marker icons.
		mWebView.loadDataWithBaseURL("file:///android_asset/", TravelMapHelper.GoogleMapHelper.getInstance().getMapHTML(),
				"text/html", "utf-8", null);
		// Fills the card from any items that already exist; until they do, refreshCard does
		// nothing.
		refreshCard();
	}

	private void loadJs(String script) {
		if (mWebView != null) {
			// Script calls are one-way: no value comes back here, and any answer returns through
			// the bridge.
			mWebView.loadUrl("javascript:" + script);
		}
	}

	private void refreshCard() {
		// The index must not be negative; this guard covers only a null list and an index at or
		// past the end.
		if (cardTitleView != null && mTravelMapList != null && mCurrentTravelItemIndex < mTravelMapList.size()) {
			TravelMapItem item = mTravelMapList.get(mCurrentTravelItemIndex);
			cardTitleView.setText(TravelMapHelper.getItemName(item));
			cardAddressView.setText(TravelMapHelper.getItemAddress(item));
		}
	}

	/** The icon of an item's marker, by the kind of the item: flight, hotel, train or place. */
	String getMarkIcon(TravelOrderInformationModel order, int index) {
		String kind = "poi";
		if (order != null) {
			// businessType 1 gives the plane icon, 3 hotel and 5 train, and any other value or a
			// null order gives poi; for example, type 3 yields ico_map_coordinate_hotel.png under
			// assets.
			if (order.businessType == 1) {
				kind = "plane";
			} else if (order.businessType == 3) {
				kind = "hotel";
			} else if (order.businessType == 5) {
				kind = "train";
			}
		}
		return "file:///android_asset/ico_map_coordinate_" + kind + ".png";
	}

	/**
	 * Redraws the map: a new selection closes the popups and forgets the places found near the
	 * old one; the markers are drawn again (the selected one larger); the camera fits the items
	 * or centres the selected one above the card.
	 */
	void refreshMapView(boolean selectionChanged, boolean fitItems, boolean redrawMarkers, boolean centerSelected) {
		// Popups, nearby markers and the nearby list are cleared before any redraw, so none of
		// them still points at the old selection.
		if (selectionChanged) {
			dismissAllPopUpWindows();
			clearAroundPoiMarkers();
			recommendPoiList.clear();
			refreshCard();
		}
		if (redrawMarkers) {
			// Clearing first keeps a redraw from stacking a second set of markers.
			cleanMarkers();
			loadJs("addMarker()");
		}
		if (fitItems) {
			fitMapBounds(mZoomLatLngs);
		}
		if (centerSelected) {
			// Centring is asked of the page script; nothing here moves the camera directly.
			loadJs("screenDistance2Lat()");
		}
	}

	void setMyLocationMarker() {
		if (mMyPosPoint != null) {
			// Coordinates are joined as Java doubles, for example setMyLocation(31.2,121.5);
			// without a known position no marker is drawn.
			loadJs("setMyLocation(" + mMyPosPoint.latitude + "," + mMyPosPoint.longitude + ")");
		}
	}

	void panMapBy(int scrollX, int scrollY) {
		loadJs("panMapBy(" + scrollX + "," + scrollY + ")");
	}

	/** Asks the page where the place lies on the screen; the answer opens its popup there. */
	void mapingScreenLocation(int index) {
		// The index must lie within recommendPoiList or get throws; it goes to the page so the
		// answer can say which place it is for.
		RecommendPoiModel poi = recommendPoiList.get(index);
		loadJs("toScreenLocation(" + index + "," + poi.locationInfoModel.latitude + "," + poi.locationInfoModel.longitude + ")");
	}

	void showAroundPoiMarkPopUpWindow(final RecommendPoiModel poi, int x, int y) {
		// Any open popup is closed first, so only one info window shows at a time.
		dismissAllPopUpWindows();
		mAroundPoiMarkPopWindow = new MarkerInfoWindow(this, poi);
		mAroundPoiMarkPopWindow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The popup closes before the nearby page opens, so it is not left over the map.
				dismissAroundPoiMarkPopWindow();
				openNearbyFragment(TravelScheduleMapOverseaActivity.this, poi, TravelMapHelper.getTypeName(poi.poiType));
			}
		});
		mAroundPoiMarkPopWindow.showAtCursor(rootView, x, y);
	}

	/**
	 * The selected item's menu (route and nearby places) opens over the map centred on the item;
	 * when the map still has to move there, it opens once the centre has changed.
	 */
	void showPoiPopUpWindow(TravelMapItem item) {
		LatLng point = item.getLatLng();
		// Positions within 1e-6 degrees count as the centre, which absorbs rounding from doubles
		// passed through the page script; for example, 31.2000004 against 31.2 counts as equal.
		if (Math.abs(point.latitude - mapCenterlatitude) < 1e-6 && Math.abs(point.longitude - mapCenterlongitude) < 1e-6) {
			showMarkPopUpWindowsInResizeCenter(screenDiffY, rootView, this);
		} else {
			// The flag is set before the script is started, so it is already in place when the
			// page reports the new centre.
			isNeedWaitonMapCenterChanged_PoiMark = true;
			loadJs("screenDistance2Lat()");
		}
	}

	@Override
	protected void setMapCenter(LatLng latLng) {
		loadJs("setMapCenter(" + latLng.latitude + "," + latLng.longitude + ")");
	}

	@Override
	protected void fitMapBounds(LatLngBounds bounds) {
		// Bounds go south-west first, then north-east, latitude before longitude, for example
		// zoomToSpan(30.1,120.2,31.5,121.9).
		loadJs("zoomToSpan(" + bounds.southwest.latitude + "," + bounds.southwest.longitude + ","
				+ bounds.northeast.latitude + "," + bounds.northeast.longitude + ")");
	}

	/** Draws the places found near the selected item; a new search also fits them in view. */
	@Override
	protected void refreshAroundPoiMarkers(boolean repeat) {
		// Old nearby markers are removed first, so a new search does not leave places of the
		// previous kind on the map.
		clearAroundPoiMarkers();
		loadJs("addAroundPoiMarker()");
		if (repeat && mCurrentTravelItemIndex < mTravelMapList.size()) {
			// One slot more than the places, for the selected item at index 0: three places give
			// an array of four, so the fitted view keeps the item in sight.
			LatLng[] points = new LatLng[recommendPoiList.size() + 1];
			points[0] = mTravelMapList.get(mCurrentTravelItemIndex).getLatLng();
			for (int i = 0; i < recommendPoiList.size(); i++) {
				RecommendPoiModel poi = recommendPoiList.get(i);
				points[i + 1] = new LatLng(StringUtil.toDouble(poi.locationInfoModel.latitude),
						StringUtil.toDouble(poi.locationInfoModel.longitude));
			}
			fitMapBoundsWithAroundPoi(points);
		}
	}

	/** The items are ready; the page draws them as soon as it has loaded. */
	@Override
	protected void startloadTravelSchduleMap() {
		// The flag is set even when drawing has to wait, to record that the items are present.
		mDataInitial = true;
		refreshCard();
		if (mIsMapLoaded) {
			// First draw: fit all items and draw their markers, with no selection change and no
			// centring.
			refreshMapView(false, true, true, false);
			setMyLocationMarker();
		}
	}

	@Override
	protected void cleanMarkers() {
		loadJs("clearMarker()");
	}

	@Override
	protected boolean checkMapData() {
		// Map work is allowed only when the flag is set and the web view exists.
		return mIsMapLoaded && mWebView != null;
	}

	@Override
	protected void clearAroundPoiMarkers() {
		loadJs("clearAroundPoiMarkers()");
	}

	@Override
	protected void zoomMapBy(int count) {
		loadJs("zoomMapBy(" + count + ")");
	}

	/** The entries of the item menu: the route, or places of one kind near the item. */
	@Override
	public void onClick(View v) {
		// Each menu entry carries its item as the view tag; only the route branch uses it.
		TravelMapItem item = (TravelMapItem) v.getTag();
		int id = v.getId();
		if (id == R.id.route_map) {
			dismissMarkPopWindow();
			goRoute(item);
		} else if (id == R.id.poi_sight) {
			// The four searches send kinds 1 to 4 according to the tapped view, always with the GG
			// coordinate type.
			sendPoiSearchService(1, BasicCoordinateTypeEnum.GG);
		} else if (id == R.id.poi_recreation) {
			sendPoiSearchService(2, BasicCoordinateTypeEnum.GG);
		} else if (id == R.id.poi_food) {
			sendPoiSearchService(3, BasicCoordinateTypeEnum.GG);
		} else if (id == R.id.poi_shopping) {
			sendPoiSearchService(4, BasicCoordinateTypeEnum.GG);
		}
	}

	/** The place was added to the schedule: it joins the map's items on the map's day. */
	@Override
	public void addAroundPoiMarkSuccess(TravelOrderInformationModel travelModel, RecommendPoiModel poiModel) {
		// An empty sort time is filled from the activity's sortTime before insertion, so
		// insertOrderItem always receives one.
		if (StringUtil.isEmpty(travelModel.sortTime)) {
			travelModel.sortTime = sortTime;
		}
		TravelMapHelper.insertOrderItem(travelModel, mTravelScheduleList, mTravelMapList);
		ToastUtil.show(poiModel.name + "已加入行程");
		// Only the markers are redrawn; the selection, the camera and the card stay as they are.
		refreshMapView(false, false, true, false);
	}

	/** Nothing was added: the places near the item stay shown, without a popup. */
	@Override
	public void addAroundPoiMarkCanel(TravelOrderInformationModel travelModel, RecommendPoiModel poiModel) {
		dismissAllPopUpWindows();
	}
}
