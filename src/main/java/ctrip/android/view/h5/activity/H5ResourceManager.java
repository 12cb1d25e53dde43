/*
 * Both prepare() and refresh() end the same way: unzipExistFile() moves every finished zip from
 * the private download folder into the web app folder, then notifyFinished() hands control back to
 * the callback given to getInstance. Downloads never land directly in a sandbox. They are written
 * as .tmp and renamed to .zip only after the optional MD5 check, and only .zip files are unpacked.
 * A failed unzip leaves the old sandbox and the zip in place for the next run. The callback is
 * shared state on the singleton and is cleared after each notice.
 */
package ctrip.android.view.h5.activity;

import android.content.Intent;

import ctrip.android.view.h5.url.WebAppPaths;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.controller.BusinessConfig;
import ctrip.business.database.H5IncreaseDao;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.H5IncreaseDataModel;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Keeps the web app packages in the web app folder up to date. The server lists the packages in
 * the H5 increase table (path "folder/task id", url, priority, MD5); refresh() downloads those that
 * need an update into a download folder, and unzipExistFile() unpacks the downloaded ones into
 * their folder, marks them done and tells the open H5 pages with TAG_UNZIP_HYBRID_SUCCESS.
 * Packages shipped in the assets' webapp folder are unpacked by prepare() on first start.
 */
public class H5ResourceManager {
	public static final String TAG_UNZIP_HYBRID_SUCCESS = "TAG_UNZIP_HYBRID_SUCCESS";
	private static final String ASSET_WEBAPP_DIR = "webapp";
	private static final String DOWNLOAD_DIR = "ctripwebapp_download";

	/**
	 * Created lazily and kept for the process; a callback registered by one caller is the one the
	 * next prepare() or refresh() notifies.
	 */
	private static H5ResourceManager instance;
	private H5ResourceCallback callback;

	private H5ResourceManager() {
	}

	/**
	 * Synchronized so only one instance is ever made; a null callback keeps whatever callback is
	 * already registered rather than clearing it.
	 */
	public static synchronized H5ResourceManager getInstance(H5ResourceCallback callback) {
		if (instance == null) {
			instance = new H5ResourceManager();
		}
		if (callback != null) {
			instance.callback = callback;
		}
		return instance;
	}

	private File getDownloadDir() {
		// Mode 0 is MODE_PRIVATE; getDir creates the directory if it does not exist.
		return CtripBaseApplication.getInstance().getDir(DOWNLOAD_DIR, 0);
	}

	/**
	 * Makes the web app folder and the download folder, so pages and packages have their place.
	 */
	public void initialize() {
		new File(WebAppPaths.getWebAppDir()).mkdirs();
		getDownloadDir().mkdirs();
	}

	/**
	 * At start: unpacks the packages shipped in the assets whose folder is not there yet, then the
	 * downloaded ones.
	 */
	public void prepare() {
		initialize();
		try {
			String[] packages = CtripBaseApplication.getInstance().getAssets().list(ASSET_WEBAPP_DIR);
			if (packages != null) {
				for (String packageName : packages) {
					if (!packageName.endsWith(".zip")) {
						continue;
					}
					String sandboxName = packageName.substring(0, packageName.length() - 4);
					File sandbox = new File(WebAppPaths.getWebAppDir() + sandboxName);
					// A folder that is already there, from an earlier start or a download, is left
					// as it is, so shipped packages are unpacked only once.
					if (sandbox.exists()) {
						continue;
					}
					InputStream in = CtripBaseApplication.getInstance().getAssets().open(ASSET_WEBAPP_DIR + "/" + packageName);
					if (H5FileUtil.unzip(in, sandbox.getAbsolutePath())) {
						notifyUpdated(sandboxName);
					}
				}
			}
		} catch (IOException e) {
			LogUtil.d("H5ResourceManager prepare", e);
		}
		// Runs after the asset loop, so a downloaded package replaces the shipped copy of the same
		// sandbox.
		unzipExistFile();
		notifyFinished();
	}

	/**
	 * Downloads the packages that the H5 increase table marks as needing an update, the highest
	 * priority first, and unpacks them. Packages whose MD5 does not match are dropped.
	 */
	public void refresh() {
		ArrayList<H5IncreaseDataModel> list = H5IncreaseDao.getH5IncreaseDataList();
		if (list == null) {
			// The callback is told even when there is nothing to do, so whoever waits on it is not
			// left waiting.
			notifyFinished();
			return;
		}
		Collections.sort(list, new Comparator<H5IncreaseDataModel>() {
			@Override
			public int compare(H5IncreaseDataModel lhs, H5IncreaseDataModel rhs) {
				// Higher dataPrior first: priorities 1, 5 and 3 are handled as 5, 3, 1.
				return rhs.dataPrior - lhs.dataPrior;
			}
		});
		for (H5IncreaseDataModel model : list) {
			if (!model.isNeedUpdate || StringUtil.isEmpty(model.path) || StringUtil.isEmpty(model.url)) {
				continue;
			}
			String sandboxName = getSandboxName(model.path);
			// Path "hotel/123" gives sandbox "hotel" and task "123". A bare "hotel" gives an empty
			// task, which becomes "hotel", so the file is hotel/hotel.zip. "hotel/a/b" gives task
			// "ab", since every slash is removed.
			String taskId = model.path.substring(sandboxName.length()).replace("/", "");
			if (StringUtil.isEmpty(taskId)) {
				taskId = sandboxName;
			}
			File dir = new File(getDownloadDir(), sandboxName);
			dir.mkdirs();
			// Downloads go to .tmp first; unzipExistFile only takes .zip files, so a half-written
			// download is never unpacked.
			File tempFile = new File(dir, taskId + ".tmp");
			File zipFile = new File(dir, taskId + ".zip");
			// An empty dataHashCode skips the check. Otherwise the hex MD5 is compared ignoring
			// case, and a failed hash (empty string) never matches, so the file is deleted.
			if (download(getPackageUrl(model.url), tempFile)
					&& (StringUtil.isEmpty(model.dataHashCode) || model.dataHashCode.equalsIgnoreCase(getFileMD5(tempFile)))) {
				tempFile.renameTo(zipFile);
			} else {
				tempFile.delete();
			}
		}
		unzipExistFile();
		notifyFinished();
	}

	/**
	 * Unpacks every downloaded package into its folder (replacing the old one), deletes the zip and
	 * marks the package path as done.
	 */
	public void unzipExistFile() {
		File[] sandboxDirs = getDownloadDir().listFiles();
		if (sandboxDirs == null) {
			return;
		}
		for (File sandboxDir : sandboxDirs) {
			File[] zips = sandboxDir.isDirectory() ? sandboxDir.listFiles() : null;
			if (zips == null) {
				continue;
			}
			// Several zips in one folder each replace the whole sandbox in listing order, so the
			// last one unpacked stays.
			for (File zip : zips) {
				if (!zip.getName().endsWith(".zip")) {
					continue;
				}
				String sandboxName = sandboxDir.getName();
				File sandbox = new File(WebAppPaths.getWebAppDir() + sandboxName);
				// The package is unpacked next to the sandbox under ".unzip", so the live sandbox
				// stays whole until the new content is complete. Only then is the old folder
				// deleted and the new one renamed into place.
				File unpacked = new File(WebAppPaths.getWebAppDir() + sandboxName + ".unzip");
				H5FileUtil.deleteFile(unpacked);
				boolean unzipped = false;
				try {
					unzipped = H5FileUtil.unzip(new FileInputStream(zip), unpacked.getAbsolutePath());
				} catch (IOException e) {
					LogUtil.d("H5ResourceManager unzip", e);
				}
				if (unzipped) {
					H5FileUtil.deleteFile(sandbox);
					unzipped = unpacked.renameTo(sandbox);
				}
				// On failure the zip is kept, so the next unzipExistFile tries it again.
				if (!unzipped) {
					H5FileUtil.deleteFile(unpacked);
					continue;
				}
				String taskId = zip.getName().substring(0, zip.getName().length() - 4);
				zip.delete();
				if (unzipped) {
					// Rebuilds the table path from folder and zip names: hotel/hotel.zip gives
					// "hotel", and hotel/123.zip gives "hotel/123".
					H5IncreaseDao.updateH5IncreasePath(taskId.equals(sandboxName) ? sandboxName : sandboxName + "/" + taskId);
					notifyUpdated(sandboxName);
				}
			}
		}
	}

	/**
	 * H5 pages are loaded only while a network is there.
	 */
	public boolean isNetworkAvailable() {
		return NetworkUtil2.isNetworkAvailable();
	}

	private void notifyUpdated(String sandboxName) {
		LogUtil.d("H5ResourceManager unpacked " + sandboxName);
		// The broadcast carries no sandbox name; receivers learn only that some package changed.
		CtripBaseApplication.getInstance().sendBroadcast(new Intent(TAG_UNZIP_HYBRID_SUCCESS));
	}

	private void notifyFinished() {
		// Taken and cleared before the call, so the same callback is not told twice when
		// onFinished starts another run.
		H5ResourceCallback finishedCallback = callback;
		callback = null;
		if (finishedCallback != null) {
			finishedCallback.onFinished();
		}
	}

	private static String getSandboxName(String path) {
		int index = path.indexOf('/');
		// Only a slash after the first character splits: "hotel/1" gives "hotel", while "hotel" or
		// "/hotel" give the whole path.
		return index > 0 ? path.substring(0, index) : path;
	}

	private static String getPackageUrl(String url) {
		// Any URL starting with http, in any case and including https, is used as is. Otherwise it
		// is joined to BusinessConfig.hybridDownloadUrl with a slash added only when neither side
		// has one: base "b" and "pkg.zip" give "b/pkg.zip".
		if (url.toLowerCase().startsWith("http")) {
			return url;
		}
		String base = BusinessConfig.hybridDownloadUrl;
		if (base.endsWith("/") || url.startsWith("/")) {
			return base + url;
		}
		return base + "/" + url;
	}

	private static boolean download(String url, File target) {
		HttpURLConnection connection = null;
		InputStream in = null;
		OutputStream out = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(30000);
			if (connection.getResponseCode() != 200) {
				return false;
			}
			in = new BufferedInputStream(connection.getInputStream());
			out = new FileOutputStream(target);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return true;
		} catch (IOException e) {
			LogUtil.d("H5ResourceManager download " + url, e);
			return false;
		} finally {
			try {
				if (in != null)
					in.close();
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private static String getFileMD5(File file) {
		InputStream in = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				digest.update(buffer, 0, len);
			}
			StringBuilder sb = new StringBuilder();
			for (byte b : digest.digest()) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
