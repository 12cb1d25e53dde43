package ctrip.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.gshome.GSHomeActivity;
import ctrip.android.view.destination.gshome.GSHomeFragment;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.urihandle.IntentUriHandlerActivity;
import ctrip.base.logical.component.commonview.login.CtripLoginActivity;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.Collections;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** Steps of the travel guide's job tests. */
class DestinationSteps {

    /**
     * The device's geocoder as the guide's jobs see it: every point is the address given here
     * (Robolectric keeps a geocoder's answers per instance, and the app makes a new one each time).
     */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Static, so every Geocoder instance the app makes gives the same answer; null makes every
         * lookup return an empty list.
         */
        static Address place;

        @Implementation
        protected static boolean isPresent() {
            // Reporting the geocoder present lets the app look up addresses at all.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return place == null ? Collections.<Address>emptyList() : Collections.singletonList(place);
        }
    }

    /** The phone's GPS finds itself at this position. */
    static void locateAt(LocationManager location, double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(10f);
        shadowOf(location).simulateLocation(fix);
    }

    /** From the launcher to home, then the guide's tile: the guide home as the app starts it. */
    static GSHomeActivity openGuideHome(BusinessServerStandIn server, HttpServerStandIn http) throws InterruptedException {
        return openGuideHome(StartRun.startHome(server, http));
    }

    /** Home's guide tile: the guide home as the app starts it. */
    static GSHomeActivity openGuideHome(CtripHomeActivity home) throws InterruptedException {
        Fragment grid = home.getSupportFragmentManager().findFragmentByTag("home");
        // Cleared so the wait below returns the intent of the guide tile, not one home started
        // earlier.
        shadowOf(home).clearNextStartedActivities();
        FlightSteps.pause(); // the user's pace: ClickUtil ignores a tap within 500 ms of the last one
        grid.getView().findViewById(R.id.home_index_local).performClick();
        Intent guide = StartRun.waitForStartedActivity(home, 2000);
        if (guide == null || !GSHomeActivity.class.getName().equals(guide.getComponent().getClassName())) {
            throw new AssertionError("the guide tile did not open the guide home but " + guide);
        }
        GSHomeActivity activity = Robolectric.buildActivity(GSHomeActivity.class, guide).setup().visible().get();
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag(GSHomeFragment.class.getName());
        // The guide home is returned only after its first answer has replaced the loading view.
        waitForAnswer((FrameLayout4Loading) page.getView().findViewById(R.id.layout_loading));
        FlightSteps.pause(); // the user's pace before the next tap, which ClickUtil ignores within 500 ms of the tile's
        return activity;
    }

    /** Opens a destination link as the system hands it to the app; what the link starts. */
    static Intent followLink(Activity from, String link) {
        Intent intent = new Intent(from, IntentUriHandlerActivity.class);
        intent.setData(Uri.parse(link));
        // The handler only forwards the link, so it is set up but not made visible.
        IntentUriHandlerActivity handler = Robolectric.buildActivity(IntentUriHandlerActivity.class, intent).setup().get();
        return StartRun.waitForStartedActivity(handler, 2000);
    }

    /** Opens a destination link whose page is a guide fragment screen, and that screen. */
    static GSGenericFragmentActivity openPage(Activity from, String link) {
        Intent page = followLink(from, link);
        if (page == null || !GSGenericFragmentActivity.class.getName().equals(page.getComponent().getClassName())) {
            throw new AssertionError(link + " did not open a guide page but " + page);
        }
        return Robolectric.buildActivity(GSGenericFragmentActivity.class, page).setup().visible().get();
    }

    /** The airport's page from its destination link, with its data loaded. */
    static GSGenericFragmentActivity openAirportPage(Activity from, int id, String name) throws InterruptedException {
        GSGenericFragmentActivity page = openPage(from, "ctrip://wireless/destination/toTtdInfo?type=10&id=" + id + "&name=" + Uri.encode(name));
        waitForAnswer((FrameLayout4Loading) page.findViewById(R.id.transport_detail_loading_view));
        return page;
    }

    /** Lets the main thread run until the loading view that the page showed gives way to what its answer brought. */
    static void waitForAnswer(FrameLayout4Loading layout) throws InterruptedException {
        // The loading view must exist and be hidden: a null view means loading has not begun, so
        // the wait cannot pass before the page has even asked.
        StartRun.waitFor(() -> layout.stateViews.get(FrameLayout4Loading.STATE_LOADING) != null
                && layout.stateViews.get(FrameLayout4Loading.STATE_LOADING).getVisibility() != View.VISIBLE, 10000L);
    }

    /** Logs in as a member on the login page that from opened, and hands the page's result back to from. */
    static void logIn(Activity from, Intent login) throws InterruptedException {
        if (login == null || !CtripLoginActivity.class.getName().equals(login.getComponent().getClassName())) {
            throw new AssertionError("no login page but " + login + "; toast " + ShadowToast.getTextOfLatestToast());
        }
        CtripLoginActivity page = Robolectric.buildActivity(CtripLoginActivity.class, login).setup().visible().get();
        ((CtripEditableInfoBar) page.findViewById(R.id.login_user_name_edInfoBar)).setEditorText("member01");
        ((CtripEditableInfoBar) page.findViewById(R.id.login_password_edInfoBar)).setEditorText("secret01");
        page.findViewById(R.id.login_submit_button).performClick();
        // The page finishes on the submit's outcome; only a RESULT_OK counts as logged in.
        StartRun.waitFor(page::isFinishing, 10000L);
        if (shadowOf(page).getResultCode() != Activity.RESULT_OK) {
            throw new AssertionError("the login did not succeed: " + StartRun.visibleTexts(page.getWindow().getDecorView()));
        }
        // Robolectric does not pass results between activities built by hand, so the page's result
        // is delivered to from here.
        shadowOf(from).receiveResult(login, Activity.RESULT_OK, shadowOf(page).getResultIntent());
    }

    /** The first view of this class under this view. */
    static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first text field under this view. */
    static EditText findEdit(View view) {
        return findView(view, EditText.class);
    }

    /** The first list view under this view. */
    static ListView findList(View view) {
        return findView(view, ListView.class);
    }

    /** The position of the first row of the list that shows this text, laid out on screen. */
    static int rowOf(ListView list, String text) {
        // Measuring and laying out at 720 by 2400 makes the list create row views even if it was
        // never drawn; only rows that fit are searched, and the position returned is the
        // adapter's.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StartRun.visibleTexts(list.getChildAt(i)).toString().contains(text)) {
                return list.getFirstVisiblePosition() + i;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + StartRun.visibleTexts(list));
    }

    /** Taps the view whose text this is, or its nearest clickable parent. */
    static void clickText(View root, String text) {
        View view = FlightSteps.findText(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text + " in " + StartRun.visibleTexts(root));
        }
        // The tap goes to the nearest clickable ancestor; with none, the topmost view reached is
        // clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
