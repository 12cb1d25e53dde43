package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import ctrip.android.view.flight.inland.FlightOrderResultActivity;
import ctrip.android.view.flight.inland.FlightSingleTransitionActivityV2;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.pay.PayForOrderBaseActivity;
import ctrip.business.hotel.HotelRecommendListSearchRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 3, the order result: the pay page reports the member's order paid to the form (the pay
 * jobs' tests go through the pay page itself); the result page shows the order and the hotels the
 * server recommends in the arrival city.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class FlightOrderResultJobTest {

    @Test
    public void paidOrderShowsResultAndHotels() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            FlightSingleTransitionActivityV2 detail = FlightSteps.openOrderFormWithPassenger(server, http);
            FlightSteps.submitOrder(server, detail, "13800138000");
            ((PayForOrderBaseActivity) detail).getOnPayCallback().creditCardPaySuccess(60002L, null);

            // the result page: the order, and the hotels recommended in the arrival city
            FlightOrderResultActivity result = FlightSteps.follow(detail, FlightOrderResultActivity.class);
            View shown = result.getWindow().getDecorView();
            StartRun.waitFor(() -> StartRun.visibleTexts(shown).contains("虹桥机场宾馆"), 20000L);
            assertTrue(StartRun.visibleTexts(shown).toString(), StartRun.visibleTexts(shown).contains("北京-上海"));
            assertEquals(2, server.received(HotelRecommendListSearchRequest.class).get(0).cityID);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
