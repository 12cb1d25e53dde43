/*
 * Reacts to large-image loads in the image flow, using the holder tagged on the loaded view.
 */
package ctrip.android.view.hotel.inland.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

class ImageLoadCallback extends SimpleImageLoadingListener
{
    final ImageFlowAdapter adapter;

    ImageLoadCallback(ImageFlowAdapter flowAdapter)
    {
        adapter = flowAdapter;
    }

    /**
     * On success both the progress bar and the thumbnail are hidden, so the large image shows
     * alone.
     */
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
    {
        ImageFlowViewHolder holder = (ImageFlowViewHolder)view.getTag();
        holder.progressBar.setVisibility(View.INVISIBLE);
        holder.smallImage.setVisibility(View.INVISIBLE);
    }

    /**
     * On failure only the progress bar is hidden, leaving the thumbnail or its fail placeholder
     * visible.
     */
    public void onLoadingFailed(String imageUri, View view, FailReason failReason)
    {
        ((ImageFlowViewHolder)view.getTag()).progressBar.setVisibility(View.INVISIBLE);
    }

    public void onLoadingStarted(String imageUri, View view)
    {
    }
}
