package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.voice.fragment.CustomServiceActivity;
import ctrip.android.view.voip.manager.CtripCallStatusManager;
import ctrip.android.view.voip.util.ctrip_appJNI;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.util.SystemParamUtil;
import ctrip.sender.voice.VoiceSender;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job: call customer service, from home's calls tab. The VoIP settings come from the server
 * stand-in; the service list opens; a fixed line is a plain ACTION_CALL; a service row goes
 * through CtripCallProcessManager and CtripVoIPChecker, which turn to the phone because the SIP
 * library (libctripsip.so) can't be loaded: that is where the VoIP path stops.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class CallServiceJobTest {

    @Test
    public void callCustomerService() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            // Must come before any call tap: without an activity that accepts ACTION_CALL for
            // tel:, the call intents below have nothing to resolve to.
            addDialer(home);

            // The VoIP settings, as the start asks for them, from the stand-in.
            VoiceSender.getInstance().sendGetVoipInfo();
            String voipKey = SystemParamUtil.getVoipKey();
            // Polls for at most 20 s and does not fail on timeout; the assertion after the loop
            // does that. sleep gives the network thread time to answer, and idle runs the
            // main-looper work that stores the answer.
            long end = System.currentTimeMillis() + 20000;
            while (!ApplicationCache.getInstance().getVoipViewModel().getVoipMap().containsKey(voipKey)
                    && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Checks the stored JSON itself, not only that the key is present, so settings with
            // VoIP turned off would fail here.
            assertTrue("VoIP settings from the stand-in",
                    ApplicationCache.getInstance().getVoipViewModel().VoipJsonString.contains("\"isOpenVoip\":\"true\""));

            // Home -> calls tab -> call customer service: the service list.
            home.findViewById(R.id.call).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            home.findViewById(R.id.btn_enter_call).performClick();
            // Robolectric records started activities without creating them, so the service list is
            // built by hand from this intent.
            Intent next = StartRun.waitForStartedActivity(home, 5000L);
            assertNotNull(next);
            assertEquals(CustomServiceActivity.class.getName(), next.getComponent().getClassName());
            CustomServiceActivity services = Robolectric.buildActivity(CustomServiceActivity.class, next).setup().visible().get();
            List<String> texts = StartRun.visibleTexts(services.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("拨打客服电话"));
            assertTrue(texts.toString(), texts.contains(services.getString(R.string.voip_service_hotel)));

            // A fixed line: a plain phone call.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            services.findViewById(R.id.call_honko_linearlayout).performClick();
            // getNextStartedActivity takes the intent off the queue, so the read at 417 sees only
            // the service row's call.
            Intent call = shadowOf(services).getNextStartedActivity();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel:55500000", call.getData().toString());

            // A service row: CtripCallProcessManager -> CtripVoIPChecker -> no SIP library -> phone.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            services.findViewById(R.id.call_hotel).performClick();
            // The service row's handling is posted to the main looper, not run inside
            // performClick.
            shadowOf(Looper.getMainLooper()).idle();
            call = shadowOf(services).getNextStartedActivity();
            assertNotNull("the service line is called", call);
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel:" + ServicePhoneUtil.getServicePhone(), call.getData().toString());
            // Both flags record that loading the SIP library failed at class load, which is why
            // the row above fell back to a phone call.
            assertFalse(CtripCallStatusManager.loadLibSuccess);
            assertFalse(ctrip_appJNI.loadLibSuccess);
            try {
                // Any native method fails with UnsatisfiedLinkError when its library is not
                // loaded; the arguments never reach native code.
                ctrip_appJNI.init("", 5000, 5000, 10000, null);
                fail("libctripsip.so is not there");
            } catch (UnsatisfiedLinkError expected) {
                // Where a VoIP call stops.
            }
        } finally {
            http.stop();
            server.stop();
        }
    }

    /** A dialer for ACTION_CALL, as a phone has. */
    private static void addDialer(CtripHomeActivity home) {
        ComponentName dialer = new ComponentName("com.android.server.telecom", "com.android.server.telecom.CallActivity");
        // The package manager must know the activity before an intent filter can be added for it.
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(dialer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_CALL);
        // startActivity resolves implicit intents only against filters that have CATEGORY_DEFAULT.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("tel");
        try {
            // addIntentFilterForActivity declares a checked exception; it is rethrown as an
            // AssertionError so the caller needs no throws clause.
            shadowOf(home.getPackageManager()).addIntentFilterForActivity(dialer, filter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
