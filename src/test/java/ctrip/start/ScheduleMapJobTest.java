package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.schedule.activity.TravelScheduleMapOverseaActivity;
import ctrip.android.view.schedule.map.TravelMapHelper;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.basic.RecommendPOIRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job: the day map of a schedule card. The flight card's detail opens the schedule map on the
 * flight's day; once the map page has loaded, the map draws the day's items and fits them in view.
 * A kind of place on an item's menu marks the places of that kind the server finds near the item
 * (or says there are none); a tap on such a marker opens its info window.
 * The route to the selected item starts where the user is (the location shadow) and opens in AMap.
 * A tap on a place's info window opens its card, which the map shows again when it is turned.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi", shadows = DestinationSteps.PlaceGeocoder.class)
public class ScheduleMapJobTest {

    @Test
    public void dayMapShowsTheFlight() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = ScheduleSteps.startOnTravelTab(server, http);
            ListView list = (ListView) home.findViewById(R.id.travel_schedule_card_list);
            Fragment detail = ScheduleSteps.openCardDetail(home, list, 1);
            FlightSteps.tapText(detail.getView(), "当日地图");

            Intent next = StartRun.waitForStartedActivity(home, 5000L);
            assertNotNull(next);
            assertEquals(TravelScheduleMapOverseaActivity.class.getName(), next.getComponent().getClassName());
            ActivityController<TravelScheduleMapOverseaActivity> mapping = Robolectric.buildActivity(TravelScheduleMapOverseaActivity.class, next)
                    .setup().visible();
            TravelScheduleMapOverseaActivity map = mapping.get();
            shadowOf(Looper.getMainLooper()).idle();
            String title = ((TextView) map.findViewById(R.id.schedule_map_card_title)).getText().toString();
            assertTrue(title, title.equals("首都机场") || title.equals("虹桥机场"));

            // the map page has loaded: it tells the app through its script bridge, as the page's script does
            ShadowWebView web = shadowOf((WebView) map.findViewById(R.id.schedule_map_webview));
            Object bridge = web.getJavascriptInterface("mapDAO");
            ReflectionHelpers.callInstanceMethod(bridge, "onMapLoaded");
            shadowOf(Looper.getMainLooper()).idle();
            int size = ReflectionHelpers.callInstanceMethod(bridge, "getDataSize");
            assertTrue(size > 0);
            double lat = ReflectionHelpers.callInstanceMethod(bridge, "getItemLat", ReflectionHelpers.ClassParameter.from(int.class, 0));
            assertTrue("the flight's airports: " + lat, Math.abs(lat - 40.08) < 0.05 || Math.abs(lat - 31.20) < 0.05);
            String last = web.getLastLoadedUrl();
            assertTrue(last, last.startsWith("javascript:"));

            // the user taps the airport in Shanghai: it becomes the selected item; a second tap
            // on it, a moment later, opens its menu once the page has centred it
            int hongqiao = 0;
            while (hongqiao < size && Math.abs((double) ReflectionHelpers.callInstanceMethod(bridge, "getItemLat",
                    ReflectionHelpers.ClassParameter.from(int.class, hongqiao)) - 31.20) > 0.05) {
                hongqiao++;
            }
            PopupWindow menu = openMenu(map, bridge, hongqiao);
            assertEquals("虹桥机场", ((TextView) map.findViewById(R.id.schedule_map_card_title)).getText().toString());

            // its places of a kind nearby: the server has no shop near the airport, and the map says so
            FlightSteps.tapText(menu.getContentView(), "购物");
            StartRun.waitFor(() -> ("没有找到附近的" + TravelMapHelper.getTypeName(4)).equals(ShadowToast.getTextOfLatestToast()), 20000L);
            assertEquals(0, (int) ReflectionHelpers.callInstanceMethod(bridge, "getAroundPoiMarkerSize"));
            // "美食" asks for restaurants (kind 3) around the airport; the page draws a marker for
            // each one the answer found, all within a few km of the airport
            FlightSteps.tapText(menu.getContentView(), "美食");
            StartRun.waitFor(() -> (int) ReflectionHelpers.callInstanceMethod(bridge, "getAroundPoiMarkerSize") > 0, 20000L);
            RecommendPOIRequest asked = server.received(RecommendPOIRequest.class).get(1);
            assertEquals(3, asked.type);
            int markers = ReflectionHelpers.callInstanceMethod(bridge, "getAroundPoiMarkerSize");
            Set<String> names = new HashSet<String>();
            for (int i = 0; i < markers; i++) {
                ReflectionHelpers.ClassParameter at = ReflectionHelpers.ClassParameter.from(int.class, i);
                double markerLat = ReflectionHelpers.callInstanceMethod(bridge, "getAroundPoiMarkerLat", at);
                double markerLon = ReflectionHelpers.callInstanceMethod(bridge, "getAroundPoiMarkerLon", at);
                assertTrue(markerLat + "," + markerLon, 111 * Math.hypot(markerLat - Double.parseDouble(asked.locationInfoModel.latitude),
                        markerLon - Double.parseDouble(asked.locationInfoModel.longitude)) < 5);
                PopupWindow info = openInfoWindow(map, bridge, web, i);
                names.add(((TextView) info.getContentView().findViewById(R.id.poi_pop_win_title)).getText().toString());
            }
            assertEquals(markers, names.size());
            assertEquals(new HashSet<String>(Arrays.asList("虹桥天地美食街", "七宝老街小吃")), names);

            // the route: the user is in Shanghai (the location shadow); "route" on the item's
            // menu locates the user and hands the route from there to the AMap app
            LocationManager locations = (LocationManager) map.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(locations).setLocationEnabled(true);
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            Address shanghai = new Address(Locale.CHINA);
            shanghai.setCountryName("中国");
            shanghai.setLocality("上海");
            shanghai.setAddressLine(0, "上海市黄浦区人民大道200号");
            DestinationSteps.PlaceGeocoder.place = shanghai;
            menu = openMenu(map, bridge, hongqiao);
            FlightSteps.tapText(menu.getContentView(), "路线");
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(31.2304);
            here.setLongitude(121.4737);
            here.setAccuracy(20f);
            shadowOf(locations).simulateLocation(here);
            StartRun.waitFor(() -> shadowOf(map.getApplication()).peekNextStartedActivity() != null, 5000L);
            String route = shadowOf(map.getApplication()).getNextStartedActivity().getDataString();
            assertTrue(route, route.startsWith("androidamap://route?") && route.contains("slat=31.2304&slon=121.4737"));

            // a tap on a place's info window opens the place's card; turned, the map shows the card again
            View info = openInfoWindow(map, bridge, web, 0).getContentView();
            String place = ((TextView) info.findViewById(R.id.poi_pop_win_title)).getText().toString();
            info.findViewById(R.id.around_poi_root_view).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            TravelScheduleMapOverseaActivity turned = mapping.recreate().get();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment card = turned.getSupportFragmentManager().findFragmentByTag("travel_nearby_card_fragment");
            assertEquals(place, ((TextView) card.getView().findViewById(R.id.poi_detail_name)).getText().toString());
        } finally {
            http.stop();
            server.stop();
        }
    }

    /**
     * A tap on a place's marker: the page asked where it lies on the screen answers with the map's
     * bounds around it, and the place's info window opens.
     */
    private static PopupWindow openInfoWindow(TravelScheduleMapOverseaActivity map, Object bridge, ShadowWebView web, int index) throws InterruptedException {
        ReflectionHelpers.ClassParameter at = ReflectionHelpers.ClassParameter.from(int.class, index);
        double markerLat = ReflectionHelpers.callInstanceMethod(bridge, "getAroundPoiMarkerLat", at);
        double markerLon = ReflectionHelpers.callInstanceMethod(bridge, "getAroundPoiMarkerLon", at);
        PopupWindow before = shadowOf(map.getApplication()).getLatestPopupWindow();
        ReflectionHelpers.callInstanceMethod(bridge, "onAroundPoiMarkerClicked", at);
        StartRun.waitFor(() -> web.getLastLoadedUrl().startsWith("javascript:toScreenLocation(" + index + ","), 5000L);
        ReflectionHelpers.callInstanceMethod(bridge, "onMapingScreenLocation", at,
                ReflectionHelpers.ClassParameter.from(double.class, markerLat + 0.02), ReflectionHelpers.ClassParameter.from(double.class, markerLon + 0.02),
                ReflectionHelpers.ClassParameter.from(double.class, markerLat - 0.02), ReflectionHelpers.ClassParameter.from(double.class, markerLon - 0.02),
                ReflectionHelpers.ClassParameter.from(double.class, markerLat), ReflectionHelpers.ClassParameter.from(double.class, markerLon));
        StartRun.waitFor(() -> shadowOf(map.getApplication()).getLatestPopupWindow() != before
                && shadowOf(map.getApplication()).getLatestPopupWindow().isShowing(), 5000L);
        return shadowOf(map.getApplication()).getLatestPopupWindow();
    }

    /**
     * The user taps the item's marker, and again once it is selected (taps further apart than a
     * fast double tap); the page centres the item and tells the app, which opens the item's menu.
     */
    private static PopupWindow openMenu(TravelScheduleMapOverseaActivity map, Object bridge, int item) {
        for (int tap = 0; tap < 2; tap++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClickUtil.INTERVAL));
            ReflectionHelpers.callInstanceMethod(bridge, "onMarkerClicked", ReflectionHelpers.ClassParameter.from(int.class, item));
            shadowOf(Looper.getMainLooper()).idle();
        }
        ReflectionHelpers.callInstanceMethod(bridge, "onMapCenterChanged",
                ReflectionHelpers.ClassParameter.from(double.class, (double) ReflectionHelpers.callInstanceMethod(bridge, "getItemLat", ReflectionHelpers.ClassParameter.from(int.class, item))),
                ReflectionHelpers.ClassParameter.from(double.class, (double) ReflectionHelpers.callInstanceMethod(bridge, "getItemLon", ReflectionHelpers.ClassParameter.from(int.class, item))));
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow menu = shadowOf(map.getApplication()).getLatestPopupWindow();
        assertNotNull(menu);
        assertTrue(menu.isShowing());
        return menu;
    }
}
