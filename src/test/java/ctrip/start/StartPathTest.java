package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ctrip.android.view.home.CtripHomeActivity;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command's path: the application boots (database, config, client id, crash handler),
 * the launcher waits for it and opens home, which shows its five tabs with the home grid first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class)
public class StartPathTest {

    @Test
    public void launcherReachesHomeAfterBoot() throws Exception {
        // startHome points the app at whatever host and port each server reports, so the numbers
        // passed here need not be fixed ones.
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);

            CtripBaseApplication app = CtripBaseApplication.getInstance();
            assertTrue("boot done", app.initialized);
            assertTrue("database ready", app.dbInitialized);
            assertTrue("home created", app.isFirstLaunch);
            assertEquals("home", home.getTabHost().getCurrentTab().tag);
            assertTrue(home.getSupportFragmentManager().findFragmentByTag("home").isVisible());
            // the start's data sync (client id, server time, notices) has ended through the boot handler
            for (int i = 0; i < 100 && !AppConfigUtil.isLoadingFinished(); i++) {
                // Only lets the main thread run: any intent home asks for is taken off the queue
                // and dropped. Each round lasts about 50 to 70 ms of wall time, so the whole wait
                // is bounded near 5 to 7 s.
                StartRun.waitForStartedActivity(home, 50L);
            }
            assertTrue("start's data sync ended", AppConfigUtil.isLoadingFinished());
        } finally {
            // The servers are stopped in finally, so a failed assertion does not leave them
            // running for the next test.
            http.stop();
            server.stop();
        }
    }
}
