/*
 * Exercises a place's comments from the guide home. The comment page for place 76 must show the
 * place and its comments. Tapping useful on one comment must raise its count to 1 and send one
 * DistrictCommentUserfulAddRequest for comment 9102. Writing a comment from the comment home must
 * first pass through the login page. On the writer, an empty comment only shows a toast and sends
 * nothing, while a filled one with four stars sends one DistrictPoiCommentAddRequest and closes
 * the page.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.gshome.GSHomeActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.districtEx.DistrictCommentUserfulAddRequest;
import ctrip.business.districtEx.DistrictPoiCommentAddRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A place's comments (a destination link); marking one useful reaches the server. Writing a
 * comment from the comment home asks for the login first; an empty comment shows the app's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class)
public class DestinationCommentJobTest {

    @Test
    public void readMarkUsefulAndWriteAfterLogin() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            GSHomeActivity guide = DestinationSteps.openGuideHome(server, http);

            GSGenericFragmentActivity page = DestinationSteps.openPage(guide, "ctrip://wireless/destination/toPoiCommet?poiId=76&poiType=0");
            // Waits for a comment's text, which appears only once the list has loaded, before
            // reading the place name.
            StartRun.waitFor(() -> StartRun.visibleTexts(page.getWindow().getDecorView()).contains("飞来峰的石刻很值得细看。"), 10000L);
            List<String> texts = StartRun.visibleTexts(page.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("灵隐寺"));
            assertTrue(texts.toString(), texts.contains("飞来峰的石刻很值得细看。"));

            ListView list = DestinationSteps.findList(page.getWindow().getDecorView());
            int row = DestinationSteps.rowOf(list, "早上八点前到，香客还不多。");
            // The row is taken from the visible children, so the adapter position is offset by the
            // first visible position.
            View item = list.getChildAt(row - list.getFirstVisiblePosition());
            item.findViewById(R.id.useful_layout).performClick();
            // The on-screen count and the server request are awaited in the same condition, since
            // either may arrive before the other.
            StartRun.waitFor(() -> "1".equals(((TextView) item.findViewById(R.id.useful_count_view)).getText().toString())
                    && !server.received(DistrictCommentUserfulAddRequest.class).isEmpty(), 10000L);
            assertEquals("1", ((TextView) item.findViewById(R.id.useful_count_view)).getText().toString());
            List<DistrictCommentUserfulAddRequest> useful = server.received(DistrictCommentUserfulAddRequest.class);
            assertEquals(1, useful.size());
            assertEquals(9102, useful.get(0).commentId);

            GSGenericFragmentActivity home = DestinationSteps.openPage(guide, "ctrip://wireless/destination/toCommetMain");
            ((EditText) home.findViewById(R.id.gs_comment_search)).setText("灵隐");
            // The place list is polled until it has a row, because the results for the typed word
            // arrive after typing.
            StartRun.waitFor(() -> DestinationSteps.findList(home.getWindow().getDecorView()).getCount() > 0, 10000L);
            ListView places = DestinationSteps.findList(home.getWindow().getDecorView());
            int place = DestinationSteps.rowOf(places, "灵隐寺");
            places.performItemClick(places.getChildAt(place - places.getFirstVisiblePosition()), place, place);

            // The first activity started after the place tap is passed to DestinationSteps.logIn;
            // the writer's intent is expected only after that.
            DestinationSteps.logIn(home, StartRun.waitForStartedActivity(home, 5000));

            // This second wait reads the next started intent, which must be the comment writer.
            Intent write = StartRun.waitForStartedActivity(home, 3000);
            assertEquals(GSGenericFragmentActivity.class.getName(), write.getComponent().getClassName());
            GSGenericFragmentActivity writer = Robolectric.buildActivity(GSGenericFragmentActivity.class, write).setup().visible().get();
            assertTrue(StartRun.visibleTexts(writer.getWindow().getDecorView()).toString(),
                    StartRun.visibleTexts(writer.getWindow().getDecorView()).contains("灵隐寺"));
            ((RatingBar) writer.findViewById(R.id.gs_comment_rating)).setRating(4);
            writer.findViewById(R.id.gs_comment_submit).performClick();
            // The rating is set but the text is empty, so the app's message must show and no
            // request may go out.
            assertEquals("请填写点评内容", ShadowToast.getTextOfLatestToast());
            assertTrue(server.received(DistrictPoiCommentAddRequest.class).isEmpty());

            ((EditText) writer.findViewById(R.id.gs_comment_content)).setText("湖边散步很惬意。");
            writer.findViewById(R.id.gs_comment_submit).performClick();
            StartRun.waitFor(writer::isFinishing, 10000L);
            List<DistrictPoiCommentAddRequest> sent = server.received(DistrictPoiCommentAddRequest.class);
            assertEquals(1, sent.size());
            // poiId 76 comes from the comment page's link, and star 4 comes from the rating set
            // above.
            assertEquals(76, sent.get(0).poiId);
            assertEquals(4, sent.get(0).star);
            assertEquals("湖边散步很惬意。", sent.get(0).commentContent);
            assertTrue(writer.isFinishing());
        } finally {
            http.stop();
            server.stop();
        }
    }
}
