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

/**
 * Pages the dialog's images, showing a thumbnail until the large image loads.
 */
class ImageFlowAdapter extends BaseAdapter
    implements android.view.View.OnLongClickListener
{

    private DisplayImageOptions cacheOptions;
    private ImageLoader imageLoader;
    private LayoutInflater inflater;
    private DisplayImageOptions thumbOptions;
    final CommentImageDialog dialog;

    public ImageFlowAdapter(CommentImageDialog commentimagedialog)
    {
        imageLoader = ImageLoader.getInstance();
        dialog = commentimagedialog;
        inflater = commentimagedialog.getLayoutInflater();
        // Large images are cached on disk and in memory and decoded as RGB_565 to halve bitmap
        // memory.
        cacheOptions = (new DisplayImageOptions.Builder()).cacheOnDisc(true).cacheInMemory(true).bitmapConfig(android.graphics.Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
        // Thumbnails are not cached and show the default drawable while loading, on failure and
        // for empty URLs.
        thumbOptions = (new DisplayImageOptions.Builder()).bitmapConfig(android.graphics.Bitmap.Config.RGB_565).showStubImage(R.drawable.img_default_comment).showImageOnFail(R.drawable.img_default_comment).showImageForEmptyUri(R.drawable.img_default_comment).imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
    }

    public int getCount()
    {
        int count;
        if(dialog.imageList == null)
            count = 0;
        else
            count = dialog.imageList.size();
        return count;
    }

    /**
     * Unlike the grid adapter, out-of-range positions throw here.
     */
    public Object getItem(int i)
    {
        Object obj;
        if(dialog.imageList == null)
            obj = null;
        else
            obj = dialog.imageList.get(i);
        return obj;
    }

    public long getItemId(int i)
    {
        return 0L;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        ImageFlowViewHolder imageflowviewholder;
        if(view == null)
        {
            view = (FrameLayout)inflater.inflate(R.layout.inland_hotel_comment_image_item, viewgroup, false);
            imageflowviewholder = new ImageFlowViewHolder();
            imageflowviewholder.largeImage = (ImageView)view.findViewById(R.id.image_flow_item_large_image);
            imageflowviewholder.smallImage = (ImageView)view.findViewById(R.id.image_flow_item_small_image);
            imageflowviewholder.progressBar = (ProgressBar)view.findViewById(R.id.image_flow_item_progress);
            // The large image is tagged with the holder so ImageLoadCallback can reach the sibling
            // views.
            imageflowviewholder.largeImage.setTag(imageflowviewholder);
            view.setTag(imageflowviewholder);
        } else
        {
            imageflowviewholder = (ImageFlowViewHolder)view.getTag();
        }
        // Listeners are reapplied on every bind, so a tap closes and a long press is consumed
        // without haptic feedback.
        imageflowviewholder.largeImage.setOnClickListener(dialog.closeListener);
        imageflowviewholder.largeImage.setHapticFeedbackEnabled(false);
        imageflowviewholder.largeImage.setOnLongClickListener(this);
        HotelCommentImageViewModel hotelcommentimageviewmodel = dialog.imageList.get(i);
        // Only a single image gets its thumbnail sized from its own dimensions, using the same
        // 150x110dp fallback as the grid.
        if(dialog.imageList.size() == 1)
        {
            int j = hotelcommentimageviewmodel.smallImage.width;
            int k = hotelcommentimageviewmodel.smallImage.height;
            if(j * k == 0)
            {
                j = DensityUtil.dipToPixel(150F);
                k = DensityUtil.dipToPixel(110F);
            }
            android.view.ViewGroup.LayoutParams layoutparams = imageflowviewholder.smallImage.getLayoutParams();
            layoutparams.width = j;
            layoutparams.height = k;
            imageflowviewholder.smallImage.setLayoutParams(layoutparams);
        }
        ImageLoader.getInstance().displayImage(hotelcommentimageviewmodel.smallImage.imageUrl, imageflowviewholder.smallImage, thumbOptions);
        imageLoader.displayImage(hotelcommentimageviewmodel.largeImage.imageUrl, imageflowviewholder.largeImage, cacheOptions, new ImageLoadCallback(this));
        return view;
    }

    /**
     * Consuming the long press prevents any default long-click handling.
     */
    public boolean onLongClick(View view)
    {
        return true;
    }
}
