/*
 * Opens settings from the account tab without logging in, then checks the layout, three switches,
 * cache cleaning and the subscriptions entry in sequence on one SettingActivity. The layout checks
 * measure the real text layout of each switch row's label and save a PNG of the page. The switch
 * checks read the stored user settings through DatabaseAccess after the switches are tapped. Cache
 * cleaning is confirmed in a dialog and checked through Robolectric's latest toast. The
 * subscription entry must start the web container with a non-empty URL.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.myctrip.SettingActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripSettingSwitchBar;
import ctrip.business.database.DatabaseAccess;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: settings from the account tab. The switch rows show both their lines; the push, sound and
 * vibrate switches are saved in the user settings, the cache is cleaned after the confirmation, and
 * the subscriptions list opens the low-price flight subscription page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class AccountSettingsJobTest {

    @Test
    public void switchesCleanCacheAndSubscriptions() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            // startHome gives a home with no member logged in, and openSettings opens the account
            // tab itself.
            CtripHomeActivity home = StartRun.startHome(server, http);
            SettingActivity settings = AccountSteps.openSettings(home);
            // The page shows its rows one below the other, down to the clean-cache button.
            StartRun.assertBelow(settings.findViewById(R.id.common_infobar), settings.findViewById(R.id.setting_push_notice));
            StartRun.assertBelow(settings.findViewById(R.id.zero_flow), settings.findViewById(R.id.setting_clean_cache));
            // Each switch row shows both its lines: the label and the line under it fit the row's label.
            for (int bar : new int[] { R.id.setting_push_notice, R.id.save_flow, R.id.zero_flow }) {
                TextView label = ((CtripSettingSwitchBar) settings.findViewById(bar)).getmLabelText();
                // Each switch label must break into exactly two lines.
                assertEquals(2, label.getLayout().getLineCount());
                // The laid-out text must be no taller than the label view; if it were taller, part
                // of the second line would be cut off.
                assertTrue(label.getLayout().getHeight() + " > " + label.getHeight(), label.getLayout().getHeight() <= label.getHeight());
            }
            // Saves a picture of the settings page to target/settings.png.
            StartRun.writePng(settings, new File("target/settings.png"));

            // The push switch's stored value is read before the tap so that the expected flip can
            // be computed from it.
            String pushBefore = DatabaseAccess.getUserSetting(DatabaseAccess.optionPushOpen);
            AccountSteps.toggle(settings, R.id.setting_push_notice);
            AccountSteps.toggle(settings, R.id.setting_notice_voice);
            AccountSteps.toggle(settings, R.id.setting_notice_shake);
            // A stored "T" must become "F"; any other value before the tap, null included, must
            // become "T".
            assertEquals("T".equals(pushBefore) ? "F" : "T", DatabaseAccess.getUserSetting(DatabaseAccess.optionPushOpen));
            // Sound and vibrate are compared with their switches' checked state after the tap, not
            // with a flip of an earlier stored value.
            assertEquals(checked(settings, R.id.setting_notice_voice) ? "T" : "F",
                    DatabaseAccess.getUserSetting(DatabaseAccess.msgEnableSoundNotify));
            assertEquals(checked(settings, R.id.setting_notice_shake) ? "T" : "F",
                    DatabaseAccess.getUserSetting(DatabaseAccess.msgEnableVibrateNotify));

            // Clean the cache: confirm, and the page says it is done.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            settings.findViewById(R.id.setting_clean_cache).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment confirm = settings.getSupportFragmentManager().findFragmentByTag("clean_cache");
            assertNotNull("no clean-cache dialog", confirm);
            confirm.getView().findViewById(R.id.ctrip_dialog_positive).performClick();
            String cleaned = settings.getString(R.string.myctrip_clean_cache_success);
            // Cleaning finishes when a toast shows the app's success string; the wait compares the
            // latest toast text with it.
            StartRun.waitFor(() -> cleaned.equals(ShadowToast.getTextOfLatestToast()), 10000);
            assertEquals(cleaned, ShadowToast.getTextOfLatestToast());

            // Subscriptions: the low-price flight subscription opens its web page.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            settings.findViewById(R.id.subscription_msginfobar).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment list = settings.getSupportFragmentManager().findFragmentByTag("subscription_list");
            assertNotNull("no subscription list", list);
            list.getView().findViewById(R.id.lowflight_sub_infobar).performClick();
            // The tap on the low-price flight row must start an activity; its intent names
            // H5Container and carries a non-empty URL.
            Intent page = StartRun.waitForStartedActivity(settings, 5000L);
            assertNotNull(page);
            assertEquals(H5Container.class.getName(), page.getComponent().getClassName());
            assertTrue(page.getStringExtra(H5Container.URL_LOAD).length() > 0);
        } finally {
            http.stop();
            server.stop();
        }
    }

    /**
     * Reads the checked state through the switch bar's own accessor; this state is what the stored
     * "T" or "F" is compared with.
     */
    private static boolean checked(SettingActivity settings, int barId) {
        return ((CtripSettingSwitchBar) settings.findViewById(barId)).isSwitchChecked();
    }
}
