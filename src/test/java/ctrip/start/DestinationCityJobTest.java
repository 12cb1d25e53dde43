package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.LocationManager;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.gshome.GSHomeActivity;
import ctrip.android.view.destination.gshome.topic.TopicTabFragment;
import ctrip.android.view.destination.poi.detail.PoiDetailActivity;
import ctrip.android.view.destination.travels.read.ItineraryDetailActivity;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.android.view.urihandle.IntentUriHandlerActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A destination link opens the city's page, and its notes link the city's own travel notes,
 * a note of which opens with its own content;
 * the guide home's "nearby" opens the local home, which locates the phone and shows what the server
 * has in the phone's city, whose places and weekend tours open their pages, and a word searched there
 * lists that city's places; the topics link from
 * outside the app shows the city's topics, a topic opens its page and the topics stay under it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, shadows = DestinationSteps.PlaceGeocoder.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DestinationCityJobTest {

    @Test
    public void cityPageByLinkAndNearbyHome() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            GSHomeActivity guide = DestinationSteps.openGuideHome(server, http);

            Intent city = DestinationSteps.followLink(guide, "ctrip://wireless/destination/toDestMain?districtId=61&districtName=%E4%B8%89%E4%BA%9A");
            assertNotNull("the link opened nothing", city);
            assertEquals(H5Container.class.getName(), city.getComponent().getClassName());
            assertTrue(city.getStringExtra("load url"), city.getStringExtra("load url").endsWith("#place/61"));
            assertEquals("三亚", city.getStringExtra("url title"));

            // the city's travel notes (the link its page opens) are its own
            GSGenericFragmentActivity notes = DestinationSteps.openPage(guide, "ctrip://wireless/destination/toIteMain?districtId=61");
            StartRun.waitFor(() -> StartRun.visibleTexts(notes.getWindow().getDecorView()).contains("三亚看海五日"), 5000L);
            List<String> texts = StartRun.visibleTexts(notes.getWindow().getDecorView());
            assertFalse(texts.toString(), texts.contains("三天两夜的杭州"));
            StartRun.writePng(notes, new File("target/guide-city-notes.png"));

            LocationManager location = (LocationManager) guide.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(location).setLocationEnabled(true);
            shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            Address place = new Address(Locale.CHINA);
            place.setCountryName("中国");
            place.setCountryCode("CN");
            place.setAdminArea("海南省");
            place.setLocality("三亚");
            place.setAddressLine(0, "天涯区三亚湾路");
            DestinationSteps.PlaceGeocoder.place = place;
            guide.findViewById(R.id.localRecBtn).performClick();
            Intent nearby = StartRun.waitForStartedActivity(guide, 2000);
            assertEquals(GSGenericFragmentActivity.class.getName(), nearby.getComponent().getClassName());
            GSGenericFragmentActivity local = Robolectric.buildActivity(GSGenericFragmentActivity.class, nearby).setup().visible().get();
            DestinationSteps.locateAt(location, 18.2530, 109.5030);
            StartRun.waitFor(() -> StartRun.visibleTexts(local.getWindow().getDecorView()).contains("天涯海角"), 15000L);
            texts = StartRun.visibleTexts(local.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("找好玩"));
            assertTrue(texts.toString(), texts.contains("三亚更多攻略"));
            assertFalse(texts.toString(), texts.contains("灵隐寺"));
            StartRun.writePng(local, new File("target/guide-nearby.png"));
            // a place to see tapped opens its page; a weekend sight-and-hotel tour, its page with the tour's hotels
            FlightSteps.pause();
            DestinationSteps.clickText(local.getWindow().getDecorView(), "天涯海角");
            assertEquals(PoiDetailActivity.class.getName(), StartRun.waitForStartedActivity(local, 2000).getComponent().getClassName());
            FlightSteps.pause();
            DestinationSteps.clickText(local.getWindow().getDecorView(), "亚龙湾酒店+蜈支洲岛");
            String tour = StartRun.waitForStartedActivity(local, 2000).getStringExtra("load url");
            assertTrue(tour, tour.endsWith("#detail/901.html?from=1&initProductIds=8201%2C8202"));

            // a word searched there lists the phone's city's places of the kinds that have it
            FlightSteps.pause(); // taps closer than half a second apart are ignored
            local.findViewById(R.id.search_bar).performClick();
            StartRun.waitFor(() -> local.findViewById(R.id.gs_content_search_input) != null, 2000L);
            ((EditText) local.findViewById(R.id.gs_content_search_input)).setText("海鲜");
            FlightSteps.pause();
            local.findViewById(R.id.gs_text_header_right).performClick();
            StartRun.waitFor(() -> StartRun.visibleTexts(local.getWindow().getDecorView()).contains("林姐香味海鲜"), 5000L);
            StartRun.writePng(local, new File("target/guide-nearby-search.png"));

            // back on the city's notes, the note tapped opens with its own title, author and text
            // (after 身边玩乐 has located the phone: the note's header asks for the phone's city too)
            ListView list = DestinationSteps.findList(notes.getWindow().getDecorView());
            int row = DestinationSteps.rowOf(list, "三亚看海五日");
            list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, row);
            ItineraryDetailActivity note = FlightSteps.follow(notes, ItineraryDetailActivity.class);
            StartRun.waitFor(() -> StartRun.visibleTexts(note.getWindow().getDecorView()).contains("清晨在亚龙湾看日出。"), 5000L);
            texts = StartRun.visibleTexts(note.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("三亚看海五日") && texts.contains("阿海"));
            assertFalse(texts.toString(), texts.contains("三天两夜的杭州") || texts.contains("第一天沿着苏堤走到花港观鱼。"));
            StartRun.writePng(note, new File("target/guide-city-note.png"));

            Intent link = new Intent(guide, IntentUriHandlerActivity.class);
            link.setData(Uri.parse("ctrip://wireless/destination/toZhuanti?districtId=61"));
            ActivityController<IntentUriHandlerActivity> handler = Robolectric.buildActivity(IntentUriHandlerActivity.class, link).setup().visible();
            StartRun.waitFor(() -> DestinationSteps.findList(handler.get().getWindow().getDecorView()) != null
                    && DestinationSteps.findList(handler.get().getWindow().getDecorView()).getCount() > 0, 10000L);
            ListView themes = DestinationSteps.findList(handler.get().getWindow().getDecorView());
            int theme = DestinationSteps.rowOf(themes, "海岛度假");
            assertFalse("another city's topic is listed", StartRun.visibleTexts(themes).contains("古镇漫步"));
            themes.performItemClick(themes.getChildAt(theme - themes.getFirstVisiblePosition()), theme, theme);
            Intent topic = StartRun.waitForStartedActivity(handler.get(), 2000);
            assertEquals(TopicTabFragment.class.getCanonicalName(), topic.getStringExtra("KEY_FRAGMENT_CLASS"));
            handler.pause().stop();
            assertFalse("the city's topics closed under the topic's page", handler.get().isFinishing());
        } finally {
            http.stop();
            server.stop();
        }
    }
}
