package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.unicom.R;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.myctrip.SettingActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.database.DatabaseAccess;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: settings from the account tab. The push, sound and vibrate switches are saved in the
 * user settings, the cache is cleaned after the confirmation, and the subscriptions list opens
 * the low-price flight subscription page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class AccountSettingsJobTest {

    @Test
    public void switchesCleanCacheAndSubscriptions() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            AccountSteps.openAccountTab(home);
            home.findViewById(R.id.infobar_setting).performClick();
            SettingActivity settings = AccountSteps.follow(home, SettingActivity.class);
            // The page shows its rows one below the other, down to the clean-cache button.
            StartRun.assertBelow(settings.findViewById(R.id.common_infobar), settings.findViewById(R.id.setting_push_notice));
            StartRun.assertBelow(settings.findViewById(R.id.zero_flow), settings.findViewById(R.id.setting_clean_cache));

            String pushBefore = DatabaseAccess.getUserSetting(DatabaseAccess.optionPushOpen);
            toggle(settings, R.id.setting_push_notice);
            toggle(settings, R.id.setting_notice_voice);
            toggle(settings, R.id.setting_notice_shake);
            assertEquals("T".equals(pushBefore) ? "F" : "T", DatabaseAccess.getUserSetting(DatabaseAccess.optionPushOpen));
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
            AccountSteps.waitUntil(() -> cleaned.equals(ShadowToast.getTextOfLatestToast()), 10000);
            assertEquals(cleaned, ShadowToast.getTextOfLatestToast());

            // Subscriptions: the low-price flight subscription opens its web page.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            settings.findViewById(R.id.subscription_msginfobar).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment list = settings.getSupportFragmentManager().findFragmentByTag("subscription_list");
            assertNotNull("no subscription list", list);
            list.getView().findViewById(R.id.lowflight_sub_infobar).performClick();
            Intent page = StartRun.waitForStartedActivity(settings, 5000L);
            assertNotNull(page);
            assertEquals(H5Container.class.getName(), page.getComponent().getClassName());
            assertTrue(page.getStringExtra(H5Container.URL_LOAD).length() > 0);
        } finally {
            http.stop();
            server.stop();
        }
    }

    private static void toggle(SettingActivity settings, int barId) {
        ((ViewGroup) settings.findViewById(barId)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean checked(SettingActivity settings, int barId) {
        return ((ctrip.base.logical.component.widget.CtripSettingSwitchBar) settings.findViewById(barId)).isSwitchChecked();
    }
}
