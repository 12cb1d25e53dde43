package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripBootActivity;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.myctrip.SettingActivity;
import ctrip.android.view.schedule.receiver.ScheduleNotificationManager;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripSettingSwitchBar;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job: a schedule notice arrives while another app is in front; the app posts a notification and
 * marks the travel tab; a tap on the notification opens home on the travel tab at the card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ScheduleNotificationJobTest {

    @Test
    public void noticeIsShownAndOpensTheCard() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            CtripBaseApplication app = CtripBaseApplication.getInstance();
            // the user turns push notices on in Settings and goes to another app
            SettingActivity settings = AccountSteps.openSettings(home);
            // The notice is posted only after push notices are switched on here.
            AccountSteps.toggle(settings, R.id.setting_push_notice);
            assertTrue(((CtripSettingSwitchBar) settings.findViewById(R.id.setting_push_notice)).isSwitchChecked());
            settings.finish();
            AccountSteps.returnTo(home, settings);
            // The running tasks' top activity belongs to another package, so the app sees itself
            // as not in front.
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = new ComponentName("com.example.other", "com.example.other.Main");
            shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

            // the push arrives as the app's push broadcast, which the manifest hands to the schedule's receiver
            Intent push = new Intent("ctrip.android.view.push.receiver");
            push.putExtra("PARAM_PUSH_MSG_TITLE", "航班提醒");
            push.putExtra("PARAM_PUSH_MSG_BODY", "CA1501 明天08:00起飞");
            // The ext JSON carries the schedule URL that the notification's tap later opens.
            push.putExtra("PARAM_PUSH_MSG_EXT", "{\"scheduleurl\":\"ctrip://wireless/schedule?c1=CA1501&c2=20270109&c3=1\",\"act\":\"1\"}");
            app.sendBroadcast(push);
            // The broadcast is delivered only when the main looper is idled.
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(ScheduleNotificationManager.getInstance().hasRedPoint());
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            List<Notification> shown = shadowOf(manager).getAllNotifications();
            // Exactly one notification; a second post of the same push would fail here.
            assertEquals(1, shown.size());
            assertEquals("航班提醒", shadowOf(shown.get(0)).getContentTitle().toString());
            assertEquals("CA1501 明天08:00起飞", shadowOf(shown.get(0)).getContentText().toString());

            // the tap: the boot activity routes it to home, which shows the travel tab at the card
            Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
            assertEquals(CtripBootActivity.class.getName(), tap.getComponent().getClassName());
            CtripBootActivity boot = Robolectric.buildActivity(CtripBootActivity.class, tap).setup().get();
            Intent toHome = StartRun.waitForStartedActivity(boot, 5000L);
            assertNotNull(toHome);
            assertEquals(CtripHomeActivity.class.getName(), toHome.getComponent().getClassName());
            // home is running: the system hands it the intent as home's launch mode says
            StartRun.open(home, toHome);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("TravelScheduleFragment", home.getTabHost().getCurrentTab().tag);
            StartRun.assertTabSelected(home, R.id.traveller);
            ListView list = (ListView) home.findViewById(R.id.travel_schedule_card_list);
            // The travel tab reloads its cards, so the test waits for all three.
            StartRun.waitFor(() -> list != null && list.getAdapter().getCount() == 3, 20000L);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
