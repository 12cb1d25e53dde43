package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.inland.FlightReturnTicketActivity;
import ctrip.android.view.flight.showboard.FlightDynamicDetailActivity;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.schedule.fragment.ScheduleCardDetailFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.flight.FlightOrderDetailSearchRequest;
import ctrip.business.flight.FlightTicketRefundChangeSearchV2Request;
import ctrip.business.flight.FlightVarDetailSearchRequest;
import ctrip.business.flight.model.FlightVarSearchItemModel;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Job: the flight card of the schedule opens its detail (the flight and what there is to discover
 * around it, from the server stand-in); its 航班动态 shows the status of the card's flight, asked
 * for by its number and day; its share button shares the card's text, with the card's
 * import link, through the channel picker (here by copying it); its order actions offer change and
 * refund, and the refund loads the order and its refund terms from the server and opens the refund
 * page. Another card's detail shows the places around that card, their distances in metres or km.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ScheduleCardDetailShareJobTest {

    @Test
    public void cardDetailSharesAndRefunds() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = ScheduleSteps.startOnTravelTab(server, http);
            ListView list = (ListView) home.findViewById(R.id.travel_schedule_card_list);

            Fragment detail = ScheduleSteps.openCardDetail(home, list, 1);
            ListView detailList = (ListView) detail.getView().findViewById(R.id.travel_schedule_card_detail_list);
            // the places come after the card's header and the places' title
            StartRun.waitFor(() -> detailList.getAdapter().getCount() > 2
                    && ((ScheduleCardDetailFragment) detail).isReady(), 20000L);
            // Lays the detail out so its rows are shown before their texts are collected.
            ScheduleSteps.layout(detail.getView());
            List<String> texts = StartRun.visibleTexts(detail.getView());
            // The airport text comes from the card's header row at the top of the detail.
            assertTrue(texts.toString(), texts.contains("首都机场"));
            // the flight to 上海: 上海's places, not another city's
            assertTrue(texts.toString(), texts.contains("豫园") && !texts.contains("通天阁"));

            // 航班动态: the status of the card's flight, asked for by its number and day
            View dynamics = FlightSteps.findText(detail.getView(), "航班动态");
            // touch sends the tap at the view's centre through its window, so the view must lie
            // inside the window for the tap to reach it.
            StartRun.assertOnScreen(dynamics);
            StartRun.touch(dynamics);
            FlightDynamicDetailActivity status = FlightSteps.follow(home, FlightDynamicDetailActivity.class);
            // Waits up to 20 s for the status page to show the text that the server's answer fills
            // in.
            StartRun.waitFor(() -> StartRun.visibleTexts(status.getWindow().getDecorView()).toString().contains("T3 - "), 20000L);
            // The first recorded status request's first item holds the number and search day the
            // app asked for.
            FlightVarSearchItemModel asked = server.received(FlightVarDetailSearchRequest.class).get(0).flightVarSearchItemList.get(0);
            // Joining the two fields into one string makes a failure show both values at once.
            assertEquals("CA1501 20270109", asked.flightNo + " " + asked.searchDate);
            String shown = StartRun.visibleTexts(status.getWindow().getDecorView()).toString();
            // The page shows the date with dashes and two spaces after the flight number.
            assertTrue(shown, shown.contains("CA1501  2027-01-09") && shown.contains("计划"));
            StartRun.writePng(status, new File("target/schedule-flight-status.png"));
            // The status page is finished so it does not stay in front of the detail for the later
            // steps.
            status.finish();

            // share: the channel picker, then "其他", which copies the card's text
            FlightSteps.tapText(detail.getView(), "分享");
            // 600 ms of looper time lets the channel picker dialog come up before it is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
            assertNotNull(picker);
            // The item at index 5 is checked by its label before it is clicked, so a reordered
            // channel list fails here instead of tapping a different channel.
            assertEquals("其他", shadowOf(picker).getItems()[5].toString());
            shadowOf(picker).clickOnItem(5);
            shadowOf(Looper.getMainLooper()).idle();
            ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied text is read back as the clipboard's first item.
            String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
            // The copied text must name the flight and end with the card's import link, whose id
            // is 7003.
            assertTrue(copied, copied.contains("CA1501") && copied.endsWith("http://m.travelapp.example/schedule/import?id=7003"));

            // refund: the order's actions (change and refund), then "退票", which loads the order and
            // its refund terms from the server and opens the refund page
            FlightSteps.tapText(detail.getView(), "退改签");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // The order actions come up as a fragment in home, found by its literal tag.
            Fragment actions = home.getSupportFragmentManager().findFragmentByTag("REBOOKANDREFUND_LISTVIEW_TAG");
            assertNotNull(actions);
            // Each action view carries its label as its tag, so it is found by that text.
            assertNotNull(actions.getView().findViewWithTag("改签"));
            View refund = actions.getView().findViewWithTag("退票");
            assertNotNull(refund);
            refund.performClick();
            // The order detail is asked for first, then the refund terms, and each count must
            // reach exactly one.
            StartRun.waitFor(() -> server.received(FlightOrderDetailSearchRequest.class).size() == 1, 20000L);
            assertEquals(5001L, server.received(FlightOrderDetailSearchRequest.class).get(0).longOrderId);
            StartRun.waitFor(() -> server.received(FlightTicketRefundChangeSearchV2Request.class).size() == 1, 20000L);
            assertEquals(1, server.received(FlightTicketRefundChangeSearchV2Request.class).get(0).requestType);
            // The refund page is only recorded as an intent, not built, so the check stops at its
            // class name.
            Intent refundPage = StartRun.waitForStartedActivity(home, 5000L);
            assertNotNull(refundPage);
            assertEquals(FlightReturnTicketActivity.class.getName(), refundPage.getComponent().getClassName());

            // the card of the user's own plan (the Bund): the places around it, 850 m and 1.2 km away
            home.getSupportFragmentManager().popBackStackImmediate();
            home.getSupportFragmentManager().popBackStackImmediate();
            Fragment bund = ScheduleSteps.openCardDetail(home, list, 100);
            ListView bundList = (ListView) bund.getView().findViewById(R.id.travel_schedule_card_detail_list);
            // As above, more than two rows means the places have arrived after the header and the
            // title.
            StartRun.waitFor(() -> bundList.getAdapter().getCount() > 2 && ((ScheduleCardDetailFragment) bund).isReady(), 20000L);
            ScheduleSteps.layout(bund.getView());
            texts = StartRun.visibleTexts(bund.getView());
            StartRun.writePng(home, new File("target/schedule-card-nearby.png"));
            // One distance under a kilometre is shown in metres and one above it in kilometres
            // with one decimal.
            assertTrue(texts.toString(), texts.contains("外白渡桥") && texts.contains("距850米") && texts.contains("距1.2公里"));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
