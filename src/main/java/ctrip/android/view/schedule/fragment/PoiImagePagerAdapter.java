/*
 * Pager adapter for POI images. Each page is a new rounded-corner image view added to the
 * container, filled asynchronously by the shared image loader from the entry's imageUrl. When the
 * list is null or empty, the page gets a placeholder background instead. getCount never reports
 * fewer than one page, so that placeholder page appears. setImageList replaces the list and
 * notifies the pager.
 */
package ctrip.android.view.schedule.fragment;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import ctrip.android.unicom.R;
import ctrip.business.basic.model.ImageInfoModel;

import java.util.List;

class PoiImagePagerAdapter extends PagerAdapter
{

    private ImageLoader imageLoader;
    /**
     * The loading drawable serves as the stub, empty-URI and failure image; results are cached in
     * memory and on disk, and RGB_565 decodes at 2 bytes per pixel instead of 4.
     */
    private static DisplayImageOptions displayOptions = (new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()).showStubImage(R.drawable.pic_loading_m).showImageForEmptyUri(R.drawable.pic_loading_m).showImageOnFail(R.drawable.pic_loading_m).cacheInMemory(true).cacheOnDisc(true).bitmapConfig(android.graphics.Bitmap.Config.RGB_565).build();
    private List<ImageInfoModel> imageList;

    PoiImagePagerAdapter()
    {
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        SchedulePoiDetailFragment.RoundAngleImageView imageView = new SchedulePoiDetailFragment.RoundAngleImageView(container.getContext());
        imageView.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        container.addView(imageView);
        // position indexes the list directly; with an empty list getCount reports 1, so position 0
        // lands in the placeholder branch.
        if(imageList != null && imageList.size() > 0)
            imageLoader.displayImage(imageList.get(position).imageUrl, imageView, displayOptions);
        else
            imageView.setBackgroundResource(R.drawable.pic_loading_m);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // Removes the view that instantiateItem added and returned.
        container.removeView((View)object);
    }

    public void setImageList(List<ImageInfoModel> list)
    {
        imageList = list;
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // Pages are keyed by the view itself, because instantiateItem returns the view it added.
        return view == object;
    }

    @Override
    public int getCount()
    {
        int size = imageList != null ? imageList.size() : 0;
        // Without images one placeholder page is shown
        return size == 0 ? 1 : size;
    }

}
