/*
 * Runs one long session over a hotel list: price sorting from the sort popup, the location picker,
 * the pay-type tab of the filter, and then a second list for a city with no hotels. Popup and
 * fragment content is reached through Robolectric's latest popup window and through fragment tags.
 * The main looper is idled where a click only posts work, while content that needs a server answer
 * is waited for by its text. The sort check counts the list requests received before the click, so
 * it can wait for the one the click sends.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelListActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.enumclass.BasicDirectionTypeEnum;
import ctrip.business.hotel.HotelListSearchV2Request;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The hotel list of a city sorts by price from the filter bar's sort cell, and opens its
 * location picker (the city's zones) and its filter (the pay types of its pay tab); the list of a
 * city with no hotels shows none and counts none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class HotelListJobTest {

    @Test
    public void sortAndFilter() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            HotelListActivity list = HotelSteps.openHotelList(home, 2, "上海");
            HotelSteps.waitForText(list, "上海锦江饭店", 20000L);

            // The sort cell: price from low to high. The sorted search goes out, and the list shows
            // its answer under the sort's name.
            int asked = server.received(HotelListSearchV2Request.class).size();
            list.findViewById(R.id.filter_sort).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            PopupWindow popup = shadowOf(CtripBaseApplication.getInstance()).getLatestPopupWindow();
            ListView sorts = (ListView) popup.getContentView();
            // Row 1 of the sort popup is expected to sort by price from low to high, as the checks
            // on the last request and on the shown sort name confirm.
            sorts.performItemClick(sorts.getAdapter().getView(1, null, sorts), 1, 1);
            StartRun.waitFor(() -> server.received(HotelListSearchV2Request.class).size() > asked, 20000L);
            List<HotelListSearchV2Request> sent = server.received(HotelListSearchV2Request.class);
            assertEquals(1, sent.get(sent.size() - 1).sortingInfoModel.orderBy);
            assertEquals(BasicDirectionTypeEnum.ASC, sent.get(sent.size() - 1).sortingInfoModel.direction);
            List<String> texts = HotelSteps.waitForText(list, "价格低→高", 20000L);
            assertTrue(texts.toString(), texts.contains("价格低→高") && texts.contains("上海锦江饭店"));

            // The location cell and the filter cell open their pickers: the location picker lists the
            // city's zones as the app ships them, the filter's pay tab its pay types.
            list.findViewById(R.id.filter1).performClick();
            // The picker's hot landmarks come from the server and its first tab's zones from the
            // database, each answered on a worker thread: wait for them as for the list.
            texts = HotelSteps.waitForText(list, "人民广场", 20000L);
            // The picker is found by its fragment tag, so the check fails if the cell opened some
            // other view.
            assertNotNull(list.getSupportFragmentManager().findFragmentByTag("location_fragment"));
            assertTrue(texts.toString(), texts.contains("商业区") && texts.contains("人民广场"));
            // Back closes the location picker, and a second of looper time lets it close before
            // the filter cell is clicked.
            list.onBackPressed();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            list.findViewById(R.id.filter_layout).performClick();
            // the filter's tabs come with the server's answer; till then it shows 正在加载…
            HotelSteps.waitForText(list, "支付方式", 20000L);
            Fragment filter = list.getSupportFragmentManager().findFragmentByTag("filter_fragment");
            assertNotNull(filter);
            texts = StartRun.visibleTexts(filter.getView());
            assertTrue(texts.toString(), texts.contains("设施服务") && texts.contains("支付方式"));
            // The column of tabs is the first child of the filter tree; the pay tab's position is
            // found from the view that holds its text, and it is clicked with a null view, using
            // that position as both position and id.
            ListView tabs = (ListView) ((ViewGroup) filter.getView().findViewById(R.id.filter_tree)).getChildAt(0);
            int payTab = tabs.getPositionForView(FlightSteps.findText(filter.getView(), "支付方式"));
            tabs.performItemClick(null, payTab, payTab);
            shadowOf(Looper.getMainLooper()).idle();
            texts = StartRun.visibleTexts(filter.getView());
            // After the idle, the pay tab's content must show both pay types.
            assertTrue(texts.toString(), texts.contains("预付房型") && texts.contains("到店付款"));

            // A city with no hotels: the list counts none and shows none.
            HotelListActivity empty = HotelSteps.openHotelList(home, 1, "北京");
            // The expected count is formatted from the app's own string resource with 0, so the
            // check follows the resource's wording.
            String none = empty.getString(R.string.hotel_list_count, 0);
            texts = HotelSteps.waitForText(empty, none, 20000L);
            assertTrue(texts.toString(), texts.contains(none));
            // Besides the zero count, the list must hold no hotel rows at all.
            assertEquals(0, HotelSteps.hotelRows((ListView) empty.findViewById(R.id.hotel_list_view)));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
