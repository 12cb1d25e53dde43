/*
 * Supplies one page per image to the dialog's image flow, reading the list held by
 * CommentImageDialog. Each page stacks a thumbnail, a large image and a progress bar. The
 * thumbnail loads with placeholder drawables, the large image loads with caching, and
 * ImageLoadCallback hides the progress bar and thumbnail once the large image arrives. Tapping the
 * large image dismisses the dialog, and long presses are consumed.
 */
package ctrip.android.view.hotel.inland.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import ctrip.android.view.R;
import ctrip.foundation.util.DensityUtil;
import ctrip.viewcache.hotel.viewmodel.HotelCommentImageViewModel;

class ImageFlowAdapter extends BaseAdapter
    implements android.view.View.OnLongClickListener
{

    private DisplayImageOptions cacheOptions;
    private ImageLoader imageLoader;
    private LayoutInflater inflater;
    private DisplayImageOptions thumbOptions;
    final CommentImageDialog dialog;

    public ImageFlowAdapter(CommentImageDialog imageDialog)
    {
        imageLoader = ImageLoader.getInstance();
        dialog = imageDialog;
        inflater = imageDialog.getLayoutInflater();
        // Large-image options: cached on disk and in memory, decoded as RGB_565 with integer
        // subsampling, and no placeholder drawables.
        cacheOptions = (new DisplayImageOptions.Builder()).cacheOnDisc(true).cacheInMemory(true).bitmapConfig(android.graphics.Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
        // Thumbnail options use the same decoding. One default drawable shows while loading, on
        // failure and for an empty URI, and no caching flags are set.
        thumbOptions = (new DisplayImageOptions.Builder()).bitmapConfig(android.graphics.Bitmap.Config.RGB_565).showStubImage(R.drawable.img_default_comment).showImageOnFail(R.drawable.img_default_comment).showImageForEmptyUri(R.drawable.img_default_comment).imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
    }

    /**
     * A null list gives zero pages, so getView is not asked for a page in that case.
     */
    public int getCount()
    {
        int count;
        if(dialog.imageList == null)
            count = 0;
        else
            count = dialog.imageList.size();
        return count;
    }

    public Object getItem(int position)
    {
        Object item;
        if(dialog.imageList == null)
            item = null;
        else
            item = dialog.imageList.get(position);
        return item;
    }

    public long getItemId(int position)
    {
        return 0L;
    }

    public View getView(int position, View view, ViewGroup parent)
    {
        ImageFlowViewHolder holder;
        if(view == null)
        {
            view = (FrameLayout)inflater.inflate(R.layout.inland_hotel_comment_image_item, parent, false);
            holder = new ImageFlowViewHolder();
            holder.largeImage = (ImageView)view.findViewById(R.id.image_flow_item_large_image);
            holder.smallImage = (ImageView)view.findViewById(R.id.image_flow_item_small_image);
            holder.progressBar = (ProgressBar)view.findViewById(R.id.image_flow_item_progress);
            // The holder is also tagged on the large image because ImageLoadCallback receives that
            // view and reads its tag to reach the progress bar and thumbnail.
            holder.largeImage.setTag(holder);
            view.setTag(holder);
        } else
        {
            holder = (ImageFlowViewHolder)view.getTag();
        }
        // Listeners are reattached on every bind. Haptic feedback is off, so the consumed long
        // press gives no vibration.
        holder.largeImage.setOnClickListener(dialog.closeListener);
        holder.largeImage.setHapticFeedbackEnabled(false);
        holder.largeImage.setOnLongClickListener(this);
        HotelCommentImageViewModel image = dialog.imageList.get(position);
        // With a single image the thumbnail gets the same size as the list's single-image cell:
        // its own width and height, or 150x110 dip when either is 0.
        if(dialog.imageList.size() == 1)
        {
            int width = image.smallImage.width;
            int height = image.smallImage.height;
            if(width * height == 0)
            {
                width = DensityUtil.dipToPixel(150F);
                height = DensityUtil.dipToPixel(110F);
            }
            android.view.ViewGroup.LayoutParams layoutParams = holder.smallImage.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            holder.smallImage.setLayoutParams(layoutParams);
        }
        ImageLoader.getInstance().displayImage(image.smallImage.imageUrl, holder.smallImage, thumbOptions);
        imageLoader.displayImage(image.largeImage.imageUrl, holder.largeImage, cacheOptions, new ImageLoadCallback(this));
        return view;
    }

    public boolean onLongClick(View view)
    {
        return true;
    }
}
