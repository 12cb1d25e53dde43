package ctrip.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.schedule.fragment.ScheduleAddCardFragment;
import ctrip.android.view.schedule.fragment.ScheduleCardDetailFragment;
import ctrip.base.core.util.ClickUtil;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;

/** Steps the schedule and common-pieces job tests share. */
final class ScheduleSteps {

    private ScheduleSteps() {
    }

    /** Starts home and taps its travel tab; returns home once the schedule shows its three cards. */
    static CtripHomeActivity startOnTravelTab(BusinessServerStandIn server, HttpServerStandIn http) throws InterruptedException {
        CtripHomeActivity home = StartRun.startHome(server, http);
        // The travel tab loads its cards only after this tap.
        home.findViewById(R.id.traveller).performClick();
        ListView list = (ListView) home.findViewById(R.id.travel_schedule_card_list);
        // The list is looked up once; if it is null, the wait runs out instead of throwing.
        StartRun.waitFor(() -> list != null && list.getAdapter().getCount() == 3, 20000L);
        return home;
    }

    /** Taps the travel tab's "add" and turns the add-card page's pager to the card kind's page. */
    static Fragment openAddCard(CtripHomeActivity home, int page) {
        home.findViewById(R.id.travel_schedule_add_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment add = home.getSupportFragmentManager().findFragmentByTag(ScheduleAddCardFragment.TAG);
        assertNotNull(add);
        ((ViewPager) add.getView().findViewById(R.id.travel_schedule_add_card_pager)).setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        return add;
    }

    /**
     * Taps the list's card of the business type and returns the card detail page it opens. The tap
     * comes, as a user's would, after the app's double-tap guard (ClickUtil) has let the last tap go;
     * the page is returned once it shows the card.
     */
    static Fragment openCardDetail(CtripHomeActivity home, ListView list, int businessType) throws InterruptedException {
        // Waits one ClickUtil.INTERVAL first, so the guard does not drop this tap as part of a
        // double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClickUtil.INTERVAL));
        cardOfType(list, businessType).performClick();
        // 600 ms of posted work is let run, so the detail fragment is added before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Fragment detail = home.getSupportFragmentManager().findFragmentByTag(ScheduleCardDetailFragment.TAG);
        assertNotNull(detail);
        // The page is returned only once isReady holds, so callers can tap its contents.
        StartRun.waitFor(() -> ((ScheduleCardDetailFragment) detail).isReady(), 20000L);
        return detail;
    }

    /** The card of the schedule list that shows an order of the business type (1 flight, 5 train). */
    static View cardOfType(ListView list, int businessType) {
        // Only laid-out rows are searched, so a card below the 1280 px height is not found.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            Object tag = list.getChildAt(i).getTag();
            // Each row's tag carries the order model of the card it shows.
            if (tag instanceof TravelOrderInformationModel && ((TravelOrderInformationModel) tag).businessType == businessType) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no card of type " + businessType);
    }

    /** Measures and lays out a view at a phone's size, so that lists make their rows. */
    static void layout(View view) {
        // 720 by 1280 px is the 360 by 640 dp of the qualifiers at xhdpi's scale of 2.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }
}
