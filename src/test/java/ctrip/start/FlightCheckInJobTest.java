package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.checkin.CheckInResultActivity;
import ctrip.android.view.flight.checkin.CheckInSeatSelectActivity;
import ctrip.android.view.flight.checkin.fragment.SeatSelectListFragment;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.flight.FlightCheckInSearchRequest;
import ctrip.business.flight.FlightCheckInSubmitRequest;
import ctrip.business.flight.FlightCraftMapSearchV2Request;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A member's online check-in tab: the flights of the member's orders from the stand-in,
 * and a passenger's check-in opens the seat selection with the flight's seat map asked for; a tap
 * on a free seat takes it, and its submission opens the check-in result; submitted with no network,
 * the failure's call button opens the dialer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class FlightCheckInJobTest {

    @Test
    public void checkInFlightsAndSeatSelection() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            FlightInquireActivity inquire = FlightSteps.openFlightSearchAsMember(server, http);
            inquire.findViewById(R.id.flight_home_tab_checkin).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertTrue(inquire.getSupportFragmentManager().findFragmentByTag("tab_flight_checkin") instanceof SeatSelectListFragment);
            StartRun.waitFor(() -> !server.received(FlightCheckInSearchRequest.class).isEmpty(), 10000L);
            ListView flights = (ListView) inquire.findViewById(R.id.flight_seat_select_list);
            StartRun.waitFor(() -> flights.getAdapter().getCount() == 1, 10000L);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            List<String> texts = StartRun.visibleTexts(flights);
            assertTrue(texts.toString(), texts.toString().contains("CA1501") && texts.toString().contains("张三"));

            FlightSteps.pause(); // taps closer than half a second apart are ignored
            flights.getChildAt(0).findViewById(R.id.flight_seat_select_passenger_button).performClick();
            CheckInSeatSelectActivity seats = FlightSteps.follow(inquire, CheckInSeatSelectActivity.class);
            StartRun.waitFor(() -> !server.received(FlightCraftMapSearchV2Request.class).isEmpty(), 10000L);
            FlightCraftMapSearchV2Request map = server.received(FlightCraftMapSearchV2Request.class).get(0);
            assertEquals("CA1501", map.flightNo);
            assertEquals("张三", map.passengerInfoModel.passengerName);
            // the seat map of the passenger
            StartRun.waitFor(() -> StartRun.visibleTexts(seats.getWindow().getDecorView()).contains("张三"), 10000L);

            // a tap on seat 31A (first row, first column of the map) takes it; submit sends it
            View seatMap = seats.findViewById(R.id.seat_select_view);
            float dp = seatMap.getResources().getDisplayMetrics().density;
            long now = SystemClock.uptimeMillis();
            seatMap.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 42 * dp, 42 * dp, 0));
            seatMap.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 42 * dp, 42 * dp, 0));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(StartRun.visibleTexts(seats.getWindow().getDecorView()).contains("31A"));

            // submitted with no network: the failure offers a call, whose button opens the dialer on
            // the service phone; the seat map stays
            ConnectivityManager network = (ConnectivityManager) seats.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo online = network.getActiveNetworkInfo();
            shadowOf(network).setActiveNetworkInfo(null);
            FlightSteps.pause();
            seats.findViewById(R.id.flight_checkin_seat_submit).performClick();
            StartRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && FlightSteps.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拨打电话") != null, 10000L);
            FlightSteps.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拨打电话");
            Intent dial = shadowOf(seats).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial == null ? null : dial.getAction());
            assertFalse(seats.isFinishing());
            shadowOf(network).setActiveNetworkInfo(online);

            FlightSteps.pause();
            seats.findViewById(R.id.flight_checkin_seat_submit).performClick();
            StartRun.waitFor(() -> !server.received(FlightCheckInSubmitRequest.class).isEmpty(), 10000L);
            assertEquals("31A", server.received(FlightCheckInSubmitRequest.class).get(0).flightCheckInSubmitInfoModel.seatNumber);
            CheckInResultActivity result = FlightSteps.follow(seats, CheckInResultActivity.class);

            // the result's finish button closes it
            FlightSteps.tapText(result.getWindow().getDecorView(), "完成");
            assertTrue(result.isFinishing());
            // back on the seat page, the screen's own page, closes the screen
            assertFalse(seats.isFinishing());
            seats.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(seats.isFinishing());
        } finally {
            http.stop();
            server.stop();
        }
    }
}
