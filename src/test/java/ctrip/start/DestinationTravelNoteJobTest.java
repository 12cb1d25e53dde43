/*
 * Walks through one travel note as a user would: from the notes list to the note's page, then
 * like, collect, share and comment. Each step is checked on both sides. The screen must show the
 * expected texts or toast, and the server must have received exactly one request of the right type
 * carrying the note's id 3001. Collecting first asks for a login, which is completed by
 * DestinationSteps.logIn on the started login intent. Robolectric's record of started intents is
 * cleared afterwards, so the share chooser is the next one read. The comments page is built from
 * its started intent, and a new comment must show in its list.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import android.content.Intent;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.gshome.GSHomeActivity;
import ctrip.android.view.destination.travels.read.ItineraryCommentListActivity;
import ctrip.android.view.destination.travels.read.ItineraryDetailActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.districtEx.DistrictCollectionAddRequest;
import ctrip.business.districtEx.DistrictFavoriteAddRequest;
import ctrip.business.districtEx.DistrictJournalCommentAddRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The travel notes (a destination link); a note opens with its title, author and notes; liking
 * it reaches the server; collecting it asks for the login first; it is shared as text; its comments
 * show and a new one reaches the server and comes back in them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class)
public class DestinationTravelNoteJobTest {

    @Test
    public void readLikeCollectShareAndCommentATravelNote() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            GSHomeActivity guide = DestinationSteps.openGuideHome(server, http);
            // The link with no parameters opens the full list of travel notes.
            GSGenericFragmentActivity notes = DestinationSteps.openPage(guide, "ctrip://wireless/destination/toIteList");
            StartRun.waitFor(() -> StartRun.visibleTexts(notes.getWindow().getDecorView()).contains("三天两夜的杭州"), 10000L);
            ListView list = DestinationSteps.findList(notes.getWindow().getDecorView());
            int row = DestinationSteps.rowOf(list, "三天两夜的杭州");
            // The adapter position is turned into a child index by subtracting the first visible
            // position.
            list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, row);
            // Robolectric only records the started intent; the note's page is built from it by
            // hand below.
            Intent note = StartRun.waitForStartedActivity(notes, 2000);
            assertEquals(ItineraryDetailActivity.class.getName(), note.getComponent().getClassName());
            ItineraryDetailActivity page = Robolectric.buildActivity(ItineraryDetailActivity.class, note).setup().visible().get();
            // The page's own text loads after the activity shows, so its first paragraph is
            // awaited before the other texts are read.
            StartRun.waitFor(() -> StartRun.visibleTexts(page.getWindow().getDecorView()).contains("第一天沿着苏堤走到花港观鱼。"), 10000L);
            List<String> texts = StartRun.visibleTexts(page.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("三天两夜的杭州"));
            assertTrue(texts.toString(), texts.contains("小林"));
            assertTrue(texts.toString(), texts.contains("第一天沿着苏堤走到花港观鱼。"));

            // A like is sent without any login step.
            page.findViewById(R.id.btnLoveList).performClick();
            // Waits for the request to reach the server, then asserts there was only one.
            StartRun.waitFor(() -> !server.received(DistrictFavoriteAddRequest.class).isEmpty(), 10000L);
            List<DistrictFavoriteAddRequest> loved = server.received(DistrictFavoriteAddRequest.class);
            assertEquals(1, loved.size());
            // 3001 is the note's id; the collect and comment requests below carry the same id.
            assertEquals(3001, loved.get(0).resourceId);

            FlightSteps.pause(); // the user's pace: collecting ignores a tap within 500 ms of the last
            // Collecting starts a login activity first; its intent is read and completed by logIn.
            page.findViewById(R.id.like_view).performClick();
            DestinationSteps.logIn(page, StartRun.waitForStartedActivity(page, 3000));
            // The toast text is compared with the escaped string as it stands; only its arrival is
            // awaited here.
            StartRun.waitFor(() -> "\u6536\u85cf\u6210\u529f".equals(ShadowToast.getTextOfLatestToast()), 10000L);
            List<DistrictCollectionAddRequest> collected = server.received(DistrictCollectionAddRequest.class);
            // Exactly one collect request, sent after the login completes.
            assertEquals(1, collected.size());
            assertEquals(3001, collected.get(0).resourceId);
            assertEquals("\u6536\u85cf\u6210\u529f", ShadowToast.getTextOfLatestToast());
            // Empties Robolectric's record of started intents, so the intent read after sharing is
            // the chooser.
            shadowOf(page).clearNextStartedActivities();

            page.findViewById(R.id.share_view).performClick();
            // Waits until the share dialog is showing and its channel list exists, since
            // getListView is null for a dialog without one.
            StartRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                    && ShadowAlertDialog.getLatestAlertDialog().getListView() != null, 10000L);
            AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
            ListView channels = share.getListView();
            // The last channel is the one checked and tapped.
            int more = channels.getCount() - 1;
            assertEquals("\u66f4\u591a", channels.getItemAtPosition(more));
            // The shadow's performItemClick clicks by position, with no need for the row's view to
            // be on screen.
            shadowOf(channels).performItemClick(more);
            Intent chooser = StartRun.waitForStartedActivity(page, 2000);
            // The share is wrapped in a chooser; the text itself is in the intent held under
            // EXTRA_INTENT.
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
            // The shared text must contain the escaped string as it stands.
            assertTrue(text, text.contains("\u4e09\u5929\u4e24\u591c\u7684\u676d\u5dde"));

            page.findViewById(R.id.btnCommentList).performClick();
            // The comments page is built from the recorded intent below.
            Intent toComments = StartRun.waitForStartedActivity(page, 2000);
            assertEquals(ItineraryCommentListActivity.class.getName(), toComments.getComponent().getClassName());
            ItineraryCommentListActivity comments = Robolectric.buildActivity(ItineraryCommentListActivity.class, toComments).setup().visible().get();
            // Waits for an existing comment to load before typing a new one.
            StartRun.waitFor(() -> StartRun.visibleTexts(comments.getWindow().getDecorView()).contains("\u7167\u7247\u62cd\u5f97\u771f\u597d\u3002"), 10000L);
            texts = StartRun.visibleTexts(comments.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("\u7167\u7247\u62cd\u5f97\u771f\u597d\u3002"));
            (DestinationSteps.findEdit(comments.getWindow().getDecorView())).setText("\u6536\u85cf\u4e86\uff0c\u660e\u5e74\u53bb\u3002");
            // The send word is found by its escaped text and clicked.
            DestinationSteps.clickText(comments.getWindow().getDecorView(), "\u53d1\u9001");
            // The new comment must come back in the list, which ends the wait only after the
            // server has answered.
            StartRun.waitFor(() -> DestinationSteps.findList(comments.getWindow().getDecorView()) != null
                    && StartRun.visibleTexts(DestinationSteps.findList(comments.getWindow().getDecorView())).contains("\u6536\u85cf\u4e86\uff0c\u660e\u5e74\u53bb\u3002"), 10000L);
            List<DistrictJournalCommentAddRequest> written = server.received(DistrictJournalCommentAddRequest.class);
            // One comment request, carrying the note's id as journalId and the typed text exactly.
            assertEquals(1, written.size());
            assertEquals(3001, written.get(0).journalId);
            assertEquals("\u6536\u85cf\u4e86\uff0c\u660e\u5e74\u53bb\u3002", written.get(0).comment);
            // the comment is kept: the list, read again, shows it beside the one before
            texts = StartRun.visibleTexts(comments.getWindow().getDecorView());
            // Both the new comment and the one before must be visible together.
            assertTrue(texts.toString(), texts.contains("\u6536\u85cf\u4e86\uff0c\u660e\u5e74\u53bb\u3002"));
            assertTrue(texts.toString(), texts.contains("\u7167\u7247\u62cd\u5f97\u771f\u597d\u3002"));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
