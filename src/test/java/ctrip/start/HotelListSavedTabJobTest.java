/*
 * Logs a member in, opens city id 2's hotel list and switches between its favourites tab and its
 * all tab. The favourites tab must show the city's saved hotels and none saved elsewhere, and the
 * all tab must bring the full list back. Both servers start on free ports and are stopped in
 * finally.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelListActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.hotel.HotelFavorListSearchV2Request;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Favourites: a member's hotel list shows the city's saved hotels on its second tab (not
 * those saved in other cities), and all the hotels again on the first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class HotelListSavedTabJobTest {

    @Test
    public void savedHotelsTab() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = AccountSteps.startLoggedIn(server, http);
            HotelListActivity list = HotelSteps.openHotelList(home, 2, "上海");
            HotelSteps.waitForText(list, "上海锦江饭店", 20000L);

            list.findViewById(R.id.hotel_list_favorite_tab).performClick();
            // Waits first for the full list to leave the screen, so the wait on a saved hotel
            // cannot be met by the old list.
            StartRun.waitFor(() -> !StartRun.visibleTexts(list.getWindow().getDecorView()).contains("上海锦江饭店"), 20000L);
            List<String> texts = HotelSteps.waitForText(list, "静安宾馆", 20000L);
            assertTrue(texts.toString(), texts.contains("静安宾馆"));
            assertFalse(texts.toString(), texts.contains("北京饭店"));
            // The tab's selected state is checked as well as the content it shows.
            assertTrue(list.findViewById(R.id.hotel_list_favorite_tab).isSelected());
            // The first favourites request must carry city id 2, the city the list was opened for.
            assertEquals(2, server.received(HotelFavorListSearchV2Request.class).get(0).favorSearchSettingModel.cityID);
            StartRun.writePng(list, new File("target/hotel-list-saved.png"));

            list.findViewById(R.id.hotel_list_all_tab).performClick();
            texts = HotelSteps.waitForText(list, "上海锦江饭店", 20000L);
            assertFalse(texts.toString(), texts.contains("北京饭店"));
            // Still one favourites request, so going back to the all tab sends no further
            // favourites search.
            assertEquals(1, server.received(HotelFavorListSearchV2Request.class).size());
        } finally {
            http.stop();
            server.stop();
        }
    }
}
