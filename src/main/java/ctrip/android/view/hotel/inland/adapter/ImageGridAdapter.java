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

/**
 * Supplies image cells for a comment's grid from a list that may be null.
 */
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

    public Object getItem(int i)
    {
        Object obj = null;
        if(images != null)
        {
            // Out-of-range positions return null rather than throwing.
            if(i>= images.size() || i < 0)
                return null;
            else
                return images.get(i);
        } else
        {
                return obj;
        }
    	
    }

    /**
     * Every item reports id 0, so stable ids cannot be relied on.
     */
    public long getItemId(int i)
    {
        return 0L;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        ImageGridViewHolder imagegridviewholder;
        if(view == null)
        {
            view = (FrameLayout)inflater.inflate(R.layout.hotel_comment_grid_item, viewgroup, false);
            imagegridviewholder = new ImageGridViewHolder();
            imagegridviewholder.imageView = (CtripSelfImageView)view.findViewById(R.id.comment_image);
            imagegridviewholder.imageView.setDefaultID(R.drawable.img_default_comment);
            imagegridviewholder.imageView.setErrorID(R.drawable.img_default_comment);
            imagegridviewholder.imageView.setNoImageID(R.drawable.img_default_comment);
            imagegridviewholder.imageView.setAdjustViewBounds(true);
            imagegridviewholder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setTag(imagegridviewholder);
        } else
        {
            imagegridviewholder = (ImageGridViewHolder)view.getTag();
        }
        HotelCommentImageViewModel hotelcommentimageviewmodel = (HotelCommentImageViewModel)getItem(i);
        // Uses the row adapter's TAG so loads for this screen are grouped under one key; a null
        // item here would throw.
        ImageLoader3.getInstance().displayImage(HotelCommentAdapter.TAG, imagegridviewholder.imageView, hotelcommentimageviewmodel.smallImage.imageUrl);
        return view;
    }
}
