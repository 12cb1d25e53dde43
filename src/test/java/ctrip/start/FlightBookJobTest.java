package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import android.widget.EditText;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.common.view.PersonListForFlight;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.android.view.flight.inland.FlightListActivity;
import ctrip.android.view.flight.inland.FlightSingleTransitionActivityV2;
import ctrip.android.view.flight.inland.fragment.FlightOrderFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.pay.PayTypeFragment;
import ctrip.business.flight.FlightDetailSearchV2Request;
import ctrip.business.flight.FlightOrderCreateV2Request;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 3: a member books: a flight of the list, its classes and fares from the stand-in, the
 * class opens the order form, the form's passenger entry opens the member's passenger list with
 * the stand-in's passenger; with the passenger and a contact phone the order is submitted to the
 * server and the pay page opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class FlightBookJobTest {

    @Test
    public void classesOrderFormAndPassengers() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            FlightInquireActivity inquire = FlightSteps.openFlightSearchAsMember(server, http);
            inquire.findViewById(R.id.bt_flight_schedule_search).performClick();
            FlightListActivity list = FlightSteps.follow(inquire, FlightListActivity.class);
            ListView flights = (ListView) list.findViewById(R.id.flight_list_listview);
            StartRun.waitFor(() -> flights.getAdapter().getCount() == 2, 10000L);
            FlightSteps.pause(); // taps closer than half a second apart are ignored
            flights.getAdapter().getView(0, null, flights).performClick();
            FlightSingleTransitionActivityV2 detail = FlightSteps.follow(list, FlightSingleTransitionActivityV2.class);
            ListView classes = (ListView) detail.findViewById(R.id.segment_list_view);
            StartRun.waitFor(() -> classes.getAdapter().getCount() == 1, 10000L);
            assertEquals("1", server.received(FlightDetailSearchV2Request.class).get(0).productID); // CA1501's fare
            List<String> texts = StartRun.visibleTexts(detail.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("￥1240"));

            // the class: the order form opens below it
            FlightSteps.pause();
            classes.performItemClick(classes.getAdapter().getView(0, null, classes), 0, 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            StartRun.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag(FlightOrderFragment.class.getName()) != null, 10000L);

            // the passengers: the member's passenger list opens over the form
            FlightSteps.pause();
            FlightSteps.tapText(detail.getWindow().getDecorView(), "添加乘机人");
            Fragment persons = detail.getSupportFragmentManager().findFragmentByTag(PersonListForFlight.class.getName());
            assertTrue(persons != null && persons.isVisible());
            StartRun.waitFor(() -> StartRun.visibleTexts(persons.getView()).contains("李四"), 10000L);

            // the member's passenger is picked and the list is closed with its title button
            FlightSteps.pause();
            FlightSteps.tapText(persons.getView(), "李四");
            FlightSteps.pause();
            persons.getView().findViewById(4099).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            List<String> form = StartRun.visibleTexts(detail.getWindow().getDecorView());
            assertTrue(form.toString(), form.contains("1人") && !persons.isAdded());

            // contact phone, then submit: the order goes to the server and the pay page opens
            ((EditText) FlightSteps.findText(detail.getWindow().getDecorView(), "联系人手机")).setText("13800138000");
            FlightSteps.pause();
            FlightSteps.tapText(detail.getWindow().getDecorView(), "提交订单");
            StartRun.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag(PayTypeFragment.class.getName()) != null, 20000L);
            FlightOrderCreateV2Request order = server.received(FlightOrderCreateV2Request.class).get(0);
            assertEquals("13800138000", order.contactInfoModel.contactPhone);
            assertEquals("李四", order.passengerList.get(0).passengerName);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
