/*
 * Starts the app against a business server and an HTTP server, logs a member in through
 * AccountSteps and checks the account home. Once the order counts have loaded, the unpaid and
 * not-travelled badges must be visible and the to-comment badge must not be. The test then taps
 * five entries in turn. From the intent each tap starts, it reads the web container class and the
 * URL that page would load.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.unicom.R;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job: the account home of a member, with the order counts from the server stand-in as badges,
 * and its all-orders, coupons, points, favourites and messages entries opening their web pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class AccountOrdersJobTest {

    @Test
    public void accountHomeWithOrdersAndPages() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = AccountSteps.startLoggedIn(server, http);

            // Unpaid 1 and not travelled 2 from the stand-in: their badges show, to-comment's not.
            StartRun.waitFor(() -> badgeShown(home, R.id.nonpay_msginfoview) && badgeShown(home, R.id.unused_msginfoview), 20000);
            assertTrue(!badgeShown(home, R.id.uncomment_msginfoview));

            // Holds one URL per entry, in the same order as entries; the set check below counts
            // five only if all five URLs differ.
            String[] pages = new String[5];
            int[] entries = {R.id.allorder_containerview, R.id.coupon_msginfobar, R.id.infobar_my_integral,
                    R.id.infobar_my_collect, R.id.msgcenter_msginfoview};
            for (int i = 0; i < entries.length; i++) {
                // Advances the main looper's clock by 600 ms before each tap, so tasks posted
                // after the previous tap have run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
                home.findViewById(entries[i]).performClick();
                // Takes the activity intent started by this tap; a null result would throw on
                // getComponent in the next line.
                Intent page = StartRun.waitForStartedActivity(home, 5000L);
                assertEquals(H5Container.class.getName(), page.getComponent().getClassName());
                pages[i] = page.getStringExtra(H5Container.URL_LOAD);
                assertTrue(pages[i], pages[i] != null && pages[i].length() > 0);
            }
            // Five entries, five different pages.
            assertEquals(5, new java.util.HashSet<String>(java.util.Arrays.asList(pages)).size());
            System.out.println("Account pages: " + java.util.Arrays.toString(pages));
        } finally {
            // Both servers are stopped even when an assertion fails, the HTTP one first.
            http.stop();
            server.stop();
        }
    }

    /**
     * Treats the second child of the badge's view group as the count view; the cast and
     * getChildAt(1) need a ViewGroup with at least two children, or the test throws.
     */
    private static boolean badgeShown(CtripHomeActivity home, int id) {
        View count = ((ViewGroup) home.findViewById(id)).getChildAt(1);
        return count.getVisibility() == View.VISIBLE;
    }
}
