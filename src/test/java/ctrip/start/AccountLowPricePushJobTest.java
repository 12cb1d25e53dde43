package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import ctrip.android.view.h5.activity.H5Container;
import ctrip.android.view.home.CtripBootActivity;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.myctrip.CtripLowPriceTransitActivity;
import ctrip.android.view.push.PushReceiver;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job: a low-price flight alert's push, tapped while the app runs, opens the alert's page with
 * the route and dates of the push.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class AccountLowPricePushJobTest {

    @Test
    public void lowPricePushOpensTheAlert() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            // The home screen must already be running, since the push is tapped while the app
            // runs.
            CtripHomeActivity home = StartRun.startHome(server, http);

            Intent push = new Intent(home, CtripBootActivity.class);
            push.setAction("LOW_PRICE_TAG");
            // Marks the intent as coming from a push; the ADDITION extra carries the alert's data
            // as JSON.
            push.putExtra(PushReceiver.FROMPUSHINTENT, true);
            push.putExtra(PushReceiver.ADDITION,
                    "{\"dcc\":\"BJS\",\"acc\":\"SHA\",\"tid\":\"7001\",\"bad\":\"20270110\",\"ead\":\"20270120\"}");
            // setup() drives the boot activity through its lifecycle so it can forward to the
            // transit screen.
            CtripBootActivity boot = Robolectric.buildActivity(CtripBootActivity.class, push).setup().get();
            CtripLowPriceTransitActivity transit = AccountSteps.follow(boot, CtripLowPriceTransitActivity.class);

            // Waits up to 5 seconds for the transit screen to start its next activity and returns
            // that intent.
            Intent page = StartRun.waitForStartedActivity(transit, 5000L);
            assertEquals(H5Container.class.getName(), page.getComponent().getClassName());
            String url = page.getStringExtra(H5Container.URL_LOAD);
            // Each JSON key maps to a query parameter: dcc to depcode, acc to arrcode, bad to
            // bpushdate, ead to epushdate and tid to taskid.
            assertTrue(url, url.contains("depcode=BJS&arrcode=SHA&bpushdate=20270110&epushdate=20270120&taskid=7001"));
            // The transit screen closes itself once it has forwarded.
            assertTrue(transit.isFinishing());
        } finally {
            http.stop();
            server.stop();
        }
    }
}
