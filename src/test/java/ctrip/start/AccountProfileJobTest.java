package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.business.other.OtherPasswordChangeRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: the member's profile from the account tab, and a password change sent to the server
 * stand-in, which the page confirms.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class AccountProfileJobTest {

    @Test
    public void profileAndPasswordChange() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            // A logged-in member is needed to reach the profile and the password page.
            CtripHomeActivity home = AccountSteps.startLoggedIn(server, http);
            Fragment profile = AccountSteps.openProfile(home);

            profile.getView().findViewById(R.id.infobar_modify_psw).performClick();
            // Runs the fragment transaction the click posted, so the tag lookup below finds the
            // page.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment password = home.getSupportFragmentManager().findFragmentByTag("ModifyPswFragment");
            assertNotNull("no password page", password);
            // The three fields are looked up from this page's view, not the activity's.
            View page = password.getView();
            ((CtripEditableInfoBar) page.findViewById(R.id.current_psw_label)).setEditorText("secret01");
            ((CtripEditableInfoBar) page.findViewById(R.id.new_psw_label)).setEditorText("secret02");
            ((CtripEditableInfoBar) page.findViewById(R.id.confirm_psw_label)).setEditorText("secret02");
            // Lets main-looper work scheduled within 600 ms, such as text-change handling, run
            // before submitting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            page.findViewById(4099).performClick();
            String done = home.getString(R.string.modify_password_success);
            StartRun.waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()), 20000);
            assertEquals(done, ShadowToast.getTextOfLatestToast());
            List<OtherPasswordChangeRequest> sent = server.received(OtherPasswordChangeRequest.class);
            // Exactly one password request must reach the server.
            assertEquals(1, sent.size());
            // The passwords go out Base64-encoded.
            assertEquals(java.util.Base64.getEncoder().encodeToString("secret01".getBytes()), sent.get(0).oldPassword);
            assertEquals(java.util.Base64.getEncoder().encodeToString("secret02".getBytes()), sent.get(0).passwordNew);
        } finally {
            // Stopped in finally so a failing assertion does not leave the servers running.
            http.stop();
            server.stop();
        }
    }
}
