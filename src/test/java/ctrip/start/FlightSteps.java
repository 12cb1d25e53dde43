/*
 * Shared steps for the flight job tests: each drives a screen by acting on its real views, then
 * builds the next screen by hand from the intent the last one started, through follow. Results
 * from picker screens are handed back with receiveResult, and the main looper is idled or advanced
 * after taps so posted work runs. pause advances the looper clock between taps because the app
 * drops taps under half a second apart. Higher steps build on lower ones: openOrderForm starts
 * from openFlightSearchAsMember, which ends in openFlightSearch, and the passenger steps start
 * from the form it returns; findText and tapText locate views by their shown text or hint.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.common.view.city.FlightCityListActivity;
import ctrip.android.view.flight.common.view.PersonEditViewForFlightV2;
import ctrip.android.view.flight.common.view.PersonListForFlight;
import ctrip.android.view.flight.inland.FlightListActivity;
import ctrip.android.view.flight.inland.FlightSingleTransitionActivityV2;
import ctrip.base.logical.component.commonview.pay.PayTypeFragment;
import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.business.flight.FlightListSearchRequest;
import ctrip.business.flight.FlightOrderCreateV2Request;
import ctrip.android.view.flight.global.GlobalFlightTransitionActivity;
import ctrip.android.view.flight.global.GlobalListActivityForGo;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.android.view.flight.inland.FlightOrderDetailActivity;
import ctrip.android.view.flight.inland.fragment.FlightOrderDetailFragment;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.order.MyCtripOrderListActivity;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.intFlight.IntlFlightListSearchV2Request;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Steps the flight job tests share. */
class FlightSteps {


    /** Lets the app's clock pass the half second within which a second tap is ignored. */
    static void pause() {
        // 600 ms of looper time clears the half-second window with 100 ms to spare, and runs any
        // tasks due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Taps home's flight tile, waits for the flight cities (shipped, and kept up to date by the
     * sync the tap starts), and builds the flight search screen the tile asked for.
     */
    static FlightInquireActivity openFlightSearch(CtripHomeActivity home) throws InterruptedException {
        Fragment grid = home.getSupportFragmentManager().findFragmentByTag("home");
        // Intents started earlier are cleared so the wait below sees only the intent from this
        // tap.
        shadowOf(home).clearNextStartedActivities();
        grid.getView().findViewById(R.id.home_index_flight).performClick();
        Intent next = StartRun.waitForStartedActivity(home, 5000L);
        assertNotNull(next);
        assertEquals(FlightInquireActivity.class.getName(), next.getComponent().getClassName());
        // the inland and the international cities
        StartRun.waitFor(() -> FlightDBUtils.getFlightCityModelByStr(2, "上海") != null && !FlightDBUtils.getIntlCities().isEmpty(), 20000L);
        // visible attaches the window, which views need before isShown reports true; findText
        // relies on that.
        FlightInquireActivity inquire = Robolectric.buildActivity(FlightInquireActivity.class, next).setup().visible().get();
        // Half a second of looper time lets the screen's posted start-up work run before the
        // caller's first tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return inquire;
    }

    /** Starts the app, logs in as a member from the account tab, and opens the flight search. */
    static FlightInquireActivity openFlightSearchAsMember(BusinessServerStandIn server, HttpServerStandIn http) throws InterruptedException {
        // Logging in on the account tab comes before the flight tile is tapped, so the search
        // opens for a logged-in member.
        CtripHomeActivity home = StartRun.startHome(server, http);
        AccountSteps.openAccountTab(home);
        AccountSteps.logIn(home);
        return openFlightSearch(home);
    }

    /**
     * Searches 北京 to 东京 (the picker's overseas tab): the international list asks the stand-in for
     * the route's flights and shows the flight; returns the list screen.
     */
    static GlobalListActivityForGo openGlobalList(FlightInquireActivity inquire, BusinessServerStandIn server) throws Exception {
        // 东京 is picked from the overseas tab, where it is tapped by name, not from the inland
        // list.
        pickArriveCity(inquire, "东京", true);
        pause(); // taps closer than half a second apart are ignored
        inquire.findViewById(R.id.bt_flight_schedule_search).performClick();
        GlobalListActivityForGo list = follow(inquire, GlobalListActivityForGo.class);
        StartRun.waitFor(() -> !server.received(IntlFlightListSearchV2Request.class).isEmpty(), 10000L);
        // The first segment of the recorded international request must arrive at TYO.
        assertEquals("TYO", server.received(IntlFlightListSearchV2Request.class).get(0).segmentList.get(0).arriveCityCode);
        assertTrue(list.getSupportFragmentManager().findFragmentByTag("GlobalListFragment") != null);
        ListView flights = (ListView) list.findViewById(R.id.list);
        // Child 0 is the header, so a second child with non-zero height shows a flight row has
        // been laid out before its texts are read.
        StartRun.waitFor(() -> flights.getChildCount() > 1 && flights.getChildAt(1).getHeight() > 0, 10000L);
        assertTrue(StartRun.visibleTexts(flights).toString(), StartRun.visibleTexts(flights).contains("首都"));
        return list;
    }

    /** Taps the international list's flight (the row below the header): its detail shows the flight. */
    static GlobalFlightTransitionActivity openGlobalDetail(GlobalListActivityForGo list) throws Exception {
        // The detail's texts are joined into one string and searched, so NH960 is found even as
        // part of a longer text.
        GlobalFlightTransitionActivity detail = follow(tapGlobalFlight(list), GlobalFlightTransitionActivity.class);
        StartRun.waitFor(() -> StartRun.visibleTexts(detail.getWindow().getDecorView()).toString().contains("NH960"), 10000L);
        return detail;
    }

    /** Taps the international list's flight (the row below the header); returns the list. */
    static GlobalListActivityForGo tapGlobalFlight(GlobalListActivityForGo list) {
        ListView flights = (ListView) list.findViewById(R.id.list);
        pause();
        // Row 0 is the header, so 1 is used for both position and id; the pause before keeps the
        // tap from being dropped.
        flights.performItemClick(flights.getChildAt(1), 1, 1);
        return list;
    }

    /**
     * Starts the app as a member, opens the flight orders from the flight screen's "orders" menu
     * and taps the stand-in's order; returns its detail page once filled.
     */
    static FlightOrderDetailFragment openOrderDetail(BusinessServerStandIn server, HttpServerStandIn http) throws InterruptedException {
        FlightInquireActivity inquire = openFlightSearchAsMember(server, http);
        // The menu item with id 4103 is clicked through the shadow without opening the menu; the
        // screen it starts is then followed like any other.
        shadowOf(inquire).clickMenuItem(4103);
        MyCtripOrderListActivity orders = follow(inquire, MyCtripOrderListActivity.class);
        // The order list fills from the server; 待支付 being shown marks the first order's row as in.
        StartRun.waitFor(() -> StartRun.visibleTexts(orders.getWindow().getDecorView()).contains("待支付"), 20000L);
        ListView list = (ListView) orders.findViewById(R.id.order_list_listview);
        // The row view is built fresh from the adapter at position 0, so the click works even if
        // the list has laid out no children.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        FlightOrderDetailActivity detail = follow(orders, FlightOrderDetailActivity.class);
        // Returns null if no fragment with that tag is added.
        return (FlightOrderDetailFragment) detail.getSupportFragmentManager().findFragmentByTag(FlightOrderDetailFragment.class.getName());
    }

    /** Builds the activity that the given one asked for, after checking its class. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // A null intent fails the test with the source activity named in the message.
        Intent next = StartRun.waitForStartedActivity(from, 20000L);
        assertNotNull("nothing started from " + from, next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // Building from the started intent keeps its extras, so the new screen sees what the tap
        // passed.
        T activity = Robolectric.buildActivity(cls, next).setup().visible().get();
        // 300 ms is under the half-second tap window, so callers still pause before their next
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return activity;
    }

    /**
     * Starts the app as a member, searches, taps the list's second flight, its class (the stand-in's
     * fare), and on the order form below it picks the member's passenger from the passenger list.
     */
    static FlightSingleTransitionActivityV2 openOrderFormWithPassenger(BusinessServerStandIn server, HttpServerStandIn http) throws Exception {
        FlightSingleTransitionActivityV2 detail = openOrderForm(server, http);
        Fragment persons = openPassengerList(detail);
        // The passenger list fills from the server, so 李四 must be shown before it can be tapped.
        StartRun.waitFor(() -> StartRun.visibleTexts(persons.getView()).contains("李四"), 10000L);

        // the member's passenger is picked and the list is closed with its title button
        pause();
        tapText(persons.getView(), "李四");
        pause();
        // The view with id 4099 closes the list here and saves on the edit form below.
        persons.getView().findViewById(4099).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> form = StartRun.visibleTexts(detail.getWindow().getDecorView());
        // Checking 1人 and the list's removal in one assertion puts all the form's texts in the
        // failure message.
        assertTrue(form.toString(), form.contains("1人") && !persons.isAdded());
        return detail;
    }

    /** The order form's passenger entry: the member's passenger list opens over the form. */
    static Fragment openPassengerList(FlightSingleTransitionActivityV2 detail) {
        pause();
        tapText(detail.getWindow().getDecorView(), "添加乘机人");
        // The list is found by its class name as tag and must be both added and visible.
        Fragment persons = detail.getSupportFragmentManager().findFragmentByTag(PersonListForFlight.class.getName());
        assertTrue(persons != null && persons.isVisible());
        return persons;
    }

    /**
     * The order form's passenger list: two new passengers, 王五 with an adult ID card and WU/TINGTING
     * with a passport, each added on the list's form and saved, then the list closed with its title button.
     */
    static void addNewPassengers(FlightSingleTransitionActivityV2 detail) throws Exception {
        Fragment persons = openPassengerList(detail);
        // addPassenger returns only once the list shows the new name, so the second add starts on
        // a settled list.
        addPassenger(detail, persons, "身份证", "王五", "11010519491231002X");
        addPassenger(detail, persons, "护照", "WU/TINGTING", "G20581136");
        pause();
        persons.getView().findViewById(4099).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The passenger list's add button: the card type picked from those flights take, the new
     * passenger's name and card number; a card other than the ID card is saved only after its
     * birthday is picked on the date picker (1988-06-15), saving before that answers 请填写出生日期.
     */
    private static void addPassenger(FlightSingleTransitionActivityV2 detail, Fragment persons, String cardType, String name, String number) throws Exception {
        pause();
        // The add button opens the edit form as a fragment in the same activity, looked up by
        // class name after the looper is idled.
        persons.getView().findViewById(R.id.click_to_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment form = detail.getSupportFragmentManager().findFragmentByTag(PersonEditViewForFlightV2.class.getName());
        View formView = form.getView();
        pause();
        StartRun.touch(formView.findViewById(R.id.id_card_type_group));
        View types = detail.getSupportFragmentManager().findFragmentByTag("PersonIDCardListView").getView();
        // Both card types must be offered before one is picked.
        assertTrue(StartRun.visibleTexts(types).toString(), StartRun.visibleTexts(types).containsAll(List.of("身份证", "护照")));
        StartRun.touch(findText(types, cardType));
        // An ID card fills the Chinese name field, any other card the Latin name field.
        boolean idCard = "身份证".equals(cardType);
        ((CtripEditText) formView.findViewById(idCard ? R.id.edit_name_cn : R.id.edit_name_en)).setEditorText(name);
        ((CtripEditableInfoBar) formView.findViewById(R.id.id_card_number_group)).setEditorText(number);
        // For any card but the ID card, a save without a birthday must be refused first; the
        // birthday is then picked and the form saved again.
        if (!idCard) {
            pause();
            formView.findViewById(4099).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The form still being added proves the first save was refused.
            android.app.Dialog alert = ShadowDialog.getLatestDialog();
            View message = alert.getWindow().getDecorView();
            assertTrue(StartRun.visibleTexts(message).toString(), StartRun.visibleTexts(message).contains("请填写出生日期") && form.isAdded());
            // Writes the refused save, with its dialog, as a PNG under target.
            StartRun.writePng(detail, alert, new java.io.File("target/flight-passenger-no-birthday.png"));
            tapText(message, "确定");
            pause();
            StartRun.touch(formView.findViewById(R.id.birthday_group));
            // The birthday field opens an AlertDialog with year, month and day NumberPickers;
            // their values are set directly and the positive button pressed instead of scrolling
            // them.
            AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
            ((NumberPicker) picker.findViewById(R.id.year)).setValue(1988);
            ((NumberPicker) picker.findViewById(R.id.month)).setValue(6);
            ((NumberPicker) picker.findViewById(R.id.day)).setValue(15);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The form pads month and day to two digits, so month 6 shows as 06.
            assertTrue(StartRun.visibleTexts(formView).toString(), StartRun.visibleTexts(formView).contains("1988年06月15日"));
            StartRun.writePng(detail, new java.io.File("target/flight-passenger-passport.png"));
        }
        pause();
        // The second save for a passport, or the only save for an ID card.
        formView.findViewById(4099).performClick();
        // saved: the form closes and the list shows the new passenger
        StartRun.waitFor(() -> !form.isAdded() && StartRun.visibleTexts(persons.getView()).contains(name), 20000L);
    }

    /**
     * Starts the app as a member, searches, taps the list's second flight (MU5138, not the first
     * row) and its class (the stand-in's fare): the order form opens below it.
     */
    static FlightSingleTransitionActivityV2 openOrderForm(BusinessServerStandIn server, HttpServerStandIn http) throws Exception {
        FlightInquireActivity inquire = openFlightSearchAsMember(server, http);
        inquire.findViewById(R.id.bt_flight_schedule_search).performClick();
        FlightListActivity list = follow(inquire, FlightListActivity.class);
        ListView flights = (ListView) list.findViewById(R.id.flight_list_listview);
        // The server answers with two flights; the wait ends only when the adapter has exactly two
        // rows.
        StartRun.waitFor(() -> flights.getAdapter().getCount() == 2, 10000L);
        pause(); // taps closer than half a second apart are ignored
        // Row 1, the second flight, is built fresh from the adapter and clicked directly, so the
        // list need not be laid out.
        flights.getAdapter().getView(1, null, flights).performClick();
        FlightSingleTransitionActivityV2 detail = follow(list, FlightSingleTransitionActivityV2.class);
        ListView classes = (ListView) detail.findViewById(R.id.segment_list_view);
        StartRun.waitFor(() -> classes.getAdapter().getCount() == 1, 10000L);
        // the flight tapped, its fare, on the day searched (MM-dd)
        String day = server.received(FlightListSearchRequest.class).get(0).flightSearchItemList.get(0).departDate;
        List<String> texts = StartRun.visibleTexts(detail.getWindow().getDecorView());
        // The fare ￥810 must be shown, and one text must start with that MM-dd and a space and end
        // with 东航MU5138.
        assertTrue(texts.toString(), texts.contains("￥810")
                && texts.stream().anyMatch(t -> t.startsWith(day.substring(4, 6) + "-" + day.substring(6) + " ") && t.endsWith("东航MU5138")));

        // the class: the order form opens below it, here before the order search answers, as on a
        // slow network (the stand-in answers none while its list of requests is held)
        pause();
        // The lock is held until after the looper is idled, so the held requests are answered only
        // once the form is already open.
        synchronized (StartRun.answers(server)) {
            classes.performItemClick(classes.getAdapter().getView(0, null, classes), 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // it shows 加载中… until the member's passengers are in, then its passenger entry
        StartRun.waitFor(() -> findText(detail.getWindow().getDecorView(), "添加乘机人") != null, 20000L);
        return detail;
    }

    /** Types the contact phone on the order form and submits it. */
    static void submit(FlightSingleTransitionActivityV2 detail, String phone) {
        ((EditText) findText(detail.getWindow().getDecorView(), "联系人手机")).setText(phone);
        pause();
        tapText(detail.getWindow().getDecorView(), "提交订单");
    }

    /** Types the contact phone on the order form and submits it; waits for the pay page the order opens. */
    static FlightOrderCreateV2Request submitOrder(BusinessServerStandIn server, FlightSingleTransitionActivityV2 detail, String phone) throws InterruptedException {
        submit(detail, phone);
        // The pay fragment appearing marks the order as created; the first recorded create request
        // is returned for callers to check.
        StartRun.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag(PayTypeFragment.class.getName()) != null, 20000L);
        return server.received(FlightOrderCreateV2Request.class).get(0);
    }

    /** Taps the arrival city, picks the city in the picker (its overseas tab if asked) and hands its answer back. */
    static void pickArriveCity(FlightInquireActivity inquire, String name, boolean overseas) throws Exception {
        // Departure picks go through pickCity with R.id.ready_from_board_city instead.
        pickCity(inquire, R.id.ready_to_board_city, name, overseas);
    }

    /** Taps the departure or arrival city, picks the city in the picker and hands its answer back. */
    static void pickCity(FlightInquireActivity inquire, int cityView, String name, boolean overseas) throws Exception {
        pause(); // taps closer than half a second apart are ignored
        inquire.findViewById(cityView).performClick();
        FlightCityListActivity picker = follow(inquire, FlightCityListActivity.class);
        if (overseas) {
            // the overseas tab; its few cities all stand in the hot-city row, tapped by name
            picker.findViewById(R.id.fl_trip_type_item_right).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            tapText(picker.getWindow().getDecorView(), name);
        } else {
            ListView cities = findList(picker);
            // index stays -1 until a match; the loop stops at the first entry with a positive
            // cityID and the given name, skipping entries whose cityID is zero or below even if
            // the name matches.
            int index = -1;
            for (int i = 0; i < cities.getAdapter().getCount() && index < 0; i++) {
                CityModelForCityList item = (CityModelForCityList) cities.getAdapter().getItem(i);
                if (item.cityModel.cityID > 0 && name.equals(item.cityModel.cityName)) {
                    index = i;
                }
            }
            // A city not in the list fails here instead of clicking a wrong row.
            assertTrue(name + " in the list", index >= 0);
            // The row view is built from the adapter, so a row off screen can be clicked too.
            cities.performItemClick(cities.getAdapter().getView(index, null, cities), index, index);
        }
        returnCity(inquire, picker, cityView, name);
    }

    /** Taps the departure or arrival city, types the keyword in the picker's search box and taps the city found on screen. */
    static void searchCity(FlightInquireActivity inquire, int cityView, String keyword, String name) throws Exception {
        pause();
        inquire.findViewById(cityView).performClick();
        FlightCityListActivity picker = follow(inquire, FlightCityListActivity.class);
        // Tapping the search view shows the keyword box; idling lets it appear before the keyword
        // is set.
        picker.findViewById(R.id.search_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) picker.findViewById(R.id.auto_fix_text)).setText(keyword);
        View results = picker.findViewById(R.id.auto_fix_result_list);
        // Results for the typed keyword do not appear at once, so the city's name is polled for up
        // to ten seconds.
        StartRun.waitFor(() -> findText(results, name) != null, 10000L);
        StartRun.touch(findText(results, name));
        returnCity(inquire, picker, cityView, name);
    }

    /** The picker has closed: its answer goes back to the search, whose city field shows the city's name. */
    private static void returnCity(FlightInquireActivity inquire, FlightCityListActivity picker, int cityView, String name) {
        // The tap must have made the picker finish itself before its result code and intent are
        // handed back.
        assertTrue(picker.isFinishing());
        // A new intent naming the picker class matches the intent the search started the picker
        // with, so Robolectric finds the request it answers.
        shadowOf(inquire).receiveResult(new Intent(inquire, FlightCityListActivity.class), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The field must then show exactly the picked name.
        assertEquals(name, ((TextView) inquire.findViewById(cityView)).getText().toString());
    }

    /** The shown text view under root whose text or hint is the given one, or null. */
    static TextView findText(View root, String text) {
        // Hidden views and everything under them are skipped, so only text a user could see is
        // found.
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView) {
            TextView view = (TextView) root;
            // The text is trimmed before comparing but the hint is not; a match on either returns
            // the view at once.
            if (text.equals(view.getText().toString().trim()) || (view.getHint() != null && text.equals(view.getHint().toString()))) {
                return view;
            }
        }
        if (root instanceof ViewGroup) {
            // Children are searched depth-first in order, so the first match in layout order wins
            // when a text is shown twice.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text's view, or the nearest view around it that takes taps, as a finger on the text would. */
    static void tapText(View root, String text) {
        View view = findText(root, text);
        assertNotNull(text + " shown", view);
        // Walks up from the text to the first ancestor with a click listener, the way a touch
        // reaches the row holding the text; if none has one, the topmost view reached is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // a user can't tap a disabled control, while performClick would
        assertTrue(text + " enabled", view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first ListView in the window, depth-first, or null if there is none; pickCity
     * uses it as the picker's city list.
     */
    private static ListView findList(Activity activity) {
        return findList(activity.getWindow().getDecorView());
    }

    /**
     * Unlike findText, hidden views are searched too.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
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
