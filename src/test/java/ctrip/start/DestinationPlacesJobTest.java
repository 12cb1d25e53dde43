package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.gshome.GSHomeActivity;
import ctrip.android.view.destination.poi.list.map.PoiListGaodeMapActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 3: the sights and the fun places of a city and the restaurants near a point (destination
 * links), and the places for a keyword searched on the guide home, listed from the server's answers;
 * a list of places on the map (a destination link).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class)
public class DestinationPlacesJobTest {

    @Test
    public void sightsOfACityAndPlacesForAKeyword() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            GSHomeActivity guide = DestinationSteps.openGuideHome(server, http);

            GSGenericFragmentActivity list = DestinationSteps.openPage(guide, "ctrip://wireless/destination/toTTD?districtId=14&type=0");
            DestinationSteps.idle(2500);
            List<String> texts = StartRun.visibleTexts(list.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("景点"));
            assertTrue(texts.toString(), texts.contains("西湖"));
            ListView rows = DestinationSteps.findList(list.getWindow().getDecorView());
            DestinationSteps.rowOf(rows, "灵隐寺");

            GSGenericFragmentActivity fun = DestinationSteps.openPage(guide, "ctrip://wireless/destination/toTTD?districtId=14&type=3");
            DestinationSteps.idle(2500);
            DestinationSteps.rowOf(DestinationSteps.findList(fun.getWindow().getDecorView()), "宋城");
            GSGenericFragmentActivity food = DestinationSteps.openPage(guide, "ctrip://wireless/destination/toNearPoi?showType=4&lat=30.259&lon=120.149");
            DestinationSteps.idle(2500);
            DestinationSteps.rowOf(DestinationSteps.findList(food.getWindow().getDecorView()), "楼外楼");

            guide.findViewById(R.id.layout_btn_search).performClick();
            DestinationSteps.idle(300);
            ((EditText) guide.findViewById(R.id.gs_content_search_input)).setText("寺");
            DestinationSteps.idle(1000);
            guide.findViewById(R.id.gs_text_header_right).performClick();
            DestinationSteps.idle(2500);
            View places = guide.getSupportFragmentManager().findFragmentByTag("JoyPagerFragment").getView();
            texts = StartRun.visibleTexts(places);
            assertTrue(texts.toString(), texts.contains("寺"));
            DestinationSteps.rowOf(DestinationSteps.findList(places), "灵隐寺");

            Intent mapIntent = DestinationSteps.followLink(guide, "ctrip://wireless/destination/toListMap?type=0&list=" + Uri.encode(
                    "{\"isChina\":1,\"districtId\":14,\"poiList\":[{\"poiId\":75,\"poiName\":\"西湖\",\"latitude\":30.259,\"longtitude\":120.149}]}"));
            assertEquals(PoiListGaodeMapActivity.class.getName(), mapIntent.getComponent().getClassName());
            PoiListGaodeMapActivity map = Robolectric.buildActivity(PoiListGaodeMapActivity.class, mapIntent).setup().visible().get();
            DestinationSteps.idle(500);
            assertTrue(StartRun.visibleTexts(map.getWindow().getDecorView()).contains("景点地图"));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
