/*
 * Checks the hotel push path end to end. A broadcast with the push action carries a message body
 * and a JSON extension, the app's receiver posts one notification, and that notification's content
 * intent is built into the comment screen. The hid and oid in the extension must reappear in the
 * HotelCommentSubmitRequest the server records, so the push, the notification intent and the
 * comment form all have to pass them along.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.hotel.inland.HotelOrderCommentActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.hotel.HotelCommentSubmitRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A hotel order push posts a notification; its tap opens the comment screen of the
 * pushed order, and the comment written there reaches the server for that order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class HotelPushJobTest {

    @Test
    public void hotelOrderPushOpensItsScreen() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            StartRun.startHome(server, http);
            CtripBaseApplication app = CtripBaseApplication.getInstance();
            // a fresh install keeps hotel notices on; the push client hands the order push to the app's receiver
            Intent push = new Intent("ctrip.android.view.push.receiver.1.16");
            push.putExtra("PARAM_PUSH_MSG_BODY", "您入住的和平饭店邀您点评");
            push.putExtra("PARAM_PUSH_MSG_EXT", "{\"hid\":1002,\"oid\":3001}");
            // The broadcast is not handled inline, so the notification is polled for up to 5 s
            // rather than read right away.
            app.sendBroadcast(push);
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            StartRun.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty(), 5000L);

            List<Notification> shown = shadowOf(manager).getAllNotifications();
            // Exactly one notification is expected, so a second post from the same push fails
            // here.
            assertEquals(1, shown.size());
            // The notification uses a custom contentView, and applying the RemoteViews inflates it
            // so the text in notify_basic_content can be read.
            View content = shown.get(0).contentView.apply(app, null);
            assertEquals("您入住的和平饭店邀您点评", ((TextView) content.findViewById(R.id.notify_basic_content)).getText().toString());

            // The PendingIntent's saved intent is what a tap would start; building the activity
            // from it replays the tap without a launcher.
            Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
            assertEquals(HotelOrderCommentActivity.class.getName(), tap.getComponent().getClassName());
            HotelOrderCommentActivity comment = Robolectric.buildActivity(HotelOrderCommentActivity.class, tap).setup().visible().get();
            // 提交点评 is the submit text, waited for as the sign that the form is up; the title and
            // overall-rating texts are then checked in the same snapshot.
            List<String> texts = HotelSteps.waitForText(comment, "提交点评", 5000L);
            assertTrue(texts.toString(), texts.contains("酒店点评") && texts.contains("总体评价"));

            // the comment written there goes to the server for the pushed order
            HotelSteps.writeComment(comment, 5.0F, "房间安静，服务好");
            // writeComment polls isFinishing for up to 10 s, and this assert fails if the form
            // still had not started finishing by then.
            assertTrue(comment.isFinishing());
            HotelCommentSubmitRequest sent = server.received(HotelCommentSubmitRequest.class).get(0);
            // 1002 and 3001 are the hid and oid of the push extension above, which proves they
            // travelled through the notification.
            assertEquals(1002, sent.hotelId);
            assertEquals(3001, sent.orderId);
            assertEquals("房间安静，服务好", sent.content);
            // The latest toast confirms that the submit reply was handled as a success.
            assertEquals("点评已提交", ShadowToast.getTextOfLatestToast());
        } finally {
            http.stop();
            server.stop();
        }
    }
}
