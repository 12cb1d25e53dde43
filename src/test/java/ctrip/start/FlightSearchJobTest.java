/*
 * Drives one flight search end to end against two local servers: home starts, its flight tile
 * opens the search, and the search's own home button returns there before the tile opens the
 * search again. It then checks the same-city message, picks cities through the picker's search
 * box, takes the departure day from the calendar and runs a one-way search whose request the
 * server records. Each screen is built by hand from the intent its predecessor started, so results
 * are handed back with receiveResult and the main looper is idled after taps. Both servers are
 * stopped in the finally block whatever the outcome.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.common.widget.calendarselect.FlightCalendarSelectActivity;
import ctrip.android.view.flight.common.widget.calendarselect.FlightCalendarSteps;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.android.view.flight.inland.FlightListActivity;
import ctrip.android.view.flight.inland.fragment.FlightInquireFragment;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.flight.FlightListSearchRequest;
import ctrip.business.flight.FlightLowestPriceSearchRequest;
import ctrip.business.flight.model.FlightSearchItemModel;
import ctrip.foundation.util.DateUtil;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * From home's flight tile, search flights (the search's title home button goes back to
 * home, whose tile opens it again): the city picker, the same city twice shows the app's message,
 * the date picker with the 90-day low prices and a day tapped, then a one-way search on that day
 * opens the list, whose back key closes it and shows the search again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class FlightSearchJobTest {

    @Test
    public void searchFlights() throws Exception {
        // The servers are handed to startHome below and stopped in the finally block, so a failed
        // assertion does not leave them running.
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            ViewPager banner = (ViewPager) home.findViewById(R.id.home_banner_content);
            // Waiting up to 20 seconds for the banner's adapter gives home time to finish loading
            // before its flight tile is tapped.
            StartRun.waitFor(() -> banner.getAdapter() != null, 20000L); // home's ad shows
            FlightInquireActivity inquire = FlightSteps.openFlightSearch(home);
            // Robolectric builds each screen on its own, so one screen covering another is
            // modelled here by stopping it by hand.
            StartRun.stop(home); // covered by the flight search

            // The search's title home button: home, started again, shows 首页 selected; its flight tile
            // opens the search again.
            inquire.findViewById(R.id.home_icon).performClick();
            // The intent the home button started, waited for up to five seconds, is given to
            // StartRun.open together with the existing home instance.
            StartRun.open(home, StartRun.waitForStartedActivity(inquire, 5000L));
            StartRun.assertOnScreen(home.findViewById(R.id.home_index_flight));
            StartRun.assertTabSelected(home, R.id.home);
            inquire = FlightSteps.openFlightSearch(home);
            FlightInquireFragment fragment = (FlightInquireFragment) inquire.getSupportFragmentManager()
                    .findFragmentByTag("tab_flight_inquire");
            List<String> texts = StartRun.visibleTexts(inquire.getWindow().getDecorView());
            // The search opens on 北京 to 上海, which the same-city check below relies on when only
            // the arrival is set to 北京.
            assertTrue(texts.toString(), texts.contains("北京") && texts.contains("上海"));

            // The arrival city picker: 北京, the departure city too, shows the app's message.
            FlightSteps.pickArriveCity(inquire, "北京", false);
            // Equal cities open a dialog instead of a new screen; idling the looper lets it show
            // before getLatestDialog reads it.
            inquire.findViewById(R.id.bt_flight_schedule_search).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog message = ShadowDialog.getLatestDialog();
            assertTrue(StartRun.visibleTexts(message.getWindow().getDecorView()).contains("出发和到达不能为同一城市"));
            // Dismissing the message leaves the search in front for the picker taps that follow.
            message.dismiss();

            // 广州 and 上海 are found through the picker's search box and shown on the search; the date
            // picker opens with the 90-day lowest prices asked for the route.
            FlightSteps.searchCity(inquire, R.id.ready_from_board_city, "guangz", "广州");
            // Departure is now 广州 and arrival 上海, which the SHA and CAN checks further down depend
            // on.
            FlightSteps.searchCity(inquire, R.id.ready_to_board_city, "shangh", "上海");
            FlightSteps.pause(); // taps closer than half a second apart are ignored
            inquire.findViewById(R.id.tv_flight_schedule_depart_date).performClick();
            FlightCalendarSelectActivity calendar = FlightSteps.follow(inquire, FlightCalendarSelectActivity.class);
            // The lowest-price request is sent in the background, so the server's record of
            // received requests is polled for up to ten seconds before the first one is read.
            StartRun.waitFor(() -> !server.received(FlightLowestPriceSearchRequest.class).isEmpty(), 10000L);
            assertEquals("SHA", server.received(FlightLowestPriceSearchRequest.class).get(0).arriveCityCode);

            // a day five days on is tapped: the calendar hands it back as the departure date
            Calendar day = DateUtil.getCurrentCalendar();
            day.add(Calendar.DATE, 5);
            // The calendar's days exist only once its list has an adapter; tapping before that
            // would find no day cell.
            StartRun.waitFor(() -> ((ListView) calendar.findViewById(R.id.calendar_select_list)).getAdapter() != null, 10000L);
            FlightCalendarSteps.tapDay(calendar, day);
            assertTrue(calendar.isFinishing());
            // The calendar's own start intent is passed so Robolectric can match the result to the
            // request the search made; without this step the search's departure date would not
            // change.
            shadowOf(inquire).receiveResult(calendar.getIntent(), shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();

            // One-way search: the list screen, with the route's flights asked for on the day tapped.
            FlightSteps.pause();
            inquire.findViewById(R.id.bt_flight_schedule_search).performClick();
            FlightListActivity list = FlightSteps.follow(inquire, FlightListActivity.class);
            StartRun.stop(inquire); // covered by the list
            StartRun.waitFor(() -> !server.received(FlightListSearchRequest.class).isEmpty(), 10000L);
            // Only the first search item of the first list request is read.
            FlightSearchItemModel searched = server.received(FlightListSearchRequest.class).get(0).flightSearchItemList.get(0);
            assertEquals("CAN", searched.departCityCode);
            assertEquals("SHA", searched.arriveCityCode);
            // The expected date is formatted from the same Calendar that was tapped, so a
            // different day or format in the request fails here.
            assertEquals(DateUtil.formatCalendar(day, 6), searched.departDate);

            // The back key on the list, its only page, closes it: the search is in front again.
            list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(list.isFinishing());
            // The list is finishing, so the search is brought back by hand before its search
            // button is checked as on screen.
            StartRun.comeBack(inquire);
            StartRun.assertOnScreen(inquire.findViewById(R.id.bt_flight_schedule_search));
        } finally {
            // The HTTP server is stopped before the business server, the reverse of the start
            // order.
            http.stop();
            server.stop();
        }
    }
}
