/*
 * Drives the share panel in Robolectric and checks where the shared text ends up for three share
 * types. pick() shares one ShareModel, runs the main looper so the dialog shows, and clicks the
 * grid cell whose adapter item is the wanted CTShareType. The SMS and e-mail tests then take the
 * entry intent the panel started and build that entry activity from it. Next they inspect the
 * intent it starts for a result, feed a result back, and check that the entry activity finishes
 * and the callback fired. results and types are filled by the callback in call order, and JUnit
 * makes a new instance per test, so index 0 is always this test's first report.
 */
package ctrip.business.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.GridView;

import ctrip.android.unicom.R;
import ctrip.business.share.CTShare.CTShareResult;
import ctrip.business.share.CTShare.CTShareType;
import ctrip.business.share.system.EmailEntryActivity;
import ctrip.business.share.system.SMSEntryActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A text is shared from the share panel by SMS, by e-mail and to the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    private static final String URL = "http://m.travel.example/note/1";

    /**
     * Rebuilt before every test; it hosts the share dialog, and its shadow records the activities
     * the panel starts.
     */
    private Activity activity;
    /**
     * Parallel to types: the callback appends to both at once, so the same index always belongs to
     * the same callback call.
     */
    private final List<CTShareResult> results = new ArrayList<CTShareResult>();
    private final List<CTShareType> types = new ArrayList<CTShareType>();
    private final ShareCallback callback = new ShareCallback() {
        public void onShareResult(CTShareResult result, CTShareType type, String msg) {
            results.add(result);
            types.add(type);
        }
    };

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, which the dialog needs
        // before it can show.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the panel for a text and picks the cell of the given share type. */
    private void pick(CTShareType type) {
        // The tests expect the shared text to be the second argument followed directly by the URL;
        // the trailing space in "Look at this note " is all that separates them. The fourth
        // argument is passed as null.
        new CTShare(activity, "test").share(new ShareModel("A travel note", "Look at this note ", URL, (String) null), callback);
        // Runs the posted main-thread work so the dialog is already showing when getLatestDialog()
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        GridView grid = (GridView) dialog.findViewById(R.id.share_sdk_gridview);
        // Compares each adapter item by identity with the enum constant; if the type is not
        // offered, nothing is clicked and the dialog stays open, which fails the check below.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().getItem(i) == type) {
                // No view is passed; the loop index serves as both position and id.
                grid.performItemClick(null, i, i);
            }
        }
        // Lets the click's work run, such as dismissing the dialog and starting the entry
        // activity, before the dialog state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void sharesByText() {
        pick(CTShareType.CTShareTypeSMS);
        // Pops the single intent the panel started; it must target the SMS entry screen and carry
        // the whole text under sms_share_content.
        Intent entry = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, SMSEntryActivity.class), entry.getComponent());
        assertEquals("Look at this note " + URL, entry.getStringExtra("sms_share_content"));

        // Built from the panel's own intent, so the screen reads the same extras a real start
        // would deliver.
        SMSEntryActivity sms = Robolectric.buildActivity(SMSEntryActivity.class, entry).setup().get();
        // The SMS app is opened for a result, with an empty smsto: address and the text under
        // sms_body.
        Intent toSms = shadowOf(sms).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SENDTO, toSms.getAction());
        assertEquals("smsto:", toSms.getDataString());
        assertEquals("Look at this note " + URL, toSms.getStringExtra("sms_body"));
        // Delivers RESULT_OK back; the callback is then expected to report CTShareResultNone with
        // the SMS type.
        shadowOf(sms).receiveResult(toSms, Activity.RESULT_OK, null);
        assertTrue(sms.isFinishing());
        assertEquals(CTShareResult.CTShareResultNone, results.get(0));
        assertEquals(CTShareType.CTShareTypeSMS, types.get(0));
    }

    /** A tablet with no app that sends SMS: the SMS screen closes and the app goes on. */
    @Test
    public void smsScreenClosesWhereNoAppSendsSms() {
        pick(CTShareType.CTShareTypeSMS);
        Intent entry = shadowOf(activity).getNextStartedActivity();
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for any intent
        // no installed activity resolves, as on a device without an SMS app; the entry screen must
        // still finish during setup.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        SMSEntryActivity sms = Robolectric.buildActivity(SMSEntryActivity.class, entry).setup().get();
        assertTrue(sms.isFinishing());
    }

    @Test
    public void sharesByEmail() throws Exception {
        // a mail app that takes plain text
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("text/plain");
        ComponentName mail = new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mail, filter);

        pick(CTShareType.CTShareTypeEmail);
        Intent entry = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, EmailEntryActivity.class), entry.getComponent());
        assertEquals("A travel note", entry.getStringExtra("email_share_title"));

        EmailEntryActivity email = Robolectric.buildActivity(EmailEntryActivity.class, entry).setup().get();
        // The e-mail entry screen starts a chooser for a result instead of starting the mail app
        // directly.
        Intent chooser = shadowOf(email).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent under EXTRA_INTENT, and it carries the title as
        // subject and the text plus URL as body.
        Intent toMail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.google.android.gm", toMail.getPackage());
        assertEquals("A travel note", toMail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Look at this note " + URL, toMail.getStringExtra(Intent.EXTRA_TEXT));
        // Only the reported type is checked for e-mail, not the result value.
        shadowOf(email).receiveResult(chooser, Activity.RESULT_OK, null);
        assertTrue(email.isFinishing());
        assertEquals(CTShareType.CTShareTypeEmail, types.get(0));
    }

    @Test
    public void copiesTheText() {
        pick(CTShareType.CTShareTypeCopy);
        // Copy starts no activity; the text's only trace is the clipboard's primary clip.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Look at this note " + URL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
