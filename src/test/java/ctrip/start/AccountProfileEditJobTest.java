/*
 * Edits the logged-in member's e-mail, then name, then gender from the profile fragment, and
 * checks both the requests the server recorded and the session cache's user view model. Each text
 * edit goes through the shared edit helper. The helper opens the page by tapping its profile row,
 * types the value, taps the view with id 4099 and waits for the page's fragment to be removed. The
 * gender is switched to whichever gender the member does not yet have. The fixed order of the
 * three edits is what lets the assertions read requests 0, 1 and 2 as e-mail, name and gender.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.support.v4.app.Fragment;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.myctrip.fragment.UserInfoEditEmailFragment;
import ctrip.android.view.myctrip.fragment.UserInfoEditNameFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.business.cache.SessionCache;
import ctrip.business.other.OtherUserModifyRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job: the member edits the e-mail and the name on the profile page, and picks the gender; each edit
 * goes to the server stand-in, its page closes on the answer and the member's profile keeps the new value.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class AccountProfileEditJobTest {

    @Test
    public void emailAndNameEdits() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = AccountSteps.startLoggedIn(server, http);
            Fragment profile = AccountSteps.openProfile(home);

            // The e-mail edit must come first: request 0 is read as the e-mail change below.
            edit(home, profile, R.id.useremail_label, UserInfoEditEmailFragment.class, "member01@mail.example");
            edit(home, profile, R.id.username_label, UserInfoEditNameFragment.class, "张三");

            // the gender picker: the other gender's button, shown with its word and tapped on screen
            int before = SessionCache.getInstance().getUserInfoViewModel().gender;
            profile.getView().findViewById(R.id.usersex_label).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // With before equal to 1 the female button is taken, and with any other value the male
            // one. For example, before 1 gives the female button and an expected gender of 0.
            Button other = (Button) home.getSupportFragmentManager().findFragmentByTag("gender_select").getView()
                    .findViewById(before == 1 ? R.id.female_btn : R.id.male_btn);
            StartRun.assertOnScreen(other);
            assertEquals(home.getString(before == 1 ? R.string.female : R.string.male), other.getText().toString());
            StartRun.touch(other);
            // The wait ends once the cached gender differs from the one recorded before the tap.
            StartRun.waitFor(() -> SessionCache.getInstance().getUserInfoViewModel().gender != before, 20000);

            List<OtherUserModifyRequest> sent = server.received(OtherUserModifyRequest.class);
            // Request 2 is the gender change, expected to be 0 when before was 1 and 1 otherwise.
            assertEquals(before == 1 ? 0 : 1, sent.get(2).gender);
            assertEquals(before == 1 ? 0 : 1, SessionCache.getInstance().getUserInfoViewModel().gender);
            assertEquals("member01@mail.example", sent.get(0).email);
            assertEquals("张三", sent.get(1).userName);
            // The name request still carries the e-mail saved by the first edit, so the later edit
            // does not drop it.
            assertEquals("member01@mail.example", sent.get(1).email);
            // the member's profile keeps what the server took
            assertEquals("member01@mail.example", SessionCache.getInstance().getUserInfoViewModel().email);
            assertEquals("张三", SessionCache.getInstance().getUserInfoViewModel().userName);
        } finally {
            http.stop();
            server.stop();
        }
    }

    /**
     * Taps the profile row, types the value in its edit page, saves with the title button and
     * waits for the page to close after the server's answer.
     */
    private static void edit(CtripHomeActivity home, Fragment profile, int row, Class<? extends Fragment> page, String value)
            throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        profile.getView().findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each edit page is tagged with its fragment's class name; a missing page would throw at
        // the next line.
        Fragment editor = home.getSupportFragmentManager().findFragmentByTag(page.getName());
        ((CtripEditableInfoBar) editor.getView().findViewById(R.id.editable_bar)).setEditorText(value);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Saves by tapping the view with id 4099, which is the same id the passenger forms use.
        editor.getView().findViewById(4099).performClick();
        // The page's fragment disappearing from the manager marks that the server's answer has
        // been handled.
        StartRun.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(page.getName()) == null, 20000);
    }
}
