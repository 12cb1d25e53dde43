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
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.gshome.GSHomeActivity;
import ctrip.android.view.destination.gshome.topic.TopicTabFragment;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.android.view.urihandle.IntentUriHandlerActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job 2: a destination link opens the city's page; the guide home's "nearby" opens the local home,
 * which locates the phone and shows what the server has near it; the topics link from outside the
 * app shows the city's topics, a topic opens its page and the topics stay under it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, shadows = DestinationSteps.PlaceGeocoder.class)
public class DestinationCityJobTest {

    @Test
    public void cityPageByLinkAndNearbyHome() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            GSHomeActivity guide = DestinationSteps.openGuideHome(server, http);

            Intent city = DestinationSteps.followLink(guide, "ctrip://wireless/destination/toDestMain?districtId=14&districtName=%E6%9D%AD%E5%B7%9E");
            assertNotNull("the link opened nothing", city);
            assertEquals(H5Container.class.getName(), city.getComponent().getClassName());
            assertTrue(city.getStringExtra("load url"), city.getStringExtra("load url").endsWith("#place/14"));
            assertEquals("杭州", city.getStringExtra("url title"));

            LocationManager location = (LocationManager) guide.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(location).setLocationEnabled(true);
            shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            Address place = new Address(Locale.CHINA);
            place.setCountryName("中国");
            place.setCountryCode("CN");
            place.setAdminArea("浙江省");
            place.setLocality("杭州");
            place.setAddressLine(0, "西湖区龙井路1号");
            DestinationSteps.PlaceGeocoder.place = place;
            guide.findViewById(R.id.localRecBtn).performClick();
            Intent nearby = StartRun.waitForStartedActivity(guide, 2000);
            assertEquals(GSGenericFragmentActivity.class.getName(), nearby.getComponent().getClassName());
            GSGenericFragmentActivity local = Robolectric.buildActivity(GSGenericFragmentActivity.class, nearby).setup().visible().get();
            DestinationSteps.locateAt(location, 30.2590, 120.1490);
            StartRun.waitFor(() -> StartRun.visibleTexts(local.getWindow().getDecorView()).contains("灵隐寺"), 15000L);
            List<String> texts = StartRun.visibleTexts(local.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("找好玩"));
            assertTrue(texts.toString(), texts.contains("灵隐寺"));
            assertTrue(texts.toString(), texts.contains("杭州更多攻略"));

            Intent link = new Intent(guide, IntentUriHandlerActivity.class);
            link.setData(Uri.parse("ctrip://wireless/destination/toZhuanti?districtId=61"));
            ActivityController<IntentUriHandlerActivity> handler = Robolectric.buildActivity(IntentUriHandlerActivity.class, link).setup().visible();
            DestinationSteps.idle(1500);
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
