/*
 * Supplies the activity's zoomable image pages to a ViewPager. Each page is inflated on demand,
 * bound to the JournalNodeModel at its position in the activity's imageList, and loaded
 * asynchronously through ImageLoaderHelper. Removing a page cancels its pending load. Because
 * every existing page reports POSITION_NONE, a data change rebuilds all pages.
 */
package ctrip.android.view.destination.travels.read;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import ctrip.android.view.R;
import ctrip.android.view.destination.support.imageload.AsyncImageLoaderHelper;
import ctrip.android.view.destination.support.imageload.CtripLargeImageLoadingListener;
import ctrip.android.view.destination.support.imageload.ImageLoaderHelper;
import ctrip.android.view.destination.widget.ZoomImageView;
import ctrip.base.logical.component.ScreenUtil;
import ctrip.business.districtEx.model.JournalNodeModel;

class ImageDisplayPagerAdapter extends PagerAdapter {
	
	final ImageDisplayActivity activity;
	
	ImageDisplayPagerAdapter(ImageDisplayActivity activity) {
		this.activity = activity;
	}
	
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	public int getCount() {
		// instantiateItem reads imageList at each position below this count, so pageCount must not
		// exceed the list's size.
		return activity.pageCount;
	}

	public Object instantiateItem(ViewGroup collection, int position) {
		LayoutInflater layoutInflater = (LayoutInflater)collection.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView = layoutInflater.inflate(R.layout.widget_pic_zoom, null);
		collection.addView(rootView ,0);

		ProgressBar progress = (ProgressBar)rootView.findViewById(R.id.progress_bar);
		progress.setVisibility(View.GONE);
		JournalNodeModel node = activity.imageList.get(position);
		String imageUrl = activity.getImageUrl(node);
		ZoomImageView image = (ZoomImageView)rootView.findViewById(R.id.zoom_image_vuew1);
		image.setTag(node);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)image.getLayoutParams();
		// The image is stretched to the full screen width and height before the activity's
		// initZoomView receives it.
		params.width = ScreenUtil.getScreenWidth();
		params.height = ScreenUtil.getScreenHeight();
		activity.initZoomView(image);
		ImageLoaderHelper.displayImage(imageUrl, image, AsyncImageLoaderHelper.getCtripDispalyWithoutLoadingImageOption(),
				new CtripLargeImageLoadingListener(progress, ImageView.ScaleType.FIT_CENTER, false));
		return rootView;
	}
	
	public void destroyItem(ViewGroup collection, int position, Object view) {
		View rootView = (View)view;
		ImageView image = (ImageView)rootView.findViewById(R.id.zoom_image_vuew1);
		if (image != null) {
			// Cancels the pending load for this view so that a late download is not shown in a
			// page that has left the pager.
			ImageLoader.getInstance().cancelDisplayTask(image);
		}
		((ViewPager)collection).removeView(rootView);
	}
	
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page's root view as its key, so an identity comparison is
		// enough.
		return view == object;
	}

	/**
	 * Drops the pages built so far: every page is built again (see getItemPosition).
	 */
	void clearCache() {
		notifyDataSetChanged();
	}
}
