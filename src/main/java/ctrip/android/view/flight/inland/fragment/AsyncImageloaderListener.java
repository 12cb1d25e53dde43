/*
 * Adapts an image-loading callback to one fixed ImageView. A completed load with a non-null bitmap
 * goes into the view given at construction, not into the view the loader reports.
 */
package ctrip.android.view.flight.inland.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

/**
 * 异步加载图片完成后放进指定的 ImageView（FlightPassengerHelper.loadImageInto）
 */
class AsyncImageloaderListener extends SimpleImageLoadingListener {

    private final ImageView imageView;

    AsyncImageloaderListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (imageView != null && loadedImage != null) {
            imageView.setImageBitmap(loadedImage);
        }
    }
}
