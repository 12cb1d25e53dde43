package ctrip.start;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelDetailActivity;
import ctrip.android.view.hotel.inland.HotelListActivity;
import ctrip.android.view.hotel.wise.WiseHotelListActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 4: a hotel of the list opens its detail, which shows the hotel and its rooms from the
 * stand-in; so does a hotel of the discount-select list, whose detail opens after its answer.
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
            HotelDetailActivity detail = HotelSteps.openHotelDetail(home);
            List<String> texts = StartRun.visibleTexts(detail.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("和平饭店"));
            assertTrue(texts.toString(), texts.contains("豪华大床房"));
        } finally {
            http.stop();
            server.stop();
        }
    }

    @Test
    public void wiseHotelDetailShowsRooms() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            HotelListActivity list = HotelSteps.openHotelList(home, 2, "上海");
            HotelSteps.waitForText(list, "特价酒店", 20000L);
            DestinationSteps.clickText(list.getWindow().getDecorView(), "特价酒店");
            WiseHotelListActivity wiseList = AccountSteps.follow(list, WiseHotelListActivity.class);
            HotelSteps.waitForText(wiseList, "和平饭店", 20000L);
            ListView hotels = (ListView) wiseList.findViewById(R.id.locationtion_titlebar_listview_search);
            int row = DestinationSteps.rowOf(hotels, "和平饭店");
            DestinationSteps.idle(1000L);
            hotels.performItemClick(hotels.getAdapter().getView(row, null, hotels), row, row);
            HotelDetailActivity detail = AccountSteps.follow(wiseList, HotelDetailActivity.class);
            List<String> texts = HotelSteps.waitForText(detail, "豪华大床房", 20000L);
            assertTrue(texts.toString(), texts.contains("和平饭店") && texts.contains("豪华大床房"));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
