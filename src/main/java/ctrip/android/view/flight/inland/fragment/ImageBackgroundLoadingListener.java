/*
 * Image-loader callback that shows a bitmap as an ImageView's background. Cancellation and failure
 * hide the view; a successful load with a non-null bitmap makes it visible and sets the
 * background.
 */
package ctrip.android.view.flight.inland.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

final class ImageBackgroundLoadingListener
    implements ImageLoadingListener
{

    final ImageView imageView;

    ImageBackgroundLoadingListener(ImageView imageview)
    {
        imageView = imageview;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view)
    {
        imageView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
    {
        // A null bitmap leaves visibility as it was, so a view that was hidden stays hidden.
        if (bitmap != null)
        {
            imageView.setVisibility(View.VISIBLE);
            // The bitmap is set as the background, not as image content, so it fills the view's
            // bounds.
            imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failreason)
    {
        imageView.setVisibility(View.GONE);
    }

    public void onLoadingProgress(int progress)
    {
    }

    @Override
    public void onLoadingStarted(String imageUri, View view)
    {
    }
}
