/*
 * Builds one-line debug records of request and connection events and prints them through
 * android.util.Log under the tag comm_trace or comm_result. Each public method fills a LogRecord
 * from its arguments and stamps it with the current time and with the class, method and line of
 * the code that called it. It then passes the record to printTrace, except logTaskException, which
 * uses printResult. isLoggingDisabled is checked at every entry point and again in both printers;
 * as shown it returns true, so each call returns before a record is built.
 */
package ctrip.business.comm;

import android.util.Log;

import ctrip.business.controller.RequestEntity;
import ctrip.foundation.util.ExceptionUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CommLog {

    /**
     * Reads the current thread's stack through a fresh Throwable and formats the frame at index as
     * "#Class.method()|:line". Frame 0 is this method and frame 1 is the public log method, so
     * index 2 names whoever called that log method; putting another wrapper between them would
     * make frame 2 name the wrapper instead.
     */
    private static String callerInfo(int index) {
        StackTraceElement caller = new Throwable().fillInStackTrace().getStackTrace()[index];
        return "#" + caller.getClassName() + "." + caller.getMethodName()
                + "()|:" + caller.getLineNumber();
    }

    /**
     * Writes to the comm_result tag; only threadId, token, businessCode, message and caller reach
     * the logged line.
     */
    private static void printResult(LogRecord logRecord) {
        if (isLoggingDisabled()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(CommLog.currentTimestamp() + " ");
        sb.append(logRecord.timestamp + " ");
        sb.append(logRecord.threadId + " ");
        sb.append(logRecord.token + " ");
        sb.append(logRecord.businessCode + " ");
        sb.append(logRecord.extra + " ");
        sb.append(logRecord.message + " ");
        sb.append(logRecord.caller + " ");
        Log.d("comm_result", String.format(
                "threadId:[%s];token:[%s]; businessCode:[%s]; msg:[%s]; #:[%s]",
                logRecord.threadId, logRecord.token, logRecord.businessCode,
                logRecord.message, logRecord.caller));
    }

    /**
     * 记录业务任务的日志（统一的格式）
     *
     * @param req     请求
     * @param message 日志内容
     */
    public static void logTask(KeepAliveRequest req, String message) {
        if (isLoggingDisabled()) {
            return;
        }
        LogRecord logRecord = new LogRecord();
        logRecord.businessCode = req.getServiceName();
        logRecord.timestamp = CommLog.currentTimestamp();
        logRecord.token = req.getToken();
        // String concatenation turns a null listener into the text "null" rather than a null
        // field.
        logRecord.extra = req.getListener() + "";
        logRecord.caller = callerInfo(2/* 这里要和logRecord调用栈深度保持一致 */);
        logRecord.message = message;
        CommLog.printTrace(logRecord);
    }

    public static void logTaskException(RequestEntity req, String message, Exception exception) {
        if (isLoggingDisabled()) {
            return;
        }
        LogRecord logRecord = new LogRecord();
        logRecord.businessCode = req.getRequestBean().getRealServiceCode();
        logRecord.timestamp = CommLog.currentTimestamp();
        logRecord.token = req.getToken();
        logRecord.message = message;
        // A null exception leaves the message as given; otherwise the list
        // ExceptionUtil.getStackLines returns for a limit of 5 is appended in its List.toString
        // form.
        if (exception != null) {
            List<String> exMessage = ExceptionUtil.getStackLines(exception, 5);
            logRecord.message += "信息：" + exMessage.toString();
        }
        logRecord.caller = callerInfo(2/* 这里要和logRecord调用栈深度保持一致 */);
        CommLog.printResult(logRecord);
    }

    public static void logMessage(String backLineNo, String message) {
        if (isLoggingDisabled()) {
            return;
        }
        LogRecord logRecord = new LogRecord();
        logRecord.businessCode = "";
        logRecord.timestamp = CommLog.currentTimestamp();
        // The backLineNo argument is logged in the token column; callers in this package pass ""
        // or a short label such as "doClose".
        logRecord.token = backLineNo;
        logRecord.extra = null;
        logRecord.caller = callerInfo(2/* 这里要和logRecord调用栈深度保持一致 */);
        logRecord.message = message;
        CommLog.printTrace(logRecord);
    }

    public static void logMessageWithException(String backLineNo, String message, Exception exception) {
        if (isLoggingDisabled()) {
            return;
        }
        LogRecord logRecord = new LogRecord();
        logRecord.businessCode = "";
        logRecord.timestamp = CommLog.currentTimestamp();
        logRecord.token = backLineNo;
        logRecord.extra = null;
        logRecord.caller = callerInfo(2/* 这里要和logRecord调用栈深度保持一致 */);
        // Unlike logTaskException, a null exception still appends the separator text, followed by
        // an empty string.
        logRecord.message = message + "，异常信息：" + (exception != null ? ExceptionUtil.getStackLines(exception, 5).toString() : "");
        CommLog.printTrace(logRecord);
    }


    /**
     * Same layout as printResult, but under the comm_trace tag and with the encoded flag added as
     * the last field.
     */
    private static void printTrace(LogRecord logRecord) {
        if (isLoggingDisabled()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(CommLog.currentTimestamp() + " ");
        sb.append(logRecord.timestamp + " ");
        sb.append(logRecord.threadId + " ");
        sb.append(logRecord.token + " ");
        sb.append(logRecord.businessCode + " ");
        sb.append(logRecord.extra + " ");
        sb.append(logRecord.message + " ");
        sb.append(logRecord.caller + " ");
        sb.append(logRecord.encoded + " ");
        Log.d("comm_trace", String.format(
                "threadId[%s];token:[%s];businessCode:[%s];msg:[%s];#:[%s];isEncode[%s]",
                logRecord.threadId, logRecord.token, logRecord.businessCode,
                logRecord.message, logRecord.caller, logRecord.encoded + ""));
    }

    private static boolean isLoggingDisabled() {
        return true;
    }

    /**
     * A new SimpleDateFormat is made per call because that class is not thread-safe, so a shared
     * instance would need locking; the pattern gives millisecond precision.
     */
    static String currentTimestamp() {
        Date currentTime = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        return sdf.format(currentTime);
    }

}
