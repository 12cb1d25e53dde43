/*
 * Runs one download on its own thread and reports to its listener on the main thread. run() first
 * waits for the address's previous task. It trusts the file already there only when the task file
 * matches the address, the version and the file's length, and otherwise clears it. download() then
 * asks the server for the bytes past the file's end and appends them. pause() and
 * setCancelled(true) only clear running, which the read loop and the tries loop check between
 * steps. status starts as WAITING, becomes DOWNLOADING and ends as FINISHED, FAILED or PAUSED.
 */
package ctrip.foundation.filedownloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;

import ctrip.business.util.LogUtil;

/**
 * Downloads one file from its address into a folder, on its own thread. What it has got is kept,
 * and the task file beside it records the address, the version and the full length, so that a
 * download paused or broken off goes on from where it stopped (while the version is the same),
 * and a finished file is known as such. The stream is read in one connection; threadCount is the
 * number of tries a broken connection gets.
 */
public class DownloadTask extends Thread {

    public static final String STATUS_WAITING = "WAITING";

    public static final String STATUS_DOWNLOADING = "DOWNLOADING";

    public static final String STATUS_PAUSED = "PAUSED";

    public static final String STATUS_FINISHED = "FINISHED";

    public static final String STATUS_FAILED = "FAILED";

    private static final int TIMEOUT = 15000;

    private final String url;

    private final File dir;

    private final int threadCount;

    private final String fileName;

    private final String taskFileName;

    private String version = "";

    /**
     * Bound to the main looper, so every listener call posted through it runs on the main thread,
     * whatever thread the download runs on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private volatile DownloadListener listener;

    /**
     * Volatile because pause, setRunning and setCancelled are called from other threads while the
     * read loop and the tries loop read it; it starts true so a new task runs.
     */
    private volatile boolean running = true;

    private volatile boolean cancelled = false;

    private volatile String status = STATUS_WAITING;

    /** The address's task before this one; its thread may still write or drop the file. */
    private DownloadTask previous;

    public DownloadTask(Context context, String url, File dir, int threadCount, String fileName, String taskFileName) {
        this.url = url;
        this.dir = dir;
        // At least one try, so the loop in run always connects once while running.
        this.threadCount = threadCount < 1 ? 1 : threadCount;
        this.fileName = fileName;
        this.taskFileName = taskFileName;
    }

    void setVersion(String version) {
        // Null becomes empty so the comparison in recordedLength and the record written never meet
        // null.
        this.version = version == null ? "" : version;
    }

    void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    void setPrevious(DownloadTask previous) {
        this.previous = previous;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return new File(dir, fileName).getAbsolutePath();
    }

    public String getStatus() {
        return status;
    }

    /** Stops the download; what it has got is kept for the next start. */
    public void pause() {
        running = false;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    boolean isRunning() {
        return running;
    }

    /** A cancelled download stops and drops what it has got; false clears the mark. */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
        if (cancelled) {
            running = false;
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    private File getTaskFile() {
        return new File(dir, taskFileName);
    }

    private Properties readRecord() {
        Properties record = new Properties();
        File taskFile = getTaskFile();
        if (taskFile.exists()) {
            InputStream in = null;
            try {
                in = new FileInputStream(taskFile);
                record.load(in);
            } catch (IOException e) {
                LogUtil.e("download: task file unreadable", e);
            } finally {
                close(in);
            }
        }
        return record;
    }

    private void writeRecord(long length) {
        Properties record = new Properties();
        record.setProperty("url", url == null ? "" : url);
        record.setProperty("version", version);
        record.setProperty("length", String.valueOf(length));
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(getTaskFile());
            record.store(out, null);
        } catch (IOException e) {
            LogUtil.e("download: task file unwritable", e);
        } finally {
            close(out);
        }
    }

    private long recordedLength() {
        Properties record = readRecord();
        // A mismatch of address or version counts as no record; so does a missing task file, since
        // an empty record has no url.
        if (!String.valueOf(url).equals(record.getProperty("url")) || !version.equals(record.getProperty("version", ""))) {
            return -1;
        }
        try {
            // A missing or unparsable length gives -1 too. So does -1 written when the server sent
            // no length: the next run then deletes the partial file and starts over.
            return Long.parseLong(record.getProperty("length", "-1"));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** True when the file of the name is in the folder whole, as the task file records it. */
    public boolean isDownloaded(String name) {
        File file = new File(dir, name);
        long length = recordedLength();
        // length > 0 keeps an empty file or an unknown length from ever counting as whole.
        return file.exists() && length > 0 && file.length() == length;
    }

    @Override
    public void run() {
        status = STATUS_DOWNLOADING;
        // Joining the previous thread keeps two threads from writing the same file; by the time
        // join returns, that thread has finished, failed or stopped, and deleted the file if it
        // was cancelled.
        if (previous != null) {
            try {
                previous.join();
                previous = null;
            } catch (InterruptedException e) {
                fail();
                return;
            }
        }
        if (!dir.exists() && !dir.mkdirs()) {
            fail();
            return;
        }
        File file = new File(dir, fileName);
        // A file already whole for this version is reported as finished without any connection.
        if (isDownloaded(fileName)) {
            finish(file);
            return;
        }
        // A file with no matching record is not resumed; for example, a half file left by version
        // 1 is deleted when version 2 starts, rather than having version 2's bytes appended to it.
        if (recordedLength() < 0 && file.exists()) {
            // an older download of another version or address
            file.delete();
        }
        // DownloadManager passes 2: if the first connection breaks after 3145728 bytes, the second
        // try asks for bytes=3145728- and goes on from there.
        for (int attempt = 0; attempt < threadCount && running; attempt++) {
            try {
                if (download(file)) {
                    finish(file);
                    return;
                }
            } catch (IOException e) {
                LogUtil.e("download: " + url + " broke off", e);
            }
        }
        // A cancel also clears running, so a cancelled task deletes its file and record here and
        // then ends PAUSED, not FAILED.
        if (cancelled) {
            file.delete();
            getTaskFile().delete();
        }
        // Still running means every try was used up without a whole file.
        if (running) {
            fail();
        } else {
            status = STATUS_PAUSED;
        }
    }

    /** Reads on from the end of what the file holds; true when it is whole. */
    private boolean download(File file) throws IOException {
        // The file's current length is the resume point; zero sends no Range header.
        long done = file.exists() ? file.length() : 0;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        if (done > 0) {
            connection.setRequestProperty("Range", "bytes=" + done + "-");
        }
        int code = connection.getResponseCode();
        // A 200 means the server ignored the range and sends the whole file, so writing restarts
        // at zero: with 4000 bytes held, a 200 reply cuts the file back to 0 below.
        if (code == HttpURLConnection.HTTP_OK) {
            done = 0;
        } else if (code != HttpURLConnection.HTTP_PARTIAL) {
            connection.disconnect();
            throw new IOException("HTTP " + code);
        }
        long rest = connection.getContentLength();
        // With 4000 bytes held and a 206 whose Content-Length is 6000, total is 10000; no length
        // gives -1.
        long total = rest < 0 ? -1 : done + rest;
        // Written before the first byte, so a break mid-stream still leaves the expected length
        // for the next resume.
        writeRecord(total);
        InputStream in = null;
        RandomAccessFile out = null;
        try {
            in = connection.getInputStream();
            out = new RandomAccessFile(file, "rw");
            // setLength cuts off anything past done, which matters after a 200 restart.
            out.setLength(done);
            out.seek(done);
            byte[] buffer = new byte[8192];
            int read;
            // running is checked before each read, so a pause stops within one buffer.
            while (running && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                progress(done, total);
            }
        } finally {
            close(in);
            close(out);
            connection.disconnect();
        }
        if (!running) {
            return false;
        }
        if (total < 0) {
            // With no length known, the bytes received become the recorded length, so isDownloaded
            // accepts the file next time.
            writeRecord(done);
            return true;
        }
        // A stream that ends early returns false, and run tries again from the new end.
        return done == total;
    }

    private void progress(final long done, final long total) {
        // The listener is read once, so a listener set later gets only later posts.
        final DownloadListener current = listener;
        if (current != null) {
            handler.post(new Runnable() {
                public void run() {
                    // Without a known total, the bytes so far are reported as the total.
                    current.onDownloadSize((int) done, (int) (total < 0 ? done : total));
                }
            });
        }
    }

    private void finish(final File file) {
        status = STATUS_FINISHED;
        final DownloadListener current = listener;
        if (current != null) {
            handler.post(new Runnable() {
                public void run() {
                    current.onDownloadFinish(file.getAbsolutePath());
                }
            });
        }
    }

    private void fail() {
        status = STATUS_FAILED;
        final DownloadListener current = listener;
        if (current != null) {
            handler.post(new Runnable() {
                public void run() {
                    current.onDownLoadFail();
                }
            });
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing more to do
            }
        }
    }
}
