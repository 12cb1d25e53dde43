/*
 * Stateless static helpers: one builds a path under the web app folder, one writes zip entries to
 * disk, one removes a file tree depth first.
 */
package ctrip.android.view.h5.activity;

import ctrip.android.view.h5.url.WebAppPaths;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Files of the web app folder: the local copy of a resource, and the unpacking of a downloaded
 * web app package into it.
 */
public class H5FileUtil {

	/**
	 * Path of a resource file kept in the web app folder, e.g. a sound that native pages play.
	 */
	public static String getLocalPath(String fileName) {
		// Plain string concatenation: fileName is joined to the folder path exactly as WebAppPaths
		// returns it, with no separator added.
		return WebAppPaths.getWebAppDir() + fileName;
	}

	/**
	 * Unpacks a zip stream into destDir; entries that would leave destDir are skipped.
	 */
	public static boolean unzip(InputStream inputStream, String destDir) {
		ZipInputStream zipInputStream = null;
		try {
			File dest = new File(destDir);
			dest.mkdirs();
			// The trailing separator makes the prefix test exact; e.g. with prefix /data/app/, a
			// target /data/app2/x fails the test, where a bare /data/app would pass it.
			String destPath = dest.getCanonicalPath() + File.separator;
			zipInputStream = new ZipInputStream(inputStream);
			ZipEntry entry;
			byte[] buffer = new byte[8192];
			while ((entry = zipInputStream.getNextEntry()) != null) {
				File target = new File(dest, entry.getName());
				if (!target.getCanonicalPath().startsWith(destPath)) {
					continue;
				}
				if (entry.isDirectory()) {
					target.mkdirs();
					continue;
				}
				// Parent folders are created for files whose folder entry comes later or is
				// missing.
				target.getParentFile().mkdirs();
				OutputStream out = new BufferedOutputStream(new FileOutputStream(target));
				try {
					int len;
					// read on a ZipInputStream stops at the end of the current entry, so each file
					// gets only its own bytes.
					while ((len = zipInputStream.read(buffer)) != -1) {
						out.write(buffer, 0, len);
					}
				} finally {
					out.close();
				}
			}
			// true also covers skipped entries; false comes only from an I/O error, possibly after
			// some files were already written.
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (zipInputStream != null) {
				try {
					// Closing the zip stream also closes the caller's stream it wraps.
					zipInputStream.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Deletes a file, or a folder with everything in it.
	 */
	public static void deleteFile(File file) {
		if (file == null || !file.exists()) {
			return;
		}
		// Children are deleted first, because File.delete fails on a folder that is not empty.
		if (file.isDirectory()) {
			File[] children = file.listFiles();
			if (children != null) {
				for (File child : children) {
					deleteFile(child);
				}
			}
		}
		file.delete();
	}
}
