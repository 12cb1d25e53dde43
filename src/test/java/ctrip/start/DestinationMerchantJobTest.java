package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.gshome.GSHomeActivity;
import ctrip.android.view.destination.merchant.GSMerchantMapFragment;
import ctrip.android.view.urihandle.IntentUriHandlerActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 9 (adding a merchant, up to the map): the form from a destination link asks for the name, then
 * for the place on the map; the place row opens the map page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class)
public class DestinationMerchantJobTest {

    @Test
    public void addMerchantAsksForNameAndPlace() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            GSHomeActivity guide = DestinationSteps.openGuideHome(server, http);
            Intent link = new Intent(guide, IntentUriHandlerActivity.class);
            link.setData(Uri.parse("ctrip://wireless/destination/toAddMerchant?districtId=14&poiType=0"));
            IntentUriHandlerActivity handler = Robolectric.buildActivity(IntentUriHandlerActivity.class, link).setup().get();
            GSGenericFragmentActivity form = Robolectric.buildActivity(GSGenericFragmentActivity.class,
                    StartRun.waitForStartedActivity(handler, 2000)).setup().visible().get();
            DestinationSteps.idle(1000);
            View root = form.getWindow().getDecorView();

            DestinationSteps.clickText(root, "提交");
            assertEquals("请填写名称", ShadowToast.getTextOfLatestToast());
            findEdit(root).setText("知味观");
            DestinationSteps.clickText(root, "提交");
            assertEquals("请在地图上标注位置", ShadowToast.getTextOfLatestToast());

            DestinationSteps.clickText(root, "在地图上标注位置（必填）");
            Intent map = StartRun.waitForStartedActivity(form, 2000);
            assertNotNull("the map page did not open", map);
            assertEquals(GSGenericFragmentActivity.class.getName(), map.getComponent().getClassName());
            assertEquals(GSMerchantMapFragment.class.getCanonicalName(), map.getStringExtra("KEY_FRAGMENT_CLASS"));
        } finally {
            http.stop();
            server.stop();
        }
    }

    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText edit = findEdit(((android.view.ViewGroup) view).getChildAt(i));
                if (edit != null) {
                    return edit;
                }
            }
        }
        return null;
    }
}
