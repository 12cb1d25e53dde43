/*
 * Drives the banner pager and a state line of the guide home, using views found in the home
 * layout. The caller uses showLoading or showError while banners are fetched, and then setBanners.
 * setBanners copies the list into the field that the inner adapter reads, hides the state line,
 * hides the pager when the list is empty and refreshes the pager. BannerAdapter builds one image
 * page per banner on demand.
 */
package ctrip.android.view.destination.gshome.view;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseActivity;
import ctrip.android.view.destination.external.H5Launcher;
import ctrip.android.view.destination.support.imageload.ImageViewHelper;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.business.districtEx.model.DistrictBannerItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner pager at the top of the guide home: one page per banner of the main search, a tap
 * opens the banner's page; a text line tells of loading and failure.
 */
public class GSHomeBarnerView {

    private final GSBaseActivity activity;
    private final ViewPager pager;
    private final TextView stateText;
    /**
     * This object owns the list, BannerAdapter reads its count and pages from it, and only
     * setBanners changes it.
     */
    private final List<DistrictBannerItemModel> banners = new ArrayList<DistrictBannerItemModel>();

    public GSHomeBarnerView(GSBaseActivity activity, View homeView) {
        this.activity = activity;
        this.pager = (ViewPager) homeView.findViewById(R.id.gs_home_banner_pager);
        this.stateText = (TextView) homeView.findViewById(R.id.gs_home_banner_state);
        this.pager.setAdapter(new BannerAdapter());
    }

    public void showLoading() {
        // The loading and error texts only show the state line; the pager keeps whatever it showed
        // before.
        stateText.setText("\u52a0\u8f7d\u4e2d...");
        stateText.setVisibility(View.VISIBLE);
    }

    public void showError() {
        stateText.setText("\u52a0\u8f7d\u5931\u8d25");
        stateText.setVisibility(View.VISIBLE);
    }

    public void setBanners(List<DistrictBannerItemModel> list) {
        banners.clear();
        // A null list is treated as empty, which hides the pager.
        if (list != null) {
            banners.addAll(list);
        }
        stateText.setVisibility(View.GONE);
        pager.setVisibility(banners.isEmpty() ? View.GONE : View.VISIBLE);
        // Because getItemPosition always answers POSITION_NONE, this rebuilds every page instead
        // of keeping the pages of the old list.
        pager.getAdapter().notifyDataSetChanged();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so comparing identity is
            // enough.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final DistrictBannerItemModel banner = banners.get(position);
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setContentDescription(banner.name);
            // Without an image address the page stays blank, but a tap still opens the link.
            if (!TextUtils.isEmpty(banner.imgUrl)) {
                ImageViewHelper.displayLargeImage(image, banner.imgUrl, null);
            }
            image.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ClickTracker.log("c_banner");
                    H5Launcher.openGSH5(activity, banner.linkUrl, banner.name);
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
