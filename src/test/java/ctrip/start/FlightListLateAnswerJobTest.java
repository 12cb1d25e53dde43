/*
 * Checks that the flight list opens before its search is answered and fills once a late answer
 * comes. While the test holds the server's answers list locked, the server takes requests but
 * answers none, so the list must open empty. Releasing the lock lets the held answer go out, and
 * the list must then show the server's two flights.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.android.view.flight.inland.FlightListActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The flight list opens at once on a search, before its answer: an answer that comes only after
 * the list is shown, as on a slow network, still fills it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class FlightListLateAnswerJobTest {

    @Test
    public void answerAfterTheListIsShownFillsIt() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            FlightInquireActivity inquire = FlightSteps.openFlightSearch(StartRun.startHome(server, http));
            FlightListActivity list;
            // the stand-in keeps each request it takes in this list, and answers none while it is held
            synchronized (StartRun.answers(server)) {
                // The search is tapped inside the lock, so its request is taken but left
                // unanswered.
                inquire.findViewById(R.id.bt_flight_schedule_search).performClick();
                list = FlightSteps.follow(inquire, FlightListActivity.class);
                // The list has opened with no rows, showing that it doesn't wait for the answer.
                assertEquals(0, ((ListView) list.findViewById(R.id.flight_list_listview)).getAdapter().getCount());
            }
            ListView flights = (ListView) list.findViewById(R.id.flight_list_listview);
            // Outside the lock the server answers again, and the late answer must fill the list
            // with both flights.
            StartRun.waitFor(() -> flights.getAdapter().getCount() == 2, 10000L);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
