package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.gshome.GSHomeActivity;
import ctrip.android.view.urihandle.IntentUriHandlerActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 8: an airport's detail (a destination link) with its names and address from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class)
public class DestinationTransportJobTest {

    @Test
    public void airportDetail() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            GSHomeActivity guide = DestinationSteps.openGuideHome(server, http);
            Intent link = new Intent(guide, IntentUriHandlerActivity.class);
            link.setData(Uri.parse("ctrip://wireless/destination/toTtdInfo?type=10&id=88&name=%E8%90%A7%E5%B1%B1%E6%9C%BA%E5%9C%BA"));
            IntentUriHandlerActivity handler = Robolectric.buildActivity(IntentUriHandlerActivity.class, link).setup().get();
            Intent airport = StartRun.waitForStartedActivity(handler, 2000);
            assertEquals(GSGenericFragmentActivity.class.getName(), airport.getComponent().getClassName());
            GSGenericFragmentActivity page = Robolectric.buildActivity(GSGenericFragmentActivity.class, airport).setup().visible().get();
            DestinationSteps.idle(2500);
            List<String> texts = StartRun.visibleTexts(page.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("萧山机场"));
            assertTrue(texts.toString(), texts.contains("Hangzhou Xiaoshan International Airport"));
            assertTrue(texts.toString(), texts.contains("杭州市萧山区空港大道"));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
