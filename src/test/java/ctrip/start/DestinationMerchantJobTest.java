/*
 * Checks the add-merchant form's validation order, its round trip through the map page and its
 * submission to the server. It then checks the local merchant page, which is filled from the
 * server's profile and submitted after an edit. Pages are opened from destination links through
 * `DestinationSteps.openPage`. The map page's result is handed back to the form by hand, since
 * Robolectric does not deliver it. `server.received` lists the requests the business server got,
 * and their fields are compared with what was typed and linked.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;

import ctrip.android.unicom.R;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.gshome.GSHomeActivity;
import ctrip.android.view.destination.merchant.GSMerchantMapFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.business.districtEx.DistrictMerchantsAddRequest;
import ctrip.business.districtEx.DistrictMerchantsClaimRequest;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding a merchant: the form from a destination link asks for the name, then for the place
 * on the map; the place row opens the map page, the place marked there comes back to the form, and
 * the merchant reaches the server. A verified local merchant's page (a destination link) shows the
 * profile the server keeps, and the edited profile is submitted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class)
public class DestinationMerchantJobTest {

    @Test
    public void addMerchantWithItsPlaceOnTheMap() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            GSHomeActivity guide = DestinationSteps.openGuideHome(server, http);
            // The link's districtId=14 reappears in the add request checked further down.
            GSGenericFragmentActivity form = DestinationSteps.openPage(guide, "ctrip://wireless/destination/toAddMerchant?districtId=14&poiType=0");
            View root = form.getWindow().getDecorView();
            // The test waits for the submit label, because the form's views may not be laid out
            // the moment the page opens.
            StartRun.waitFor(() -> StartRun.visibleTexts(form.getWindow().getDecorView()).contains("提交"), 10000L);

            // An empty form fails on the name first. Only after a name is typed does the place
            // check come up, and that gives this order of toasts.
            DestinationSteps.clickText(root, "提交");
            assertEquals("请填写名称", ShadowToast.getTextOfLatestToast());
            DestinationSteps.findEdit(root).setText("知味观");
            DestinationSteps.clickText(root, "提交");
            assertEquals("请在地图上标注位置", ShadowToast.getTextOfLatestToast());

            DestinationSteps.clickText(root, "在地图上标注位置（必填）");
            // Clicking the place row starts the map page for a result, so `form` is the activity
            // that started it.
            Intent map = StartRun.waitForStartedActivity(form, 2000);
            assertNotNull("the map page did not open", map);
            assertEquals(GSGenericFragmentActivity.class.getName(), map.getComponent().getClassName());
            assertEquals(GSMerchantMapFragment.class.getCanonicalName(), map.getStringExtra("KEY_FRAGMENT_CLASS"));

            GSGenericFragmentActivity mapPage = Robolectric.buildActivity(GSGenericFragmentActivity.class, map).setup().visible().get();
            StartRun.waitFor(() -> DestinationSteps.findView(mapPage.getWindow().getDecorView(), MapView.class) != null, 10000L);
            MapView mapView = DestinationSteps.findView(mapPage.getWindow().getDecorView(), MapView.class);
            // The camera is centred on 30.2590, 120.1490 at zoom 16. The page then shows the
            // centre's coordinates, and the test waits for "30.25" to appear.
            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.2590, 120.1490), 16));
            StartRun.waitFor(() -> StartRun.visibleTexts(mapPage.getWindow().getDecorView()).toString().contains("30.25"), 10000L);
            // Clicking the map page's button finishes the page with the marked place as its
            // result.
            DestinationSteps.clickText(mapPage.getWindow().getDecorView(), "\u786e\u5b9a");
            assertTrue(mapPage.isFinishing());
            // `receiveResult` passes the map page's result code and intent to the form's result
            // handling, using the map intent as the request that matches it.
            shadowOf(form).receiveResult(map, shadowOf(mapPage).getResultCode(), shadowOf(mapPage).getResultIntent());
            String place = StartRun.visibleTexts(root).toString();
            // Only the leading digits of each coordinate are compared, so the exact number of
            // decimals the form shows does not matter.
            assertTrue(place, place.contains("\u4f4d\u7f6e\uff1a30.25") && place.contains(", 120.14"));

            DestinationSteps.clickText(root, "\u63d0\u4ea4");
            // Submission is asynchronous, so the test waits for the toast before reading the
            // server's requests.
            StartRun.waitFor(() -> "\u63d0\u4ea4\u6210\u529f\uff0c\u8bf7\u7b49\u5f85\u5ba1\u6838".equals(ShadowToast.getTextOfLatestToast()), 10000L);
            List<DistrictMerchantsAddRequest> added = server.received(DistrictMerchantsAddRequest.class);
            // Exactly one add request must arrive. It carries the typed name and the district from
            // the link.
            assertEquals(1, added.size());
            assertEquals("\u77e5\u5473\u89c2", added.get(0).resourceName);
            assertEquals(14, added.get(0).districtId);
            assertEquals("\u63d0\u4ea4\u6210\u529f\uff0c\u8bf7\u7b49\u5f85\u5ba1\u6838", ShadowToast.getTextOfLatestToast());

            // With state=1, the page loads the merchant profile the server keeps, which is shown
            // as "西湖边小吃".
            GSGenericFragmentActivity infor = DestinationSteps.openPage(guide, "ctrip://wireless/destination/toAddLocalMerchant?state=1");
            StartRun.waitFor(() -> StartRun.visibleTexts(infor.getWindow().getDecorView()).contains("西湖边小吃"), 10000L);
            root = infor.getWindow().getDecorView();
            assertTrue(StartRun.visibleTexts(root).toString(), StartRun.visibleTexts(root).contains("西湖边小吃"));
            ((CtripEditText) infor.findViewById(R.id.destination_claim_merchant_name)).setEditorText("湖畔小吃店");
            DestinationSteps.clickText(root, "提交");
            // This page confirms success in a dialog, not a toast, so the test waits on the latest
            // dialog's text.
            StartRun.waitFor(() -> ShadowDialog.getLatestDialog() != null
                    && StartRun.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("你的信息已提交成功"), 10000L);
            List<DistrictMerchantsClaimRequest> claims = server.received(DistrictMerchantsClaimRequest.class);
            assertEquals(1, claims.size());
            assertEquals(1, claims.get(0).type);
            assertEquals("湖畔小吃店", claims.get(0).localMerchantsMessageModel.userName);
            // The phone number was never edited, so it comes from the server's profile. The
            // request carries the unedited fields along with the edited name.
            assertEquals("13800138000", claims.get(0).localMerchantsMessageModel.telePhone);
            assertTrue(StartRun.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("你的信息已提交成功"));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
