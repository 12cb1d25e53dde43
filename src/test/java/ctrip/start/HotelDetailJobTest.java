package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelDetailActivity;
import ctrip.android.view.hotel.inland.HotelListActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 4: a hotel of the list opens its detail, which shows the hotel and its rooms from the
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class HotelDetailJobTest {

    @Test
    public void hotelDetailShowsRooms() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            HotelListActivity list = HotelSteps.openHotelList(home, 2, "上海");
            HotelSteps.waitForText(list, "和平饭店", 20000L);
            ListView listView = (ListView) list.findViewById(R.id.hotel_list_view);
            int row = HotelSteps.hotelRow(listView, 1);
            assertTrue(row >= 0);
            listView.performItemClick(listView.getAdapter().getView(row, null, listView), row, row);
            Intent next = StartRun.waitForStartedActivity(list, 20000L);
            assertNotNull(next);
            assertEquals(HotelDetailActivity.class.getName(), next.getComponent().getClassName());
            HotelDetailActivity detail = Robolectric.buildActivity(HotelDetailActivity.class, next).setup().visible().get();
            List<String> texts = HotelSteps.waitForText(detail, "豪华大床房", 20000L);
            assertTrue(texts.toString(), texts.contains("和平饭店"));
            assertTrue(texts.toString(), texts.contains("豪华大床房"));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
