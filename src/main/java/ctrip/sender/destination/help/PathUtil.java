/*
 * Builds file paths under a fixed cache folder on external storage and creates the folders on
 * demand. Images are cached under a file name derived from their URL, so getImageUri can prefer a
 * local copy when one exists.
 */
package ctrip.sender.destination.help;

import android.os.Environment;

import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.io.IOException;

/**
 * Path工具类
 * 
 */
public class PathUtil {

	/**
	 * Computed once when the class loads, so it reflects the external storage path at that moment.
	 */
	public static final String DESTINATION_CACHE_FOLDER = Environment
			.getExternalStorageDirectory().getPath()
			+ "/Android/data/ctrip.android.view/destination/";

	/**
	 * A .nomedia file makes the Android media scanner skip the folder; an existing file is left as
	 * it is.
	 */
	private static void createNoMediaScanFile(String path) {
		File f = new File(path + ".nomedia");
		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static final String getCacheDbPath() {
		String path = DESTINATION_CACHE_FOLDER + "data/";
		initPath(path);
		return path;
	}

	public static final String getCacheImagePath() {
		String path = DESTINATION_CACHE_FOLDER + "image/";
		initPath(path);
		createNoMediaScanFile(path);
		return path;
	}

	/**
	 * Drops everything from the last "?" on, so "a/b.jpg?w=1" becomes "a/b.jpg"; null or empty
	 * input gives "".
	 */
	public static final String getImagePath(String url) {
		String imagePath;
		if (StringUtil.isEmpty(url)) {
			imagePath = "";
		} else {
			int index = url.lastIndexOf("?");
			if (index != -1) {
				imagePath = url.substring(0, index);
			} else {
				imagePath = url;
			}
		}
		return imagePath;
	}

	/**
	 * The same URL always maps to the same cache file, so once that file exists its file URI is
	 * returned; otherwise the URL comes back unchanged.
	 */
	public static final String getImageUri(String url) {
		String uri;
		String localPath = getLocalImagePath(url);
		File localFile = new File(localPath);
		if (localFile.exists()) {
			uri = "file:///" + localPath;
		} else {
			uri = url;
		}
		return uri;
	}

	public static final String getLocalFileUri(String localPath) {
		return "file://" + new File(localPath).getAbsolutePath();
	}

	/**
	 * url must be non-null, and getBytes uses the platform default charset.
	 */
	public static final String getLocalImageFileName(String url) {
		return StringUtil.getMD5(url.getBytes());
	}

	/**
	 * Each call also creates the image folder and its .nomedia file if they are missing.
	 */
	public static final String getLocalImagePath(String url) {
		String fileName = getLocalImageFileName(url);
		return getCacheImagePath() + fileName;
	}

	private static void initPath(String path) {
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
	}
}
