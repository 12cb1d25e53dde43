/*
 * Saves two schedule cards through UserCacheManager and reads them back. It then saves a single
 * card to show that the stored list is replaced, not added to. The test first waits for the
 * application's own database start-up, so the cache calls run only after the application reports
 * dbInitialized.
 */
package ctrip.business.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.basic.model.TravelOrderInformationModel;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The schedule's offline copy (schedule_offlinecache): the cards come back in their order with
 * their nested parts, a new save replaces the old cards, and the time of the save is kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class)
public class ScheduleOfflineCacheTest {

    @Test
    public void cardsAreKeptOfflineAndReplaced() throws Exception {
        CtripBaseApplication app = CtripBaseApplication.getInstance();
        // Waits at most 30 seconds. Each pass runs the main-looper work queued for the next 50 ms,
        // then sleeps 20 ms so start-up work off the main thread can advance. The assert below
        // fails the test if the flag never turns true.
        long end = System.currentTimeMillis() + 30000L;
        while (!app.dbInitialized && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("database ready", app.dbInitialized);

        ArrayList<TravelOrderInformationModel> cards = new ArrayList<TravelOrderInformationModel>();
        TravelOrderInformationModel flight = new TravelOrderInformationModel();
        flight.businessType = 1;
        flight.smartTripID = 7003;
        flight.itemName = "CA1501";
        // The memo mixes Chinese text with an apostrophe, so the read-back check covers quoting
        // and non-ASCII text in one value.
        flight.memo = "靠窗's seat";
        // A nested flight part is filled to check that nested models come back from the save.
        flight.flightInfoModel.departAirportName = "首都机场";
        cards.add(flight);
        TravelOrderInformationModel memo = new TravelOrderInformationModel();
        memo.businessType = 15;
        memo.smartTripID = 7004;
        memo.memo = "带护照";
        cards.add(memo);

        assertTrue(UserCacheManager.saveSchedules(cards));
        ArrayList<TravelOrderInformationModel> read = UserCacheManager.getSchedules();
        assertEquals(2, read.size());
        assertEquals(7003L, read.get(0).smartTripID);
        assertEquals("首都机场", read.get(0).flightInfoModel.departAirportName);
        assertEquals("靠窗's seat", read.get(0).memo);
        assertEquals("带护照", read.get(1).memo);
        String firstSave = UserCacheManager.getScheduleUpdatedTime();
        assertNotNull(firstSave);

        ArrayList<TravelOrderInformationModel> fewer = new ArrayList<TravelOrderInformationModel>();
        fewer.add(memo);
        // Saving a list of one card must leave only that card, ID 7004, rather than three.
        assertTrue(UserCacheManager.saveSchedules(fewer));
        read = UserCacheManager.getSchedules();
        assertEquals(1, read.size());
        assertEquals(7004L, read.get(0).smartTripID);
        assertNotNull(UserCacheManager.getScheduleUpdatedTime());
    }
}
