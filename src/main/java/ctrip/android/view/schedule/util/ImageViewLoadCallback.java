/*
 * Image-loader listener bound to one ImageView. When loading completes it puts the bitmap into
 * that view itself, skipping null or recycled bitmaps. Failure and cancellation are only logged,
 * so the view keeps whatever it showed before. Start and progress events do nothing. The shared
 * display options use a displayer that never puts the bitmap into the view, so without this
 * listener nothing would appear.
 */
package ctrip.android.view.schedule.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

final class ImageViewLoadCallback implements ImageLoadingListener {
    final ImageView imageView;

    ImageViewLoadCallback(ImageView imageView1) {
            imageView = imageView1;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            TraceLog.logInfoWithTag("ScheduleUtil", "loadImage 1 onLoadingFailed" + failReason.toString());
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
            TraceLog.logInfoWithTag("ScheduleUtil", "loadImage 1 onLoadingComplete");
            // A recycled bitmap would throw when drawn, so it is dropped rather than shown.
            if (bitmap != null && !bitmap.isRecycled()) {
                imageView.setImageBitmap(bitmap);
            }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
            TraceLog.logInfoWithTag("ScheduleUtil", "loadImage 1 onLoadingCancelled");
    }

 public void onLoadingProgress(int current) {

 }
}
