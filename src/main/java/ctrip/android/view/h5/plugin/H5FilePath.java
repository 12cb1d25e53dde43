/*
 * A value of two strings, the sandbox name and the path inside it; the absolute path is always the
 * web app folder plus "sandbox/relative". The static factories work out the sandbox from the page
 * URL. For a page outside the web app folder they return null instead of a path, so callers check
 * for null before touching files.
 */
package ctrip.android.view.h5.plugin;

import ctrip.android.view.h5.url.WebAppPaths;
import ctrip.foundation.util.StringUtil;

import java.io.File;

/**
 * A file inside a web app's sandbox. Each web app lives in its own folder (its sandbox) under
 * WebAppPaths.getWebAppDir(), e.g. file:///.../app_ctripwebapp/hotel/index.html is in sandbox
 * "hotel". A page may only keep files in its own sandbox.
 */
public class H5FilePath {
	private String sandboxName = "";
	private String relativeFilePath = "";

	public H5FilePath(String sandboxName, String relativeFilePath) {
		this.sandboxName = sandboxName;
		this.relativeFilePath = relativeFilePath;
	}

	/**
	 * Path under the web app folder with the file:// prefix, query and anchor removed, e.g.
	 * "hotel/index.html"; a page that is not in the web app folder gives its URL unchanged.
	 */
	public static String getRelativeFilePath(String pageURL) {
		if (StringUtil.isEmpty(pageURL)) {
			return "";
		}
		// The anchor is cut before the query: "hotel/a.html?x=1#top" and "hotel/a.html#top" both
		// give "hotel/a.html".
		String path = stripQueryAndAnchor(pageURL);
		String webAppFileUrl = WebAppPaths.getWebAppFileUrl();
		String webAppDir = WebAppPaths.getWebAppDir();
		if (path.startsWith(webAppFileUrl)) {
			return path.substring(webAppFileUrl.length());
		}
		if (path.startsWith(webAppDir)) {
			return path.substring(webAppDir.length());
		}
		if (path.startsWith("file://" + webAppDir)) {
			return path.substring(("file://" + webAppDir).length());
		}
		// Returns pageURL itself, not the stripped path, so callers can tell that no prefix
		// matched by comparing with the input.
		return pageURL;
	}

	/**
	 * The first folder of the page's path under the web app folder, or null for a page outside it.
	 */
	public static String getSandboxNameByPageURL(String pageURL) {
		if (StringUtil.isEmpty(pageURL)) {
			return null;
		}
		String relativePath = getRelativeFilePath(pageURL);
		if (relativePath.equals(pageURL) && !pageURL.startsWith(WebAppPaths.getWebAppDir())) {
			return null;
		}
		int index = relativePath.indexOf('/');
		// No slash, or a leading one, means the page is not in a subfolder: "index.html" directly
		// in the web app folder has no sandbox.
		if (index <= 0) {
			return null;
		}
		return relativePath.substring(0, index);
	}

	/**
	 * Where a file downloaded from fileURL by the page at pageURL is kept: in the page's sandbox,
	 * named by the MD5 of its URL with the given suffix. Null when the page has no sandbox.
	 */
	public static H5FilePath getFilePathWithCurrentPage(String pageURL, String fileURL, String suffix) {
		String sandboxName = getSandboxNameByPageURL(pageURL);
		if (StringUtil.isEmpty(sandboxName) || StringUtil.isEmpty(fileURL)) {
			return null;
		}
		// Named by the MD5 of the URL, so the same URL always maps to the same file; suffix "png"
		// and ".png" both end the name in ".png".
		String fileName = StringUtil.getMD5(fileURL.getBytes());
		if (!StringUtil.isEmpty(suffix)) {
			fileName += suffix.startsWith(".") ? suffix : "." + suffix;
		}
		return new H5FilePath(sandboxName, fileName);
	}

	/**
	 * The file named by a page's relative path (e.g. "data/list.json") in the page's sandbox. Null
	 * when the page has no sandbox or the path leaves it.
	 */
	public static H5FilePath getFilePathInSandbox(String pageURL, String fileName) {
		String sandboxName = getSandboxNameByPageURL(pageURL);
		if (StringUtil.isEmpty(sandboxName) || StringUtil.isEmpty(fileName)) {
			return null;
		}
		while (fileName.startsWith("/")) {
			fileName = fileName.substring(1);
		}
		H5FilePath filePath = new H5FilePath(sandboxName, fileName);
		try {
			// The trailing separator makes the check exact. With sandbox "hotel", "../hotel2/a"
			// resolves beside it and is refused. "." resolves to the sandbox folder itself, which
			// lacks the separator, so it is refused too.
			String sandboxDir = new File(WebAppPaths.getWebAppDir() + sandboxName).getCanonicalPath() + File.separator;
			if (!new File(filePath.getAbsoluteFilePath()).getCanonicalPath().startsWith(sandboxDir)) {
				return null;
			}
		} catch (java.io.IOException e) {
			return null;
		}
		return filePath;
	}

	private static String stripQueryAndAnchor(String url) {
		String path = url;
		int anchor = path.indexOf('#');
		if (anchor >= 0) {
			path = path.substring(0, anchor);
		}
		int query = path.indexOf('?');
		if (query >= 0) {
			path = path.substring(0, query);
		}
		return path;
	}

	public String getSandboxName() {
		return sandboxName;
	}

	/**
	 * e.g. "hotel/3f2c...e1.png", the form a page uses to refer to the file.
	 */
	public String getRelativeWebappPath() {
		return sandboxName + "/" + relativeFilePath;
	}

	public String getAbsoluteFilePath() {
		return WebAppPaths.getWebAppDir() + getRelativeWebappPath();
	}
}
