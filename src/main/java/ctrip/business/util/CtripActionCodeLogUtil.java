/*
 * Records user actions as pipe-delimited lines, buffers them in memory, appends them to a log file
 * in the app's data directory and uploads the file's contents to a server. wirteActionCode formats
 * each entry and adds it to the caching list. Once that list reaches the threshold, it posts work
 * to a private looper thread, which calls pushToFile and then sendActionCode. sendActionCode reads
 * the file back through getUserOperation. It then either empties the file when it is too big or
 * keeps failing, or sends the entries on a separate thread via sendLogToServer and empties the
 * file on success. The sending flag and errorCount are shared by the looper thread, the upload
 * threads and callers.
 */
package ctrip.business.util;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import ctrip.business.controller.BusinessController;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ThreadStateEnum;
import ctrip.business.other.OtherClientLogAddRequest;
import ctrip.business.other.model.OtherClientLogModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.FileStore;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class CtripActionCodeLogUtil {
    /**
     * Log file path used below API 16 (JELLY_BEAN). From API 16 on, every method builds the path
     * from the parent of getFilesDir() plus the same file name.
     */
    public static String userOperationFilePath = "/data/data/ctrip.android.unicom/CtripUserOperation";
    private static ArrayList<String> codeList = new ArrayList();
    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static CtripActionCodeLogUtil actionLogUtil;
    /**
     * Bound to the looper thread started in the constructor and assigned on that thread, so it can
     * still be null just after construction. While it is null, sendActionCode and the threshold
     * flush in wirteActionCode post nothing.
     */
    Handler handler;
    /**
     * Cache size at which wirteActionCode schedules a flush and pushToFile adds a device-info
     * line.
     */
    private int threshold = 20;
    /**
     * True while an upload thread started by sendActionCode is running. It is checked before
     * posting and again inside the posted task.
     */
    boolean sending = false;
    /**
     * Entries formatted by wirteActionCode, waiting for pushToFile to append them to the log file.
     */
    ArrayList<String> caching = new ArrayList();
    /**
     * Last page code recorded under flag "9". It is used as the prefix for "c_" codes.
     */
    public String currentPageName = "";
    private String lastAction = "";
    private long lastActionTime = 0;
    /**
     * Number of failed background uploads. It is reset on success or whenever the file is emptied
     * by a size check. At three or more, a background send empties a file over 20 KB instead of
     * uploading it.
     */
    int errorCount = 0;
    /**
     * Code-to-text table that readActionInfo fills from asset files.
     */
    private HashMap<String, String> actionInfo = new HashMap();

    /**
     * Starts a thread that prepares a Looper and loops for the life of the process, giving this
     * instance a serial queue for flush and send work.
     */
    public CtripActionCodeLogUtil() {
        new Thread() {
            public void run() {
                Looper.prepare();
                handler = new Handler(Looper.myLooper());
                Looper.loop();
            }
        }.start();
    }

    /**
     * Synchronized so that two first callers cannot create two instances, each with its own looper
     * thread.
     */
    public static synchronized CtripActionCodeLogUtil getInstance() {
        if (actionLogUtil == null) {
            actionLogUtil = new CtripActionCodeLogUtil();
        }
        return actionLogUtil;
    }

    /**
     * Reads every asset file under fileDirPath into actionInfo. If listing fails or the folder is
     * empty, it returns without changes. A file that throws is skipped after its stack trace is
     * printed, and later files overwrite keys from earlier ones.
     */
    private void readActionInfo(String fileDirPath,
            HashMap<String, String> dataset) {
        InputStream is = null;
        Resources res = BusinessController.getApplication().getResources();
        if (res == null)
            return;
        String[] files = null;
        try {
            files = res.getAssets().list(fileDirPath);
        } catch (IOException e) {

        }
        if (files == null || files.length == 0)
            return;
        for (String filepath : files) {
            try {
                is = res.getAssets().open(fileDirPath + "/" + filepath,
                        AssetManager.ACCESS_BUFFER);
                BufferedReader br = new BufferedReader(
                        new InputStreamReader(is));
                String line = null;
                while ((line = br.readLine()) != null) {
                    // Splits at the first run of whitespace, limit 2. For example, "c_home   Home
                    // page" gives key "c_home" and value "Home page" with its inner space kept. A
                    // line with no whitespace maps to an empty value.
                    String[] tmp = Pattern.compile("\\s+").split(line, 2);
                    if (tmp.length >= 2) {
                        actionInfo.put(tmp[0], tmp[1]);
                    } else {
                        actionInfo.put(tmp[0], "");
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {

                    }
                }
            }
        }
    }

    /**
     * Uploads all given models in one request on the calling thread and returns true only when the
     * response result code is "0". A thread-state token built from the current time is registered
     * before the call and removed after it.
     */
    public static boolean sendLogToServer(ArrayList<OtherClientLogModel> list) {
        String threadName = "senderCommExpInfoForActionLog_"
                + System.currentTimeMillis();
        BusinessController
                .setThreadState(threadName, ThreadStateEnum.activite);
        RequestEntity requestEntity = RequestEntity.create();
        requestEntity.setToken(threadName);
        OtherClientLogAddRequest contentEntity = new OtherClientLogAddRequest();

        if (list != null && list.size() > 0) {
            // An entry whose code sits only in logCode has it moved to logNewCode, so the request
            // carries the code in logNewCode.
            for (OtherClientLogModel item : list) {
                if (!StringUtil.emptyOrNull(item.logCode)
                        && StringUtil.emptyOrNull(item.logNewCode)) {
                    item.logNewCode = item.logCode;
                    item.logCode = "";
                }
            }
        }
        contentEntity.clientLogList = list;
        requestEntity.setRequestBean(contentEntity);
        boolean flag = "0".equals(BusinessController.excuteData(requestEntity).getResultCode());
        BusinessController.removeThreadState(threadName);
        return flag;
    }

    private static void writeDebugLogcode(String logcode) {
    }

    /**
     * Truncates the log file to empty rather than deleting it. It picks the path by SDK level in
     * the same way as pushToFile and getUserOperation.
     */
    public void deleteUserOperation() {
        if (DensityUtil.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN) {
            FileStore.writeFile(
                    "",
                    BusinessController.getApplication().getFilesDir()
                            .getParentFile().getAbsolutePath() + File.separator
                            + "CtripUserOperation", false);
        } else {
            FileStore.writeFile("", userOperationFilePath, false);
        }
    }

    /**
     * Parses each line of the log file into a model: field 0 is the log type and field 1 the
     * timestamp. Lines with fewer than three fields are dropped, and a null result from readLines
     * gives an empty list.
     */
    public ArrayList<OtherClientLogModel> getUserOperation() {
        List<String> fileList = null;
        if (DensityUtil.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN) {
            fileList = FileStore.readLines(BusinessController.getApplication()
                    .getFilesDir().getParentFile().getAbsolutePath()
                    + File.separator + "CtripUserOperation");
        } else {
            fileList = FileStore.readLines(userOperationFilePath);
        }
        ArrayList<OtherClientLogModel> operList = new ArrayList<OtherClientLogModel>();
        if (fileList != null) {
            for (String line : fileList) {
                // Trailing empty fields are dropped by String.split. For example,
                // "9|T|wifi|home,c_btn|x" gives logCode "home|c_btn" and description "wifi|x|".
                String[] item = line.split("\\|");
                if (item.length > 2) {
                    OtherClientLogModel vo = new OtherClientLogModel();

                    vo.logType = StringUtil.toInt(item[0]);
                    vo.occurDate = item[1];
                    // Type 10 lines are written with empty network and text slots, so the
                    // description is built from field 3 onward, with "|" after each field.
                    if (vo.logType == 10) {
                        StringBuilder other = new StringBuilder("");
                        for (int m = 3; m < item.length; m++) {
                            other.append(item[m]).append("|");
                        }
                        vo.description = other.toString();
                    } else {
                        if (item.length > 3) {
                            String den = item[3];
                            if (den != null) {
                                // Commas come from the "page,c_code" join in wirteActionCode and
                                // are stored as "|".
                                den = den.replace(",", "|");
                            }
                            vo.logCode = den;
                        }
                        StringBuilder other = new StringBuilder("");
                        for (int m = 4; m < item.length; m++) {
                            other.append(item[m]).append("|");
                        }
                        vo.description = item[2] + "|" + other;
                    }
                    operList.add(vo);
                }
            }
        }
        return operList;
    }

    /**
     * Appends all cached entries to the end of the log file, one per line. When the cache has
     * reached the threshold, it first adds a type-9 "o_device_info" line holding the network type,
     * brand and model, and SDK level. The cache is copied and then cleared before the file write.
     */
    public void pushToFile() {
        if (caching.size() >= threshold) {
            Calendar c = DateUtil.getCurrentCalendar();
            Date date = new Date(c.getTimeInMillis());
            SimpleDateFormat simpledateformat = new SimpleDateFormat(
                    "yyyyMMddHHmmss", Locale.SIMPLIFIED_CHINESE);
            // The leading 9 is the same type flag that wirteActionCode uses. Brand and model are
            // joined with no separator.
            String deviceInfo = 9
                    + "|"
                    + simpledateformat.format(date)
                    + "|"
                    + NetworkUtil2.getNetworkType()
                    + "|o_device_info|"
                    + android.os.Build.BRAND
                    + android.os.Build.MODEL
                    + "|"
                    + android.os.Build.VERSION.SDK_INT;
            caching.add(deviceInfo);
        }
        ArrayList<String> cachingTemp = new ArrayList<String>();
        cachingTemp.addAll(caching);
        caching.clear();
        Iterator<String> it = cachingTemp.iterator();
        String info = "";
        while (it.hasNext()) {
            info += it.next() + "\n";
        }
        if (DensityUtil.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN) {
            FileStore.appendFile(
                    info,
                    BusinessController.getApplication().getFilesDir()
                            .getParentFile().getAbsolutePath() + File.separator
                            + "CtripUserOperation");
        } else {
            FileStore.appendFile(info, userOperationFilePath);
        }
    }

    /**
     * Posts a check to the looper thread. A file over 100 KB whose lines were read is emptied, and
     * "o_delete_big_log" is recorded. In background mode, a file over 20 KB with errorCount at
     * three or more is emptied, and "o_delete_log_background" is recorded. Otherwise, more than
     * ten parsed entries are uploaded on a new thread, and ten or fewer leave the file as it is.
     * background decides whether a failed upload counts toward errorCount.
     */
    public void sendActionCode(final boolean background) {
        if (handler != null && !sending) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because a task posted earlier may have started an upload since
                    // the outer check.
                    if (!sending) {
                        File file = null;
                        if (DensityUtil.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN) {
                            file = new File(BusinessController.getApplication()
                                    .getFilesDir().getParentFile()
                                    .getAbsolutePath()
                                    + File.separator
                                    + "CtripUserOperation");
                        } else {
                            file = new File(userOperationFilePath);
                        }
                        if (file != null) {
                            // length() is 0 for a missing file, and getUserOperation then returns
                            // an empty list, so none of the branches fires.
                            long size = file.length();
                            final ArrayList<OtherClientLogModel> list = getUserOperation();
                            // drop the log file when it grows too large or keeps failing in the background
                            if (list != null && size > 100 * 1024) {
                                deleteUserOperation();
                                wirteActionCode("9",
                                        "o_delete_big_log", false, "");
                                errorCount = 0;
                            } else if (background && size > 1024 * 20
                                    && errorCount >= 3) {
                                deleteUserOperation();
                                wirteActionCode("9",
                                        "o_delete_log_background", false, "");
                                errorCount = 0;
                            } else if (list != null && list.size() > 10) {
                                // Set before the thread starts, so tasks posted meanwhile skip
                                // their work. The upload thread clears it after sendLogToServer
                                // returns.
                                sending = true;
                                new Thread(new Runnable() {
                                    public void run() {
                                        boolean flag = sendLogToServer(list);
                                        if (flag) {
                                            errorCount = 0;
                                            // The file is emptied only after a successful upload,
                                            // so entries from a failed attempt stay for a later
                                            // send.
                                            deleteUserOperation();
                                        } else {
                                            if (background) {
                                                errorCount++;
                                            }
                                        }
                                        sending = false;
                                    }
                                }).start();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Formats one entry as flag|yyyyMMddHHmmss|network|text|tags, with all tag strings
     * concatenated without separators, and adds it to the cache. Empty text is ignored unless
     * force is true. The method is synchronized on the instance, so currentPageName updates and
     * cache appends from concurrent callers run one at a time.
     */
    public synchronized void wirteActionCode(String flag, String text,
            boolean force, String... tag) {
        if (!force && TextUtils.isEmpty(text)) {
            return;
        }
        String other = "";
        if (tag != null) {
            for (String item : tag) {
                other += item;
            }
        }
        other = "|" + other;
        // For flag "9", a "c_" code gets the current page as a prefix and anything other than "o_"
        // becomes the new current page. For example, after "home", the code "c_search" is stored
        // as "home,c_search".
        if ("9".equals(flag)) {
            if (text.startsWith("c_")) {
                text = currentPageName + "," + text;
            } else if (text.startsWith("o_")) {
                // "o_" codes leave the current page unchanged
            } else {
                currentPageName = text;
            }
        }
        Calendar c = DateUtil.getCurrentCalendar();
        Date date = new Date(c.getTimeInMillis());

        String actionInfo = "";
        SimpleDateFormat simpledateformat = new SimpleDateFormat(
                "yyyyMMddHHmmss", Locale.SIMPLIFIED_CHINESE);
        if (!"10".equals(flag)) {
            actionInfo = flag + "|" + simpledateformat.format(date) + "|"
                    + NetworkUtil2.getNetworkType() + "|" + text + other;
        } else {
            // Flag "10" drops the network type and text, leaving empty slots that getUserOperation
            // skips for this type.
            actionInfo = flag + "|" + simpledateformat.format(date) + "||"
                    + other;
        }
        caching.add(actionInfo);
        // Reaching the threshold posts a flush to the looper thread. If an upload is running when
        // the task runs, it does nothing, and the next call at or over the threshold posts again.
        if (caching.size() >= threshold) {
            if (handler != null) {
                handler.post(new Runnable() {
                    public void run() {
                        if (!sending) {
                            pushToFile();
                            // Runs as a foreground send, so a failed upload started here does not
                            // raise errorCount.
                            sendActionCode(false);
                        }
                    }
                });
            }
        }
    }
}
