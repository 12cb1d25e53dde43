/*
 * Callback for loading an image by URL: started, loaded bitmap, or failed.
 */
package ctrip.android.view.schedule.util;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
    void onLoadStarted(String url);
    void onImageLoaded(String url, Bitmap image);
    void onLoadFailed(String url);
}
