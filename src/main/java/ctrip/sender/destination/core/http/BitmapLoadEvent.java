/*
 * Holds the target folder and file name for one download and declares the success and failure
 * callbacks; getPath joins the two into an absolute path.
 */
package ctrip.sender.destination.core.http;

import java.io.File;

/**
 * FileLoad的图片下载回调：图片存到folderPath下的fileName，成功时回传该文件路径
 */
public abstract class BitmapLoadEvent {
	protected String folderPath;
	protected String fileName;

	public BitmapLoadEvent(String folderPath, String fileName) {
		this.folderPath = folderPath;
		this.fileName = fileName;
	}

	public String getPath() {
		return new File(folderPath, fileName).getAbsolutePath();
	}

	public abstract void onLoad(String path);

	public abstract void onFail();
}
