package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import ctrip.android.unicom.R;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.gshome.GSHomeActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.districtEx.DistrictAskAddRequest;
import ctrip.business.districtEx.DistrictAskReplyRequest;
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
 * Ask a question and answer one (destination links; an empty question shows the app's
 * message); the guide home's hot-theme card opens the hot themes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class)
public class DestinationAskJobTest {

    @Test
    public void askAnswerAndHotThemes() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            GSHomeActivity guide = DestinationSteps.openGuideHome(server, http);

            GSGenericFragmentActivity ask = DestinationSteps.openPage(guide, "ctrip://wireless/destination/toAsk");
            // The title is still empty here, so the submit stops at the app's check, and the toast
            // is read at once without waiting.
            ask.findViewById(R.id.gs_ask_submit).performClick();
            assertEquals("请填写问题", ShadowToast.getTextOfLatestToast());
            ((EditText) ask.findViewById(R.id.gs_ask_title)).setText("西湖几月去最好？");
            ask.findViewById(R.id.gs_ask_submit).performClick();
            // The page finishes after it submits, so finishing is the signal that the request has
            // been made.
            StartRun.waitFor(ask::isFinishing, 10000L);
            List<DistrictAskAddRequest> asked = server.received(DistrictAskAddRequest.class);
            // Exactly one request: the empty-title tap above sent nothing.
            assertEquals(1, asked.size());
            assertEquals("西湖几月去最好？", asked.get(0).title);
            assertTrue(ask.isFinishing());

            // The link carries askID=7001 and a percent-encoded askTitle; the reply below must
            // take its askId from this link.
            GSGenericFragmentActivity answer = DestinationSteps.openPage(guide, "ctrip://wireless/destination/toAnswer?askID=7001&askTitle=%E8%A5%BF%E6%B9%96");
            ((EditText) answer.findViewById(R.id.gs_ask_content)).setText("四月桃红柳绿。");
            answer.findViewById(R.id.gs_ask_submit).performClick();
            // This page is not checked for finishing, so the wait polls the server until a reply
            // has arrived, then requires exactly one.
            StartRun.waitFor(() -> !server.received(DistrictAskReplyRequest.class).isEmpty(), 10000L);
            List<DistrictAskReplyRequest> replies = server.received(DistrictAskReplyRequest.class);
            assertEquals(1, replies.size());
            assertEquals(7001, replies.get(0).askId);

            DestinationSteps.clickText(guide.getWindow().getDecorView(), "当季热门主题旅行地");
            // Robolectric records the started intent without creating the activity, so the next
            // line builds the theme page from that intent.
            Intent themes = StartRun.waitForStartedActivity(guide, 2000);
            GSGenericFragmentActivity page = Robolectric.buildActivity(GSGenericFragmentActivity.class, themes).setup().visible().get();
            // The theme list fills after the page's request, so its text is polled for up to 10000
            // ms.
            StartRun.waitFor(() -> StartRun.visibleTexts(page.getWindow().getDecorView()).contains("海岛度假"), 10000L);
            List<String> texts = StartRun.visibleTexts(page.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("海岛度假"));
            // the theme's suggested place, below its cover, stands inside the grid
            StartRun.assertOnScreen(FlightSteps.findText(page.getWindow().getDecorView(), "三亚  天涯海角"));
        } finally {
            // Stopped in finally, so a failed assertion does not leave the servers running.
            http.stop();
            server.stop();
        }
    }
}
