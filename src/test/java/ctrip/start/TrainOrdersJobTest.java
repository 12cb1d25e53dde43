package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.order.MyCtripOrderListActivity;
import ctrip.android.view.train.TrainInquireActivity;
import ctrip.android.view.train.TrainOrderDetailActivity;
import ctrip.android.view.train.fragment.TrainOrderFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.train.TrainOrderDetailSearchRequest;
import ctrip.business.train.model.OrderItemInforModel;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;
import ctrip.viewcache.myctrip.orderInfo.TrainOrderDetailCacheBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job: my train orders. A train booked from the train search shows, under its own number, in the
 * train order list of the search's "orders" menu beside the account's order, and opens its own
 * detail: its train, the seat booked (动卧), stations, amount, status, passengers and the contact
 * phone typed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class TrainOrdersJobTest {

    @Test
    public void orderListAndDetailFromTheTrainSearch() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            TrainInquireActivity inquire = TrainSteps.openSearch(server, http);
            TrainOrderFragment booked = TrainSteps.openPayPage(TrainSteps.openOrder(inquire, "北京南", "上海虹桥", "D313"), 2, "13912345678");
            long bookedId = booked.paymentCacheBean.orderInfoModel.orderID;
            // Requiring a number other than 50001 keeps the row search below from matching an
            // order with that number instead of the one just booked.
            assertNotEquals(50001L, bookedId);
            // Menu item 4103 is expected to ask for the order list; the wait gives it up to 5 s.
            shadowOf(inquire).clickMenuItem(4103);
            Intent next = StartRun.waitForStartedActivity(inquire, 5000L);
            assertEquals(MyCtripOrderListActivity.class.getName(), next.getComponent().getClassName());
            final MyCtripOrderListActivity orders = Robolectric.buildActivity(MyCtripOrderListActivity.class, next).setup().visible().get();
            // Once the G101 row shows, the list has loaded, so the booked order's row can be
            // looked for.
            StartRun.waitFor(() -> TrainSteps.texts(orders).contains("G101 北京南-上海虹桥"), 20000L);
            ListView list = (ListView) orders.findViewById(R.id.order_list_listview);
            int row = 0;
            // Skips rows whose item is not an OrderItemInforModel and stops at the one with the
            // booked number; the loop has no upper bound, so it relies on that order being listed.
            while (!(list.getAdapter().getItem(row) instanceof OrderItemInforModel) || ((OrderItemInforModel) list.getAdapter().getItem(row)).orderId != bookedId) {
                row++;
            }
            // its train, stations, date and amount as booked (two tickets)
            assertEquals("20270110194700", ((OrderItemInforModel) list.getAdapter().getItem(row)).itineraryItemList.get(0).departureDate);
            String texts = TrainSteps.texts(orders);
            assertTrue(texts, texts.contains("D313 北京南-上海虹桥") && texts.contains("¥1456.00"));
            assertTrue(TrainSteps.texts(orders), TrainSteps.texts(orders).contains(orders.getString(R.string.train_order_management)));
            assertTrue(TrainSteps.texts(orders), TrainSteps.texts(orders).contains("待支付"));

            // the booked order opens its own detail: its number, train, seat, stations, amount and the
            // contact phone typed; the page holds its status and the two passengers booked
            list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
            next = StartRun.waitForStartedActivity(orders, 20000L);
            assertEquals(TrainOrderDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(bookedId, server.received(TrainOrderDetailSearchRequest.class).get(0).orderId);
            TrainOrderDetailActivity detail = Robolectric.buildActivity(TrainOrderDetailActivity.class, next).setup().visible().get();
            texts = TrainSteps.texts(detail);
            assertTrue(texts, texts.contains(String.valueOf(bookedId)) && texts.contains("D313  2027-01-10  北京南 - 上海虹桥  动卧\n"
                    + detail.getString(R.string.train_order_real_pay, "1456")) && texts.contains("13912345678"));
            // Status and passengers are checked on the page's view data rather than in its visible
            // texts.
            TrainOrderDetailCacheBean shown = (TrainOrderDetailCacheBean) detail.mViewData;
            assertEquals("待支付", shown.orderStatusRemark);
            assertEquals(2, shown.trainPassengerItemList.size());
            assertEquals("张三", shown.trainPassengerItemList.get(0).passengerName);
            assertEquals("李四", shown.trainPassengerItemList.get(1).passengerName);
            StartRun.writePng(detail, new java.io.File("target/train-order-detail.png"));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
