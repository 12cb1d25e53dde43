package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.common.view.city.FlightCityListActivity;
import ctrip.android.view.flight.common.widget.calendarselect.FlightCalendarSelectActivity;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.android.view.flight.inland.FlightListActivity;
import ctrip.android.view.flight.inland.fragment.FlightInquireFragment;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.flight.FlightListSearchRequest;
import ctrip.business.flight.FlightLowestPriceSearchRequest;
import ctrip.business.flight.model.FlightSearchItemModel;
import ctrip.business.viewmodel.CityModelForCityList;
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
 * Job 1: from home's flight tile, search flights: the city picker, the same city twice shows the
 * app's message, the date picker with the 90-day low prices, then a one-way search opens the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class FlightSearchJobTest {

    @Test
    public void searchFlights() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            FlightInquireActivity inquire = FlightSteps.openFlightSearch(home);
            FlightInquireFragment fragment = (FlightInquireFragment) inquire.getSupportFragmentManager()
                    .findFragmentByTag("tab_flight_inquire");
            List<String> texts = StartRun.visibleTexts(inquire.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("北京") && texts.contains("上海"));

            // The arrival city picker: 北京, the departure city too, shows the app's message.
            pickArriveCity(inquire, "北京");
            inquire.findViewById(R.id.bt_flight_schedule_search).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog message = ShadowDialog.getLatestDialog();
            assertTrue(StartRun.visibleTexts(message.getWindow().getDecorView()).contains("出发和到达不能为同一城市"));
            message.dismiss();

            // 上海: the date picker opens with the 90-day lowest prices asked for the route.
            pickArriveCity(inquire, "上海");
            FlightSteps.pause(); // taps closer than half a second apart are ignored
            inquire.findViewById(R.id.tv_flight_schedule_depart_date).performClick();
            FlightCalendarSelectActivity calendar = FlightSteps.follow(inquire, FlightCalendarSelectActivity.class);
            FlightSteps.waitFor(() -> !server.received(FlightLowestPriceSearchRequest.class).isEmpty(), 10000L);
            assertEquals("SHA", server.received(FlightLowestPriceSearchRequest.class).get(0).arriveCityCode);
            calendar.finish();

            // One-way search: the list screen, with the route's flights asked for.
            FlightSteps.pause();
            inquire.findViewById(R.id.bt_flight_schedule_search).performClick();
            FlightSteps.follow(inquire, FlightListActivity.class);
            FlightSearchItemModel searched = server.received(FlightListSearchRequest.class).get(0).flightSearchItemList.get(0);
            assertEquals("BJS", searched.departCityCode);
            assertEquals("SHA", searched.arriveCityCode);
            assertEquals(8, searched.departDate.length());
        } finally {
            http.stop();
            server.stop();
        }
    }

    /** Taps the arrival city, picks the city in the picker and hands its answer back. */
    private static void pickArriveCity(FlightInquireActivity inquire, String name) throws Exception {
        FlightSteps.pause(); // taps closer than half a second apart are ignored
        inquire.findViewById(R.id.ready_to_board_city).performClick();
        FlightCityListActivity picker = FlightSteps.follow(inquire, FlightCityListActivity.class);
        ListView cities = findList(picker);
        int index = -1;
        for (int i = 0; i < cities.getAdapter().getCount() && index < 0; i++) {
            CityModelForCityList item = (CityModelForCityList) cities.getAdapter().getItem(i);
            if (item.cityModel.cityID > 0 && name.equals(item.cityModel.cityName)) {
                index = i;
            }
        }
        assertTrue(name + " in the list", index >= 0);
        cities.performItemClick(cities.getAdapter().getView(index, null, cities), index, index);
        assertTrue(picker.isFinishing());
        shadowOf(inquire).receiveResult(new Intent(inquire, FlightCityListActivity.class), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = StartRun.visibleTexts(inquire.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(name));
    }

    private static ListView findList(Activity activity) {
        return findList(activity.getWindow().getDecorView());
    }

    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
