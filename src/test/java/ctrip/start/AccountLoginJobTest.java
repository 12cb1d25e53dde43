/*
 * Drives one run from the home screen's account tab through CtripLoginActivity: a non-member
 * lookup with no number, a registration the server answers as already bound, a registration that
 * succeeds, and a member login. Every step lets the main looper run (idle, idleFor) or polls with
 * StartRun.waitFor before it reads views, because dialogs and answers arrive through posted or
 * asynchronous work. The same lookup activity is used throughout, so each step relies on the
 * fragments the step before it left there: "login check value error", "register bind", "register
 * success" and "action_login". The finally block stops both servers even when an assertion fails.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.login.CtripLoginActivity;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.business.cache.ApplicationCache;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job: from home's account tab, a non-member order lookup with an empty mobile number stops with
 * the app's message, a number already bound goes back to login, a new member registers, and a
 * member logs in; the account tab then shows the member.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class AccountLoginJobTest {

    /**
     * The steps must keep this order: the bound-number registration has to finish on the login
     * page before the second registration, and the login reads the "action_login" fragment that is
     * present after the successful registration.
     */
    @Test
    public void lookUpRegisterAndLogIn() throws Exception {
        // Both servers are started before the home screen, because StartRun.startHome takes them
        // as arguments.
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            AccountSteps.openAccountTab(home);

            // Coupons need a login: the login page with the non-member order lookup.
            home.findViewById(R.id.coupon_msginfobar).performClick();
            // AccountSteps.follow hands back the CtripLoginActivity that the coupon tap started,
            // as a running instance whose views the assertions below can read.
            CtripLoginActivity lookup = AccountSteps.follow(home, CtripLoginActivity.class);
            // The title bar keeps its height and the login form shows below it.
            android.view.View title = lookup.findViewById(R.id.login_title_view);
            assertEquals(lookup.getResources().getDimensionPixelSize(R.dimen.titlePreferredHeight), title.getHeight());
            StartRun.assertBelow(title, lookup.findViewById(R.id.login_user_name_edInfoBar));
            StartRun.assertOnScreen(lookup.findViewById(R.id.login_notmember_button));
            lookup.findViewById(R.id.login_notmember_button).performClick();
            // idle() runs the work the click posted, so the check dialog is attached before
            // dialogText looks it up by tag.
            shadowOf(Looper.getMainLooper()).idle();
            // The mobile field was never filled, so the lookup ends at the value check and its
            // dialog is shown instead of a request.
            assertEquals("请填写手机号码", dialogText(lookup, "login check value error"));

            // A number already bound: the answer's 登录 goes back to the login page with the number.
            server.putRows("95003101/mobilephone=13900000002", "{\"result\": 1, \"resultMessage\": \"该手机号已绑定\"}");
            // The row put just above is keyed by the service code and the number 13900000002, and
            // its result of 1 with a message is the answer the registration below receives.
            // idleFor then moves the looper clock 600 ms ahead and runs the delayed work that
            // falls due before the register link is clicked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            lookup.findViewById(R.id.login_regist_text).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((CtripEditableInfoBar) lookup.findViewById(R.id.regist_user_name_edInfoBar)).setEditorText("13900000002");
            ((CtripEditableInfoBar) lookup.findViewById(R.id.regist_password_edInfoBar)).setEditorText("secret01");
            // Submits 13900000002, the number in the row's key, so the reply is the already-bound
            // answer.
            lookup.findViewById(R.id.button_reg_update).performClick();
            // The answer comes back asynchronously, so the bind dialog is polled for up to 20000
            // ms; an immediate lookup could find no fragment.
            StartRun.waitFor(() -> lookup.getSupportFragmentManager().findFragmentByTag("register bind") != null, 20000);
            // Tapping the dialog's login text returns to the login form, and the next assertion
            // checks that the submitted number was carried into its user name bar.
            FlightSteps.tapText(lookup.getSupportFragmentManager().findFragmentByTag("register bind").getView(), "登录");
            assertEquals("13900000002", ((CtripEditableInfoBar) lookup.findViewById(R.id.login_user_name_edInfoBar)).getEditorText());

            // Register from the same page.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // This registration uses 13900000001, which differs from the number in the row put
            // earlier, and it is expected to end with the success dialog.
            lookup.findViewById(R.id.login_regist_text).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((CtripEditableInfoBar) lookup.findViewById(R.id.regist_user_name_edInfoBar)).setEditorText("13900000001");
            ((CtripEditableInfoBar) lookup.findViewById(R.id.regist_password_edInfoBar)).setEditorText("secret01");
            lookup.findViewById(R.id.button_reg_update).performClick();
            StartRun.waitFor(() -> lookup.getSupportFragmentManager().findFragmentByTag("register success") != null, 20000);
            // contains rather than equals, so extra wording around the success text in the dialog
            // does not fail the check.
            assertTrue(dialogText(lookup, "register success").contains("注册成功"));

            // Back on the login page, a member logs in; the account tab then shows the member.
            android.view.View loginPage = lookup.getSupportFragmentManager().findFragmentByTag("action_login").getView();
            ((CtripEditableInfoBar) loginPage.findViewById(R.id.login_user_name_edInfoBar)).setEditorText("member01");
            ((CtripEditableInfoBar) loginPage.findViewById(R.id.login_password_edInfoBar)).setEditorText("secret01");
            // The member's name and password were written into the bars of the "action_login"
            // fragment's view rather than the activity's own lookup, so the submit acts on that
            // page.
            loginPage.findViewById(R.id.login_submit_button).performClick();
            // Success finishes the login page. The assertion after the wait repeats the check with
            // a message, so a page still open is reported by name.
            StartRun.waitFor(lookup::isFinishing, 20000);
            assertTrue("login page still open", lookup.isFinishing());
            // The shadow reports the result code the activity set before finishing; RESULT_OK is
            // the result the login page hands back to home.
            assertEquals(android.app.Activity.RESULT_OK, shadowOf(lookup).getResultCode());
            // Login status is read from the ApplicationCache singleton, so it shows the login
            // reached the app's shared state and not only the page.
            assertEquals(ApplicationCache.LoginStatusEnum.MemberLogin, ApplicationCache.getInstance().getLoginStatus());
            // AccountSteps.returnTo brings home back after the login page, so the account tab
            // below is checked in the logged-in state.
            AccountSteps.returnTo(home, lookup);
            assertTrue(home.findViewById(R.id.userinfo_layout).isShown());
            assertTrue(!home.findViewById(R.id.login_layout).isShown());
            assertEquals("尊敬的会员", ((TextView) home.findViewById(R.id.userinfo_account)).getText().toString());
        } finally {
            // Stopped in the reverse order of their start.
            http.stop();
            server.stop();
        }
    }

    /**
     * Finds the dialog fragment by tag, fails with the tag named when none is attached, and
     * returns its content text; the fragment's view must already exist, so callers idle or wait
     * before calling.
     */
    private static String dialogText(FragmentActivity activity, String tag) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, dialog);
        return ((TextView) dialog.getView().findViewById(R.id.ctrip_dialog_content)).getText().toString();
    }
}
