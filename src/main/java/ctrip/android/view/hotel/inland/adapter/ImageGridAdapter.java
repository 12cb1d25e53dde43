/*
 * Feeds a comment's image list to an ImageGridLayout, one thumbnail cell per image.
 * HotelCommentAdapter creates one per row and rebinds it with setImages on every getView.
 * ImageClickListener later reads the same list back through getImages to open the image dialog.
 * Cells load the small image URL through ImageLoader3, tagged with HotelCommentAdapter's TAG.
 */
package ctrip.android.view.hotel.inland.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ctrip.android.view.R;
import ctrip.base.core.image.loader.ImageLoader3;
import ctrip.base.logical.component.widget.CtripSelfImageView;
import ctrip.viewcache.hotel.viewmodel.HotelCommentImageViewModel;

import java.util.List;

class ImageGridAdapter extends BaseAdapter
{

    private LayoutInflater inflater;
    private List<HotelCommentImageViewModel> images;

    public ImageGridAdapter(Activity activity)
    {
        inflater = activity.getLayoutInflater();
    }

    public List<HotelCommentImageViewModel> getImages()
    {
        return images;
    }

    /**
     * Stores the reference as given and refreshes the grid; a null list gives an empty grid.
     */
    public void setImages(List<HotelCommentImageViewModel> list)
    {
        images = list;
        notifyDataSetChanged();
    }

    public int getCount()
    {
        int count;
        if(images == null)
            count = 0;
        else
            count = images.size();
        return count;
    }

    /**
     * Out-of-range positions and a null list both return null instead of throwing.
     */
    public Object getItem(int position)
    {
        Object item = null;
        if(images != null)
        {
            if(position>= images.size() || position < 0)
                return null;
            else
                return images.get(position);
        } else
        {
                return item;
        }
    	
    }

    public long getItemId(int position)
    {
        return 0L;
    }

    public View getView(int position, View view, ViewGroup parent)
    {
        ImageGridViewHolder holder;
        if(view == null)
        {
            view = (FrameLayout)inflater.inflate(R.layout.hotel_comment_grid_item, parent, false);
            holder = new ImageGridViewHolder();
            holder.imageView = (CtripSelfImageView)view.findViewById(R.id.comment_image);
            // One default drawable is used while loading, on error and when there is no image.
            // FIT_XY stretches each thumbnail to the cell size set by the row adapter.
            holder.imageView.setDefaultID(R.drawable.img_default_comment);
            holder.imageView.setErrorID(R.drawable.img_default_comment);
            holder.imageView.setNoImageID(R.drawable.img_default_comment);
            holder.imageView.setAdjustViewBounds(true);
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setTag(holder);
        } else
        {
            holder = (ImageGridViewHolder)view.getTag();
        }
        HotelCommentImageViewModel image = (HotelCommentImageViewModel)getItem(position);
        ImageLoader3.getInstance().displayImage(HotelCommentAdapter.TAG, holder.imageView, image.smallImage.imageUrl);
        return view;
    }
}
