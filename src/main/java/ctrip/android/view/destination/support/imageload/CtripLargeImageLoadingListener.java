/*
 * Drives the view and an optional progress bar through a large-image load. onLoadingStarted shows
 * the bar and can put up a placeholder, onLoadingProgress moves the bar, and completion or failure
 * hides it. When a result has no URI or bitmap, or the load fails, the URI is evicted from the
 * memory and disc caches. The view then shows a fallback drawable on a fixed background colour.
 * That drawable is the resource from setResFailImage, otherwise a fixed id that differs between
 * the two cases. Successful and empty completions both end by calling the overridable
 * onLoadingCompleteCallBack.
 */
package ctrip.android.view.destination.support.imageload;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.cache.memory.MemoryCacheAware;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.lang.ref.WeakReference;

public class CtripLargeImageLoadingListener implements ImageLoadingListener {
    /**
     * The value -1 marks that no failure drawable was set.
     */
    private static int RES_EMPTY_IMAGE = -1;
    private int mResFailImage = RES_EMPTY_IMAGE;
    /**
     * A weak reference, so the listener does not keep the bar alive. If the bar has been
     * collected, every bar update quietly does nothing.
     */
    private WeakReference<ProgressBar> mProgressBarReference;
    private ScaleType mScaleType;
    /**
     * When false, onLoadingStarted shows the bar but leaves the image view as it is.
     */
    private boolean isWithLoading = true;

    /**
     * isWithLoading keeps its default of true here, so a placeholder is drawn when loading starts.
     */
    public CtripLargeImageLoadingListener(ProgressBar progressBar, ScaleType scaleType) {
        this.mProgressBarReference = new WeakReference<ProgressBar>(progressBar);
        this.mScaleType = scaleType;
    }

    public CtripLargeImageLoadingListener(ProgressBar progressBar, ScaleType scaleType, boolean isWithLoading) {
        this.mProgressBarReference = new WeakReference<ProgressBar>(progressBar);
        this.mScaleType = scaleType;
        this.isWithLoading = isWithLoading;
    }

    /**
     * Clears both caches for the URI so a failed or empty result is fetched fresh next time.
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

    private final void hiddenProgressBar() {
        ProgressBar progressBar = this.mProgressBarReference.get();
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private final void showProgressBar() {
        ProgressBar progressBar = this.mProgressBarReference.get();
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        if (view != null) {
            // The bar is hidden before the empty-result check, so it disappears whichever branch
            // follows.
            hiddenProgressBar();
            ImageView imageView = (ImageView) view;
            if (StringUtil.isEmpty(imageUri) || bitmap == null) {
                cleanMemByUrl(imageUri);
                imageView.setScaleType(ScaleType.FIT_XY);
                // The background colour sits behind the fallback drawable, which is stretched with
                // FIT_XY.
                imageView.setBackgroundColor(CtripBaseApplication.getInstance().getResources().getColor(2131296552));
                if (this.mResFailImage != RES_EMPTY_IMAGE) {
                    imageView.setImageResource(this.mResFailImage);
                } else {
                    imageView.setImageResource(2130840261);
                }
            } else {
                // A loaded bitmap gets the scale type passed to the constructor.
                imageView.setScaleType(this.mScaleType);
            }
            // Runs after both branches, but only when the view is non-null.
            onLoadingCompleteCallBack();
        }
    }

    /**
     * Empty hook; subclasses override it to react once a load has completed.
     */
    public void onLoadingCompleteCallBack() {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if (view != null) {
            // The cache is cleared before the view is touched.
            cleanMemByUrl(imageUri);
            hiddenProgressBar();
            ImageView imageView = (ImageView) view;
            imageView.setScaleType(ScaleType.FIT_XY);
            imageView.setBackgroundColor(CtripBaseApplication.getInstance().getResources().getColor(2131296552));
            if (this.mResFailImage != RES_EMPTY_IMAGE) {
                imageView.setImageResource(this.mResFailImage);
            } else {
                // Failure uses a different built-in id from the empty-result case.
                imageView.setImageResource(2130840255);
            }
        }
    }

    /**
     * Passes the value straight to the bar; the range is whatever the bar's max allows.
     */
    public void onLoadingProgress(int i) {
        ProgressBar progressBar = this.mProgressBarReference.get();
        if (progressBar != null) {
            progressBar.setProgress(i);
        }
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        if (view != null) {
            showProgressBar();
            // With the flag off, nothing is drawn until completion or failure.
            if (isWithLoading) {
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ScaleType.FIT_XY);
                imageView.setBackgroundColor(CtripBaseApplication.getInstance().getResources().getColor(2131296552));
                // The placeholder is always a fixed id; setResFailImage has no effect on it.
                imageView.setImageResource(2130840257);
            }
        }
    }

    /**
     * Affects both the empty-result and failure branches. Passing -1 restores the built-in ids.
     */
    public void setResFailImage(int i) {
        this.mResFailImage = i;
    }
}
