/*
 * Checks a domestic search's flight list against the local servers. The list must show two flights
 * at the China times the server gives, sort by price one way and then the other, and offer in its
 * filter panel only the list's airlines and each airport once. Picking the afternoon range must
 * leave one flight. Then the next-day and previous-day buttons must each search the day one step
 * from the list's date. changeDay taps a day button and waits until the newest list search names
 * the expected day.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.common.widget.flightfilter.FlightFilterFragment;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.android.view.flight.inland.FlightListActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.flight.FlightListSearchRequest;
import ctrip.business.flight.model.FlightInlandInforItemModel;
import ctrip.foundation.util.DateUtil;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The flight list of a search: the stand-in's flights at their China times, sorted by
 * price both ways, the filter panel's airlines and departure times, and the days asked for from the date strip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlightListJobTest {

    @Test
    public void listSortFilterNextDay() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            FlightInquireActivity inquire = FlightSteps.openFlightSearch(StartRun.startHome(server, http));
            inquire.findViewById(R.id.bt_flight_schedule_search).performClick();
            FlightListActivity list = FlightSteps.follow(inquire, FlightListActivity.class);
            ListView flights = (ListView) list.findViewById(R.id.flight_list_listview);
            // Two rows are expected, the server's CA1501 and MU5138; the count is polled because
            // the answer fills the adapter asynchronously.
            StartRun.waitFor(() -> flights.getAdapter().getCount() == 2, 10000L);
            // China time, as the server gives it: CA1501 at 08:00, MU5138 at 12:00
            List<String> shown = StartRun.visibleTexts(flights);
            // Times must be shown as the server gives them, 08:00 and 12:00, with no time zone
            // shift.
            assertTrue(shown.toString(), shown.contains("08:00") && shown.contains("12:00"));

            // price up, then down
            FlightSteps.pause(); // taps closer than half a second apart are ignored
            // The first tap sorts by price rising, putting MU5138, the cheaper flight, first.
            list.findViewById(R.id.flight_list_sort_price).performClick();
            assertEquals("MU5138", ((FlightInlandInforItemModel) flights.getAdapter().getItem(0)).flightNo);
            FlightSteps.pause();
            // A second tap on the same button reverses the order, putting CA1501 first.
            list.findViewById(R.id.flight_list_sort_price).performClick();
            assertEquals("CA1501", ((FlightInlandInforItemModel) flights.getAdapter().getItem(0)).flightNo);

            FlightSteps.pause();
            list.findViewById(R.id.flight_list_filter).performClick();
            // Runs the work that attaches the filter fragment so it can be found by its class name
            // tag.
            shadowOf(Looper.getMainLooper()).idle();
            FlightFilterFragment filter = (FlightFilterFragment) list.getSupportFragmentManager().findFragmentByTag(FlightFilterFragment.class.getName());
            // the airline group offers the list's two airlines by their names, and no other
            List<String> options = StartRun.visibleTexts(filter.getView());
            LinearLayout groups = (LinearLayout) filter.getView().findViewById(R.id.flight_filter_content);
            // Every child of the filter content is cast to TextView, so that layout must hold only
            // TextView headers and options.
            for (int i = 0; i < groups.getChildCount(); i++) {
                if ("航空公司".equals(((TextView) groups.getChildAt(i)).getText().toString())) {
                    ((ScrollView) groups.getParent()).scrollTo(0, groups.getChildAt(i).getTop());
                }
            }
            StartRun.writePng(list, new File("target/flight-list-filter.png"));
            // The three entries after the airline header must be 不限 and the two airlines of the
            // list's flights.
            int airlines = options.indexOf("航空公司");
            assertEquals(options.toString(), Arrays.asList("不限", "中国国际航空", "东方航空"), options.subList(airlines + 1, airlines + 4));
            assertTrue(options.toString(), !options.contains("南方航空"));
            // the airport groups offer each airport of the cities once, though the city sync sent the shipped ones again
            assertEquals(options.toString(), Arrays.asList("不限", "首都国际机场"), options.subList(options.indexOf("出发机场") + 1, options.indexOf("到达机场")));
            // Each list runs from just after its own group header to just before the next header.
            assertEquals(options.toString(), Arrays.asList("不限", "虹桥国际机场", "浦东国际机场"), options.subList(options.indexOf("到达机场") + 1, options.indexOf("机型")));
            FlightSteps.pause();
            // Taps the afternoon time range, which keeps only the flight leaving at 12:00.
            FlightSteps.tapText(filter.getView(), "12:00--18:00");
            FlightSteps.pause();
            filter.getView().findViewById(R.id.flight_filter_ok).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Confirming the filter removes the panel's fragment.
            assertNull(list.getSupportFragmentManager().findFragmentByTag(FlightFilterFragment.class.getName()));
            // the afternoon keeps the flight shown at 12:00
            assertEquals(1, flights.getAdapter().getCount());
            assertTrue(StartRun.visibleTexts(flights).toString(), StartRun.visibleTexts(flights).contains("12:00"));

            // the next day, the next again and the previous: each asks for the day from the list's date
            String firstDay = server.received(FlightListSearchRequest.class).get(0).flightSearchItemList.get(0).departDate;
            // Each expected day is counted from the first search's day, so three taps go one day
            // on, two days on, then back to one.
            changeDay(server, list, R.id.flight_list_next_day, DateUtil.addDays(firstDay, 1));
            changeDay(server, list, R.id.flight_list_next_day, DateUtil.addDays(firstDay, 2));
            changeDay(server, list, R.id.flight_list_prev_day, DateUtil.addDays(firstDay, 1));
            TextView date = (TextView) list.findViewById(R.id.flight_list_date);
            // The date label must start with the formatted day one on from the first search.
            StartRun.waitFor(() -> date.getText().toString().startsWith(DateUtil.formatDate(DateUtil.addDays(firstDay, 1))), 10000L);
            // The flight is shown with its airline name before the flight number, as 东航 MU5138.
            assertTrue(StartRun.visibleTexts(flights).toString(), StartRun.visibleTexts(flights).contains("东航 MU5138"));
        } finally {
            http.stop();
            server.stop();
        }
    }

    /** Taps the list's previous or next day; waits for the search of the day. */
    private static void changeDay(BusinessServerStandIn server, FlightListActivity list, int button, String day) throws InterruptedException {
        // Paused first, since the list ignores taps closer than half a second apart.
        FlightSteps.pause();
        list.findViewById(button).performClick();
        // Polls the newest search, not the first, because every day change sends a new one.
        StartRun.waitFor(() -> {
            List<FlightListSearchRequest> searches = server.received(FlightListSearchRequest.class);
            return day.equals(searches.get(searches.size() - 1).flightSearchItemList.get(0).departDate);
        }, 10000L);
    }
}
