package ctrip.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import ctrip.android.unicom.R;
import ctrip.android.view.destination.h5.H5GSPlugin;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.android.view.h5.plugin.H5BusinessPlugin;
import ctrip.android.view.h5.plugin.H5LocatePlugin;
import ctrip.android.view.h5.plugin.H5SharePlugin;
import ctrip.android.view.h5.plugin.H5UtilPlugin;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.share.ShareIds;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * Job: the group-deals tile opens its page in the H5 container, and the page's calls to the
 * container's bridges are answered through __bridge_callback: the network state (Util_a), the
 * phone's position (Locate_a), the travel guide's nearby city (DemoGS_a) and the share panel's
 * result (Share_a); the pay password dialog (Business_a) closes when the phone turns.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class HomeH5JobTest {

    private static final String PASSWORD_DIALOG = "tag_custom_view_password";

    @Test
    public void pageLoadsAndBridgesAnswer() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            LocationManager locations = (LocationManager) CtripBaseApplication.getInstance()
                    .getSystemService(Context.LOCATION_SERVICE);
            shadowOf(locations).setLocationEnabled(true);
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            CtripHomeActivity home = StartRun.startHome(server, http);
            shadowOf(home).clearNextStartedActivities();
            home.getSupportFragmentManager().findFragmentByTag("home").getView()
                    .findViewById(R.id.home_index_groupon).performClick();
            Intent open = StartRun.waitForStartedActivity(home, 2000L);
            assertNotNull(open);

            ActivityController<H5Container> opened = Robolectric.buildActivity(H5Container.class, open).setup().visible();
            H5Container page = opened.get();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowWebView web = shadowOf(page.mWebView);
            assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().startsWith(open.getStringExtra(H5Container.URL_LOAD)));

            // The page asks Util_a.checkNetworkStatus(...).
            ((H5UtilPlugin) web.getJavascriptInterface(H5UtilPlugin.TAG))
                    .checkNetworkStatus("{\"callback_tagname\":\"tag_net\"}");
            shadowOf(Looper.getMainLooper()).idle();
            String answer = Uri.decode(web.getLastLoadedUrl());
            assertTrue(answer, answer.startsWith("javascript:try { __bridge_callback("));
            assertTrue(answer, answer.contains("\"tagname\":\"tag_net\""));

            // The page asks Locate_a.locate(...); the phone finds its position.
            ((H5LocatePlugin) web.getJavascriptInterface("Locate_a"))
                    .locate("{\"callback_tagname\":\"tag_locate\",\"isForceLocate\":true}");
            shadowOf(Looper.getMainLooper()).idle();
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(31.2304);
            here.setLongitude(121.4737);
            here.setAccuracy(20f);
            shadowOf(locations).simulateLocation(here);
            // the position's answer comes first; the address lookup's, from another thread, may follow
            // it within the same idle, so the main thread runs one task at a time up to the first answer
            while (!Uri.decode(web.getLastLoadedUrl()).contains("\"tag_locate\"") && !shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            answer = Uri.decode(web.getLastLoadedUrl());
            assertTrue(answer, answer.contains("\"tagname\":\"tag_locate\""));
            assertTrue(answer, answer.contains("31.2304"));

            // The travel guide's DemoGS_a.locate(...): the city the server finds near the position.
            ((H5GSPlugin) web.getJavascriptInterface(H5GSPlugin.TAG)).locate("{\"callback_tagname\":\"tag_gs\"}");
            answer = waitForAnswer(web, "tag_gs");
            assertTrue(answer, answer.contains("\"cityId\":14") && answer.contains("31.2304"));

            // Share_a.callSystemShare(...) opens the share panel; the platform picked answers the page.
            ((H5SharePlugin) web.getJavascriptInterface("Share_a"))
                    .callSystemShare("{\"callback_tagname\":\"tag_share\",\"title\":\"Deals\",\"text\":\"x\"}");
            shadowOf(Looper.getMainLooper()).idle();
            ((GridView) ShadowDialog.getLatestDialog().findViewById(ShareIds.share_sdk_gridview)).performItemClick(null, 0, 0);
            answer = waitForAnswer(web, "tag_share");
            assertTrue(answer, answer.contains("CTShareTypeWeixinFriend") && answer.contains("error_code"));

            // Business_a.doBusinessJob(...) asks for the pay password: its dialog shows over the page.
            ((H5BusinessPlugin) web.getJavascriptInterface(H5BusinessPlugin.TAG))
                    .doBusinessJob("{\"callback_tagname\":\"tag_pwd\",\"businessCode\":\"12000\"}");
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(page.getSupportFragmentManager().findFragmentByTag(PASSWORD_DIALOG));
            // The phone turns: the page is made anew, and the dialog whose content was the old page's
            // closes instead of coming back empty.
            H5Container turned = opened.recreate().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(turned.getSupportFragmentManager().findFragmentByTag(PASSWORD_DIALOG));
        } finally {
            http.stop();
            server.stop();
        }
    }

    /** Lets the app run until the page's last answer carries the tag (the bridges answer from other threads). */
    private static String waitForAnswer(ShadowWebView web, String tag) throws InterruptedException {
        for (int i = 0; i < 200 && !Uri.decode(web.getLastLoadedUrl()).contains("\"" + tag + "\""); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return Uri.decode(web.getLastLoadedUrl());
    }
}
