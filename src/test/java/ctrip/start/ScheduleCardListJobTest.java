package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job: see my schedule. Home's travel tab loads the cards from MyTravelListSender through the
 * server stand-in and shows one card per trip item; back on the list goes to 首页.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ScheduleCardListJobTest {

    @Test
    public void travelTabShowsTheCards() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = ScheduleSteps.startOnTravelTab(server, http);
            ListView list = (ListView) home.findViewById(R.id.travel_schedule_card_list);
            assertEquals(View.GONE, home.findViewById(R.id.travel_schedule_empty).getVisibility());
            // Without measure and layout the list has no child rows, so the visible texts would
            // come back empty.
            ScheduleSteps.layout(list);
            List<String> texts = StartRun.visibleTexts(list);
            // Each assertion passes the whole text list as its message, so a failure shows what
            // the rows held.
            assertTrue(texts.toString(), texts.contains("外滩"));
            assertTrue(texts.toString(), texts.contains("看日出"));
            assertTrue(texts.toString(), texts.contains("北京南"));
            assertTrue(texts.toString(), texts.contains("已出票"));
            assertTrue(texts.toString(), texts.contains("北京首都机场T3-上海虹桥机场T2"));

            // back on the list goes to 首页, as on the other tabs
            home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Back is sent as a full press: a down event and then an up event.
            home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            // Lets the work queued on the main looper by the key events run before the tab is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("home", home.getTabHost().getCurrentTab().tag);
            StartRun.assertTabSelected(home, R.id.home);
            assertFalse(list.isShown());
            // With the native graphics mode the picture holds real pixels of home after back.
            StartRun.writePng(home, new File("target/schedule-back-home.png"));
        } finally {
            // Running in finally, the servers stop even when an assertion above fails.
            http.stop();
            server.stop();
        }
    }
}
