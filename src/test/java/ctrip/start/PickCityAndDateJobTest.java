package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelInquireActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.calendardata.CalendarDay;
import ctrip.base.logical.component.commonview.calender.CalendarSelectActivity;
import ctrip.base.logical.component.commonview.calender.CalendarSteps;
import ctrip.base.logical.component.commonview.citylist.CityListActivityV2;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.hotel.model.HotelCityDataSynchronizeModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.DateUtil;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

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
            // the hotel city table (shipped filled with the app, kept up to date by its sync) holds Shanghai
            HotelCityDataSynchronizeModel shanghai = new HotelCityDataSynchronizeModel();
            shanghai.cityID = 2;
            shanghai.cityName = "上海";
            shanghai.cityNamePY = "shanghai";
            shanghai.firstLetter = "S";
            shanghai.countryID = 1;
            shanghai.dataFor = 4;
            shanghai.operateType = 1;
            assertEquals("", HotelDBUtils.updateCityData(new ArrayList<HotelCityDataSynchronizeModel>(Collections.singletonList(shanghai))));

            HotelInquireActivity inquire = HotelSteps.openHotelSearch(home);
            inquire.findViewById(R.id.hotel_inquire_city).performClick();
            CityListActivityV2 picker = FlightSteps.follow(inquire, CityListActivityV2.class);
            ListView cities = (ListView) picker.findViewById(R.id.flight_city_list_view);
            cities.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            cities.layout(0, 0, 720, 1280);
            int row = -1;
            for (int i = 0; i < cities.getAdapter().getCount() && row < 0; i++) {
                Object item = cities.getAdapter().getItem(i);
                if (item instanceof CityModelForCityList && "上海".equals(((CityModelForCityList) item).cityModel.cityName)) {
                    row = i;
                }
            }
            assertTrue("上海 in the list", row >= 0);
            cities.performItemClick(cities.getAdapter().getView(row, null, cities), row, row);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(picker.isFinishing());

            shadowOf(inquire).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            assertEquals("上海", ((TextView) inquire.findViewById(R.id.hotel_inquire_city)).getText().toString());

            inquire.findViewById(R.id.hotel_inquire_checkin).performClick();
            CalendarSelectActivity calendar = FlightSteps.follow(inquire, CalendarSelectActivity.class);
            // a day from two days on
            Calendar from = DateUtil.getCurrentCalendar();
            from.add(Calendar.DATE, 2);
            Calendar to = (Calendar) from.clone();
            to.add(Calendar.DATE, 20);
            CalendarDay day = CalendarSteps.tapFirstSelectableDay(calendar, from, to);
            assertNotNull(day);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(calendar.isFinishing());

            shadowOf(inquire).receiveResult(calendar.getIntent(), shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
            String checkIn = DateUtil.formatCalendar(day.getCalendar(), 6);
            assertEquals(DateUtil.formatDate(checkIn), ((TextView) inquire.findViewById(R.id.hotel_inquire_checkin)).getText().toString());
            assertEquals(DateUtil.formatDate(DateUtil.addDays(checkIn, 1)), ((TextView) inquire.findViewById(R.id.hotel_inquire_checkout)).getText().toString());
        } finally {
            http.stop();
            server.stop();
        }
    }
}
