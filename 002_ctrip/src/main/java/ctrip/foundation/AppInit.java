package ctrip.foundation;

import android.content.Context;

import java.io.File;

import ctrip.foundation.util.FileStore;

/**
 * Gives the foundation utilities the application: its context and its data folder.
 */
public class AppInit {

    private static Context context;

    public static void init(Context app) {
        context = app.getApplicationContext() != null ? app.getApplicationContext() : app;
        File dataDir = context.getFilesDir().getParentFile();
        FileStore.rootPath = dataDir.getAbsolutePath() + File.separator;
    }

    public static Context getContext() {
        return context;
    }
}
