/*
 * Unlike the other plugins here, the file work runs on the thread that calls the bridge method,
 * not on the UI thread. The sandbox comes from the container's current load URL, so a page can
 * only reach its own folder. Text is always written and read as UTF-8.
 */
package ctrip.android.view.h5.plugin;

import android.webkit.JavascriptInterface;

import ctrip.android.view.h5.activity.H5Container;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Text files of a page in its own web app folder (its sandbox): write, read and delete by a path
 * relative to the sandbox (argument fileName). Paths that leave the sandbox are refused.
 */
public class H5FilePlugin extends H5Plugin {
	public static final String TAG = "File_a";

	public H5FilePlugin(H5Container container) {
		super(container);
	}

	/**
	 * Null when fileName is missing or empty, when the page is outside the web app folder, or when
	 * the path leaves the sandbox.
	 */
	final H5FilePath getFilePath(H5URLCommand command) {
		JSONObject args = command.getArgumentsDict();
		String fileName = args == null ? "" : args.optString("fileName", "");
		return H5FilePath.getFilePathInSandbox(h5Container.getLoadURL(), fileName);
	}

	@JavascriptInterface
	public void writeTextToFile(String commandString) {
		writeLog(commandString);
		final H5URLCommand command = new H5URLCommand(commandString);
		H5FilePath filePath = getFilePath(command);
		if (filePath == null) {
			// Covers a missing fileName as well as a path outside the sandbox.
			callBackToH5(command.getCallbackTagName(), "(-201)文件路径错误", null);
			return;
		}
		// Args is not null here: without arguments fileName is empty, and getFilePath has already
		// returned null.
		JSONObject args = command.getArgumentsDict();
		File file = new File(filePath.getAbsoluteFilePath());
		// Missing folders are made, so "data/new/a.json" can be written in one call.
		file.getParentFile().mkdirs();
		OutputStream out = null;
		try {
			// Unless isAppend is true, the file is overwritten.
			out = new FileOutputStream(file, args.optBoolean("isAppend", false));
			out.write(args.optString("text", "").getBytes("UTF-8"));
			JSONObject result = new JSONObject();
			// The answer gives the path as "sandbox/relative".
			result.put("filePath", filePath.getRelativeWebappPath());
			callBackToH5(command.getCallbackTagName(), result);
		} catch (IOException e) {
			callBackToH5(command.getCallbackTagName(), "(-202)写文件失败", null);
		} catch (JSONException e) {
			callBackToH5(command.getCallbackTagName(), "(-202)写文件失败", null);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	@JavascriptInterface
	public void readTextFromFile(String commandString) {
		writeLog(commandString);
		final H5URLCommand command = new H5URLCommand(commandString);
		H5FilePath filePath = getFilePath(command);
		File file = filePath == null ? null : new File(filePath.getAbsoluteFilePath());
		// A directory counts as no file.
		if (file == null || !file.isFile()) {
			callBackToH5(command.getCallbackTagName(), "(-201)文件不存在", null);
			return;
		}
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			JSONObject result = new JSONObject();
			// The whole file is held in memory before it is decoded.
			result.put("text", out.toString("UTF-8"));
			callBackToH5(command.getCallbackTagName(), result);
		} catch (IOException e) {
			callBackToH5(command.getCallbackTagName(), "(-202)读文件失败", null);
		} catch (JSONException e) {
			callBackToH5(command.getCallbackTagName(), "(-202)读文件失败", null);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	@JavascriptInterface
	public void deleteFile(String commandString) {
		writeLog(commandString);
		final H5URLCommand command = new H5URLCommand(commandString);
		H5FilePath filePath = getFilePath(command);
		File file = filePath == null ? null : new File(filePath.getAbsoluteFilePath());
		if (file == null || !file.exists()) {
			callBackToH5(command.getCallbackTagName(), "(-201)文件不存在", null);
		} else if (file.delete()) {
			// Success carries no data.
			callBackToH5(command.getCallbackTagName(), null);
		} else {
			callBackToH5(command.getCallbackTagName(), "(-202)删除文件失败", null);
		}
	}
}
