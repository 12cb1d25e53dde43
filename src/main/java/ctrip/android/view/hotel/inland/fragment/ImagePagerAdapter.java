/*
 * Pager adapter that shows one page per image URL for the comment comparison fragment. Each page
 * is inflated from a layout, its image is displayed through the fragment's imageLoader with the
 * fragment's display options, and taps go to the fragment's imageClickListener. A page serves as
 * its own key, so isViewFromObject compares by equality and destroyItem removes that same view. No
 * state is saved or restored.
 */
package ctrip.android.view.hotel.inland.fragment;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class ImagePagerAdapter extends PagerAdapter {
	private String[] imageUrls;
	private LayoutInflater inflater;

	final HotelCommentCompareFragment owner;

	ImagePagerAdapter(HotelCommentCompareFragment fragment, String[] imageUrls) {
		super();
		owner = fragment;
		this.imageUrls = imageUrls;
		// The fragment must already be attached to an activity here, since getActivity returns
		// null otherwise.
		inflater = fragment.getActivity().getLayoutInflater();
	}

	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	// Page update callback; nothing to do here.
	public void b(View view) {
	}

	@Override
	public int getCount() {
		return imageUrls.length;
	}

	public Object instantiateItem(ViewGroup container, int position) {
		View page = inflater.inflate(2130903997, container, false);
		ImageView imageView = (ImageView) page.findViewById(2131362505);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setOnClickListener(owner.imageClickListener);
		owner.imageLoader.displayImage(imageUrls[position], imageView, owner.imageDisplayOptions);
		((ViewPager) container).addView(page, 0);
		return page;
	}

	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	public Parcelable saveState() {
		return null;
	}

	// Page update callback; nothing to do here.
	public void a(View view) {
	}
}
