/*
 * ImageLoader3 calls onNoImage for an empty address, onLoadProgress only with 100 on completion,
 * and nothing on cancel.
 */
package ctrip.base.core.image.listener;

/**
 * Told by the image loader how the load of an image into a view goes: started, its progress in
 * percent, no image for the address, or failed. The loaded image itself arrives through the view's
 * setImageBitmap/setImageDrawable.
 */
public interface ImageLoadListener {

  void onLoadStart();

  void onLoadProgress(int progress);

  void onNoImage();

  void onLoadFailed();
}
