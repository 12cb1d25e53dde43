/*
 * Installs itself as the process-wide uncaught-exception handler and keeps the previous one. On a
 * crash it builds a report from the time, cached user ids, app version, Build fields and a trimmed
 * stack trace, then logs it and appends it to a text file on external storage. It then either
 * hands the crash to the tracking agent, schedules the restart intent and exits, or forwards the
 * crash to the saved handler. init must run first, since it supplies the context and the saved
 * handler.
 */
package ctrip.business.comm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.ctrip.ubt.mobile.service.CrashHandler;

import ctrip.business.controller.AppConfig;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,由该类来接管程序,并记录日志
 * 
 * 
 */

public class CrashHandler2 implements Thread.UncaughtExceptionHandler {
    /**
     * Lazily created single instance; see getInstance.
     */
    private static CrashHandler2 instance;
    /**
     * Fired by the alarm set in uncaughtException; when null the app is not restarted.
     */
    private PendingIntent restartIntent;
    private Context context;
    /**
     * 系统默认的UncaughtException处理类
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * 日志文件存储目录
     */
    private static String logDir = "/" + "TravelClient" + "/";

    /**
     * 单例模式，保证 只有一个CrashHandler实例存在
     */
    private CrashHandler2() {
    }

    /**
     * 获取CrashHandler实例
     */
    public static synchronized CrashHandler2 getInstance(){
        // getInstance is synchronized, so concurrent first calls still create only one instance.
        if (instance == null) {
            instance = new CrashHandler2();
        }
        return instance;
    }

    /**
     * 只截取前6个
     * 传入 e ，转换为错误日志
     */
    private String formatCause(Throwable e){
        // The trace printed is that of the direct cause when there is one, otherwise that of the
        // throwable itself.
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        Throwable cause = e.getCause() != null ? e.getCause() : e;
        cause.printStackTrace(printWriter);
        printWriter.close();
        String result = writer.toString();
        //截取前6个关键信息
        String[] cast = result.split("\n\tat");
        String result2 = "";
        int lenth = 6;
        if(cast.length < 6) lenth = cast.length;
        for(int i = 0;i < lenth;i++){
            // "\n\tat" is added back after every kept piece, including the last, so the text ends
            // in a bare "\tat".
            result2 += cast[i] + "\n" + "\tat";
        }
        result2 = "异常内容：" + result2;
        return result2;
    }

    private void writeLogFile(String text){
        // logDir is appended directly, so a path passed to init needs leading and trailing slashes
        // to form a directory.
        String logPath = Environment.getExternalStorageDirectory().getPath() + logDir;
        File dir = new File(logPath);
        // 如果不存在，建立公共文件夹
        if (dir != null && !dir.exists()) {
            // mkdir creates only the last directory level; if it fails and the path is still not a
            // directory, nothing is written.
            boolean b = dir.mkdir();
            if (!b && !dir.isDirectory()) {
                LogUtil.d("创建文件失败");
                return;
            }
        }
        String fileName = logPath + "Errorlog" + ".txt";
        File file = new File(fileName);
        if (file == null)
            return;
        try {
            // Opened in append mode, so each crash adds to Errorlog.txt; write errors are only
            // printed.
            FileWriter writer = new FileWriter(file, true);
            writer.append(text + "\r\n");
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取设备硬件信息
     */
    private String getDeviceInfo() {
        StringBuffer sb = new StringBuffer();
        try {
            // Reads every static field of Build by reflection as name=value pairs separated by
            // "||", with a line break after the middle field (index length/2) to split the list in
            // two.
            Field[] fields = Build.class.getDeclaredFields();
            sb.append("手机硬件信息：");
            int aint = fields.length;
            for (Field field : fields) {
                field.setAccessible(true);
                String name = field.getName();
                // A field holding null throws here; the catch below then ends the loop and the
                // text built so far is returned.
                String value = field.get(null).toString();
                if(field.equals(fields[aint/2])){
                    sb.append(name + "=" + value + "||" + "\r\n");
                }else{
                    sb.append(name + "=" + value + "||");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 获取版本信息等
     */
    private String getAppInfo(){
        String result = null;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // Package name and versionName are joined with no separator, followed by the source
            // id.
            result = "版本号信息：" + info.applicationInfo.packageName + info.versionName + "   " + AppConfig.sourceId;
        } catch (Exception e) {
            e.printStackTrace();
            result = "版本号未知";
        }
        return result;
    }
    
    /**
     * 记录客户信息
     */
    private String getUserInfo(){
        String result = null;
        
        try {
            // Reads the cached user, client and UUID values; any failure yields a fixed fallback
            // text instead.
            result = "UID是：" + BusinessController.getAttribute(CacheKeyEnum.user_id) + ";" + 
                "ClientID是：" + BusinessController.getAttribute(CacheKeyEnum.client_id) + ";" +
                "UUID是：" + BusinessController.getAttribute(CacheKeyEnum.uuid);
        } catch (Exception e) {
            e.printStackTrace();
            result = "获取用户信息出错";
        }
        
        return result;
    }

    /**
     * 设置重启用的PendingIntent
     */
    public void setRestartIntent(PendingIntent intent) {
        restartIntent = intent;
    }

    /**
     * 初始化设置类
     */
    public void init(Context ctx, String logPath) {
        context = ctx;
        if (!StringUtil.isEmpty(logPath)) {
            logDir = logPath;
        }
        // The previous default handler is kept because uncaughtException acts only when it is
        // non-null and may forward the crash to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 覆盖默认的uncaughtException
     * <p>
     * 执行步骤： 1.收集信息 2.log记录
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The saved default handler is called only when no restart intent is set; otherwise the
        // process is ended directly.
        if (defaultHandler != null) {
            // This block runs only after init has stored a previous handler; without one, the
            // crash is neither logged nor forwarded.
            String timeNow = "\r\n异常发生时间:" + DateUtil.formatTime(DateUtil.getCurrentTime(), 3) + "\r\n";
            String content = "EXCEPTIONTAG"+"ExceptionStart" + timeNow + getUserInfo() + "\r\n" + getAppInfo() + "\r\n" + getDeviceInfo() + "\r\n" + formatCause(ex) + "\r\n"
                +" ExceptionEND";
            LogUtil.e("Exception" + content);
            writeLogFile(content);
            if (restartIntent != null) {
                // the tracking agent's own crash record, which it sends as its crash metric at the next
                // start; without a restart the saved handler (the agent's) writes it
                CrashHandler.getInstance().handleException(thread, ex);
                // getSystemService relies on the context stored by init.
                AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // A one-shot RTC alarm fires the restart intent about 50 ms from now, and
                // System.exit(2) then ends the current process so the alarm starts a fresh one.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 50, restartIntent);
                System.exit(2);
            } else {
                LogUtil.x("已经捕获到Exception，但是没有获取到PendingIntent，应用无法正常重启");
                defaultHandler.uncaughtException(thread, ex);
            }
        }
    }
}
