/*
 * Keeps the Universal Image Loader options and listeners used for the guide's pictures. The
 * no-argument getters build their object on the first call and return that same object afterwards.
 * getCtripDispalyImageOption(int) and the large-picture listener create a new object on every
 * call. Every option set caches in memory and on disc and decodes to RGB_565, which stores two
 * bytes per pixel and no alpha.
 */
package ctrip.android.view.destination.support.imageload;

import android.graphics.Bitmap;
import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import ctrip.android.view.R;

/**
 * The image loader options and listeners of the guide's pictures: small pictures with the loading
 * placeholder (or a given one), large pictures, and pictures with no placeholder while loading.
 * All are cached in memory and on disc.
 */
public class AsyncImageLoaderHelper {

    /**
     * Null until the matching getter first runs.
     */
    private static DisplayImageOptions displayImageOption;
    private static DisplayImageOptions displayLargeImageOption;
    private static DisplayImageOptions displayWithoutLoadingImageOption;
    private static CtripImageLoadingListener imageLoadingListener;

    /** Small pictures: the small loading picture while loading, for an empty address and on failure. */
    public static DisplayImageOptions getCtripDispalyImageOption() {
        if (displayImageOption == null) {
            // Built through the int overload, with the small loading picture used for all three
            // states.
            displayImageOption = getCtripDispalyImageOption(R.drawable.pic_loading_s);
        }
        return displayImageOption;
    }

    /** Small pictures with the given picture while loading, for an empty address and on failure. */
    public static DisplayImageOptions getCtripDispalyImageOption(int stateRes) {
        // One picture serves as the stub, the empty-address image and the failure image. No
        // imageScaleType is set here, unlike the large and no-placeholder options.
        return new DisplayImageOptions.Builder().showStubImage(stateRes).showImageForEmptyUri(stateRes)
                .showImageOnFail(stateRes).cacheInMemory(true).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /** Pictures shown with nothing in their place while they load (the photo viewer). */
    public static DisplayImageOptions getCtripDispalyWithoutLoadingImageOption() {
        if (displayWithoutLoadingImageOption == null) {
            // IN_SAMPLE_INT lets the loader decode a smaller copy, scaled down by a whole-number
            // factor, to fit the target view.
            displayWithoutLoadingImageOption = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565).build();
        }
        return displayWithoutLoadingImageOption;
    }

    /** Large pictures: their listener shows the progress and the failure picture. */
    public static DisplayImageOptions getCtripDisplayLargeImageOption() {
        if (displayLargeImageOption == null) {
            // Same settings as the no-placeholder options, but kept as a separate object.
            displayLargeImageOption = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565).build();
        }
        return displayLargeImageOption;
    }

    /** The listener shared by the small pictures. */
    public static ImageLoadingListener getCtripImageLoadingListener() {
        if (imageLoadingListener == null) {
            imageLoadingListener = new CtripImageLoadingListener();
        }
        return imageLoadingListener;
    }

    /** A new listener for a large picture that shows the progress bar while it loads. */
    public static ImageLoadingListener getCtripLargeImageLoadingListener(ScaleType scaleType, ProgressBar progressBar) {
        // A new instance on each call, because it keeps the given progress bar and scale type. The
        // constructor takes them in the order progress bar, then scale type.
        return new CtripLargeImageLoadingListener(progressBar, scaleType);
    }
}
