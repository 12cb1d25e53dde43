/*
 * displayImage first records the view under its page tag in the static viewsByTag map. It then
 * hands the load to the shared universal-image-loader instance, which getLoader initialises on
 * first use. The loading callback drops the view from its tag when the load completes, fails or is
 * cancelled, and it forwards the events to the view itself when the view implements
 * ImageLoadListener. cancelByTag removes a tag's whole set and cancels every view that is still in
 * it. Every access to viewsByTag synchronises on the map itself.
 */
package ctrip.base.core.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import ctrip.base.core.image.listener.ImageLoadListener;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.foundation.AppInit;
import ctrip.foundation.util.StringUtil;

/**
 * Loads images from their addresses into views, on universal-image-loader (cached in memory and
 * on disc). Each load carries the tag of the page that asked for it, so that a page leaving can
 * cancel its loads. A view that is an {@link ImageLoadListener} hears how its load goes.
 */
public class ImageLoader3 {

    /**
     * The single instance is created lazily under the class lock.
     */
    private static ImageLoader3 instance;

    /** The views with a load under way, by the tag of the page that asked. */
    private static final Map<String, WeakHashMap<ImageView, Boolean>> viewsByTag = new HashMap<String, WeakHashMap<ImageView, Boolean>>();

    /**
     * All loads share these options: images are cached both in memory and on disc.
     */
    private final DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().build();

    private ImageLoader3() {
    }

    public static synchronized ImageLoader3 getInstance() {
        if (instance == null) {
            instance = new ImageLoader3();
        }
        return instance;
    }

    /**
     * The loader is initialised once with a default configuration. It prefers AppInit's context
     * and falls back to the application instance when that is null.
     */
    private static ImageLoader getLoader() {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            Context context = AppInit.getContext() != null ? AppInit.getContext() : CtripBaseApplication.getInstance();
            loader.init(new ImageLoaderConfiguration.Builder(context).build());
        }
        return loader;
    }

    /** Loads the image at the address into the view, for the page of the tag. */
    public void displayImage(final String tag, final ImageView imageView, String url) {
        // With a null view, nothing is loaded and no listener is told.
        if (imageView == null) {
            return;
        }
        final ImageLoadListener listener = imageView instanceof ImageLoadListener ? (ImageLoadListener) imageView : null;
        // The view's pending task is cancelled, so that an earlier load for the same view can't
        // fill it later. The view is not registered under the tag.
        if (StringUtil.emptyOrNull(url)) {
            getLoader().cancelDisplayTask(imageView);
            if (listener != null) {
                listener.onNoImage();
            }
            return;
        }
        // The view is registered before the load starts, so that cancelByTag can reach it at once.
        // Registering the same view twice under one tag keeps a single entry, but a view can sit
        // under several tags.
        synchronized (viewsByTag) {
            WeakHashMap<ImageView, Boolean> views = viewsByTag.get(tag);
            if (views == null) {
                views = new WeakHashMap<ImageView, Boolean>();
                viewsByTag.put(tag, views);
            }
            views.put(imageView, Boolean.TRUE);
        }
        getLoader().displayImage(url, imageView, options, new ImageLoadingListener() {
            public void onLoadingStarted(String imageUri, View view) {
                if (listener != null) {
                    listener.onLoadStart();
                }
            }

            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // Finished loads are forgotten, so a later cancelByTag leaves them alone.
                forget(tag, imageView);
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }

            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                forget(tag, imageView);
                if (listener != null) {
                    // Completion is reported only as progress 100. The bitmap has already been
                    // placed by the loader.
                    listener.onLoadProgress(100);
                }
            }

            // A cancelled load is forgotten without telling the listener anything.
            public void onLoadingCancelled(String imageUri, View view) {
                forget(tag, imageView);
            }
        });
    }

    private static void forget(String tag, ImageView imageView) {
        synchronized (viewsByTag) {
            WeakHashMap<ImageView, Boolean> views = viewsByTag.get(tag);
            if (views != null) {
                views.remove(imageView);
            }
        }
    }

    /** Holds the loads back, e.g. while a list is flung. */
    public void pause() {
        getLoader().pause();
    }

    public void resume() {
        getLoader().resume();
    }

    /** Cancels the loads the page of the tag asked for that are still under way. */
    public static void cancelByTag(String tag) {
        List<ImageView> views;
        synchronized (viewsByTag) {
            // The views are copied out under the lock and cancelled after it is released, so the
            // loader calls never run while the lock is held. Removing the tag first means later
            // forget calls for that tag find nothing.
            WeakHashMap<ImageView, Boolean> tagged = viewsByTag.remove(tag);
            views = tagged == null ? new ArrayList<ImageView>() : new ArrayList<ImageView>(tagged.keySet());
        }
        for (ImageView view : views) {
            // This guards against a null key, which a WeakHashMap can hold.
            if (view != null) {
                getLoader().cancelDisplayTask(view);
            }
        }
    }
}
