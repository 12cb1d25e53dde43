package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.common.view.city.FlightCityListActivity;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.android.view.flight.showboard.fragment.CtripBoardFragment;
import ctrip.android.view.home.CtripBootActivity;
import ctrip.android.view.push.PushReceiver;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.calendardata.CalendarDay;
import ctrip.base.logical.component.commonview.calender.CalendarSelectActivity;
import ctrip.base.logical.component.commonview.calender.CalendarSteps;
import ctrip.foundation.util.DateUtil;
import ctrip.business.flight.FlightVarSearchRequest;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The flight status board tab searched by route: the airports and the day picked go to the
 * server stand-in. Before that, the board's download offer opens the partner app's package.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlightBoardJobTest {

    /** The route tab: the airports picked in its route picker and the day picked in its calendar are searched. */
    @Test
    public void searchBoardByRoute() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            FlightInquireActivity inquire = FlightSteps.openFlightSearch(StartRun.startHome(server, http));
            inquire.findViewById(R.id.flight_home_tab_board).performClick();
            // Two seconds of looper time let the tab switch settle before the board fragment is
            // looked up by its tag.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            CtripBoardFragment board = (CtripBoardFragment) inquire.getSupportFragmentManager().findFragmentByTag("tab_flight_board");

            // with no flight followed, the board's download offer, once confirmed, opens the partner app's package over https
            FlightSteps.pause(); // taps closer than half a second apart are ignored
            board.getView().findViewById(R.id.flight_focus_download_button).performClick();
            // Idling runs the posted dialog show, so the offer fragment exists when it is looked
            // up under its tag.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment offer = inquire.getSupportFragmentManager().findFragmentByTag("tag_dialog_download");
            StartRun.touch(offer.getView().findViewById(R.id.ctrip_dialog_positive));
            // Waits up to five seconds for the next activity the flight search starts; its data
            // must be the fixed package URI.
            Intent download = StartRun.waitForStartedActivity(inquire, 5000L);
            assertEquals(Uri.parse("https://cdn.downloads.example/Download/partner_app.apk"), download.getData());

            // The left item of the tab group selects the route tab, whose two city fields the next
            // two picks fill.
            board.getView().findViewById(R.id.ctrip_tab_groupbutton).findViewById(R.id.fl_trip_type_item_left).performClick();
            pickAirport(inquire, board.getView().findViewById(R.id.ready_from_board_city), "CAN");
            pickAirport(inquire, board.getView().findViewById(R.id.ready_to_board_city), "PVG");

            // a day from two days on, tapped in the calendar
            FlightSteps.pause();
            board.getView().findViewById(R.id.ready_board_date_info_bar).performClick();
            CalendarSelectActivity calendar = FlightSteps.follow(inquire, CalendarSelectActivity.class);
            CalendarDay day = CalendarSteps.tapDayFromTwoDaysOn(calendar);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(calendar.isFinishing());
            // The calendar has already finished, but its result reaches the flight search only
            // when passed on here, together with the intent that started it.
            shadowOf(inquire).receiveResult(calendar.getIntent(), shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
            List<String> route = StartRun.visibleTexts(board.getView());
            // The board shows the airports by name, so the codes CAN and PVG must come back as 广州
            // and 上海浦东.
            assertTrue(route.toString(), route.contains("广州") && route.contains("上海浦东"));
            StartRun.writePng(inquire, new File("target/flight-board-route.png"));

            FlightSteps.pause();
            board.getView().findViewById(R.id.ready_board_date_bar).performClick();
            StartRun.waitFor(() -> !server.received(FlightVarSearchRequest.class).isEmpty(), 10000L);
            FlightVarSearchRequest asked = server.received(FlightVarSearchRequest.class).get(0);
            assertEquals("CAN", asked.departAirportCode);
            assertEquals("PVG", asked.arriveAirportCode);
            // The date must equal the tapped day as DateUtil formats it with style 6, so the
            // calendar's pick is what reaches the request.
            assertEquals(DateUtil.formatCalendar(day.getCalendar(), 6), asked.searchDate);
        } finally {
            http.stop();
            server.stop();
        }
    }

    /**
     * A followed flight's push opens the board tab; back on the search tab, a later return to the
     * search (the CLEAR_TOP intent an order page sends) leaves the search tab showing.
     */
    @Test
    public void followPushThenReturnToSearch() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            FlightInquireActivity inquire = FlightSteps.openFlightSearch(StartRun.startHome(server, http));
            // The FOCUS_FLIGHT_TAG action, marked as coming from a push, is what the boot screen
            // acts on here.
            Intent push = new Intent(inquire, CtripBootActivity.class).setAction("FOCUS_FLIGHT_TAG")
                    .putExtra(PushReceiver.FROMPUSHINTENT, true);
            CtripBootActivity boot = Robolectric.buildActivity(CtripBootActivity.class, push).setup().get();
            // The activity that the boot screen starts is captured and opened in the running
            // flight search, which then shows the board tab.
            StartRun.open(inquire, StartRun.waitForStartedActivity(boot, 5000L));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Fragment board = inquire.getSupportFragmentManager().findFragmentByTag("tab_flight_board");
            assertTrue(board.isVisible());

            FlightSteps.pause();
            inquire.findViewById(R.id.flight_home_tab_search).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // CLEAR_TOP together with SINGLE_TOP asks Android to give the intent to the running
            // flight search rather than create a new one.
            StartRun.open(inquire, new Intent(inquire, FlightInquireActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // The board fragment found earlier must now be hidden, so the return left the search
            // tab showing.
            assertFalse(board.isVisible());
        } finally {
            http.stop();
            server.stop();
        }
    }

    /** Taps the board's city, picks the airport of the code in the route picker and hands the answer back. */
    private static void pickAirport(FlightInquireActivity inquire, View city, String airportCode) {
        FlightSteps.pause(); // taps closer than half a second apart are ignored
        city.performClick();
        FlightCityListActivity picker = FlightSteps.follow(inquire, FlightCityListActivity.class);
        ListView cities = (ListView) picker.findViewById(R.id.flight_city_list_view);
        int index = -1;
        // The loop ends at the first match because index < 0 is part of its condition. For
        // example, if the PVG row sits at 5, index becomes 5 and no later row can reset it. Rows
        // with a cityID of 0 or less never match.
        for (int i = 0; i < cities.getAdapter().getCount() && index < 0; i++) {
            CityModel item = ((CityModelForCityList) cities.getAdapter().getItem(i)).cityModel;
            index = item.cityID > 0 && airportCode.equals(item.airportCode) ? i : -1;
        }
        // Tapping the row makes the picker finish with the chosen airport as its result.
        cities.performItemClick(cities.getAdapter().getView(index, null, cities), index, index);
        assertTrue(picker.isFinishing());
        // A fresh intent naming the picker class goes with the picker's result code and data,
        // since the flight search needs them to fill the tapped city field.
        shadowOf(inquire).receiveResult(new Intent(inquire, FlightCityListActivity.class), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
