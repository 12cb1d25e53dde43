package ctrip.android.view.schedule.map;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import ctrip.business.database.HotelDBUtils;

/**
 * 谷歌：构造JS脚本
 */
public class TravelMapHelper$GoogleMapHelper {
	/**
	 * Lazy singleton without synchronization. The server address and SDK check are fixed at first
	 * creation and kept for the life of the process.
	 */
	private static TravelMapHelper$GoogleMapHelper sInstance;
	
	private final String zoomControlOption;

	private final String mHTMLHeader = "<!DOCTYPE html><html><head>"
			+ "<meta name=\"viewport\" content=\"initial-scale=1.0, user-scalable=no\" />";
	
	private final String mHTMLStyle = "<style type=\"text/css\">"
			+ "html { height: 100% } body { height: 100%; margin: 0; padding: 0 } #map_canvas { height: 100% }"
			+ "</style>";

	private String mHTMLMapDefine = "<script type=\"text/javascript\" src=\"" 
			+ "https://ditu.google.cn"
			+ "/maps/api/js?libraries=geometry&sensor=true&language=zhCN\"></script>";

	private final String mHTMLFooter = "</head><body onload=\"initialize()\">"
			+ "<div id=\"map_canvas\" style=\"width:100%; height:100%\"></div>"
			+ "</body></html>";

	private TravelMapHelper$GoogleMapHelper() {
		// A non-empty config value replaces the default host. It must end without a slash, because
		// the API path is appended directly.
		String serverAdress = HotelDBUtils.getRemarkSpecialOffer(150010);
		Log.d("tag", "googleMapServerAdress" + serverAdress);		
		mHTMLMapDefine = "<script type=\"text/javascript\" src=\"" 
				+ "https://ditu.google.cn"
				+ "/maps/api/js?libraries=geometry&sensor=true&language=zhCN\"></script>";	
		if (!TextUtils.isEmpty(serverAdress)) {
			mHTMLMapDefine = "<script type=\"text/javascript\" src=\"" 
					+ serverAdress
					+ "/maps/api/js?libraries=geometry&sensor=true&language=zhCN\"></script>";		
		}
		
		// API level 10 and below show the built-in zoom control at left center. Newer levels hide
		// it, leaving zoom to gestures and zoomMapBy.
		if (Build.VERSION.SDK_INT <= 10) {
			zoomControlOption = "zoomControl: true, zoomControlOptions: {position: google.maps.ControlPosition.LEFT_CENTER},";
		} else  {
			zoomControlOption = "zoomControl: false,";
		}
	}
	
	public static TravelMapHelper$GoogleMapHelper getInstance() {
		if (sInstance == null) {
			sInstance = new TravelMapHelper$GoogleMapHelper();
		}
		return sInstance;
	}
	
	/**
	 * The globals map, markers, aroundPoimarkers and myLocation are shared by every function.
	 * initialize must run, from body onload, before any other function, because they all use map.
	 * If the API script failed to load, initialize reports onMapLoadFailed and returns.
	 */
	private String getMapJSFunction() {
		StringBuilder sb = new StringBuilder();
		// addMarker and addAroundPoiMarker do nothing while markers already exist, so clear first
		// to redraw. Trip markers are anchored at the bottom center of the scaled icon. Around-POI
		// icons are drawn from 36 to 16 pixels. setMyLocation replaces the previous marker and
		// draws 66x68 at 33x34, centered. getScreenMapRadius returns meters from the center to the
		// top edge. performClickMarker needs a valid marker index.
		sb.append("<script type=\"text/javascript\">")
		/** 定义全局变量 */
				.append("var map = null; var markers = [];  var aroundPoimarkers = []; var myLocation = null; ")

				/** 初始化地图 */
				.append("function initialize() { ").append("console.log('initialize()');")
				.append("if (typeof(google) === 'undefined'){console.log('google load error.'); window.mapDAO.onMapLoadFailed(); return;}")// javascriptbridge:onMapLoadFailed
				.append("console.log('init ok?');")
				.append("var mapOptions = { zoom: 7, center:new google.maps.LatLng('39.917149', '116.403119'),")
				.append(zoomControlOption)
				.append("mapTypeControl: false, streetViewControl: false, mapTypeId: google.maps.MapTypeId.ROADMAP };") 
				.append("map = new google.maps.Map(document.getElementById('map_canvas'), mapOptions);")
				// javascriptbridge:onMapCenterChanged
				.append("google.maps.event.addListener(map, 'center_changed', function() { var center = map.getCenter(); window.mapDAO.onMapCenterChanged(center.lat(), center.lng()) }); ")
				// javascriptbridge:onMapClicked
				.append("google.maps.event.addListener(map, 'click', function(event) {window.mapDAO.onMapClicked()}); ")
				// javascriptbridge:onMapDClicked
				.append("google.maps.event.addListener(map, 'dblclick', function(event) {window.mapDAO.onMapDClicked()}); ")
				// javascriptbridge:onMapMoved
				.append("google.maps.event.addListener(map, 'mousemove', function(event) {window.mapDAO.onMapMoved()}); ")
				// javascriptbridge:onMapDrag
				.append("google.maps.event.addListener(map, 'drag', function() {window.mapDAO.onMapDrag()}); ")
				// javascriptbridge:onMapZoomChanged
				.append("google.maps.event.addListener(map, 'zoom_changed', function() { window.mapDAO.onMapZoomChanged(map.getZoom()) }); ")
				// javascriptbridge:onMapLoaded
				.append("window.mapDAO.onMapLoaded(); }")

				// javascriptbridge:getDataSize
				.append("function addMarker() {console.log('addMarker()'); if (markers.length > 0) { console.log('?! markers is not empty'); return;\t } var markerSize = window.mapDAO.getDataSize();console.log('markerSize = '+markerSize); for (var i = 0; i < markerSize; i++) { addMarkerInternal(i); } }")
				
				// clearMarker
				.append("function clearMarker() {console.log('clearMarker()'); for (var i in markers) { console.log('clearMarker() '+i); +markers[i].setMap(null); } markers.length = 0; }")
				
				// clearAroundPoiMarkers
				.append("function clearAroundPoiMarkers() {console.log('clearAroundPoiMarkers()'); for (var i in aroundPoimarkers) { console.log('clearAroundPoiMarkers() '+i); +aroundPoimarkers[i].setMap(null); } aroundPoimarkers.length = 0; }")

				// javascriptbridge:getAroundPoiMarkerSize
				.append("function addAroundPoiMarker() {console.log('addAroundPoiMarker()'); if (aroundPoimarkers.length > 0) { console.log('?! aroundPoimarkers is not empty'); return;\t } var aroundPoiMarkerSize = window.mapDAO.getAroundPoiMarkerSize();console.log('aroundPoiMarkerSize = '+aroundPoiMarkerSize); for (var i = 0; i < aroundPoiMarkerSize; i++) { addAroundPoiMarkerInternal(i); } }")

				// zoomToSpan
				.append("function zoomToSpan(swLat,swLng,neLat,neLng) { console.log('zoomToSpan()'); var swLatLng = new google.maps.LatLng(swLat, swLng); var neLatLng = new google.maps.LatLng(neLat, neLng); var latLngBounds = new google.maps.LatLngBounds(swLatLng, neLatLng); map.fitBounds(latLngBounds); console.log('map.fitBounds()'); }")

				// javascriptbridge:getItemLat;getItemLon;getMarkerIcon;getMarkerIconWidth;getMarkerIconHeight;getScaledMarkerIconWidth;getScaledMarkerIconHeight;getMarkerzIndex
				.append("function addMarkerInternal(index) { console.log('addMarkerInternal()'); var coordinate = new google.maps.LatLng(window.mapDAO.getItemLat(index), window.mapDAO.getItemLon(index)); var image = {url:window.mapDAO.getMarkerIcon(index),size: new google.maps.Size(window.mapDAO.getMarkerIconWidth(index), window.mapDAO.getMarkerIconHeight(index)),origin: new google.maps.Point(0, 0),anchor: new google.maps.Point(window.mapDAO.getScaledMarkerIconWidth(index)/2,window.mapDAO.getScaledMarkerIconHeight(index)),scaledSize: new google.maps.Size(window.mapDAO.getScaledMarkerIconWidth(index), window.mapDAO.getScaledMarkerIconHeight(index))};var marker = new google.maps.Marker({ position: coordinate, map: map, draggable: false, icon:image }); marker.setZIndex(window.mapDAO.getMarkerzIndex(index)); markers.push(marker); ")
				// javascriptbridge:onMarkerClicked
				.append(" google.maps.event.addListener(marker, 'click', function() { window.mapDAO.onMarkerClicked(index); }); }")

				// javascriptbridge:getAroundPoiMarkerIcon;getAroundPoiMarkerLat;getAroundPoiMarkerLon
				.append("function addAroundPoiMarkerInternal(index) { console.log('addAroundPoiMarkerInternal()'); var coordinate = new google.maps.LatLng(window.mapDAO.getAroundPoiMarkerLat(index), window.mapDAO.getAroundPoiMarkerLon(index)); var image = {url:window.mapDAO.getAroundPoiMarkerIcon(),size: new google.maps.Size(36, 36),origin: new google.maps.Point(0, 0),anchor: new google.maps.Point(16,16),scaledSize: new google.maps.Size(16, 16)};var marker = new google.maps.Marker({ position: coordinate, map: map, draggable: false, icon:image }); aroundPoimarkers.push(marker); ")
				// javascriptbridge:onAroundPoiMarkerClicked
				.append(" google.maps.event.addListener(marker, 'click', function() { window.mapDAO.onAroundPoiMarkerClicked(index); }); }")

				// javascriptbridge:onShowAroundPoiMarkPopUpWindow
				.append("function showAroundPoiMarkPopUpWindow(index) { window.mapDAO.onShowAroundPoiMarkPopUpWindow(0,0);  }")

				// javascriptbridge:onMapingScreenLocation
				.append("function toScreenLocation(index,myLat,myLng) { var ne = map.getBounds().getNorthEast();var nelat = ne.lat(); var nelng = ne.lng(); var sw = map.getBounds().getSouthWest();var swlat = sw.lat(); var swlng = sw.lng(); console.log('top:'+nelat+' bottom:'+nelng+' swlat:'+swlat+' right:'+swlng);window.mapDAO.onMapingScreenLocation(index,nelat,nelng,swlat,swlng,myLat,myLng);} ")

				// javascriptbridge:searchOnScreenMapBy
				.append("function searchOnMap() { window.mapDAO.searchOnScreenMapBy(map.getCenter().lat(), map.getCenter().lng(), getScreenMapRadius()); }")
				// private distance
				.append("function getScreenMapRadius() { var center = map.getCenter(); var topCenter = new google.maps.LatLng(map.getBounds().getNorthEast().lat(), center.lng()); return google.maps.geometry.spherical.computeDistanceBetween(center, topCenter); }")

				// setMapCenter
				.append("function setMapCenter(lat, lng) {console.log('setMapCenter()'); map.panTo(new google.maps.LatLng(lat, lng)); }")

				// setMapCenterAndZoom
				.append("function setMapCenterAndZoom(lat, lng, zoom) { console.log('setMapCenterAndZoom('+lat+','+lng+','+zoom+')'); map.setCenter(new google.maps.LatLng(lat, lng)); map.setZoom(zoom); }")
				
				// setMapCenterZoom
				.append("function setMapCenterZoom(lat, lng) { console.log('setMapCenterAndZoom('+lat+','+lng+','+')'); map.setCenter(new google.maps.LatLng(lat, lng)); map.setZoom(map.getZoom()+1);  map.setZoom(map.getZoom()-1);}")
				// zoomMapBy
				.append("function zoomMapBy(zoom){console.log('zoomMapby::zoom=='+zoom);var currentZoom = map.getZoom();console.log('zoomMapby::currentZoom=='+currentZoom);map.setZoom(map.getZoom()+zoom);}")
				// panMapBy
				.append("function panMapBy(scrollX,scrollY){console.log('panMapBy::scrollX=='+scrollX+' scrollY:'+scrollY);map.panBy(scrollX,scrollY);}")
				// screenDistance2Lat
				.append("function screenDistance2Lat(){var ne = map.getBounds().getNorthEast();var nelat = ne.lat(); var sw = map.getBounds().getSouthWest();var swlat = sw.lat(); window.mapDAO.onScreenDistance2Lat(nelat,swlat);}")
				// performClickMarker
				.append("function performClickMarker(index){google.maps.event.trigger(markers[index],'click');}")
				// setMyLocation
				.append("function setMyLocation(lat,lng){console.log('setMyLocation()');if(myLocation !== null){myLocation.setMap(null);} var latLng = new google.maps.LatLng(lat, lng); var image = {url:window.mapDAO.getMyLocationIcon(),size: new google.maps.Size(66, 68),origin: new google.maps.Point(0, 0),anchor: new google.maps.Point(33,34),scaledSize: new google.maps.Size(33,34)};myLocation = new google.maps.Marker({ position: latLng, map: map, draggable: false, icon: image });  }")
				
				.append("</script>");
		return sb.toString();
	}
	
	/**
	 * The footer holds the onload hook and the map_canvas div that initialize targets, so it has
	 * to come after the function block.
	 */
	public String getMapHTML() {
		StringBuilder sb = new StringBuilder();
		sb.append(mHTMLHeader).append(mHTMLStyle).append(mHTMLMapDefine).append(getMapJSFunction()).append(mHTMLFooter);

		return sb.toString();
	}
}
