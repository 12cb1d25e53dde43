package ctrip.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import ctrip.android.view.hotel.inland.HotelDetailActivity;
import ctrip.android.view.hotel.inland.HotelOrderActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;
import ctrip.viewcache.hotel.HotelOrderCacheBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A room is booked by a member on a slow network: the order form opens only once the room check
 * answered, with the room's prices that the check brought.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class HotelBookLateCheckJobTest {

    @Test
    public void orderFormOpensOnceTheRoomCheckAnswered() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            HotelDetailActivity detail = HotelSteps.openHotelDetail(AccountSteps.startLoggedIn(server, http));
            // the stand-in keeps each request it takes in this list, and answers none while it is held
            synchronized (StartRun.answers(server)) {
                // While the answers list is locked, tapping book must open nothing, so null here
                // means no form opened before the check answered.
                assertNull(HotelSteps.tap(detail, HotelSteps.bookButton(detail, "豪华大床房")));
            }
            HotelOrderActivity order = HotelSteps.openOrder(detail);
            // A non-empty room price list on the form's view data shows the form was filled from
            // the check's answer.
            assertFalse(((HotelOrderCacheBean) order.mViewData).roomPriceList.isEmpty());
        } finally {
            http.stop();
            server.stop();
        }
    }
}
