/*
 * Stops the business server after the my-hotels intent is fired, then restarts it on the same
 * port, and checks that the favourites tab recovers. Each failed load is detected as the latest
 * dialog showing the network error text, and that dialog is dismissed before the next step. A
 * second error is looked for only after a new dialog has replaced the first. The restarted server
 * is stopped in finally; the first one is already stopped by then.
 */
package ctrip.start;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelInquireActivity;
import ctrip.android.view.hotel.inland.HotelMyHotelActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class HotelFavoritesNetworkBackJobTest {

    /**
     * With the network down, "my hotels" and then its favourites tab fail to load; once the network
     * is back, the favourites tab loads the favourites.
     */
    @Test
    public void favouritesLoadOnceTheNetworkIsBack() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        BusinessServerStandIn back = null;
        try {
            CtripHomeActivity home = AccountSteps.startLoggedIn(server, http);
            HotelInquireActivity inquire = HotelSteps.openHotelSearch(home);
            Intent next = HotelSteps.tap(inquire, R.id.hotel_inquire_my_hotel);
            // Stopping the server before the page is built makes the page's first load fail.
            server.stop();
            HotelMyHotelActivity myHotels = Robolectric.buildActivity(HotelMyHotelActivity.class, next).setup().visible().get();
            android.app.Dialog opened = networkError();
            FlightSteps.pause();
            myHotels.findViewById(R.id.hotel_myhotel_tab_favorite).performClick();
            // Waits for a dialog other than the one already dismissed, so the next networkError
            // call cannot match the old error a second time.
            StartRun.waitFor(() -> ShadowDialog.getLatestDialog() != opened, 20000L);
            networkError();

            // Restarting on the same port keeps the address the app already uses; back is kept
            // apart from server so finally stops it only if it was started.
            back = BusinessServerStandIn.start(server.getPort());
            FlightSteps.pause();
            myHotels.findViewById(R.id.hotel_myhotel_tab_favorite).performClick();
            List<String> texts = HotelSteps.waitForText(myHotels, "北京饭店", 10000L);
            assertTrue(texts.toString(), texts.contains("北京饭店") && texts.contains("静安宾馆"));
        } finally {
            http.stop();
            if (back != null) {
                back.stop();
            }
        }
    }

    /** Waits for the network error's message and closes it with its 确定. */
    private static android.app.Dialog networkError() throws InterruptedException {
        // the page's loading dialog shows first
        StartRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && StartRun.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("网络不给力"), 20000L);
        // The wait above requires the error text, so a loading dialog that is still showing is
        // never taken for the error; the dialog is returned so the caller can wait for a newer
        // one.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        FlightSteps.tapText(dialog.getWindow().getDecorView(), "确定");
        return dialog;
    }
}
