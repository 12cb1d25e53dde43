/*
 * Drives home against local servers: it taps the hotel tile, switches between the search and home
 * tabs ten times, waits for the business server to receive an OtherClientLogAddRequest, checks the
 * codes in it, and waits for the CtripUserOperation log to be emptied. The servers are stopped in
 * finally, so their ports are freed even when an assertion fails.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.other.OtherClientLogAddRequest;
import ctrip.business.other.model.OtherClientLogModel;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app's action log. Tapping a tile and between home's tabs writes each code to the user
 * operation file in batches; a full batch is uploaded with OtherClientLogAddRequest and, once the
 * server took it, the file is emptied.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class)
public class TrackingActionLogJobTest {

    @Test
    public void actionLogIsWrittenAndUploaded() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            TrackingSteps.pointTrackingAt(http);
            CtripHomeActivity home = StartRun.startHome(server, http);
            home.getSupportFragmentManager().findFragmentByTag("home").getView().findViewById(R.id.home_index_hotel).performClick();
            // Advances the main looper's clock by 600 ms and runs what falls due, so the tap's
            // posted work is done before the next tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // each tab tap writes its own code and the page view of the tab it opens
            for (int i = 0; i < 10; i++) {
                // Taps search on i = 0, 2, 4, 6, 8 and home on 1, 3, 5, 7, 9: five of each, ending
                // on home.
                home.getTabHost().findViewById(i % 2 == 0 ? R.id.search : R.id.home).performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            }

            long end = System.currentTimeMillis() + 20000L;
            List<OtherClientLogAddRequest> uploads = server.received(OtherClientLogAddRequest.class);
            // Sleeps without idling the main looper, so the upload has to arrive with no further
            // main-thread work; after 20 s the size check below fails with 0.
            while (uploads.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(100);
                uploads = server.received(OtherClientLogAddRequest.class);
            }
            assertEquals(1, uploads.size());
            List<String> codes = new ArrayList<String>();
            for (OtherClientLogModel line : uploads.get(0).clientLogList) {
                // Each line becomes type:code; for example, logType 9 with logNewCode home|c_hotel
                // gives "9:home|c_hotel".
                codes.add(line.logType + ":" + line.logNewCode);
            }
            assertTrue(codes.toString(), codes.contains("9:home|c_hotel"));
            assertTrue(codes.toString(), codes.contains("9:home_global_search"));
            assertTrue(codes.toString(), codes.stream().anyMatch(code -> code.endsWith("|c_global_search")));
            assertTrue(codes.toString(), codes.contains("9:o_device_info"));

            File log = new File(home.getFilesDir().getParentFile(), "CtripUserOperation");
            end = System.currentTimeMillis() + 5000L;
            // File.length() is also 0 for a missing file, so a deleted log passes here as well as
            // an emptied one.
            while (log.length() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(100);
            }
            assertEquals("the uploaded log is emptied", 0, log.length());
        } finally {
            http.stop();
            server.stop();
        }
    }
}
