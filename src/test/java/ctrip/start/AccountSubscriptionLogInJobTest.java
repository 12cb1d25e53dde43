/*
 * Drives the settings screen while logged out. It opens settings from the home started against
 * both servers, taps the subscription bar, and then taps the e-mail row inside the fragment tagged
 * subscription_list. After logging in on the login page, it checks that the page started next is
 * an H5Container loading the mail-subscription address. Both servers are stopped in the finally
 * block, so a failed assertion does not leave them running.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import ctrip.android.unicom.R;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.android.view.myctrip.SettingActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class AccountSubscriptionLogInJobTest {

    /** Logged out, a subscription that needs a member asks for the login and then opens. */
    @Test
    public void subscriptionOpensAfterLogIn() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            SettingActivity settings = AccountSteps.openSettings(StartRun.startHome(server, http));
            // Advances the main looper's clock by 600 ms, so any posts due in that time run before
            // the first tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            settings.findViewById(R.id.subscription_msginfobar).performClick();
            // Runs what the tap queued on the main thread; without this, the fragment lookup below
            // could find nothing and throw a NullPointerException.
            shadowOf(Looper.getMainLooper()).idle();
            settings.getSupportFragmentManager().findFragmentByTag("subscription_list").getView()
                    .findViewById(R.id.email_sub_infobar).performClick();
            AccountSteps.logInOnLoginPage(settings);
            Intent page = StartRun.waitForStartedActivity(settings, 5000L);
            assertNotNull(page);
            assertEquals(H5Container.class.getName(), page.getComponent().getClassName());
            assertTrue(page.getStringExtra(H5Container.URL_LOAD).endsWith("#myinfo/mailsubscribe"));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
