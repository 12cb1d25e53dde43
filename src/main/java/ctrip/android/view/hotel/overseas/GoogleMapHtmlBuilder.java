/*
 * Builds one HTML page that loads the Google Maps JavaScript API into a WebView and defines the
 * JavaScript functions the native side calls to draw markers, move the camera and read the visible
 * radius. The single shared instance first picks the API host from the device's country type and
 * then assembles the fixed HTML fragments, so the host is settled before the script tag is built.
 * buildHtml joins head, style, loader script tag, the generated map script and the body tail in
 * that order. The page calls back into Java through a window.mapDAO object, which the hosting
 * WebView has to provide.
 */
package ctrip.android.view.hotel.overseas;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import ctrip.android.location.CTCountryType;
import ctrip.android.location.LocationUtil;
import ctrip.business.database.HotelDBUtils;
import ctrip.foundation.util.StringUtil;

public class GoogleMapHtmlBuilder {
    /**
     * Created on the first getInstance call and reused after that, so the host choice and HTML
     * fragments are computed once while the class stays loaded.
     */
    private static GoogleMapHtmlBuilder instance;
    private String htmlHead;
    private String htmlStyle;
    private String scriptTag;
    private String htmlTail;
    /**
     * JavaScript object-literal fragment spliced into mapOptions; it ends with a comma because the
     * remaining options are appended right after it.
     */
    private String zoomControlOption;

    private static String googleApisServer = "https://maps.googleapis.com";
    static String googleCnServer = "https://ditu.google.cn";
    /**
     * Host of the API loader script; it starts as googleCnServer, may be replaced by
     * initServerAddress, and is public static, so its value is shared by every reader.
     */
    public static String googleServerAddress = googleCnServer;

    private GoogleMapHtmlBuilder() {
        super();
        // initServerAddress has to run first because initHtmlParts reads googleServerAddress to
        // build scriptTag.
        initServerAddress();
        initHtmlParts();
    }

    public static GoogleMapHtmlBuilder getInstance() {
        if (null == instance) {
            instance = new GoogleMapHtmlBuilder();
        }
        return instance;
    }

    /**
     * A Domestic country type takes the address stored under remark 150010, if it is non-empty,
     * and forces it to https. OVERSEA switches to googleApisServer. Any other type leaves
     * googleServerAddress as it was.
     */
    private void initServerAddress() {
        CTCountryType countryType = LocationUtil.getCountryType();
        if (countryType == CTCountryType.Domestic) {
            String adress = HotelDBUtils.getRemarkSpecialOffer(150010);
            if (!StringUtil.isEmpty(adress)) {
                googleServerAddress = toHttps(adress);
            }
        } else if (countryType == CTCountryType.OVERSEA) {
            googleServerAddress = googleApisServer;
        }
    }

    private static String toHttps(String address) {
        String trimmed = address.trim();
        if (trimmed.regionMatches(true, 0, "http://", 0, 7)) {
            return "https://" + trimmed.substring(7);
        }
        return trimmed;
    }

    private void initHtmlParts() {
        htmlHead = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"initial-scale=1.0, user-scalable=no\" />";
        htmlStyle = "<style type=\"text/css\">html { height: 100% } body { height: 100%; margin: 0; padding: 0 } #map_canvas { height: 100% }</style>";
        String googleMapServerAdress = googleServerAddress;
        Log.d("tag", "googleMapServerAdress" + googleMapServerAdress);
        // googleCnServer is the fallback source. It is replaced below only when
        // googleServerAddress is non-empty. The geometry library is requested because
        // getScreenMapRadius uses spherical.computeDistanceBetween.
        scriptTag = "<script type=\"text/javascript\" src=\"" + googleCnServer
            + "/maps/api/js?libraries=geometry&sensor=true&language=zhCN\"></script>";
        if (!TextUtils.isEmpty(googleMapServerAdress)) {
            scriptTag = "<script type=\"text/javascript\" src=\"" + googleMapServerAdress
                + "/maps/api/js?libraries=geometry&sensor=true&language=zhCN\"></script>";
        }
        // The body's onload calls initialize(), which buildMapScript defines, so the map is
        // created only after the page and the API script have loaded.
        htmlTail = "</head><body onload=\"initialize()\"><div id=\"map_canvas\" style=\"width:100%; height:100%\"></div></body></html>";
        // API level 10 and below show the built-in zoom control at the left centre. Newer levels
        // turn it off.
        if (Build.VERSION.SDK_INT <= 10) {
            zoomControlOption = "zoomControl: true, zoomControlOptions: {position: google.maps.ControlPosition.LEFT_CENTER},";
        } else {
            zoomControlOption = "zoomControl: false,";
        }
    }

    /**
     * The globals map, markers, infoWindow, star and myLocation are shared by every generated
     * function and live until the page is reloaded.
     */
    private String buildMapScript() {
        StringBuilder builder = new StringBuilder();
        builder.append("<script type=\"text/javascript\">");
        builder.append("var map = null; var markers = []; var infoWindow = null; var star = null; var myLocation = null;");
        builder.append("function initialize() { ");
        builder.append("console.log('initialize()');");
        // If the API script failed to load, google is undefined. In that case native code gets
        // onMapLoadFailed and no map or listeners are created.
        builder.append("if (typeof(google) === 'undefined'){console.log('google load error.'); window.mapDAO.onMapLoadFailed(); return;}");
        builder.append("console.log('init ok?');");
        builder.append("var mapOptions = { zoom: 15, ");
        builder.append(zoomControlOption);
        builder.append("mapTypeControl: false, streetViewControl: false, mapTypeId: google.maps.MapTypeId.ROADMAP };");
        builder.append("map = new google.maps.Map(document.getElementById('map_canvas'), mapOptions);");
        // Info windows are capped at a quarter of the available screen width, for example 270 px
        // when the width is 1080.
        builder.append("infoWindow = new google.maps.InfoWindow({maxWidth:window.screen.availWidth/4 });");
        builder.append("google.maps.event.addListener(map, 'center_changed', function() { var center = map.getCenter(); window.mapDAO.onMapCenterChanged(center.lat(), center.lng()) }); ");
        builder.append("google.maps.event.addListener(map, 'zoom_changed', function() { window.mapDAO.onMapZoomChanged(map.getZoom()) }); ");
        // onMapLoaded is sent last, after the map and both listeners exist, telling native code
        // the other functions can now be called.
        builder.append("window.mapDAO.onMapLoaded(); }");
        // Nothing is added while markers is non-empty, so clearMarker must run before a second
        // load. Marker i takes its position and icon from mapDAO for i in 0..getDataSize()-1.
        builder.append("function addMarker() {console.log('addMarker()'); if (markers.length > 0) { console.log('?! markers is not empty'); return;\t }"
            + " var markerSize = window.mapDAO.getDataSize();console.log('markerSize = '+markerSize); for (var i = 0; i < markerSize; i++) { addMarkerInternal(i); } }");
        builder.append("function addHotelDetailMapMarker() {console.log('addMarker()'); if (markers.length > 0) { console.log('?! markers is not empty');"
            + " return;\t } var markerSize = window.mapDAO.getDataSize();console.log('markerSize = '+markerSize); for (var i = 0; i < markerSize; i++) {"
            + " addMarkerInternal(i); } }");
        // Each marker is detached from the map, and then the array is emptied by setting its
        // length to 0, which lets addMarker run again.
        builder.append("function clearMarker() {console.log('clearMarker()'); for (var i in markers) { console.log('clearMarker() '+i); "
            + "+markers[i].setMap(null); } markers.length = 0; }");
        // Bounds are built from the south-west and north-east corners, and fitBounds picks the
        // centre and zoom that show them.
        builder.append("function zoomToSpan(swLat,swLng,neLat,neLng) { console.log('zoomToSpan()'); var swLatLng = new google.maps.LatLng(swLat, swLng); "
            + "var neLatLng = new google.maps.LatLng(neLat, neLng); var latLngBounds = new google.maps.LatLngBounds(swLatLng, neLatLng); "
            + "map.fitBounds(latLngBounds); console.log('map.fitBounds()'); }");
        // The index is captured by the click closure, so a tap shows getItemName(index) and
        // reports that same index to native code.
        builder.append("function addMarkerInternal(index) { console.log('addMarkerInternal()'); var coordinate = new google.maps.LatLng(window.mapDAO.getItemLat(index),"
            + " window.mapDAO.getItemLon(index)); var marker = new google.maps.Marker({ position: coordinate, map: map, draggable: false,"
            + " icon: window.mapDAO.getMarkerIcon(index) }); markers.push(marker); ");
        builder.append(" google.maps.event.addListener(marker, 'click', function() { infoWindow.setContent(window.mapDAO.getItemName(index)); "
            + "infoWindow.open(map, marker); window.mapDAO.onMarkerClicked(index); }); }");
        builder.append("function searchOnMap() { window.mapDAO.searchOnScreenMapBy(map.getCenter().lat(), map.getCenter().lng(), getScreenMapRadius()); }");
        // The radius is the distance in metres from the centre to the north edge at the same
        // longitude, which is half the visible height. With the centre at latitude 0 and the north
        // edge at 0.01, it is about 1112 m.
        builder.append("function getScreenMapRadius() { var center = map.getCenter(); var topCenter = new google.maps.LatLng(map.getBounds().getNorthEast().lat(), center.lng()); "
            + "return google.maps.geometry.spherical.computeDistanceBetween(center, topCenter); }");
        builder.append("function setMapCenter(lat, lng) {console.log('setMapCenter()'); map.setCenter(new google.maps.LatLng(lat, lng)); }");
        builder.append("function setMapCenterAndZoom(lat, lng, zoom) { console.log('setMapCenterAndZoom('+lat+','+lng+','+zoom+')'); map.setCenter(new google.maps.LatLng(lat, lng)); map.setZoom(zoom); }");
        // Zooming in by one and back out leaves the zoom unchanged, but it fires zoom_changed
        // twice to native code.
        builder.append("function setMapCenterZoom(lat, lng) { console.log('setMapCenterZoom('+lat+','+lng+','+')'); map.setCenter(new google.maps.LatLng(lat, lng)); map.setZoom(map.getZoom()+1); "
            + " map.setZoom(map.getZoom()-1);}");
        // Only one star exists at a time, because any previous star is removed first. The
        // info-window listener is added only for a non-empty title, while the click is always
        // reported through onStarMarkerClicked.
        builder.append("function addStar(lat,lng,title,iconPath){console.log('addStar()'); if(star !== null){ star.setMap(null); } "
            + "var starLatLng = new google.maps.LatLng(lat, lng); star = new google.maps.Marker({ position: starLatLng, map: map, draggable: false, icon: iconPath });"
            + " if(title !== undefined && title.length > 0){ google.maps.event.addListener(star, 'click', function() { infoWindow.setContent(title); "
            + "infoWindow.open(map, star); });} google.maps.event.addListener(star, 'click', function () { window.mapDAO.onStarMarkerClicked(); });}");
        builder.append("function removeStar(){console.log('removeStar()');\tstar.setMap(null); star = null;\t}");
        // The previous location marker is removed before a new one is placed, using an icon from
        // the app's assets.
        builder.append("function setMyLocation(lat,lng){console.log('setMyLocation()');if(myLocation !== null){myLocation.setMap(null);}"
            + " var latLng = new google.maps.LatLng(lat, lng); myLocation = new google.maps.Marker({ position: latLng, map: map, draggable: false, icon: 'file:///android_asset/ico_map_locate.png' });  }");
        // The click listener from addMarkerInternal is fired, so this acts like a user tap. The
        // index must lie within markers.
        builder.append("function performClickMarker(index){google.maps.event.trigger(markers[index],'click');}");
        builder.append("</script>");
        return builder.toString();
    }

    public String buildHtml() {
        StringBuilder builder = new StringBuilder();
        builder.append(htmlHead).append(htmlStyle).append(scriptTag).append(buildMapScript()).append(htmlTail);
        return builder.toString();
    }
}
