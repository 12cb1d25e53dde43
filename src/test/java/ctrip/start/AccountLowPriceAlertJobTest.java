package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.android.view.flight.inland.FlightListActivity;
import ctrip.android.view.myctrip.LowPriceListActivity;
import ctrip.android.view.myctrip.fragment.AddLowPriceFragment;
import ctrip.android.view.myctrip.fragment.LowPriceConcernedFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.flight.FlightLowPriceAttendRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job: a member follows a flight list's route for low prices: the alert form comes filled with
 * the route, the alert goes to the server stand-in, the list of followed routes shows it,
 * cancelling it after the confirmation removes it, and back returns to the flight list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class AccountLowPriceAlertJobTest {

    /**
     * Every later step reads server requests counted since the start: the follow is request 0 and
     * the cancel is request 1.
     */
    @Test
    public void followListAndCancelARoute() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            FlightInquireActivity inquire = FlightSteps.openFlightSearchAsMember(server, http);
            inquire.findViewById(R.id.bt_flight_schedule_search).performClick();
            FlightListActivity list = FlightSteps.follow(inquire, FlightListActivity.class);
            ListView flights = (ListView) list.findViewById(R.id.flight_list_listview);
            // Waits up to 10 s for at least one flight row. The last step looks for MU5138 in this
            // same list view.
            StartRun.waitFor(() -> flights.getAdapter() != null && flights.getAdapter().getCount() > 0, 10000L);

            // Follow: the form has the list's route; saving sends it and offers the followed list.
            FlightSteps.pause();
            list.findViewById(R.id.flight_list_follow).performClick();
            LowPriceListActivity alerts = FlightSteps.follow(list, LowPriceListActivity.class);
            Fragment form = alerts.getSupportFragmentManager().findFragmentByTag(AddLowPriceFragment.class.getName());
            assertNotNull("no alert form", form);
            FlightSteps.pause();
            // Saves the form. The tip dialog's tag appearing is the sign that the server answered
            // the save.
            form.getView().findViewById(4099).performClick();
            StartRun.waitFor(() -> alerts.getSupportFragmentManager().findFragmentByTag("TAG_LOW_PRICE_TIP_DIALOG") != null, 10000L);
            // The follow's route is item 0 of the first request, coded BJS to SHA, the route of
            // the flight list.
            List<FlightLowPriceAttendRequest> sent = server.received(FlightLowPriceAttendRequest.class);
            assertEquals("BJS", sent.get(0).flightLowPriceAttendItemList.get(0).departCityCode);
            assertEquals("SHA", sent.get(0).flightLowPriceAttendItemList.get(0).arriveCityCode);
            alerts.getSupportFragmentManager().findFragmentByTag("TAG_LOW_PRICE_TIP_DIALOG").getView()
                    .findViewById(R.id.ctrip_dialog_positive).performClick();
            // Runs the confirmation's work so the followed list's fragment is added before it is
            // looked up by tag.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment followed = alerts.getSupportFragmentManager().findFragmentByTag(LowPriceConcernedFragment.class.getName());
            StartRun.waitFor(() -> StartRun.visibleTexts(followed.getView()).toString().contains("北京 - 上海"), 10000L);

            // Cancel the route: after the confirmation it leaves the list.
            FlightSteps.pause();
            followed.getView().findViewById(R.id.lowprice_cancel).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            alerts.getSupportFragmentManager().findFragmentByTag("TAG_CANCLE_ORDER_DIALOG").getView()
                    .findViewById(R.id.ctrip_dialog_positive).performClick();
            // A cancel is sent as another FlightLowPriceAttendRequest, so the count reaching 2
            // means the cancel went out.
            StartRun.waitFor(() -> server.received(FlightLowPriceAttendRequest.class).size() == 2, 10000L);
            // the route's id is the one the stand-in gave the follow (the first of an empty list)
            assertEquals(1, server.received(FlightLowPriceAttendRequest.class).get(1).flightLowPriceAttendItemList.get(0).taskId);
            // Taken from the resources so that the check follows the app's own text for an empty
            // list.
            String none = alerts.getString(R.string.no_concerned);
            StartRun.waitFor(() -> StartRun.visibleTexts(followed.getView()).contains(none), 10000L);
            assertTrue(StartRun.visibleTexts(followed.getView()).toString(), !StartRun.visibleTexts(followed.getView()).toString().contains("北京 - 上海"));

            // The followed list took the form's place as the screen's page: one back leaves the
            // screen for the flight list that opened it, not for an empty window.
            alerts.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Runs the back key's work before the activity's finishing state is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("back left an empty window", alerts.isFinishing());
            // The flight list must still be open and still show the flight row loaded at the
            // start.
            assertTrue(StartRun.visibleTexts(flights).toString(), !list.isFinishing() && StartRun.visibleTexts(flights).toString().contains("MU5138"));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
