/*
 * Checks that the price range and star levels picked in the hotel list's filter popup survive both
 * a new search and an app restart. The list is reached from home's hotel search with Shanghai
 * picked through HotelSteps.pickCity. The popup is found as the latest popup window, and its
 * choices are tapped by their visible texts. Counting the list requests before confirming lets the
 * test wait for exactly the search the filter starts.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelInquireActivity;
import ctrip.android.view.hotel.inland.HotelListActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.hotel.HotelListSearchV2Request;
import ctrip.business.orm.DbManage;
import ctrip.business.viewmodel.CityModel;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HotelSearchPriceStarsJobTest {

    /**
     * A price and two stars picked on the list's price/star cell are kept by the next search; after
     * a restart the search's list shows that price and both stars on the cell again.
     */
    @Test
    public void priceAndStarsComeBackAfterRestart() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            HotelInquireActivity inquire = HotelSteps.openHotelSearch(home);
            // Home is stopped while the hotel search covers it, as in the other hotel search test.
            StartRun.stop(home); // covered by the hotel search
            HotelSteps.pickCity(inquire, 2, "上海", CityModel.CountryEnum.Domestic);
            Intent listIntent = HotelSteps.tap(inquire, R.id.hotel_inquire_search);
            HotelListActivity list = Robolectric.buildActivity(HotelListActivity.class, listIntent).setup().visible().get();
            HotelSteps.waitForHotels(list);

            // The price/star cell: ￥150-￥300 with three and four stars; the list searches again.
            int asked = server.received(HotelListSearchV2Request.class).size();
            list.findViewById(R.id.filter3).performClick();
            // Idling lets the popup show before getLatestPopupWindow reads it, so its content view
            // belongs to this popup.
            shadowOf(Looper.getMainLooper()).idle();
            View panel = shadowOf(CtripBaseApplication.getInstance()).getLatestPopupWindow().getContentView();
            FlightSteps.findText(panel, "￥150-￥300").performClick();
            FlightSteps.findText(panel, "三星/舒适").performClick();
            FlightSteps.findText(panel, "四星/高档").performClick();
            // The confirm button is found by the app's own string resource, so it tracks whatever
            // that text says.
            FlightSteps.findText(panel, list.getString(R.string.hotel_filter_confirm)).performClick();
            StartRun.waitFor(() -> server.received(HotelListSearchV2Request.class).size() > asked, 20000L);
            // The expected cell text is the price and the two stars joined by commas; it is read
            // from filter2 although filter3 opened the popup.
            String chosen = "￥150-￥300,三星/舒适,四星/高档";
            assertEquals(chosen, ((TextView) list.findViewById(R.id.filter2)).getText().toString());

            // Back on the hotel search, the user searches again, then the app starts again.
            list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // assertNotNull only checks that the search started a screen; that screen is never
            // built.
            assertNotNull(HotelSteps.tap(inquire, R.id.hotel_inquire_search));
            // Every database is closed before the relaunch, so the picked filters must come back
            // from what the app stored.
            DbManage.closeAll();
            inquire = HotelSteps.openHotelSearch(StartRun.launchHome());
            list = Robolectric.buildActivity(HotelListActivity.class, HotelSteps.tap(inquire, R.id.hotel_inquire_search)).setup().visible().get();
            // The restored text is awaited for up to 20 s, since the relaunched list searches the
            // server again first.
            List<String> texts = HotelSteps.waitForText(list, chosen, 20000L);
            StartRun.writePng(list, new File("target/hotel-list-price-star-restored.png"));
            assertEquals(chosen, ((TextView) list.findViewById(R.id.filter2)).getText().toString());
            assertTrue(texts.toString(), texts.contains(chosen));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
