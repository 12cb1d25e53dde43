/*
 * Walks the domestic hotel search from home's tile through the city list and the calendar to the
 * hotel list, narrows the list with a keyword, and backs out to home. It then relaunches the app
 * and checks that the search screen restores the last city and dates. The city list and calendar
 * results are injected with receiveResult instead of driving those screens, so only the extras
 * key_city_data and key_calendar_single_date matter. DbManage.closeAll runs before the second
 * launch, so the relaunched run opens its databases afresh. searchedKeyword scans every list
 * request the server saw for the keyword.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.common.view.CtripHotelSearchFragment;
import ctrip.android.view.hotel.inland.HotelInquireActivity;
import ctrip.android.view.hotel.inland.HotelListActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.citylist.CityListActivityV2;
import ctrip.business.hotel.HotelListSearchV2Request;
import ctrip.business.orm.DbManage;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.DateUtil;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;
import ctrip.viewcache.hotel.viewmodel.WiseHotelInfoViewModel;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * From home's hotel tile, pick a city from the city list and a check-in date from the
 * calendar, search, and the hotel list shows the stand-in's hotels of that city; a keyword typed
 * on the list's keyword page goes out with the list's search, shows on its keyword row, and the
 * list shows the city's hotels it names; back from the list and the search, home shows again.
 * After a restart the hotel search shows that city and those dates again, and its city list the
 * hotel city the app synced.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HotelSearchJobTest {

    @Test
    public void searchHotelsInACityForDates() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            HotelInquireActivity inquire = HotelSteps.openHotelSearch(home);
            // Home is stopped while covered; StartRun.comeBack(home) later brings it back, the way
            // it returns after the user backs out of the hotel screens.
            StartRun.stop(home); // covered by the hotel search

            // The city list: the user picks Shanghai.
            inquire.findViewById(R.id.hotel_inquire_city).performClick();
            // The started intent is only inspected and never built; the city comes back through
            // receiveResult below, in the shape CityListActivityV2 returns it.
            Intent cityList = StartRun.waitForStartedActivity(inquire, 2000L);
            assertEquals(CityListActivityV2.class.getName(), cityList.getComponent().getClassName());
            CityModelForCityList city = new CityModelForCityList();
            city.cityModel = new CityModel();
            city.cityModel.cityID = 2;
            city.cityModel.cityName = "上海";
            city.cityModel.countryEnum = CityModel.CountryEnum.Domestic;
            // receiveResult is matched to the started cityList intent, so the result reaches the
            // request the inquire screen made.
            shadowOf(inquire).receiveResult(cityList, Activity.RESULT_OK, new Intent().putExtra("key_city_data", city));
            assertEquals("上海", ((TextView) inquire.findViewById(R.id.hotel_inquire_city)).getText().toString());

            // The calendar: check in two days later, one night kept.
            inquire.findViewById(R.id.hotel_inquire_checkin).performClick();
            Intent calendar = StartRun.waitForStartedActivity(inquire, 2000L);
            assertNotNull(calendar);
            Calendar checkIn = DateUtil.getCurrentCalendar();
            // The date is two days after today by the app's own clock,
            // DateUtil.getCurrentCalendar, so the check holds whatever day the test runs.
            checkIn.add(Calendar.DATE, 2);
            shadowOf(inquire).receiveResult(calendar, Activity.RESULT_OK, new Intent().putExtra("key_calendar_single_date", checkIn));
            // Format 6 gives the string that formatDate and addDays take. The checkout is expected
            // one day later because a single check-in date keeps a one-night stay, so check-in on
            // day N shows checkout on day N+1.
            String checkInDate = DateUtil.formatCalendar(checkIn, 6);
            assertEquals(DateUtil.formatDate(checkInDate), ((TextView) inquire.findViewById(R.id.hotel_inquire_checkin)).getText().toString());
            assertEquals(DateUtil.formatDate(DateUtil.addDays(checkInDate, 1)), ((TextView) inquire.findViewById(R.id.hotel_inquire_checkout)).getText().toString());

            // Search: the list of Shanghai's hotels for those dates.
            inquire.findViewById(R.id.hotel_inquire_search).performClick();
            Intent listIntent = StartRun.waitForStartedActivity(inquire, 2000L);
            assertEquals(HotelListActivity.class.getName(), listIntent.getComponent().getClassName());
            HotelListActivity list = Robolectric.buildActivity(HotelListActivity.class, listIntent).setup().visible().get();
            // The hotel list loads from the server, and waitForText idles the looper for up to 20
            // s until the hotel name is visible.
            List<String> texts = HotelSteps.waitForText(list, "上海锦江饭店", 20000L);
            assertTrue(texts.toString(), texts.contains("上海锦江饭店"));
            assertTrue(texts.toString(), texts.contains("上海"));

            // A keyword: the list's keyword row opens the keyword page; the typed keyword goes out
            // with the list's next search, stays on the row, and the list finds the one hotel it names.
            list.findViewById(R.id.filter_selected_keyword).performClick();
            // Idling lets the keyword fragment attach; without it findFragmentByTag returns null
            // and getView throws.
            shadowOf(Looper.getMainLooper()).idle();
            View keywordPage = list.getSupportFragmentManager().findFragmentByTag(CtripHotelSearchFragment.class.getName()).getView();
            // The keyword typed into the page's edit field is submitted with the page's button.
            DestinationSteps.findEdit(keywordPage).setText("和平");
            DestinationSteps.findView(keywordPage, Button.class).performClick();
            // The request is polled and then asserted again, so a timeout shows up as a failure at
            // this line.
            StartRun.waitFor(() -> searchedKeyword(server, "和平"), 20000L);
            assertTrue(searchedKeyword(server, "和平"));
            // 1家酒店 is the list's count text once the keyword narrows the list to one hotel.
            texts = HotelSteps.waitForText(list, "1家酒店", 20000L);
            StartRun.writePng(list, new File("target/hotel-list-keyword.png"));
            assertEquals("和平", ((TextView) list.findViewById(R.id.filter_selected_keyword)).getText().toString());
            assertTrue(texts.toString(), texts.contains("1家酒店"));
            ListView hotels = HotelSteps.waitForHotels(list);
            // hotelRow skips rows that are not hotels, so index 0 is the first hotel even when
            // other items come first in the adapter.
            assertEquals("和平饭店", ((WiseHotelInfoViewModel) hotels.getAdapter().getItem(HotelSteps.hotelRow(hotels, 0))).hotelBasicInfo.hotelName);

            // Back from the list and the hotel search: home, started again, shows its grid with 首页 selected.
            list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            inquire.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(list.isFinishing() && inquire.isFinishing());
            StartRun.comeBack(home);
            StartRun.assertOnScreen(home.findViewById(R.id.home_index_hotel));
            StartRun.assertTabSelected(home, R.id.home);
            StartRun.writePng(home, new File("target/home-back-from-hotel-search.png"));

            // The app starts again: the hotel search shows the last search's city and dates, and its
            // city list the hotel city that the search's first opening synced (the stand-in's Hangzhou).
            DbManage.closeAll();
            inquire = HotelSteps.openHotelSearch(StartRun.launchHome());
            StartRun.writePng(inquire, new File("target/hotel-search-restored.png"));
            assertEquals("上海", ((TextView) inquire.findViewById(R.id.hotel_inquire_city)).getText().toString());
            assertEquals(DateUtil.formatDate(checkInDate), ((TextView) inquire.findViewById(R.id.hotel_inquire_checkin)).getText().toString());
            assertEquals(DateUtil.formatDate(DateUtil.addDays(checkInDate, 1)), ((TextView) inquire.findViewById(R.id.hotel_inquire_checkout)).getText().toString());
            CityListActivityV2 picker = CitySteps.openHotelCityList(inquire);
            StartRun.writePng(picker, new File("target/hotel-city-list-synced.png"));
            // above the cities, the list's title with its back button and its 国内/海外 tabs are on the screen
            assertTrue(picker.findViewById(R.id.title_view).getGlobalVisibleRect(new Rect()));
            assertTrue(picker.findViewById(R.id.tab_group).getGlobalVisibleRect(new Rect()));
            assertTrue(StartRun.visibleTexts(picker.getWindow().getDecorView()).containsAll(List.of("选择城市", "国内", "海外")));
            // cityRow gives a negative position when no row names 杭州, the hotel city the first
            // opening synced.
            assertTrue(CitySteps.cityRow((ListView) picker.findViewById(R.id.flight_city_list_view), "杭州", false) >= 0);
        } finally {
            http.stop();
            server.stop();
        }
    }

    /** A hotel list search the stand-in received carries the keyword (query item 8). */
    private static boolean searchedKeyword(BusinessServerStandIn server, String keyword) {
        // Any received request counts, not only the latest, so earlier searches without the
        // keyword cannot hide a later one. The match uses keyword.equals, so an item with a null
        // itemValue simply does not match.
        return server.received(HotelListSearchV2Request.class).stream().anyMatch(request -> request.hotelQuerySettingList.stream()
                .anyMatch(item -> item.itemType == 8 && keyword.equals(item.itemValue)));
    }
}
