package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelCommentListActivity;
import ctrip.android.view.hotel.inland.HotelCommentSearchActivity;
import ctrip.android.view.hotel.inland.HotelDetailActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.hotel.HotelCommentSearchRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 6: the detail's score opens the hotel's comments; the comment search sends the keyword
 * and lists what matches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class HotelCommentJobTest {

    @Test
    public void readAndSearchComments() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            HotelDetailActivity detail = HotelSteps.openHotelDetail(home);
            Intent next = HotelSteps.tap(detail, R.id.detail_commentLayout);
            assertEquals(HotelCommentListActivity.class.getName(), next.getComponent().getClassName());
            HotelCommentListActivity comments = Robolectric.buildActivity(HotelCommentListActivity.class, next).setup().visible().get();
            List<String> texts = HotelSteps.waitForText(comments, "外滩夜景很美，服务周到", 20000L);
            assertTrue(texts.toString(), texts.contains("外滩夜景很美，服务周到") && texts.contains("来自小林"));

            comments.findViewById(R.id.hotel_comment_search_tips).performClick();
            next = StartRun.waitForStartedActivity(comments, 5000L);
            assertEquals(HotelCommentSearchActivity.class.getName(), next.getComponent().getClassName());
            HotelCommentSearchActivity search = Robolectric.buildActivity(HotelCommentSearchActivity.class, next).setup().visible().get();
            EditText keyword = DestinationSteps.findEdit(search.getWindow().getDecorView());
            keyword.setText("早餐");
            keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            texts = HotelSteps.waitForText(search, "老建筑有味道，早餐一般", 20000L);
            assertTrue(texts.toString(), texts.contains("老建筑有味道，早餐一般"));
            List<HotelCommentSearchRequest> sent = server.received(HotelCommentSearchRequest.class);
            assertEquals("早餐", sent.get(sent.size() - 1).searchInfoModel.keyWord);
        } finally {
            http.stop();
            server.stop();
        }
    }
}
