/*
 * Feeds hand-built requests and responses straight into
 * WiseHotelListSender.pushDataToCacheBeanFromResponse, with no server, and checks how one bean
 * changes over three answers. The request's pageIndex chooses between replacing and appending. The
 * response's recordCount, compared with the list size, sets hasMoreHotel. Each call stores its
 * request as lastSuccessRequest.
 */
package ctrip.sender.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.hotel.HotelListSearchV2Request;
import ctrip.business.hotel.HotelListSearchV2Response;
import ctrip.business.hotel.model.HotelInformationModel;
import ctrip.viewcache.hotel.WiseHotelListCacheBean;
import ctrip.viewcache.hotel.viewmodel.WiseHotelInfoViewModel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The wise list's pages: page 1 replaces the hotels, a later page appends them to a new list (the
 * shown list is not changed under the adapter), "more hotels" holds while fewer than the server's
 * total are in, an answer without a position clears the old one, and the answered request is the
 * base of the next page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class)
public class WiseHotelListPagingTest {

    @Test
    public void pagesReplaceThenAppendUntilTheTotal() {
        WiseHotelListCacheBean bean = new WiseHotelListCacheBean();
        WiseHotelListSender sender = WiseHotelListSender.getInstance();
        // Set beforehand so that the empty string after the first answer shows a response with no
        // position clears it.
        bean.positionRemark = "人民广场附近";

        HotelListSearchV2Request first = request(1);
        sender.pushDataToCacheBeanFromResponse(bean, first, response(3, 1001, 1002));
        // Kept to show that a later page builds a new list instead of adding to this one.
        ArrayList<WiseHotelInfoViewModel> shown = bean.hotelInfoList;
        assertEquals(2, shown.size());
        // 2 hotels are in out of 3 in total, so more remain.
        assertTrue(bean.hasMoreHotel);
        assertSame(first, bean.lastSuccessRequest);
        assertEquals("", bean.positionRemark);

        HotelListSearchV2Request second = request(2);
        sender.pushDataToCacheBeanFromResponse(bean, second, response(3, 1003));
        // Page 2 appends: 2 + 1 = 3 hotels, with the new one last.
        assertEquals(3, bean.hotelInfoList.size());
        assertEquals(1003, bean.hotelInfoList.get(2).hotelBasicInfo.hotelID);
        // The earlier list object still has 2 entries, so the append went into a new list.
        assertEquals(2, shown.size());
        // All 3 of 3 are in, so there are no more hotels.
        assertFalse(bean.hasMoreHotel);
        assertSame(second, bean.lastSuccessRequest);

        // Page 1 again replaces everything; 1 of 5 is in, so more remain.
        sender.pushDataToCacheBeanFromResponse(bean, request(1), response(5, 1004));
        assertEquals(1, bean.hotelInfoList.size());
        assertEquals(1004, bean.hotelInfoList.get(0).hotelBasicInfo.hotelID);
        assertTrue(bean.hasMoreHotel);
    }

    private static HotelListSearchV2Request request(int page) {
        HotelListSearchV2Request request = new HotelListSearchV2Request();
        // Only the page index is set, which is what the sender's replace-or-append choice reads.
        request.sortingInfoModel.pageIndex = page;
        return request;
    }

    private static HotelListSearchV2Response response(int total, int... hotelIDs) {
        HotelListSearchV2Response response = new HotelListSearchV2Response();
        response.recordCount = total;
        // A null position is what makes the sender clear positionRemark.
        response.currentPosotionModel = null;
        for (int hotelID : hotelIDs) {
            HotelInformationModel hotel = new HotelInformationModel();
            hotel.hotelBasicInfoModel.hotelID = hotelID;
            response.hotelInfoList.add(hotel);
        }
        return response;
    }
}
