/*
 * Appends login trace lines to text files under FileStore.rootPath through one shared instance
 * from getInstence. Each write first ensures the directory and file exist, which needs mounted
 * external storage, then appends time|extra|content and, if that line contains the file's marker
 * string, a dashed separator.
 */
package ctrip.business.util;

import android.os.Environment;

import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.FileStore;

import java.io.File;

public class LoginTraceInfoWriter {

	private static LoginTraceInfoWriter instence = null;
	private final static String LOGINSERVICEBLOCKQUEUE = "login service blockQueue";
	private final static String AUTOLOGINSERVICEBLOCKQUEUE = "AutoLoginServiceBlockQueue" ;

	private LoginTraceInfoWriter() {
		super();
	}

	/**
	 * Returns false, so nothing is written, when storage is not mounted or creating the directory
	 * or file throws.
	 */
	private boolean checkFileExists(String fileName) {

		String sdState = Environment.getExternalStorageState();
		if (sdState.equals(Environment.MEDIA_MOUNTED)) {
			try {
				File file = new File(FileStore.rootPath);
				if (!file.exists()) {
					file.mkdir();
				}
				File loginFile = new File(FileStore.rootPath + fileName);
				if (!loginFile.exists()) {
					loginFile.createNewFile();
				}
				return true;
			} catch (Exception e) {

			}

		}
		return false;
	}

	synchronized public static LoginTraceInfoWriter getInstence() {
		if (instence == null) {
			instence = new LoginTraceInfoWriter();
		}
		return instence;
	}

	public void writeAutoLoginTraceWithContent( String contentString , String extraString) {
		writeWithContent(contentString, extraString, "AutoLoginTraceInfo.txt", AUTOLOGINSERVICEBLOCKQUEUE);
	}

	public void writeLoginTrace(String thread) {
		if (thread.contains("sendLogin")) {
			writeWithContent("put login service in blockQueue", thread);
		}
	}

	/**
	 * Only thread strings containing "sendLogin" are traced; the timeout and wakeup texts both
	 * contain the marker "login service blockQueue", so each gets a separator, while the
	 * put-in-queue text does not.
	 */
	public void writeLoginTrace(boolean timeout, String thread) {
		if (thread.contains("sendLogin")) {
			writeWithContent(timeout ? "login service blockQueue timeout"
					: "login service blockQueue wakeup", thread);
		}
	}

	public void writeWithContent(String contentString, String extraString) {
		writeWithContent(contentString, extraString, "loginTraceInfo.txt", LOGINSERVICEBLOCKQUEUE);
	}

	/**
	 * Synchronized so one call's line and its separator are not split by another call on the
	 * shared instance.
	 */
	public synchronized void writeWithContent(String contentString,
			String extraString, String filePath, String reverseJudgeString) {
		if (checkFileExists(filePath)) {
			String content = DateUtil.formatCalendar(DateUtil.getCurrentCalendar(), 1) + "|"
					+ extraString + "|" + contentString;
			String path = FileStore.rootPath + filePath;
			FileStore.appendFile(content, path);
			if (content.contains(reverseJudgeString)) {
				FileStore.appendFile("-----------------------------------", path);
			}
		}
	}
}
