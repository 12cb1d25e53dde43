package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.voice.VoiceBusinessTypeEnum;
import ctrip.android.view.voice.fragment.VoiceFAQListFragment;
import ctrip.android.view.voice.fragment.VoiceSupernatantFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job: voice search's help, from home's calls tab: the help button of the voice screen shows the
 * list of things one can ask, one row per business; a hotel order push that comes meanwhile closes
 * the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class VoiceFaqJobTest {

    @Test
    public void helpShowsWhatToAsk() throws Exception {
        // Both servers are stopped in the finally block, even when an assertion fails.
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            home.findViewById(R.id.call).performClick();
            // The calls tab gets 600 ms of looper clock before its voice button is used.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            home.findViewById(R.id.btn_enter_voice).performClick();
            // 1.5 s of looper clock lets the voice screen's fragment be added under its tag.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            VoiceSupernatantFragment voice = (VoiceSupernatantFragment) home.getSupportFragmentManager()
                    .findFragmentByTag("VoiceSupernatantFragment");
            assertNotNull(voice);

            // The title bar's right button (CtripTitleView's id 4099): help.
            // (The voice screen's prompt lines then change in an endless chain of view animations,
            // which Robolectric's animation runner plays without letting its clock move on: the
            // page is added without running the main looper, and its rows are asked for directly.)
            voice.getView().findViewById(R.id.titleview).findViewById(4099).performClick();
            home.getSupportFragmentManager().executePendingTransactions();
            VoiceFAQListFragment faq = (VoiceFAQListFragment) home.getSupportFragmentManager()
                    .findFragmentByTag("VoiceFAQListFragment");
            assertNotNull("the help list is shown", faq);
            ListView list = (ListView) faq.getView().findViewById(R.id.voice_faq_list);
            // There is one row per VoiceBusinessTypeEnum value, so a new business needs a new row.
            assertEquals(VoiceBusinessTypeEnum.values().length, list.getAdapter().getCount());
            String[] labels = home.getResources().getStringArray(R.array.voice_faq_lebel);
            View firstRow = list.getAdapter().getView(0, null, list);
            CtripInfoBar bar = (CtripInfoBar) firstRow.findViewById(R.id.voice_faq_businessBar);
            // The first row's label is the first string of voice_faq_lebel.
            assertEquals(labels[0], bar.getmLabelText().getText().toString());

            // A hotel order push comes while the list is open: home closes the list.
            Intent push = new Intent("ctrip.android.view.push.receiver.1.16");
            push.putExtra("PARAM_PUSH_MSG_BODY", "您入住的和平饭店邀您点评");
            // A broadcast is delivered through the main looper, so the clock is moved on one
            // second before the list is checked.
            home.sendBroadcast(push);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNull(home.getSupportFragmentManager().findFragmentByTag("VoiceFAQListFragment"));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
