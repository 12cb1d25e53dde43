/*
 * Pager adapter over the page views owned by FlightGiftInfoFragment, adding each page to the pager
 * container and removing it again by position. Each page's label shows a "(n/total)" counter when
 * there are several pages, and tapping any page closes the fragment.
 */
package ctrip.android.view.flight.common.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.base.core.util.ClickUtil;

class GiftInfoPagerAdapter extends PagerAdapter {

    final FlightGiftInfoFragment fragment;
    public GiftInfoPagerAdapter(FlightGiftInfoFragment flightGiftInfoFragment) {
        fragment = flightGiftInfoFragment;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the view itself, so identity comparison is enough.
        return view == object;
    }

    @Override
    public int getCount() {
        return fragment.pageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        container.addView(fragment.pageViews.get(position));
        // With three pages, position 0 shows "(1/3)"; a single page shows the plain label.
        if (fragment.pageViews != null && fragment.pageViews.size() > 1) {
            ((TextView) fragment.pageViews.get(position).findViewById(R.id.gift_info))
                    .setText("礼盒说明 (" + (position + 1)
                            + "/" + fragment.pageViews.size() + ")");
        }
        if (fragment.pageViews != null && fragment.pageViews.size() == 1) {
            ((TextView) fragment.pageViews.get(position).findViewById(R.id.gift_info))
                    .setText("礼盒说明");
        }
        // Fast repeated taps are ignored, so dismissSelf runs once per burst of taps.
        fragment.pageViews.get(position).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                fragment.dismissSelf();
            }
        });
        return fragment.pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(fragment.pageViews.get(position));
    }

}
