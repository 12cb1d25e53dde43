package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.travels.read.ItineraryDetailActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.share.wbsina.WBSinaEntryActivity;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job: a travel note (from the notes list, a destination link) is shared from its share button: to a WeChat friend
 * (through WeChat's SDK to the WeChat app), to Weibo (through the app's Weibo entry screen to the
 * Weibo app, with the note's picture) and through the system's chooser ("更多").
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTravelNoteJobTest {

    @Test
    public void noteIsSharedToWeChatWeiboAndTheChooser() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            // WeChat (with its publisher's signature, which its SDK checks) and Weibo are on the phone
            PackageInfo weChat = new PackageInfo();
            weChat.packageName = "com.tencent.mm";
            // The signature is read from the SDK's own constant, so it matches what the SDK
            // checks.
            weChat.signatures = new Signature[] { new Signature((String) ReflectionHelpers.getStaticField(
                    Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE")) };
            shadowOf(CtripBaseApplication.getInstance().getPackageManager()).installPackage(weChat);
            PackageInfo weibo = new PackageInfo();
            weibo.packageName = "com.sina.weibo";
            // Weibo is installed without signatures; only its package needs to be present.
            shadowOf(CtripBaseApplication.getInstance().getPackageManager()).installPackage(weibo);

            // the travel notes (a destination link), then the note
            GSGenericFragmentActivity notes = DestinationSteps.openPage(DestinationSteps.openGuideHome(server, http),
                    "ctrip://wireless/destination/toIteList");
            StartRun.waitFor(() -> StartRun.visibleTexts(notes.getWindow().getDecorView()).contains("三天两夜的杭州"), 10000L);
            ListView list = DestinationSteps.findList(notes.getWindow().getDecorView());
            int row = DestinationSteps.rowOf(list, "三天两夜的杭州");
            // getChildAt counts only visible rows, so the adapter position is shifted by the first
            // visible one.
            list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, row);
            ItineraryDetailActivity page = FlightSteps.follow(notes, ItineraryDetailActivity.class);
            StartRun.waitFor(() -> StartRun.visibleTexts(page.getWindow().getDecorView()).contains("小林"), 10000L);

            // 微信好友: the note's page goes to the WeChat app
            Intent toWeChat = pickChannel(page, 0, "微信好友");
            assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
            // These extras are the names the WeChat SDK puts the message's fields under.
            assertEquals("三天两夜的杭州", toWeChat.getStringExtra("_wxobject_title"));
            assertEquals("作者：小林", toWeChat.getStringExtra("_wxobject_description"));
            assertEquals("http://m.travelapp.example/you/travels/3001.html", toWeChat.getStringExtra("_wxwebpageobject_webpageUrl"));

            // 新浪微博: the app's Weibo screen hands the text and the note's picture to the Weibo app
            Intent toEntry = pickChannel(page, 2, "新浪微博");
            assertEquals(WBSinaEntryActivity.class.getName(), toEntry.getComponent().getClassName());
            WBSinaEntryActivity entry = Robolectric.buildActivity(WBSinaEntryActivity.class, toEntry).setup().get();
            // The Weibo screen starts the Weibo app itself, so its started intent is awaited.
            Intent toWeibo = StartRun.waitForStartedActivity(entry, 2000L);
            assertNotNull(toWeibo);
            assertEquals("com.sina.weibo", toWeibo.getPackage());
            String text = toWeibo.getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.contains("三天两夜的杭州") && text.endsWith("http://m.travelapp.example/you/travels/3001.html"));
            // The note's picture goes along as a stream extra.
            assertNotNull(toWeibo.getParcelableExtra(Intent.EXTRA_STREAM));

            // 更多: the system's chooser with the same text
            Intent chooser = pickChannel(page, 3, "更多");
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            // The chooser must send the same text that Weibo got.
            assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
        } finally {
            http.stop();
            server.stop();
        }
    }

    /** Taps the note's share button and the channel at the index; what the share starts. */
    private static Intent pickChannel(ItineraryDetailActivity page, int index, String channel) throws InterruptedException {
        // Activities started earlier are cleared, so the wait returns this share's intent and not
        // an earlier channel's.
        shadowOf(page).clearNextStartedActivities();
        // The dialog from before the tap is kept so the wait can tell a new picker from an old
        // one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        page.findViewById(R.id.share_view).performClick();
        StartRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 10000L);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(picker);
        // The label at the index is checked before the click, so a reordered picker fails here
        // rather than sharing elsewhere.
        assertEquals(channel, shadowOf(picker).getItems()[index].toString());
        shadowOf(picker).clickOnItem(index);
        Intent started = StartRun.waitForStartedActivity(page, 5000L);
        assertNotNull(channel, started);
        return started;
    }
}
