/*
 * Drives a domestic round trip. The round-trip tab's search returns two go flights. Booking a go
 * class triggers a return search and opens the return list. The return flight's detail page is
 * opened while answers are held back. The previous-day button is then walked back to the go day.
 * Finally, the international go list opens its return list. Expected values come from the requests
 * the server recorded: returnDays lists each search's return day, and dayAfter moves a yyyyMMdd
 * day forward or back.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.global.GlobalListActivityForGo;
import ctrip.android.view.flight.global.GlobalListActivityForReturn;
import ctrip.android.view.flight.inland.FlightBackTransitionActivityV2;
import ctrip.android.view.flight.inland.FlightGoTransitionActivityV2;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.android.view.flight.inland.FlightListActivity;
import ctrip.android.view.flight.inland.FlightListActivityForReturn;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.FlightListSearchRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Round trip: the search page's round-trip tab searches the go flights; a go
 * flight's class is booked, which searches the return flights back from the arrival city and
 * opens the return list of that route; its flight opens the return flight's detail page on the
 * return day. International: the go list's flight opens the return list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class FlightRoundTripJobTest {

    @Test
    public void roundTripInlandAndInternational() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            FlightInquireActivity inquire = FlightSteps.openFlightSearch(StartRun.startHome(server, http));
            FlightSteps.pause(); // taps closer than half a second apart are ignored
            ((ViewGroup) inquire.findViewById(R.id.trip_type_tabs)).getChildAt(1).performClick();
            // Child 1 of the trip type tabs selects the round trip.
            FlightSteps.pause();
            inquire.findViewById(R.id.bt_flight_schedule_search).performClick();
            FlightListActivity list = FlightSteps.follow(inquire, FlightListActivity.class);
            ListView flights = (ListView) list.findViewById(R.id.flight_list_listview);
            // The round-trip search returns exactly two go flights.
            StartRun.waitFor(() -> flights.getAdapter().getCount() == 2, 10000L);
            // The first search must be sent as a round trip.
            assertEquals(TripTypeEnum.RT, server.received(FlightListSearchRequest.class).get(0).tripType);

            // the go flight, then its class's book button: the return search and its list
            FlightSteps.pause();
            // Clicks a freshly built row view so the click does not depend on layout.
            flights.getAdapter().getView(0, null, flights).performClick();
            FlightGoTransitionActivityV2 go = FlightSteps.follow(list, FlightGoTransitionActivityV2.class);
            ListView classes = (ListView) go.findViewById(R.id.flight_detailgo_secondtrip_listview);
            StartRun.waitFor(() -> classes.getAdapter().getCount() == 1, 10000L);
            FlightSteps.pause();
            // The book button on the single class row starts the return search.
            classes.getAdapter().getView(0, null, classes).findViewById(R.id.change_btn).performClick();
            FlightListActivityForReturn back = FlightSteps.follow(go, FlightListActivityForReturn.class);
            ListView returns = (ListView) back.findViewById(R.id.flight_list_listview);
            StartRun.waitFor(() -> returns.getAdapter().getCount() == 1, 10000L);
            // The second recorded search is the return search. Its item at index 1 is the return
            // leg.
            FlightListSearchRequest returnSearch = server.received(FlightListSearchRequest.class).get(1);
            // The return leg must depart from SHA.
            assertEquals("SHA", returnSearch.flightSearchItemList.get(1).departCityCode);
            List<String> texts = StartRun.visibleTexts(back.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("上海 - 北京") && texts.contains("东航 MU5137"));

            // the return flight: its detail page, shown before its detail answers, as on a slow network
            // (the stand-in answers none while its list of requests is held)
            FlightSteps.pause();
            FlightBackTransitionActivityV2 detail;
            // Holding the server's answer list blocks its replies. The click and the follow happen
            // inside the lock, so the detail page opens before any answer. Leaving the block lets
            // the replies through.
            synchronized (StartRun.answers(server)) {
                returns.getAdapter().getView(0, null, returns).performClick();
                detail = FlightSteps.follow(back, FlightBackTransitionActivityV2.class);
            }
            // The book text appears once the held answer has reached the page.
            StartRun.waitFor(() -> StartRun.visibleTexts(detail.getWindow().getDecorView()).contains("预订"), 10000L);
            List<String> page = StartRun.visibleTexts(detail.getWindow().getDecorView());
            // Only index 4 onward of the return day is used, giving the month and day shown on the
            // page.
            String backDay = returnSearch.flightSearchItemList.get(1).departDate;
            // The return line must start with "返程", two spaces, the MM-dd and a space, and must
            // end with the return flight number.
            assertTrue(page.toString(), page.contains("预订") && page.stream().anyMatch(t -> t.startsWith("返程  " + backDay.substring(4, 6) + "-"
                    + backDay.substring(6) + " ") && t.endsWith("东航MU5137")));

            // previous day on the return list goes back to the go day and no further
            String goDay = returnSearch.flightSearchItemList.get(0).departDate.substring(0, 8);
            // Steps back one day per tap until the go day is reached. Each tap must search the day
            // it was asked for. For example, a return day three days after the go day gives three
            // taps, asking for two days after, one day after, and then the go day itself.
            for (String day = backDay.substring(0, 8); day.compareTo(goDay) > 0; ) {
                day = dayAfter(day, -1);
                // A final copy of the day, because the lambda below cannot capture the loop
                // variable, which changes.
                String asked = day;
                FlightSteps.pause();
                back.findViewById(R.id.flight_list_prev_day).performClick();
                StartRun.waitFor(() -> returnDays(server).contains(asked), 10000L);
            }
            // Counts the searches sent so far, so only later ones are checked below.
            int before = server.received(FlightListSearchRequest.class).size();
            FlightSteps.pause();
            // At the go day the previous-day tap must not search an earlier day. The allMatch
            // check below covers this.
            back.findViewById(R.id.flight_list_prev_day).performClick();
            FlightSteps.pause();
            // The next-day tap must then search the day after the go day.
            back.findViewById(R.id.flight_list_next_day).performClick();
            // Only searches after the count taken above are checked.
            StartRun.waitFor(() -> returnDays(server).subList(before, returnDays(server).size()).contains(dayAfter(goDay, 1)), 10000L);
            // '~' sorts after every digit, so entries for one-leg searches also pass the go-day
            // comparison.
            assertTrue(returnDays(server).toString(), returnDays(server).stream().allMatch(d -> d.compareTo(goDay) >= 0));

            // international: the go list's flight opens the return list with the chosen go flight
            GlobalListActivityForGo globalGo = FlightSteps.openGlobalList(inquire, server);
            // tapGlobalFlight returns the activity that the return list is followed from.
            GlobalListActivityForReturn globalBack = FlightSteps.follow(FlightSteps.tapGlobalFlight(globalGo), GlobalListActivityForReturn.class);
            ListView globalReturns = (ListView) globalBack.findViewById(R.id.list);
            // Waits until a second row exists and has a height, so the rows are laid out before
            // their texts are read.
            StartRun.waitFor(() -> globalReturns.getChildCount() > 1 && globalReturns.getChildAt(1).getHeight() > 0, 10000L);
            List<String> global = StartRun.visibleTexts(globalBack.getWindow().getDecorView());
            assertTrue(global.toString(), global.contains("北京-东京 (全日空)") && global.contains("成田"));
        } finally {
            http.stop();
            server.stop();
        }
    }

    /** The return days the return searches asked for, in the order they came. */
    private static List<String> returnDays(BusinessServerStandIn server) {
        List<String> days = new java.util.ArrayList<>();
        for (FlightListSearchRequest r : server.received(FlightListSearchRequest.class)) {
            // A search with one leg records "~", so the returned list stays as long as the
            // received list and indexes stay aligned, as the subList in the test needs. Longer
            // departDate values are cut to their first eight characters.
            days.add(r.flightSearchItemList.size() > 1 ? r.flightSearchItemList.get(1).departDate.substring(0, 8) : "~");
        }
        return days;
    }

    private static String dayAfter(String day, int days) {
        // Parses a yyyyMMdd day, adds the given number of days (a negative count goes back), and
        // formats it as yyyyMMdd again. LocalDate handles month and year boundaries.
        return java.time.LocalDate.parse(day, java.time.format.DateTimeFormatter.BASIC_ISO_DATE).plusDays(days)
                .format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
    }
}
