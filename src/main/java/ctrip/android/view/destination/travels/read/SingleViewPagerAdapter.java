/*
 * Shows one fixed view as the only page of a ViewPager. instantiateItem adds that view to the
 * pager and returns it as the page key, isViewFromObject matches that key by identity, and
 * destroyItem detaches the view again.
 */
package ctrip.android.view.destination.travels.read;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class SingleViewPagerAdapter extends PagerAdapter {

    private View view;

    public SingleViewPagerAdapter(View view) {
        this.view = view;
    }

    @Override
    public int getCount() {
        return 1;
    }

    public Object instantiateItem(ViewGroup collection, int position) {
        collection.addView(view);
        return view;
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object object) {
        collection.removeView((View) object);
    }

}
