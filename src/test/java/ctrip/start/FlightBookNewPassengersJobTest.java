/*
 * Books with passengers added on the spot, against local BusinessServerStandIn and
 * HttpServerStandIn servers. It first checks that both the order form and the passenger list
 * refuse to go on with no one picked. The list's refusal must leave it open, and one back press
 * must return to the form. FlightSteps.addNewPassengers then adds and picks two passengers. The
 * submitted order is checked for the number of passengers, their order and the picked birthday.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import ctrip.android.view.flight.inland.FlightSingleTransitionActivityV2;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.flight.FlightOrderCreateV2Request;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A member books with new passengers: the order form and the passenger list ask for one when
 * none is picked; passengers added on the list's form are picked and booked to the pay page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlightBookNewPassengersJobTest {

    /**
     * No passenger: the form's message, and the list's own on an empty 完成; then two new
     * passengers, one with an adult ID card and one with a passport and the birthday picked (saved
     * only once it is picked), added on the passenger list's form, are picked and booked to the pay
     * page.
     */
    @Test
    public void newPassengersWithIdCardAndPassport() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            // openOrderForm stops before any passenger is picked, unlike
            // openOrderFormWithPassenger.
            FlightSingleTransitionActivityV2 detail = FlightSteps.openOrderForm(server, http);
            // Only submits without waiting for a request, since the form refuses with a dialog
            // instead of calling the server.
            FlightSteps.submit(detail, "13800138000");
            List<String> message = StartRun.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            assertTrue(message.toString(), message.contains("请至少添加一位乘机人"));
            // Dismissing the dialog leaves the next dialog as the latest, so the list's message is
            // not confused with this one.
            ShadowDialog.getLatestDialog().dismiss();

            // 完成 on the list with nobody picked: the same message, whose 确定 leaves the one list,
            // from which one back returns to the form
            Fragment persons = FlightSteps.openPassengerList(detail);
            // The back stack depth is taken with the list showing, so the check after 确定 can show
            // that no page was popped.
            int pages = detail.getSupportFragmentManager().getBackStackEntryCount();
            FlightSteps.pause();
            // Taps the view with id 4099 on the passenger list, with nobody picked.
            persons.getView().findViewById(4099).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View alert = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(StartRun.visibleTexts(alert).toString(), StartRun.visibleTexts(alert).contains("请至少添加一位乘机人"));
            FlightSteps.tapText(alert, "确定");
            // An equal count shows that 确定 closed only the dialog and left the list in place.
            assertEquals(pages, detail.getSupportFragmentManager().getBackStackEntryCount());
            assertTrue(persons.isVisible());
            // The back key goes through the activity's onKeyDown, which pops the list fragment
            // asynchronously, so its removal is polled for below.
            detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            StartRun.waitFor(() -> !persons.isAdded(), 5000L);
            StartRun.assertOnScreen(FlightSteps.findText(detail.getWindow().getDecorView(), "添加乘机人"));

            FlightSteps.addNewPassengers(detail);
            List<String> form = StartRun.visibleTexts(detail.getWindow().getDecorView());
            // The form sums the picked passengers as a count, so "2人" shows that both new
            // passengers were picked.
            assertTrue(form.toString(), form.contains("2人"));
            StartRun.writePng(detail, new java.io.File("target/flight-book-passport.png"));

            FlightOrderCreateV2Request order = FlightSteps.submitOrder(server, detail, "13800138000");
            // Both added passengers reach the order request, not just the last one saved.
            assertEquals(2, order.passengerList.size());
            // the passport passenger, added last, stands first, with the birthday picked
            assertEquals("WU/TINGTING", order.passengerList.get(0).passengerName);
            // The birthday matches the day picked on the passport form, so the picked date is what
            // reaches the order.
            assertEquals("19880615", order.passengerList.get(0).birthday);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
