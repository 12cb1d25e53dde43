package ctrip.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import ctrip.android.unicom.R;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.gshome.GSHomeActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 8: an airport's detail (a destination link) with its names and address from the server, its airlines and its buses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class)
public class DestinationTransportJobTest {

    @Test
    public void airportDetailAirlinesAndBuses() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            GSHomeActivity guide = DestinationSteps.openGuideHome(server, http);
            GSGenericFragmentActivity page = DestinationSteps.openAirportPage(guide);
            List<String> texts = StartRun.visibleTexts(page.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("萧山机场"));
            assertTrue(texts.toString(), texts.contains("Hangzhou Xiaoshan International Airport"));
            assertTrue(texts.toString(), texts.contains("杭州市萧山区空港大道"));

            page.findViewById(R.id.detail_button_airlines).performClick();
            DestinationSteps.idle(1500);
            texts = StartRun.visibleTexts(page.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("MU  东方航空"));
            assertTrue(texts.toString(), texts.contains("C岛"));

            page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            DestinationSteps.idle(500);
            assertFalse(StartRun.visibleTexts(page.getWindow().getDecorView()).contains("MU  东方航空"));
            page.findViewById(R.id.detail_button_airport_traffic).performClick();
            DestinationSteps.idle(1500);
            texts = StartRun.visibleTexts(page.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("机场大巴城站线"));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
