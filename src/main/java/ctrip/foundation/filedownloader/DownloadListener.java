/*
 * Callbacks that a DownloadManager task reports to: failure, finish with the saved path, and
 * progress.
 */
package ctrip.foundation.filedownloader;

/**
 * Hears a download on the main thread: its progress in bytes, its end with the saved file's path,
 * or its failure.
 */
public interface DownloadListener {

    void onDownLoadFail();

    void onDownloadFinish(String filePath);

    void onDownloadSize(int loadSize, int length);
}
