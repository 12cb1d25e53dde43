/*
 * Installs a recording default uncaught-exception handler, boots the app from its splash screen
 * against local servers, and waits up to 30 s for the splash to start its next activity. A named
 * thread then throws, and the test checks for one file in crash_report and for the same exception
 * at the recorder. Starting home from the captured intent lets the crash reach the collector as an
 * m_metric event, after which crash_report must be empty.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.home.CtripSplashActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.controller.BusinessConfig;
import ctrip.business.http.HttpHelper;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A thread crashes while the launcher waits; the crash handlers that the boot installed
 * write the tracking agent's crash record and pass the crash on to the platform's handler, and
 * the agent's crash report, run after its start,
 * sends it to the collector as the fx.ubt.mobile.appcrash metric.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class)
public class TrackingCrashJobTest {

    @Test
    public void crashIsRecordedAndSentAsItsMetric() throws Exception {
        // the platform's own handler, which the app's handlers pass the crash on to
        final AtomicReference<Throwable> passedOn = new AtomicReference<Throwable>();
        // Set before the boot, so the handlers the app installs pass crashes on to this recorder;
        // setting it after the boot would replace those handlers instead.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.set(e));
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            TrackingSteps.pointTrackingAt(http);
            // The splash is built here rather than through StartRun.startHome, so both server
            // addresses are set by hand.
            BusinessConfig.mainServerIp = server.getHost();
            BusinessConfig.mainServerPort = server.getPort();
            HttpHelper.serverUrl = http.getUrl();
            Intent launch = new Intent(Intent.ACTION_MAIN);
            launch.addCategory(Intent.CATEGORY_LAUNCHER);
            launch.setClassName(CtripBaseApplication.getInstance(), CtripSplashActivity.class.getName());
            Activity splash = Robolectric.buildActivity(CtripSplashActivity.class, launch).setup().get();
            // The intent the splash starts once the boot is done, or null after 30 s.
            Intent next = StartRun.waitForStartedActivity(splash, 30000L);
            assertNotNull("the boot finished", next);

            Thread crashing = new Thread(new Runnable() {
                public void run() {
                    throw new IllegalStateException("broken on purpose");
                }
            }, "crashing-thread");
            crashing.start();
            // The uncaught-exception handlers run on the crashing thread before it ends, so after
            // join the record is on disk and passedOn is set.
            crashing.join();
            // list() gives null when the directory doesn't exist, hence the null check before the
            // count.
            String[] records = new File(splash.getFilesDir(), "crash_report").list();
            assertNotNull(records);
            assertEquals(1, records.length);
            assertNotNull("the crash reached the platform's handler", passedOn.get());
            assertEquals("broken on purpose", passedOn.get().getMessage());

            Robolectric.buildActivity(CtripHomeActivity.class, next).setup().visible();
            // Row index 3 holds the metric's name, and index 5 holds its tags.
            JSONObject crash = TrackingSteps.waitForEvent(http, "m_metric", 3, "fx.ubt.mobile.appcrash", 30000L);
            assertNotNull("the crash metric reached the collector", crash);
            JSONObject tags = crash.getJSONArray("row").getJSONObject(5);
            assertEquals("crashing-thread", tags.getString("threadName"));
            assertTrue(tags.getString("reason"), tags.getString("reason").contains("broken on purpose"));
            assertEquals(0, new File(splash.getFilesDir(), "crash_report").list().length);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
