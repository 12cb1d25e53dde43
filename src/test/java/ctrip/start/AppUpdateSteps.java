/*
 * Shared steps for the update tests: announce fills the answer that HttpServerStandIn returns for
 * the update-info path and sets external storage to mounted, and acceptUpdateAndWaitForInstaller
 * uses it for an update that is not forced. That method then starts home, accepts the notice and
 * returns the file the install intent names. announce has to run before StartRun.startHome,
 * because the notice comes from the update check made after that start.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Steps of the app update jobs. */
final class AppUpdateSteps {

    /**
     * The private constructor leaves the class with static steps only.
     */
    private AppUpdateSteps() {
    }

    /** The update check answers version 9.9, forced or not, with the info's fields; the phone's storage is ready for the download. */
    static void announce(HttpServerStandIn http, JSONObject info, boolean force) throws Exception {
        // Writes into the caller's own info object, so fields the caller put first, such as
        // DownloadURL, stay in the answer unless they share one of these keys.
        info.put("NeedUpdate", true);
        info.put("IsForceUpdate", force);
        info.put("RemarkTitle", "发现新版本9.9");
        info.put("RemarkBody", "行程地图更快了");
        info.put("CurrentVersion", "9.9");
        JSONObject answer = new JSONObject();
        answer.put("Result", 0);
        answer.put("ResultMessage", "");
        answer.put("AppUpdateInfo", info);
        http.answer("/restapi/soa2/10348/GetAppUpdateInfo.json", answer);
        // Robolectric's environment state holds for the rest of the test, so the home started
        // afterwards sees the storage as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Announces version 9.9 with the info's fields, taps "update now" on home's notice; the file handed to the installer. */
    static File acceptUpdateAndWaitForInstaller(BusinessServerStandIn server, HttpServerStandIn http,
            JSONObject info) throws Exception {
        announce(http, info, false);
        CtripHomeActivity home = StartRun.startHome(server, http);
        // Exactly one update request is expected; a second would keep this wait from being met.
        StartRun.waitFor(() -> http.received("/restapi/soa2/10348/GetAppUpdateInfo.json").size() == 1, 20000L);
        StartRun.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("NEW_VERSION_TAG") != null, 20000L);
        Fragment notice = home.getSupportFragmentManager().findFragmentByTag("NEW_VERSION_TAG");
        List<String> texts = StartRun.visibleTexts(notice.getView());
        // The message prints every visible text, so a failure shows what the notice held instead.
        assertTrue(texts.toString(), texts.contains("行程地图更快了"));

        notice.getView().findViewById(R.id.ctrip_dialog_positive).performClick();
        Intent install = StartRun.waitForStartedActivity(home, 20000L);
        // When no activity was started, the message carries the latest toast, which gives the
        // app's own reason.
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is built from the intent's data URI path, which callers then read or compare.
        return new File(install.getData().getPath());
    }
}
