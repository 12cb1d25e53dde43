/*
 * Runs one long scenario on the guide home, where each step relies on state left by the step
 * before it. Two local servers start on free ports, and the location manager's shadow is shared by
 * the whole run. The network is taken away for one opening of the guide home and then given back.
 * The second guide activity, `guide`, stays alive and serves every later click. The finally block
 * stops both servers even when an assertion fails.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.destination.ask.GSAskaddFragment;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.gshome.GSHomeActivity;
import ctrip.android.view.destination.gshome.around.GSAroundCityActivity;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * From home's guide tile, the guide home with its hot themes; opened with no network, its
 * retry, once the network is back and the phone located, shows the phone's city's hot themes; the
 * city nearest the phone's position opens its page; a domestic city picked from the synced list opens its page; the cities
 * around list the server's cities near the position; the "+" menu offers its three entries and
 * asking opens the ask page; a search that finds nothing says so, a searched place opens its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DestinationHomeJobTest {

    @Test
    public void guideHomeNearCityPickCityAndSearch() throws Exception {
        // Port 0 lets each server bind whatever port is free, so the test never depends on a fixed
        // port.
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            // the phone is in Sanya
            LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
            // Location and the GPS provider are switched on before the home starts, so the guide
            // home is able to locate the phone. The actual fix is fed in later through
            // `DestinationSteps.locateAt`.
            shadowOf(location).setLocationEnabled(true);
            shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            CtripHomeActivity home = StartRun.startHome(server, http);
            GSHomeActivity first = DestinationSteps.openGuideHome(home);
            // `visibleTexts` gathers the texts shown under the decor view. This first check only
            // proves that the hot themes load while the phone is online.
            List<String> texts = StartRun.visibleTexts(first.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("海岛度假"));

            // opened again with no network; back online and the phone found, the retry asks for the phone's city
            ConnectivityManager network = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The current network info is kept so it can be put back after the offline opening.
            // Setting the active info to null makes the app see no connection.
            NetworkInfo online = network.getActiveNetworkInfo();
            shadowOf(network).setActiveNetworkInfo(null);
            GSHomeActivity guide = DestinationSteps.openGuideHome(home);
            // The shown refresh button marks the guide home's offline state. The test waits up to
            // 5000 ms for it.
            StartRun.waitFor(() -> guide.findViewById(R.id.button_refresh) != null && guide.findViewById(R.id.button_refresh).isShown(), 5000L);
            shadowOf(network).setActiveNetworkInfo(online);
            // The fix is given only after the network is back. Waiting for "我在三亚" ensures the city
            // is resolved before the retry, so the retry asks for that city's themes and not for a
            // default.
            DestinationSteps.locateAt(location, 18.2530, 109.5030);
            StartRun.waitFor(() -> StartRun.visibleTexts(guide.getWindow().getDecorView()).contains("我在三亚"), 5000L);
            guide.findViewById(R.id.button_refresh).performClick();
            StartRun.waitFor(() -> StartRun.visibleTexts(guide.getWindow().getDecorView()).contains("海岛度假"), 5000L);
            texts = StartRun.visibleTexts(guide.getWindow().getDecorView());
            // "古镇漫步" belongs to another city's themes. Its absence shows that the retry loaded the
            // located city's themes.
            assertFalse("another city's hot theme: " + texts, texts.contains("古镇漫步"));
            // The screenshot goes under target for inspection. The class's native graphics mode is
            // what lets the views draw into it.
            StartRun.writePng(guide, new File("target/guide-home-themes.png"));

            guide.findViewById(R.id.localGuideBtn).performClick();
            // `waitForStartedActivity` hands back the intent the guide started within the timeout.
            // The assertNotNull below reports the case where nothing opened.
            Intent near = StartRun.waitForStartedActivity(guide, 5000);
            assertNotNull("the nearest city's page did not open", near);
            // Place 61 is also expected at the end of the domestic-list pick. Both routes to Sanya
            // must lead to the same page.
            assertTrue(near.getStringExtra("load url"), near.getStringExtra("load url").endsWith("#place/61"));

            guide.findViewById(R.id.domesticBtn).performClick();
            Intent cities = StartRun.waitForStartedActivity(guide, 2000);
            assertEquals(GSGenericFragmentActivity.class.getName(), cities.getComponent().getClassName());
            // Robolectric does not run a started intent by itself, so the test builds the activity
            // from that intent. `setup().visible()` attaches a window, so `isShown` and
            // `visibleTexts` work on it.
            GSGenericFragmentActivity list = Robolectric.buildActivity(GSGenericFragmentActivity.class, cities).setup().visible().get();
            // The city list fills asynchronously. Both the list and its "三亚" row must exist before
            // the test looks up the row.
            StartRun.waitFor(() -> DestinationSteps.findList(list.getWindow().getDecorView()) != null
                    && StartRun.visibleTexts(DestinationSteps.findList(list.getWindow().getDecorView())).toString().contains("三亚"), 10000L);
            ListView rows = DestinationSteps.findList(list.getWindow().getDecorView());
            int row = DestinationSteps.rowOf(rows, "三亚");
            // `rowOf` yields an adapter position, but `getChildAt` counts only the visible
            // children. For example, row 12 with the first visible position at 10 is child 2.
            rows.performItemClick(rows.getChildAt(row - rows.getFirstVisiblePosition()), row, row);
            Intent city = StartRun.waitForStartedActivity(list, 2000);
            assertEquals(H5Container.class.getName(), city.getComponent().getClassName());
            assertTrue(city.getStringExtra("load url"), city.getStringExtra("load url").endsWith("#place/61"));

            // The guide activity from earlier is still used here, so every entry button is tried
            // on the same screen.
            guide.findViewById(R.id.aroundCityBtn).performClick();
            Intent around = StartRun.waitForStartedActivity(guide, 2000);
            assertEquals(GSAroundCityActivity.class.getName(), around.getComponent().getClassName());
            GSAroundCityActivity aroundCities = Robolectric.buildActivity(GSAroundCityActivity.class, around).setup().visible().get();
            StartRun.waitFor(() -> DestinationSteps.findList(aroundCities.getWindow().getDecorView()) != null
                    && StartRun.visibleTexts(DestinationSteps.findList(aroundCities.getWindow().getDecorView())).toString().contains("三亚"), 10000L);
            ListView aroundRows = DestinationSteps.findList(aroundCities.getWindow().getDecorView());
            DestinationSteps.rowOf(aroundRows, "三亚");
            // "杭州" must not be listed, which shows that the around list is limited to cities near
            // the fix.
            assertFalse("a far city is around", StartRun.visibleTexts(aroundRows).contains("杭州"));

            View plus = guide.findViewById(R.id.layout_plus);
            assertTrue("the \"+\" trigger is hidden", plus.isShown());
            plus.performClick();
            // The "+" trigger opens a popup window. Its content view holds the entries, which must
            // appear in exactly this order.
            View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            assertEquals(Arrays.asList("写游记", "提问", "写点评"), StartRun.visibleTexts(menu));
            DestinationSteps.clickText(menu, "提问");
            Intent ask = StartRun.waitForStartedActivity(guide, 2000);
            // The ask page is a generic fragment activity. The fragment it hosts is named by the
            // canonical class name in `KEY_FRAGMENT_CLASS`.
            assertEquals(GSAskaddFragment.class.getCanonicalName(), ask.getStringExtra("KEY_FRAGMENT_CLASS"));
            assertTrue("the \"+\" trigger went away with its menu", plus.isShown());

            guide.findViewById(R.id.layout_btn_search).performClick();
            StartRun.waitFor(() -> guide.findViewById(R.id.gs_content_search_input) != null && guide.findViewById(R.id.gs_content_search_input).isShown(), 10000L);
            ((EditText) guide.findViewById(R.id.gs_content_search_input)).setText("qxzv");
            ListView suggestions = (ListView) guide.findViewById(R.id.gs_cotent_search_result);
            StartRun.waitFor(() -> StartRun.visibleTexts(suggestions).contains("无搜索结果"), 10000L);
            texts = StartRun.visibleTexts(suggestions);
            assertTrue(texts.toString(), texts.contains("无搜索结果"));
            ((EditText) guide.findViewById(R.id.gs_content_search_input)).setText("西湖");
            StartRun.waitFor(() -> StartRun.visibleTexts(suggestions).toString().contains("西湖"), 10000L);
            int place = DestinationSteps.rowOf(suggestions, "西湖");
            // This uses the same position-to-child conversion as the city list. The searched place
            // opens as sight 75.
            suggestions.performItemClick(suggestions.getChildAt(place - suggestions.getFirstVisiblePosition()), place, place);
            Intent sight = StartRun.waitForStartedActivity(guide, 2000);
            assertTrue(sight.getStringExtra("load url"), sight.getStringExtra("load url").endsWith("#sight/75"));
        } finally {
            // The servers are stopped in the reverse order of their start.
            http.stop();
            server.stop();
        }
    }
}
