package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.home.CtripSplashActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.controller.BusinessConfig;
import ctrip.business.http.HttpHelper;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The start command (README, "Start"): the server stand-ins, the app's server setting pointed at
 * them, CtripBaseApplication and the launcher under Robolectric, then the app's own way to home.
 * Prints the texts home shows and writes target/home.png. Does the host's part only: it starts
 * the activities that the app asks for and lets the main thread run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    @Test
    public void run() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = startHome(server, http);
            List<String> texts = visibleTexts(home.getWindow().getDecorView());
            System.out.println("Home shows:");
            for (String text : texts) {
                System.out.println("  " + text);
            }
            File png = writePng(home, new File("target/home.png"));
            System.out.println("Home screen written to " + png.getAbsolutePath());
        } finally {
            http.stop();
            server.stop();
        }
    }

    /**
     * Points the app's server setting at the stand-ins, launches the launcher as the system does
     * and starts, as the system would, each activity the app asks for, until home is up.
     */
    static CtripHomeActivity startHome(BusinessServerStandIn server, HttpServerStandIn http) {
        BusinessConfig.mainServerIp = server.getHost();
        BusinessConfig.mainServerPort = server.getPort();
        HttpHelper.serverUrl = http.getUrl();
        TrackingSteps.pointTrackingAt(http);
        return launchHome();
    }

    /** Launches the launcher as the system does and starts each activity the app asks for, until home is up. */
    static CtripHomeActivity launchHome() {
        Intent launch = new Intent(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);
        launch.setClassName(CtripBaseApplication.getInstance(), CtripSplashActivity.class.getName());
        Activity splash = Robolectric.buildActivity(CtripSplashActivity.class, launch).setup().get();

        Intent next = waitForStartedActivity(splash, 30000L);
        if (next == null || next.getComponent() == null
                || !CtripHomeActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the launcher did not open home but " + next);
        }
        CtripHomeActivity home = Robolectric.buildActivity(CtripHomeActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return home;
    }

    /**
     * Opens the activity the intent asks for as the system does: one whose launch mode keeps a single
     * instance, or that a CLEAR_TOP and SINGLE_TOP intent finds in the task, running here, gets the
     * intent in onNewIntent (paused before it in front, started again before it when stopped,
     * resumed after it); any other is started anew.
     */
    static void open(Activity running, Intent intent) throws Exception {
        ActivityInfo info = running.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        int reuse = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        if (info.launchMode == ActivityInfo.LAUNCH_MULTIPLE && (intent.getFlags() & reuse) != reuse) {
            Robolectric.buildActivity(running.getClass(), intent).setup().visible();
            return;
        }
        Instrumentation system = new Instrumentation();
        if (ReflectionHelpers.<Boolean>getField(running, "mStopped")) {
            start(running);
        } else {
            system.callActivityOnPause(running);
        }
        system.callActivityOnNewIntent(running, intent);
        system.callActivityOnResume(running);
    }

    /** The system stops an activity that another page covers, or that goes to the background: paused, then stopped. */
    static void stop(Activity covered) {
        new Instrumentation().callActivityOnPause(covered);
        ReflectionHelpers.callInstanceMethod(Activity.class, covered, "performStop",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "stop"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity comes back to the front, as when the page covering it goes: started again if stopped, and resumed. */
    static void comeBack(Activity back) {
        start(back);
        new Instrumentation().callActivityOnResume(back);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A stopped activity is restarted and started; one not stopped stays as it is. */
    private static void start(Activity stopped) {
        ReflectionHelpers.callInstanceMethod(Activity.class, stopped, "performRestart", ClassParameter.from(boolean.class, true));
    }

    /** Fails unless the tab's label is the one of home's five that shows selected (tab_group_text's selected colour). */
    static void assertTabSelected(CtripHomeActivity home, int tab) {
        int selected = home.getResources().getColorStateList(R.color.tab_group_text)
                .getColorForState(new int[] {android.R.attr.state_selected}, 0);
        for (int id : new int[] {R.id.home, R.id.traveller, R.id.call, R.id.myctrip, R.id.search}) {
            TextView label = DestinationSteps.findView(home.findViewById(id), TextView.class);
            assertEquals(label.getText() + " shows selected", id == tab, label.getCurrentTextColor() == selected);
        }
    }

    /** Lets the main thread run, 50 ms at a time, until the activity has asked for another. */
    static Intent waitForStartedActivity(Activity activity, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }

    /**
     * The lock under which the business stand-in records each request before it answers it: while a
     * test holds it, no answer goes out, as on a slow network.
     */
    static Object answers(BusinessServerStandIn server) {
        return ReflectionHelpers.getField(server, "received");
    }

    interface Condition {
        boolean met();
    }

    /** Lets the main thread run, 50 ms at a time, until the condition holds; fails when it doesn't in time. */
    static void waitFor(Condition condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.met() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("in time", condition.met());
    }

    static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<String>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** A tap on the middle of the view, given through its window as a finger gives it. */
    static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        touch(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /** A tap at the window point (x, y) of the view, as a finger gives it. */
    static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // a single tap is told apart from a double tap after the double-tap time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Fails unless the view is shown and some of it lies inside its window, not pushed off the page. */
    static void assertOnScreen(View view) {
        android.graphics.Rect visible = new android.graphics.Rect();
        assertTrue(view + " is not on screen", view.isShown() && view.getGlobalVisibleRect(visible) && !visible.isEmpty());
    }

    /** Both views are on screen and the second starts below the end of the first. */
    static void assertBelow(View upper, View lower) {
        assertOnScreen(upper);
        assertOnScreen(lower);
        int[] top = new int[2];
        int[] bottom = new int[2];
        upper.getLocationInWindow(top);
        lower.getLocationInWindow(bottom);
        assertTrue(lower + " is not below " + upper, bottom[1] >= top[1] + upper.getHeight());
    }

    static File writePng(Activity activity, File file) throws Exception {
        return writePng(activity, null, file);
    }

    /** The activity's window and, over it, the full-screen window of its dialog, when one is given. */
    static File writePng(Activity activity, android.app.Dialog dialog, File file) throws Exception {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : dialog == null ? new View[] { activity.getWindow().getDecorView() }
                : new View[] { activity.getWindow().getDecorView(), dialog.getWindow().getDecorView() }) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
            root.draw(canvas);
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return file;
    }
}
