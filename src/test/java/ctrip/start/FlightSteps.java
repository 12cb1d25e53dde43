package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.common.view.city.FlightCityListActivity;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;

/** Steps the flight job tests share. */
class FlightSteps {


    /** Lets the app's clock pass the half second within which a second tap is ignored. */
    static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Taps home's flight tile, waits for the flight city sync the tap starts, and builds the
     * flight search screen the tile asked for.
     */
    static FlightInquireActivity openFlightSearch(CtripHomeActivity home) throws InterruptedException {
        Fragment grid = home.getSupportFragmentManager().findFragmentByTag("home");
        shadowOf(home).clearNextStartedActivities();
        grid.getView().findViewById(R.id.home_index_flight).performClick();
        Intent next = StartRun.waitForStartedActivity(home, 5000L);
        assertNotNull(next);
        assertEquals(FlightInquireActivity.class.getName(), next.getComponent().getClassName());
        // both halves of the sync: the inland and the international cities
        StartRun.waitFor(() -> FlightDBUtils.getFlightCityModelByStr(2, "上海") != null && !FlightDBUtils.getIntlCities().isEmpty(), 20000L);
        FlightInquireActivity inquire = Robolectric.buildActivity(FlightInquireActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return inquire;
    }

    /** Starts the app, logs in as a member from the account tab, and opens the flight search. */
    static FlightInquireActivity openFlightSearchAsMember(BusinessServerStandIn server, HttpServerStandIn http) throws InterruptedException {
        CtripHomeActivity home = StartRun.startHome(server, http);
        AccountSteps.openAccountTab(home);
        AccountSteps.logIn(home);
        return openFlightSearch(home);
    }

    /** Builds the activity that the given one asked for, after checking its class. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = StartRun.waitForStartedActivity(from, 20000L);
        assertNotNull("nothing started from " + from, next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return activity;
    }

    /** Taps the arrival city, picks the city in the picker (its overseas tab if asked) and hands its answer back. */
    static void pickArriveCity(FlightInquireActivity inquire, String name, boolean overseas) throws Exception {
        pause(); // taps closer than half a second apart are ignored
        inquire.findViewById(R.id.ready_to_board_city).performClick();
        FlightCityListActivity picker = follow(inquire, FlightCityListActivity.class);
        if (overseas) {
            // the overseas tab; its few cities all stand in the hot-city row, tapped by name
            picker.findViewById(R.id.fl_trip_type_item_right).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            tapText(picker.getWindow().getDecorView(), name);
        } else {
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
        }
        assertTrue(picker.isFinishing());
        shadowOf(inquire).receiveResult(new Intent(inquire, FlightCityListActivity.class), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = StartRun.visibleTexts(inquire.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(name));
    }

    /** The shown text view under root whose text or hint is the given one, or null. */
    static TextView findText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView) {
            TextView view = (TextView) root;
            if (text.equals(view.getText().toString().trim()) || (view.getHint() != null && text.equals(view.getHint().toString()))) {
                return view;
            }
        }
        if (root instanceof ViewGroup) {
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
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView findList(Activity activity) {
        return findList(activity.getWindow().getDecorView());
    }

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
