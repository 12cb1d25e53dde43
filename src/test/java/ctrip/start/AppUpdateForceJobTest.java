/*
 * Checks a forced update whose first download is cancelled partway: a JDK HttpServer on the
 * loopback address serves a 40000-byte body, sends the first 1000 bytes, and for the first request
 * only then blocks on a latch. After the cancel, a second home launch taps "update now" again and
 * the latch is released. The test then waits for the install intent and compares the file it names
 * with the served bytes. The latch is counted down again in finally, so a failure does not leave a
 * handler thread blocked while the servers stop.
 */
package ctrip.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.sun.net.httpserver.HttpServer;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job: a force update; "update now" shows the download's progress with a cancel button. Cancelled
 * while the server is still sending, the download is asked for again at the next start and the
 * whole package reaches the installer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class AppUpdateForceJobTest {

    /**
     * The update must be announced before the first home start, because that start's update check
     * is what puts up the forced notice.
     */
    @Test
    public void cancelledDownloadAskedAgainIsInstalled() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        // Each byte is i*31+7 cut to a byte (i=0 gives 7, i=1 gives 38, i=2 gives 69), so a file
        // that is short, reordered or starts at the wrong offset fails assertArrayEquals.
        final byte[] apk = new byte[40000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (i * 31 + 7);
        }
        // the first download's connection stays open after its first bytes until the test lets it go
        final CountDownLatch held = new CountDownLatch(1);
        // Counts handler calls, so only the exchange that raises it to 1 waits on the latch.
        final AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free port, which getAddress().getPort() reads back when
        // the URL is built.
        HttpServer files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A cached pool runs each exchange on its own thread, so the blocked first download does
        // not hold up the second request.
        files.setExecutor(Executors.newCachedThreadPool());
        files.createContext("/download/", exchange -> {
            boolean first = requests.incrementAndGet() == 1;
            // The full length is declared up front, so the client expects 40000 bytes even while
            // only 1000 have been sent.
            exchange.sendResponseHeaders(200, apk.length);
            OutputStream body = exchange.getResponseBody();
            body.write(apk, 0, 1000);
            body.flush();
            try {
                if (first) {
                    held.await();
                }
                body.write(apk, 1000, apk.length - 1000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, then falls through to close the body with only the
                // first 1000 bytes written.
                Thread.currentThread().interrupt();
            }
            body.close();
        });
        files.start();
        try {
            JSONObject info = new JSONObject();
            info.put("DownloadURL", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + files.getAddress().getPort() + "/download/travel-9.9.apk");
            // The third argument true marks the update as forced, which shows the FORCE_UPDATE_TAG
            // notice that updateNow waits for.
            AppUpdateSteps.announce(http, info, true);

            CtripHomeActivity home = StartRun.startHome(server, http);
            updateNow(home);
            Fragment progress = home.getSupportFragmentManager().findFragmentByTag("TAG_DOWNLOAD_FOR_HOME");
            // The progress text for version 9.9 shows the download has started, and the first
            // exchange is then held after its first 1000 bytes.
            StartRun.waitFor(() -> StartRun.visibleTexts(progress.getView()).contains("正在下载 9.9"), 20000L);
            // Cancels while the server still holds the rest of the first body.
            StartRun.touch(progress.getView().findViewById(R.id.tvCancelUpdate));
            StartRun.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("TAG_DOWNLOAD_FOR_HOME") == null, 20000L);

            // A second home launch makes a new update check and shows the forced notice again.
            CtripHomeActivity again = StartRun.launchHome();
            updateNow(again);
            // Released only after the second download has been asked for, so the first exchange
            // can complete and close.
            held.countDown();
            Intent install = StartRun.waitForStartedActivity(again, 20000L);
            assertNotNull(install);
            assertEquals("application/vnd.android.package-archive", install.getType());
            // Reads the file at the install intent's data path and requires exactly the 40000
            // served bytes.
            assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        } finally {
            // A second countDown does nothing once the count is zero, so it is harmless after the
            // release above.
            held.countDown();
            files.stop(0);
            http.stop();
            server.stop();
        }
    }

    /** Waits for the force update's notice and taps "update now". */
    private static void updateNow(CtripHomeActivity home) throws Exception {
        // Both waits allow up to 20000 ms; the second confirms the tap opened the download's
        // progress fragment, which callers then find by the same tag.
        StartRun.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("FORCE_UPDATE_TAG") != null, 20000L);
        Fragment notice = home.getSupportFragmentManager().findFragmentByTag("FORCE_UPDATE_TAG");
        StartRun.touch(notice.getView().findViewById(R.id.ctrip_dialog_positive));
        StartRun.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("TAG_DOWNLOAD_FOR_HOME") != null, 20000L);
    }
}
