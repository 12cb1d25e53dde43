/*
 * Opens the train search and waits until the station sync request has arrived once and the station
 * table holds 上海虹桥, so both pickers work on the synced stations. The departure is then picked by
 * tapping a row in the train city list, and the arrival by typing pinyin in the list's search box
 * and clicking its first result. After each pick, the picker's result is handed back to the search
 * by hand, and the field must show the station name.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.train.TrainInquireActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.citylist.CityListActivityV2;
import ctrip.business.database.TrainDatabase;
import ctrip.business.other.OtherTrainStationDataSynchronizeRequest;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job: home's train tile syncs the train stations from the server into the station table; the
 * train search's departure and arrival fields open the train city list, whose stations are picked
 * from the list or found by its search box, and shown in the fields.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class PickTrainStationJobTest {

    @Test
    public void stationsAreSyncedAndPicked() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            TrainInquireActivity inquire = TrainSteps.openSearch(server, http);
            // Both conditions are needed: a received request does not by itself mean the table was
            // written. The count must be exactly one, so a second sync request keeps the wait from
            // passing until its 20 second limit.
            StartRun.waitFor(() -> server.received(OtherTrainStationDataSynchronizeRequest.class).size() == 1
                    && TrainDatabase.getTrainStation("上海虹桥") != null, 20000L);

            EditText depart = (EditText) inquire.findViewById(R.id.train_inquire_depart_station);
            depart.performClick();
            CityListActivityV2 picker = FlightSteps.follow(inquire, CityListActivityV2.class);
            CitySteps.tapCity(picker, "北京南", false);
            // Robolectric does not deliver the picker's result to the search, so its result code
            // and intent are passed in directly; the departure field is only filled after this.
            shadowOf(inquire).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            assertEquals("北京南", depart.getText().toString());

            // the arrival from the list's search box: "shang" finds 上海虹桥
            EditText arrive = (EditText) inquire.findViewById(R.id.train_inquire_arrive_station);
            FlightSteps.pause();
            arrive.performClick();
            picker = FlightSteps.follow(inquire, CityListActivityV2.class);
            picker.findViewById(R.id.search_view).performClick();
            // Idling lets the search box open before text is typed into it.
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) picker.findViewById(R.id.auto_fix_text)).setText("shang");
            // Advancing the looper clock 300 ms lets any delayed search work posted after the
            // typing run before the result list is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            ListView results = (ListView) picker.findViewById(R.id.auto_fix_result_list);
            // The first adapter item must be 上海虹桥; items are CityModelForCityList, whose cityModel
            // carries the name.
            assertEquals("上海虹桥", ((CityModelForCityList) results.getAdapter().getItem(0)).cityModel.cityName);
            // The click goes through the list's item handler with a row view the adapter builds
            // for position 0, rather than a touch on the screen.
            results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(inquire).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            assertEquals("上海虹桥", arrive.getText().toString());
        } finally {
            http.stop();
            server.stop();
        }
    }
}
