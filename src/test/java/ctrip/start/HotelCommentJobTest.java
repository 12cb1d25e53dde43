/*
 * Drives the hotel comment flow under Robolectric against a business server and an HTTP server,
 * each started on a free port. The home page opens the list for city id 2, then its first hotel's
 * detail, and the detail's comment area starts the comment list. The list's search entry starts
 * the keyword search, where typed text narrows the suggested keywords and a picked keyword lists
 * only the comments that hold it. Each started activity is built from the intent the previous page
 * fired, because Robolectric records a started activity rather than launching it. The last check
 * reads the comment search request the business server received last.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelCommentListActivity;
import ctrip.android.view.hotel.inland.HotelCommentSearchActivity;
import ctrip.android.view.hotel.inland.HotelDetailActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.hotel.HotelCommentSearchRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The detail's score opens the hotel's own comments; the comment search suggests the
 * keywords of its comments holding what is typed, and a picked one lists its comments that hold it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class HotelCommentJobTest {

    @Test
    public void readAndSearchComments() throws Exception {
        // Port 0 lets each server take a free port; the finally block stops both even when an
        // assertion fails.
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            HotelDetailActivity detail = HotelSteps.openHotelDetail(HotelSteps.openHotelList(home, 2, "上海"), 0);
            // tap returns the intent the detail fired, which is checked for the comment list
            // before it is built into an activity.
            Intent next = HotelSteps.tap(detail, R.id.detail_commentLayout);
            assertEquals(HotelCommentListActivity.class.getName(), next.getComponent().getClassName());
            HotelCommentListActivity comments = Robolectric.buildActivity(HotelCommentListActivity.class, next).setup().visible().get();
            // the hotel's own comments, none of another hotel's
            List<String> texts = HotelSteps.waitForText(comments, "淮海路逛街方便，房间安静", 20000L);
            // Waiting on one comment returns every visible text, so the comment's author line is
            // checked in the same snapshot.
            assertTrue(texts.toString(), texts.contains("淮海路逛街方便，房间安静") && texts.contains("来自阿梅"));
            StartRun.writePng(comments, new File("target/hotel-comments.png"));
            assertFalse(texts.toString(), texts.contains("外滩夜景很美，服务周到"));

            // the search entry above the comments, tapped by its word
            assertTrue(texts.toString(), texts.contains("搜索点评"));
            // The entry is found by its visible word rather than by an id, so a changed label
            // breaks this step.
            DestinationSteps.clickText(comments.getWindow().getDecorView(), "搜索点评");
            next = StartRun.waitForStartedActivity(comments, 5000L);
            assertEquals(HotelCommentSearchActivity.class.getName(), next.getComponent().getClassName());
            HotelCommentSearchActivity search = Robolectric.buildActivity(HotelCommentSearchActivity.class, next).setup().visible().get();
            EditText keyword = DestinationSteps.findEdit(search.getWindow().getDecorView());
            // Setting the text starts the suggestion search; the wait keys on the 共1条 count, and
            // comment text must not appear among the suggestions.
            keyword.setText("早");
            texts = HotelSteps.waitForText(search, "共1条", 20000L);
            assertTrue(texts.toString(), texts.contains("早餐") && !texts.contains("淮海路"));
            ListView suggestions = DestinationSteps.findList(search.getWindow().getDecorView());
            int row = DestinationSteps.rowOf(suggestions, "早餐");
            // performItemClick needs a row view, so the adapter builds one for the row found by
            // its text; the position and the id are both that row's index.
            suggestions.performItemClick(suggestions.getAdapter().getView(row, null, suggestions), row, row);
            texts = HotelSteps.waitForText(search, "早餐丰富，老洋房很有味道", 20000L);
            StartRun.writePng(search, new File("target/hotel-comment-search.png"));
            assertTrue(texts.toString(), texts.contains("早餐丰富，老洋房很有味道") && !texts.contains("淮海路逛街方便，房间安静"));
            assertFalse(texts.toString(), texts.contains("老建筑有味道，早餐一般"));
            List<HotelCommentSearchRequest> sent = server.received(HotelCommentSearchRequest.class);
            // Only the last request is checked: it must carry the whole picked keyword, not the
            // single character that was typed.
            assertEquals("早餐", sent.get(sent.size() - 1).searchInfoModel.keyWord);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
