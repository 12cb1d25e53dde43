package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.gshome.GSHomeActivity;
import ctrip.android.view.destination.travels.read.ItineraryDetailActivity;
import ctrip.android.view.urihandle.IntentUriHandlerActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.districtEx.DistrictFavoriteAddRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 6: the travel notes (a destination link); a note opens with its title, author and notes; liking
 * it reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class)
public class DestinationTravelNoteJobTest {

    @Test
    public void readATravelNoteAndLikeIt() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            GSHomeActivity guide = DestinationSteps.openGuideHome(server, http);
            Intent link = new Intent(guide, IntentUriHandlerActivity.class);
            link.setData(Uri.parse("ctrip://wireless/destination/toIteList"));
            IntentUriHandlerActivity handler = Robolectric.buildActivity(IntentUriHandlerActivity.class, link).setup().get();
            GSGenericFragmentActivity notes = Robolectric.buildActivity(GSGenericFragmentActivity.class,
                    StartRun.waitForStartedActivity(handler, 2000)).setup().visible().get();
            DestinationSteps.idle(2000);
            ListView list = DestinationSteps.findList(notes.getWindow().getDecorView());
            int row = DestinationSteps.rowOf(list, "三天两夜的杭州");
            list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, row);
            Intent note = StartRun.waitForStartedActivity(notes, 2000);
            assertEquals(ItineraryDetailActivity.class.getName(), note.getComponent().getClassName());
            ItineraryDetailActivity page = Robolectric.buildActivity(ItineraryDetailActivity.class, note).setup().visible().get();
            DestinationSteps.idle(2500);
            List<String> texts = StartRun.visibleTexts(page.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("三天两夜的杭州"));
            assertTrue(texts.toString(), texts.contains("小林"));
            assertTrue(texts.toString(), texts.contains("第一天沿着苏堤走到花港观鱼。"));

            page.findViewById(R.id.btnLoveList).performClick();
            DestinationSteps.idle(1500);
            List<DistrictFavoriteAddRequest> loved = server.received(DistrictFavoriteAddRequest.class);
            assertEquals(1, loved.size());
            assertEquals(3001, loved.get(0).resourceId);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
