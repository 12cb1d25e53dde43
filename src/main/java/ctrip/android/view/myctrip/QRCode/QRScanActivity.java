/*
 * Runs a camera-preview QR scanner. onResume opens the camera and registers this activity as the
 * preview callback. onPreviewFrame decodes each frame's luminance with one reused QRCodeReader.
 * The first text that decodes goes to onScanned, which stores it in the scan history and routes it
 * by its UriUtis type. The scanned flag stops decoding while a result is handled, and lastUnknown
 * stops an unrecognised text from being reported again on every later frame. onPause,
 * surfaceDestroyed and showHistory all release the camera through stopCamera.
 */
package ctrip.android.view.myctrip.QRCode;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.android.view.myctrip.QRCode.fragment.QRScanHistoryFragment;
import ctrip.android.view.myctrip.QRCode.util.QRScanHistoryHelper;
import ctrip.android.view.myctrip.QRCode.util.QRScanHistoryHelper.ScanInfo;
import ctrip.android.view.myctrip.QRCode.util.UriUtis;
import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * Scans a QR code with the camera preview: each preview frame is decoded with ZXing until one
 * reads; the text is put into the scan history and opened as its kind says (app link, app page,
 * or, after the history page's confirmation, an outside page). The history button opens
 * {@link QRScanHistoryFragment}.
 */
public class QRScanActivity extends CtripBaseActivityV2 implements SurfaceHolder.Callback, Camera.PreviewCallback {
	/**
	 * Null whenever no camera is held, which lets startCamera and stopCamera each be called more
	 * than once without harm.
	 */
	private Camera camera;
	private SurfaceHolder surfaceHolder;
	private final QRCodeReader reader = new QRCodeReader();
	/**
	 * True once a frame has given a result that is being handled; onResume clears it, and so does
	 * an unrecognised text, so scanning can go on.
	 */
	private boolean scanned = false;
	/**
	 * The last text that had no known type; later frames carrying the same text are ignored, so
	 * its toast is not shown again and again.
	 */
	private String lastUnknown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myctrip_qr_scan_layout);
		SurfaceView preview = (SurfaceView) findViewById(R.id.qr_scan_preview);
		surfaceHolder = preview.getHolder();
		surfaceHolder.addCallback(this);
		findViewById(R.id.qr_scan_history_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CtripActionLogUtil.logCode("c_qrcode_history");
				showHistory();
			}
		});
	}

	/**
	 * The preview is stopped first so the history fragment, added over the whole content area,
	 * never runs on top of a live camera.
	 */
	final void showHistory() {
		stopCamera();
		FragmentUtil.addFragment(getSupportFragmentManager(), new QRScanHistoryFragment(), android.R.id.content, QRScanHistoryFragment.TAG);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both flags are reset so that coming back from an opened link or from the history scans
		// again, even the same code.
		scanned = false;
		lastUnknown = null;
		startCamera();
	}

	@Override
	protected void onPause() {
		stopCamera();
		super.onPause();
	}

	private void startCamera() {
		// A second Camera.open would fail while this instance still holds the camera.
		if (camera != null) {
			return;
		}
		// Camera.open throws a RuntimeException when the camera is busy or unavailable, and
		// returns null when there is no back camera; both cases end in the toast with no preview.
		try {
			camera = Camera.open();
		} catch (RuntimeException e) {
			camera = null;
		}
		if (camera == null) {
			Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
			return;
		}
		// If the surface is not ready yet, surfaceCreated or surfaceChanged attaches it later.
		try {
			camera.setPreviewDisplay(surfaceHolder);
		} catch (IOException e) {
			e.printStackTrace();
		}
		camera.setPreviewCallback(this);
		camera.startPreview();
	}

	private void stopCamera() {
		if (camera != null) {
			// The callback is cleared before stopPreview and release so no frame reaches
			// onPreviewFrame for a released camera.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		if (scanned || data == null || camera == null) {
			return;
		}
		// Preview frames are NV21 by default, and their first width*height bytes are the luminance
		// plane, which is all PlanarYUVLuminanceSource reads. For example, 640x480 needs at least
		// 307200 bytes; shorter buffers are skipped.
		Camera.Size size = camera.getParameters().getPreviewSize();
		if (size == null || data.length < size.width * size.height) {
			return;
		}
		try {
			// The crop spans the whole frame (left 0, top 0, full width and height), and the image
			// is not mirrored.
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
			Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
			if (lastUnknown == null || !lastUnknown.equals(result.getText())) {
				onScanned(result.getText());
			}
		} catch (ReaderException e) {
			// no code in this frame; the next one is tried
		} finally {
			// QRCodeReader keeps state between decodes, so it is reset after every attempt,
			// success or failure, before the next frame uses it.
			reader.reset();
		}
	}

	/**
	 * Records the scanned text and opens it.
	 */
	public void onScanned(String content) {
		// Set first so that frames arriving while the link opens are dropped.
		scanned = true;
		// A failed history write is only logged; the text is still opened.
		try {
			QRScanHistoryHelper.getInstance().addScanInfo(new ScanInfo(content, "", System.currentTimeMillis()));
		} catch (IOException e) {
			e.printStackTrace();
		}
		switch (UriUtis.getUriType(content)) {
		case INNER:
			UriUtis.openInnerUri(content);
			break;
		case INNER_HTTP:
			UriUtis.openUrl(this, content);
			break;
		// scanned stays true here, so no frame is decoded until onResume clears it.
		case EXTERNAL_HTTP:
			// Outside pages open from the history after the user allows it there.
			showHistory();
			break;
		// This is the ILLEGAL type. Scanning resumes, but lastUnknown keeps this same text from
		// firing again; a different text still gets through.
		default:
			lastUnknown = content;
			Toast.makeText(this, content, Toast.LENGTH_LONG).show();
			scanned = false;
			break;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Only attaches the display when the camera is already open; if it is not open,
		// startCamera attaches it later.
		if (camera != null) {
			try {
				camera.setPreviewDisplay(holder);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// A size or format change re-attaches the display by reusing surfaceCreated.
		surfaceCreated(holder);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The camera cannot keep drawing on a destroyed surface, so it is released here; onResume
		// opens it again.
		stopCamera();
	}
}
