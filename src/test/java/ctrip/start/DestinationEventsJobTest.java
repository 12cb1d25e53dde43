/*
 * Opens three destination links from the guide home and checks what each starts. The events link
 * must start an H5Container titled 结伴. The add-schedule link must start a PoiAddScheduleActivity
 * whose confirm sends one DistrictScheduleAddRequest and closes the page. The operation link must
 * start a GSH5Container loading the given address. Links are followed through
 * DestinationSteps.followLink, which returns the intent they start.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import ctrip.android.unicom.R;
import ctrip.android.view.destination.gshome.GSHomeActivity;
import ctrip.android.view.destination.h5.GSH5Container;
import ctrip.android.view.destination.poi.detail.PoiAddScheduleActivity;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.districtEx.DistrictScheduleAddRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The events page, adding a place to my schedule, and a guide web page, each from a
 * destination link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class)
public class DestinationEventsJobTest {

    @Test
    public void eventsScheduleAndWebPage() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            GSHomeActivity guide = DestinationSteps.openGuideHome(server, http);

            Intent events = DestinationSteps.followLink(guide, "ctrip://wireless/destination/toActList");
            assertEquals(H5Container.class.getName(), events.getComponent().getClassName());
            assertEquals("结伴", events.getStringExtra("url title"));

            Intent add = DestinationSteps.followLink(guide, "ctrip://wireless/destination/toAddSchedule?poiType=0&poiId=75&poiName=%E8%A5%BF%E6%B9%96&resourceId=14");
            // The link only yields an intent, so the schedule page is built from it; it must show
            // the place name carried in the link.
            PoiAddScheduleActivity schedule = Robolectric.buildActivity(PoiAddScheduleActivity.class, add).setup().visible().get();
            assertTrue(StartRun.visibleTexts(schedule.getWindow().getDecorView()).contains("西湖"));
            schedule.findViewById(R.id.gs_schedule_confirm).performClick();
            StartRun.waitFor(schedule::isFinishing, 10000L);
            List<DistrictScheduleAddRequest> added = server.received(DistrictScheduleAddRequest.class);
            assertEquals(1, added.size());
            // poiId 75 is the one given in the link, showing that the link's parameters reach the
            // request.
            assertEquals(75, added.get(0).poiId);
            // Only the length of scheduleTime is checked, 14 characters, not its value.
            assertEquals(14, added.get(0).scheduleTime.length());
            assertTrue(schedule.isFinishing());

            Intent page = DestinationSteps.followLink(guide, "ctrip://wireless/destination/toOperation?url=destination%2Fasks%2Findex.html");
            assertEquals(GSH5Container.class.getName(), page.getComponent().getClassName());
            // The url parameter is percent-encoded in the link, with %2F for each slash; the load
            // url must end with its decoded form.
            assertTrue(page.getStringExtra("load url"), page.getStringExtra("load url").endsWith("destination/asks/index.html"));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
