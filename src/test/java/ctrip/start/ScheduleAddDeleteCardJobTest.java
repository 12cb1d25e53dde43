/*
 * Runs add, move, delete and memo on the schedule's card list in the travel tab, one after another
 * in a single run, so each step's counts build on the last: 4 cards after the add, 3 after the
 * delete. Each action is checked twice, by the request the business server recorded and by what
 * the list or detail shows afterwards. Waits poll for up to 20 s because answers arrive
 * asynchronously. idleFor advances the main looper's clock so delayed work, such as closing a
 * page, runs before the next tap.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.schedule.fragment.ScheduleAddCardFragment;
import ctrip.android.view.schedule.fragment.ScheduleMemoEditFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.basic.AddSmartTripRequest;
import ctrip.business.basic.DeleteSmartTripRequest;
import ctrip.business.basic.UpdateSmartTripRequest;
import ctrip.business.basic.UserTravelSearchRequest;
import ctrip.business.basic.model.TravelOrderInformationModel;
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

/**
 * Job: add a card to the schedule (a train by its number) on the add-card page, move a card to
 * another day from its detail, then delete a card with a long press and the delete option, and
 * add a memo (named as the schedule's memo card); each goes to the server stand-in, the added card
 * stays when the schedule is loaded again and the moved card shows its new day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScheduleAddDeleteCardJobTest {

    @Test
    public void addsEditsAndDeletesCards() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = ScheduleSteps.startOnTravelTab(server, http);
            // The same list view is read through the whole run; its adapter is replaced as answers
            // arrive.
            ListView list = (ListView) home.findViewById(R.id.travel_schedule_card_list);

            // add: the train page of the pager, the train's number, "add"
            Fragment add = ScheduleSteps.openAddCard(home, 2);
            // Kept so the test can check later that the closed add page has left the window.
            View addPage = add.getView();
            ((EditText) add.getView().findViewById(R.id.travel_schedule_add_card_name)).setText("d313");
            add.getView().findViewById(R.id.travel_schedule_add_card_submit).performClick();
            // Waits for both conditions: the request has arrived and the add fragment is gone, so
            // the checks after this see the list.
            StartRun.waitFor(() -> server.received(AddSmartTripRequest.class).size() == 1
                    && home.getSupportFragmentManager().findFragmentByTag(ScheduleAddCardFragment.TAG) == null, 20000L);
            AddSmartTripRequest sent = server.received(AddSmartTripRequest.class).get(0);
            assertEquals(5, sent.businessType);
            assertEquals("D313", sent.itemName);
            // The request must carry the upper-cased name and the card's business and operation
            // types.
            assertEquals(0, sent.operationType);

            // the schedule is loaded again after the add: the new card stays. The app sorts the added card
            // in by its day at once; the server's list, which keeps it at its end, replaces that on the answer
            StartRun.waitFor(() -> server.received(UserTravelSearchRequest.class).size() == 2 && list.getAdapter().getCount() == 4
                    && "D313".equals(((TravelOrderInformationModel) list.getAdapter().getItem(3)).itemName), 20000L);
            // the closed add page has left the screen: the list is what shows
            StartRun.writePng(home, new File("target/schedule-card-added.png"));
            // False once the add page's view has been removed from the window, and not merely
            // hidden behind the list.
            assertFalse(addPage.isAttachedToWindow());
            assertTrue(list.isShown());

            // edit: the train card's detail, its time, another day on the calendar
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            Fragment detail = ScheduleSteps.openCardDetail(home, list, 5);
            View time = detail.getView().findViewById(R.id.travel_schedule_card_time);
            // The time row must be on screen, since a user could only tap it then.
            StartRun.assertOnScreen(time);
            time.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment calendar = home.getSupportFragmentManager().findFragmentByTag("ScheduleCalendarViewBase");
            assertNotNull(calendar);
            // The calendar's view is laid out by hand so that its day cells exist and can be
            // searched for "12".
            ScheduleSteps.layout(calendar.getView());
            View day12 = FlightSteps.findText(calendar.getView(), "12");
            assertNotNull(day12);
            ((View) day12.getParent()).performClick();
            StartRun.waitFor(() -> server.received(UpdateSmartTripRequest.class).size() == 1, 20000L);
            UpdateSmartTripRequest moved = server.received(UpdateSmartTripRequest.class).get(0);
            // Card 7001 is the one whose detail is open. The new departure and arrival keep the
            // card's 07:00 and 12:48 times and move them to day 12.
            assertEquals(7001L, moved.smartTripID);
            assertEquals("20270112070000", moved.dateChangeInformationModel.departDate);
            assertEquals("20270112124800", moved.dateChangeInformationModel.arriveDate);
            // the server's answer moves the card: its detail, then the list, show the new day
            StartRun.waitFor(() -> StartRun.visibleTexts(detail.getView()).contains("01月12日 07:00-12:48"), 20000L);
            // Lets the detail's update settle before its back button is pressed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            detail.getView().findViewById(R.id.travel_schedule_card_detail_back).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // until the schedule loaded again answers, the moved card stands after the added D313 by its new day
            StartRun.waitFor(() -> StartRun.visibleTexts(ScheduleSteps.cardOfType(list, 5)).contains("01月12日 07:00-12:48"), 20000L);

            // delete: a long press on the first card, then the delete option
            ScheduleSteps.layout(list);
            // getChildAt(0) is the first laid-out row; it matches adapter item 0 only while the
            // list is scrolled to the top, and the layout call above makes the rows exist.
            View card = list.getChildAt(0);
            // The id is read before the delete because the item then leaves the adapter.
            long firstId = ((TravelOrderInformationModel) list.getAdapter().getItem(0)).smartTripID;
            assertTrue(card.performLongClick());
            shadowOf(Looper.getMainLooper()).idle();
            Fragment dialog = home.getSupportFragmentManager().findFragmentByTag("DELETE_LISTVIEW_TAG");
            assertNotNull(dialog);
            // The delete option in the long-press dialog is found by its tag, 删除.
            dialog.getView().findViewWithTag("删除").performClick();
            // Four cards minus the deleted one leaves 3.
            StartRun.waitFor(() -> list.getAdapter().getCount() == 3, 20000L);
            List<DeleteSmartTripRequest> deleted = server.received(DeleteSmartTripRequest.class);
            assertEquals(1, deleted.size());
            // Exactly one delete was sent, and it was for the first card's id.
            assertEquals(firstId, deleted.get(0).smartTripID);

            // a memo: the memo page of the pager, its text written on the memo page, "add"; the card's name is the memo's
            Fragment memo = ScheduleSteps.openAddCard(home, 4);
            // The memo button opens the memo edit page over the add page; its text is saved before
            // the card is submitted.
            memo.getView().findViewById(R.id.travel_schedule_add_card_memo).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment edit = home.getSupportFragmentManager().findFragmentByTag(ScheduleMemoEditFragment.TAG);
            ((EditText) edit.getView().findViewById(R.id.travel_schedule_memo_input)).setText("带护照");
            edit.getView().findViewById(R.id.travel_schedule_memo_save).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            memo.getView().findViewById(R.id.travel_schedule_add_card_submit).performClick();
            StartRun.waitFor(() -> server.received(AddSmartTripRequest.class).size() == 2, 20000L);
            // get(1) is the second add of the run, after D313.
            AddSmartTripRequest memoCard = server.received(AddSmartTripRequest.class).get(1);
            assertEquals(15, memoCard.businessType);
            assertEquals("备忘", memoCard.itemName);
            // The card's name is the fixed memo name, and the typed text goes in its memo field.
            assertEquals("带护照", memoCard.memo);
        } finally {
            // Stopped in finally, so a failed wait or assertion never leaves a server running.
            http.stop();
            server.stop();
        }
    }
}
