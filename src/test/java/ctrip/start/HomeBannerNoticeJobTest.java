package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.enumclass.NoticeTypeEnum;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Job: home's ad banner and urgent notice. At the start the app asks the server for home's ads and
 * its notices: the banner shows the ad's picture (fetched through the app's HTTP server setting) in
 * place of the default one, and the half-hourly check of home's notices shows the urgent notice
 * that the app stored; tapped while home is stopped in the background, the notice brings home back
 * showing My account.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class HomeBannerNoticeJobTest {

    @Test
    public void homeShowsTheAdAndTheUrgentNotice() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            View banner = home.findViewById(R.id.home_banner_view);
            ViewPager pager = (ViewPager) banner.findViewById(R.id.home_banner_content);
            // The ad counts as shown only when the adapter holds exactly one page and the default
            // view is GONE, polled together because the adapter can be set while the default view
            // is still visible.
            StartRun.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1
                    && banner.findViewById(R.id.home_banner_default).getVisibility() == View.GONE, 20000L);
            // A ready adapter can still show a default picture on its page, so a second wait polls
            // adPicture until the 16×6 bitmap is in place.
            StartRun.waitFor(() -> adPicture(pager) != null, 20000L);
            StartRun.writePng(home, new File("target/home-banner.png"));
            assertTrue(http.received("/ad/home-banner.png").size() > 0);
            // The first pixel of the shown bitmap must equal this exact ARGB value, which ties the
            // page to the served picture and not merely to a bitmap of the right size.
            assertEquals(0xFFF08C28, adPicture(pager).getPixel(0, 0));

            // the user, on the search tab, goes to another app: home is stopped
            home.findViewById(R.id.search).performClick();
            StartRun.assertTabSelected(home, R.id.search);
            // Stopping after the tab switch leaves home in the background with search selected,
            // the state the tapped notice has to bring back from.
            StartRun.stop(home);

            // half an hour on, the notices the start asked for are long stored: the check of home's
            // notices finds the urgent one and shows it
            StartRun.waitFor(() -> !DatabaseAccess.getPublicNotices(NoticeTypeEnum.UrgentMessage).isEmpty(), 20000L);
            Context app = CtripBaseApplication.getInstance();
            // Kinds 4 and then 10 are fired in that order, and fireWakeUp throws if the app never
            // scheduled either one.
            fireWakeUp(app, 4);
            fireWakeUp(app, 10);
            NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification is looked up by its fixed id on the NotificationManager's shadow;
            // null means the check posted nothing.
            Notification urgent = shadowOf(notices).getNotification(90473509);
            assertNotNull(urgent);
            assertEquals("台风航班提醒", urgent.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertTrue(urgent.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("受台风影响"));

            // the notice, tapped, brings the stopped home back showing My account, its label the one selected
            urgent.contentIntent.send();
            StartRun.open(home, shadowOf(CtripBaseApplication.getInstance()).getNextStartedActivity());
            // The My account tab becoming selected is the sign that home took the notice's Intent;
            // the wait is bounded at 10 s.
            StartRun.waitFor(() -> home.findViewById(R.id.myctrip).isSelected(), 10000L);
            StartRun.writePng(home, new File("target/home-urgent-notice-tapped.png"));
            StartRun.assertOnScreen(home.findViewById(R.id.myctrip_login_btn));
            StartRun.assertTabSelected(home, R.id.myctrip);
        } finally {
            http.stop();
            server.stop();
        }
    }

    /** The picture the banner's page shows once loaded; null while it shows the default one. */
    private static Bitmap adPicture(ViewPager pager) {
        // A pager with no child page yet has loaded nothing, which is treated the same as showing
        // the default picture.
        if (pager.getChildCount() == 0) {
            return null;
        }
        // Only the first child is examined, which matches the single page the test waits for; a
        // drawable that isn't a BitmapDrawable gives null.
        Drawable shown = DestinationSteps.findView(pager.getChildAt(0), ImageView.class).getDrawable();
        Bitmap picture = shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap() : null;
        // the ad's own picture (home-banner.png, 16×6); the default ones show 16×16 on this screen
        return picture != null && picture.getWidth() == 16 && picture.getHeight() == 6 ? picture : null;
    }

    /** Lets the app's wake-up alarm of this kind go off (WakeUpReceiver's WAKE_UP_TIME). */
    private static void fireWakeUp(Context app, int kind) {
        // Scans every alarm the shadow AlarmManager holds and fires only the first whose
        // PendingIntent's saved Intent carries this kind. Alarms with no operation are skipped. A
        // missing extra reads as 0, so asking for kind 0 would match any such Intent.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (alarm.operation != null && shadowOf(alarm.operation).getSavedIntent().getIntExtra("WAKE_UP_TIME", 0) == kind) {
                alarms.fireAlarm(alarm);
                // Firing only queues the broadcast on the main looper; idling it runs the receiver
                // and anything it posts before the caller looks for notifications.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no scheduled alarm has this kind, which fails the test with the kind
        // in its message.
        throw new AssertionError("no wake-up alarm " + kind);
    }
}
