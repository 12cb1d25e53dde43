package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.schedule.activity.TravelScheduleMapOverseaActivity;
import ctrip.android.view.schedule.fragment.ScheduleCardDetailFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;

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
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ScheduleMapJobTest {

    @Test
    public void dayMapShowsTheFlight() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            home.findViewById(R.id.traveller).performClick();
            ListView list = (ListView) home.findViewById(R.id.travel_schedule_card_list);
            ScheduleSteps.waitFor(() -> list.getAdapter().getCount() == 3, 20000L);
            ScheduleSteps.cardOfType(list, 1).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            Fragment detail = home.getSupportFragmentManager().findFragmentByTag(ScheduleCardDetailFragment.TAG);
            assertNotNull(detail);
            detail.getView().findViewById(R.id.schedule_card_detail_daymap).performClick();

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
        } finally {
            http.stop();
            server.stop();
        }
    }
}
