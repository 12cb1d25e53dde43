/*
 * Image-loader listener that keeps one ImageView showing either the loaded bitmap or a fixed
 * drawable resource. The placeholder is set when loading starts and again on failure, on
 * cancellation, or when the loaded bitmap is null or recycled. The view is never left blank or
 * stale while a load is pending or after it fails. The bitmap itself is set here because the
 * shared display options use a displayer that does not touch the view.
 */
package ctrip.android.view.schedule.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

final class ImageViewPlaceholderCallback implements ImageLoadingListener {
    final ImageView imageView;
    final int placeholderResId;
    ImageViewPlaceholderCallback(ImageView tp, int resid) {
        this.imageView = tp;
        this.placeholderResId = resid;

    }

    /**
     * Every path except a usable bitmap ends here, so the placeholder is the view's fallback for
     * every non-success outcome.
     */
    private void showPlaceholder() {
        imageView.setImageResource(placeholderResId);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        showPlaceholder();
    }

    @Override
    public void onLoadingFailed(String imageUri, View view,
            FailReason failReason) {
        TraceLog.logInfoWithTag("ScheduleUtil", "loadImage 2 onLoadingFailed:"
                + failReason.toString());
        showPlaceholder();
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        TraceLog.logInfoWithTag("ScheduleUtil", "loadImage 2 onLoadingComplete");
        // A null or recycled bitmap counts as a failure and falls back to the placeholder instead
        // of leaving the start-time placeholder in doubt.
        if (loadedImage != null && !loadedImage.isRecycled()) {
            imageView.setImageBitmap(loadedImage);
        } else {
            showPlaceholder();
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        TraceLog.logInfoWithTag("ScheduleUtil",
                "loadImage 2 onLoadingCancelled");
        showPlaceholder();
    }

    public void onLoadingProgress(int current) {
        
    }
}
