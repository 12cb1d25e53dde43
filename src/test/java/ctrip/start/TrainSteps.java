package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.train.TrainInquireActivity;
import ctrip.android.view.train.TrainOrderActivity;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;

import org.robolectric.Robolectric;

/** Steps the train jobs share: from home to the train search, and on to a train's order form. */
class TrainSteps {


    /** Home, the train tile, the search screen. */
    static TrainInquireActivity openSearch(BusinessServerStandIn server, HttpServerStandIn http) {
        // Both callers, the search job and the booking steps, start from a fresh home screen on
        // the given servers.
        CtripHomeActivity home = StartRun.startHome(server, http);
        home.findViewById(R.id.home_index_train).performClick();
        Intent next = StartRun.waitForStartedActivity(home, 5000L);
        assertNotNull(next);
        assertEquals(TrainInquireActivity.class.getName(), next.getComponent().getClassName());
        TrainInquireActivity inquire = Robolectric.buildActivity(TrainInquireActivity.class, next).setup().visible().get();
        // Runs the search screen's pending posts, so its fragment and fields are in place before
        // callers type.
        shadowOf(Looper.getMainLooper()).idle();
        return inquire;
    }

    /** Searches 北京南 - 上海虹桥, opens G101's stops and books it: the order form. */
    static TrainOrderActivity openOrder(BusinessServerStandIn server, HttpServerStandIn http) throws Exception {
        // G101 from 北京南 to 上海虹桥 on 20270110 is what the book and pay jobs assert against.
        return openOrder(openSearch(server, http), "北京南", "上海虹桥", "G101");
    }

    /** On the search screen: searches between the stations, opens the stops of the train of this number and books it. */
    static TrainOrderActivity openOrder(TrainInquireActivity inquire, String from, String to, String train) throws Exception {
        ((EditText) inquire.findViewById(R.id.train_inquire_depart_station)).setText(from);
        ((EditText) inquire.findViewById(R.id.train_inquire_arrive_station)).setText(to);
        ((EditText) inquire.findViewById(R.id.train_inquire_depart_date)).setText("20270110");
        inquire.findViewById(R.id.train_inquire_search_button).performClick();
        final ListView list = (ListView) inquire.findViewById(R.id.train_inquire_train_list);
        StartRun.waitFor(() -> list.getAdapter().getCount() > 0, 20000L);
        int row = 0;
        // Items are row strings. Matching the number plus a space keeps "G10" from matching
        // "G101". There is no bound, so the train must be listed.
        while (!((String) list.getAdapter().getItem(row)).startsWith(train + " ")) {
            row++;
        }
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        final FrameLayout stops = (FrameLayout) inquire.findViewById(R.id.train_inquire_stop_container);
        StartRun.waitFor(() -> stops.getChildCount() > 0, 20000L);
        // Book is tapped only after the chosen train's stops show.
        inquire.findViewById(R.id.train_inquire_book_button).performClick();
        Intent next = StartRun.waitForStartedActivity(inquire, 5000L);
        assertNotNull(next);
        assertEquals(TrainOrderActivity.class.getName(), next.getComponent().getClassName());
        TrainOrderActivity order = Robolectric.buildActivity(TrainOrderActivity.class, next).setup().visible().get();
        // Moves the clock on by 300 ms, so delayed posts of the order form run before callers use
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return order;
    }

    /** The order form with a valid passenger and the contact phone, submitted: the pay page over it. */
    static ctrip.android.view.train.fragment.TrainOrderFragment openPayPage(BusinessServerStandIn server, HttpServerStandIn http) throws Exception {
        // One passenger, 张三, with phone 13800138000.
        return openPayPage(openOrder(server, http), 1, "13800138000");
    }

    /** The order form with the first one or two valid passengers and the contact phone, submitted. */
    static ctrip.android.view.train.fragment.TrainOrderFragment openPayPage(final TrainOrderActivity order, int passengers, String phone) throws Exception {
        final ctrip.android.view.train.fragment.TrainOrderFragment form = (ctrip.android.view.train.fragment.TrainOrderFragment)
                order.getSupportFragmentManager().findFragmentById(R.id.train_order_container);
        StartRun.waitFor(() -> form.orderCacheBean.isBookable, 20000L);
        // Passengers are added in this order: a count of 1 books 张三 only, and 2 adds 李四. A count
        // above two runs past the array.
        String[][] people = {{"张三", "11010519491231002X"}, {"李四", "110105198001010016"}};
        for (int i = 0; i < passengers; i++) {
            ((EditText) order.findViewById(R.id.train_order_passenger_name)).setText(people[i][0]);
            ((EditText) order.findViewById(R.id.train_order_passenger_id)).setText(people[i][1]);
            tap(order.findViewById(R.id.train_order_add_passenger));
        }
        ((EditText) order.findViewById(R.id.train_order_contact_phone)).setText(phone);
        tap(order.findViewById(R.id.train_order_submit));
        // The pay page counts as open once a PayTypeFragment is added under its class name.
        StartRun.waitFor(() -> order.getSupportFragmentManager().findFragmentByTag(
                ctrip.base.logical.component.commonview.pay.PayTypeFragment.class.getName()) != null, 20000L);
        return form;
    }

    /** Taps the view and lets the main thread run. */
    static void tap(android.view.View view) {
        // A click can post work to the main looper; idling runs it before the next step reads the
        // screen.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The texts of all visible views of the window as one list string, used for contains checks
     * and as assertion messages.
     */
    static String texts(Activity activity) {
        return StartRun.visibleTexts(activity.getWindow().getDecorView()).toString();
    }
}
