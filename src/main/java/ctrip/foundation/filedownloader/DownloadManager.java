package ctrip.foundation.filedownloader;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's downloads by address: the new version's package (into the download folder on the
 * external storage) and files the H5 pages ask for. An address has one task; asking again while
 * it runs only changes who hears it. Asked again after a pause or a cancel, a new task goes on once
 * the old one's thread has ended.
 */
public class DownloadManager {

    private static final String TASK_FILE = "task.xml";

    private static DownloadManager instance;

    private final Map<String, DownloadTask> tasks = new HashMap<String, DownloadTask>();

    private Context context;

    private DownloadManager() {
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /** The folder the new version's package is saved in: <external storage>/<package>/download/. */
    public String getDownloadDir() {
        String packageName = context == null ? "ctrip.android.view" : context.getPackageName();
        return Environment.getExternalStorageDirectory() + File.separator + packageName + File.separator + "download" + File.separator;
    }

    /** The task of the address; null when none was started. */
    public synchronized DownloadTask getTask(String url) {
        return url == null ? null : tasks.get(url);
    }

    /** Downloads the package of the version ("ctrip_<version>.apk") from the address. */
    public void startDownload(Context context, String url, String version, DownloadListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        start(url, new File(getDownloadDir()), "ctrip_" + version + ".apk", TASK_FILE, version, listener);
    }

    /** Downloads the package from the address under the file name. */
    public void downloadApk(Context context, String url, String fileName, DownloadListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        start(url, new File(getDownloadDir()), fileName, TASK_FILE, "", listener);
    }

    /**
     * Downloads a file into the folder; it is saved under the task file's name without its
     * extension, and the task file records the version.
     */
    public void downloadFile(Context context, String taskFileName, String dir, String url, String version, DownloadListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        int dot = taskFileName.lastIndexOf('.');
        String fileName = dot > 0 ? taskFileName.substring(0, dot) : taskFileName + ".file";
        start(url, new File(dir), fileName, taskFileName, version, listener);
    }

    private synchronized void start(String url, File dir, String fileName, String taskFileName, String version, DownloadListener listener) {
        DownloadTask task = tasks.get(url);
        if (task != null && task.isAlive() && !task.isCancelled() && task.isRunning()) {
            task.setListener(listener);
            return;
        }
        DownloadTask previous = task;
        task = new DownloadTask(context, url, dir, 2, fileName, taskFileName);
        task.setVersion(version);
        task.setListener(listener);
        task.setPrevious(previous);
        tasks.put(url, task);
        task.start();
    }
}
