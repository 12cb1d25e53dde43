package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.iflytek.speech.SpeechRecognizer;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelInquireActivity;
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

/**
 * Job: voice search from home's calls tab. A spoken hotel search goes to the server stand-in, whose
 * answer (business-rows.json, 30100301) links the hotel search of the city said, and the app opens
 * it on that city.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class VoiceResultJobTest {

    @Test
    public void spokenSearchOpensItsScreen() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            home.findViewById(R.id.call).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            shadowOf(home).clearNextStartedActivities();

            // The user says "下周去成都的酒店" (the engine's result, as the microphone would give it).
            SpeechRecognizer.hearNext("<?xml version=\"1.0\" encoding=\"utf-8\"?><result><rawtext>下周去成都的酒店</rawtext></result>");
            home.findViewById(R.id.btn_enter_voice).performClick();
            Intent next = StartRun.waitForStartedActivity(home, 10000L);
            assertNotNull("the spoken search opens a screen", next);
            assertEquals(HotelInquireActivity.class.getName(), next.getComponent().getClassName());
            HotelInquireActivity inquire = Robolectric.buildActivity(HotelInquireActivity.class, next).setup().visible().get();
            StartRun.writePng(inquire, new File("target/voice-hotel-search.png"));
            assertEquals("成都", ((TextView) inquire.findViewById(R.id.hotel_inquire_city)).getText().toString());
        } finally {
            http.stop();
            server.stop();
        }
    }
}
