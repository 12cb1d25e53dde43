/*
 * Supplies the pages of a ViewPager that shows craft images one per page. Each page is inflated
 * from a layout and filled from the CraftImageViewModel at its position, plus shared values read
 * from the owning GlobalImageViewListFragment: the corner image resource, description text, cabin
 * class strings, span builder, image loader and loader tag. The adapter reads these fields each
 * time a page is built, so the fragment must set them before the pager asks for pages. Tapping any
 * page asks the fragment to dismiss itself.
 */
package ctrip.android.view.flight.global.fragment;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.base.logical.component.widget.CtripSelfImageView;
import ctrip.sender.flight.global.model.CraftImageViewModel;

import java.util.ArrayList;

class GlobalImageViewPagerAdapter extends PagerAdapter {
	final GlobalImageViewListFragment fragment;

	GlobalImageViewPagerAdapter(GlobalImageViewListFragment globalImageViewListFragment,
            				ArrayList<CraftImageViewModel> imageList) {
		this.fragment = globalImageViewListFragment;
		this.images = imageList;
	}

	/**
	 * Keeps the caller's list by reference, so the page count and contents follow any later change
	 * to that list; a null list fails in getCount.
	 */
	ArrayList<CraftImageViewModel> images;

	@Override
	public int getCount() {        
		return images.size();
	} // end getCount()

	@Override
	public boolean isViewFromObject(View view, Object object) {		
		// Each page's key object is the page view returned by instantiateItem, so a plain equality
		// check matches them.
		return view.equals(object);
	} // end isViewFromObject()

	@Override
	public void startUpdate(View view) { }

	// 显示图片
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LayoutInflater inflater = (LayoutInflater) container.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View imageView = inflater.inflate(R.layout.view_global_child_img_detail_item,
				container, false);

		CraftImageViewModel imageModel = images.get(position);

		CtripSelfImageView imageImg = (CtripSelfImageView) imageView
				.findViewById(R.id.aircraft_item_image);
		ImageView imageCornerImg = (ImageView) imageView
				.findViewById(R.id.aircraft_item_corner);
		// Both 0 and -1 mean the fragment has no corner image, and the corner view is hidden.
		if (this.fragment.cornerImageResId == 0 || this.fragment.cornerImageResId == -1) {
			imageCornerImg.setVisibility(View.GONE);
		} else {
			imageCornerImg.setImageResource(this.fragment.cornerImageResId);
			imageCornerImg.setVisibility(View.VISIBLE);
		}
		TextView imageDescTv = (TextView) imageView
				.findViewById(R.id.aircraft_item_description);
		TextView imageCabinClassTv = (TextView) imageView
				.findViewById(R.id.aircraft_item_cabin_description);
		TextView imageCabinNumTv = (TextView) imageView
				.findViewById(R.id.aircraft_item_cabin_number);
		// Counter shown before the image text, for example position 0 of 5 gives "1/5  ", with two
		// trailing spaces separating it from imgDesc.
		String numText = (position + 1) + "/" + images.size() + "  ";

		imageDescTv.setText(this.fragment.aircraftDescription);

		imageCabinClassTv.setText(this.fragment.cabinClassName + this.fragment.cabinClassRemark);
		imageCabinNumTv.setText(this.fragment.textSpanBuilder.buildTwoPartText(numText,
                imageModel.imgDesc,
				R.style.textappearance_desc_body2,
				R.style.textappearance_register_agreement));

        imageImg.setDefaultID(2130840257);
        imageImg.setErrorID(2130840255);
        imageImg.setNoImageID(2130840261);

		// The large image URL is loaded through the fragment's shared loader under its tag, so the
		// placeholder ids set above show until it arrives.
		this.fragment.mAsyncImageLoader.displayImage(this.fragment.imageLoaderTag, imageImg, imageModel.largeImgeUrl);
        
		((ViewPager) container).addView(imageView, 0);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fragment.dismissSelf();
			}
		});
		return imageView;
	} // end instantiateItem()

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the page view that instantiateItem returned, so it can be cast back and
		// removed directly.
		View view = (View) object;
		((ViewPager) container).removeView(view);
	} // end destroyItem()

	@Override
	public Parcelable saveState() {		
		// No pager state is saved, so restoreState has nothing to read and stays empty.
		return null;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {		
	}

}
