/*
 * Follows a logged-in member from the hotel search, through the list of stays waiting for a
 * comment and the comment page, to the hotel's comment list, against two local servers. Each
 * hand-off is checked by the Intent's target class, and the next page is then built by hand with
 * Robolectric. The business server records the HotelCommentSubmitRequest, and its ids and text are
 * checked before the comment list is opened again from the hotel detail. The same comment text is
 * used when writing, in the request check and in the final list check, so all three must change
 * together.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelCommentListActivity;
import ctrip.android.view.hotel.inland.HotelDetailActivity;
import ctrip.android.view.hotel.inland.HotelInquireActivity;
import ctrip.android.view.hotel.inland.HotelMyHotelActivity;
import ctrip.android.view.hotel.inland.HotelOrderCommentActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.hotel.HotelCommentSubmitRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Writing: a member's hotel search shows the stays waiting for a comment; they open
 * "my hotels" on its wait-comment list, and the comment written for a tapped order reaches the
 * server for that order's hotel and then shows among that hotel's comments.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class HotelWriteCommentJobTest {

    @Test
    public void commentAnOrderWaitingForIt() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            // A logged-in start is needed because the prompt checked next is about the member's
            // own orders.
            CtripHomeActivity home = AccountSteps.startLoggedIn(server, http);
            HotelInquireActivity inquire = HotelSteps.openHotelSearch(home);
            // The prompt must show exactly this text, which counts one waiting order.
            HotelSteps.waitForText(inquire, "您有1个订单待点评", 10000L);
            Intent next = HotelSteps.tap(inquire, R.id.hotel_inquire_wait_comment);
            assertEquals(HotelMyHotelActivity.class.getName(), next.getComponent().getClassName());
            HotelMyHotelActivity myHotels = Robolectric.buildActivity(HotelMyHotelActivity.class, next).setup().visible().get();
            // The page is ready once the order's hotel name shows; the texts are kept for the
            // failure message.
            List<String> texts = HotelSteps.waitForText(myHotels, "锦江饭店", 10000L);
            assertTrue(texts.toString(), texts.contains("锦江饭店"));

            ListView orders = (ListView) myHotels.findViewById(R.id.hotel_myhotel_list);
            // Clicking position 0 picks the first waiting order; waitForStartedActivity then waits
            // up to 5 s for the Intent that the click starts.
            orders.performItemClick(orders.getAdapter().getView(0, null, orders), 0, 0);
            next = StartRun.waitForStartedActivity(myHotels, 5000L);
            assertEquals(HotelOrderCommentActivity.class.getName(), next.getComponent().getClassName());
            HotelOrderCommentActivity comment = Robolectric.buildActivity(HotelOrderCommentActivity.class, next).setup().visible().get();
            // The page is ready once its submit text shows, and its texts must name the order's
            // hotel.
            assertTrue(HotelSteps.waitForText(comment, "提交点评", 5000L).contains("锦江饭店"));
            // Writes a 4.0 rating and the text, then submits the comment.
            HotelSteps.writeComment(comment, 4.0F, "地段方便，早餐不错");

            // A submitted comment closes the page.
            assertTrue(comment.isFinishing());
            // get(0) is the only comment sent in this run. Its hotel and order ids tie it to the
            // tapped order.
            List<HotelCommentSubmitRequest> sent = server.received(HotelCommentSubmitRequest.class);
            assertEquals(1001, sent.get(0).hotelId);
            assertEquals(3002, sent.get(0).orderId);
            assertEquals("地段方便，早餐不错", sent.get(0).content);

            // the hotel's comments, opened from its detail as a user would, now hold it
            HotelDetailActivity detail = HotelSteps.openHotelDetail(HotelSteps.openHotelList(home, 2, "上海"), 0);
            next = HotelSteps.tap(detail, R.id.detail_commentLayout);
            assertEquals(HotelCommentListActivity.class.getName(), next.getComponent().getClassName());
            HotelCommentListActivity comments = Robolectric.buildActivity(HotelCommentListActivity.class, next).setup().visible().get();
            // An existing comment showing first proves that the server's list has arrived before
            // the list is scrolled.
            HotelSteps.waitForText(comments, "淮海路逛街方便，房间安静", 20000L);
            // the hotel's rows come first; scrolled to the list's end, as a user would, the one written shows
            ListView list = (ListView) comments.findViewById(R.id.common_listview);
            // Visible texts hold only laid-out rows, so the list is scrolled to its last adapter
            // position to bring the new comment into view.
            list.setSelection(list.getAdapter().getCount() - 1);
            texts = HotelSteps.waitForText(comments, "地段方便，早餐不错", 5000L);
            StartRun.writePng(comments, new File("target/hotel-written-comment.png"));
            // The row shows the 4.0F rating as "4.0分".
            assertTrue(texts.toString(), texts.contains("地段方便，早餐不错") && texts.contains("4.0分"));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
