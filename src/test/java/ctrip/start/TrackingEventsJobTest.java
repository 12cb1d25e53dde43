/*
 * Checks that the tracking agent's events reach the collector both normally and after an outage.
 * Home is started, the hotel tile and the search tab are tapped, and the collector's requests are
 * searched for the tap and for home's page view; their header and the config fetch are checked
 * too. Then the HTTP server is stopped and the home tab and train tile are tapped. Once the train
 * tap is in the agent's queue, a new server is started and the settings are pointed at it, and the
 * stored events must arrive there.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.controller.AppConfig;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The tracking agent, started by the app's boot with its settings at the HTTP stand-in,
 * fetches its config, records home's page view and the tile tapped, and sends them to the
 * collector; while the collector is away the next ones stay in the agent's database, and they go
 * out once it is back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class)
public class TrackingEventsJobTest {

    @Test
    public void pageViewsAndTapsReachTheCollector() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        HttpServerStandIn collectorBack = null;
        // Set right after http.stop, so finally stops the first server only when the test has not
        // already stopped it.
        boolean collectorAway = false;
        try {
            TrackingSteps.pointTrackingAt(http);
            CtripHomeActivity home = StartRun.startHome(server, http);
            home.getSupportFragmentManager().findFragmentByTag("home").getView().findViewById(R.id.home_index_hotel).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            home.getTabHost().findViewById(R.id.search).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

            // Action rows hold the code at index 4 and the page it was tapped on at index 2.
            JSONObject tap = TrackingSteps.waitForEvent(http, "m_action", 4, "c_hotel", 20000L);
            assertNotNull("the tile tap reached the collector", tap);
            assertEquals("home", tap.getJSONArray("row").getString(2));
            JSONObject homeView = TrackingSteps.waitForEvent(http, "m_pv", 2, "home", 20000L);
            assertNotNull("home's page view reached the collector", homeView);
            JSONArray common = homeView.getJSONObject("header").getJSONArray("common");
            // In the header's common array, index 1 is the system code and index 3 is the UUID the
            // agent keeps in ubt_settings.
            assertEquals(AppConfig.systemCode, common.getString(1));
            SharedPreferences settings = home.getSharedPreferences("ubt_settings", 0);
            assertEquals(settings.getString("UBT_UUID", null), common.getString(3));
            assertTrue(homeView.getJSONArray("row").getLongValue(3) >= 0);
            // the agent's config came from the stand-in and is kept
            assertEquals("category=ubt-android&ver=1.0&rev=-1&format=json", http.received(TrackingSteps.CONFIG_PATH).get(0));
            // The config request carried rev=-1 and the kept setting is now 5, so a revision was
            // saved after the fetch.
            assertEquals("5", settings.getString("rev", null));

            // The collector goes away: the next tap and page view are kept in the agent's database.
            http.stop();
            collectorAway = true;
            home.getTabHost().findViewById(R.id.home).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            home.getSupportFragmentManager().findFragmentByTag("home").getView().findViewById(R.id.home_index_train).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // Waits on the agent's queue rather than the network, since nothing listens at the old
            // address now.
            StartRun.waitFor(() -> TrackingSteps.stored("m_action", "c_train_ticket"), 20000L);

            // Back, at the setting's new address: the stored events go out.
            collectorBack = HttpServerStandIn.start(0);
            TrackingSteps.pointTrackingAt(collectorBack);
            assertNotNull(TrackingSteps.waitForEvent(collectorBack, "m_action", 4, "c_train_ticket", 20000L));
            // The search tab's page view began before the outage but is expected only here, after
            // the home tap left that tab.
            assertNotNull(TrackingSteps.waitForEvent(collectorBack, "m_pv", 2, "home_global_search", 20000L));
        } finally {
            if (collectorBack != null) {
                collectorBack.stop();
            }
            if (!collectorAway) {
                http.stop();
            }
            server.stop();
        }
    }
}
