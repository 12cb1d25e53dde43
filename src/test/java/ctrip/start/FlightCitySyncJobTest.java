/*
 * Checks the airport city sync started by opening flight search from the home screen. The first
 * sync must ask from version 0, store the cities it receives, leave out the one the server's list
 * marks deleted, and keep the version it reached. A second tap on the home screen's flight tile
 * must then send no new sync request. The database is read through DatabaseAccess and
 * FlightDBUtils, and the server's received requests count the syncs.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.DbUtil;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.other.OtherAirportCityDataSynchronizeRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job: the flight tile's city sync asks for the records since the version the app holds and applies
 * each one: the server's list ends with a city it deleted, which the app does not store; the version
 * reached is kept, so the next tap on the tile asks for no second sync.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class FlightCitySyncJobTest {

    @Test
    public void syncAppliesEachRecordOnce() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            FlightSteps.openFlightSearch(home);
            // Polls the stored version under DbUtil.KEY_4 until it reads "2", the version reached
            // after all the server's records are applied; the sync finishes asynchronously, so a
            // direct read could still find the old value.
            StartRun.waitFor(() -> "2".equals(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_4)), 20000L);
            // A fresh app holds no city version, so the first request asks from 0.
            assertEquals(0, server.received(OtherAirportCityDataSynchronizeRequest.class).get(0).dataVersion);
            // CAN is among the applied records; SZX, the record the server deleted, must not be
            // found after the sync.
            assertNotNull(FlightDBUtils.getFlightCityModelByStr(4, "CAN"));
            assertNull(FlightDBUtils.getFlightCityModelByStr(4, "SZX"));

            // back on home, the flight tile again: the cities are up to date
            FlightSteps.pause();
            // The home grid is the fragment tagged "home"; its flight tile opens flight search
            // again.
            Fragment grid = home.getSupportFragmentManager().findFragmentByTag("home");
            grid.getView().findViewById(R.id.home_index_flight).performClick();
            StartRun.waitForStartedActivity(home, 5000L);
            FlightSteps.pause();
            // Still exactly one sync request: the stored version is already the server's latest,
            // so the second opening sends none.
            assertEquals(1, server.received(OtherAirportCityDataSynchronizeRequest.class).size());
        } finally {
            http.stop();
            server.stop();
        }
    }
}
