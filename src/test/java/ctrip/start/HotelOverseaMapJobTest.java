/*
 * Drives one Robolectric run through the overseas hotel map flow. Home starts against the business
 * and HTTP servers, the Tokyo hotel list opens its map screen, and the test plays the page
 * script's part by calling the WebView's registered mapDAO bridge directly. Each step builds the
 * next activity from the intent the previous one started, so the order is fixed: list map, bubble
 * tap, hotel detail, location row, then the detail map. Both servers are stopped in the finally
 * block even when an assertion fails.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelDetailActivity;
import ctrip.android.view.hotel.inland.HotelListActivity;
import ctrip.android.view.hotel.overseas.OverseaHotelDetailMapActivity;
import ctrip.android.view.hotel.overseas.OverseaHotelListMapActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.hotel.NearbyFacilitySearchV2Request;
import ctrip.business.viewmodel.CityModel;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Overseas: the list's map button opens the hotels on the web map: the map page is loaded, and once it
 * reports loaded the map is given one marker per hotel with its coordinate; a tap on a bubble
 * opens the hotel's detail, whose location row opens the hotel's map of nearby places: a kind's
 * button marks that kind's places, a tap on a place shows its panel, and the kinds' icons tell them apart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HotelOverseaMapJobTest {

    @Test
    public void hotelsOnTheMap() throws Exception {
        // Both servers must be running before StartRun.startHome, which is handed them; the
        // finally block stops them in reverse order.
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            // 228 is passed as the city ID together with Global, which sends the search down the
            // overseas path; openListMap then checks that the started map screen is of the
            // overseas class.
            HotelListActivity list = HotelSteps.openHotelList(home, 228, "东京", CityModel.CountryEnum.Global);
            OverseaHotelListMapActivity map = HotelSteps.openListMap(list, OverseaHotelListMapActivity.class);

            WebView page = (WebView) map.findViewById(R.id.map_view_content);
            // The page is loaded through loadDataWithBaseURL, and its data must name mapDAO so the
            // script reaches the bridge object fetched below under that same name.
            assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("mapDAO"));
            // the page's script tells the map it is loaded, then reads the markers
            OverseaHotelListMapActivity.MapDataDAO mapDAO = (OverseaHotelListMapActivity.MapDataDAO) shadowOf(page).getJavascriptInterface("mapDAO");
            // Markers are read only after onMapLoaded, and idling the main looper runs any work
            // that call posted; 3 is one marker per hotel of the list.
            mapDAO.onMapLoaded();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(3, mapDAO.getDataSize());
            // Index 1 is the second marker, and both coordinates are compared within a 1e-6
            // tolerance, so 35.6896 accepts anything from 35.689599 to 35.689601.
            assertEquals(35.6896, mapDAO.getItemLat(1), 1e-6);
            assertEquals(139.7006, mapDAO.getItemLon(1), 1e-6);
            // the page's script reports a tap on a marker's bubble: the hotel's detail opens
            mapDAO.onInfoWindowClicked(1);
            Intent detail = StartRun.waitForStartedActivity(map, 20000L);
            assertEquals(HotelDetailActivity.class.getName(), detail.getComponent().getClassName());

            // the detail's location row opens the hotel's own map of nearby places
            HotelDetailActivity hotel = Robolectric.buildActivity(HotelDetailActivity.class, detail).setup().visible().get();
            // The book text is waited for as the sign that the detail has loaded its rooms before
            // its location row is tapped.
            HotelSteps.waitForText(hotel, hotel.getString(R.string.hotel_detail_book), 20000L);
            // HotelSteps.tap first idles the looper one second, so this click gets past the app's
            // guard against quick repeated taps.
            Intent hotelMap = HotelSteps.tap(hotel, R.id.detail_locationLayout);
            assertEquals(OverseaHotelDetailMapActivity.class.getName(), hotelMap.getComponent().getClassName());
            OverseaHotelDetailMapActivity places = Robolectric.buildActivity(OverseaHotelDetailMapActivity.class, hotelMap).setup().visible().get();
            View screen = places.getWindow().getDecorView();
            // Each of the five kind labels must be present: words.get(0) throws when no view
            // carries the label, and assertOnScreen is given the first view that does.
            for (String kind : new String[] {"餐饮", "购物", "景点", "交通", "娱乐"}) {
                ArrayList<View> words = new ArrayList<View>();
                screen.findViewsWithText(words, kind, View.FIND_VIEWS_WITH_TEXT);
                StartRun.assertOnScreen(words.get(0));
            }
            // This snapshot is written under target/; the native graphics mode set on the class
            // makes its pixels actually drawn.
            StartRun.writePng(places, new File("target/hotel-oversea-detail-map.png"));
            OverseaHotelDetailMapActivity.MapDataDAO placesDAO = (OverseaHotelDetailMapActivity.MapDataDAO)
                    shadowOf((WebView) places.findViewById(R.id.overseas_map)).getJavascriptInterface("mapDAO");
            placesDAO.onMapLoaded();
            shadowOf(Looper.getMainLooper()).idle();
            // Marker 0 of the places map is the hotel itself, with the same latitude as list
            // marker 1 and the hotel's name.
            assertEquals(35.6896, placesDAO.getItemLat(0), 1e-6);
            assertTrue(placesDAO.getItemName(0).contains("新宿站前酒店"));
            // the food button, tapped by its word, marks the hotel's food places once they are answered
            DestinationSteps.clickText(screen, "餐饮");
            // The places arrive asynchronously after the 餐饮 click, so the size is polled; 2 is the
            // hotel marker plus one food place.
            StartRun.waitFor(() -> placesDAO.getDataSize() == 2, 20000L);
            // The first NearbyFacilitySearchV2Request the server received must carry hotel ID
            // 2282, which ties the places to the hotel opened from the bubble.
            assertEquals(2282, server.received(NearbyFacilitySearchV2Request.class).get(0).hotelID);
            assertTrue(placesDAO.getItemName(1).contains("伊势丹新宿店"));
            // the page's script reports a tap on the place's marker: its panel shows
            placesDAO.onMarkerClicked(1);
            StartRun.waitFor(() -> places.findViewById(R.id.hotel_poi_bottom_view).isShown(), 5000L);
            List<String> panel = StartRun.visibleTexts(places.findViewById(R.id.hotel_poi_bottom_view));
            // All three texts must be among the panel's visible texts, and the failure message
            // prints the whole list when one is missing.
            assertTrue(panel.toString(), panel.contains("伊势丹新宿店") && panel.contains("距离450米") && panel.contains("营业时间：10:00-20:00"));
            StartRun.writePng(places, new File("target/hotel-oversea-detail-map-place.png"));
            // 购物, tapped on screen, is then the one kind with its word; the five kinds' icons still look different
            View shop = places.findViewById(R.id.hotel_poi_shop_button);
            StartRun.assertOnScreen(shop);
            // The shop button is touched on screen rather than clicked by its word; after that,
            // only the shop kind shows its text and the food text is hidden.
            StartRun.touch(shop);
            StartRun.waitFor(() -> places.findViewById(R.id.hotel_poi_shop_text).isShown() && !places.findViewById(R.id.hotel_poi_food_text).isShown(), 5000L);
            // Each pair of icons is compared once (j > i, so 10 pairs for 5 icons) by the pixel at
            // (4,4). The summed R, G and B distance must exceed 96; for example 0xFF0000 against
            // 0xFF4000 gives 0+64+0 = 64 and would fail.
            int[] icons = {R.id.hotel_poi_food, R.id.hotel_poi_shop, R.id.hotel_poi_tourist, R.id.hotel_poi_traffic, R.id.hotel_poi_entertainment};
            for (int i = 0; i < icons.length; i++) {
                for (int j = i + 1; j < icons.length; j++) {
                    int one = ((BitmapDrawable) ((ImageView) places.findViewById(icons[i])).getDrawable()).getBitmap().getPixel(4, 4);
                    int other = ((BitmapDrawable) ((ImageView) places.findViewById(icons[j])).getDrawable()).getBitmap().getPixel(4, 4);
                    assertTrue(i + " and " + j + " look alike", Math.abs(Color.red(one) - Color.red(other)) + Math.abs(Color.green(one) - Color.green(other))
                            + Math.abs(Color.blue(one) - Color.blue(other)) > 96);
                }
            }
            StartRun.writePng(places, new File("target/hotel-oversea-detail-map-shop.png"));
        } finally {
            // Both servers are always stopped, http first, so a failed step leaves none running
            // for the next test.
            http.stop();
            server.stop();
        }
    }
}
