package ctrip.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.os.Looper;
import android.view.KeyEvent;

import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.home.CtripSplashActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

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
            // Drops the intents the start asked for, so the next one read comes from the back
            // presses.
            shadowOf(home).clearNextStartedActivities();
            // No stored page view before the exit: home's page view is still open.
            assertFalse("home's page view is still open", storedPageViewOf(home, "home"));
            // Only the second press is asserted to leave the app.
            home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            Intent exit = shadowOf(home).getNextStartedActivity();
            assertNotNull("back twice leaves the app", exit);
            assertTrue(exit.getBooleanExtra("EXIT_APP", false));
            // The launcher gets the exit intent, as the system would deliver it, and carries out
            // the exit.
            Robolectric.buildActivity(CtripSplashActivity.class, exit).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

            // The page view may already have gone out, so one found at the collector within 1 s
            // also counts.
            assertTrue("home's page view is kept at exit", storedPageViewOf(home, "home")
                    || TrackingSteps.waitForEvent(http, "m_pv", 2, "home", 1000L) != null);
        } finally {
            http.stop();
            server.stop();
        }
    }

    /**
     * True when the agent's database holds a page view naming the page. The agent writes on its own
     * thread, so a read that finds the database busy is tried again.
     */
    private static boolean storedPageViewOf(CtripHomeActivity home, String page) throws InterruptedException {
        // No database file means the agent has stored nothing yet.
        if (!home.getDatabasePath("ubt_queue.db").exists()) {
            return false;
        }
        // Up to 50 attempts 100 ms apart, about 5 s, before the lock error is thrown.
        for (int attempt = 1; ; attempt++) {
            SQLiteDatabase db = SQLiteDatabase.openDatabase(home.getDatabasePath("ubt_queue.db").getPath(), null,
                    SQLiteDatabase.OPEN_READONLY);
            try {
                Cursor stored = db.rawQuery("SELECT data FROM ubt_message WHERE type = ?", new String[]{"m_pv"});
                boolean found = false;
                while (stored.moveToNext()) {
                    // ISO-8859-1 maps every byte to one char, so any blob can be searched. The
                    // page name must appear as plain ASCII bytes.
                    found |= new String(stored.getBlob(0), StandardCharsets.ISO_8859_1).contains(page);
                }
                stored.close();
                return found;
            } catch (SQLiteDatabaseLockedException busy) {
                if (attempt == 50) {
                    throw busy;
                }
                Thread.sleep(100);
            } finally {
                // Each attempt closes its own database, including one that threw.
                db.close();
            }
        }
    }
}
