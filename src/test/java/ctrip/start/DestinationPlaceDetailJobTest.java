/*
 * Walks the guide's place pages with native graphics drawing: a sight opened by a toTtdInfo link,
 * its map and the card over its marker, both again after recreate, a restaurant's map, the
 * shopping guide's list and map, and the food page's JavaScript bridge. Each link yields an intent
 * from DestinationSteps.followLink or StartRun.waitForStartedActivity, and the test builds the
 * target activity from that intent itself, then polls visibleTexts until the server's data is on
 * screen. PNGs are written under target/ along the way. The marked helper reads the names of the
 * places the shopping map lists among its on-screen markers.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.Marker;

import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.gshome.GSHomeActivity;
import ctrip.android.view.destination.h5.GSH5Container;
import ctrip.android.unicom.R;
import ctrip.android.view.destination.h5.H5GSPlugin;
import ctrip.android.view.destination.poi.detail.PoiDetailActivity;
import ctrip.android.view.destination.poi.list.map.PoiListGaodeMapActivity;
import ctrip.android.view.destination.support.map.bean.DestinationOverLay;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/**
 * A place's detail (a destination link) with its own comment, and its map, whose card opens the place (turned, its
 * page shows one body, and the map its card again); a restaurant's map; the city's
 * shopping guide with its goods and shops (a shop opens its detail), and the city's food page, where
 * a place the page hands to the bridge (DemoGS_a.toPoiDetail) opens that place's page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CtripBaseApplication.class)
public class DestinationPlaceDetailJobTest {

    /**
     * Views are read only after polling with waitFor, because each page fills from asynchronous
     * server answers.
     */
    @Test
    public void placeDetailShoppingAndFood() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            GSHomeActivity guide = DestinationSteps.openGuideHome(server, http);

            // The link's type=1 and id=76 pick the sight, and its name is percent-encoded in the
            // query.
            Intent detail = DestinationSteps.followLink(guide, "ctrip://wireless/destination/toTtdInfo?type=1&id=76&name=%E7%81%B5%E9%9A%90%E5%AF%BA");
            assertEquals(PoiDetailActivity.class.getName(), detail.getComponent().getClassName());
            PoiDetailActivity sight = Robolectric.buildActivity(PoiDetailActivity.class, detail).setup().visible().get();
            // containsAll waits until both the address and the comment are visible, up to 10000
            // ms, before any single assertion runs.
            StartRun.waitFor(() -> StartRun.visibleTexts(sight.getWindow().getDecorView()).containsAll(
                    List.of("杭州市西湖区法云弄1号", "飞来峰的石刻很值得细看。")), 10000L);
            StartRun.writePng(sight, new File("target/place-detail.png"));
            List<String> texts = StartRun.visibleTexts(sight.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("灵隐寺"));
            assertTrue(texts.toString(), texts.contains("杭州市西湖区法云弄1号"));
            assertTrue(texts.toString(), texts.contains("飞来峰的石刻很值得细看。"));
            assertTrue(texts.toString(), texts.contains("0571-87968665"));

            // The place's map (a tap on its address) shows its card over its marker; a tap on the card opens the place.
            DestinationSteps.clickText(sight.getWindow().getDecorView(), "杭州市西湖区法云弄1号");
            // Clicking the address starts the map, and its intent is captured here, not followed,
            // so the map can be built from it.
            Intent mapIntent = StartRun.waitForStartedActivity(sight, 2000);
            assertEquals(PoiListGaodeMapActivity.class.getName(), mapIntent.getComponent().getClassName());
            ActivityController<PoiListGaodeMapActivity> mapping = Robolectric.buildActivity(PoiListGaodeMapActivity.class, mapIntent).setup().visible();
            PoiListGaodeMapActivity map = mapping.get();
            // the map reports itself loaded once it is first drawn
            StartRun.writePng(map, new File("target/place-map-card.png"));
            // The card's name is filled only after the map has been drawn and has loaded, so the
            // wait needs both a view and non-empty text.
            StartRun.waitFor(() -> map.findViewById(R.id.poi_name) != null
                    && ((TextView) map.findViewById(R.id.poi_name)).getText().length() > 0, 10000L);
            TextView card = (TextView) map.findViewById(R.id.poi_name);
            assertEquals("灵隐寺", card.getText().toString());
            StartRun.writePng(map, new File("target/place-map-card.png"));
            // touch dispatches a real touch rather than performClick, so the card's touch handling
            // is what opens the place.
            StartRun.touch(card);
            Intent place = StartRun.waitForStartedActivity(map, 2000);
            assertEquals(PoiDetailActivity.class.getName(), place.getComponent().getClassName());
            // A missing extra reads as the default 0, so it fails against the id 76 that came from
            // the link.
            assertEquals(76, place.getIntExtra(PoiDetailActivity.KEY_POI_ID, 0));
            // turned, the map shows the place's card again
            PoiListGaodeMapActivity turnedMap = mapping.recreate().get();
            StartRun.writePng(turnedMap, new File("target/place-map-card.png"));
            StartRun.waitFor(() -> turnedMap.findViewById(R.id.poi_name) != null
                    && "灵隐寺".equals(((TextView) turnedMap.findViewById(R.id.poi_name)).getText().toString()), 10000L);
            // turned, the place's page shows one body, filled again
            ActivityController<PoiDetailActivity> turning = Robolectric.buildActivity(PoiDetailActivity.class, place).setup().visible();
            // The detail page is recreated once; afterwards its body must hold exactly one child,
            // so a second body added on recreation fails the count.
            turning.recreate();
            ViewGroup body = (ViewGroup) turning.get().findViewById(R.id.gs_poi_detail_body);
            StartRun.waitFor(() -> StartRun.visibleTexts(body).contains("杭州市西湖区法云弄1号"), 10000L);
            assertEquals(1, body.getChildCount());

            // a restaurant the server gives no score: its map (a tap on its address) opens all the same
            PoiDetailActivity eatery = Robolectric.buildActivity(PoiDetailActivity.class, DestinationSteps.followLink(guide,
                    "ctrip://wireless/destination/toTtdInfo?type=0&id=201&name=%E6%A5%BC%E5%A4%96%E6%A5%BC")).setup().visible().get();
            // Type 0 with id 201 opens the restaurant, and its address is clicked only once it is
            // visible.
            StartRun.waitFor(() -> StartRun.visibleTexts(eatery.getWindow().getDecorView()).contains("杭州市西湖区孤山路30号"), 10000L);
            DestinationSteps.clickText(eatery.getWindow().getDecorView(), "杭州市西湖区孤山路30号");
            assertEquals(PoiListGaodeMapActivity.class.getName(), StartRun.waitForStartedActivity(eatery, 2000).getComponent().getClassName());

            Intent shopping = DestinationSteps.followLink(guide, "ctrip://wireless/destination/toShoppingGuide?districtId=14&cityName=%E6%9D%AD%E5%B7%9E");
            assertEquals(GSGenericFragmentActivity.class.getName(), shopping.getComponent().getClassName());
            GSGenericFragmentActivity shops = Robolectric.buildActivity(GSGenericFragmentActivity.class, shopping).setup().visible().get();
            // The shop is matched against the whole list's joined string, so it is found even
            // inside a longer text, while the goods name must be one whole visible text.
            StartRun.waitFor(() -> StartRun.visibleTexts(shops.getWindow().getDecorView()).contains("杭州丝绸")
                    && StartRun.visibleTexts(shops.getWindow().getDecorView()).toString().contains("河坊街"), 10000L);
            texts = StartRun.visibleTexts(shops.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("杭州丝绸"));
            ListView list = DestinationSteps.findList(shops.getWindow().getDecorView());
            int row = DestinationSteps.rowOf(list, "河坊街");
            // rowOf gives the adapter position, while getChildAt counts only visible children,
            // hence the subtraction: row 3 with first visible position 1 gives child 2.
            list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, row);
            Intent shop = StartRun.waitForStartedActivity(shops, 2000);
            assertEquals(PoiDetailActivity.class.getName(), shop.getComponent().getClassName());
            // 501 is the shop id the list row carries to its detail page.
            assertEquals(501, shop.getIntExtra(PoiDetailActivity.KEY_POI_ID, 0));
            // the list's map: its camera goes to the listed shops, which it marks
            shops.findViewById(R.id.mapButton).performClick();
            // The map is built from the intent the map button started.
            PoiListGaodeMapActivity shopMap = Robolectric.buildActivity(PoiListGaodeMapActivity.class,
                    StartRun.waitForStartedActivity(shops, 2000)).setup().visible().get();
            // the map reports itself loaded once it is first drawn
            StartRun.writePng(shopMap, new File("target/shopping-map.png"));
            // Markers appear after the first draw, so the list is polled until it is non-empty.
            StartRun.waitFor(() -> !marked(shopMap).isEmpty(), 10000L);
            StartRun.writePng(shopMap, new File("target/shopping-map.png"));
            // Exactly one marker, the listed shop, so a place not in the list would fail the
            // equality.
            assertEquals(List.of("河坊街"), marked(shopMap));

            Intent food = DestinationSteps.followLink(guide, "ctrip://wireless/destination/toTTD?type=2&districtId=14");
            assertEquals(GSH5Container.class.getName(), food.getComponent().getClassName());
            // The load url must contain the food page path ending in district 14, the districtId
            // of the link.
            assertTrue(food.getStringExtra("load url"), food.getStringExtra("load url").contains("food/index.html#foods/gsfood/14"));

            // The JavaScript interface registered under H5GSPlugin.TAG is called directly, as the
            // page's script would call it, with a percent-encoded place name.
            GSH5Container foodPage = Robolectric.buildActivity(GSH5Container.class, food).setup().visible().get();
            ((H5GSPlugin) shadowOf(foodPage.mWebView).getJavascriptInterface(H5GSPlugin.TAG))
                    .toPoiDetail("{\"PoiId\":76,\"PoiType\":0,\"PoiName\":\"%E7%81%B5%E9%9A%90%E5%AF%BA\"}");
            // The bridge starts a GSGenericFragmentActivity, not PoiDetailActivity, and that page
            // is built from its intent below.
            Intent handed = StartRun.waitForStartedActivity(foodPage, 2000);
            assertEquals(GSGenericFragmentActivity.class.getName(), handed.getComponent().getClassName());
            GSGenericFragmentActivity placePage = Robolectric.buildActivity(GSGenericFragmentActivity.class, handed).setup().visible().get();
            StartRun.waitFor(() -> StartRun.visibleTexts(placePage.getWindow().getDecorView()).contains("早上八点前到，香客还不多。"), 10000L);
            StartRun.writePng(placePage, new File("target/place-comments.png"));
            texts = StartRun.visibleTexts(placePage.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("灵隐寺"));
            assertTrue(texts.toString(), texts.contains("早上八点前到，香客还不多。"));
            // A comment from another place must be absent, so the page shows only this place's
            // comments.
            assertFalse(texts.toString(), texts.contains("断桥残雪名不虚传，清晨人少。"));
        } finally {
            http.stop();
            server.stop();
        }
    }

    /** The places the map marks on its screen. */
    private static List<String> marked(PoiListGaodeMapActivity map) {
        // Keeps only markers whose object is a DestinationOverLay, in the order
        // getMapScreenMarkers returns them; any other marker on the screen is skipped.
        List<String> marked = new ArrayList<String>();
        for (Marker marker : ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).getMap().getMapScreenMarkers()) {
            if (marker.getObject() instanceof DestinationOverLay) {
                marked.add(((DestinationOverLay) marker.getObject()).itemName);
            }
        }
        return marked;
    }
}
