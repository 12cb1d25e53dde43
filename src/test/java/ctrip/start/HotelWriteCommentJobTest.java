package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelInquireActivity;
import ctrip.android.view.hotel.inland.HotelMyHotelActivity;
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

/**
 * Job 6, writing: a member's hotel search shows the stays waiting for a comment; they open
 * "my hotels" on its wait-comment list, and the comment written for a tapped order reaches the
 * server for that order's hotel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class HotelWriteCommentJobTest {

    @Test
    public void commentAnOrderWaitingForIt() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = AccountSteps.startLoggedIn(server, http);
            HotelInquireActivity inquire = HotelSteps.openHotelSearch(home);
            HotelSteps.waitForText(inquire, "1 stay(s) waiting for your comment", 10000L);
            Intent next = HotelSteps.tap(inquire, R.id.hotel_inquire_wait_comment);
            assertEquals(HotelMyHotelActivity.class.getName(), next.getComponent().getClassName());
            HotelMyHotelActivity myHotels = Robolectric.buildActivity(HotelMyHotelActivity.class, next).setup().visible().get();
            List<String> texts = HotelSteps.waitForText(myHotels, "锦江饭店", 10000L);
            assertTrue(texts.toString(), texts.contains("锦江饭店"));

            ListView orders = (ListView) myHotels.findViewById(R.id.hotel_myhotel_list);
            orders.performItemClick(orders.getAdapter().getView(0, null, orders), 0, 0);
            next = StartRun.waitForStartedActivity(myHotels, 5000L);
            assertEquals(HotelOrderCommentActivity.class.getName(), next.getComponent().getClassName());
            HotelOrderCommentActivity comment = Robolectric.buildActivity(HotelOrderCommentActivity.class, next).setup().visible().get();
            assertTrue(HotelSteps.waitForText(comment, "提交点评", 5000L).contains("锦江饭店"));
            HotelSteps.writeComment(comment, 4.0F, "地段方便，早餐不错");

            assertTrue(comment.isFinishing());
            List<HotelCommentSubmitRequest> sent = server.received(HotelCommentSubmitRequest.class);
            assertEquals(1001, sent.get(0).hotelId);
            assertEquals(3002, sent.get(0).orderId);
            assertEquals("地段方便，早餐不错", sent.get(0).content);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
