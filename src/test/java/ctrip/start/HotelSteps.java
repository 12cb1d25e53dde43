/*
 * Shared steps for the hotel job tests. Each step takes one screen and returns the next, built
 * with Robolectric.buildActivity from the intent the app started. A step clicks a view, waits
 * through StartRun.waitForStartedActivity, checks the started class and otherwise throws an
 * AssertionError naming the intent, and the tests chain these steps from home's tile through the
 * list and detail to the order form. Waits idle the main looper in small steps against a
 * wall-clock deadline. Hotel rows are told apart from other list items by their
 * WiseHotelInfoViewModel adapter items.
 */
package ctrip.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelDetailActivity;
import ctrip.android.view.hotel.inland.HotelInquireActivity;
import ctrip.android.view.hotel.inland.HotelListActivity;
import ctrip.android.view.hotel.inland.HotelOrderActivity;
import ctrip.android.view.hotel.inland.HotelOrderCommentActivity;
import ctrip.android.view.hotel.inland.list2.EntranceItem;
import ctrip.android.view.hotel.wise.WiseHotelListActivity;
import ctrip.business.viewmodel.CityModel;
import ctrip.viewcache.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.viewmodel.CityModelForCityList;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Steps the hotel job tests share: home's hotel tile, and waiting for a text on screen. */
class HotelSteps {

    /** Taps home's hotel tile and builds the hotel search screen it starts. */
    static HotelInquireActivity openHotelSearch(CtripHomeActivity home) {
        // The grid is home's fragment tagged "home"; started activities are cleared first so the
        // wait returns the tile's intent and not one left over from startup.
        Fragment grid = home.getSupportFragmentManager().findFragmentByTag("home");
        shadowOf(home).clearNextStartedActivities();
        grid.getView().findViewById(R.id.home_index_hotel).performClick();
        Intent next = StartRun.waitForStartedActivity(home, 5000L);
        // A null intent means nothing started within 5 s; the message shows what the tile did
        // start.
        if (next == null || !HotelInquireActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the hotel tile opened " + next);
        }
        HotelInquireActivity inquire = Robolectric.buildActivity(HotelInquireActivity.class, next).setup().visible().get();
        // Idling after the build runs the search screen's posted setup before the caller reads its
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return inquire;
    }

    /** From home's hotel tile: picks the city from the city list and searches; builds the list screen. */
    static HotelListActivity openHotelList(CtripHomeActivity home, int cityID, String cityName) {
        // Domestic is the default for cities named by ID without a country.
        return openHotelList(home, cityID, cityName, CityModel.CountryEnum.Domestic);
    }

    /** The same for a city of the given country type (Global: an overseas destination). */
    static HotelListActivity openHotelList(CtripHomeActivity home, int cityID, String cityName, CityModel.CountryEnum country) {
        HotelInquireActivity inquire = openHotelSearch(home);
        pickCity(inquire, cityID, cityName, country);
        inquire.findViewById(R.id.hotel_inquire_search).performClick();
        // The search starts the list within 2 s, or the intent is null and the check below throws.
        Intent list = StartRun.waitForStartedActivity(inquire, 2000L);
        if (list == null || !HotelListActivity.class.getName().equals(list.getComponent().getClassName())) {
            throw new AssertionError("the search opened " + list);
        }
        return Robolectric.buildActivity(HotelListActivity.class, list).setup().visible().get();
    }

    /** On the hotel search, the city list opened and the city picked in it. */
    static void pickCity(HotelInquireActivity inquire, int cityID, String cityName, CityModel.CountryEnum country) {
        inquire.findViewById(R.id.hotel_inquire_city).performClick();
        // The city list intent is used only to address receiveResult; the city is delivered as a
        // CityModelForCityList under key_city_data.
        Intent cityList = StartRun.waitForStartedActivity(inquire, 2000L);
        CityModelForCityList city = new CityModelForCityList();
        city.cityModel = new CityModel();
        city.cityModel.cityID = cityID;
        city.cityModel.cityName = cityName;
        city.cityModel.countryEnum = country;
        shadowOf(inquire).receiveResult(cityList, Activity.RESULT_OK, new Intent().putExtra("key_city_data", city));
    }

    /** From home: the list of Shanghai, its second hotel tapped; builds the detail it opens and waits for its rooms. */
    static HotelDetailActivity openHotelDetail(CtripHomeActivity home) throws InterruptedException {
        // Index 1 is the second hotel among the hotel rows, not the second adapter row.
        return openHotelDetail(openHotelList(home, 2, "上海"), 1);
    }

    /** Taps the hotel at the given index of the list; builds the detail it opens and waits for its rooms. */
    static HotelDetailActivity openHotelDetail(HotelListActivity list, int index) throws InterruptedException {
        ListView listView = waitForHotels(list);
        int row = hotelRow(listView, index);
        // performItemClick needs a row view, so getView(row, null, …) inflates a fresh one; the
        // row position is passed both as the position and as the id.
        listView.performItemClick(listView.getAdapter().getView(row, null, listView), row, row);
        Intent next = StartRun.waitForStartedActivity(list, 20000L);
        if (next == null || !HotelDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the hotel row opened " + next);
        }
        HotelDetailActivity detail = Robolectric.buildActivity(HotelDetailActivity.class, next).setup().visible().get();
        waitForText(detail, detail.getString(R.string.hotel_detail_book), 20000L);
        return detail;
    }

    /** From home: the list of Shanghai, its discount-select tile tapped; builds the wise list it opens. */
    static WiseHotelListActivity openWiseHotelList(CtripHomeActivity home) throws InterruptedException {
        HotelListActivity list = openHotelList(home, 2, "上海");
        // The wait for 智选特价 makes sure the entrance row exists. Only the first EntranceItem's
        // item1 is clicked, and if there is none, the started intent stays null and the check
        // below throws.
        waitForText(list, "智选特价", 20000L);
        ListView listView = (ListView) list.findViewById(R.id.hotel_list_view);
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            if (listView.getAdapter().getItem(i) instanceof EntranceItem) {
                listView.getAdapter().getView(i, null, listView).findViewById(R.id.item1).performClick();
                break;
            }
        }
        Intent next = StartRun.waitForStartedActivity(list, 20000L);
        if (next == null || !WiseHotelListActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the discount-select tile opened " + next);
        }
        return Robolectric.buildActivity(WiseHotelListActivity.class, next).setup().visible().get();
    }

    /** Taps the book button of the detail's first room, logs in, and builds the order form the room check opens; waits for its room. */
    static HotelOrderActivity bookRoom(HotelDetailActivity detail) throws InterruptedException {
        return bookRoom(detail, "豪华大床房");
    }

    /** The same for the detail's room of this name. */
    static HotelOrderActivity bookRoom(HotelDetailActivity detail, String room) throws InterruptedException {
        // The intent the book button started is handed to DestinationSteps.logIn; after that,
        // openOrder waits for the order form.
        DestinationSteps.logIn(detail, tap(detail, bookButton(detail, room)));
        HotelOrderActivity order = openOrder(detail);
        // The form must show the room name within 5 s, which shows it loaded the booked room.
        waitForText(order, room, 5000L);
        return order;
    }

    /** The book button of the detail's room of this name. */
    static View bookButton(HotelDetailActivity detail, String room) {
        ArrayList<View> names = new ArrayList<View>();
        detail.getWindow().getDecorView().findViewsWithText(names, room, View.FIND_VIEWS_WITH_TEXT);
        // names.get(0) throws when no view shows the room name. The loop climbs the parents until
        // one contains a book button, so the button returned is the one in that room's row; if
        // none has one, the climb ends in an exception at the window root.
        View row = names.get(0);
        while (row.findViewById(R.id.hoteldetail_bookbtn) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.hoteldetail_bookbtn);
    }

    /** Waits for the order form the detail opens once the room check answered, and builds it. */
    static HotelOrderActivity openOrder(HotelDetailActivity detail) {
        Intent next = StartRun.waitForStartedActivity(detail, 20000L);
        if (next == null || !HotelOrderActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the book button opened " + next);
        }
        return Robolectric.buildActivity(HotelOrderActivity.class, next).setup().visible().get();
    }

    /** Waits for the list's hotels, taps its map button and builds the map screen it opens (of the given class). */
    static <T extends Activity> T openListMap(HotelListActivity list, Class<T> mapClass) throws InterruptedException {
        waitForHotels(list);
        // tap also clears any earlier started screens and idles past the repeated-tap guard before
        // clicking.
        Intent next = tap(list, R.id.hotel_list_map_button);
        if (next == null || !mapClass.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the map button opened " + next);
        }
        return Robolectric.buildActivity(mapClass, next).setup().visible().get();
    }

    /** Taps the view of the page (past the app's guard against taps closer than a double tap) and returns the screen it starts. */
    static Intent tap(Activity page, int viewId) {
        return tap(page, page.findViewById(viewId));
    }

    /** Taps the view of the page the same way and returns the screen it starts. */
    static Intent tap(Activity page, View view) {
        // Clearing keeps an older started screen from being returned. idleFor moves the main
        // looper's clock forward one second, and that is what lets this click pass the guard.
        shadowOf(page).clearNextStartedActivities();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        return StartRun.waitForStartedActivity(page, 5000L);
    }

    /** Rates the stay on the comment form, writes the text and submits; waits until the form closes. */
    static void writeComment(HotelOrderCommentActivity comment, float stars, String text) throws InterruptedException {
        View form = comment.getWindow().getDecorView();
        // The rating and the text are both set before the submit click, so the form holds them
        // when it sends.
        DestinationSteps.findView(form, RatingBar.class).setRating(stars);
        DestinationSteps.findEdit(form).setText(text);
        DestinationSteps.findView(form, Button.class).performClick();
        // comment::isFinishing is polled for up to 10 s.
        StartRun.waitFor(comment::isFinishing, 10000L);
    }

    /** Waits until the list shows hotels; returns its list view. */
    static ListView waitForHotels(HotelListActivity list) throws InterruptedException {
        ListView listView = (ListView) list.findViewById(R.id.hotel_list_view);
        // The adapter is null until the list sets it, and it is checked first so hotelRows never
        // reads a null adapter.
        StartRun.waitFor(() -> listView.getAdapter() != null && hotelRows(listView) > 0, 20000L);
        return listView;
    }

    /** The hotels a hotel list shows. */
    static int hotelRows(ListView listView) {
        int rows = 0;
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            // Only WiseHotelInfoViewModel items count, so entrance tiles and other rows are left
            // out.
            if (listView.getAdapter().getItem(i) instanceof WiseHotelInfoViewModel) {
                rows++;
            }
        }
        return rows;
    }

    /** The list position of the hotel at the given index among the hotels shown; -1 if none. */
    static int hotelRow(ListView listView, int index) {
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            // index-- counts down only on hotel rows. With items [EntranceItem, hotel, hotel] and
            // index 1: at i=1, 1==0 is false and index becomes 0; at i=2, 0==0 is true and 2 is
            // returned.
            if (listView.getAdapter().getItem(i) instanceof WiseHotelInfoViewModel && index-- == 0) {
                return i;
            }
        }
        return -1;
    }

    /** Lets the main thread run until the activity shows the text; returns what it shows. */
    static List<String> waitForText(Activity activity, String text, long timeoutMillis) throws InterruptedException {
        // The deadline is wall clock. Each round idles the looper 50 ms of its time, then sleeps
        // 20 ms of real time so other threads can post their replies.
        long end = System.currentTimeMillis() + timeoutMillis;
        // The texts are checked once before any idling, so a text already shown returns at once.
        // The last texts are returned even on timeout, so callers assert on them.
        List<String> texts = StartRun.visibleTexts(activity.getWindow().getDecorView());
        while (!texts.contains(text) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            texts = StartRun.visibleTexts(activity.getWindow().getDecorView());
        }
        return texts;
    }
}
