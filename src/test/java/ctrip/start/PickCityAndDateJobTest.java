package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelInquireActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.calendardata.CalendarDay;
import ctrip.base.logical.component.commonview.calender.CalendarSelectActivity;
import ctrip.base.logical.component.commonview.calender.CalendarSteps;
import ctrip.base.logical.component.commonview.citylist.CityListActivityV2;
import ctrip.foundation.util.DateUtil;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Jobs: the hotel search (home's hotel tile) takes its city from the city list, then its check-in
 * date from the calendar; each picker hands the choice back, and the search shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class PickCityAndDateJobTest {

    @Test
    public void cityAndCheckInDateArePicked() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);

            HotelInquireActivity inquire = HotelSteps.openHotelSearch(home);
            CityListActivityV2 picker = CitySteps.openHotelCityList(inquire);
            CitySteps.tapCity(picker, "上海", false);
            assertEquals("上海", CitySteps.returnCity(inquire, picker));

            inquire.findViewById(R.id.hotel_inquire_checkin).performClick();
            CalendarSelectActivity calendar = FlightSteps.follow(inquire, CalendarSelectActivity.class);
            CalendarDay day = CalendarSteps.tapDayFromTwoDaysOn(calendar);
            assertNotNull(day);
            // Runs the main looper's pending work so the calendar's reaction to the tap, including
            // its finish, has happened before isFinishing is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(calendar.isFinishing());

            // Robolectric does not route a finished activity's result back to the one that started
            // it, so the calendar's result code and intent are handed to the search by hand;
            // without this the check-in field would keep its earlier text.
            shadowOf(inquire).receiveResult(calendar.getIntent(), shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
            // The expected texts are built with the same DateUtil calls on the tapped day, so the
            // check compares formatting rather than a fixed string; checkout is expected one day
            // later, so a check-in on the tapped day gives checkout on the next day.
            String checkIn = DateUtil.formatCalendar(day.getCalendar(), 6);
            assertEquals(DateUtil.formatDate(checkIn), ((TextView) inquire.findViewById(R.id.hotel_inquire_checkin)).getText().toString());
            assertEquals(DateUtil.formatDate(DateUtil.addDays(checkIn, 1)), ((TextView) inquire.findViewById(R.id.hotel_inquire_checkout)).getText().toString());
        } finally {
            http.stop();
            server.stop();
        }
    }
}
