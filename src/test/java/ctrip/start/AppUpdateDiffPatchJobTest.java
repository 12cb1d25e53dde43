/*
 * Checks the difference update. A bsdiff patch is built from the installed package to a slightly
 * longer one, served over HTTP, and announced with the MD5 sums of the patch and of the full
 * package. The file handed to the installer must be named bsdctrip_9.9.apk and equal the longer
 * package byte for byte. AppUpdateSteps does the announcing, tapping and waiting.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class AppUpdateDiffPatchJobTest {

    /** A difference update: the download is a patch that, applied to the installed package, gives the new one. */
    @Test
    public void diffPatchIsAppliedToTheInstalledPackageAndInstalled() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            byte[] installed = Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getPackageCodePath()).toPath());
            // The new package is the installed one plus 32 bytes: copyOf pads it with zeros, and
            // the text copied below is exactly 32 characters, so it fills those zeros.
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

            File merged = AppUpdateSteps.acceptUpdateAndWaitForInstaller(server, http, info);
            assertEquals("bsdctrip_9.9.apk", merged.getName());
            assertTrue(Arrays.equals(apk, Files.readAllBytes(merged.toPath())));
        } finally {
            http.stop();
            server.stop();
        }
    }

    /**
     * Returns the MD5 as lower-case hex. BigInteger with signum 1 reads the digest as unsigned,
     * and %032x restores leading zeros; a digest starting with byte 0x0a would otherwise print
     * only 31 digits.
     */
    private static String md5(byte[] bytes) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
    }
}
