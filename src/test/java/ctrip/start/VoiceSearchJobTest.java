package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.iflytek.speech.SpeechRecognizer;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.voice.fragment.VoiceFaqDialog;
import ctrip.android.view.voice.fragment.VoiceSupernatantFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.basic.VoiceSearchRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: voice search, from home's calls tab. The help dialog opens; voice search opens over home
 * and starts listening; the speech engine stand-in ends the session with its "no engine" error,
 * and the app shows its network error (a toast) and goes back to waiting. Spoken again, a greeting
 * (one of the page's own phrases) gets the assistant's answer and no search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class VoiceSearchJobTest {

    /**
     * One job from the calls tab to the greeting answer; both servers are stopped even when an
     * assertion fails.
     */
    @Test
    public void voiceSearchEndsInErrorState() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            home.findViewById(R.id.call).performClick();
            // Advancing the main looper's clock by 600 ms also runs work posted with a delay,
            // which idle() alone would leave waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

            // The help dialog.
            home.findViewById(R.id.btn_voice_help).performClick();
            // The dialog is shown by work due now, so idle() is enough here.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog help = ShadowDialog.getLatestDialog();
            assertTrue(String.valueOf(help), help instanceof VoiceFaqDialog);
            // Dismissed and idled before the voice button is clicked, so nothing of the help
            // dialog is still pending.
            help.dismiss();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

            // Voice search over home: it listens, and the stand-in engine ends the session.
            home.findViewById(R.id.btn_enter_voice).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            VoiceSupernatantFragment voice = (VoiceSupernatantFragment) home.getSupportFragmentManager()
                    .findFragmentByTag("VoiceSupernatantFragment");
            assertNotNull(voice);
            // This is null until createRecognizer has been called.
            assertNotNull("a session was started", SpeechRecognizer.getRecognizer());
            String toast = ShadowToast.getTextOfLatestToast();
            // Either error text is accepted. With the second one, the first line shows the
            // not-connected text rather than a prompt.
            assertTrue(toast, "网络不给力 , 请稍后再试".equals(toast) || "未连接到互联网 , 请检查网络配置".equals(toast));
            if ("网络不给力 , 请稍后再试".equals(toast)) {
                // Back to waiting: the first line is one of the prompts again.
                TextView first = (TextView) voice.getView().findViewById(R.id.first_voice_prompt_info);
                String[] prompts = home.getResources().getStringArray(R.array.prompt_info);
                assertTrue(first.getText().toString(), Arrays.asList(prompts).contains(first.getText().toString()));
            } else {
                TextView first = (TextView) voice.getView().findViewById(R.id.first_voice_prompt_info);
                assertEquals(home.getString(R.string.network_ununited), first.getText().toString());
            }

            // Speaking again, a greeting: the page answers it itself and searches nothing.
            SpeechRecognizer.hearNext("<?xml version=\"1.0\" encoding=\"utf-8\"?><result><rawtext>你好</rawtext></result>");
            voice.getView().findViewById(R.id.microphone).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            TextView answer = (TextView) voice.getView().findViewById(R.id.second_voice_prompt_info2);
            assertEquals(home.getString(R.string.voice_tip_egg1), answer.getText().toString());
            // Zero requests shows the greeting was answered by the page, with no search sent to
            // the server.
            assertEquals(0, server.received(VoiceSearchRequest.class).size());
        } finally {
            http.stop();
            server.stop();
        }
    }
}
