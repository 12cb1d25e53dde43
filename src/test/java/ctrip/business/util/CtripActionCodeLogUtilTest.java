/*
 * Checks the process-wide action log's upload rules against a BusinessServerStandIn whose address
 * is written into BusinessConfig before the log is used. startedLog() waits for the singleton's
 * handler and clears its in-memory cache, so earlier tests leave nothing behind. writeBatch()
 * writes one page code plus taps, polls the log file until its line count changes, then waits
 * until the upload is over. Everything is bounded by 30 seconds. codes() flattens an upload into
 * comparable strings. The log file under the app's data directory keeps its content between the
 * two writes of one test, which is what lets a failed batch ride along with the next.
 */
package ctrip.business.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.controller.BusinessConfig;
import ctrip.business.controller.BusinessController;
import ctrip.business.other.OtherClientLogAddRequest;
import ctrip.business.other.model.OtherClientLogModel;
import ctrip.foundation.util.FileStore;
import ctrip.stub.server.BusinessServerStandIn;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The action log's upload rules: a batch the server did not take stays in the file and goes with
 * the next one; a file grown past 100 KB is dropped instead of uploaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class)
public class CtripActionCodeLogUtilTest {

    /**
     * The log file is named CtripUserOperation and sits in the parent of the files directory, that
     * is, the app's data directory.
     */
    private static File logFile() {
        return new File(BusinessController.getApplication().getFilesDir().getParentFile(), "CtripUserOperation");
    }

    private static CtripActionCodeLogUtil startedLog() throws InterruptedException {
        CtripActionCodeLogUtil log = CtripActionCodeLogUtil.getInstance();
        // Polls until the singleton's handler is set; there is no timeout here, so a log that
        // never sets it hangs the test.
        while (log.handler == null) {
            Thread.sleep(10);
        }
        // the log is one per process; what an earlier test left in memory is not this test's
        log.caching.clear();
        return log;
    }

    /** Writes a page and its taps (a full batch with what is cached) and waits until its upload has ended. */
    private static void writeBatch(CtripActionCodeLogUtil log, String page, int taps) throws InterruptedException {
        // readLines may return null when the file is missing, which counts as zero lines.
        int linesBefore = FileStore.readLines(logFile().getPath()) == null ? 0 : FileStore.readLines(logFile().getPath()).size();
        // The method name is spelled as it stands; the leading "9" is the log type that codes()
        // turns into a bare code.
        log.wirteActionCode("9", page, false);
        for (int i = 0; i < taps; i++) {
            log.wirteActionCode("9", "c_tap_" + i, false);
        }
        long end = System.currentTimeMillis() + 30000L;
        // Waits until the file exists, is non-empty and its line count has changed from
        // linesBefore, meaning the batch was written out, or until the 30-second limit.
        while (System.currentTimeMillis() < end && (!logFile().exists() || logFile().length() == 0
                || FileStore.readLines(logFile().getPath()).size() == linesBefore)) {
            Thread.sleep(20);
        }
        // The fixed pause comes before sending is polled, because that loop only covers an upload
        // that has already begun.
        Thread.sleep(300);
        while (log.sending && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    private static List<String> codes(OtherClientLogAddRequest upload) {
        List<String> codes = new ArrayList<String>();
        for (OtherClientLogModel line : upload.clientLogList) {
            // Type-9 lines yield their code, for example "hotel_list|c_tap_0"; any other type
            // yields "type:description", so the failed try's record reads "10:…".
            codes.add(line.logType == 9 ? line.logNewCode : line.logType + ":" + line.description);
        }
        return codes;
    }

    @Test
    public void batchTheServerDidNotTakeGoesWithTheNext() throws Exception {
        // Starting on port 0 and stopping at once yields a host and port that nothing listens on,
        // so the first upload fails.
        BusinessServerStandIn away = BusinessServerStandIn.start(0);
        away.stop();
        BusinessConfig.mainServerIp = away.getHost();
        BusinessConfig.mainServerPort = away.getPort();
        CtripActionCodeLogUtil log = startedLog();

        writeBatch(log, "hotel_list", 19);
        // the batch and the device line stay in the file
        assertEquals(21, FileStore.readLines(logFile().getPath()).size());

        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        try {
            BusinessConfig.mainServerPort = server.getPort();
            // the failed try's own record (type 10) is cached already: one tap less fills the batch
            writeBatch(log, "flight_list", 18);
            List<OtherClientLogAddRequest> uploads = server.received(OtherClientLogAddRequest.class);
            assertEquals(1, uploads.size());
            List<String> codes = codes(uploads.get(0));
            // both batches and their device lines, and the failed try's own record (type 10)
            assertEquals(codes.toString(), 42, codes.size());
            assertTrue(codes.toString(), codes.get(21).startsWith("10:"));
            assertTrue(codes.toString(), codes.contains("hotel_list|c_tap_0"));
            assertTrue(codes.toString(), codes.contains("flight_list|c_tap_17"));
            // After an accepted upload, the file is emptied to zero length.
            assertEquals(0, logFile().length());
        } finally {
            server.stop();
        }
    }

    @Test
    public void logPastOneHundredKilobytesIsDroppedNotUploaded() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        try {
            BusinessConfig.mainServerIp = server.getHost();
            BusinessConfig.mainServerPort = server.getPort();
            CtripActionCodeLogUtil log = startedLog();
            StringBuilder big = new StringBuilder();
            // Each line is ASCII, so characters equal bytes; the loop stops at the first length
            // above 102400, just past 100 KB.
            while (big.length() <= 100 * 1024) {
                big.append("9|20240101120000|WIFI|hotel_list,c_tap|\n");
            }
            FileStore.writeFile(big.toString(), logFile().getPath(), false);

            // Triggers an upload attempt directly, without writing a batch first.
            log.sendActionCode(false);
            long end = System.currentTimeMillis() + 10000L;
            // the drop itself is logged, for the next batch
            while (!log.caching.toString().contains("|o_delete_big_log|") && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            assertEquals(0, logFile().length());
            assertTrue(server.received(OtherClientLogAddRequest.class).isEmpty());
            // The drop record must be the newest cached entry, ready to go with the next batch.
            assertTrue(log.caching.toString(), log.caching.get(log.caching.size() - 1).contains("|o_delete_big_log|"));
        } finally {
            server.stop();
        }
    }
}
