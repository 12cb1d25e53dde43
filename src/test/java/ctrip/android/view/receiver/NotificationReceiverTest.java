/*
 * Follows one local notice from its posting to the home screen. A SettingXmlUploadFragment is
 * hosted in a bare activity and its first notice demo button is pressed. The test polls the
 * NotificationManager until the notice appears, checks its custom content text, fires its content
 * intent and expects CtripBootActivity to start. Each launched activity is then built from the
 * previous intent, and nextStarted waits for it to start the next one: boot leads to splash, and
 * splash leads to home.
 */
package ctrip.android.view.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripBootActivity;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.home.CtripSplashActivity;
import ctrip.android.view.myctrip.fragment.SettingXmlUploadFragment;
import ctrip.base.logical.component.CtripBaseApplication;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A local notice (a notice demo of the developer settings) is posted by NotificationTask; its tap goes
 * through NotificationReceiver to CtripBootActivity, which opens home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class)
public class NotificationReceiverTest {

    @Test
    public void noticeIsPostedAndItsTapOpensTheApp() throws Exception {
        // the notice demos of the developer settings (their page opened on its own: the settings hub reads the process memory)
        CtripBaseActivityV2 settings = Robolectric.buildActivity(CtripBaseActivityV2.class).setup().get();
        settings.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingXmlUploadFragment()).commit();
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.notify_demo_0).performClick();
        NotificationManager manager = (NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notice appears after the click returns, so each round runs due UI tasks, including
        // delayed ones, and then waits 100 ms; the loop stops once any notice exists or after 50
        // rounds, which is about 5 s.
        for (int i = 0; i < 50 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            Thread.sleep(100);
        }
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notice is expected, so a second posting from the same click fails here.
        assertEquals(1, shown.size());
        // The notice's custom views are inflated against the activity so the text can be read as
        // shown.
        View content = shown.get(0).contentView.apply(settings, null);
        assertEquals("云途消息内容消息内容消息内容消息内容", ((TextView) content.findViewById(R.id.notify_basic_content)).getText().toString());

        // Sending the content intent is what a tap on the notice does.
        shown.get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The launch is read from the application rather than from the settings activity, because
        // the pending intent was fired outside any activity.
        Intent opened = shadowOf(CtripBaseApplication.getInstance()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(CtripBootActivity.class.getName(), opened.getComponent().getClassName());

        // the boot activity hands a notice without a link on to home, here through the launcher
        Intent splash = nextStarted(Robolectric.buildActivity(CtripBootActivity.class, opened).setup().get());
        assertEquals(CtripSplashActivity.class.getName(), splash.getComponent().getClassName());
        Intent home = nextStarted(Robolectric.buildActivity(CtripSplashActivity.class, splash).setup().get());
        assertEquals(CtripHomeActivity.class.getName(), home.getComponent().getClassName());
    }

    /**
     * Idles the main looper and checks the activity's started intents every 50 ms for up to 100
     * rounds (about 5 s), returning the first one found; the assertion message names the activity
     * that started nothing.
     */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(activity.getClass().getSimpleName() + " opens nothing", next);
        return next;
    }
}
