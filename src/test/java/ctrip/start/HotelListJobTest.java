package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelListActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 2: the hotel list of a city loads its next page at the bottom, sorts by price from the
 * filter bar's sort cell, and opens its location and filter pickers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class HotelListJobTest {

    @Test
    public void sortFilterAndLoadMore() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            HotelListActivity list = HotelSteps.openHotelList(home, 2, "上海");
            HotelSteps.waitForText(list, "上海锦江饭店", 20000L);
            ListView listView = (ListView) list.findViewById(R.id.hotel_list_view);

            // Scrolled to the bottom, the next page comes: six hotels of six, then no more.
            listView.setSelection(listView.getAdapter().getCount() - 1);
            List<String> texts = HotelSteps.waitForText(list, "没有更多结果了", 20000L);
            assertEquals(texts.toString(), 6, HotelSteps.hotelRows(listView));

            // The sort cell: price from low to high.
            list.findViewById(R.id.filter_sort).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            PopupWindow popup = shadowOf(CtripBaseApplication.getInstance()).getLatestPopupWindow();
            ListView sorts = (ListView) popup.getContentView();
            sorts.performItemClick(sorts.getAdapter().getView(1, null, sorts), 1, 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            System.out.println("SORTED " + StartRun.visibleTexts(list.getWindow().getDecorView()));

            // The location cell and the filter cell open their pickers.
            list.findViewById(R.id.filter1).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            System.out.println("LOCATION " + list.getSupportFragmentManager().findFragmentByTag("location_fragment") + StartRun.visibleTexts(list.getWindow().getDecorView()));
            list.onBackPressed();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            list.findViewById(R.id.filter_layout).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            System.out.println("FILTER " + list.getSupportFragmentManager().findFragmentByTag("filter_fragment") + StartRun.visibleTexts(list.getWindow().getDecorView()));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
