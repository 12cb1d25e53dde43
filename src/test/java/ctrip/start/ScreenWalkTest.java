/*
 * Drives the app from the home screen through its tabs, sign-in, hotel, flight and train screens
 * by touch, writing a picture and checking the view tree of the window at each stop. checkScreen
 * chooses the window to check, either the activity's or an open dialog's, and the screen size in
 * pixels. checkControls then recurses through the shown views and asserts three things about each
 * one with a click listener: it has a nonzero size, it lies within the screen unless a scrolling
 * or paging parent holds it, and a touch at the middle of its visible part reaches it. touchTarget
 * learns where such a touch goes by sending a down event, following the chain of targets the view
 * groups recorded, and then cancelling it. The steps must run in order, because each touch acts on
 * the screen that the step before left showing.
 */
package ctrip.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Gallery;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelInquireActivity;
import ctrip.android.view.hotel.inland.HotelListActivity;
import ctrip.android.view.train.TrainInquireActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.calender.CalendarSelectActivity;
import ctrip.base.logical.component.commonview.login.CtripLoginActivity;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * A phone of 360 by 740 dp, walked by touch from the launcher: home and its tabs, the sign-in page,
 * the hotel search with its calendar and its list, the flight search with its class dialog, the
 * train search. On each screen every control the code listens to has a size, lies on the screen
 * (below the fold only inside a list or a scroll view) and takes a touch on its middle. Each screen
 * is written to target/walk/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h740dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {

    @Test
    public void everyControlShowsAndTakesATouch() throws Exception {
        // Both servers are stopped in the finally block, so they are stopped even when an
        // assertion fails partway through the walk.
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            checkScreen(home, "home");
            // The picture is named by the id's entry name, so touching R.id.call writes call.png.
            for (int tab : new int[] {R.id.traveller, R.id.call, R.id.search, R.id.myctrip}) {
                StartRun.touch(home.findViewById(tab));
                checkScreen(home, home.getResources().getResourceEntryName(tab));
            }
            StartRun.touch(home.findViewById(R.id.myctrip_login_btn));
            checkScreen(AccountSteps.follow(home, CtripLoginActivity.class), "login");

            // The last tab touched was myctrip, so the home tab is touched again before the hotel
            // entry is looked up on the home activity.
            StartRun.comeBack(home);
            StartRun.touch(home.findViewById(R.id.home));
            StartRun.touch(home.findViewById(R.id.home_index_hotel));
            HotelInquireActivity hotel = AccountSteps.follow(home, HotelInquireActivity.class);
            checkScreen(hotel, "hotel_search");
            StartRun.touch(hotel.findViewById(R.id.hotel_inquire_checkin));
            checkScreen(AccountSteps.follow(hotel, CalendarSelectActivity.class), "hotel_calendar");
            StartRun.comeBack(hotel);
            StartRun.touch(hotel.findViewById(R.id.hotel_inquire_search));
            HotelListActivity list = AccountSteps.follow(hotel, HotelListActivity.class);
            // The picture and the control checks come only after the wait for hotels returns.
            HotelSteps.waitForHotels(list);
            checkScreen(list, "hotel_list");

            StartRun.comeBack(home);
            StartRun.touch(home.findViewById(R.id.home_index_flight));
            FlightInquireActivity flight = AccountSteps.follow(home, FlightInquireActivity.class);
            checkScreen(flight, "flight_search");
            StartRun.touch(flight.findViewById(R.id.tv_flight_schedule_filterclass));
            // getLatestDialog gives the last dialog Robolectric saw created, which can be null;
            // the assert rules that out before its window is used.
            Dialog classes = ShadowDialog.getLatestDialog();
            assertTrue("the class dialog shows", classes != null && classes.isShowing());
            // Passing the dialog makes the walk start from the dialog's decor view, while the
            // screen bounds still come from the activity.
            checkScreen(flight, classes, "flight_class");

            classes.dismiss();
            StartRun.comeBack(home);
            StartRun.touch(home.findViewById(R.id.home_index_train));
            checkScreen(AccountSteps.follow(home, TrainInquireActivity.class), "train_search");
        } finally {
            http.stop();
            server.stop();
        }
    }

    private static void checkScreen(Activity activity, String name) throws Exception {
        checkScreen(activity, null, name);
    }

    /** Writes the screen's picture, then checks each control shown in its window (the dialog's, when one is given). */
    private static void checkScreen(Activity activity, Dialog dialog, String name) throws Exception {
        StartRun.writePng(activity, dialog, new File("target/walk/" + name + ".png"));
        View root = (dialog == null ? activity.getWindow() : dialog.getWindow()).getDecorView();
        // The bounds are in pixels: the xhdpi qualifier is 2 px per dp, so 360 by 740 dp gives 720
        // by 1480, matching the units of getLocationOnScreen.
        checkControls(root, root, name, activity.getResources().getDisplayMetrics().widthPixels,
                activity.getResources().getDisplayMetrics().heightPixels);
    }

    private static void checkControls(View root, View view, String screen, int width, int height) {
        // Returning here skips the whole subtree, since no child of a view that is not shown is
        // shown either.
        if (!view.isShown()) {
            return;
        }
        if (view.hasOnClickListeners()) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            String control = screen + ": " + view + " at " + at[0] + "," + at[1];
            assertTrue(control + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            // A control may run past the left or right edge only inside a horizontal scroller,
            // pager or gallery; at x 700 with width 40 it ends at 740, beyond 720, and fails
            // otherwise.
            assertTrue(control + " is off the screen", inside(view, HorizontalScrollView.class, ViewPager.class, Gallery.class)
                    || at[0] >= 0 && at[0] + view.getWidth() <= width);
            // Vertically the same rule holds, but only a ScrollView or a list such as ListView or
            // GridView excuses a control below the fold.
            assertTrue(control + " is off the screen", inside(view, ScrollView.class, AbsListView.class)
                    || at[1] >= 0 && at[1] + view.getHeight() <= height);
            Rect shown = new Rect();
            // A control wholly clipped by its scrolling parent yields false or an empty rect here
            // and is not probed.
            if (view.getGlobalVisibleRect(shown) && !shown.isEmpty()) {
                // The probe aims at the center of the visible part rather than of the whole view,
                // so a half-scrolled row is touched where it shows.
                View touched = touchTarget(root, shown.exactCenterX(), shown.exactCenterY());
                // The control counts as reached when the touch lands on it or on any view inside
                // it, such as a text inside a clickable row.
                assertTrue(control + " is covered by " + touched, holds(view, touched));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                checkControls(root, group.getChildAt(i), screen, width, height);
            }
        }
    }

    /** Whether a parent of the view is of one of the kinds: one that scrolls or pages it into sight. */
    private static boolean inside(View view, Class<?>... kinds) {
        // The climb stops at the first parent that is not a View, which is the parent of the top
        // view.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            for (Class<?> kind : kinds) {
                if (kind.isInstance(parent)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The view that a finger put down at (x, y) of the window reaches; the touch is then cancelled. */
    private static View touchTarget(View root, float x, float y) {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        View target = root;
        // After ACTION_DOWN, a ViewGroup that passed the touch to a child keeps it in
        // mFirstTouchTarget, whose child field names that child; the walk ends at a plain View or
        // at a group that kept the touch for itself.
        while (target instanceof ViewGroup && ReflectionHelpers.getField(target, "mFirstTouchTarget") != null) {
            target = ReflectionHelpers.getField(ReflectionHelpers.getField(target, "mFirstTouchTarget"), "child");
        }
        // The cancel clears those targets, so no click fires and the next probe starts from an
        // empty chain.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_CANCEL, x, y, 0));
        // Work that the two events queued on the main looper runs now, before the next probe or
        // walk step.
        shadowOf(Looper.getMainLooper()).idle();
        return target;
    }

    private static boolean holds(View view, View touched) {
        // Climbs from the touched view through its View parents, so a text inside a clickable
        // layout returns true when the layout is the view asked about.
        for (View v = touched; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) {
                return true;
            }
        }
        return false;
    }
}
