/*
 * Starts home, presses back twice, and builds the splash screen from the intent this starts, which
 * has EXIT_APP set. Home's page view must not be in the agent's queue before the exit; within 20 s
 * afterwards it must be either in the queue or at the HTTP server's collector path. Unlike the
 * other tracking tests, this one never calls pointTrackingAt.
 */
package ctrip.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.home.CtripSplashActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job: the user leaves the app from home (back twice); the tracking agent keeps home's page view,
 * still open at exit, in its database for the collector.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class)
public class TrackingExitJobTest {

    @Test
    public void pageOpenAtExitIsKept() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            // Drops the activities started during boot, so the next started activity is the one
            // the back presses start.
            shadowOf(home).clearNextStartedActivities();
            assertFalse("home's page view is still open", TrackingSteps.stored("m_pv", "home"));
            // onKeyDown is called directly, and the exit intent is checked only after the second
            // press.
            home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            Intent exit = shadowOf(home).getNextStartedActivity();
            assertNotNull("back twice leaves the app", exit);
            assertTrue(exit.getBooleanExtra("EXIT_APP", false));
            // Builds the splash with the exit intent, so it sees EXIT_APP.
            Robolectric.buildActivity(CtripSplashActivity.class, exit).setup();

            // the agent keeps it in its database, where it goes each second, or already sent it
            StartRun.waitFor(() -> TrackingSteps.stored("m_pv", "home")
                    || TrackingSteps.event(http, "m_pv", 2, "home") != null, 20000L);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
