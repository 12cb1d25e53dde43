/*
 * Keeps the scan history as one JSON array file. Each change (addScanInfo, deleteScanInfo,
 * deleteScanInfos) reads the whole file through getScanHistory, edits the list in memory and
 * rewrites the whole file through saveScanHistory. All of these are synchronized on the single
 * instance from getInstance, so two changes cannot mix their reads and writes. An added record
 * replaces older records with the same text, while deletes match on both text and time.
 */
package ctrip.android.view.myctrip.QRCode.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import ctrip.base.logical.component.CtripBaseApplication;

/**
 * The QR scan history, kept as a JSON file in the app's files folder, newest first. Each record
 * holds the scanned text, the page title found for it (tile, may be empty) and the scan time.
 */
public class QRScanHistoryHelper {
	private static final String FILE_NAME = "qrcode_scan_history.json";
	/** At most this many records are kept. */
	private static final int MAX_COUNT = 100;
	/**
	 * Created lazily by getInstance, whose static synchronization keeps it to a single instance.
	 */
	private static QRScanHistoryHelper instance;

	public static class ScanInfo {
		public String qrCode = "";
		public String tile = "";
		public long time;

		public ScanInfo() {
		}

		public ScanInfo(String qrCode, String tile, long time) {
			this.qrCode = qrCode;
			this.tile = tile;
			this.time = time;
		}

		/** The same scan: same text at the same time. */
		final boolean sameAs(ScanInfo other) {
			return other != null && time == other.time && String.valueOf(qrCode).equals(other.qrCode);
		}
	}

	public static class ScanHistory {
		public List<ScanInfo> list = new ArrayList<ScanInfo>();
	}

	public static synchronized QRScanHistoryHelper getInstance() {
		if (instance == null) {
			instance = new QRScanHistoryHelper();
		}
		return instance;
	}

	/**
	 * A file in the application's private files directory; it is always read and written whole.
	 */
	private File getFile() {
		return new File(CtripBaseApplication.getInstance().getFilesDir(), FILE_NAME);
	}

	/**
	 * Reads the history; null when nothing has been scanned yet.
	 */
	public synchronized ScanHistory getScanHistory() throws IOException {
		File file = getFile();
		if (!file.exists()) {
			return null;
		}
		InputStream in = new FileInputStream(file);
		try {
			// The buffer is sized from the file length, and the loop reads until the buffer is
			// full or the stream ends. Only the bytes actually read are decoded, so a file shorter
			// than reported still parses.
			byte[] data = new byte[(int) file.length()];
			int read = 0;
			while (read < data.length) {
				int n = in.read(data, read, data.length - read);
				if (n < 0) {
					break;
				}
				read += n;
			}
			ScanHistory history = new ScanHistory();
			JSONArray array = new JSONArray(new String(data, 0, read, "UTF-8"));
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				// Missing keys load as "" for text and title and as 0 for time, so partial records
				// still load.
				history.list.add(new ScanInfo(item.optString("qrCode"), item.optString("tile"), item.optLong("time")));
			}
			return history;
		} catch (JSONException e) {
			// JSON errors are raised as IOException, so callers handle a single failure type.
			throw new IOException("unreadable scan history", e);
		} finally {
			in.close();
		}
	}

	private void saveScanHistory(ScanHistory history) throws IOException {
		JSONArray array = new JSONArray();
		try {
			for (ScanInfo info : history.list) {
				JSONObject item = new JSONObject();
				item.put("qrCode", info.qrCode);
				item.put("tile", info.tile);
				item.put("time", info.time);
				array.put(item);
			}
		} catch (JSONException e) {
			throw new IOException("scan history not written", e);
		}
		// FileOutputStream truncates the file, so it always holds just the new array.
		OutputStream out = new FileOutputStream(getFile());
		try {
			out.write(array.toString().getBytes("UTF-8"));
		} finally {
			out.close();
		}
	}

	/**
	 * Puts a scan at the top; an earlier record of the same text is replaced.
	 */
	public synchronized void addScanInfo(ScanInfo info) throws IOException {
		ScanHistory history = getScanHistory();
		if (history == null) {
			history = new ScanHistory();
		}
		// Walks backwards so a removal never shifts an index not yet visited, and every earlier
		// record of the same text goes. Example: [A, B, A] plus a new A removes index 2, then
		// index 0, leaving [B], and the insert gives [A, B].
		for (int i = history.list.size() - 1; i >= 0; i--) {
			if (String.valueOf(info.qrCode).equals(history.list.get(i).qrCode)) {
				history.list.remove(i);
			}
		}
		history.list.add(0, info);
		// The oldest records are trimmed from the end; 100 stored plus 1 new gives 101, and the
		// last one is dropped.
		while (history.list.size() > MAX_COUNT) {
			history.list.remove(history.list.size() - 1);
		}
		saveScanHistory(history);
	}

	/**
	 * Wraps the single record in a list and takes the bulk delete path.
	 */
	public synchronized void deleteScanInfo(ScanInfo info) throws IOException {
		List<ScanInfo> infos = new ArrayList<ScanInfo>();
		infos.add(info);
		deleteScanInfos(infos);
	}

	public synchronized void deleteScanInfos(List<ScanInfo> infos) throws IOException {
		ScanHistory history = getScanHistory();
		if (history == null) {
			return;
		}
		// Backwards for the same index reason; the break stops the inner loop once index i is
		// removed, so it is never read again.
		for (int i = history.list.size() - 1; i >= 0; i--) {
			for (ScanInfo info : infos) {
				if (info.sameAs(history.list.get(i))) {
					history.list.remove(i);
					break;
				}
			}
		}
		// The file is rewritten even when nothing matched.
		saveScanHistory(history);
	}
}
