package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.iflytek.speech.SpeechRecognizer;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelInquireActivity;
import ctrip.android.view.voice.fragment.VoiceSupernatantFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Job: voice search from home's calls tab. A spoken hotel search goes to the server stand-in, whose
 * answer (business-rows.json, 30100301) links the hotel search of the city said, and the app opens
 * it on that city; said with no city, the answer is the page's message, and the page stays.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class VoiceResultJobTest {

    @Test
    public void spokenSearchOpensItsScreen() throws Exception {
        // Both servers are stopped in the finally block, even when an assertion fails.
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            home.findViewById(R.id.call).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // Starts left over from loading home are cleared, so the later null check and wait see
            // only what the voice search starts.
            shadowOf(home).clearNextStartedActivities();

            // Frames come as the clock passes, as on a device: the page's rotating phrases (after an
            // answer that keeps the page) never end, and frames fired at once would keep the main
            // thread busy for good.
            ShadowChoreographer.setPaused(true);

            // The user says a hotel search with no city: the page shows the answer's message and
            // its phrase suggestions, and opens nothing.
            SpeechRecognizer.hearNext("<?xml version=\"1.0\" encoding=\"utf-8\"?><result><rawtext>帮我订一家酒店</rawtext></result>");
            home.findViewById(R.id.btn_enter_voice).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            VoiceSupernatantFragment voice = (VoiceSupernatantFragment) home.getSupportFragmentManager().findFragmentByTag("VoiceSupernatantFragment");
            TextView answer = (TextView) voice.getView().findViewById(R.id.second_voice_prompt_info2);
            String message = home.getString(R.string.voice_tip_common);
            // The message shows only after the server answers, so the text is polled before it is
            // asserted.
            StartRun.waitFor(() -> message.equals(answer.getText().toString()), 10000L);
            StartRun.writePng(home, new File("target/voice-no-city.png"));
            assertEquals(message, answer.getText().toString());
            // The phrase suggestions line becomes visible together with the message.
            assertEquals(View.VISIBLE, voice.getView().findViewById(R.id.third_voice_prompt_info).getVisibility());
            // A hotel search without a city opens no screen.
            assertNull(shadowOf(home).getNextStartedActivity());

            // Spoken again, "下周去广州的酒店" (the engine's result, as the microphone would give it).
            SpeechRecognizer.hearNext("<?xml version=\"1.0\" encoding=\"utf-8\"?><result><rawtext>下周去广州的酒店</rawtext></result>");
            // The page is already open, so the second search starts by releasing the microphone:
            // an ACTION_UP at 0,0.
            voice.getView().findViewById(R.id.microphone).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            Intent next = StartRun.waitForStartedActivity(home, 10000L);
            assertNotNull("the spoken search opens a screen", next);
            assertEquals(HotelInquireActivity.class.getName(), next.getComponent().getClassName());
            HotelInquireActivity inquire = Robolectric.buildActivity(HotelInquireActivity.class, next).setup().visible().get();
            StartRun.writePng(inquire, new File("target/voice-hotel-search.png"));
            // The hotel search opens on the city said, 广州.
            assertEquals("广州", ((TextView) inquire.findViewById(R.id.hotel_inquire_city)).getText().toString());
        } finally {
            http.stop();
            server.stop();
        }
    }
}
