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
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.schedule.activity.TravelScheduleMapOverseaActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.basic.RecommendPOIRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job: the day map of a schedule card. The flight card's detail opens the schedule map on the
 * flight's day; once the map page has loaded, the map draws the day's items and fits them in view.
 * The route to the selected item starts where the user is (the location shadow) and opens in AMap.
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
            TravelScheduleMapOverseaActivity map = Robolectric.buildActivity(TravelScheduleMapOverseaActivity.class, next)
                    .setup().visible().get();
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

            // the route: the user is in Shanghai (the location shadow); a tap on the selected marker
            // opens its menu once the page has centred it, and "route" locates the user and hands
            // the route from there to the AMap app
            LocationManager locations = (LocationManager) map.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(locations).setLocationEnabled(true);
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            Address shanghai = new Address(Locale.CHINA);
            shanghai.setCountryName("中国");
            shanghai.setLocality("上海");
            shanghai.setAddressLine(0, "上海市黄浦区人民大道200号");
            DestinationSteps.PlaceGeocoder.place = shanghai;
            int selected = 0;
            while ((int) ReflectionHelpers.callInstanceMethod(bridge, "getMarkerzIndex",
                    ReflectionHelpers.ClassParameter.from(int.class, selected)) != 999) {
                selected++;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            ReflectionHelpers.callInstanceMethod(bridge, "onMarkerClicked", ReflectionHelpers.ClassParameter.from(int.class, selected));
            shadowOf(Looper.getMainLooper()).idle();
            ReflectionHelpers.callInstanceMethod(bridge, "onMapCenterChanged", ReflectionHelpers.ClassParameter.from(double.class, lat),
                    ReflectionHelpers.ClassParameter.from(double.class, 121.0));
            shadowOf(Looper.getMainLooper()).idle();
            PopupWindow menu = shadowOf(map.getApplication()).getLatestPopupWindow();
            assertNotNull(menu);
            // its places of a kind nearby: "美食" asks the server for restaurants (kind 3) around the item
            FlightSteps.tapText(menu.getContentView(), "美食");
            StartRun.waitFor(() -> server.received(RecommendPOIRequest.class).size() == 1, 20000L);
            assertEquals(3, server.received(RecommendPOIRequest.class).get(0).type);
            FlightSteps.tapText(menu.getContentView(), "路线");
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(31.2304);
            here.setLongitude(121.4737);
            here.setAccuracy(20f);
            shadowOf(locations).simulateLocation(here);
            StartRun.waitFor(() -> shadowOf(map.getApplication()).peekNextStartedActivity() != null, 5000L);
            String route = shadowOf(map.getApplication()).getNextStartedActivity().getDataString();
            assertTrue(route, route.startsWith("androidamap://route?") && route.contains("slat=31.2304&slon=121.4737"));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
