/*
 * Captures uncaught exceptions and reports them on a later launch. init saves the current default
 * handler and installs this one. On a crash, uncaughtException writes a text report into
 * files/crash_report, then hands over to the saved handler or kills the process. In the main
 * process, init also schedules doSendCrashReport 10 seconds later. That method sends up to five
 * stored reports as fx.ubt.mobile.appcrash metrics and deletes each one after sending. The line
 * order written by saveCrashInfo2File must match the order doSendCrashReport reads back.
 */
package com.ctrip.ubt.mobile.service;

import android.content.Context;

import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.ctrip.ubt.mobile.common.DispatcherContext;
import com.ctrip.ubt.mobile.util.ClockUtil;
import com.ctrip.ubt.mobile.util.LogCatUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 处理App未捕获异常，在应用Crash时把Crash记录写入文件
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String LOG_TAG = "UBTMobileAgent-" + CrashHandler.class.getSimpleName();
    /**
     * Caps the reports sent per launch; the remaining files stay on disk for later launches.
     */
    private final int MAX_FILES_ONCE = 5;
    private static CrashHandler INSTANCE = new CrashHandler();
    //系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    //程序的Context对象
    private Context mContext;

    /**
     * 保证只有一个CrashHandler实例
     */
    private CrashHandler() {
    }

    final void doSendCrashReport() {
        // Reads the directory through DispatcherContext's Context rather than mContext, so that
        // context must be set before the timer fires.
        Context context = DispatcherContext.getInstance().getContext();
        File file_dir = new File(context.getFilesDir().getPath() + File.separator + "crash_report");
        if (!file_dir.exists()) {
            file_dir.mkdir();
        } else if (!file_dir.isDirectory()) {
            // A plain file occupying the directory's path is replaced by a directory.
            file_dir.delete();
            file_dir.mkdir();
        } else {
            File[] files = file_dir.listFiles();
            for (int i = 0; i < files.length && i < MAX_FILES_ONCE; i++) {
                try {
                    if (files[i].isFile()) {
                        LogCatUtil.d(LOG_TAG, files[i].getAbsolutePath() + File.separator
                                + files[i].getName());
                        Map<String, String> tmp = new HashMap<String, String>();
                        RandomAccessFile raf = new RandomAccessFile(files[i], "r");
                        String uuid = raf.readLine();
                        if (uuid != null) {
                            tmp.put("uuid", uuid);
                        }
                        String date = raf.readLine();
                        if (date != null) {
                            tmp.put("date", date);
                        }
                        String time = raf.readLine();
                        if (time != null) {
                            tmp.put("time", time);
                        }
                        String threadname = raf.readLine();
                        if (threadname != null) {
                            tmp.put("threadName", threadname);
                        }
                        // Lines one to four hold the UUID, clock, milliseconds and thread name.
                        // The fifth is the first line of the stack trace, which is the exception's
                        // own description.
                        String exception = raf.readLine();
                        if (exception != null) {
                            tmp.put("reason", exception);
                        }
                        tmp.put("crashType", "4");
                        StringBuffer strBuffer = new StringBuffer();
                        String line = null;
                        strBuffer.setLength(0);
                        // Every line after the fifth becomes the backtrace, each followed by a
                        // newline.
                        while ((line = raf.readLine()) != null) {
                            strBuffer.append(line + "\n");
                        }
                        tmp.put("backtrace", strBuffer.toString());
                        raf.close();
                        UBTMobileAgent.getInstance().sendMetric("fx.ubt.mobile.appcrash", 1L, tmp);
                        // Reached only if reading and sending succeeded. An exception skips the
                        // delete, so the file is retried on the next launch, and the empty catch
                        // moves on to the next file.
                        files[i].delete();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    private String saveCrashInfo2File(Thread thread, Throwable ex) {

        String fileName = null;
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // Report layout, one item per line: the UUID setting (or unknown), the clock value, epoch
        // milliseconds and the thread name. After those come the throwable's trace and then the
        // trace of each cause in turn.
        printWriter.println(DispatcherContext.getInstance().getConfigString(
                "UBT_UUID", "unknown"));
        printWriter.println(ClockUtil.getCurrentClock());
        printWriter.println(System.currentTimeMillis());
        printWriter.println(thread.getName());
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String threadStack = writer.toString();
        StringBuffer sb = new StringBuffer();
        sb.append(threadStack);
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            String time = dateFormat.format(new Date());
            // Names follow crash-<yyyy-MM-dd-HH-mm-ss>-<millis>.log; the millisecond suffix tells
            // apart crashes within the same second.
            fileName = "crash-" + time + "-" + System.currentTimeMillis() + ".log";

            // Uses mContext, so init must have run first; otherwise the resulting exception is
            // caught below.
            File file_dir = new File(mContext.getFilesDir().getPath() + File.separator + "crash_report");
            if (!file_dir.exists()) {
                file_dir.mkdir();
            }

            FileOutputStream fos = new FileOutputStream(file_dir.getPath() + File.separator + fileName);
            fos.write(sb.toString().getBytes());
            fos.close();
            LogCatUtil.e(LOG_TAG, "App crashed, crash report saved to " + file_dir.getAbsolutePath()
                    + File.separator + fileName);
        } catch (Exception e) {
            // Any failure while writing yields null instead of a file name.
            fileName = null;
        }

        return fileName;
    }

    // 延迟10秒发送Crash报告
    private void sendCrashReport() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                doSendCrashReport();
            }
        }, 10000L);
    }

    public boolean handleException(Thread thread, Throwable ex) {
        if (ex == null) {
            return false;
        }

        // 保存日志文件到文件中
        saveCrashInfo2File(thread, ex);

        // True for any non-null throwable, even when saving failed and no file name came back.
        return true;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        // The previous default handler is read before this one is installed, so uncaughtException
        // can still pass crashes on to it.
        mContext = context;
        //获取系统默认的UncaughtException处理器
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        //设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);

        // Only the main process sends stored reports; other processes only record crashes.
        if (UBTMobileAgent.getInstance().isRunInMainProcess()) {
            sendCrashReport();
        }

    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Failures while saving are swallowed so the crash still reaches the saved handler or the
        // exit path.
        try {
            // 交给我们的异常处理方法进行处理
            handleException(thread, ex);
        } catch (Exception e) {

        }
        if (mDefaultHandler != null) {
            // 交给系统默认的异常处理器来处理
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            // 退出程序
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }
}
