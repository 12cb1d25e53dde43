/*
 * Shared steps for the account jobs, built on StartRun and FlightSteps. follow and returnTo stand
 * in for the system's switch between activities: follow builds the activity a tap asked for and
 * stores the request intent in that activity's own intent. returnTo reads that stored intent back
 * to deliver the activity's result and then resumes the caller. Login, profile, settings and
 * address steps chain these helpers with taps and clock advances on the main looper. Each step
 * throws an assertion error as soon as the expected page or state is missing.
 */
package ctrip.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.myctrip.SettingActivity;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.component.commonview.address.AddressEditForUserInfo;
import ctrip.base.logical.component.commonview.address.AddressListForUserInfo;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.business.database.DatabaseAccess;

import java.time.Duration;

import org.robolectric.Robolectric;

/** Steps of the account jobs: home's "my account" tab, the activity a tap asks for, the member's addresses. */
final class AccountSteps {

    /**
     * This is the extra key under which follow stores the request intent and returnTo reads it
     * back.
     */
    private static final String OPENED_FROM_REQUEST = "account.steps.request";

    private AccountSteps() {
    }

    /** Taps home's "my account" tab and lets the account home come up. */
    static void openAccountTab(CtripHomeActivity home) {
        home.findViewById(R.id.myctrip).performClick();
        // Advances the main looper's clock by 600 ms so that the account home has finished coming
        // up before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Builds, as the system would, the activity that {@code from} asked for; it must be of class
     * {@code cls}. {@code from} is paused, as it is when another activity covers it.
     */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = StartRun.waitForStartedActivity(from, 5000L);
        // Fails when no activity was started, when the intent has no component, or when the
        // component names another class.
        if (next == null || next.getComponent() == null || !cls.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " but " + next);
        }
        // The caller is paused before the next activity is built, so that its lifecycle matches
        // one covered by another activity.
        new android.app.Instrumentation().callActivityOnPause(from);
        // setup drives the new activity through create, start and resume, and visible then
        // attaches its window so that its views can be tapped.
        T activity = Robolectric.buildActivity(cls, next).setup().visible().get();
        // Keeps the request on the new activity, because returnTo needs the exact intent to route
        // a result back.
        activity.getIntent().putExtra(OPENED_FROM_REQUEST, next);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return activity;
    }

    /**
     * The finished activity {@code done} hands its result to {@code back}, which opened it, and
     * {@code back} resumes, as the system does when the covering activity goes.
     */
    static void returnTo(Activity back, Activity done) {
        Intent request = done.getIntent().getParcelableExtra(OPENED_FROM_REQUEST);
        try {
            // The result code and result intent are the ones the finished activity set before it
            // finished.
            shadowOf(back).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (RuntimeException notForResult) {
            // opened without a request code: no result goes back
        }
        // The caller is resumed whether or not a result went back.
        new android.app.Instrumentation().callActivityOnResume(back);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Logs in as a member through the account tab's login button and the login page. */
    static void logIn(CtripHomeActivity home) throws InterruptedException {
        home.findViewById(R.id.myctrip_login_btn).performClick();
        // The login page comes up in a new activity, which logInOnLoginPage builds and fills in.
        logInOnLoginPage(home);
    }

    /** Logs in as a member on the login page that {@code from} asked for. */
    static void logInOnLoginPage(Activity from) throws InterruptedException {
        ctrip.base.logical.component.commonview.login.CtripLoginActivity login =
                follow(from, ctrip.base.logical.component.commonview.login.CtripLoginActivity.class);
        ((ctrip.base.logical.component.widget.CtripEditableInfoBar) login.findViewById(R.id.login_user_name_edInfoBar)).setEditorText("member01");
        ((ctrip.base.logical.component.widget.CtripEditableInfoBar) login.findViewById(R.id.login_password_edInfoBar)).setEditorText("secret01");
        login.findViewById(R.id.login_submit_button).performClick();
        // The login page finishing is the sign that the server has answered.
        StartRun.waitFor(login::isFinishing, 20000);
        returnTo(from, login);
        // The login counts only if the application cache reports a member login after the result
        // has been handed back.
        if (ctrip.business.cache.ApplicationCache.getInstance().getLoginStatus()
                != ctrip.business.cache.ApplicationCache.LoginStatusEnum.MemberLogin) {
            throw new AssertionError("not logged in");
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Starts the app, opens the account tab and logs in as a member. */
    static CtripHomeActivity startLoggedIn(ctrip.stub.server.BusinessServerStandIn server, ctrip.stub.server.HttpServerStandIn http)
            throws InterruptedException {
        CtripHomeActivity home = StartRun.startHome(server, http);
        // The account tab must be showing, because the login button is one of its views.
        openAccountTab(home);
        logIn(home);
        return home;
    }

    /** Opens the logged-in member's profile page from the account tab's account row. */
    static android.support.v4.app.Fragment openProfile(CtripHomeActivity home) {
        home.findViewById(R.id.account_info_view).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The profile is a fragment of home tagged my_account, not a separate activity.
        android.support.v4.app.Fragment profile = home.getSupportFragmentManager().findFragmentByTag("my_account");
        if (profile == null) {
            throw new AssertionError("no profile page");
        }
        return profile;
    }

    /** Opens Settings from the account tab's settings row. */
    static ctrip.android.view.myctrip.SettingActivity openSettings(CtripHomeActivity home) {
        // Opens the account tab first, so the settings row is reachable even when home was started
        // on another tab.
        openAccountTab(home);
        home.findViewById(R.id.infobar_setting).performClick();
        return follow(home, ctrip.android.view.myctrip.SettingActivity.class);
    }

    /** Settings' common information list, then its row of this id. */
    static void openCommonInfoRow(ctrip.android.view.myctrip.SettingActivity settings, int row) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        settings.findViewById(R.id.common_infobar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Throws a NullPointerException if the common information list has not come up within the
        // 600 ms advanced above.
        settings.getSupportFragmentManager().findFragmentByTag("common_info_list").getView().findViewById(row).performClick();
    }

    /** Taps the switch of a Settings switch row. */
    static void toggle(Activity settings, int barId) {
        ((android.view.ViewGroup) settings.findViewById(barId)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Settings' common information, addresses: the address list page once its addresses have loaded. */
    static Fragment openAddresses(SettingActivity settings) throws Exception {
        openCommonInfoRow(settings, R.id.address_infobar);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment addresses = settings.getSupportFragmentManager().findFragmentByTag(AddressListForUserInfo.class.getName());
        assertNotNull("no address list", addresses);
        // The add button becoming enabled is taken as the sign that the addresses have loaded.
        StartRun.waitFor(() -> settings.findViewById(R.id.add_address_layout_new).isEnabled(), 20000);
        return addresses;
    }

    /**
     * Adds an address on the add page, its region picked in the three pickers (the app sent to the
     * background and back after the province when asked), and waits for the list to show it.
     */
    static void addAddress(SettingActivity settings, Fragment addresses, String province, String city, String district,
            String street, boolean drawPicker, boolean backgroundAfterProvince) throws Exception {
        StartRun.touch(settings.findViewById(R.id.add_address_layout_new));
        Fragment form = settings.getSupportFragmentManager().findFragmentByTag(AddressEditForUserInfo.class.getName());
        View page = form.getView();
        ((CtripEditableInfoBar) page.findViewById(R.id.address_edit_receiver)).setEditorText("王五");
        ((CtripEditableInfoBar) page.findViewById(R.id.phone_infobar)).setEditorText("13900000009");
        ((CtripEditableInfoBar) page.findViewById(R.id.address_edit_address)).setEditorText(street);
        ((CtripEditableInfoBar) page.findViewById(R.id.address_edit_code)).setEditorText("310012");
        // the page's provinces come with the region data it asks for when the app has none yet
        StartRun.waitFor(() -> !AppConfigUtil.isCantonDataLoading() && DatabaseAccess.getProvinces() != null
                && !DatabaseAccess.getProvinces().isEmpty(), 20000);
        // Province, city and district are picked in that order, the same order a member would
        // follow on the page.
        pick(settings, page.findViewById(R.id.spinner_province), "province_listview", province, drawPicker);
        // When asked, the settings activity is stopped and brought back between the province and
        // the city, and the city picker must still open afterwards.
        if (backgroundAfterProvince) {
            StartRun.stop(settings);
            StartRun.comeBack(settings);
        }
        pick(settings, page.findViewById(R.id.spinner_city), "city_listview", city, false);
        pick(settings, page.findViewById(R.id.spinner_area), "canton_listview", district, false);
        FlightSteps.tapText(page, settings.getString(R.string.finish));
        // The list is expected to show the four parts joined with no separator: province P, city
        // C, district D and street S appear as the single text PCDS.
        String shown = province + city + district + street;
        StartRun.waitFor(() -> !form.isAdded() && StartRun.visibleTexts(addresses.getView()).contains(shown), 20000);
        assertTrue(StartRun.visibleTexts(addresses.getView()).toString(), StartRun.visibleTexts(addresses.getView()).contains(shown));
    }

    /** Opens a picker from its bar, taps the row of this name and closes the picker with a tap beside it. */
    private static void pick(SettingActivity settings, View bar, String tag, String name, boolean draw) throws Exception {
        StartRun.touch(bar);
        // Each picker is a dialog fragment found by its tag, such as province_listview; the cast
        // fails if the tag names another kind of fragment.
        android.support.v4.app.DialogFragment picker = (android.support.v4.app.DialogFragment) settings.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no picker " + tag, picker);
        TextView row = FlightSteps.findText(picker.getView(), name);
        assertNotNull(name + " not in " + StartRun.visibleTexts(picker.getView()), row);
        if (draw) {
            // Saves the province picker's dialog as target/address-province-picker.png, only when
            // draw is set.
            StartRun.writePng(settings, picker.getDialog(), new java.io.File("target/address-province-picker.png"));
        }
        StartRun.touch(row);
        // The bar must show the picked name before the picker is closed.
        assertTrue(StartRun.visibleTexts(bar).toString(), StartRun.visibleTexts(bar).contains(name));
        // A touch at (5, 5) inside the picker's view closes it, and the tag must then find no
        // fragment.
        StartRun.touch(picker.getView(), 5, 5);
        assertNull(settings.getSupportFragmentManager().findFragmentByTag(tag));
    }

    /** Taps the list's row of this text and answers its edit page. */
    static Fragment openEdit(SettingActivity settings, android.widget.ListView rows, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // If no visible row shows the text, nothing is tapped, and the lookup that follows fails
        // with "no address edit page".
        tapRow(rows, text);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment edit = settings.getSupportFragmentManager().findFragmentByTag(AddressEditForUserInfo.class.getName());
        assertNotNull("no address edit page", edit);
        return edit;
    }

    /** Taps the first row on screen that shows this text; none is tapped when no row shows it. */
    static void tapRow(android.view.ViewGroup rows, String text) {
        // Only the rows the ListView has currently laid out are searched, so a row scrolled out of
        // view is never found.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (StartRun.visibleTexts(rows.getChildAt(i)).contains(text)) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
    }
}
