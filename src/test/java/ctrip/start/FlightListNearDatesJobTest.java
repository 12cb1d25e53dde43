/*
 * Checks that a search from 广州 that finds no direct flights makes the flight list show nearby
 * dates with prices. It also checks that tapping one of those dates starts a new search. The
 * departure day of the first list search recorded by the business server sets which date should
 * appear first. That search must therefore reach the server before the expected text can be built.
 * Both servers are stopped in the finally block, so a failed wait or assertion still releases
 * them.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.android.view.flight.inland.FlightListActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.flight.FlightListSearchRequest;
import ctrip.business.flight.FlightRecommendListSearchRequest;
import ctrip.foundation.util.DateUtil;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The flight list of a search without direct flights: the near dates it shows instead, and a
 * near date tapped searched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlightListNearDatesJobTest {

    /**
     * No direct flights from 广州: the list asks for the recommendations with the search's result
     * and shows the near dates with their prices; a near date tapped is searched.
     */
    @Test
    public void noDirectFlightsNearDates() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            FlightInquireActivity inquire = FlightSteps.openFlightSearch(StartRun.startHome(server, http));
            FlightSteps.pickCity(inquire, R.id.ready_from_board_city, "广州", false);
            // Taps too close together are ignored, so each tap in these tests waits for a pause
            // first.
            FlightSteps.pause();
            inquire.findViewById(R.id.bt_flight_schedule_search).performClick();
            FlightListActivity list = FlightSteps.follow(inquire, FlightListActivity.class);
            // The next line reads get(0) of the received searches, so it must wait until at least
            // one has arrived.
            StartRun.waitFor(() -> !server.received(FlightListSearchRequest.class).isEmpty(), 10000L);
            // the near dates follow the day searched: the next day first
            String nextDay = DateUtil.addDays(server.received(FlightListSearchRequest.class).get(0).flightSearchItemList.get(0).departDate, 1);
            // Both conditions are needed: the grid must exist, and the date must be shown joined
            // with its price in one text, as formatDate(nextDay) followed by " ¥680".
            StartRun.waitFor(() -> list.findViewById(R.id.flight_near_date_grid) != null
                    && StartRun.visibleTexts(list.getWindow().getDecorView()).contains(DateUtil.formatDate(nextDay) + " ¥680"), 10000L);
            // The first recommendation request must carry flag 1.
            assertEquals(1, server.received(FlightRecommendListSearchRequest.class).get(0).flag);

            FlightSteps.pause();
            GridView nearDates = (GridView) list.findViewById(R.id.flight_near_date_grid);
            // Child 0 is the next day, as the earlier comment states, so this tap should search
            // nextDay.
            nearDates.performItemClick(nearDates.getChildAt(0), 0, 0);
            // Only the most recent search is checked, because the first one in the list is the
            // original search. For example, a first search on day D followed by a tap on the first
            // cell should end with a search on D plus one.
            StartRun.waitFor(() -> {
                List<FlightListSearchRequest> searches = server.received(FlightListSearchRequest.class);
                return nextDay.equals(searches.get(searches.size() - 1).flightSearchItemList.get(0).departDate);
            }, 10000L);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
