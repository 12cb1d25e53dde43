/*
 * Supplies the Universal Image Loader callbacks for small images, which work on the target view as
 * an ImageView. At start and on failure the view shows a fallback drawable stretched with FIT_XY.
 * That drawable is the resource set through setImageStateRes, or a fixed built-in id when none is
 * set. A successful load only switches the view to the configured scale type. A load that ends
 * without a URI or bitmap, or that fails, also evicts that URI from the memory and disc caches.
 */
package ctrip.android.view.destination.support.imageload;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.nostra13.universalimageloader.cache.memory.MemoryCacheAware;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import ctrip.foundation.util.StringUtil;

import java.io.File;

public class CtripImageLoadingListener implements ImageLoadingListener {
    /**
     * The value -1 means no state resource was chosen. displaySmallImage compares against it to
     * decide which display options to use.
     */
    public static int RES_EMPTY_IMAGE = -1;
    private ScaleType mScaleType = ScaleType.CENTER_CROP;
    /**
     * Starts unset, so the built-in fallback id is used until setImageStateRes is called.
     */
    private int mDefStateRes = RES_EMPTY_IMAGE;

    /**
     * Removes the URI's bitmap from the memory cache and deletes its disc cache file. A bad result
     * therefore is not served from cache, and the next request downloads it again.
     */
    private void cleanMemByUrl(String imageUri) {
        MemoryCacheAware<String, Bitmap> memoryCache = ImageLoader.getInstance().getMemoryCache();
        if (memoryCache.get(imageUri) != null) {
            memoryCache.remove(imageUri);
        }
        File file = ImageLoader.getInstance().getDiscCache().get(imageUri);
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    private final boolean hasLoadingImg() {
        return this.mDefStateRes != RES_EMPTY_IMAGE;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        if (view != null) {
            // The cast requires the target to be an ImageView; any other View throws
            // ClassCastException.
            ImageView imageView = (ImageView) view;
            // A missing URI or a null bitmap is handled the same way as a failed load.
            if (StringUtil.isEmpty(imageUri) || bitmap == null) {
                cleanMemByUrl(imageUri);
                imageView.setScaleType(ScaleType.FIT_XY);
                imageView.setImageResource(hasLoadingImg() ? this.mDefStateRes : 2130840259);
                return;
            }
            // Only a real bitmap gets the configured scale type, which is CENTER_CROP unless
            // changed.
            imageView.setScaleType(this.mScaleType);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if (view != null) {
            cleanMemByUrl(imageUri);
            ImageView imageView = (ImageView) view;
            imageView.setScaleType(ScaleType.FIT_XY);
            imageView.setImageResource(hasLoadingImg() ? this.mDefStateRes : 2130840259);
        }
    }

    /**
     * No-op progress hook; this listener has no progress bar to update.
     */
    public void onLoadingProgress(int i) {
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        if (view != null) {
            ImageView imageView = (ImageView) view;
            imageView.setScaleType(ScaleType.FIT_XY);
            imageView.setImageResource(hasLoadingImg() ? this.mDefStateRes : 2130840259);
        }
    }

    /**
     * Setters only change fields. The value applies to every callback this instance receives
     * afterwards.
     */
    public void setImageStateRes(int i) {
        this.mDefStateRes = i;
    }

    public void setLoadingCompleteScaleType(ScaleType scaleType) {
        this.mScaleType = scaleType;
    }
}
