package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import io.sigpipe.jbsdiff.Diff;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: at the start the app asks for an update; a new version is announced, home shows its notice,
 * "update now" downloads the package from the server and hands it to the installer; a difference
 * update downloads a patch and applies it to the installed package first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class AppUpdateJobTest {

    @Test
    public void newVersionIsDownloadedAndInstalled() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            byte[] apk = "PK\u0003\u0004 new version package".getBytes(StandardCharsets.ISO_8859_1);
            http.serve("/download/travel-9.9.apk", apk);
            JSONObject info = new JSONObject();
            info.put("IsDifferenceUpdate", false);
            info.put("DownloadURL", http.getUrl() + "/download/travel-9.9.apk");

            File downloaded = acceptUpdateAndWaitForInstaller(server, http, info);
            assertTrue(downloaded.getName(), downloaded.getName().endsWith("9.9.apk"));
            assertEquals(new String(apk, StandardCharsets.ISO_8859_1),
                    new String(Files.readAllBytes(downloaded.toPath()), StandardCharsets.ISO_8859_1));
        } finally {
            http.stop();
            server.stop();
        }
    }

    /** A difference update: the download is a patch that, applied to the installed package, gives the new one. */
    @Test
    public void diffPatchIsAppliedToTheInstalledPackageAndInstalled() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            byte[] installed = Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getPackageCodePath()).toPath());
            byte[] apk = Arrays.copyOf(installed, installed.length + 32);
            System.arraycopy("new version 9.9 classes and maps".getBytes(StandardCharsets.ISO_8859_1), 0, apk, installed.length, 32);
            ByteArrayOutputStream patch = new ByteArrayOutputStream();
            Diff.diff(installed, apk, patch);
            http.serve("/download/travel-9.9.patch", patch.toByteArray());
            JSONObject info = new JSONObject();
            info.put("IsDifferenceUpdate", true);
            info.put("DownloadURL", http.getUrl() + "/download/travel-9.9.patch");
            info.put("DifferencePKGMD5", md5(patch.toByteArray()));
            info.put("IntegratedPKGMD5", md5(apk));

            File merged = acceptUpdateAndWaitForInstaller(server, http, info);
            assertEquals("bsdctrip_9.9.apk", merged.getName());
            assertTrue(Arrays.equals(apk, Files.readAllBytes(merged.toPath())));
        } finally {
            http.stop();
            server.stop();
        }
    }

    private static String md5(byte[] bytes) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
    }

    /** Announces version 9.9 with the info's fields, taps "update now" on home's notice; the file handed to the installer. */
    private static File acceptUpdateAndWaitForInstaller(BusinessServerStandIn server, HttpServerStandIn http,
            JSONObject info) throws Exception {
        info.put("NeedUpdate", true);
        info.put("IsForceUpdate", false);
        info.put("RemarkTitle", "发现新版本9.9");
        info.put("RemarkBody", "行程地图更快了");
        info.put("CurrentVersion", "9.9");
        JSONObject answer = new JSONObject();
        answer.put("Result", 0);
        answer.put("ResultMessage", "");
        answer.put("AppUpdateInfo", info);
        http.answer("/restapi/soa2/10348/GetAppUpdateInfo.json", answer);

        // the phone's storage is ready for the download
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CtripHomeActivity home = StartRun.startHome(server, http);
        StartRun.waitFor(() -> http.received("/restapi/soa2/10348/GetAppUpdateInfo.json").size() == 1, 20000L);
        StartRun.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("NEW_VERSION_TAG") != null, 20000L);
        Fragment notice = home.getSupportFragmentManager().findFragmentByTag("NEW_VERSION_TAG");
        List<String> texts = StartRun.visibleTexts(notice.getView());
        assertTrue(texts.toString(), texts.contains("行程地图更快了"));

        notice.getView().findViewById(R.id.ctrip_dialog_positive).performClick();
        Intent install = null;
        long end = System.currentTimeMillis() + 20000L;
        while (install == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            install = shadowOf(home).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        return new File(install.getData().getPath());
    }
}
