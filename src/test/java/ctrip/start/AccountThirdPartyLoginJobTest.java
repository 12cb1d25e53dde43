/*
 * Walks the three third-party sign-in buttons on the login page with none of the client apps on
 * the device, and checks each one's failure toast. WeChat fails on the login page itself. QQ and
 * Weibo each open an entry activity that shows its toast and finishes, so the test returns to the
 * login page between them.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.myctrip.thirdLogin.QQSSOEntryActivity;
import ctrip.android.view.myctrip.thirdLogin.WeiBoEntryActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.login.CtripLoginActivity;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: third-party login from the login page. The WeChat button asks the WeChat SDK, the QQ and
 * Weibo buttons open their sign-in entries; with no WeChat, QQ or Weibo client on the device, each
 * says its login failed (and the entries close).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class AccountThirdPartyLoginJobTest {

    @Test
    public void weixinQqAndWeiboSignIn() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            AccountSteps.openAccountTab(home);
            home.findViewById(R.id.myctrip_login_btn).performClick();
            // The login page is opened from the account tab's login button.
            CtripLoginActivity login = AccountSteps.follow(home, CtripLoginActivity.class);

            // WeChat: the SDK finds no WeChat client to ask
            login.findViewById(R.id.login_weixin_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The WeChat failure shows without leaving the login page.
            assertEquals(login.getString(R.string.weixin_login_error), ShadowToast.getTextOfLatestToast());

            // Lets the earlier toast's pending work run before the next button is pressed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            login.findViewById(R.id.login_qq_button).performClick();
            QQSSOEntryActivity qq = AccountSteps.follow(login, QQSSOEntryActivity.class);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            // The entry activity shows its failure toast within 300 ms of main-looper time.
            assertEquals(qq.getString(R.string.qq_login_error), ShadowToast.getTextOfLatestToast());
            assertTrue(qq.isFinishing());
            // Returns to the login page, so the Weibo button below is clicked on a resumed page.
            AccountSteps.returnTo(login, qq);

            login.findViewById(R.id.login_weibo_button).performClick();
            WeiBoEntryActivity weibo = AccountSteps.follow(login, WeiBoEntryActivity.class);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals(weibo.getString(R.string.weibo_login_error), ShadowToast.getTextOfLatestToast());
            // Like QQ's, the Weibo entry closes after its failure.
            assertTrue(weibo.isFinishing());
        } finally {
            // Stopped in finally so a failing assertion does not leave the servers running.
            http.stop();
            server.stop();
        }
    }
}
