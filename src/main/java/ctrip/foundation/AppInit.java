/*
 * Must run before other foundation code uses its values. It stores the application context, sets
 * FileStore.rootPath to the app data folder with a trailing separator, and initialises the shared
 * image loader.
 */
package ctrip.foundation;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

import ctrip.foundation.util.FileStore;

/**
 * Gives the foundation utilities the application: its context and its data folder.
 */
public class AppInit {

    private static Context context;

    public static void init(Context app) {
        // Holding the application context rather than a passed Activity avoids keeping that
        // Activity alive in a static field.
        context = app.getApplicationContext() != null ? app.getApplicationContext() : app;
        File dataDir = context.getFilesDir().getParentFile();
        FileStore.rootPath = dataDir.getAbsolutePath() + File.separator;
        // the image loader that the screens use directly (schedule cards, lists) is ready from the start
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context).build());
        }
    }

    public static Context getContext() {
        return context;
    }
}
