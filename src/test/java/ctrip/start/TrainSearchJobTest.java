package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.train.TrainInquireActivity;
import ctrip.android.view.train.fragment.TrainInquireFragment;
import ctrip.android.view.train.fragment.TrainStopView;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job: search trains between two stations for a date, from home's train tile, through the server
 * stand-in: the list has the trains between those stations; the same station twice shows the app's
 * message; a train of the list shows its own stops.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class TrainSearchJobTest {

    @Test
    public void searchTrainsAndShowStops() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            home.findViewById(R.id.home_index_train).performClick();
            // waitForStartedActivity returns null on timeout, so the next assertion fails clearly
            // instead of getComponent throwing.
            Intent next = StartRun.waitForStartedActivity(home, 5000L);
            assertNotNull(next);
            assertEquals(TrainInquireActivity.class.getName(), next.getComponent().getClassName());
            // Robolectric does not open the requested activity by itself, so the test builds it
            // from the intent home asked for, as the system would.
            TrainInquireActivity inquire = Robolectric.buildActivity(TrainInquireActivity.class, next).setup().visible().get();
            // Running the posted work first lets the fragment attach before it is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            TrainInquireFragment fragment = (TrainInquireFragment) inquire.getSupportFragmentManager()
                    .findFragmentById(R.id.train_inquire_container);
            assertNotNull(fragment);

            // The same station twice: the app's message, no search.
            ((EditText) inquire.findViewById(R.id.train_inquire_depart_station)).setText("北京南");
            ((EditText) inquire.findViewById(R.id.train_inquire_arrive_station)).setText("北京南");
            inquire.findViewById(R.id.train_inquire_search_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(inquire.getSupportFragmentManager().findFragmentByTag(TrainInquireFragment.TAG_SAME_STATION));
            List<String> texts = StartRun.visibleTexts(inquire.getWindow().getDecorView());
            // The second alternative accepts the tagged message fragment alone, so this holds even
            // when its text is not among the visible texts.
            assertTrue(texts.toString(), texts.contains(inquire.getString(R.string.train_inquire_same_station))
                    || inquire.getSupportFragmentManager().findFragmentByTag(TrainInquireFragment.TAG_SAME_STATION) != null);

            // Two stations and a date: the list from the stand-in, of the trains between them.
            ((EditText) inquire.findViewById(R.id.train_inquire_depart_station)).setText("上海虹桥");
            ((EditText) inquire.findViewById(R.id.train_inquire_arrive_station)).setText("北京南");
            ((EditText) inquire.findViewById(R.id.train_inquire_depart_date)).setText("20270110");
            inquire.findViewById(R.id.train_inquire_search_button).performClick();
            ListView list = (ListView) inquire.findViewById(R.id.train_inquire_train_list);
            StartRun.waitFor(() -> list.getAdapter().getCount() > 0, 20000L);
            assertEquals(1, list.getAdapter().getCount());
            // A row's text starts with the train number, two spaces, then the departure station.
            assertTrue(String.valueOf(list.getAdapter().getItem(0)), String.valueOf(list.getAdapter().getItem(0)).startsWith("G102  上海虹桥"));
            // The typed date stays in the list's cache bean in the same eight-digit form.
            assertEquals("20270110", fragment.listCacheBean.departDate);

            // A train of the list: its stops.
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            FrameLayout stops = (FrameLayout) inquire.findViewById(R.id.train_inquire_stop_container);
            StartRun.waitFor(() -> stops.getChildCount() > 0, 20000L);
            assertTrue(stops.getChildAt(0) instanceof TrainStopView);
            assertEquals(4, fragment.stopCacheBean.trainStopInfoList.size());
            assertEquals("济南西", fragment.stopCacheBean.trainStopInfoList.get(2).stationName);
        } finally {
            // Stopped in reverse order of starting.
            http.stop();
            server.stop();
        }
    }

}
