/*
 * Drives CtripLoginActivity against a BusinessServerStandIn that is started before each test and
 * stopped after it. openLogin builds the activity from a CtripLoginModel builder for the given
 * page type and drains the main looper. memberLogsIn fills the name and password bars, submits,
 * and polls until the screen finishes with RESULT_OK and a member login status. The non-member
 * test presses the order lookup button with no mobile number and reads the message dialog through
 * dialogText.
 */
package ctrip.android.view.myctrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.commonview.login.CtripLoginActivity;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.model.exchangeModel.CtripLoginModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.BusinessConfig;
import ctrip.stub.server.BusinessServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The login screen: a member logs in through the server stand-in, and the non-member order lookup
 * with an empty mobile number stops with the app's message.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    private BusinessServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = BusinessServerStandIn.start(0);
        // The server's host and port are read back from it and written into BusinessConfig before
        // any screen is built, so the login screen's requests go to this server.
        BusinessConfig.mainServerIp = server.getHost();
        BusinessConfig.mainServerPort = server.getPort();
    }

    @After
    public void stopServer() {
        // The server is stopped after each test, so the next test starts its own.
        server.stop();
    }

    private CtripLoginActivity openLogin(int pageType) {
        CtripLoginModel.LoginModelBuilder builder = new CtripLoginModel.LoginModelBuilder(pageType, "action_login");
        // The builder object itself travels on the intent under "LoginModelBuilder"; the page type
        // and "action_login" are the only inputs set on it.
        Intent intent = new Intent().putExtra("LoginModelBuilder", builder);
        ActivityController<CtripLoginActivity> controller = Robolectric.buildActivity(CtripLoginActivity.class, intent);
        CtripLoginActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Finds the message dialog by its fragment tag and returns its content text; the assertion
     * names the missing tag rather than failing later on a null.
     */
    private static String dialogText(CtripLoginActivity activity, String tag) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, dialog);
        return ((TextView) dialog.getView().findViewById(R.id.ctrip_dialog_content)).getText().toString();
    }

    @Test
    public void memberLogsIn() throws Exception {
        CtripLoginActivity activity = openLogin(1);
        View root = activity.findViewById(android.R.id.content);
        ((CtripEditableInfoBar) root.findViewById(R.id.login_user_name_edInfoBar)).setEditorText("member01");
        ((CtripEditableInfoBar) root.findViewById(R.id.login_password_edInfoBar)).setEditorText("secret01");
        root.findViewById(R.id.login_submit_button).performClick();

        // The reply can arrive later than a single idle, so the loop drains the looper every 50 ms
        // until the screen finishes or 30 seconds pass; a reply taking 2 s needs about 40 rounds.
        long end = System.currentTimeMillis() + 30000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("login page still open", activity.isFinishing());
        // Finishing alone does not show that the login succeeded; the result code and the
        // ApplicationCache status do.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(ApplicationCache.LoginStatusEnum.MemberLogin, ApplicationCache.getInstance().getLoginStatus());
    }

    @Test
    public void nonMemberLookupWithEmptyMobileShowsMessage() {
        CtripLoginActivity activity = openLogin(2);
        View root = activity.findViewById(android.R.id.content);
        // No mobile number was typed, so the lookup is expected to stop at its input check.
        root.findViewById(R.id.login_notmember_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog is found by the tag "login check value error", and its text must equal the
        // app's message exactly.
        assertEquals("请填写手机号码", dialogText(activity, "login check value error"));
    }
}
