package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job: at the start the app asks for an update; a new version is announced, home shows its notice,
 * "update now" downloads the package from the server and hands it to the installer.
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

            File downloaded = AppUpdateSteps.acceptUpdateAndWaitForInstaller(server, http, info);
            assertTrue(downloaded.getName(), downloaded.getName().endsWith("9.9.apk"));
            assertEquals(new String(apk, StandardCharsets.ISO_8859_1),
                    new String(Files.readAllBytes(downloaded.toPath()), StandardCharsets.ISO_8859_1));
        } finally {
            http.stop();
            server.stop();
        }
    }
}
