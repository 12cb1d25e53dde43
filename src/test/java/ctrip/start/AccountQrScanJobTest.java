/*
 * Opens the scan screen from the account tab, reaches its private camera by reflection and feeds
 * one synthetic preview frame through Robolectric's camera shadow. The screen decodes the frame,
 * records the scan and shows the history fragment, whose texts and layout are then checked.
 * frame() builds the image with ZXing's QR writer, so the decoder sees the same address the test
 * asserts.
 */
package ctrip.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.myctrip.QRCode.QRScanActivity;
import ctrip.android.view.myctrip.QRCode.fragment.QRScanHistoryFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

/**
 * Job: QR scan from the account tab. The camera (Robolectric's shadow) delivers a preview frame
 * holding a QR code of an outside web address; the scan is recorded and the history shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class AccountQrScanJobTest {

    /**
     * This string is both encoded into the frame and looked for in the history, so the two must
     * stay the same.
     */
    private static final String CODE = "https://www.example.org/qr-job";

    @Test
    public void scanAndSeeHistory() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            AccountSteps.openAccountTab(home);
            home.findViewById(R.id.qrsacn_button).performClick();
            QRScanActivity scan = AccountSteps.follow(home, QRScanActivity.class);

            // The scan screen keeps its camera in a private field; reflection reaches the instance
            // the preview callback is registered on.
            Field field = QRScanActivity.class.getDeclaredField("camera");
            field.setAccessible(true);
            Camera camera = (Camera) field.get(scan);
            assertNotNull("the camera is open", camera);
            // The frame must match the preview size the camera reports, or its byte count would
            // not fit the NV21 layout.
            Camera.Size size = camera.getParameters().getPreviewSize();
            ShadowCamera shadowCamera = Shadow.extract(camera);
            shadowCamera.invokePreviewCallback(frame(size.width, size.height));
            // Gives the main looper 600 ms so decoding, recording and showing the history can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

            Fragment history = scan.getSupportFragmentManager().findFragmentByTag(QRScanHistoryFragment.TAG);
            assertNotNull("the history is shown", history);
            List<String> texts = StartRun.visibleTexts(history.getView());
            assertTrue(texts.toString(), texts.contains(CODE));
            // The back and edit buttons carry their words, above the list of scans.
            TextView back = (TextView) history.getView().findViewById(R.id.back_button);
            TextView edit = (TextView) history.getView().findViewById(R.id.edit_button);
            assertTrue(back.getText().length() > 0 && edit.getText().length() > 0);
            // The edit button must sit above the scan list.
            StartRun.assertBelow(edit, history.getView().findViewById(R.id.history_listview));
        } finally {
            http.stop();
            server.stop();
        }
    }

    /** A camera preview frame (NV21) showing the QR code of {@link #CODE}. */
    private static byte[] frame(int width, int height) throws Exception {
        // The code is square, so its side is the shorter frame edge; for example, 640 by 480 gives
        // 480.
        int side = Math.min(width, height);
        BitMatrix matrix = new QRCodeWriter().encode(CODE, BarcodeFormat.QR_CODE, side, side);
        // NV21 holds width × height luma bytes followed by half as many interleaved chroma bytes;
        // 640 × 480 gives 307200 + 153600 = 460800.
        byte[] data = new byte[width * height * 3 / 2];
        // 255 makes every pixel white; the chroma bytes, also set to 255, are not changed below.
        java.util.Arrays.fill(data, (byte) 255);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (matrix.get(x, y)) {
                    // A dark module sets the luma byte at row y, column x to black; only the
                    // top-left side × side square is drawn.
                    data[y * width + x] = 0;
                }
            }
        }
        return data;
    }
}
