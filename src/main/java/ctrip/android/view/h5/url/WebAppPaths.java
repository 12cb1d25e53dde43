package ctrip.android.view.h5.url;

import android.os.Environment;
import android.text.TextUtils;

import ctrip.base.logical.component.CtripBaseApplication;

import java.io.File;

public class WebAppPaths {
    // Load web apps from external storage instead of the app's private directory
    public static boolean useExternalStorage = false;

    public static String getWebAppDir() {
        if (useExternalStorage) {
            return Environment.getExternalStorageDirectory().getPath() + "/webapp/";
        }
        // Context.getDir creates the directory if it does not exist. Mode 0 is the private mode.
        return CtripBaseApplication.getInstance().getDir("ctripwebapp", 0).getAbsolutePath() + File.separator;
    }

    public static String getWebAppSubDir(String subDir) {
        String webAppDir = getWebAppFileUrl();
        // A null or empty subDir returns the root URL unchanged. For example, "car" gives root +
        // "car/".
        if (!TextUtils.isEmpty(subDir)) {
            return webAppDir + subDir + File.separator;
        }
        return webAppDir;
    }

    public static String getWebAppFileUrl() {
        if (useExternalStorage) {
            return "file://" + Environment.getExternalStorageDirectory().getPath() + "/webapp/";
        }
        return "file://" + CtripBaseApplication.getInstance().getDir("ctripwebapp", 0).getAbsolutePath() + File.separator;
    }
}
