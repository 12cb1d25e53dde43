package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.business.flight.FlightDBUtils;

import java.time.Duration;

import org.robolectric.Robolectric;

/** Steps the flight job tests share. */
class FlightSteps {

    interface Condition {
        boolean met();
    }

    static void waitFor(Condition condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.met() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("in time", condition.met());
    }

    /** Lets the app's clock pass the half second within which a second tap is ignored. */
    static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Taps home's flight tile, waits for the flight city sync the tap starts, and builds the
     * flight search screen the tile asked for.
     */
    static FlightInquireActivity openFlightSearch(CtripHomeActivity home) throws InterruptedException {
        Fragment grid = home.getSupportFragmentManager().findFragmentByTag("home");
        shadowOf(home).clearNextStartedActivities();
        grid.getView().findViewById(R.id.home_index_flight).performClick();
        Intent next = StartRun.waitForStartedActivity(home, 5000L);
        assertNotNull(next);
        assertEquals(FlightInquireActivity.class.getName(), next.getComponent().getClassName());
        waitFor(() -> FlightDBUtils.getFlightCityModelByStr(2, "上海") != null, 20000L);
        FlightInquireActivity inquire = Robolectric.buildActivity(FlightInquireActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return inquire;
    }

    /** Builds the activity that the given one asked for, after checking its class. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = StartRun.waitForStartedActivity(from, 20000L);
        assertNotNull("nothing started from " + from, next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return activity;
    }
}
