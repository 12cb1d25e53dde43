package ctrip.android.view.hotel.inland.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

/**
 * Updates the progress and placeholder views for a large image load.
 */
class ImageLoadCallback extends SimpleImageLoadingListener
{
    final ImageFlowAdapter adapter;

    ImageLoadCallback(ImageFlowAdapter imageflowadapter)
    {
        adapter = imageflowadapter;
    }

    public void onLoadingComplete(String s, View view, Bitmap bitmap)
    {
        // Relies on the large image view being tagged with its holder, as ImageFlowAdapter does.
        ImageFlowViewHolder imageflowviewholder = (ImageFlowViewHolder)view.getTag();
        imageflowviewholder.progressBar.setVisibility(View.INVISIBLE);
        // The thumbnail is hidden only on success; on failure it stays as the fallback.
        imageflowviewholder.smallImage.setVisibility(View.INVISIBLE);
    }

    public void onLoadingFailed(String s, View view, FailReason failreason)
    {
        ((ImageFlowViewHolder)view.getTag()).progressBar.setVisibility(View.INVISIBLE);
    }

    public void onLoadingStarted(String s, View view)
    {
    }
}
