package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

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

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 2: the flight list of a search: the stand-in's flights, sorted by price both ways, the
 * filter panel, and the next day asked for from the date strip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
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
            StartRun.waitFor(() -> flights.getAdapter().getCount() == 2, 10000L);

            // price up, then down
            FlightSteps.pause(); // taps closer than half a second apart are ignored
            list.findViewById(R.id.flight_list_sort_price).performClick();
            assertEquals("MU5138", ((FlightInlandInforItemModel) flights.getAdapter().getItem(0)).flightNo);
            FlightSteps.pause();
            list.findViewById(R.id.flight_list_sort_price).performClick();
            assertEquals("CA1501", ((FlightInlandInforItemModel) flights.getAdapter().getItem(0)).flightNo);

            FlightSteps.pause();
            list.findViewById(R.id.flight_list_filter).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            FlightFilterFragment filter = (FlightFilterFragment) list.getSupportFragmentManager().findFragmentByTag(FlightFilterFragment.class.getName());
            FlightSteps.pause();
            filter.getView().findViewById(R.id.flight_filter_ok).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(list.getSupportFragmentManager().findFragmentByTag(FlightFilterFragment.class.getName()));

            // the next day: a new search for the day after
            String firstDay = server.received(FlightListSearchRequest.class).get(0).flightSearchItemList.get(0).departDate;
            Calendar next = DateUtil.toCalendar(firstDay);
            next.add(Calendar.DATE, 1);
            String nextDay = DateUtil.formatCalendar(next, 6);
            FlightSteps.pause();
            list.findViewById(R.id.flight_list_next_day).performClick();
            StartRun.waitFor(() -> {
                List<FlightListSearchRequest> searches = server.received(FlightListSearchRequest.class);
                return nextDay.equals(searches.get(searches.size() - 1).flightSearchItemList.get(0).departDate);
            }, 10000L);
            StartRun.waitFor(() -> flights.getAdapter().getCount() == 2, 10000L);
            List<String> texts = StartRun.visibleTexts(list.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.toString().contains("CA1501"));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
