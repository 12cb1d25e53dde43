package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import ctrip.android.unicom.R;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelInquireActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Home grid: from the launcher to home, the hotel tile opens the hotel search of part 001 and the
 * group-deals tile opens its H5 page in the H5 container.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class)
public class HomeTileTest {

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            // The grid is looked up by its "home" tag; the null check fails clearly before getView
            // is used.
            Fragment grid = home.getSupportFragmentManager().findFragmentByTag("home");
            assertNotNull(grid);
            // Drops activities queued during startup, so the wait below sees only the tile's
            // intent.
            shadowOf(home).clearNextStartedActivities();

            grid.getView().findViewById(R.id.home_index_hotel).performClick();
            Intent hotel = StartRun.waitForStartedActivity(home, 2000);
            assertEquals(HotelInquireActivity.class.getName(), hotel.getComponent().getClassName());

            // taps closer than ClickUtil.INTERVAL apart are ignored; its clock is the main looper's
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            grid.getView().findViewById(R.id.home_index_groupon).performClick();
            Intent groupon = StartRun.waitForStartedActivity(home, 2000);
            assertEquals(H5Container.class.getName(), groupon.getComponent().getClassName());
            // The H5 container reads its page address from this extra; only the "tuan" part is
            // checked.
            String url = groupon.getStringExtra(H5Container.URL_LOAD);
            assertNotNull(url);
            assertEquals(true, url.contains("tuan"));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
